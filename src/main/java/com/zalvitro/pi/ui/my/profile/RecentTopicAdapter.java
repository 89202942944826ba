/*
 * Adapter for a user's recent topics. Each row shows the topic title and image, and a tap opens
 * TopicDetailActivity with the topic id as a string under "id".
 */
package com.zalvitro.pi.ui.my.profile;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.UserInfoResponse;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;

import me.goldze.mvvmhabit.utils.ImageUtils;

public class RecentTopicAdapter extends BaseQuickAdapter<UserInfoResponse.TopicItem, BaseViewHolder> {

    private int displayLimit = 4;

    public RecentTopicAdapter() {
        // Uses the same layout as RecentActivityAdapter, so both lists bind the same view ids.
        super(R.layout.recent_activity_item_layout);

        addChildClickViewIds(R.id.dy_card_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoResponse.TopicItem item) {

        ImageView imageView = helper.getView(R.id.activityImage);
        helper.setText(R.id.activityName, item.getTopicTitle());
        ImageUtils.loadCover(getContext(), item.getImgUrl(), imageView);

        // The listener is replaced on every bind so it always opens the topic currently shown in
        // the recycled row.
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), TopicDetailActivity.class);
            intent.putExtra("id", String.valueOf(item.getId()));
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
    }

}
