/*
 * Shows one question and a paged list of its answers, and lets the user follow the publisher,
 * share, report, or delete the question or an answer. initData reads the question and user ids
 * from the launching intent, registers the activity as the view model's ResponseCallback and
 * requests the detail. The questionDetail observer fills a header view, and the
 * REP_QUESTION_DETAIL success attaches that header and asks for answer page pageNum. Each request
 * carries a REP_ tag, and onResponseSuccess and onResponseFailure switch on that tag. followStatus
 * drives both the header follow button and the title-bar one. EventBus subscribers reload data
 * after login or a new answer, and report a completed share.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.my.FollowResponse;
import com.zalvitro.pi.model.question.AnswerInfo;
import com.zalvitro.pi.model.question.QuestionInfo;
import com.zalvitro.pi.model.rank.ShareResponse;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.question.adapter.ImageBoxAdapter;
import com.zalvitro.pi.ui.question.adapter.QuestionAnswerAdapter;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SharePopup;
import com.zalvitro.pi.views.popup.SignPopup;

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
import unnamed.RetrofitClient;
import unnamed.ThreadUtils;
import unnamed.UserSession;

/**
 * The scroll, refresh, share-popup and image-height helpers are built with this activity, so the
 * package-visible members (initMoreView, showTitleBarInfo, showQuestionDeleteConfirm,
 * removeAnswerItem, pageNum, the popups) are the ones they can reach.
 */
public class QuestionDetailActivity extends BaseNetActivity<ActivityQuestionDetailBinding, QuestionDetailViewModel> implements ResponseCallback {
    /**
     * Both ids come from the intent extras in initData and default to -1 when the extra is
     * missing; questionId keys every detail, answer, report, delete and share request.
     */
    int questionId;
    long mUserId;
    // 回答/举报弹出菜单
    ItemPopup mItemPopup;
    /**
     * One-based answer page number: login, a released answer and a failed load-more reset or step
     * it, and isNoMoreData reads it.
     */
    int pageNum = 1;

    // 当前详情帖子的用户身份
    boolean isMyPublish;

    /**
     * Both views are inflated once and reused; the footer holds the empty-answers content and is
     * added through addHeaderView in showAnswerEmpty.
     */
    private View headerView, footerView;
    private TextView tvAnswerCount;
    private ImageView ivAvator;
    private TextView tvFollow;
    ImageView mTitleBack, mTitleUserIcon, mTitleMore;
    TextView mTitleFollow, mTitleNickName, mTitleContent;
    /**
     * Request tags passed to the view model and echoed back to
     * onResponseSuccess/onResponseFailure; onResponseFailure also handles a -404 tag.
     */
    public static final int REP_QUESTION_DETAIL = 0;
    public static final int REP_ANSWER_LIST = 1;
    public static final int REP_MORE_ANSWER = 2;
    public static final int REP_FOLLOW = 3;
    public static final int REP_SHARE = 4;




    private String questionContent;
    private String questionerNickName;
    private ImageView ivVerify;
    /**
     * Mirror of the publisher follow state: -1 hides both follow buttons, 0 allows a follow tap,
     * and 1 and 2 are shown as followed or mutual.
     */
    private int followStatus;
    /**
     * Share link prefix; the title-bar tap appends questionId to it when the share popup is built.
     */
    private String questrionUrl = RetrofitClient.getYudoUrl()+"res/sharePage/asking.html#/?shareId=";
    /**
     * Image passed to the share popup; it stays "default" unless the question has covers, in which
     * case the first cover is used.
     */
    private String questionImage = "default";
    private QuestionAnswerAdapter questionAnswerAdapter;

    SharePopup sharePopup;
    SharePopup.ActionClickListener sharePopupClickListener = new QuestionDetailSharePopupListener(this);
    NormalPopup mNormalPopup;

    /**
     * Held in a field so the "more" click listener in initMoreView can reset the same object the
     * recycler was given.
     */
    private FrameLayout.LayoutParams mLayoutParams;

    /**
     * 计算图片高度
     *
     * @param imgs        图片集合
     */
    private void calculateImagesHeight(RecyclerView recyclerView, List<String> imgs) {
        // Height checking runs off the main thread; the task gets both the image urls and the
        // recycler it may resize.
        ThreadUtils.runOnBackground(new ImageHeightCheckTask(this,imgs,recyclerView));
    }


