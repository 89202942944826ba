/*
 * Builds and drives the task-center screen, where the user signs in daily, tracks sign-in gift
 * milestones and claims points for one-off and repeatable tasks. Each resume of a logged-in
 * session asks the view model for the task-center data and the user info, and the answers come
 * back through onResponseSuccess keyed by the TAG constants. A task-center answer is stored in
 * mTaskCenterInfo, and updateTaskCenterInfo then redraws everything from it, including the gift
 * list, which updateGiftInfo reorders before updateGiftLayout binds it to four fixed slots. Sign,
 * claim and gift actions trigger a reward popup and then a fresh task-center request, so the
 * screen always redraws from server state rather than patching itself.
 */
package com.zalvitro.pi.ui.account.taskcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.UserInfoEntity;
import com.zalvitro.pi.model.point.PointSignResponse;
import com.zalvitro.pi.model.point.TaskCenterResponse;
import com.zalvitro.pi.ui.account.bindcar.CarListActivity;
import com.zalvitro.pi.ui.account.mypoints.MyPointsActivity;
import com.zalvitro.pi.ui.account.realname.RealNameActivity;
import com.zalvitro.pi.ui.account.register.RegisterActivity;
import com.zalvitro.pi.ui.giftbox.GiftActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.invite.InviteActivity;
import com.zalvitro.pi.ui.my.MyInfoActivity;
import com.zalvitro.pi.ui.release.ReleaseDynamicActivity;
import com.zalvitro.pi.utils.PriceSpanUtils;
import com.zalvitro.pi.views.popup.GiftPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SignPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.KLog;

import unnamed.ResponseCallback;
import unnamed.ActivityTaskcenterBinding;
import unnamed.UserSession;

/**
 * Acts as its own ResponseCallback: initData registers it with the view model, and every request
 * below passes one of the TAG constants so onResponseSuccess and onResponseFailure can tell the
 * answers apart.
 */
public class TaskCenterActivity extends BaseActivity<ActivityTaskcenterBinding, TaskCenterViewModel> implements ResponseCallback {
    /**
     * 获取用户信息
     */
    public static final int TAG_GET_USER_INFO = 6;
    /**
     * 获取签到状态信息
     */
    public static final int TAG_GET_SIGNSTATUS = 5;
    /**
     * 签到
     */
    public static final int TAG_SIGN = 4;
    /**
     * 获取礼包
     */
    public static final int TAG_GET_GIFT = 3;
    /**
     * 再签到
     */
    public static final int TAG_SIGN_AGAIN = 2;
    /**
     * 获取积分
     */
    public static final int TAG_GET_POINT = 1;
    /**
     * 任务中心首页
     */
    public static final int TAG_TASK_CENTER_INFO = 0;
    /**
     * Task identifiers passed as the second argument of requestReceiveTask, so the server knows
     * which completed task to pay out; TYPE_REGISTER below belongs to the same group.
     */
    public static final int TYPE_PERSONER_INFO = 2;
    public static final int TYPE_BINDCAR = 3;
    public static final int TYPE_TOP_DYNAMIC = 4;
    public static final int TYPE_REAL_NAME = 5;
    //注册
    public static final int TYPE_REGISTER = 1;

    //    任务中心首页信息
    private TaskCenterResponse mTaskCenterInfo;
    //    礼包信息集合
    private ArrayList<GiftInfo> mGiftInfoList = new ArrayList<>();
    /**
     * Filled only by a TAG_GET_USER_INFO answer; the real-name click handler reads it and does
     * nothing while it is still null.
     */
    private UserInfoEntity mUserInfoEntity;

    /**
     * 根据标示获取对应礼包信息
     */
    private GiftInfo getGiftInfoByTag(int tag) {
        // Linear search by milestone day count; with the four entries added in initGiftInfo, any
        // tag other than 30, 100, 365 or 730 returns null.
        for (GiftInfo giftInfo : mGiftInfoList) {
            if (giftInfo.days == tag) {
                return giftInfo;
            }
        }
        return null;
    }

    /**
     * 创建活动时获取礼包信息=30/100/365/730
     */
    private void initGiftInfo() {
        // The list is filled once, in initData, and never cleared; updateGiftLayout reads indexes
        // 0 to 3, so it depends on these four entries being present.
        GiftInfo gift30 = new GiftInfo(30, this);
        GiftInfo gift100 = new GiftInfo(100, this);
        GiftInfo gift365 = new GiftInfo(365, this);
        GiftInfo gift730 = new GiftInfo(730, this);
        mGiftInfoList.add(gift30);
        mGiftInfoList.add(gift100);
        mGiftInfoList.add(gift365);
        mGiftInfoList.add(gift730);
    }

    /**
     * 显示获取到金币的弹窗
     */
    private void showGetPointPopup(int point) {
        // Shared by the point-claim and sign-in answers; the popup only shows the amount, and the
        // page refresh is requested separately by the caller.
        new SignPopup(this, point).showPopupWindow();
    }

