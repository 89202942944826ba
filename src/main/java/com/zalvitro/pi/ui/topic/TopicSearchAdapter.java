/*
 * Binds each topic row of the search list: the title prefixed with '#', plus a top tag and a
 * discussion-count label that are shown only when the item's flags equal 1.
 */
package com.zalvitro.pi.ui.topic;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.utils.span.SpanUtil;

public class TopicSearchAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {

    /**
     * Search text set by the text watcher; null or empty means titles are set as plain text.
     */
    private String content;

    public TopicSearchAdapter() {
        super(R.layout.item_topic_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicListBean item) {
        // With search text present, the row text is built through SpanUtil from the '#' title, the
        // search text and the ThemeColor resource.
        if (!TextUtils.isEmpty(content)) {
            SpanUtil.create(new StringBuilder("#" + item.getTopicTitle()))
                    .append(content)
                    .setTextColorRes(R.color.ThemeColor)
                    .into((TextView) holder.getView(R.id.cancelTxt));
        } else {
            holder.setText(R.id.cancelTxt, "#" + item.getTopicTitle());
        }
        holder.getView(R.id.smallTag).setVisibility(item.getIsTop() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.discountsTxt).setVisibility(item.getIsShowCount() == 1 ?
                View.VISIBLE : View.GONE);
        holder.setText(R.id.discountsTxt, item.getDiscussCount() + "人参与讨论");
    }

    /**
     * Setting content does not rebind existing rows; only rows bound afterwards pick it up.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
