/*
 * Adapter for liked posts grouped by month: each row shows the month label above an inner vertical
 * list of that month's posts. convert builds a new RecommendAdapter for every bound row, fills it
 * with the row's posts and sets its click handler. That handler opens RichTextDetailActivity for
 * rich-text posts and DynamicDetailActivity for all others.
 */
package com.zalvitro.pi.ui.my.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.my.LikeResponse;
import com.zalvitro.pi.ui.information.adapter.RecommendAdapter;
import com.zalvitro.pi.ui.information.recommend.DynamicDetailActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<LikeResponse.MonthLikeItem, BaseViewHolder> {

    /**
     * Passed to each inner RecommendAdapter built in convert.
     */
    Activity activity;

    public LikeAdapter(List<LikeResponse.MonthLikeItem> data, Activity activity) {
        super(R.layout.item_handler_month, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeResponse.MonthLikeItem item) {
        RecyclerView recyclerView = helper.getView(R.id.ry_dynamic);

        helper.setText(R.id.tv_time, item.getMonth());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous month's posts.
        RecommendAdapter recommendAdapter = new RecommendAdapter(activity,6);
        recommendAdapter.setList(item.getDynamicNewResponseList());

        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicNewResponse.DynamicDataNew dynamicData = (DynamicNewResponse.DynamicDataNew)recommendAdapter.getItem(position);
            // A null item ends the click without navigating anywhere.
            if (dynamicData == null) {
                return;
            }

            if (dynamicData.isRichText()) {
                Intent intent = new Intent(getContext(), RichTextDetailActivity.class);
                // The rich-text detail takes the id as a string, while the other detail screen
                // takes the raw id together with the author's user id.
                intent.putExtra("id", String.valueOf(dynamicData.getId()));

                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("dynamic_post_id", dynamicData.getId());
                intent.putExtra("user_id", dynamicData.getUserId());

                getContext().startActivity(intent);
            }
        });

        recyclerView.setAdapter(recommendAdapter);
    }
}