    /**
     * 显示获取到礼包的弹窗
     */
    private void showGetGiftPopup(int point) {
        new GiftPopup(this, point).showPopupWindow();
    }

    /**
     * -1 means no background image has been chosen yet; once set, later refreshes keep the same
     * randomly picked image instead of swapping it on every response.
     */
    private int bgIndex = -1;

    private void setImageGrey(ImageView i) {
    }

    /**
     * Log tag used by the KLog calls in this class.
     */
    private String TAG = TaskCenterActivity.class.getSimpleName();

    /**
     * Recomputes each gift's status text and progress from the sign-in day count and the four
     * per-gift statuses in mTaskCenterInfo, then pushes expired gifts to the end of mGiftInfoList.
     * Gifts are found by day count rather than index, because the list order may already have
     * changed in an earlier refresh.
     */
    private void updateGiftInfo() {
        KLog.d(TAG, "updateGiftInfo=" + mGiftInfoList);

        //        更新30天礼包信息
        final int days = mTaskCenterInfo.getSignDays();
        final int thirtyGiftStatus = mTaskCenterInfo.getThirtyGiftStatus();
        // Every milestone follows the same two rules: the status text comes from getSpaceTime, and
        // the progress is the day count capped at the milestone, or the full milestone once the
        // gift is expired (status 2).
        GiftInfo gift30 = getGiftInfoByTag(30);
        gift30.spaceTime = getSpaceTime(thirtyGiftStatus, 30, days);
        // Example: 12 signed days with status 0 gives 12; 45 days gives 30; status 2 gives 30
        // whatever the day count.
        gift30.currentProgress = days < 30 && thirtyGiftStatus != 2 ? days : 30;

        //        更新100天礼包信息
        final int hundredGiftStatus = mTaskCenterInfo.getHundredGiftStatus();
        GiftInfo gift100 = getGiftInfoByTag(100);
        gift100.spaceTime = getSpaceTime(hundredGiftStatus, 100, days);
        gift100.currentProgress = days < 100 && hundredGiftStatus != 2 ? days : 100;

        //        更新365天礼包信息
        final int yearsGiftStatus = mTaskCenterInfo.getYearsGiftStatus();
        GiftInfo gift365 = getGiftInfoByTag(365);
        gift365.spaceTime = getSpaceTime(yearsGiftStatus, 365, days);
        gift365.currentProgress = days < 365 && yearsGiftStatus != 2 ? days : 365;

        //        更新730天礼包信息
        final int sevenGiftStatus = mTaskCenterInfo.getSevenGiftStatus();
        GiftInfo gift730 = getGiftInfoByTag(730);
        gift730.spaceTime = getSpaceTime(sevenGiftStatus, 730, days);
        gift730.currentProgress = days < 730 && sevenGiftStatus != 2 ? days : 730;

        // Moves an expired gift to the back: appending first and then removing by object drops the
        // earlier occurrence, because ArrayList.remove removes the first match. With only the
        // 30-day gift expired, [30,100,365,730] becomes [30,100,365,730,30] and then
        // [100,365,730,30]. The checks run in milestone order, so several expired gifts keep that
        // order at the end. Because the list persists between refreshes, a gift that is already
        // last simply stays last.
        if (gift30.spaceTime.equals(getString(R.string.expired))) {
            mGiftInfoList.add(mGiftInfoList.size(), gift30);
            mGiftInfoList.remove(gift30);
        }
        if (gift100.spaceTime.equals(getString(R.string.expired))) {
            mGiftInfoList.add(mGiftInfoList.size(), gift100);
            mGiftInfoList.remove(gift100);
        }
        if (gift365.spaceTime.equals(getString(R.string.expired))) {
            mGiftInfoList.add(mGiftInfoList.size(), gift365);
            mGiftInfoList.remove(gift365);
        }
        if (gift730.spaceTime.equals(getString(R.string.expired))) {
            mGiftInfoList.add(mGiftInfoList.size(), gift730);
            mGiftInfoList.remove(gift730);
        }
    }

    /**
     * @param needDays   所需天数
     * @param totalDays  签到总天数
     */
    private String getSpaceTime(int giftStatus, int needDays, int totalDays) {
        // Status 1 maps to the receivable text and status 2 to the expired text; any other status
        // shows the remaining days. Example: needDays 30 and totalDays 12 fill the format with 18.
        // The layout code later compares spaceTime against these same two strings to decide
        // enablement, so the text doubles as state.
        return giftStatus == 1 ? getString(R.string.can_receiving) : giftStatus == 2 ? getString(R.string.expired) : getString(R.string.continue_sign_in, needDays - totalDays);
    }

