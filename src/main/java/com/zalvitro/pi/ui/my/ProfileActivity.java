/*
 * Shows a user's profile page, either the signed-in user's own or another user's, chosen by intent
 * extras. initData reads the extras, wires the views and asks the view model for the user's info.
 * The view model reports back through onResponseSuccess or onResponseFailure, tagged by request
 * type. A successful info response fills the header, the counts, the images and the detail
 * section, and caches follow and blacklist status. Popup actions for follow, blacklist and report,
 * plus the background photo pick, crop and upload flow, change state and then request the info
 * again so the page redraws.
 */
package com.zalvitro.pi.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateUserInfoEvent;
import com.zalvitro.pi.model.my.FollowResponse;
import com.zalvitro.pi.model.my.UserInfoResponse;
import com.zalvitro.pi.ui.my.profile.DynamicFragment;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.PhotoUtils;
import com.zalvitro.pi.utils.QiNiuUploadManager;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.PersonerProfilePopup;
import com.zalvitro.pi.views.popup.ProfilePopup;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import net.mikaelzero.mojito.Mojito;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityProfileBinding;
import unnamed.ResponseCallback;
import unnamed.ThreadUtils;
import unnamed.UserSession;

/**
 * Acts as the view model's response callback, so every network result arrives here tagged by
 * request. It also receives the button clicks from the more menu popup.
 */
public class ProfileActivity extends BaseNetActivity<ActivityProfileBinding, MyInfoViewModel> implements ResponseCallback, ProfilePopup.ProfileActionListener {

    /**
     * Read from the intent in initData and defaults to true when the extra is absent, so a bare
     * launch shows the own-profile layout.
     */
    private boolean isMyselfProfile;
    /**
     * Set from the "user_id" extra and overwritten again in loadData. It is passed to every
     * request, to the detail screens and to the single DynamicFragment.
     */
    private String userId;
    /**
     * Created lazily by the pager adapter and kept here so update events can call refreshData on
     * the same instance.
     */
    private DynamicFragment dynamicFragment;

    /**
     * Used three ways in moveOutFollowBtn: as the downward slide distance in pixels, as the
     * animation duration in milliseconds, and as the delay before rowFollow is hidden.
     */
    private final int FOLLOW_ANIMATION_DELAY = 1000;
    /**
     * Crop output size passed to PhotoUtils.cropPhoto for both camera and gallery results.
     */
    private final int CROP_BACKGROUND_WIDTH = 1125;
    private final int CROP_BACKGROUND_HEIGHT = 1125;
    /**
     * Request tags passed to the view model. onResponseSuccess compares the tag it receives
     * against these to decide which branch handles the result.
     */
    private final int TAG_REQUEST_USER_INFO = 0;
    private final int TAG_REQUEST_FOLLOW_LIST = 1;
    private final int TAG_FOLLOW_STATUS = 3;
    /**
     * Built on the first tap on the background image and reused for later taps.
     */
    ItemPopup itemPopup;
    /**
     * Latest user info response. It stays null until the first success, and the click handlers
     * check it before they build the more menu or add the like-record flag.
     */
    UserInfoResponse userInfo;
    /**
     * 判断是否关注了此人，0..未关注
     */
    private int mFollowStatus;
    /**
     * Copied from getIsblack on each info response. A value of 0 makes BlackListButtonClick offer
     * blacklisting; any other value offers removal.
     */
    private int mBlackStatus;
    /**
     * Built from the follow and blacklist flags at creation time. It is reset to null after a
     * follow or blacklist change so the next tap builds it again with the new flags.
     */
    ProfilePopup profilePopup;
    /**
     * Written by the background probe in loadData. It starts as true so the avatar viewer uses the
     * real avatar until the probe says the address is not reachable.
     */
    private boolean isAvatorEnable=true;

