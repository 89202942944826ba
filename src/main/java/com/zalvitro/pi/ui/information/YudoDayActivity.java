/*
 * Shows one event's detail page, identified by the "id" intent extra, and lets the user sign up,
 * share the event and claim prizes. Every step that changes state ends in the same GET_DETAIL
 * request: the first load, a successful sign-up, an address submission, a login event,
 * pull-to-refresh and countdown callbacks. The success handler for that request rebuilds the page
 * from the returned VoteEventResponse. Results of all requests arrive through onResponseSuccess
 * and onResponseFailure and are told apart by the integer request codes declared in the class.
 * EventBus subscribers route login, share-result and chosen-address events into the same request
 * flow. Fields such as canSignedUp, isSignedUp, orderId and the share title, text and image are
 * written while the detail is rendered and read later by the share popup and the address handler.
 */
package com.zalvitro.pi.ui.information;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.address.AddressListResponse;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.rank.ShareResponse;
import com.zalvitro.pi.model.vote.GiftResponse;
import com.zalvitro.pi.model.vote.VoteEventResponse;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.giftbox.GiftProgressActivity;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.DateUtils;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.CountDownHelper;
import com.zalvitro.pi.views.ClickableSignUpView;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.RubberPopup;
import com.zalvitro.pi.views.popup.SharePopup;
import com.zalvitro.pi.views.popup.SignPopup;
import com.zalvitro.pi.views.popup.VoteGiftPopup;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.text.ParseException;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import unnamed.ResponseCallback;
import unnamed.ActivityYudoDayBinding;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/*
活动详情
 */
public class YudoDayActivity extends BaseNetActivity<ActivityYudoDayBinding, YudoDayViewModel> implements ResponseCallback, AppBarLayout.OnOffsetChangedListener {
    /**
     * Request codes are passed to the view model and echoed back to the callbacks. Each callback
     * branch compares against these values, so they must stay distinct.
     */
    final int GET_DETAIL = 1;
    final int SUBMIT_OR_NOT = 2;
    private final int SHARE_RESULT = 3;
    private final int POST_ADDRESS = 4;
    private final int GET_GIFT = 5;
    /**
     * Built anew on every tap of the more button, so it always carries the current sign-up flags
     * and share text.
     */
    SharePopup sharePopup;
    /**
     * Countdown for the current event phase. setCountTime and onDestroy destroy it before
     * replacing it or leaving, so at most one runs.
     */
    CountDownHelper mCountDownHelper;
    /**
     * Event id taken from the intent. It is sent with each detail, sign-up, share and lucky-draw
     * request and appended to the share link. For the draw it is parsed with Integer.valueOf,
     * which throws NumberFormatException for a non-numeric id.
     */
    String id;

    /**
     * Fraction of the app bar's scroll range at which the collapsed toolbar look is applied; 0.6
     * means 60 percent collapsed.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.6f;
    /**
     * Records which toolbar look is applied, so onOffsetChanged swaps drawables only when the
     * threshold is crossed, not on every scroll step.
     */
    private boolean mIsTheTitleVisible = false;
    private boolean canSignedUp;//是否可以报名
    boolean isSignedUp;//是否已报名
    /**
     * Prize order id, set from a detail response only when that response carries a non-empty one.
     * onChooseAddress needs it to post the chosen address and does nothing while it is null.
     */
    private String orderId;
    /**
     * Sign-up condition code from the detail. Codes 0, 2 and 3 get fixed condition labels. Code 1
     * is the paid case: its label shows the point cost, and the sign-up button asks for
     * confirmation first.
     */
    int eventGate;
    /**
     * Assigned only while sign-up is open (signUpStatus 0 or 1), from eventPayPoint.
     */
    int coinNeed;//需要扣的π币
    /**
     * Base of the share link; the event id is appended when the share popup is built.
     */
    private String yudoDayUrl = RetrofitClient.getYudoUrl() + "res/sharePage/activity.html#/?shareId=";
    private String yudoDayTitle;
    private String yudoDayDetail;
    /**
     * Image passed to the share popup. Each detail response replaces it with the cover URL, so
     * "default" is used only if the user shares before the detail arrives.
     */
    private String yudoDayImage = "default";


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_yudo_day;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The page draws its own toolbar over the app bar, so the base title bar is hidden.
        this.mBaseBinding.titleBar.setVisibility(View.GONE);
        RichText.initCacheDir(this);
        id = getIntent().getStringExtra("id");
        // The callback must be bound before the first request so that its result reaches
        // onResponseSuccess.
        viewModel.bindListener(this);
        if (viewModel != null)
            viewModel.getYudoDayDetailData(GET_DETAIL, id);