    /**
     * 更新礼包Layout
     */
    private void updateGiftLayout() {
        // Binds the first four entries of mGiftInfoList, in their current order, to the four fixed
        // gift slots; each slot repeats the same pattern.
        KLog.d(TAG, "updateGiftLayout=" + mGiftInfoList);
        // 第一个礼包
        binding.ivGift1.setImageResource(mGiftInfoList.get(0).resId);
        binding.tvGiftDesc1.setText(mGiftInfoList.get(0).describe);
        binding.pbGift1.setMax(mGiftInfoList.get(0).maxProgress);
        binding.pbGift1.setProgress(mGiftInfoList.get(0).currentProgress);
        // The progress bar is hidden once progress equals its max, which happens when
        // updateGiftInfo has set currentProgress to the milestone for a reached or expired gift.
        binding.pbGift1.setVisibility(binding.pbGift1.getProgress() == binding.pbGift1.getMax() ? View.INVISIBLE : View.VISIBLE);
        binding.tvGiftStatus1.setText(mGiftInfoList.get(0).spaceTime);
        // The status label is enabled only for receivable or expired gifts; the enabled state then
        // selects white 12-size text, otherwise grey 10-size text.
        binding.tvGiftStatus1.setEnabled(mGiftInfoList.get(0).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(0).spaceTime.equals(getString(R.string.expired)));
        binding.tvGiftStatus1.setTextColor(binding.tvGiftStatus1.isEnabled() ? Color.parseColor("#FFFFFF") : Color.parseColor("#A7A6AE"));
        binding.tvGiftStatus1.setTextSize(binding.tvGiftStatus1.isEnabled() ? 12 : 10);
        if (mGiftInfoList.get(0).spaceTime.equals(getString(R.string.expired))) {
            setImageGrey(binding.ivGift1);
        }

        // The listeners read mGiftInfoList when clicked, not when bound, so they act on whatever
        // gift occupies this slot after the latest reorder. The status label opens the gift screen
        // only in the receivable or expired state, with gift_receive true only when the gift can
        // still be claimed.
        binding.tvGiftStatus1.setOnClickListener(v -> {
            if (mGiftInfoList.get(0).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(0).spaceTime.equals(getString(R.string.expired))) {
                Bundle bundle = new Bundle();
                bundle.putInt("gift_pool", mGiftInfoList.get(0).type);
                bundle.putBoolean("gift_receive", mGiftInfoList.get(0).spaceTime.equals(getString(R.string.can_receiving)));
                startActivity(GiftActivity.class, bundle);
            }
        });
        // The whole slot always opens the gift screen; gift_enable tells that screen whether the
        // gift is receivable or expired, the same condition that enables the status label.
        binding.layoutGift1.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("gift_pool", mGiftInfoList.get(0).type);
            bundle.putBoolean("gift_receive", mGiftInfoList.get(0).spaceTime.equals(getString(R.string.can_receiving)));
            if (mGiftInfoList.get(0).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(0).spaceTime.equals(getString(R.string.expired))) {
                bundle.putBoolean("gift_enable", true);
            } else {
                bundle.putBoolean("gift_enable", false);
            }
            startActivity(GiftActivity.class, bundle);
        });

        //        第二个礼包
        binding.ivGift2.setImageResource(mGiftInfoList.get(1).resId);
        binding.tvGiftDesc2.setText(mGiftInfoList.get(1).describe);
        binding.pbGift2.setMax(mGiftInfoList.get(1).maxProgress);
        binding.pbGift2.setProgress(mGiftInfoList.get(1).currentProgress);
        binding.pbGift2.setVisibility(binding.pbGift2.getProgress() == binding.pbGift2.getMax() ? View.INVISIBLE : View.VISIBLE);
        binding.tvGiftStatus2.setText(mGiftInfoList.get(1).spaceTime);
        binding.tvGiftStatus2.setEnabled(mGiftInfoList.get(1).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(1).spaceTime.equals(getString(R.string.expired)));
        binding.tvGiftStatus2.setTextColor(binding.tvGiftStatus2.isEnabled() ? Color.parseColor("#FFFFFF") : Color.parseColor("#A7A6AE"));
        binding.tvGiftStatus2.setTextSize(binding.tvGiftStatus2.isEnabled() ? 12 : 10);
        if (mGiftInfoList.get(1).spaceTime.equals(getString(R.string.expired))) {
            setImageGrey(binding.ivGift2);
        }

        // Same click rules as the first slot's status label, for index 1.
        binding.tvGiftStatus2.setOnClickListener(v -> {
            if (mGiftInfoList.get(1).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(1).spaceTime.equals(getString(R.string.expired))) {
                Bundle bundle = new Bundle();
                bundle.putInt("gift_pool", mGiftInfoList.get(1).type);
                bundle.putBoolean("gift_receive", mGiftInfoList.get(1).spaceTime.equals(getString(R.string.can_receiving)));
                startActivity(GiftActivity.class, bundle);
            }
        });
        // Always opens the gift screen for index 1, passing gift_enable as in the first slot.
        binding.layoutGift2.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("gift_pool", mGiftInfoList.get(1).type);
            bundle.putBoolean("gift_receive", mGiftInfoList.get(1).spaceTime.equals(getString(R.string.can_receiving)));
            if (mGiftInfoList.get(1).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(1).spaceTime.equals(getString(R.string.expired))) {
                bundle.putBoolean("gift_enable", true);
            } else {
                bundle.putBoolean("gift_enable", false);
            }
            startActivity(GiftActivity.class, bundle);
        });

        //        第三个礼包
        binding.ivGift3.setImageResource(mGiftInfoList.get(2).resId);
        binding.tvGiftDesc3.setText(mGiftInfoList.get(2).describe);
        binding.pbGift3.setMax(mGiftInfoList.get(2).maxProgress);
        binding.pbGift3.setProgress(mGiftInfoList.get(2).currentProgress);
        binding.pbGift3.setVisibility(binding.pbGift3.getProgress() == binding.pbGift3.getMax() ? View.INVISIBLE : View.VISIBLE);
        binding.tvGiftStatus3.setText(mGiftInfoList.get(2).spaceTime);
        binding.tvGiftStatus3.setEnabled(mGiftInfoList.get(2).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(2).spaceTime.equals(getString(R.string.expired)));
        binding.tvGiftStatus3.setTextColor(binding.tvGiftStatus3.isEnabled() ? Color.parseColor("#FFFFFF") : Color.parseColor("#A7A6AE"));
        binding.tvGiftStatus3.setTextSize(binding.tvGiftStatus3.isEnabled() ? 12 : 10);
        if (mGiftInfoList.get(2).spaceTime.equals(getString(R.string.expired))) {
            setImageGrey(binding.ivGift3);
        }
        // Same click rules as the first slot's status label, for index 2.
        binding.tvGiftStatus3.setOnClickListener(v -> {
            if (mGiftInfoList.get(2).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(2).spaceTime.equals(getString(R.string.expired))) {
                Bundle bundle = new Bundle();
                bundle.putInt("gift_pool", mGiftInfoList.get(2).type);
                bundle.putBoolean("gift_receive", mGiftInfoList.get(2).spaceTime.equals(getString(R.string.can_receiving)));
                startActivity(GiftActivity.class, bundle);
            }
        });
        // Always opens the gift screen for index 2, passing gift_enable as in the first slot.
        binding.layoutGift3.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("gift_pool", mGiftInfoList.get(2).type);
            bundle.putBoolean("gift_receive", mGiftInfoList.get(2).spaceTime.equals(getString(R.string.can_receiving)));
            if (mGiftInfoList.get(2).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(2).spaceTime.equals(getString(R.string.expired))) {
                bundle.putBoolean("gift_enable", true);
            } else {
                bundle.putBoolean("gift_enable", false);
            }
            startActivity(GiftActivity.class, bundle);
        });

        //        第四个礼包
        binding.ivGift4.setImageResource(mGiftInfoList.get(3).resId);
        binding.tvGiftDesc4.setText(mGiftInfoList.get(3).describe);
        binding.pbGift4.setMax(mGiftInfoList.get(3).maxProgress);
        binding.pbGift4.setProgress(mGiftInfoList.get(3).currentProgress);
        binding.pbGift4.setVisibility(binding.pbGift4.getProgress() == binding.pbGift4.getMax() ? View.INVISIBLE : View.VISIBLE);
        binding.tvGiftStatus4.setText(mGiftInfoList.get(3).spaceTime);
        binding.tvGiftStatus4.setEnabled(mGiftInfoList.get(3).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(3).spaceTime.equals(getString(R.string.expired)));
        binding.tvGiftStatus4.setTextColor(binding.tvGiftStatus4.isEnabled() ? Color.parseColor("#FFFFFF") : Color.parseColor("#A7A6AE"));
        binding.tvGiftStatus4.setTextSize(binding.tvGiftStatus4.isEnabled() ? 12 : 10);
        if (mGiftInfoList.get(3).spaceTime.equals(getString(R.string.expired))) {
            setImageGrey(binding.ivGift4);
        }
        // Same click rules as the first slot's status label, for index 3.
        binding.tvGiftStatus4.setOnClickListener(v -> {
            if (mGiftInfoList.get(3).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(3).spaceTime.equals(getString(R.string.expired))) {
                Bundle bundle = new Bundle();
                bundle.putInt("gift_pool", mGiftInfoList.get(3).type);
                bundle.putBoolean("gift_receive", mGiftInfoList.get(3).spaceTime.equals(getString(R.string.can_receiving)));
                startActivity(GiftActivity.class, bundle);
            }
        });
        // Always opens the gift screen for index 3, passing gift_enable as in the first slot.
        binding.layoutGift4.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("gift_pool", mGiftInfoList.get(3).type);
            bundle.putBoolean("gift_receive", mGiftInfoList.get(3).spaceTime.equals(getString(R.string.can_receiving)));
            if (mGiftInfoList.get(3).spaceTime.equals(getString(R.string.can_receiving)) || mGiftInfoList.get(3).spaceTime.equals(getString(R.string.expired))) {
                bundle.putBoolean("gift_enable", true);
            } else {
                bundle.putBoolean("gift_enable", false);
            }
            startActivity(GiftActivity.class, bundle);
        });
    }

    /**
     * 更新页面
     */
    private void updateTaskCenterInfo() {
        // Redraws the whole page from mTaskCenterInfo; it runs after every TAG_TASK_CENTER_INFO
        // answer, including the refreshes that follow each claim.
        KLog.d(TAG, "updateTaskCenterInfo mTaskCenterInfo=" + mTaskCenterInfo);
        // A failed or empty answer can still store null in mTaskCenterInfo, so this guard keeps
        // the redraw from dereferencing it.
        if (null == mTaskCenterInfo || null == viewModel) {
            return;
        }
        // Empty or null tips clear the label; otherwise the tip is wrapped in parentheses.
        if (TextUtils.isEmpty(mTaskCenterInfo.getTodayTaskTips())) {
            binding.includeTodayTask.tvTaskTips.setText("");
        } else {
            binding.includeTodayTask.tvTaskTips.setText("(" + mTaskCenterInfo.getTodayTaskTips() + ")");
        }

        // 签到按钮,仅状态为0时可点击
        final int signStatus = mTaskCenterInfo.getSignStatus();
        // Only status 0 keeps the sign button clickable; its click sends TAG_SIGN, whose success
        // shows the points popup and reloads this page.
        binding.tvSign.setEnabled(signStatus == 0);
        binding.tvSign.setText(signStatus == 1 ? R.string.signed_in : R.string.sign_in);
        final int texColorId = signStatus == 1 ? R.color.white : R.color.mainTextColor;
        binding.tvSign.setTextColor(ContextCompat.getColor(this, texColorId));
        final int points = mTaskCenterInfo.getTotalPoint();


        SpanUtils spanUtils = new SpanUtils();
        // Fills spanUtils with the total point count, styled with the given text-size and color
        // resources, before create() turns it into the label text.
        PriceSpanUtils.getPointsSpan(this, spanUtils, points, R.dimen.textSizeNormal, R.dimen.textSizeMedium, R.color.mainTextColor, R.color.mainTextColor, false, false, true);
        binding.tvTotalPoints.setText(spanUtils.create());

        final List<String> imgList = mTaskCenterInfo.getBackgroundImgList();
        // Picks one background URL at random, only on the first response that has a non-empty
        // list; Glide shows the local sign_bg image while loading and if loading fails.
        if (bgIndex == -1 && imgList != null && !imgList.isEmpty()) {
            final int index = new Random().nextInt(imgList.size());
            bgIndex = index;
            Glide.with(TaskCenterActivity.this).load(imgList.get(index)).apply(new RequestOptions().centerCrop()).placeholder(R.mipmap.sign_bg).error(R.mipmap.sign_bg).into(binding.ivSignBg);
        }

        //        今天
        final int pointToday = mTaskCenterInfo.getTodayPoint();
        // The sign is added explicitly because only the absolute value is printed: 5 shows "+5",
        // -5 shows "-5", and 0 shows "+0".
        binding.tvTodayPoint.setText((pointToday >= 0 ? "+" : "-") + Math.abs(pointToday));
        //        签到天数
        final int signDays = mTaskCenterInfo.getSignDays();
        binding.tvSignDays.setText(getString(R.string.total_sign_days, signDays));

        //        更新礼包信息
        updateGiftInfo();
        updateGiftLayout();

        //      注册
        final int registerStatus = mTaskCenterInfo.getRegisterStatus();
        // One-off tasks use three statuses: 0 not done, 1 done and claimable, 2 claimed. Status 2
        // disables the button and hides its row, and the background level is set to the status
        // itself so its appearance tracks all three states.
        binding.tvRegister.setEnabled(registerStatus != 2);
        // Status 0 shows the action text, 1 shows the claim text and 2 the can-not-receive text;
        // the click handler in initData branches on the same three values.
        binding.tvRegister.setText(registerStatus == 0 ? getString(R.string.register) : registerStatus == 1 ? getString(R.string.can_receiving) : getString(R.string.can_not_receive));
        binding.tvRegister.setTextColor(registerStatus == 2 ? Color.parseColor("#878CA1") : registerStatus == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#2E3851"));
        binding.tvRegister.getBackground().setLevel(registerStatus);
        binding.layoutRegister.setVisibility(registerStatus == 2 ? View.GONE : View.VISIBLE);
        binding.tvRegisterScore.setText(getString(R.string.add_points, mTaskCenterInfo.getRegisterScore()));
        // The invitation row has no status; only its reward amount is shown, and its click always
        // opens the invite screen.
        binding.tvInviteScore.setText(getString(R.string.add_times, mTaskCenterInfo.getInvitationScore()));

//         实名认证
        final int realNameStatus = mTaskCenterInfo.getRealNameStatus();
        // Same three-state pattern as registration; status 0 leads to the real-name flow in the
        // click handler.
        binding.tvRealName.setEnabled(realNameStatus != 2);
        binding.tvRealName.setText(realNameStatus == 0 ? getString(R.string.not_commit) : realNameStatus == 1 ? getString(R.string.can_receiving) : getString(R.string.can_not_receive));
        binding.tvRealName.setTextColor(realNameStatus == 2 ? Color.parseColor("#878CA1") : realNameStatus == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#2E3851"));
        binding.tvRealName.getBackground().setLevel(realNameStatus);
        binding.layoutRealName.setVisibility(realNameStatus == 2 ? View.GONE : View.VISIBLE);
        binding.tvRealNameScore.setText(getString(R.string.add_points, mTaskCenterInfo.getRealNameScore()));

        // 完善个人信息
        final int improvePersonalStatus = mTaskCenterInfo.getImprovePersonalStatus();
        // Same three-state pattern as registration, for the personal-info task.
        binding.tvPersonalInfo.setEnabled((improvePersonalStatus != 2));
        binding.tvPersonalInfo.setText(improvePersonalStatus == 0 ? getString(R.string.not_improved) : improvePersonalStatus == 1 ? getString(R.string.can_receiving) : getString(R.string.can_not_receive));
        binding.tvPersonalInfo.setTextColor(improvePersonalStatus == 2 ? Color.parseColor("#878CA1") : improvePersonalStatus == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#2E3851"));
        binding.tvPersonalInfo.getBackground().setLevel(improvePersonalStatus);
        binding.layoutPersonalInfo.setVisibility(improvePersonalStatus == 2 ? View.GONE : View.VISIBLE);
        binding.tvPersonalInfoScore.setText(getString(R.string.add_points, mTaskCenterInfo.getPersonScore()));

        // 绑定车辆
        final int boundVehicleStatus = mTaskCenterInfo.getBoundVehicleStatus();
        // Same three-state pattern as registration, for vehicle binding.
        binding.tvBindCar.setEnabled((boundVehicleStatus != 2));
        binding.tvBindCar.setText(boundVehicleStatus == 0 ? getString(R.string.not_bound) : boundVehicleStatus == 1 ? getString(R.string.can_receiving) : getString(R.string.can_not_receive));
        binding.tvBindCar.setTextColor(boundVehicleStatus == 2 ? Color.parseColor("#878CA1") : boundVehicleStatus == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#2E3851"));
        binding.tvBindCar.getBackground().setLevel(boundVehicleStatus);
        binding.layoutBindCar.setVisibility(boundVehicleStatus == 2 ? View.GONE : View.VISIBLE);
        binding.tvBindCarScore.setText(getString(R.string.add_points, mTaskCenterInfo.getBoundScore()));

        // 发布动态
        final int publishContentStatus = mTaskCenterInfo.getPublishContentStatus();
        // Repeatable tasks use two states: 1 means finished, so the button is disabled with grey
        // text; any other value shows the action. Background level 2 is reused for finished,
        // matching the claimed look of one-off tasks.
        binding.tvPublish.setEnabled((publishContentStatus != 1));
        binding.tvPublish.setText(publishContentStatus == 0 ? getString(R.string.text_top_dynamic) : getString(R.string.finished));
        binding.tvPublish.setTextColor(publishContentStatus == 1 ? Color.parseColor("#878CA1") : Color.parseColor("#2E3851"));
        binding.tvPublish.getBackground().setLevel(publishContentStatus == 0 ? 0 : 2);
        binding.tvPublishScore.setText(getString(R.string.add_times, mTaskCenterInfo.getPublishContentScore()));

        // 评论
        final int publishCommentStatus = mTaskCenterInfo.getPublishCommentStatus();
        // Same two-state pattern as publishing; the row is hidden when the server reports no
        // reward for comments.
        binding.tvComment.setEnabled((publishCommentStatus != 1));
        binding.tvComment.setText(publishCommentStatus == 0 ? getString(R.string.go_comment) : getString(R.string.finished));
        binding.tvComment.setTextColor(publishCommentStatus == 1 ? Color.parseColor("#878CA1") : Color.parseColor("#2E3851"));
        binding.tvComment.getBackground().setLevel(publishCommentStatus == 0 ? 0 : 2);
        if (mTaskCenterInfo.getCommentScore() > 0) {
            binding.tvCommentScore.setText(getString(R.string.add_times, mTaskCenterInfo.getCommentScore()));
        } else {
            binding.layoutComment.setVisibility(View.GONE);
        }

        // 点赞
        final int likeCountStatus = mTaskCenterInfo.getLikeCountStatus();
        // Same two-state pattern as publishing, for likes.
        binding.tvLike.setEnabled((likeCountStatus != 1));
        binding.tvLike.setText(likeCountStatus == 0 ? getString(R.string.go_like) : getString(R.string.finished));
        binding.tvLike.setTextColor(likeCountStatus == 1 ? Color.parseColor("#878CA1") : Color.parseColor("#2E3851"));
        binding.tvLike.getBackground().setLevel(likeCountStatus == 0 ? 0 : 2);
        if (mTaskCenterInfo.getLikeScore() > 0) {
            binding.tvLikeScore.setText(getString(R.string.add_times, mTaskCenterInfo.getLikeScore()));
        } else {
            binding.layoutLike.setVisibility(View.GONE);
        }

        // 首页顶帖,状态为1时可领取,次数大于1时显示次数
        final int topCount = mTaskCenterInfo.getTopCount();
        final int topStatus = mTaskCenterInfo.getTopStatus();
        // Status 1 means a reward is waiting: a single one shows the plain claim text and more
        // show the count, for example 3 fills the formatted string with 3. Any other status shows
        // the publish-content text, which the click handler compares against to choose its action.
        binding.tvTop.setText(topStatus == 1 ?
                (topCount == 1 ?
                        getString(R.string.can_receiving) : getString(R.string.can_receiving_, topCount)
                )
                : getString(R.string.text_top_dynamic));
        // The color is reset to the default first because the same view is reused across
        // refreshes; status 1 then switches it to white.
        binding.tvTop.setTextColor(Color.parseColor("#2E3851"));
        binding.tvTop.getBackground().setLevel(topStatus != 1 ? 0 : 1);
        if (topStatus == 1) {
            binding.tvTop.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (mTaskCenterInfo.getTopScore() > 0) {
            binding.tvTopScore.setText(getString(R.string.add_times, mTaskCenterInfo.getTopScore()));
        } else {
            binding.layoutTop.setVisibility(View.GONE);
        }

        // 分享文章
        final int shareCountStatus = mTaskCenterInfo.getShareCountStatus();
        // Same two-state pattern as publishing, for sharing.
        binding.tvShare.setEnabled((shareCountStatus != 1));
        binding.tvShare.setText(shareCountStatus == 0 ? getString(R.string.go_share) : getString(R.string.finished));
        binding.tvShare.setTextColor(shareCountStatus == 1 ? Color.parseColor("#878CA1") : Color.parseColor("#2E3851"));
        binding.tvShare.getBackground().setLevel(shareCountStatus == 0 ? 0 : 2);
        if (mTaskCenterInfo.getShareScore() > 0) {
            binding.tvShareScore.setText(getString(R.string.add_times, mTaskCenterInfo.getShareScore()));
        } else {
            binding.layoutShare.setVisibility(View.GONE);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_taskcenter;
    }

    @Override
    public int initVariableId() {
        // Returned to the base activity as the binding variable id it uses to attach the view
        // model to the layout.
        return 2;
    }


    @Override
    public void initData() {
        // Must run before any request so answers reach onResponseSuccess; initGiftInfo must also
        // run before the first task-center answer, which is why both happen here.
        viewModel.bindListener(this);

        initGiftInfo();
        // 标题栏点击类型为1或2时返回
        binding.titleBar.setListener((view, action, content) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
        //补签
        binding.titleBar.getRightCustomView().findViewById(R.id.right_text).setOnClickListener(view -> {
            startActivity(ResignActivity.class);
            overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
        });
        //金币页面
        binding.layoutMyPoints.setOnClickListener(view -> {
            startActivity(MyPointsActivity.class);
        });

//        签到
        binding.tvSign.setOnClickListener(v -> {
            // Does not check signStatus again, because updateTaskCenterInfo disables the button
            // whenever the status is not 0.
            viewModel.requestPointSign(TAG_SIGN);
        });


//        注册
        binding.tvRegister.setOnClickListener(v -> {
            // The status is read at click time, so clicks before the first task-center answer are
            // ignored.
            if (mTaskCenterInfo == null) {
                return;
            }
            final int status = mTaskCenterInfo.getRegisterStatus();
            // Status 0 sends the user to register, 1 claims the points with TYPE_REGISTER, and 2
            // does nothing; a successful claim comes back as TAG_GET_POINT.
            switch (status) {
                case 0:
                    startActivity(RegisterActivity.class);
                    break;

                case 1:
                    viewModel.requestReceiveTask(TAG_GET_POINT, TYPE_REGISTER);
                    break;

                case 2:
                    break;
            }
        });

        //                实名认证
        binding.tvRealName.setOnClickListener(v -> {
            if (mTaskCenterInfo == null) {
                return;
            }
            final int status = mTaskCenterInfo.getRealNameStatus();
            switch (status) {
                case 0:
                    // Needs the user info from onResume; until it arrives, clicking a status-0
                    // real-name task does nothing.
                    if (mUserInfoEntity == null) {
                        break;
                    }
                    // A registration status of 2 shows an informational popup instead of the
                    // real-name screen.
                    if (mUserInfoEntity.getRegStatus() == 2) {
                        new NormalPopup(this, null, BaseApplication.getInstance().getString(R.string.text_real_name_check_popup), true, 0, 0).showPopupWindow();
                    } else {
                        startActivity(RealNameActivity.class);
                    }
                    break;

                case 1:
                    // Claims the real-name reward; the TAG_GET_POINT answer shows the popup and
                    // reloads the page.
                    viewModel.requestReceiveTask(TAG_GET_POINT, TYPE_REAL_NAME);
                    break;

                case 2:
                    break;
            }
        });

//          邀请
        binding.tvInvite.setOnClickListener(v -> startActivity(InviteActivity.class));

//          完善个人信息
        binding.tvPersonalInfo.setOnClickListener(v -> {
            if (mTaskCenterInfo == null) {
                return;
            }
            // Status 0 opens the profile editor, 1 claims with TYPE_PERSONER_INFO, and 2 does
            // nothing.
            final int status = mTaskCenterInfo.getImprovePersonalStatus();
            switch (status) {
                case 0:
                    startActivity(MyInfoActivity.class);
                    break;

                case 1:
                    viewModel.requestReceiveTask(TAG_GET_POINT, TYPE_PERSONER_INFO);
                    break;

                case 2:
                    break;
            }
        });

//        绑定车辆
        binding.tvBindCar.setOnClickListener(v -> {
            if (mTaskCenterInfo == null) {
                return;
            }
            // Status 0 opens the vehicle list, 1 claims with TYPE_BINDCAR, and 2 does nothing.
            final int status = mTaskCenterInfo.getBoundVehicleStatus();
            switch (status) {
                case 0:
                    startActivity(CarListActivity.class);
                    break;

                case 1:
                    viewModel.requestReceiveTask(TAG_GET_POINT, TYPE_BINDCAR);
                    break;
                case 2:
                    break;
            }
        });

//        发布动态
        binding.tvPublish.setOnClickListener(v -> startActivity(ReleaseDynamicActivity.class));

//        评论
        binding.tvComment.setOnClickListener(v -> {
            // Comment, like and share all open the main screen with p = 0 and leave completion to
            // be reported by the server on the next refresh.
            Bundle bundle = new Bundle();
            bundle.putInt("p", 0);
            startActivity(MainActivity.class, bundle);
        });
        // 点赞
        binding.tvLike.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("p", 0);
            startActivity(MainActivity.class, bundle);
        });
//        首页顶帖
        binding.tvTop.setOnClickListener(v -> {
            if (mTaskCenterInfo == null) {
                return;
            }
            // Decides by the label text set in updateTaskCenterInfo: the publish-content text
            // means no reward is pending, so it opens the publish screen, and any claim text sends
            // a TYPE_TOP_DYNAMIC claim.
            if (binding.tvTop.getText().equals(getString(R.string.text_top_dynamic))) {
                startActivity(ReleaseDynamicActivity.class);
            } else {
                viewModel.requestReceiveTask(TAG_GET_POINT, TYPE_TOP_DYNAMIC);
            }
        });

//        分享文章
        binding.tvShare.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("p", 0);
            startActivity(MainActivity.class, bundle);
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResponseSuccess(int tag, Object message) {
        // Every reward answer shows its popup and then requests fresh task-center data, so
        // statuses and totals are redrawn from the server instead of being edited locally.
        switch (tag) {
            case TAG_GET_POINT:
                if (message != null) {
                    // Point and gift claims deliver the amount as a Double, which is truncated to
                    // int for the popup; a null answer skips both the popup and the refresh.
                    final Double aDouble = (Double) message;
                    showGetPointPopup(aDouble.intValue());
                    if (null != viewModel) {
                        viewModel.requestTaskCenterInfo(TAG_TASK_CENTER_INFO);
                    }
                }
                break;

            case TAG_GET_GIFT:
                if (message != null) {
                    final Double aDouble = (Double) message;
                    showGetGiftPopup(aDouble.intValue());
                    if (null != viewModel) {
                        viewModel.requestTaskCenterInfo(TAG_TASK_CENTER_INFO);
                    }
                }
                break;

            case TAG_SIGN:
                if (message != null) {
                    // The sign answer is a PointSignResponse, whose point value is shown directly.
                    showGetPointPopup(((PointSignResponse) message).getPoint());
                    if (null != viewModel) {
                        viewModel.requestTaskCenterInfo(TAG_TASK_CENTER_INFO);
                    }
                }
                break;

            case TAG_TASK_CENTER_INFO:
                // Stored even when null; updateTaskCenterInfo returns early in that case, leaving
                // the previous drawing on screen.
                mTaskCenterInfo = (TaskCenterResponse) message;
                updateTaskCenterInfo();
                break;
            case TAG_GET_USER_INFO:
                if (message != null) {
                    // A null answer keeps any previously loaded user info.
                    mUserInfoEntity = (UserInfoEntity) message;
                }
                break;
            default:
        }
    }

    @Override
    public void onResponseFailure(int tag, Object message) {
        KLog.e("111 message :", "message: " + message);
        // Only a failed task-center request changes the screen, setting the local sign_bg image as
        // the header background; other failures are only logged.
        if (tag == TAG_TASK_CENTER_INFO) {
            binding.ivSignBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.sign_bg));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so tasks completed in screens opened from here show
        // their new status without a manual refresh; nothing is requested when no one is logged
        // in.
        if (UserSession.iamLoggedIn()) {
            viewModel.requestTaskCenterInfo(TAG_TASK_CENTER_INFO);
            viewModel.requestUserInfo(TAG_GET_USER_INFO);
        }
    }
}