    @SuppressLint("InflateParams")
    private void initHeaderAndFooter() {
        // Inflated with a null parent because the adapter, not a layout, becomes the parent later.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_question_detail_header, null);
        tvAnswerCount = headerView.findViewById(R.id.tv_answer_count);
        ivAvator = headerView.findViewById(R.id.iv_avator);
        ivVerify = headerView.findViewById(R.id.iv_user_verify);
        tvFollow = headerView.findViewById(R.id.tv_follow);
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_question_detail_footer, null);
        ivAvator.setOnClickListener(v->startProfile(isMyPublish,String.valueOf(mUserId)));
        // A tap only sends a follow request while followStatus is 0; the new status comes back
        // through REP_FOLLOW and restyles both buttons.
        tvFollow.setOnClickListener(v -> {
            if (followStatus == 0) {
                viewModel.followUser(REP_FOLLOW,String.valueOf(mUserId));
            }
        });
    }

    /**
     * Caps the image list at 1.2 times the screen width when there is more to show, for example
     * 1296 px on a 1080 px wide screen, and shows the "more" overlay. When the list is short it
     * only hides the overlay.
     */
    final void initMoreView(RecyclerView recyclerView,boolean shouldShowMore){
        FrameLayout frameLayout = headerView.findViewById(R.id.fl_more_parent);
        ImageView ivMore = headerView.findViewById(R.id.iv_more);

        // 计算列表高度
        mLayoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        // Falls back to new match-parent/wrap-content params when the recycler has none yet; the
        // cast assumes the recycler sits in a FrameLayout.
        if (mLayoutParams==null) {
            mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (shouldShowMore) {
            frameLayout.setVisibility(View.VISIBLE);
            // 设置当前图片列表的区域, 3/2.5 = 1.2
            mLayoutParams.height = (int) (ScreenUtils.getScreenWidth() * 1.2);
            recyclerView.setLayoutParams(mLayoutParams);
            // Expanding switches the held params back to wrap content and hides the overlay; the
            // button is not shown again until the next initMoreView call.
            ivMore.setOnClickListener(v ->  {
                mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frameLayout.setVisibility(View.GONE);
            });
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        binding.includeFirst.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through setNewData/addData in onResponseSuccess.
        questionAnswerAdapter = new QuestionAnswerAdapter(null);
        questionAnswerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions are adapter positions, so a tap on a header may yield no item; the null
            // check skips it.
            AnswerInfo info = questionAnswerAdapter.getItem(position);
            if (info != null) {
                showAnswerDeleteConfirm(position, info);
            }
        });
        binding.includeFirst.recyclerView.setAdapter(questionAnswerAdapter);
        binding.includeFirst.recyclerView.addOnScrollListener(new QuestionDetailScrollListener(this));
    }

    private void initRefreshLayout() {
        binding.includeFirst.refreshLayout.setOnRefreshLoadMoreListener(new QuestionDetailRefreshListener(this));
    }

    /**
     * Compares pages requested against rows held. For example, pageNum 2 with 15 rows gives 20 >
     * 14, so load-more is switched off. With pageNum 2 and 25 rows it gives 20 > 24, false, so
     * another page can load.
     */
    private boolean isNoMoreData() {
        // 当前页码 * 每页的数量 > 实际总数减 1 (减去一个 header)
        return pageNum * 10 > questionAnswerAdapter.getData().size() - 1;
    }

    /**
     * 刷新帖子数据
     *
     * @param questionInfo 提问信息
     */
    private void refreshHeaderViewData(QuestionInfo questionInfo) {
        // 设置头像
        Glide.with(this)
                .load(questionInfo.publisherAvatar)
                .apply(RequestOptions.placeholderOf(R.drawable.default_man_icon)
                        .circleCrop())
                .into((ImageView) headerView.findViewById(R.id.iv_avator));

        // 用户头像挂件
        if (!TextUtils.isEmpty(questionInfo.getHeadFrame())) {
            // The avatar frame loads through the application context, so this load is not bound to
            // the activity lifecycle the other Glide calls use.
            Glide.with(BaseApplication.getInstance())
                    .load(questionInfo.getHeadFrame())
                    .into((ImageView) headerView.findViewById(R.id.iv_headFrame));
        }
        // 设置标题用户头像
        Glide.with(this)
                .load(questionInfo.publisherAvatar)
                .apply(RequestOptions.placeholderOf(R.drawable.default_man_icon)
                        .circleCrop())
                .into(mTitleUserIcon);


        // 设置认证
        headerView.findViewById(R.id.iv_user_verify).setVisibility(questionInfo.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        // 设置描述信息
        ((TextView) headerView.findViewById(R.id.tv_content)).setText(questionInfo.getContent());

        // Kept for the share popup, which reads it when the title-bar more button is tapped.
        questionContent = questionInfo.getContent();

        TextView userNickNameTV = headerView.findViewById(R.id.user_nick_name_tv);
        userNickNameTV.setText(questionInfo.publisherName);

        // 车主标识
        if(questionInfo.getOwnVehicle() != null){
            // The two badge views change only when ownVehicle is present; without it they keep
            // their layout visibility.
            headerView.findViewById(R.id.p1_vip_tag_image).setVisibility(
                    questionInfo.getOwnVehicle().getP1() == 1?View.VISIBLE:View.GONE);
            headerView.findViewById(R.id.p3_vip_tag_image).setVisibility(
                    questionInfo.getOwnVehicle().getP3() == 1?View.VISIBLE:View.GONE);
        }

        mTitleNickName.setText(questionInfo.publisherName);

        // Used in the share title built in setCustomTitleBar.
        questionerNickName = questionInfo.publisherName;
        // 设置发布时间
        ((TextView) headerView.findViewById(R.id.tv_release_time)).setText(DateTextUtils.getRelativeTime(questionInfo.publishTime));

        // 设置图片
        boolean hasImage = !ObjectUtils.isEmpty(questionInfo.covers);
        // With covers, the list gets an adapter and a background height check; without covers it
        // is hidden.
        RecyclerView imageListRecyclerView = headerView.findViewById(R.id.rv_img_list);
        if (hasImage) {
            imageListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            imageListRecyclerView.setAdapter(new ImageBoxAdapter(questionInfo.covers,this));
            questionImage = questionInfo.covers.get(0);
            // 计算列表高度
            calculateImagesHeight(imageListRecyclerView, questionInfo.covers);
        } else {
            imageListRecyclerView.setVisibility(View.GONE);
        }
        // Overrides the visibility set a few lines above on the same view id; the Glide load below
        // always reloads the badge image, bypassing the memory and disk caches.
        if (questionInfo.getIsVerified() == 1) {
            ivVerify.setVisibility(View.VISIBLE);
        } else {
            ivVerify.setVisibility(View.GONE);

        }
        Glide.with(this).load(R.drawable.user_master_indentification_flag)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivVerify);

        // Cached so the click listeners and showTitleBarInfo read the state without the
        // QuestionInfo.
        followStatus = questionInfo.getFollowStatus();

        // Status -1 hides both buttons; statuses 0, 1 and 2 restyle header and title bar alike,
        // and any other value leaves both buttons as they were.
        if(questionInfo.getFollowStatus() == -1){  //谁都不显示
            tvFollow.setVisibility(View.GONE);
            mTitleFollow.setVisibility(View.GONE);
        }else{
            if(questionInfo.getFollowStatus() == 0){
                tvFollow.setTextColor(Color.parseColor("#FF8300"));
                mTitleFollow.setTextColor(Color.parseColor("#FF8300"));
                tvFollow.setBackgroundResource(R.drawable.red_color_frame_shape);
                mTitleFollow.setBackgroundResource(R.drawable.red_color_frame_shape);
                tvFollow.setText("关注");
                mTitleFollow.setText("关注");
            }else if(questionInfo.getFollowStatus() == 1){
                tvFollow.setText("已关注");
                mTitleFollow.setText("已关注");
                tvFollow.setTextColor(Color.parseColor("#878CA1"));
                mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
                tvFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
                mTitleFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
            }else if(questionInfo.getFollowStatus() == 2){
                tvFollow.setText("互相关注");
                mTitleFollow.setText("互相关注");
                tvFollow.setTextColor(Color.parseColor("#878CA1"));
                mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
                tvFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
                mTitleFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
            }
        }

        userNickNameTV.setOnClickListener(v -> startProfile(isMyPublish,String.valueOf(mUserId)));
    }

    // -------------------------------------------------------------- 自定义标题栏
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
            // The share popup is rebuilt on each tap, so the link, text, title and image it holds
            // are the ones current at that moment.
            sharePopup = new SharePopup(QuestionDetailActivity.this, SharePopup.PopupType.QUESTION,isMyPublish,questrionUrl+questionId,questionContent, "分享"+ questionerNickName+"的动态",questionImage,sharePopupClickListener);
            sharePopup.showPopupWindow();
        });
        mTitleFollow.setOnClickListener(v -> {
            if (followStatus==0) {
                viewModel.followUser(REP_FOLLOW,String.valueOf(mUserId));
            }
        });
        mTitleUserIcon.setOnClickListener(v -> startProfile(isMyPublish,String.valueOf(mUserId)));
        mTitleNickName.setOnClickListener(v -> startProfile(isMyPublish,String.valueOf(mUserId)));
    }


    /**
     * Launch helper; the three extra keys must match those read in initData, where missing values
     * become -1.
     */
    public static void show(Context context, int id,long userId, int pos) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("question_id", id);
        intent.putExtra("user_id", userId);
        intent.putExtra("data_position", pos);
        context.startActivity(intent);
    }

    /**
     * 打开用户主页
     */
    private void startProfile(boolean isSelf, String userId) {
        // The profile screen receives mUserId; the userId argument is not put into the bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_self", isSelf);
        bundle.putString("user_id", String.valueOf(mUserId));
        startActivity(ProfileActivity.class, bundle);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_question_detail;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id used by the base activity for the view model.
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        hideDefaultTitleBar();
        showPageLoading();
        initRefreshLayout();
        initHeaderAndFooter();
        initRecyclerView();
        questionId = getIntent().getIntExtra("question_id", -1);
        mUserId = getIntent().getLongExtra("user_id", -1);
        // The launching list position goes into viewModel.status, and the activity into
        // viewModel.activity, for the view model's own use.
        viewModel.status.set(getIntent().getIntExtra("data_position", -1));
        viewModel.activity.set(QuestionDetailActivity.this);
        viewModel.bindListener(this);
        viewModel.getQuestionDetail(questionId);
        setCustomTitleBar();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.friend_condition_detail);
        // Hidden until the vehicle check in the REP_QUESTION_DETAIL branch finds at least one
        // vehicle.
        binding.container.setVisibility(View.GONE);

        // Answering needs a login; the current questionDetail value is passed as an extra, and
        // logged-out users go to login instead.
        binding.textTitle.setOnClickListener(v -> {
            if(UserSession.iamLoggedIn()) {
                Intent intent = new Intent(this, QuestionAnswerActivity.class);
                intent.putExtra("question_info", viewModel.questionDetail.getValue());
                startActivity(intent);
            }else {
                LoginUtils.loginWithFinishToCurrent();
            }
        });

        // 设置回答数量
        viewModel.resultCode.observe(this, integer -> tvAnswerCount.setText(getString(R.string.chat_title,NumberUtils.getFormatCount(integer))));
        // Sets isMyPublish before filling the header, so delete/report choices and the profile and
        // share popups see the current role.
        viewModel.questionDetail.observe(this, questionInfo -> {
            if (questionInfo != null) {
                // 设置右侧图标
                if (questionInfo.iamPublisher()) {
                    setRightImageView(R.drawable.delete_icon_pic);
                    isMyPublish = true;
                } else {
                    setRightImageView(R.drawable.dynamic_detail_more_btn);
                    isMyPublish = false;

                }
                mTitleMore.setVisibility(View.VISIBLE);
                // 设置帖子内容
                refreshHeaderViewData(questionInfo);
            }
        });
    }

    @Override
    protected void onRightClick() {
        // The publisher gets the question delete confirmation; anyone else gets the report menu.
        if (isMyPublish) {
            showQuestionDeleteConfirm();
        } else {
            showPopupWithPullBlack();
        }
    }

    /**
     * 展示 自己是 提问贴主
     */
    final void showQuestionDeleteConfirm() {
        // op == 1 is the confirm choice; any choice dismisses the popup.
        NormalPopup popup = new NormalPopup(this,null, BaseApplication.getInstance().getString(R.string.friend_condition_delete_dialog_msg),false,0,0);
        popup.setClick(op->{
            if (op==1) {
                viewModel.deleteQuestion(questionId);
            }
            popup.dismiss();
        });
        popup.showPopupWindow();
    }

    /**
     * 展示回答删除确认, 自己不是贴主,隐藏和拉黑回答
     */
    private void showAnswerDeleteConfirm(int position, AnswerInfo info) {
        // When the answer is not the user's own, the tap opens the report menu for that answer
        // instead of a delete prompt.
        if (!info.iamPublisher()) {
            showPopupWithoutPullBlack(info.id);
            return;
        }
        NormalPopup popup = new NormalPopup(this,null, BaseApplication.getInstance().getString(R.string.friend_condition_answer_delete_dialog_msg),false,0,0);
        popup.setClick(op->{
            if (op==1) {
                // The position is passed along so the view model can name the row to remove after
                // the delete succeeds.
                viewModel.deleteAnswer(position, info.id);
            }
            popup.dismiss();
        });
        popup.showPopupWindow();
    }

    /**
     * 展示拉黑功能的Item弹出窗口
     */
    private void showPopupWithPullBlack() {
        // The older popup reference is dropped, not dismissed, before a fresh popup replaces it.
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        mItemPopup.setCancelShow(true)
                .setItemDismiss(false)
                .setItemData(R.array.condition_more_list)
                .setItemClick(option -> {
                    // Option 0 only closes the menu; every other option first requires a login.
                    switch (option) {
                        case 0:
                            if (mItemPopup != null) {
                                mItemPopup.dismiss();
                                mItemPopup = null;
                            }
                            break;
                        default:
                            if (!UserSession.iamLoggedIn()) {
                                LoginUtils.loginWithFinishToCurrent();
                                return;
                            }
                            switch (option) {
                                case 1:
                                    // Reports the question with type 3; on a true result a success
                                    // dialog opens, and tapping it closes both that dialog and
                                    // this menu.
                                    viewModel.postToReport(questionId, 3, isReported -> {
                                        if (null != isReported && isReported) {
                                            // 在弹出对话框
                                            if (mNormalPopup != null) {
                                                mNormalPopup = null;
                                            }
                                            mNormalPopup = new NormalPopup(this, R.drawable.normal_icon_succeed, R.string.indentification_successful, R.string.indentification_visible);
                                            mNormalPopup.setClick(op -> {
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
                                    break;
                            }
                            break;
                    }
                })
                .showPopupWindow();
    }

    /**
     * 展示隐藏功能的Item弹出窗口
     * @param answerId 当前回答的id，在获取列表时传入
     */
    private void showPopupWithoutPullBlack(long answerId) {
        // Same popup flow as showPopupWithPullBlack, but with a single report item built in code.
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        List<String> strings = new ArrayList<>();
        strings.add(getResources().getString(R.string.condition_more_item_report));
        mItemPopup.setCancelShow(true)
                .setItemDismiss(false)
                .setItemData(strings)
                .setItemClick(option -> {
                    // Every choice requires a login before anything else runs.
                    if (!UserSession.iamLoggedIn()) {
                        LoginUtils.loginWithFinishToCurrent();
                        return;
                    }
                    switch (option) {
                        case 1:
                            // Reports the answer with type 4 and uses the same success dialog
                            // handling as the question report.
                            viewModel.postToReport(answerId, 4, isReported -> {
                                if (null != isReported && isReported) {
                                    // 在弹出对话框
                                    if (mNormalPopup != null) {
                                        mNormalPopup = null;
                                    }
                                    mNormalPopup = new NormalPopup(this, R.drawable.normal_icon_succeed, R.string.indentification_successful, R.string.indentification_visible);
                                    mNormalPopup.setClick(op -> {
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
                            break;
                    }
                })
                .showPopupWindow();
    }

    /**
     * 页面不显示回答列表时,显示的内容
     */
    private void showAnswerEmpty() {
        // Detaches the footer from any earlier parent before adding it again, so repeated empty
        // states do not add it twice.
        ViewGroup parent = (ViewGroup) footerView.getParent();
        if (parent != null) {
            parent.removeView(footerView);
        }
        // Added as a header so the empty-state content sits under the question header even with no
        // data rows.
        questionAnswerAdapter.addHeaderView(footerView);

        // 结束下拉刷新
        binding.includeFirst.refreshLayout.finishRefresh();
        // 回答为空时,固定显示禁止加载更多
        binding.includeFirst.refreshLayout.setNoMoreData(true);
        // 能刷新
        binding.includeFirst.refreshLayout.setEnableRefresh(true);
    }

    /**
     * 回答列表为空时的的底部展示内容
     *
     * @param isFull 底部是否填充 footer
     */
    private void showFooterWhenAnswerEmpty(boolean isFull) {
        // footer 填充时禁止加载更多
        binding.includeFirst.refreshLayout.setEnableLoadMore(!isFull);
        // 下拉最底时,要表现 header 和 footer 的弹性
        binding.includeFirst.refreshLayout.setEnableOverScrollDrag(isFull);
    }

    /**
     * 展示问题详情错误时的界面
     *
     * @param isEmpty 是否是没有内容的状态码
     */
    private void showQuestionError(boolean isEmpty) {
        // Clears all rows and turns on pure scroll mode, so the list can no longer refresh or
        // load.
        questionAnswerAdapter.setNewData(null);
        // 下拉刷新相关
        binding.includeFirst.refreshLayout.finishRefresh();
        binding.includeFirst.refreshLayout.resetNoMoreData();
        binding.includeFirst.refreshLayout.setEnablePureScrollMode(true);

        binding.container.setVisibility(View.GONE);

        if (isEmpty) {
            // isEmpty is true only for the -404 failure tag; it shows the custom empty page
            // instead of the generic error.
            showPageCustomEmpty(-1, R.string.friend_condition_detail_delete);
        } else {
            showPageError();
        }
    }

    /**
     * 监听 WX 分享事件
     *
     * @param event WX 分享事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent event) {
        // Reports the share to the server under REP_SHARE; the success branch may show a points
        // popup.
        ToastUtils.showWarningShort(R.string.prompt_success_share);
        viewModel.feedbackWechatShareResult(REP_SHARE,String.valueOf(questionId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent o) {
        // Resets paging and reloads the detail, whose success reloads page 1 of answers and the
        // vehicle check under the new login state.
        pageNum = 1;
        viewModel.getQuestionDetail(questionId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerQuestion(ReleaseEvent event) {
        if (event == null) return;
        // Only a tag 3 event whose data is true triggers a reload; the cast assumes data is a
        // Boolean.
        if (event.tag== 3 && (boolean)event.data) {
            pageNum=1;
            viewModel.getAnswerList( questionId, 1);
        }
    }

    /**
     * 设置 title 漂浮与显示
     *
     * @param isShow 是否显示标题栏用户信息
     */
    final void showTitleBarInfo(boolean isShow){
        // Shown mode swaps the "提问详情" title for the user's avatar, name and follow button; a
        // follow status of -1 keeps the follow button gone in both modes.
        mTitleUserIcon.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
        mTitleNickName.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
        mTitleFollow.setVisibility(followStatus == -1 ? View.GONE : (isShow?View.VISIBLE:View.INVISIBLE));
        mTitleContent.setVisibility(isShow?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    protected void onRefresh() {
        // The detail success chains to the answer list, so this refreshes the whole screen.
        viewModel.getQuestionDetail(questionId);
    }

    @Override
    public void onResponseSuccess(int tag, Object data) {
        switch (tag) {
            case REP_QUESTION_DETAIL:
                /*
                 * 加入头部 view,不在刷新列表的时候创建 headerView,
                 * 防止在刷新列表时,列表问题或者其他地方数据刷新,
                 * 导致 header 多次添加到列表中
                 */
                ViewGroup parent = (ViewGroup) headerView.getParent();
                if (parent != null) {
                    parent.removeView(headerView);
                }
                questionAnswerAdapter.addHeaderView(headerView);
                binding.includeFirst.refreshLayout.setEnablePureScrollMode(false);
                // Loads the answer page for the current pageNum, which is 1 after a reset.
                if (null != viewModel) viewModel.getAnswerList(questionId, pageNum);

                // 验证用户是否存在车型
                if (UserSession.iamLoggedIn() && null!=viewModel) {
                    // For logged-in users, a fresh observer is attached on each detail load; the
                    // container shows only when the vehicle list is non-empty.
                    viewModel.loadVehicleList().observe(this,vehicleListEntity -> {
                        if (ObjectUtils.isNotEmpty(vehicleListEntity)&&ObjectUtils.isNotEmpty(vehicleListEntity.getVehicleInfoList())){//用户有添加车辆
                            binding.container.setVisibility(View.VISIBLE);
                        }else {
                            binding.container.setVisibility(View.GONE);
                        }

                    });

                }
                break;
            case REP_ANSWER_LIST:
                // A fresh first page replaces the list: the empty-state footer is removed and all
                // rows are cleared before new data is added.
                binding.includeFirst.refreshLayout.finishRefresh();
                questionAnswerAdapter.removeHeaderView(footerView);
                questionAnswerAdapter.setNewData(null);
                // 回答列表为空时
                if (ObjectUtils.isEmpty((List<?>) data)) {
                    showAnswerEmpty();
                    showPageContent();
                    // 禁止加载更多,下拉最底时让 header 和 footer 具备弹性,显示回答列表为空的 footer
                    showFooterWhenAnswerEmpty(true);
                    break;
                }
                // No break: a non-empty first page falls through into REP_MORE_ANSWER, which
                // appends the rows and recomputes the no-more-data flag.
                showFooterWhenAnswerEmpty(false);
            case REP_MORE_ANSWER:
                if (data != null) {
                    showPageContent();
                    binding.includeFirst.refreshLayout.finishLoadMore();
                    questionAnswerAdapter.addData((List) data);
                    // Recomputed after each append; isNoMoreData compares pageNum times 10 with
                    // the row count.
                    binding.includeFirst.refreshLayout.setNoMoreData(isNoMoreData());
                }
                break;
            case REP_FOLLOW:
                FollowResponse response = (FollowResponse) data;
                // Stored first, so later follow taps are gated by the server's new status; the
                // styling below matches refreshHeaderViewData.
                followStatus = response.getStatus();

                if (response.getStatus() == 0) {
                    tvFollow.setTextColor(Color.parseColor("#FF8300"));
                    mTitleFollow.setTextColor(Color.parseColor("#FF8300"));
                    tvFollow.setBackgroundResource(R.drawable.red_color_frame_shape);
                    mTitleFollow.setBackgroundResource(R.drawable.red_color_frame_shape);
                    tvFollow.setText("关注");
                    mTitleFollow.setText("关注");
                } else if (response.getStatus() == 1) {
                    tvFollow.setText("已关注");
                    mTitleFollow.setText("已关注");
                    tvFollow.setTextColor(Color.parseColor("#878CA1"));
                    mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
                    tvFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
                    mTitleFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
                } else if (response.getStatus() == 2) {
                    tvFollow.setText("互相关注");
                    mTitleFollow.setText("互相关注");
                    tvFollow.setTextColor(Color.parseColor("#878CA1"));
                    mTitleFollow.setTextColor(Color.parseColor("#878CA1"));
                    tvFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
                    mTitleFollow.setBackgroundResource(R.drawable.grey_color_frame_shape);
                }
                break;
            case REP_SHARE:
                if(UserSession.iamLoggedIn()){
                    // With no data, nothing more is done; a popup appears only when the share
                    // earned a positive point count.
                    if(null == data) return;
                    int point  = ((ShareResponse)data).getPoint();
                    if(point > 0){
                        new SignPopup(QuestionDetailActivity.this,point).showPopupWindow();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseFailure(int tag, Object data) {
        switch (tag) {
            case REP_QUESTION_DETAIL:
                showQuestionError(false);
                break;
            // -404 is the tag routed to the custom empty page.
            case -404:
                showQuestionError(true);
                break;
            case REP_ANSWER_LIST:
                // On a first-page failure the empty-answers state is shown, not an error page.
                showAnswerEmpty();
                showPageContent();
                break;
            case REP_MORE_ANSWER:
                binding.includeFirst.refreshLayout.finishLoadMore();
                // The failed page added no rows, so pageNum is stepped back; isNoMoreData and
                // later page requests read this counter.
                pageNum--;
                break;
            default:
                break;
        }
    }

    public void removeAnswerItem(int position) {
        //如果删除的是审核通过的答案，那么，应该刷新其他提问中回答问题时是否需要填写数据选项框，和对应参数
        AnswerInfo answerInfo;
        try {
            // A review-passed answer at position 1 posts ReleaseEvent(6, true). Any exception from
            // the lookup is caught and logged, so the removal below still runs.
            answerInfo = questionAnswerAdapter.getItem(position);
            if(answerInfo.isReviewPassed() && position==1){
                EventBus.getDefault().post(new ReleaseEvent(6,true));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //删除列表数据
        questionAnswerAdapter.remove(position);
        // Lowers the count observed by the header; this assumes resultCode already holds a value.
        viewModel.resultCode.setValue(viewModel.resultCode.getValue() - 1);
        //删除后如果没有数据，设置底部选项
        if(ObjectUtils.isEmpty(questionAnswerAdapter.getData())){
            showAnswerEmpty();
            showFooterWhenAnswerEmpty(true);
        }
    }
}