        // The collapsed-toolbar title stays hidden until onOffsetChanged crosses the threshold.
        binding.airText.setVisibility(View.GONE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.backImage.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.moreImage.setOnClickListener(v -> {
            // The popup is recreated each time because canSignedUp, isSignedUp and the share
            // fields can change with every detail reload.
            sharePopup = null;
            sharePopup = new SharePopup(this, SharePopup.PopupType.ACTIVITY, canSignedUp, isSignedUp, yudoDayUrl + id, yudoDayTitle, yudoDayDetail, yudoDayImage, this.sharePopupClickListener);
            sharePopup.showPopupWindow();
        });
        // Registers the scroll listener for the toolbar swap; onDestroy removes it.
        binding.appBar.addOnOffsetChangedListener(this);

    }

    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        if (requestCode == SUBMIT_OR_NOT && viewModel != null)//报名
            viewModel.getYudoDayDetailData(GET_DETAIL, id);

        if (requestCode == GET_GIFT && response != null) {//点击祈愿状态
            // The GET_GIFT response is cast to GiftResponse and shown as the result of the lucky
            // draw requested below for prizeSender 2.
            BasePopupWindow popupWindow = new RubberPopup(YudoDayActivity.this, (GiftResponse) response);
            popupWindow.showPopupWindow();
            popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

        if (response != null && viewModel != null) {
            if (requestCode == POST_ADDRESS) {//上传地址
                // Changes the label at once. The reloaded detail then sets the final label and
                // click target from isFillAddress.
                binding.hourText.setText("查看进度");
                viewModel.getYudoDayDetailData(GET_DETAIL, id);
            }
            if (requestCode == GET_DETAIL) {//详情
                // Switches from the loading or empty state to the content before the views are
                // filled.
                showPageContent();
                VoteEventResponse voteEventResponse = (VoteEventResponse) response;
                ImageUtils.loadCarCover(BaseApplication.getInstance(), voteEventResponse.coverUrl, binding.imageHeader);
                yudoDayImage = voteEventResponse.coverUrl;
                binding.zodiacText.setText(voteEventResponse.eventName);
                yudoDayTitle = voteEventResponse.eventName;
                if (!TextUtils.isEmpty(yudoDayTitle)) {
                    binding.airText.setText(yudoDayTitle);
                }
                // Kept in a field because the sign-up click listener reads it later, after this
                // response is gone.
                this.eventGate = voteEventResponse.eventGate;
                if (voteEventResponse.prizeInfo != null) {
                    // orderId is only overwritten by a non-empty value, so a later response
                    // without one keeps the earlier order id.
                    if (!TextUtils.isEmpty(voteEventResponse.prizeInfo.orderId))
                        this.orderId = voteEventResponse.prizeInfo.orderId;
                }
                //报名条件
                if (this.eventGate == 0) {
                    binding.weekText.setText("报名条件: 示例APP用户");
                } else if (this.eventGate == 1) {
                    // The cost part is appended as its own span with a different color from the
                    // prefix. Example: eventPayPoint 50 gives "50π币".
                    String eventPayPoint = voteEventResponse.eventPayPoint + "π币";
                    SpanUtil.create("报名条件: 示例APP用户,参与需支付" + eventPayPoint)
                            .append("报名条件: 示例APP用户,参与需支付")
                            .setTextColorRes(R.color.green1)
                            .append(eventPayPoint)
                            .setTextColorRes(R.color.black)
                            .into(binding.weekText);
                } else if (this.eventGate == 2) {
                    binding.weekText.setText("报名条件: 线上订车用户");
                } else if (this.eventGate == 3) {
                    binding.weekText.setText("报名条件: 示例车主");
                }

                // Start and end times are formatted by DateTextUtils and joined with " 至 ".
                binding.timeText.setText(DateTextUtils.getyyyyMMddHHmmTime(voteEventResponse.eventStartTime) + " 至 " + DateTextUtils.getyyyyMMddHHmmTime(voteEventResponse.eventEndTime));
                binding.tipText.setText(voteEventResponse.eventAddress);
                //activity发起人头像,名称
                Glide.with(BaseApplication.getInstance()).load(voteEventResponse.sponsorAvatar)
                        .placeholder(R.drawable.ic_activity_holder)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50))))
                        .into(binding.editImage);
                // The sponsor avatar above is loaded with the application context, center-cropped
                // and rounded by 50 dp, with a placeholder shown until it loads.
                binding.windText.setText(voteEventResponse.sponsor);
                //报名成功用户
                showSignUpView(voteEventResponse.signUpUserList);

                binding.festivalText.setText(voteEventResponse.eventIntro);
                // The plain intro is also kept as the share text.
                yudoDayDetail = voteEventResponse.eventIntro;
                //活动详情
                showContent(binding.titleText, voteEventResponse.eventDetail);
                //注意事项
                showContent(binding.humidityText, voteEventResponse.eventTips);
                binding.humidityText.setText(voteEventResponse.eventTips);
                //时间状态
                setCountTime(voteEventResponse);
                //活动得奖用户列表
                if (voteEventResponse.prizeSender == 1
                        && voteEventResponse.status == 2
                        && !ObjectUtils.isEmpty(voteEventResponse.winnerList)) {
                    // The winner area appears only when prizeSender is 1, status is 2 (ended) and
                    // winnerList is non-empty.
                    binding.linearContainer.setVisibility(View.VISIBLE);
                }
                if (voteEventResponse.winnerList != null) {//得奖列表
                    // The action button needs a logged-in user with prizeInfo whose isWinner is
                    // neither 0 nor 2. Example: isWinner 1 with isFillAddress 0 shows "填写地址" and
                    // opens the address list with gift_address true. The chosen address then comes
                    // back through onChooseAddress.
                    boolean visible = voteEventResponse.isWinner != 2 && voteEventResponse.isWinner != 0
                            && voteEventResponse.prizeInfo != null && UserSession.iamLoggedIn();
                    binding.hourText.setVisibility(visible ? View.VISIBLE : View.GONE);
                    // Reads back the visibility just set, so the listener is attached only when
                    // the button shows. In that case prizeInfo is non-null by the visible
                    // condition.
                    if (binding.hourText.getVisibility() == View.VISIBLE) {
                        binding.hourText.setText(voteEventResponse.prizeInfo.isFillAddress == 0 ? "填写地址" : "查看进度");
                        binding.hourText.setOnClickListener(v1 -> {
                            if (voteEventResponse.prizeInfo.isFillAddress == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("gift_address", true);
                                startActivity(AddressListActivity.class, bundle);
                            } else if (voteEventResponse.prizeInfo.isFillAddress == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", voteEventResponse.prizeInfo.orderId);
                                startActivity(GiftProgressActivity.class, bundle);
                            }
                        });
                    }
                    // The expand toggle appears only when there are more than three winners: four
                    // shows it, three hides it.
                    binding.shareImage.setVisibility(voteEventResponse.winnerList != null && voteEventResponse.winnerList.size() > 3 ? View.VISIBLE : View.GONE);
                    binding.eventGrid.setGridData(voteEventResponse.winnerList, R.layout.item_recommend);
                    // The toggle icon follows the expanded state that the grid reports.
                    binding.eventGrid.setOnGridExpand(aBoolean -> binding.shareImage.setBackgroundResource(aBoolean ? R.drawable.bar_share : R.drawable.bar_grid));
                    binding.shareImage.setOnClickListener(v -> binding.eventGrid.toggleExpanded());
                    binding.luckText.setText(voteEventResponse.winnerListNotice);
                }

                //奖品区域显示条件
                if ((voteEventResponse.prizeSender == 2 &&
                        (voteEventResponse.isVote == 1 || voteEventResponse.signUpStatus == 3)
                        && voteEventResponse.isWinner != 0)
                        || (voteEventResponse.prizeSender == 3 && voteEventResponse.status == 2 && voteEventResponse.prizeInfo != null && !TextUtils.isEmpty(voteEventResponse.prizeInfo.giftId))) {
                    // The prize area shows in two cases. One is prizeSender 2 when the user voted
                    // or is signed up (signUpStatus 3) and isWinner is non-zero. The other is
                    // prizeSender 3 after the event ended, when prizeInfo has a non-empty giftId.
                    binding.frameTop.setVisibility(View.VISIBLE);
                }
                if (binding.frameTop.getVisibility() == View.VISIBLE && voteEventResponse.prizeInfo != null) {
                    // rootRelative shows the prize when it has a title. The exception is
                    // prizeSender 2 with isWinner 2: there frameBottom shows instead, as it does
                    // when the title is empty.
                    if (!TextUtils.isEmpty(voteEventResponse.prizeInfo.prizeTitle) && (voteEventResponse.prizeSender != 2 || voteEventResponse.isWinner != 2)) {
                        binding.frameBottom.setVisibility(View.GONE);
                        binding.rootRelative.setVisibility(View.VISIBLE);
                    } else {
                        binding.frameBottom.setVisibility(View.VISIBLE);
                        binding.rootRelative.setVisibility(View.GONE);
                    }
                    Glide.with(YudoDayActivity.this)
                            .load(voteEventResponse.prizeInfo.prizeImg)
                            .into(binding.favoriteImage);
                    binding.solarText.setText(voteEventResponse.prizeInfo.prizeTitle);
                    binding.yiText.setText(voteEventResponse.prizeInfo.prizeIntro);
                    // Visible only for prizes with prizeType 0 (marked as physical further down)
                    // and isWinner values other than 0 and 2.
                    binding.dateText.setVisibility(voteEventResponse.prizeInfo.prizeType == 0 && voteEventResponse.isWinner != 0 && voteEventResponse.isWinner != 2 ? View.VISIBLE : View.GONE);
                    // isWinner 0 or 2 gives an empty label. isWinner 1 with isFillAddress 0 gives
                    // "填写地址". Every other case gives "查看进度".
                    binding.dateText.setText(voteEventResponse.isWinner == 0 || voteEventResponse.isWinner == 2 ? "" : voteEventResponse.isWinner == 1 && voteEventResponse.prizeInfo.isFillAddress == 0 ? "填写地址" : "查看进度");
                    // Clicks act only for isWinner 1. They open the address list while no address
                    // is filled (isFillAddress 0), or the progress page for the order once it is
                    // filled (isFillAddress 1).
                    binding.dateText.setOnClickListener(v -> {
                        if (voteEventResponse.isWinner == 1 && voteEventResponse.prizeInfo.isFillAddress == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("gift_address", true);
                            startActivity(AddressListActivity.class, bundle);
                        } else if (voteEventResponse.isWinner == 1 && voteEventResponse.prizeInfo.isFillAddress == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", voteEventResponse.prizeInfo.orderId);
                            startActivity(GiftProgressActivity.class, bundle);
                        }
                    });
                    binding.jiText.setText(voteEventResponse.winnerListNotice);
                }

                // Popups run only for a logged-in user. This switch reads prizeInfo.prizeSender,
                // while the display conditions above read voteEventResponse.prizeSender.
                if (voteEventResponse.prizeInfo != null && UserSession.iamLoggedIn()) {
                    switch (voteEventResponse.prizeInfo.prizeSender) {
                        case 1:
                        case 3:
                            if (voteEventResponse.prizeInfo.prizeType == 1 && voteEventResponse.isWinner == 1 && voteEventResponse.prizeInfo.isRead == 0) {//虚拟
                                // Mode 1 is for an unread virtual prize (prizeType 1) won by the
                                // user.
                                BasePopupWindow popupWindow = new VoteGiftPopup(this, voteEventResponse.prizeInfo, 1);
                                popupWindow.showPopupWindow();
                                popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                    }
                                });
                            } else if (voteEventResponse.prizeInfo.prizeType == 0 && voteEventResponse.isWinner == 1 && voteEventResponse.prizeInfo.isFillAddress == 0) {//实物
                                // Mode 2 is for a won physical prize that still needs a delivery
                                // address.
                                BasePopupWindow popupWindow = new VoteGiftPopup(this, voteEventResponse.prizeInfo, 2);
                                popupWindow.showPopupWindow();
                            } else if (voteEventResponse.isWinner == 0 || voteEventResponse.isWinner == 2) {
                                if (voteEventResponse.prizeInfo.isRead == 0) {//未阅读奖品
                                }
                            }
                            break;
                        case 2:
                            if (voteEventResponse.isWinner == 0 && (voteEventResponse.isVote == 1 || voteEventResponse.signUpStatus == 3)) {//抽奖
                                // For prizeSender 2 with no result yet (isWinner 0), voting or
                                // being signed up triggers the draw. Example: isVote 1 and
                                // isWinner 0 call luckDraw(GET_GIFT, id, 1), and the result comes
                                // back as GET_GIFT.
                                viewModel.luckDraw(GET_GIFT, Integer.valueOf(id), 1);
                            } else if (voteEventResponse.prizeInfo.prizeType == 0 && voteEventResponse.isWinner == 1
                                    && voteEventResponse.prizeInfo.isFillAddress == 0) {//弹窗填写地址
                                BasePopupWindow popupWindow = new VoteGiftPopup(this, voteEventResponse.prizeInfo, 2);
                                popupWindow.showPopupWindow();
                            }
                            break;
                    }
                }
            }
            if (requestCode == SHARE_RESULT) {
                if (UserSession.iamLoggedIn()) {
                    // The response to the share report is cast to ShareResponse. A points popup
                    // appears only when at least one point was awarded.
                    int currPoint = ((ShareResponse) response).getPoint();
                    if (currPoint > 0) {
                        new SignPopup(this, currPoint).showPopupWindow();
                    }
                }
            }
        }
    }

    /**
     * Sets the action button and countdown from status: 0 means not started and counts down to the
     * start; 1 means ongoing, counts down to the end and sets the button from signUpStatus; 2
     * means ended. Each detail reload calls this again. Countdown callbacks trigger reloads, so
     * the previous helper is destroyed first to avoid stacking timers.
     */
    private void setCountTime(VoteEventResponse voteEventResponse) {
        //时间状态
        if (mCountDownHelper != null) {
            mCountDownHelper.destory();
            mCountDownHelper = null;
        }
        if (voteEventResponse.status == 0) {//未开始
            binding.lunarText.setText("敬请期待");
            binding.lunarText.setBackgroundResource(R.drawable.round_gray2_rect3);
            binding.lunarText.setTextColor(getResources().getColor(R.color.text_gray1));
            // Sign-up stays disabled before the event starts.
            binding.lunarText.setEnabled(false);
            binding.tempText.setText("距离开始还有:");
            long fromTime;
            try {
                // Both times use the same pattern. On a ParseException the stack trace is printed,
                // the countdown text is left as it was and no helper is started.
                fromTime = DateUtils.stringToLong(voteEventResponse.eventStartTime, "yyyy-MM-dd HH:mm:ss");
                long toTime = DateUtils.stringToLong(voteEventResponse.currentTime, "yyyy-MM-dd HH:mm:ss");
                // The gap is measured against the server's currentTime, not the device clock, so a
                // wrong phone clock does not shift the countdown. Example: remainingMillis =
                // 90061000 ms gives 1 day, 1 hour, 1 minute, 1 second, shown as "01天01小时01分01秒".
                long remainingMillis = fromTime - toTime;
                int day = (int) (remainingMillis / (24 * 60 * 60 * 1000));
                int hour = (int) (remainingMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                int min = (int) (remainingMillis % (60 * 60 * 1000) / (60 * 1000));
                int sec = (int) (remainingMillis % (60 * 1000) / 1000);
                // Pads each field to two digits: 5 becomes "05" and 12 stays "12". A day count of
                // 100 or more prints in full.
                String strDay = day >= 10 ? String.valueOf(day) : "0" + day;
                String strHour = hour >= 10 ? String.valueOf(hour) : "0" + hour;
                String strMin = min >= 10 ? String.valueOf(min) : "0" + min;
                String strSec = sec >= 10 ? String.valueOf(sec) : "0" + sec;
                binding.weatherText.setText(strDay + "天" + strHour + "小时" + strMin + "分" + strSec + "秒");
                mCountDownHelper = new CountDownHelper(remainingMillis);
                mCountDownHelper.startCompute();
                // Each interval callback reloads the whole detail. That runs setCountTime again
                // against a fresh server currentTime instead of the time the page was loaded.
                mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListenerAdapter() {
                    @Override
                    public void onInterval() {
                        // Avoids starting a request for a page that is already closing.
                        if (!YudoDayActivity.this.isFinishing()) {
                            viewModel.getYudoDayDetailData(GET_DETAIL, id);
                        }
                    }

                });
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        if (voteEventResponse.status == 1) {//进行中
            // Same countdown arithmetic as the not-started case, measured to eventEndTime instead
            // of the start time.
            binding.tempText.setText("距离报名截止还有:");
            try {
                long fromTime = DateUtils.stringToLong(voteEventResponse.eventEndTime, "yyyy-MM-dd HH:mm:ss");
                long toTime = DateUtils.stringToLong(voteEventResponse.currentTime, "yyyy-MM-dd HH:mm:ss");
                long remainingMillis = fromTime - toTime;
                int day = (int) (remainingMillis / (24 * 60 * 60 * 1000));
                int hour = (int) (remainingMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                int min = (int) (remainingMillis % (60 * 60 * 1000) / (60 * 1000));
                int sec = (int) (remainingMillis % (60 * 1000) / 1000);
                String strDay = day >= 10 ? String.valueOf(day) : "0" + day;
                String strHour = hour >= 10 ? String.valueOf(hour) : "0" + hour;
                String strMin = min >= 10 ? String.valueOf(min) : "0" + min;
                String strSec = sec >= 10 ? String.valueOf(sec) : "0" + sec;
                binding.weatherText.setText(strDay + "天" + strHour + "小时" + strMin + "分" + strSec + "秒");
                mCountDownHelper = new CountDownHelper(remainingMillis);
                mCountDownHelper.startCompute();
                mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListenerAdapter() {
                    @Override
                    public void onInterval() {
                        if (!YudoDayActivity.this.isFinishing()) {
                            viewModel.getYudoDayDetailData(GET_DETAIL, id);
                        }
                    }

                });
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // signUpStatus 0 and 1 enable sign-up. Status 2 keeps the countdown but disables the
            // button. Status 3 means already signed up and hides the countdown.
            switch (voteEventResponse.signUpStatus) {
                case 0:
                case 1:
                    canSignedUp = true;
                    isSignedUp = false;
                    coinNeed = voteEventResponse.eventPayPoint;
                    binding.tempText.setVisibility(View.VISIBLE);
                    binding.weatherText.setVisibility(View.VISIBLE);
                    binding.lunarText.setText("立即报名");
                    binding.lunarText.setBackgroundResource(R.drawable.round_white_rect3);
                    binding.lunarText.setTextColor(getResources().getColor(R.color.theme_color));
                    binding.lunarText.setEnabled(true);
                    binding.lunarText.setOnClickListener(v -> {
                        // Without a token the user is sent to log in. The resulting LoginEvent
                        // reloads the detail.
                        if (TextUtils.isEmpty(UserSession.getToken())) {
                            LoginUtils.loginWithFinishToCurrent();
                            return;
                        }
                        // A paid event first shows a confirm popup with the cost. Example: 20
                        // points shows "该活动参与将扣除20π币,确认参与？". Only tag 1 (confirm) submits, and the
                        // popup is dismissed either way.
                        if (eventGate == 1) {
                            NormalPopup normalPopup = new NormalPopup(YudoDayActivity.this,
                                    BaseApplication.getInstance().getString(R.string.text_prompt),
                                    "该活动参与将扣除" + voteEventResponse.eventPayPoint + "π币,确认参与？",
                                    false, R.string.cancel,
                                    R.string.confirm);
                            normalPopup.setClick(tag1 -> {
                                if (tag1 == 1) {
                                    // Success returns as SUBMIT_OR_NOT, which reloads the detail
                                    // and with it the button state.
                                    viewModel.submitOrNot(SUBMIT_OR_NOT, id, 1);
                                }
                                normalPopup.dismiss();
                            });
                            normalPopup.showPopupWindow();
                        } else {
                            viewModel.submitOrNot(SUBMIT_OR_NOT, id, 1);
                        }

                    });
                    break;
                case 2:
                    canSignedUp = false;
                    binding.tempText.setVisibility(View.VISIBLE);
                    binding.weatherText.setVisibility(View.VISIBLE);
                    binding.lunarText.setText("立即报名");
                    binding.lunarText.setBackgroundResource(R.drawable.round_gray2_rect3);
                    binding.lunarText.setTextColor(getResources().getColor(R.color.text_gray1));
                    binding.lunarText.setEnabled(false);
                    break;
                case 3:
                    canSignedUp = true;
                    isSignedUp = true;
                    binding.tempText.setVisibility(View.GONE);
                    binding.weatherText.setVisibility(View.GONE);
                    binding.lunarText.setText("已报名");
                    binding.lunarText.setBackgroundResource(R.drawable.round_gray2_rect3);
                    binding.lunarText.setTextColor(getResources().getColor(R.color.text_gray1));
                    binding.lunarText.setEnabled(false);
                    break;
            }
        }
        if (voteEventResponse.status == 2) {//结束
            // An ended event turns off sign-up for the share popup and hides the countdown.
            canSignedUp = false;
            binding.tempText.setVisibility(View.GONE);
            binding.weatherText.setVisibility(View.GONE);
            binding.lunarText.setText("已结束");
            binding.lunarText.setBackgroundResource(R.drawable.round_gray2_rect3);
            binding.lunarText.setTextColor(getResources().getColor(R.color.text_gray1));
            binding.lunarText.setEnabled(false);
        }

    }

    private void showContent(TextView textView, String content) {
        // Renders HTML into the given view. Images go through YudoDayRichTextImageListener, are
        // scaled fit_center and are not cached, and completion is logged. RichText.clear(this) in
        // onDestroy releases this page's renders.
        RichText
                .fromHtml(content)
                .autoFix(true)
                .fix(new YudoDayRichTextImageListener(this))
                .scaleType(ImageHolder.ScaleType.fit_center)
                .cache(CacheType.none)
                .done(loadFromCache -> KLog.d("imageLoadDone", loadFromCache))
                .into(textView);
    }

    @SuppressLint("SetTextI18n")
    private void showSignUpView(List<VoteEventResponse.SignUpUserList> mList) {
        // Clears the previous list view so a reload does not add a second copy.
        binding.frameContent.removeAllViews();
        if (mList != null && mList.size() > 0) {
            // Example: five entries show "5人已报名".
            binding.stemText.setText(mList.size() + "人已报名");
            binding.stemText.setVisibility(View.VISIBLE);
            binding.frameContent.setVisibility(View.VISIBLE);
            ClickableSignUpView signUpView = new ClickableSignUpView(mList);
            signUpView.setClick(new ClickableSignUpView.OnSignClick() {
                @Override
                public void onClick(long position) {
                    Bundle bundle = new Bundle();
                    // A position of -100 opens the full sign-up list for this event. Any other
                    // value is used as a user id and opens that profile, flagged as self when it
                    // equals the session user id.
                    if (position == -100) {
                        bundle.putString("id", id);
                        startActivity(SignUpUserActivity.class, bundle);
                    } else {
                        bundle.putBoolean("extra_is_self", UserSession.getUserId().equals(String.valueOf(position)));
                        bundle.putString("user_id", String.valueOf(position));
                        startActivity(ProfileActivity.class, bundle);
                    }
                }
            });
            // addView throws IllegalStateException for a child that already has a parent, so any
            // parent is cleared first.
            ViewGroup parent = (ViewGroup) signUpView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            binding.frameContent.addView(signUpView);
        } else {
            binding.stemText.setVisibility(View.GONE);
            binding.frameContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object response) {
        // A failed detail load shows the empty page.
        if (requestCode == GET_DETAIL)
            showPageCustomEmpty(-1, -1);
        else if (requestCode == 0) {
            showPageError();
        }
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads the detail.
        super.onRefresh();
        if (viewModel != null)
            viewModel.getYudoDayDetailData(GET_DETAIL, id);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // verticalOffset is zero when expanded and grows negative while collapsing. Example: a
        // range of 600 and an offset of -360 give 0.6, which switches to the collapsed look.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                binding.backImage.setImageDrawable(getResources().getDrawable(R.drawable.back_activity_white));
                binding.moreImage.setImageDrawable(getResources().getDrawable(R.drawable.more_black_bar));
                mIsTheTitleVisible = true;
                binding.airText.setVisibility(View.VISIBLE);
            }

        } else {
            if (mIsTheTitleVisible) {
                binding.backImage.setImageDrawable(getResources().getDrawable(R.drawable.back_whites));
                binding.moreImage.setImageDrawable(getResources().getDrawable(R.drawable.more_black_activity));
                mIsTheTitleVisible = false;
                binding.airText.setVisibility(View.GONE);
            }
        }

    }

    /*微信分享回调*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent event) {
        // Runs on the main thread when a share-result event is posted. The share is reported to
        // the server, and the response comes back as SHARE_RESULT, which may show a points popup.
        ToastUtils.showWarningShort(R.string.text_share_success);
        viewModel.feedbackWechatShareResult(SHARE_RESULT, String.valueOf(id));
    }

    /**
     * Handles actions chosen in the share popup and is passed to it each time it is built.
     */
    SharePopup.ActionClickListener sharePopupClickListener = new YudoDaySharePopupListener(this);

    //刷新详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Reloads so that login-dependent parts, such as the prize buttons and popups, reflect the
        // new session.
        if (viewModel != null)
            viewModel.getYudoDayDetailData(GET_DETAIL, id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rich-text renders and stops the countdown so no further reloads run after
        // the page is gone.
        RichText.clear(this);
        if (mCountDownHelper != null) {
            mCountDownHelper.destory();
            mCountDownHelper = null;
        }
        binding.appBar.removeOnOffsetChangedListener(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddress(AddressListResponse.AddressListBean addressListBean) {
        // Receives the address picked in the list opened with gift_address. It posts only when a
        // prize order id is known. Success returns as POST_ADDRESS, which relabels the button and
        // reloads the detail.
        if (this.orderId != null && addressListBean != null) {
            viewModel.votePostAddress(POST_ADDRESS, this.orderId, String.valueOf(addressListBean.getId()));
        }
    }

}