    private String getMipmapToUri(int pic) {
        Resources r = getResources();
        Uri uri = Uri.parse("android.resource://" + r.getResourcePackageName(pic)
                + "/" + r.getResourceTypeName(pic) + "/"
                + r.getResourceEntryName(pic));
        return uri.toString();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_profile;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Wires all click listeners and sets visibility for the own-profile or other-user case. It
     * reads isMyselfProfile and userId, so initData must set both first.
     */
    private void initView() {
        // Title bar actions 1 and 2 are both handled as back; other action values are ignored.
        binding.titleBar.setListener((v, action, name) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });


        binding.expandedBackButton.setOnClickListener(v -> {
            finish();
        });

        binding.collapsedBackButton.setOnClickListener(v -> {
            finish();
        });

        binding.collapsedMyInfoText.setOnClickListener(v -> {
            startActivity(MyInfoActivity.class);
        });

        binding.expandedMyInfoText.setOnClickListener(v -> {
            startActivity(MyInfoActivity.class);
        });

        // For another user, rowFollow visibility is set later from follow status in
        // onResponseSuccess.
        if (isMyselfProfile) {
            binding.collapsedMoreButton.setVisibility(View.GONE);
            binding.expandedMoreButton.setVisibility(View.GONE);
            binding.expandedMyInfoText.setVisibility(View.VISIBLE);
            binding.collapsedMyInfoText.setVisibility(View.VISIBLE);
            binding.rowFollow.setVisibility(View.GONE);
        } else {
            binding.collapsedMoreButton.setVisibility(View.VISIBLE);
            binding.expandedMoreButton.setVisibility(View.VISIBLE);
            binding.expandedMyInfoText.setVisibility(View.GONE);
            binding.collapsedMyInfoText.setVisibility(View.GONE);
        }
        // Opens the follower list. Extra value 1 asks for followers and the following handler
        // passes 2. isSelf compares the session user with the shown user.
        binding.followerLinearLayout.setOnClickListener(v -> {
            boolean isSelf = UserSession.getUserId().equals(userId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_self", isSelf);
            bundle.putInt("extra_follower_or_following", 1);
            bundle.putString("user_id", userId);
            startActivity(FollowerUserActivity.class, bundle);
        });
        binding.followingLinearLayout.setOnClickListener(v -> {
            boolean isSelf = UserSession.getUserId().equals(userId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_self", isSelf);
            bundle.putInt("extra_follower_or_following", 2);
            bundle.putString("user_id", userId);
            startActivity(FollowerUserActivity.class, bundle);
        });

        // extra_show_like_record is only added once userInfo has loaded. Before that LikeActivity
        // gets no value for it.
        binding.likeLinearLayout.setOnClickListener(v -> {
            boolean isSelf = UserSession.getUserId().equals(userId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_self", isSelf);
            bundle.putString("user_id", userId);
            if (userInfo != null) {
                bundle.putBoolean("extra_show_like_record", userInfo.getIsShowLikeRecords() == 1);
            }
            startActivity(LikeActivity.class, bundle);
        });

        // Picks the image for the full-screen viewer. For example, a value ending in the literal
        // text "null" falls back to the default head image. An empty value also falls back. A
        // non-empty value shorter than four characters is used as is, and any other value is used
        // directly. If the background probe found the address unreachable, the default image is
        // used regardless.
        binding.avatarImage.setOnClickListener(v -> {
            String avatar;
            if (!TextUtils.isEmpty(viewModel.avatar.get()) && viewModel.avatar.get().length() >= 4) {
                if (!viewModel.avatar.get().substring(viewModel.avatar.get().length() - 4).equals("null")) {
                    avatar = viewModel.avatar.get();
                } else {
                    avatar = getMipmapToUri(R.mipmap.img_head_list);
                }
            } else {
                if (TextUtils.isEmpty(viewModel.avatar.get())) {
                    avatar = getMipmapToUri(R.mipmap.img_head_list);
                } else {
                    avatar = viewModel.avatar.get();
                }
            }
            if(!isAvatorEnable){
                avatar=getMipmapToUri(R.mipmap.img_head_list);
            }
            if (!TextUtils.isEmpty(avatar)) {
                Mojito.with(ProfileActivity.this)
                        .urls(avatar)
                        .position(0, 0, 0)
                        .views(binding.avatarImage)
                        .start();
            }
        });

        // The popup is built only on the first tap after userInfo has loaded. Later taps reuse it
        // until a follow or blacklist change resets it.
        binding.expandedMoreButton.setOnClickListener(v -> {
            if (profilePopup == null && userInfo != null)
                profilePopup = new ProfilePopup(ProfileActivity.this, userInfo.getFollowStatus() == 0 ? false : true, userInfo.getIsblack() == 1, ProfileActivity.this);
            if (userInfo != null) profilePopup.showPopupWindow();
        });

        binding.collapsedMoreButton.setOnClickListener(v -> {
            if (profilePopup == null && userInfo != null)
                profilePopup = new ProfilePopup(ProfileActivity.this, userInfo.getFollowStatus() == 0 ? false : true, userInfo.getIsblack() == 1, ProfileActivity.this);
            if (userInfo != null) profilePopup.showPopupWindow();
        });

        // Only the own profile can change its background. List position 1 takes a photo and
        // position 2 picks from the gallery. The popup stays open (setItemDismiss(false)) until
        // the permission is granted; it is then dismissed before the picker starts, and a denied
        // permission does nothing.
        binding.backgroundImage.setOnClickListener(v -> {
            if (isMyselfProfile) {
                if (itemPopup == null) {
                    itemPopup = new ItemPopup(ProfileActivity.this);
                    itemPopup.setItemData(R.array.edit_background).setCancelShow(true).setItemDismiss(false).setItemClick((position) -> {
                        if (position == 1) {
                            PermissionHelper.getInstance().requestCameraAndStorage(() -> {
                                itemPopup.dismiss();
                                PhotoUtils.selectPhotoFromCamera(this, "background");
                            }, () -> {
                            });
                        }

                        if (position == 2) {
                            PermissionHelper.getInstance().requestStorage(() -> {
                                itemPopup.dismiss();
                                PhotoUtils.selectPhotoFromGallery(this);
                            }, () -> {
                            });
                        }
                    });
                }

                itemPopup.showPopupWindow();
            }
        });

        // Sends the follow request and slides the row out at once, without waiting for the result.
        binding.followText.setOnClickListener(v -> {
            viewModel.operateFollow(true, userId);
            moveOutFollowBtn();
        });

        binding.tabPager.addOnPageChangeListener(new ProfilePageChangeListener(this));
    }

    /**
     * A single-page adapter. getItem ignores the position and always hands back the shared
     * dynamicFragment.
     */
    private class ProfilePagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;

        ProfilePagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // Titles come from a string array, but since getCount is 1 only index 0 is ever asked
            // for.
            titles = context.getResources().getStringArray(R.array.my_profile_tab_titles1);
        }

        @Override
        public Fragment getItem(int position) {
            // Created once so repeated getItem calls and onUpdateUserInfo work on the same
            // fragment.
            if (dynamicFragment == null) {
                dynamicFragment = new DynamicFragment(userId, binding.tabPager);
            }
            return dynamicFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return 1;
        }
    }


    @Override
    public void initData() {
        // The order matters here. The extras are read before initView, because the visibility and
        // listeners depend on them. bindListener runs before the first request so its result
        // reaches this activity.
        super.initData();
        hideDefaultTitleBar();
        showPageLoading();

        isMyselfProfile = getIntent().getBooleanExtra("extra_is_self", true);
        userId = getIntent().getStringExtra("user_id");
        initView();
        viewModel.bindListener(this);
        viewModel.activity.set(this);

        viewModel.getUserInfoById(TAG_REQUEST_USER_INFO, userId);
        ProfilePagerAdapter mProfilePagerAdapter = new ProfilePagerAdapter(getApplicationContext(), getSupportFragmentManager());
        binding.tabPager.setAdapter(mProfilePagerAdapter);
        // The offscreen limit equals the page count, 1, so the single page stays loaded.
        binding.tabPager.setOffscreenPageLimit(mProfilePagerAdapter.getCount());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    /***
     * 刷新数据
     */
    @Override
    protected void onRefresh() {
        // Pull-to-refresh shows the loading state again and repeats the info request. The result
        // lands in onResponseSuccess like the first load.
        showPageLoading();
        viewModel.getUserInfoById(TAG_REQUEST_USER_INFO, userId);
    }

    @Override
    public void onResponseSuccess(int tag, Object object) {
        // A null result shows the empty page. A user who has blocked the viewer
        // (getIsBePulledBlack == 1) gets the header, content and follow row hidden and the empty
        // container shown, and nothing else is filled in.
        if (tag == TAG_REQUEST_USER_INFO) {
            if (object == null) {
                showPageCustomEmpty(-1, -1);
                return;
            }
            showPageContent();
            userInfo = (UserInfoResponse) object;
            if (userInfo.getIsBePulledBlack() == 1) {
                //此用户被拉黑中
                binding.emptyContainer.setVisibility(View.VISIBLE);
                binding.appBarLayout.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.rowFollow.setVisibility(View.GONE);
                return;
            }
            loadData(userInfo, userId);
            int index = binding.tabPager.getCurrentItem();

            // Both the memory and disk caches are skipped, so every info response fetches the
            // background from its source again.
            if (!TextUtils.isEmpty(userInfo.getBackgroundImage())) {
                Glide.with(this)
                        .load(userInfo.getBackgroundImage())
                        .placeholder(R.mipmap.bg_profile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.backgroundImage);
            }

            // Only avatarImage may use Glide's caches. avatarCircleImage is always reloaded.
            if (!TextUtils.isEmpty(userInfo.getHeadImage()) && !userInfo.getHeadImage().substring(userInfo.getHeadImage().length() - 4).equals("null")) {
                Glide.with(this).load(userInfo.getHeadImage())
                        .placeholder(R.mipmap.img_friend_default_avatar)
                        .apply((new RequestOptions()).transform(new CenterCrop(), new CircleCrop()))
                        .into(binding.avatarImage);

                Glide.with(this).load(userInfo.getHeadImage()).placeholder(R.mipmap.img_friend_default_avatar).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).apply((new RequestOptions()).transform(new CenterCrop(), new CircleCrop())).into(binding.avatarCircleImage);
            }

            if (!TextUtils.isEmpty(userInfo.getHeadFrame())) {
                // The head frame is loaded with the application context rather than the activity.
                Glide.with(BaseApplication.getInstance()).load(userInfo.getHeadFrame()).into(binding.headFrameImage);
            }

            if (userInfo.getIsVerified() == 1) {
                binding.idImage.setVisibility(View.VISIBLE);
            } else {
                binding.idImage.setVisibility(View.GONE);
            }

            // The verified icon is loaded on every response whether or not it is visible.
            Glide.with(this).load(R.mipmap.icon_id).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.idImage);
            // For example, a completion of 80 gives the login_completed text formatted with 80,
            // followed by "%". A value of 100 or more switches to login_completed_1.
            if (userInfo.getCompletionPer() < 100) {
                binding.expandedMyInfoText.setText(getString(R.string.login_completed, userInfo.getCompletionPer()) + "%");
                binding.collapsedMyInfoText.setText(getString(R.string.login_completed, userInfo.getCompletionPer()) + "%");
            } else {
                binding.expandedMyInfoText.setText(getString(R.string.login_completed_1));
                binding.collapsedMyInfoText.setText(getString(R.string.login_completed_1));
            }
            binding.userNameText.setText(userInfo.getNickName());
            binding.collapsedUserNameText.setText(userInfo.getNickName());
            binding.joinDaysText.setText(getString(R.string.profile_age_info, userInfo.getJoinDays(), userInfo.getPostLikeCount()));
            if (!TextUtils.isEmpty(userInfo.getAgeGroup())) {
                binding.userGenerationText.setVisibility(View.VISIBLE);
                binding.userGenerationText.setText(userInfo.getAgeGroup());
            } else {
                binding.userGenerationText.setVisibility(View.GONE);
            }
            // A sex value of -1 hides the icon, and 0 and 1 pick different icons. Any other value
            // leaves the icon as it was.
            if (userInfo.getSex() == -1) {
                binding.genderImage.setVisibility(View.GONE);
            } else if (userInfo.getSex() == 0) {
                binding.genderImage.setVisibility(View.VISIBLE);
                binding.genderImage.setImageResource(R.mipmap.img_new_friend_15);
            } else if (userInfo.getSex() == 1) {
                binding.genderImage.setVisibility(View.VISIBLE);
                binding.genderImage.setImageResource(R.mipmap.img_new_friend_16);
            }
            binding.followNumberText.setText(String.valueOf(userInfo.getFollows()));
            binding.fanNumberText.setText(String.valueOf(userInfo.getFans()));
            binding.likeNumberText.setText(String.valueOf(userInfo.getLikes()));

            // These cached statuses decide what FollowButtonClick and BlackListButtonClick do.
            mFollowStatus = userInfo.getFollowStatus();
            mBlackStatus = userInfo.getIsblack();
            // This is where the follow row visibility is settled for another user's profile, a
            // choice initView leaves open. The row shows only while the viewer does not follow
            // this user.
            if (userInfo.getFollowStatus() == 0 && !isMyselfProfile) {
                binding.rowFollow.setVisibility(View.VISIBLE);
            } else {
                //如果已关注,不显示"关注"按钮
                binding.rowFollow.setVisibility(View.GONE);
            }
        }

        // Follow-status results set the button text: 0 for not followed, 1 for followed, 2 for
        // mutual. Statuses 1 and 2 also slide the row out. The menu popup is reset so it is
        // rebuilt with the new state, and the info request repeats to refresh mFollowStatus.
        if (tag == TAG_FOLLOW_STATUS) {
            if (object == null) {
                return;
            }

            FollowResponse followResponse = (FollowResponse) object;

            if (followResponse.getStatus() == 0) {
                binding.followText.setText("+关注");
            } else if (followResponse.getStatus() == 1) {
                binding.followText.setText("已关注");
                moveOutFollowBtn();
            } else if (followResponse.getStatus() == 2) {
                binding.followText.setText("互相关注");
                moveOutFollowBtn();
            }

            if (profilePopup != null) {
                profilePopup.dismiss();
                profilePopup = null;
            }

            viewModel.getUserInfoById(TAG_REQUEST_USER_INFO, userId);
        }

    }

