/*
 * Adapter for a user's recent events: each row shows the event name and cover image, and tapping
 * the row opens a screen chosen by the event's resType. Types 0 and 1 open YudoDayActivity by id,
 * and type 2 opens the link in WebActivity, with invitation and share pages requiring a logged-in
 * user. Other types do nothing.
 */
package com.zalvitro.pi.ui.my.profile;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.UserInfoResponse;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.information.YudoDayActivity;
import com.zalvitro.pi.utils.LoginUtils;

import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.UserSession;

public class RecentActivityAdapter extends BaseQuickAdapter<UserInfoResponse.EventItem, BaseViewHolder> {

    private int displayLimit = 4;

    public RecentActivityAdapter() {
        super(R.layout.recent_activity_item_layout);

        // Registers dy_card_view for child clicks, which go to the adapter's child-click listener;
        // whole-row taps are handled in convert instead.
        addChildClickViewIds(R.id.dy_card_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoResponse.EventItem item) {
        ImageView imageView = helper.getView(R.id.activityImage);
        helper.setText(R.id.activityName, item.getEventName());
        ImageUtils.loadCover(getContext(), item.getCoverUrl(), imageView);

        // A new listener is set on every bind so that it captures the current item rather than one
        // from an earlier use of the recycled row.
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            int resType = item.getResType();

            if (resType == 0 || resType == 1) {
                Intent intent = new Intent(getContext(), YudoDayActivity.class);
                // The id goes as a string under "id", the same key JoinedActivity uses to start
                // YudoDayActivity.
                intent.putExtra("id", String.valueOf(item.getId()));
                getContext().startActivity(intent);
            } else if (resType == 2) {
                //  邀请逻辑
                if (item.getLinkUrl().contains("202106/shareContent.html") ||
                        item.getLinkUrl().contains("202106/invite.html")) {
                    // Login is checked on each tap, so after logging in a second tap opens the
                    // page.
                    if (!UserSession.iamLoggedIn()) {
                        LoginUtils.loginWithFinishToCurrent();
                    } else {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("web_url", item.getLinkUrl());
                        intent.putExtra("web_type", item.getLinkType());

                        getContext().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("web_url", item.getLinkUrl());
                    intent.putExtra("web_type", item.getLinkType());

                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
    }

}
