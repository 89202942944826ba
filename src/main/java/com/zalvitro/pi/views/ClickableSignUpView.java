/*
 * Turns a list of sign-up users into a row of avatar image views and sends every tap to one
 * OnSignClick listener. The constructor fixes the list shown, ending it with a placeholder entry
 * of user id -1 when there are more than seven users. initView then inflates the layout and adds
 * one ImageView per entry. The listener can be set after construction, since each tap handler
 * reads the click field only when it fires.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.utils.ScreenUtils3;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The avatars of an event's sign-ups in one row (layout layout_sign_up): at most seven, or six
 * and a "more" entry when there are more. A tap on an avatar reports that user's id, a tap on
 * "more" reports MORE.
 */
public class ClickableSignUpView extends LinearLayout {

    /** Reported for the "more" entry. */
    public static final long MORE = -100L;

    /**
     * Entries to draw, fixed at construction; the placeholder carries user id -1 and nothing else.
     */
    private final List<VoteEventResponse.SignUpUserList> displayUsers = new ArrayList<>();
    private OnSignClick click;

    public ClickableSignUpView(List<VoteEventResponse.SignUpUserList> users) {
        this(BaseApplication.getInstance(), null);
        // Eight users, for example, give the first six plus the placeholder, so the row never
        // holds more than seven views.
        if (users.size() <= 7) {
            displayUsers.addAll(users);
        } else {
            displayUsers.addAll(users.subList(0, 6));
            VoteEventResponse.SignUpUserList more = new VoteEventResponse.SignUpUserList();
            more.userId = -1L;
            displayUsers.add(more);
        }
        initView();
    }

    public ClickableSignUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_sign_up, this);
        LinearLayout llContent = contentView.findViewById(R.id.llContent);
        // Each avatar takes a seventh of the room beside the labels, at most 40dp.
        int avatarWidth = Math.min((ScreenUtils.getScreenWidth() - ScreenUtils3.dp2px(100)) / 7, ScreenUtils3.dp2px(40));
        for (int i = 0; i < displayUsers.size(); i++) {
            VoteEventResponse.SignUpUserList user = displayUsers.get(i);
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the first avatar has no left gap.
            params.setMargins(i == 0 ? 0 : ScreenUtils3.dp2px(10), 0, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The -1 id, not MORE, marks the placeholder; its tap reports MORE instead.
            if (user.userId == -1L) {
                imageView.setImageResource(R.drawable.ic_sign_up_more);
                imageView.setOnClickListener(v -> {
                    if (click != null) {
                        click.onClick(MORE);
                    }
                });
            } else {
                // Remote images are centre-cropped and rounded; the placeholder drawable shows
                // until loading ends.
                Glide.with(getContext())
                        .load(user.headImage)
                        .placeholder(R.drawable.app_bg_empty_img)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50))))
                        .into(imageView);
                imageView.setOnClickListener(v -> {
                    if (click != null) {
                        click.onClick(user.userId);
                    }
                });
            }
            llContent.addView(imageView);
        }
    }

    /**
     * May be left null; taps then do nothing.
     */
    public void setClick(OnSignClick click) {
        this.click = click;
    }

    public interface OnSignClick {
        void onClick(long userId);
    }
}