    /**
     * Sends a GET with 2-second connect and read timeouts and returns true only for HTTP 200. Any
     * other code returns false, and network errors are thrown. The connection is always closed in
     * finally. It does network I/O, so it must run off the main thread, as loadData does.
     */
    private boolean isUrlEnable(String httpUrl) throws IOException {

        URL url = new URL(httpUrl);
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        conn.setConnectTimeout(2000);
        conn.setReadTimeout(2000);
        conn.setRequestMethod("GET");
        try {
            return conn.getResponseCode() == 200;
        } finally {
            conn.disconnect();
        }
    }

    @Override
    public void onResponseFailure(int tag, Object object) {
        // Every failed request takes the same path: a null payload shows the error page and a
        // non-null one shows the empty page.
        if (object == null) {
            showPageError();
        } else {
            showPageCustomEmpty(-1, -1);
        }
    }

    @SuppressLint("SetTextI18n")
    public void loadData(UserInfoResponse userInfoResponse, String userId) {
        // Fills the detail section and returns early on a null response.
        if (userInfoResponse == null) return;
        // Probes viewModel.avatar rather than the response's head image. When the probe throws,
        // including for a malformed address, the flag keeps its previous value.
        ThreadUtils.runOnBackground(v -> {
            try {
                isAvatorEnable=isUrlEnable(viewModel.avatar.get());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        // A signature that is empty or only whitespace is replaced by the prompt text.
        if (!TextUtils.isEmpty(userInfoResponse.getSignature()) && !TextUtils.isEmpty(userInfoResponse.getSignature().trim())) {
            binding.contentBinding.signatureText.setText(userInfoResponse.getSignature());
        } else {
            binding.contentBinding.signatureText.setText("添加个人描述，让别人更懂你~");
        }
        // The P1 and P3 flags choose the owner label. For example, P1=1 and P3=0 shows "π1车主", and
        // both 0 hides the label. Flag values other than 0 or 1 leave the label text unchanged.
        if (userInfoResponse.getOwnVehicle().getP1() == 0 && userInfoResponse.getOwnVehicle().getP3() == 0) {
            binding.contentBinding.vehicleText.setVisibility(View.GONE);
        } else {
            binding.contentBinding.vehicleText.setVisibility(View.VISIBLE);
            if (userInfoResponse.getOwnVehicle().getP1() == 1 && userInfoResponse.getOwnVehicle().getP3() == 1) {
                binding.contentBinding.vehicleText.setText("π3车主  |  π1车主");
            } else if (userInfoResponse.getOwnVehicle().getP1() == 1 && userInfoResponse.getOwnVehicle().getP3() == 0) {
                binding.contentBinding.vehicleText.setText("π1车主");
            } else if (userInfoResponse.getOwnVehicle().getP1() == 0 && userInfoResponse.getOwnVehicle().getP3() == 1) {
                binding.contentBinding.vehicleText.setText("π3车主");
            }
        }

        // Stored here as well, so a call to loadData from elsewhere also updates the fields used
        // by the click handlers.
        this.userInfo = userInfoResponse;
        this.userId = userId;

        //更多中兴趣处理
        if (!TextUtils.isEmpty(userInfoResponse.getHobbyTitleList())) {
            binding.contentBinding.hobbyLayout.setVisibility(View.VISIBLE);
            // The tags are cleared first so repeated loads don't add duplicates. For example,
            // "跑步,摄影" splits on commas into two tags.
            binding.contentBinding.hobbyFlow.removeAllViews();
            binding.contentBinding.hobbyFlow.setDefaultDisplayMode(1);

            String hobbyTitle = userInfoResponse.getHobbyTitleList();
            String[] hobbyTitleArr = hobbyTitle.split(",");
            for (int i = 0; i < hobbyTitleArr.length; i++) {
                String hobby = hobbyTitleArr[i];
                View hobbyTagView = View.inflate(ProfileActivity.this, R.layout.profile_include_hobby_title, null);
                TextView hobbyTitleText = hobbyTagView.findViewById(R.id.hobby_title_text);
                hobbyTitleText.setText(hobby);
                binding.contentBinding.hobbyFlow.addView(hobbyTagView);
            }
        } else {
            binding.contentBinding.hobbyLayout.setVisibility(View.GONE);
        }

        binding.appBarLayout.setVisibility(View.VISIBLE);

        // These listeners are replaced on every load, so each one captures the latest response.
        // The growth popup is type 1, the rank popup is type 2 and always says "未上榜", and the
        // invitation popup is type 3.
        binding.contentBinding.growthLayout.setOnClickListener(v -> {
            PersonerProfilePopup growthPopup = new PersonerProfilePopup(ProfileActivity.this, 1, userInfoResponse.getGrowthValue() + "天");

            growthPopup.showPopupWindow();
        });

        //显示上榜没
        binding.contentBinding.rankLayout.setOnClickListener(v -> {
            PersonerProfilePopup rankPopup = new PersonerProfilePopup(ProfileActivity.this, 2, "未上榜");

            rankPopup.showPopupWindow();
        });

        //邀请code
        binding.contentBinding.invitationLayout.setOnClickListener(v -> {
            PersonerProfilePopup invitationPopup = new PersonerProfilePopup(this, 3, getString(R.string.invitation, userInfoResponse.getInvitationCount()));

            invitationPopup.showPopupWindow();
        });
    }

    /**
     * Stops the app bar from collapsing when the user has no topics, no events and the first page
     * is showing. Otherwise it sets scroll plus exit-until-collapsed. setLayoutParams is what
     * applies the changed flags.
     */
    private void setPageScrollable() {
        if (userInfo != null) {
            View child = binding.appBarLayout.getChildAt(0);
            AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) child.getLayoutParams();
            if (userInfo.getTopicItemList().isEmpty() && userInfo.getEventItemList().isEmpty() && binding.tabPager.getCurrentItem() == 0) {
                lp.setScrollFlags(0);
            } else {
                lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            }
            child.setLayoutParams(lp);
        }
    }

    /**
     * The custom tab view is inflated only once. After that, only the text style is switched
     * between selected and unselected.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.my_profile_tab_item);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelected) {
            textView.setTextAppearance(this, R.style.style_text_normal_bold_453a6b);
        } else {
            textView.setTextAppearance(this, R.style.style_text_normal_495057);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread when an update event arrives. It reloads the info and, if the
     * fragment exists, its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UpdateUserInfoEvent event) {
        viewModel.getUserInfoById(TAG_REQUEST_USER_INFO, userId);
        if (dynamicFragment != null) {
            dynamicFragment.refreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both go to cropping at the fixed size; gallery data that is
        // null is ignored. A crop result is queued as a media item and then uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoUtils.REQUEST_CAMERA) {
                Uri uri = PhotoUtils.getSavePhotoUri();
                PhotoUtils.cropPhoto(this, uri, "photo_crop", CROP_BACKGROUND_WIDTH, CROP_BACKGROUND_HEIGHT);
            }

            if (requestCode == PhotoUtils.REQUEST_GALLERY) {
                if (data == null) {
                    return;
                }

                Uri uri = data.getData();
                PhotoUtils.cropPhoto(this, uri, "photo_crop", CROP_BACKGROUND_WIDTH, CROP_BACKGROUND_HEIGHT);
            }

            if (requestCode == PhotoUtils.REQUEST_CROP) {
                List<String> list = new ArrayList<>();
                Uri uri = PhotoUtils.getCropImageUri();
                list.add(uri.toString());
                chooseImageFile(list);
                modifyIcon(PhotoUtils.getCropImageUri());
            }
        }
    }

    /**
     * Does nothing for a null or empty list. For each path it builds a media item whose upload key
     * comes from the PERSON module and whose localPath drops the first five characters. Each item
     * is appended to the view model's list.
     */
    protected void chooseImageFile(List<String> photoList) {
        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(photoList)) {
            for (String localPath : photoList) {
                BaseReleaseViewModel.MediaItem mediaItem = new BaseReleaseViewModel.MediaItem();
                mediaItem.url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.PERSON, localPath);
                mediaItem.localPath = localPath.substring(5);
                mediaItem.fileType = 1;
                viewModel.mediaItems.get().add(mediaItem);
            }
        }
    }

