/*
 * Builds a row of sign-up avatars for a vote event. The list constructor trims the users to at
 * most seven entries, then inflates a separate layout and adds one ImageView per entry. When there
 * are more than seven users, the seventh entry is a placeholder. The inflated contentView is never
 * attached to this view; callers take it through getContentView or getLlContent. Only the list
 * constructor builds the row; the other constructors leave contentView and llContent null.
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

public class SignUpView extends LinearLayout{
    private LinearLayout llContent;
    private int addedCount = 0;
    private View contentView;
    List<VoteEventResponse.SignUpUserList> displayUsers = new ArrayList<>();
    List<VoteEventResponse.SignUpUserList> users;


    /**
     * manageData has to run before initView, because initView only iterates over displayUsers.
     */
    public SignUpView(List<VoteEventResponse.SignUpUserList> users) {
        this(BaseApplication.getInstance(), null);
        this.users = users;
        manageData();
        initView();
    }

    private void initView() {
        contentView = View.inflate(BaseApplication.getInstance(), R.layout.layout_sign_up, null);
        llContent = contentView.findViewById(R.id.llContent);
        // Example: if dp2px(100) is 300 and dp2px(40) is 120, a 1080px screen gives (1080 - 300) /
        // 7 = 111, which stays because it is below 120. A 1440px screen gives 162, which is capped
        // to 120.
        int maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils3.dp2px(100);
        int avatarMaxWidth = ScreenUtils3.dp2px(40);
        // 头像宽度取可用宽度的1/7，最大40dp
        int avatarWidth = maxWidth / 7;
        if (avatarMaxWidth <= avatarWidth) {
            avatarWidth = ScreenUtils3.dp2px(40);
        }
        for (VoteEventResponse.SignUpUserList user : displayUsers) {
            ImageView imageView = new ImageView(BaseApplication.getInstance());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(avatarWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // addedCount is 0 only for the first avatar, so it gets no left margin and each later
            // avatar gets a 10dp gap.
            layoutParams.setMargins((addedCount == 0) ? 0 : ScreenUtils3.dp2px(10), 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            // A userId of -1 marks the placeholder made by manageData, which shows the more icon
            // instead of a loaded avatar.
            if (user.userId == -1L) {
                imageView.setImageResource(R.drawable.ic_sign_up_more);
            } else {
                // The image is center-cropped, then its corners are rounded with a dp2px(50)
                // radius, which is wider than any avatar width computed above.
                Glide.with(BaseApplication.getInstance())
                        .load(user.headImage)
                        .placeholder(R.drawable.app_bg_empty_img)
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(ScreenUtils3.dp2px(50)))).into(imageView);
            }
            llContent.addView(imageView);
            addedCount++;
        }
    }

    private void manageData() {
        // Seven or fewer users are shown as they are; with more, the first six plus a userId -1
        // placeholder make seven, e.g. 10 users give users 0 to 5 and the placeholder.
        if (users.size() <= 7) {
            displayUsers.addAll(users);
        } else {
            displayUsers.add(users.get(0));
            displayUsers.add(users.get(1));
            displayUsers.add(users.get(2));
            displayUsers.add(users.get(3));
            displayUsers.add(users.get(4));
            displayUsers.add(users.get(5));
            VoteEventResponse.SignUpUserList model = new VoteEventResponse.SignUpUserList();
            model.userId = -1L;
            displayUsers.add(model);
        }
    }

    /**
     * These constructors leave users null and build no avatar row.
     */
    public SignUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getContentView() {
        return contentView;
    }

    public LinearLayout getLlContent() {
        return llContent;
    }
}
