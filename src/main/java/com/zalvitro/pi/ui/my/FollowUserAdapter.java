/*
 * Binds each user in a follow or fan list to one row: a cropped round avatar, an optional
 * decoration frame, a verified badge, the nickname, two ownVehicle badges and a follow button
 * styled by followStatus. Tapping the avatar or the name opens ProfileActivity through the owning
 * FollowerUserActivity, passing the row's user id and whether that id is the signed-in user.
 * Tapping the button on an unfollowed row sends an "add" follow request. Its result goes to
 * FollowStatusObserver, which receives this adapter, the tapped button and the row's item.
 */
package com.zalvitro.pi.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.FollowUserResponse;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class FollowUserAdapter  extends BaseQuickAdapter<FollowUserResponse.FollowUser, BaseViewHolder> {
    /**
     * Owning screen, used only to start ProfileActivity from row taps.
     */
    FollowerUserActivity activity;
    public FollowUserAdapter(List<FollowUserResponse.FollowUser> data, FollowerUserActivity activity) {
        // Every row inflates the same item layout over the list the caller passes in.
        super(R.layout.manage_following_follower_item, data);
        this.activity = activity;
    }

    /**
     * Sends a follow request with action "add" for userId. FollowStatusObserver receives this
     * adapter, the tapped button and the row's item to handle the result.
     */
    private void followUser(TextView button, String userId, FollowUserResponse.FollowUser item) {
        // The map is turned into the request body by RequestBodyUtils, so these two keys are all
        // the server receives for the follow.
        ParamMap<String, Object> body = new ParamMap<>();
        body.put("action", "add");
        body.put("targetUserId", userId);
        // RequestBuilder pairs the operateFollow call with FollowStatusObserver.
        RequestBuilder.builder()
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                        .operateFollow(RequestBodyUtils.getRequestBody(body))).setObserver(new FollowStatusObserver(this, button, item))
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUserResponse.FollowUser item) {
        // Loaded with the application context and shown with the logo as a placeholder; the corner
        // radius is 50dp converted to pixels, applied after the center crop.
        Glide.with(BaseApplication.getInstance())
                .load(item.getHeadImage())
                .placeholder(R.mipmap.logo)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50.0F))))
                .into((ImageView) helper.getView(R.id.avatar_image_view));
        // Rows are recycled, so an empty headFrame must clear the drawable or the previous user's
        // frame would stay visible.
        if (!TextUtils.isEmpty(item.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance()).load(item.getHeadFrame()).into((ImageView) helper.getView(R.id.header_decoration));
        } else {
            ((ImageView) helper.getView(R.id.header_decoration)).setImageDrawable(null);
        }

        // Only isVerified == 1 shows the badge; any other value hides it.
        helper.getView(R.id.v_identification).setVisibility(item.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        // The badge image is reloaded on every bind with both memory and disk caching turned off.
        Glide.with(getContext()).load(R.mipmap.real_name_bg).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView)helper.getView(R.id.v_identification));
        // A null or empty nickname falls back to a fixed default name.
        helper.setText(R.id.user_name, TextUtils.isEmpty(item.getNickName()) ? "云朵儿" : item.getNickName());
        //状态0未关注1已关注2相互关注，-1不显示按钮
        final TextView followButton = helper.getView(R.id.follow);
        // Statuses 0, 1 and 2 set the button visible. Values other than 0, 1, 2 and
        // -1 leave the button unchanged.
        if (item.getFollowStatus() == 0) {
            // This label is the exact text that the click handler below compares against before it
            // sends a follow request.
            followButton.setText("关注");
            followButton.setTextColor(Color.parseColor("#FF8300"));
            followButton.setBackgroundResource(R.drawable.shape_btn_white);
            followButton.setVisibility(View.VISIBLE);

        } else if (item.getFollowStatus() == 1) {
            // Followed (1) and mutual (2) share the gray style and differ only in their label.
            followButton.setText("已关注");
            followButton.setTextColor(Color.parseColor("#878CA1"));
            followButton.setBackgroundResource(R.drawable.shape_btn_gray);
            followButton.setVisibility(View.VISIBLE);
        } else if (item.getFollowStatus() == 2) {
            followButton.setText("互相关注");
            followButton.setTextColor(Color.parseColor("#878CA1"));
            followButton.setBackgroundResource(R.drawable.shape_btn_gray);
            followButton.setVisibility(View.VISIBLE);
        } else if (item.getFollowStatus() == -1) {
            followButton.setVisibility(View.GONE);
        }

        // Without ownVehicle both badges are hidden. Each
        // badge shows only when its flag is 1.
        if (item.getOwnVehicle() != null) {
            // P1 drives v_bmw and P3 drives v_weima.
            helper.getView(R.id.v_bmw).setVisibility(item.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            helper.getView(R.id.v_weima).setVisibility(item.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        } else {
            helper.getView(R.id.v_bmw).setVisibility(View.GONE);
            helper.getView(R.id.v_weima).setVisibility(View.GONE);
        }

        // extra_is_self compares the session user id with the row's id, so the signed-in user's
        // own row opens the profile in self mode.
        helper.getView(R.id.avatar_image_view).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_self", UserSession.getUserId().equals(item.getUserId()));
            bundle.putString("user_id", item.getUserId());
            activity.startActivity(ProfileActivity.class, bundle);
        });

        helper.getView(R.id.user_name).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_self", UserSession.getUserId().equals(item.getUserId()));
            bundle.putString("user_id", item.getUserId());
            activity.startActivity(ProfileActivity.class, bundle);
        });

        // A tap sends a request only when the row is unfollowed and the button still shows the
        // follow label. A button showing any other text, or a row with status 1, 2 or -1, does
        // nothing.
        followButton.setOnClickListener(v -> {
            if(item.getFollowStatus() == 0) {
                if (followButton.getText().toString().equals("关注")) {
                    // The row's own button and item are passed on so that the observer receives
                    // them with the result.
                    followUser((TextView) helper.getView(R.id.follow), String.valueOf(item.getUserId()), item);
                }
            }
        });
    }
}