    private void modifyIcon(Uri imageUri) {
        // Runs the background-image upload on a worker thread with the cropped image's URI.
        ThreadUtils.runOnBackground(new UserBackgroundUploadTask(this, imageUri));
    }

    /**
     * Slides the follow row down over the animation time. A Handler posts a task to hide the row
     * after the same delay, so the row is gone once the slide ends.
     */
    private void moveOutFollowBtn() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, FOLLOW_ANIMATION_DELAY);
        translateAnimation.setDuration(FOLLOW_ANIMATION_DELAY);
        translateAnimation.setRepeatCount(0);
        binding.rowFollow.setAnimation(translateAnimation);
        translateAnimation.start();

        new Handler().postDelayed(() -> {
            binding.rowFollow.setVisibility(View.GONE);
        }, FOLLOW_ANIMATION_DELAY);
    }


    /**
     * Needs a login, otherwise the login flow starts. The popup is held in a one-element array so
     * the lambdas can dismiss it and clear the reference. Click type 1 confirms. On success both
     * popups close, the info is reloaded so mBlackStatus updates, and a toast shows. If the call
     * fails, the dialog stays open.
     */
    @Override
    public void BlackListButtonClick() {
        if (UserSession.iamLoggedIn()) {
            if (mBlackStatus == 0) {
                NormalPopup[] smallPopup = {new NormalPopup(ProfileActivity.this, BaseApplication.getInstance().getString(R.string.pull_to_blacklist),
                        "拉黑后将自动解除社交关系，无法再看见对方的社区消息，确定拉黑？",
                        false, R.string.libcommon_back, R.string.cancel_black_list)};

                smallPopup[0].setClick(type -> {
                    if (type == 1) {
                        viewModel.postToPullBlack(Long.parseLong(userId), aBoolean -> {
                            if (aBoolean != null && aBoolean) {
                                if (smallPopup[0] != null) {
                                    smallPopup[0].dismiss();
                                    smallPopup[0] = null;
                                }
                                if (profilePopup != null) {
                                    profilePopup.dismiss();
                                    profilePopup = null;
                                }
                                viewModel.getUserInfoById(TAG_REQUEST_USER_INFO, userId);
                                ToastUtils.showWarningShort("操作成功");
                            }
                        });
                    } else {
                        if (smallPopup[0] != null) {
                            smallPopup[0].dismiss();
                            smallPopup[0] = null;
                        }
                    }
                });

                smallPopup[0].showPopupWindow();
            } else {
                NormalPopup[] smallPopup = {new NormalPopup(ProfileActivity.this, BaseApplication.getInstance().getString(R.string.pull_to_blacklist),
                        "是否将此用户移除黑名单？",
                        false, 0, 0)};

                smallPopup[0].setClick(type -> {
                    if (type == 1) {
                        viewModel.deleteBlackUser(Long.parseLong(userId), aBoolean -> {
                            if (aBoolean != null && aBoolean) {
                                if (smallPopup[0] != null) {
                                    smallPopup[0].dismiss();
                                    smallPopup[0] = null;
                                }
                                if (profilePopup != null) {
                                    profilePopup.dismiss();
                                    profilePopup = null;
                                }
                                viewModel.getUserInfoById(TAG_REQUEST_USER_INFO, userId);
                                ToastUtils.showWarningShort("操作成功");
                            }
                        });
                    } else {
                        if (smallPopup[0] != null) {
                            smallPopup[0].dismiss();
                            smallPopup[0] = null;
                        }

                    }
                });

                smallPopup[0].showPopupWindow();
            }
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }

    }

    @Override
    public void FollowButtonClick() {
        // Uses the status from the last info response: 0 sends a follow request and any other
        // value sends an unfollow. The result comes back through the follow-status branch of
        // onResponseSuccess.
        if (mFollowStatus == 0) {
            viewModel.operateFollow(true, userId);
        } else {
            viewModel.operateFollow(false, userId);
        }
    }

    @Override
    public void ReportButtonClick() {
        // The menu is closed first. The nickname is passed only once it has loaded, and the id
        // goes under the key "userId", not "user_id".
        if (profilePopup != null) {
            profilePopup.dismiss();
            profilePopup = null;
        }

        Bundle bundle = new Bundle();
        if (userInfo != null) {
            bundle.putString("name", userInfo.getNickName());
        }
        bundle.putString("userId", userId);
        startActivity(ReportActivity.class, bundle);
    }

    public void scrolltoTop() {
        // Smoothly scrolls the content back to the top.
        binding.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
