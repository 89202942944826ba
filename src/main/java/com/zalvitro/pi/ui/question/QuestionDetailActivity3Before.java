/*
 * Shows one question with its publisher header and a paged list of answers, and lets the user
 * follow the publisher, share, report, blacklist or delete. initData reads the question and user
 * ids from the intent, builds the header, footer, list and custom title bar, and asks the view
 * model for the question detail. Results come back through onResponseSuccess and
 * onResponseFailure, keyed by the REP_ codes. A successful detail adds the header to the list and
 * chains the first answer page, while the questionDetail observer fills the header and picks the
 * owner or visitor actions. pageNum, followStatus, isMyPublish and the share fields are shared by
 * these callbacks, the click handlers and the popups.
 */
package com.zalvitro.pi.ui.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.my.FollowResponse;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.model.question.AnswerInfo;
import com.zalvitro.pi.model.question.QuestionInfo;
import com.zalvitro.pi.model.rank.ShareResponse;
import com.zalvitro.pi.ui.information.adapter.CoverImageBoxAdapter;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.question.adapter.QuestionAnswerAdapter;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SharePopup;
import com.zalvitro.pi.views.popup.SignPopup;
import com.zalvitro.pi.views.recyclerviewbox.RecyclerViewBox;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityQuestionDetailBinding;
import unnamed.ResponseCallback;
import unnamed.SpacedGridLayoutManager;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class QuestionDetailActivity3Before extends BaseNetActivity<ActivityQuestionDetailBinding, QuestionDetailViewModel> implements ResponseCallback {

    /**
     * Request codes that onResponseSuccess and onResponseFailure switch on. REP_FOLLOW and
     * REP_SHARE are passed to the view model in this class, and failures also arrive with -404,
     * which is handled as an empty question.
     */
    public static final int REP_QUESTION_DETAIL = 0;
    public static final int REP_ANSWER_LIST = 1;
    public static final int REP_MORE_ANSWER = 2;
    public static final int REP_FOLLOW = 3;
    public static final int REP_SHARE = 4;

    ImageView mTitleBack;
    TextView mTitleNickName;
    TextView mTitleContent;
    TextView mTitleFollow;
    ImageView mTitleMore;
    ImageView mTitleUserIcon;

    private QuestionAnswerAdapter questionAnswerAdapter;
    private View headerView;
    private View footerView;
    long mUserId;
    int questionId;
    NormalPopup mNormalPopup;
    boolean isMyPublish;
    ItemPopup mItemPopup;
    /**
     * One-based page number of the answer list. It is reset to 1 after an answer is posted or on
     * login, and stepped back after a failed load of more answers.
     */
    int pageNum = 1;
    private ImageView ivAvator;
    private ImageView ivVerify;
    private TextView tvAnswerCount;
    private TextView tvFollow;
    /**
     * Publisher follow state from the detail or follow response: -1 hides both follow buttons, 0
     * shows the follow label, 1 shows the followed label, and 2 shows the mutual label. Both
     * follow buttons only send a follow request while this is 0.
     */
    private int followStatus;
    SharePopup sharePopup;
    /**
     * Base link for sharing. questionId is appended each time the share popup is built, so the
     * link always matches the current id.
     */
    private String questrionUrl = RetrofitClient.getYudoUrl() + "res/sharePage/asking.html#/?shareId=";
    private String questionContent;
    /**
     * Falls back to "default" for the share popup when no cover has been loaded. Otherwise it
     * holds the first cover of the last detail shown.
     */
    private String questionImage = "default";
    private String questionerNickName;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_question_detail;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 2;
    }

    @SuppressLint("InflateParams")
    private void initHeaderAndFooter() {
        // Inflated with no parent because the adapter attaches these views later. The avatar and
        // follow views are looked up here so that refreshHeaderViewData and the follow response
        // can update them without searching again.
        headerView = LayoutInflater.from(this).inflate(R.layout.question_detail_header2, null);
        tvAnswerCount = headerView.findViewById(R.id.tv_answer_count);
        ivAvator = headerView.findViewById(R.id.iv_avatar);
        ivVerify = headerView.findViewById(R.id.iv_verify);
        tvFollow = headerView.findViewById(R.id.iv_follow);
        footerView = LayoutInflater.from(this).inflate(R.layout.question_detail_footer2, null);
        // Both avatar clicks open the publisher profile; isMyPublish is read at click time, so it
        // reflects the latest detail.
        ivAvator.setOnClickListener(v -> QuestionDetailActivity3Before.this.startProfile(isMyPublish, String.valueOf(mUserId)));
        tvFollow.setOnClickListener(v -> {
            if (followStatus == 0) {
                viewModel.followUser(REP_FOLLOW, String.valueOf(mUserId));
            }
        });
    }

    /**
     * 初始化RecyclerView和相关adapter
     * */
    private void initRecyclerView() {
        binding.includeFirst.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; answers arrive only through addData after the detail and
        // answer-list responses.
        questionAnswerAdapter = new QuestionAnswerAdapter(null);

        // Tapping an answer opens the delete confirm for the viewer's own answers, or the report
        // menu for other answers. Null items are skipped because getItem gives null for positions
        // it has no data for.
        questionAnswerAdapter.setOnItemClickListener((adapter, view, position) -> {
            AnswerInfo answerInfo = questionAnswerAdapter.getItem(position);
            if (answerInfo != null) {
                showAnswerDeleteConfirm(position, answerInfo);
            }
        });

        binding.includeFirst.recyclerView.setAdapter(questionAnswerAdapter);
        // Listens for list scrolling.
        binding.includeFirst.recyclerView.addOnScrollListener(new QuestionDetailBeforeScrollListener(this));
    }

    /**
     * 初始化刷新控件
     * */
    private void initRefreshLayout() {
        // Pull-to-refresh and load-more are handled by a separate listener that holds this
        // activity.
        binding.includeFirst.refreshLayout.setOnRefreshLoadMoreListener(new QuestionDetailBeforeRefreshListener(this));
    }

    /**
     * 判断没有更多回答数据
     * */
    private boolean isNoMoreData() {
        // Decides whether load-more should stop by comparing pageNum times a page size of 10 with
        // the answer count less one. For example, pageNum 2 with 25 answers gives 20 > 24, which
        // is false, so more can load; pageNum 1 with 6 answers gives 10 > 5, which is true.
        return pageNum * 10 > questionAnswerAdapter.getData().size() - 1;
    }

    /**
     * 刷新提问区域页面数据
     * */
    private void refreshHeaderViewData(QuestionInfo questionInfo) {
        //头像
        Glide.with(this).load(questionInfo.publisherAvatar).apply(new RequestOptions().placeholder(R.mipmap.ic_default_header).circleCrop())
                .into((ImageView) headerView.findViewById(R.id.iv_avatar));
        // The head frame is only requested when the detail carries one; it is loaded through the
        // application rather than the activity.
        if (!TextUtils.isEmpty(questionInfo.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance()).load(questionInfo.getHeadFrame()).into((ImageView) headerView.findViewById(R.id.head_frame));
        }
        //标题栏头像
        Glide.with(this).load(questionInfo.publisherAvatar).apply(new RequestOptions().placeholder(R.mipmap.ic_default_header).circleCrop())
                .into(mTitleUserIcon);
        headerView.findViewById(R.id.iv_verify).setVisibility(questionInfo.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        //内容
        TextView tvContent = headerView.findViewById(R.id.tv_content);
        tvContent.setText(questionInfo.getContent());
        // questionContent, questionerNickName and questionImage are kept here for the share popup
        // built later in setCustomTitleBar.
        questionContent = questionInfo.getContent();
        //用户名
        TextView tvName = headerView.findViewById(R.id.tv_uname);
        tvName.setText(questionInfo.publisherName);
        //用户车辆
        if (questionInfo.getOwnVehicle() != null) {
            headerView.findViewById(R.id.vehicle_1).setVisibility(questionInfo.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            headerView.findViewById(R.id.vehicle_3).setVisibility(questionInfo.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        }
        mTitleNickName.setText(questionInfo.publisherName);
        questionerNickName = questionInfo.publisherName;
        //发布时间
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        tvTime.setText(DateTextUtils.getRelativeTime(questionInfo.publishTime));
        //图片
        boolean hasImages = ObjectUtils.isNotEmpty(questionInfo.covers);
        RecyclerViewBox recyclerViewBox = headerView.findViewById(R.id.cover_box);
        // Only a non-empty cover list shows the image grid and replaces questionImage with its
        // first entry. An empty list hides the grid but keeps the earlier questionImage.
        if (hasImages) {
            recyclerViewBox.setVisibility(View.VISIBLE);
            recyclerViewBox.setLayoutManager(new SpacedGridLayoutManager(ScreenUtils3.dp2px(4.0F)));
            recyclerViewBox.setAdapter(new CoverImageBoxAdapter(questionInfo.covers, true));
            questionImage = questionInfo.covers.get(0);
        } else {
            recyclerViewBox.setVisibility(View.GONE);
        }
        if (questionInfo.getIsVerified() == 1) {
            ivVerify.setVisibility(View.VISIBLE);
        } else {
            ivVerify.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(R.mipmap.icon_question_follow)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivVerify);
        // The same four-way follow styling appears in the REP_FOLLOW branch of onResponseSuccess,
        // so a change to either must be mirrored in the other. A status outside -1..2 leaves both
        // buttons unchanged.
        followStatus = questionInfo.getFollowStatus();
        if (questionInfo.getFollowStatus() == -1) {
            tvFollow.setVisibility(View.GONE);
            mTitleFollow.setVisibility(View.GONE);
        } else if (questionInfo.getFollowStatus() == 0) {
            tvFollow.setTextColor(Color.parseColor("#FF8300"));
            mTitleFollow.setTextColor(Color.parseColor("#FF8300"));
            tvFollow.setBackgroundResource(R.drawable.follow_background);
            mTitleFollow.setBackgroundResource(R.drawable.follow_background);
            tvFollow.setText("关注");
            mTitleFollow.setText("关注");
        } else if (questionInfo.getFollowStatus() == 1) {
            tvFollow.setText("已关注");
            mTitleFollow.setText("已关注");
            tvFollow.setTextColor(Color.parseColor("#878CA1"));
            mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
            tvFollow.setBackgroundResource(R.drawable.followed_background);
            mTitleFollow.setBackgroundResource(R.drawable.followed_background);
        } else if (questionInfo.getFollowStatus() == 2) {
            tvFollow.setText("互相关注");
            mTitleFollow.setText("互相关注");
            tvFollow.setTextColor(Color.parseColor("#878CA1"));
            mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
            tvFollow.setBackgroundResource(R.drawable.followed_background);
            mTitleFollow.setBackgroundResource(R.drawable.followed_background);
        }

        //点击事件
        tvName.setOnClickListener(v -> startProfile(QuestionDetailActivity3Before.this.isMyPublish, String.valueOf(mUserId)));
    }

    /**
     * Binds the included title-bar views to named fields. refreshHeaderViewData, showTitleBarInfo
     * and the questionDetail observer all use these fields, so this must run before they do.
     */
    private void setCustomTitleBar() {
        mTitleBack = binding.includeSecond.firstImage;
        mTitleUserIcon = binding.includeSecond.secondImage;
        mTitleNickName = binding.includeSecond.firstText;
        mTitleContent = binding.includeSecond.secondText;
        mTitleFollow = binding.includeSecond.thirdText;
        mTitleMore = binding.includeSecond.thirdImage;
        mTitleContent.setText("提问详情");
        mTitleBack.setOnClickListener(v -> onBackPressed());
        mTitleMore.setOnClickListener(v -> {
            // Rebuilt on each tap, so the content, nickname, image and URL are taken from the
            // question as it is at that moment.
            sharePopup = new SharePopup(
                    QuestionDetailActivity3Before.this,
                    SharePopup.PopupType.QUESTION,
                    isMyPublish,
                    questrionUrl + questionId,
                    questionContent,
                    "分享" + questionerNickName + "的动态",
                    questionImage,
                    sharePopupClickListener
            );
            sharePopup.showPopupWindow();
        });
        // Same rule as the header follow button: a request is sent only when followStatus is 0,
        // and the response restyles both buttons.
        mTitleFollow.setOnClickListener(v -> {
            if (followStatus == 0) {
                viewModel.followUser(REP_FOLLOW, String.valueOf(mUserId));
            }
        });
        mTitleUserIcon.setOnClickListener(v -> QuestionDetailActivity3Before.this.startProfile(isMyPublish, String.valueOf(mUserId)));
        mTitleNickName.setOnClickListener(v -> QuestionDetailActivity3Before.this.startProfile(isMyPublish, String.valueOf(mUserId)));
    }

    /**
     * Launches the detail screen; initData reads these three extras back, defaulting each to -1.
     * data_position is stored in viewModel.status.
     */
    public static void show(Context context, int questionId, long userId, int position) {
        Intent intent = new Intent(context, QuestionDetailActivity3Before.class);
        intent.putExtra("question_id", questionId);
        intent.putExtra("user_id", userId);
        intent.putExtra("data_position", position);
        context.startActivity(intent);
    }

    /**
     * 显示回答删除提示
     * */
    private void showAnswerDeleteConfirm(int position, AnswerInfo answerInfo) {
        // A viewer who is not the answer's publisher gets the report menu. The publisher gets a
        // confirm popup where button 1 asks the view model to delete the answer at this position.
        if (!answerInfo.iamPublisher()) {
            showPopupWithoutPullBlack(answerInfo.id);
        } else {
            final NormalPopup popup = new NormalPopup(this, null, BaseApplication.getInstance().getString(R.string.delete_dialog_tips), false, 0, 0);
            popup.setClick(position1 -> {
                if (position1 == 1) {
                    viewModel.deleteAnswer(position, answerInfo.id);
                }
                popup.dismiss();
            });
            popup.showPopupWindow();
        }
    }

    /**
     * Shows the empty-answers view by adding footerView to the adapter as a header. It is detached
     * from any earlier parent first, because Android refuses to add a view that already has a
     * parent. It then ends the refresh, marks no more data and keeps pull-to-refresh enabled.
     */
    private void showAnswerEmpty() {
        ViewGroup viewGroup = (ViewGroup) footerView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(footerView);
        }
        questionAnswerAdapter.addHeaderView(footerView);
        binding.includeFirst.refreshLayout.finishRefresh();
        binding.includeFirst.refreshLayout.setNoMoreData(true);
        binding.includeFirst.refreshLayout.setEnableRefresh(true);
    }

    /**
     * 回答数据为空时footer部分处理
     * */
    private void showFooterWhenAnswerEmpty(boolean isEmpty) {
        // With no answers, load-more is turned off and over-scroll drag is turned on; with
        // answers, the reverse.
        binding.includeFirst.refreshLayout.setEnableLoadMore(!isEmpty);
        binding.includeFirst.refreshLayout.setEnableOverScrollDrag(isEmpty);
    }

    /**
     * 黑名单弹窗
     */
    private void showPopupWithPullBlack() {
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        // setItemDismiss(false) keeps the menu open after a tap, which is why every branch below
        // dismisses mItemPopup itself.
        mItemPopup.setCancelShow(true)
                .setItemDismiss(false)
                .setItemData(R.array.no_pull_back)
                .setItemClick(position -> {
                    if (position == 0) {
                        if (mItemPopup != null) {
                            mItemPopup.dismiss();
                            mItemPopup = null;
                        }
                        return;
                    }
                    // Logged-out users are sent to login before any action item runs. Item 0 is
                    // handled above so that closing works without login.
                    if (!UserSession.iamLoggedIn()) {
                        LoginUtils.loginWithFinishToCurrent();
                        return;
                    }
                    if (position == 1) {
                        if (mNormalPopup != null) {
                            mNormalPopup = null;
                        }
                        mNormalPopup = new NormalPopup(QuestionDetailActivity3Before.this, BaseApplication.getInstance().getString(R.string.added_to_pull_back_blacklist),
                                getResources().getString(R.string.pull_back_userid), false,
                                R.string.ok, R.string.cancel);
                        mNormalPopup.setClick(position1 -> {
                            if (position1 == 0) {
                                if (mNormalPopup != null) {
                                    mNormalPopup.dismiss();
                                    mNormalPopup = null;
                                }
                            }
                            if (position1 == 1) {
                                viewModel.postToPullBlack(mUserId, aBoolean -> {
                                    // A null or false result leaves both popups open and the
                                    // screen in place.
                                    if (aBoolean != null && aBoolean) {
                                        if (mNormalPopup != null) {
                                            mNormalPopup.dismiss();
                                            mNormalPopup = null;
                                        }
                                        if (mItemPopup != null) {
                                            mItemPopup.dismiss();
                                            mItemPopup = null;
                                        }
                                        EventBus.getDefault().post(new ReleaseEvent(7, null));
                                        finish();
                                    }
                                });
                            }
                        });
                        mNormalPopup.showPopupWindow();
                    }
                    if (position == 2) {
                        viewModel.postToReport(questionId, 3, aBoolean -> {
                            if (aBoolean != null && aBoolean) {
                                if (mNormalPopup != null) {
                                    mNormalPopup = null;
                                }
                                mNormalPopup = new NormalPopup(
                                        QuestionDetailActivity3Before.this.getApplicationContext(),
                                        R.mipmap.icon_review_success,
                                        R.string.report_success,
                                        R.string.report_tips);
                                mNormalPopup.setClick(position1 -> {
                                    if (mNormalPopup != null) {
                                        mNormalPopup.dismiss();
                                        mNormalPopup = null;
                                    }
                                    if (mItemPopup != null) {
                                        mItemPopup.dismiss();
                                        mItemPopup = null;
                                    }
                                });
                                mNormalPopup.showPopupWindow();
                            }
                        });
                    }
                }).showPopupWindow();
    }

    /**
     * One-item report menu for another user's answer. It requires login, and on a tap at position
     * 1 it sends the given id with 4 to postToReport. A successful report shows the same success
     * popup as the question report.
     */
    private void showPopupWithoutPullBlack(long answerPublisherId) {
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        List<String> item = new ArrayList<>();
        item.add(getResources().getString(R.string.report));
        mItemPopup.setCancelShow(true)
                .setItemDismiss(false)
                .setItemData(item)
                .setItemClick(position -> {
                    if (!UserSession.iamLoggedIn()) {
                        LoginUtils.loginWithFinishToCurrent();
                        return;
                    }
                    if (position == 1) {//举报
                        viewModel.postToReport(answerPublisherId, 4, aBoolean -> {
                            if (aBoolean != null && aBoolean) {
                                if (mNormalPopup != null) {
                                    mNormalPopup = null;
                                }
                                mNormalPopup = new NormalPopup(QuestionDetailActivity3Before.this.getApplicationContext(),
                                        R.mipmap.icon_review_success, R.string.report_success,
                                        R.string.report_tips);
                                mNormalPopup.setClick(position1 -> {
                                    if (mNormalPopup != null) {
                                        mNormalPopup.dismiss();
                                        mNormalPopup = null;
                                    }
                                    if (mItemPopup != null) {
                                        mItemPopup.dismiss();
                                        mItemPopup = null;
                                    }
                                });
                                mNormalPopup.showPopupWindow();
                            }
                        });
                    }
                }).showPopupWindow();
    }

    /**
     * 显示问题删除提示
     * */
    final void showQuestionDeleteConfirm() {
        // Only the confirm button, index 1, triggers deleteQuestion; any tap dismisses the popup.
        final NormalPopup popup = new NormalPopup(this, null, BaseApplication.getInstance().getString(R.string.question_delete_dialog_tips), false, 0, 0);
        popup.setClick(position -> {
            if (position == 1) {
                viewModel.deleteQuestion(questionId);
            }
            popup.dismiss();
        });
        popup.showPopupWindow();
    }

    /**
     * 问题数据为空或加载失败时显示处理
     * */
    private void showQuestionError(boolean isEmpty) {
        // Clears the answers, stops the refresh and switches the refresh layout to pure scroll
        // mode, which onResponseSuccess turns off again on a good detail. isEmpty chooses the
        // custom empty page, used for -404, over the generic error page.
        questionAnswerAdapter.setNewData(null);
        binding.includeFirst.refreshLayout.finishRefresh();
        binding.includeFirst.refreshLayout.resetNoMoreData();
        binding.includeFirst.refreshLayout.setEnablePureScrollMode(true);
        binding.container.setVisibility(View.GONE);
        if (isEmpty) {
            showPageCustomEmpty(-1, R.string.question_detail_empty);
        } else {
            showPageError();
        }
    }

    /**
     * show=true swaps the title text for the publisher icon, nickname and follow button, and
     * show=false swaps back. The follow button stays GONE whenever followStatus is -1, whatever
     * show is.
     */
    final void showTitleBarInfo(boolean show) {
        mTitleUserIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mTitleNickName.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mTitleFollow.setVisibility(followStatus == -1 ? View.GONE : (show ? View.VISIBLE : View.INVISIBLE));
        mTitleContent.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The profile screen receives mUserId as the user id and isSelf as the self flag.
     */
    private void startProfile(boolean isSelf, String userId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_self", isSelf);
        bundle.putString("user_id", String.valueOf(mUserId));
        startActivity(ProfileActivity.class, bundle);
    }

    /**
     * After a WeChat share event, a toast is shown and the share is reported to the view model;
     * the REP_SHARE response may then show a points popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent event) {
        ToastUtils.showWarningShort(R.string.share_success);
        viewModel.feedbackWechatShareResult(REP_SHARE, String.valueOf(questionId));
    }

    @Override
    public void initData() {
        super.initData();
        // Swaps in the custom title bar from includeSecond and shows the loading page until the
        // first response arrives.
        hideDefaultTitleBar();
        showPageLoading(); //显示加载动画

        // Header and footer views must exist before initRecyclerView, because the adapter and the
        // detail response attach them.
        initRefreshLayout();//初始化刷新控件
        initHeaderAndFooter(); //初始化RecyclerView的headerView/footerView
        initRecyclerView();//初始化RecyclerView
        //获取QuestionID
        questionId = getIntent().getIntExtra("question_id", -1);
        mUserId = getIntent().getLongExtra("user_id", -1);
        // The list position from show() is handed to the view model's status field. bindListener
        // must come before the first request, so that its result reaches onResponseSuccess or
        // onResponseFailure.
        viewModel.status.set(getIntent().getIntExtra("data_position", -1));
        viewModel.bindListener(this);
        viewModel.getQuestionDetail(questionId);

        setCustomTitleBar();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        setCenterTextViewText(R.string.question_detail_title_after_ranking_show);
        // The answer entry area stays hidden until a logged-in detail response finds a non-empty
        // vehicle list.
        binding.container.setVisibility(View.GONE);
        //跳转到问题解答
        binding.textTitle.setOnClickListener(v -> {
            if (UserSession.iamLoggedIn()) {
                Intent intent = new Intent(this, QuestionAnswerActivity.class);
                intent.putExtra("question_info", viewModel.questionDetail.getValue());
                startActivity(intent);
            } else {
                LoginUtils.loginWithFinishToCurrent();
            }
        });

        //解答数字变化监听
        viewModel.resultCode.observe(this, integer -> tvAnswerCount.setText(getString(R.string.answer_count, NumberUtils.getFormatCount(integer))));
        //问题详情回调
        viewModel.questionDetail.observe(QuestionDetailActivity3Before.this, questionInfo -> {
            if (questionInfo != null) {
                // The publisher sees the edit icon, and the right click then offers question
                // delete; others see the more icon, and the right click opens the blacklist and
                // report menu.
                if (questionInfo.iamPublisher()) {
                    setRightImageView(R.mipmap.icon_edit);
                    isMyPublish = true;
                } else {
                    setRightImageView(R.mipmap.icon_more);
                    isMyPublish = false;
                }
                mTitleMore.setVisibility(View.VISIBLE);
                refreshHeaderViewData(questionInfo);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerQuestion(ReleaseEvent event) { //回答了问题，刷新一遍
        if (event == null) return;
        if (event.tag == 3) {
            if ((boolean) event.data) {
                pageNum = 1;
                viewModel.getAnswerList(questionId, pageNum);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Resets paging and fetches the detail again; its success reloads answers from page 1 and,
        // now that the user is logged in, checks the vehicle list.
        pageNum = 1;
        viewModel.getQuestionDetail(questionId);
    }

    @Override
    protected void onRefresh() {
        viewModel.getQuestionDetail(questionId);
    }

    @Override
    public void onResponseFailure(int requestType, Object error) {
        switch (requestType) {
            case REP_QUESTION_DETAIL:
                showQuestionError(false);
                break;
            case REP_ANSWER_LIST:
                // A failed first answer page is shown the same way as an empty one, while the
                // question header stays visible.
                showAnswerEmpty();
                showPageContent();
                break;
            case REP_MORE_ANSWER:
                binding.includeFirst.refreshLayout.finishLoadMore();
                // Steps pageNum back after a failed load of more answers, so the page counter
                // again matches the answers shown.
                pageNum--;
                break;
            case REP_FOLLOW:
                break;
            case -404:
                showQuestionError(true);
                break;
        }
    }

    @Override
    public void onResponseSuccess(int requestType, Object body) {
        switch (requestType) {
            case REP_QUESTION_DETAIL:
                //加载列表
                ViewGroup viewGroup = (ViewGroup) headerView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(headerView);
                }
                questionAnswerAdapter.addHeaderView(headerView); //把头部HeaderView添加至列表
                binding.includeFirst.refreshLayout.setEnablePureScrollMode(false);

                if (viewModel != null) {
                    // Chains the answer request with the current pageNum, which onLogin and
                    // onAnswerQuestion reset to 1.
                    viewModel.getAnswerList(questionId, pageNum);
                }
                if (UserSession.iamLoggedIn()) {
                    if (viewModel != null) {
                        // Shows the answer entry area only when the vehicle list has entries;
                        // otherwise it stays hidden.
                        viewModel.loadVehicleList().observe(QuestionDetailActivity3Before.this, (VehicleListEntity entity) -> {
                            if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.isNotEmpty(entity.getVehicleInfoList())) {
                                binding.container.setVisibility(View.VISIBLE);
                            } else {
                                binding.container.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                break;
            // A first page or refresh clears the old answers and the empty footer. An empty list
            // shows the empty state and returns, while a non-empty list falls through, with no
            // break, into REP_MORE_ANSWER to be appended.
            case REP_ANSWER_LIST: //刷新回答列表
                binding.includeFirst.refreshLayout.finishRefresh();
                questionAnswerAdapter.removeHeaderView(footerView);
                questionAnswerAdapter.setNewData(null);
                List<AnswerInfo> list = (List<AnswerInfo>) body;
                if (ObjectUtils.isEmpty(list)) {
                    showAnswerEmpty();
                    showPageContent();
                    showFooterWhenAnswerEmpty(true);
                    return;
                }
                showFooterWhenAnswerEmpty(false);
            case REP_MORE_ANSWER: //更多回答
                if (body != null) {
                    showPageContent();
                    binding.includeFirst.refreshLayout.finishLoadMore();
                    List<AnswerInfo> answerList = (List<AnswerInfo>) body;
                    // Appends to what is already in the adapter, so the first page relies on
                    // setNewData(null) above having cleared it. isNoMoreData then decides whether
                    // load-more continues.
                    questionAnswerAdapter.addData(answerList);
                    binding.includeFirst.refreshLayout.setNoMoreData(isNoMoreData());
                }
                break;
            case REP_FOLLOW:
                FollowResponse followResponse = (FollowResponse) body;
                // followStatus is updated before styling, so the follow buttons stop sending
                // requests once the status is no longer 0.
                followStatus = followResponse.getStatus();
                if (followResponse.getStatus() == 0) {
                    tvFollow.setTextColor(Color.parseColor("#FF8300"));
                    mTitleFollow.setTextColor(Color.parseColor("#FF8300"));
                    tvFollow.setBackgroundResource(R.drawable.follow_background);
                    mTitleFollow.setBackgroundResource(R.drawable.follow_background);
                    tvFollow.setText("关注");
                    mTitleFollow.setText("关注");
                } else if (followResponse.getStatus() == 1) {
                    tvFollow.setText("已关注");
                    mTitleFollow.setText("已关注");
                    tvFollow.setTextColor(Color.parseColor("#878CA1"));
                    mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
                    tvFollow.setBackgroundResource(R.drawable.followed_background);
                    mTitleFollow.setBackgroundResource(R.drawable.followed_background);
                } else if (followResponse.getStatus() == 2) {
                    tvFollow.setText("互相关注");
                    mTitleFollow.setText("互相关注");
                    tvFollow.setTextColor(Color.parseColor("#878CA1"));
                    mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
                    tvFollow.setBackgroundResource(R.drawable.followed_background);
                    mTitleFollow.setBackgroundResource(R.drawable.followed_background);
                }
                break;
            case REP_SHARE:
                // A points popup appears only for a logged-in user with a non-null response whose
                // point count is above 0.
                if (!UserSession.iamLoggedIn()) return;
                if (body == null) return;
                int signed = ((ShareResponse) body).getPoint();
                if (signed > 0) {
                    new SignPopup(QuestionDetailActivity3Before.this, signed).showPopupWindow();
                }
                break;
        }
    }

    @Override
    protected void onRightClick() {
        if (isMyPublish) {
            showQuestionDeleteConfirm();
        } else {
            showPopupWithPullBlack();
        }
    }

    /**
     * 删除回答
     * */
    public void removeAnswerItem(int position) {
        // getItem can give null, as the click handler allows for; any exception from this check is
        // caught so that the removal below still happens. ReleaseEvent tag 6 is posted only when
        // the item at position 1 has passed review.
        try {
            if (questionAnswerAdapter.getItem(position).isReviewPassed() && position == 1) {
                EventBus.getDefault().post(new ReleaseEvent(6, true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        questionAnswerAdapter.remove(position);
        // Lowers the answer count, which refreshes the header label through the resultCode
        // observer.
        viewModel.resultCode.setValue(viewModel.resultCode.getValue() - 1);

        // Removing the last answer switches to the same empty state used when the first page is
        // empty.
        if (ObjectUtils.isEmpty(questionAnswerAdapter.getData())) {
            showAnswerEmpty();
            showFooterWhenAnswerEmpty(true);
        }
    }

    /**
     * Handles share popup actions through a separate listener class that holds this activity.
     */
    SharePopup.ActionClickListener sharePopupClickListener = new QuestionDetailBeforeSharePopupListener(this);
}
