/*
 * Binds topic items into the horizontal strip, so each row shows the topic title and a cover image
 * loaded from its URL. Taps on ll_topic are registered as child clicks, which the feed fragment
 * uses to open that topic.
 */
package com.zalvitro.pi.ui.information;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.topic.TopicListBean;

import me.goldze.mvvmhabit.utils.ImageUtils;

public class NowTopicItemAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {

    public NowTopicItemAdapter() {
        super(R.layout.adapter_topic_child_item);
        addChildClickViewIds(R.id.ll_topic);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicListBean item) {
        holder.setText(R.id.tv_title, item.getTopicTitle());
        ImageView imageView = holder.getView(R.id.iv_head);
        ImageUtils.loadCover(getContext(), item.getImgUrl(), imageView);
    }
}
