/*
 * Binds each topic to a row: a center-cropped image with 2 dp rounded corners, and the title
 * wrapped in # marks with optional trailing text. A pinned marker and the participation counts are
 * shown only when their flags equal 1.
 */
package com.zalvitro.pi.ui.topic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.utils.span.SpanUtil;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 *  话题列表
 */

public class TopicListAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {


    /**
     * Text appended after every title in the primary color, set through setContent. When it is
     * null or empty, titles are shown plain. Rows already on screen keep their old title until
     * they are bound again.
     */
    private String content;

    public TopicListAdapter() {
        super(R.layout.item_list_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean bean) {

        Glide.with(BaseApplication.getInstance()).load(bean.getImgUrl()).placeholder(R.drawable.default_placeholder_2).apply(new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(ScreenUtils3.dp2px(2.0F)))).into((ImageView) helper.getView(R.id.image_view));

        if(!TextUtils.isEmpty(content)){
            SpanUtil.create(new StringBuilder("#"+bean.getTopicTitle()+"#"))
                    .append(content).setTextColorRes(R.color.primary).into((TextView) helper.getView(R.id.topic_title));
        }else {
            helper.setText(R.id.topic_title , "#"+bean.getTopicTitle()+"#");
        }
        helper.getView(R.id.top).setVisibility(bean.getIsTop() == 1 ? View.VISIBLE:View.GONE);
        helper.getView(R.id.times ).setVisibility(bean.getIsShowCount() == 1 ? View.VISIBLE:View.GONE);
        // The counts text is always set, even when its view is hidden.
        helper.setText(R.id.times , bean.getDiscussCount() +"人参与讨论 " + bean.getReadCount() + "人已阅读");
    }

    public void setContent(String s) {
        this.content = s;
    }
}
