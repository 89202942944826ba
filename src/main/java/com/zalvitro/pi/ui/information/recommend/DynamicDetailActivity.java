/*
 * Shows one post in full: a header with the author, status, text, topic and mention links, and
 * either an image list or a muted auto-playing video, followed by a paged list of comments and a
 * bottom bar for liking and commenting. initData reads the post id and author id from the
 * launching intent, builds the header and the list, and asks the view model to load the post.
 * initViewObservable wires the bottom bar and registers one observer per view model result; those
 * observers fill the header, update the like and comment counts, and change the comment adapter.
 * The loaded post is kept in mDynamicData, and isPublish and isMyPublish are derived from it. The
 * like and comment counts are kept in separate fields so that onPause can post the latest values
 * on EventBus. Popups for comment actions, reports, deletes and sharing are created on each use
 * and kept in fields so that later callbacks can dismiss them.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalvitro.pi.model.community.AttentionListBean;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.ui.information.adapter.CommentAdapter;
import com.zalvitro.pi.ui.information.adapter.ImageBoxAdapter;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.video.VideoActivity;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.popup.CommentPopup;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.ReportPopup;
import com.zalvitro.pi.views.popup.SharePopup;
import com.zalvitro.pi.views.popup.SignPopup;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommentInputDialog;
import unnamed.ActivityDynamicDetailBinding;
import unnamed.ThreadUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * Comment rows report taps through CommentClickListener, so every row interaction lands in
 * onCommentAdapterClick. The binding and viewModel used throughout are typed by the two generic
 * parameters.
 */
public class DynamicDetailActivity extends BaseNetActivity<ActivityDynamicDetailBinding, DynamicDetailViewModel> implements CommentAdapter.CommentClickListener {

    /**
     * -1 means no comment delete is pending. A delete request stores the adapter index here so
     * that getCommentDeleteCountData can remove that row locally instead of reloading the list.
     * The field is reset to -1 once the result arrives, whether it succeeded or failed.
     */
    int mDeletePosition = -1;
    /**
     * 当前动态的mPostId
     */
    long mPostId;
    /**
     * 当前动态发布者的mUserId
     */
    long mUserId;
    /**
     * 是否是我的动态
     */
    boolean isMyPublish;

    /**
     * 是否有效
     */
    boolean isPublish;
    /**
     * 头部标题
     */
    TextView mTitleContent;
    /**
     * 头像--标题栏
     */
    ImageView mTitleUserIcon;
    /**
     * 关注--标题栏
     */
    TextView mTitleFollow;
    /**
     * 昵称--标题栏
     */
    TextView mTitleNickName;
    /**
     * 头像
     */
    ImageView mUserIcon;
    /**
     * 号主标识
     */
    ImageView mUserSignIcon;
    /**
     * 状态
     */
    TextView mStatus;
    /**
     * 昵称
     */
    TextView mNickName;
    /**
     * FrameLayout容器
     */
    FrameLayout mLlDynamic;
    /**
     * 内容
     */
    TextView mDynamic;
    /**
     * 发布时间
     */
    TextView mPublishTime;
    /**
     * 关注
     */
    TextView mFollow;
    /**
     * 动态图片
     */
    RecyclerView mDynamicImage;
    /**
     * Shown and hidden together with the bottom bar in setCommentVisibilityStatus.
     */
    TextView mTvTip;
    /**
     * 标题栏
     */
    ImageView mTitleBack, mTitleMore;

    /**
     * Holds the post's location text and is hidden when that text is empty.
     */
    TextView mAddress;

    /**
     * Frame around the video whose width and height setVideoViewAttr rewrites, depending on
     * whether the video counts as large.
     */
    FrameLayout mFlVideo;
    /**
     * 视频播放
     */
    CardView mPlcv;
    /**
     * 封面
     */
    ImageView mIvCover;
    /**
     * 加载进度
     */
    ProgressBar mIvProgress;
    /**
     * 播放图标
     */
    ImageView mIvVideoPlay;
    /**
     * 播放View
     */
    PLVideoTextureView mPlvtvVideo;
    /**
     * 封面背景
     */
    ImageView mIvBlurCover;

    /**
     * Reused layout params of mFlVideo; a new instance is made only when the frame has none.
     */
    FrameLayout.LayoutParams mLayoutParams;

    /**
     * Created on the first image load. Later loads only hand it a new list through setNewInstance,
     * so a refresh keeps the same adapter and layout manager.
     */
    ImageBoxAdapter mImageBoxAdapter;

    /**
     * Linear layout manager for the image list, created once and reused by both image branches of
     * setImageData.
     */
    LinearLayoutManager mManager;

    /**
     * Holds the comment rows. mHeaderView is its header, and mEmptyView is added as an extra
     * header while there are no comments.
     */
    CommentAdapter mCommentAdapter;

    /**
     * Inflated once in setHeaderView. Everything above the comments lives inside it, including the
     * image list and the video card, so it must exist before initRecyclerView adds it to the
     * adapter.
     */
    View mHeaderView;

    /**
     * Placeholder header shown in place of comments; setCommentVisibilityStatus adds and removes
     * it.
     */
    View mEmptyView;

    /**
     * 当前动态数据
     */
    DynamicNewResponse.DynamicDataNew mDynamicData;

    /**
     * 分享的动态
     */
    private final String dynamicUrl = RetrofitClient.getYudoUrl() + "res/sharePage/dynamic.html#/?shareId=";

    /**
     * Copied from the loaded post. When it is null or empty, the share popup builds fallback text
     * from the nickname instead.
     */
    private String dynamicContent;
    /**
     * Author nickname copied from the loaded post, used in the share title and in the fallback
     * share text.
     */
    private String dynamicNickName;
    /**
     * Chooses "视频" or "图片" in the fallback share text. Only the single-file branch of setImageData
     * assigns it: true for a video and false for an image.
     */
    private boolean isVideoOrPic;
    /**
     * Starts as "default". It is replaced by the first file's URL for images, or by the thumbnail
     * for a video. In the single-image case it is assigned only when the image adapter is first
     * created.
     */
    private String shareImageUrl = "default";//分享图片URL

    /**
     * Rebuilt on every tap of the more icon so that it carries the current share data.
     */
    SharePopup sharePopup;
    /**
     * Action popup used by showItemPopup and showPopup. Each call points this field at a new
     * popup, and the action handlers dismiss it through this field.
     */
    ItemPopup mItemPopup;

    /**
     * Confirmation or notice popup shared by the report result, comment delete, reply delete and
     * post delete. Each use replaces the previous one, and the handlers dismiss it through this
     * field.
     */
    NormalPopup mNormalPopup;

    /**
     * Detail popup for one comment. It is kept so that a reply refresh or a delete can update or
     * clear its data while it is showing.
     */
    CommentPopup commentPopup;

    /**
     * Report reason popup from showPopup. It is kept so that a successful report can dismiss it.
     */
    ReportPopup reportPopup;

    /**
     * At most one input dialog is kept here. showInputDialogFragment dismisses any existing one
     * before opening another, and the comment, reply and like observers dismiss it and null it
     * after a result.
     */
    CommentInputDialog mInputDialogFragment;


    /**
     * 是否点赞
     */
    boolean isLike;
    /**
     * 点赞次数
     */
    long mLikeCount;
    /**
     * 评论次数
     */
    long mCommentCount;

    /**
     * Scale animation for the like icon. It is created on the first like result and reused for
     * later ones.
     */
    ValueAnimator mValueAnimator;
    /**
     * URL of the video currently loaded into the player. showVideo returns early for the same URL,
     * so a refresh that returns the same video does not reset the player.
     */
    String mVideoPath;

    private final String TAG = DynamicDetailActivity.class.getSimpleName();

    /**
     * Inflates the header layout without a parent (hence the lint suppression) and caches its
     * child views. This must run before initRecyclerView adds mHeaderView to the adapter, and
     * before any data arrives, because loadHeaderData and setImageData write into these views.
     */
    @SuppressLint("InflateParams")
    private void setHeaderView() {
        mHeaderView = LayoutInflater.from(this).inflate(2131493114, null);
        mDynamicImage = mHeaderView.findViewById(2131296623);
        mUserIcon = mHeaderView.findViewById(2131298211);
        mUserSignIcon = mHeaderView.findViewById(2131298214);
        mStatus = mHeaderView.findViewById(2131297610);
        mNickName = mHeaderView.findViewById(2131297284);
        mPublishTime = mHeaderView.findViewById(2131297358);
        mFollow = mHeaderView.findViewById(2131297861);
        mDynamic = mHeaderView.findViewById(R.id.dynamic);
        mTvTip = mHeaderView.findViewById(2131298133);
        mAddress = mHeaderView.findViewById(2131297712);
        mLlDynamic = mHeaderView.findViewById(2131297112);
        mFlVideo = mHeaderView.findViewById(2131296710);

        mPlcv = mHeaderView.findViewById(2131297336);
        mIvCover = mHeaderView.findViewById(2131296898);
        mIvProgress = mHeaderView.findViewById(2131297347);
        mIvVideoPlay = mHeaderView.findViewById(2131298225);
        mPlvtvVideo = mHeaderView.findViewById(2131297339);
        mIvBlurCover = mHeaderView.findViewById(2131296873);

        // A follow request is sent only when followStatus is 0. Both the header button and the
        // title-bar button are passed so that the view model can update both of them.
        mFollow.setOnClickListener(view -> {
            if (mDynamicData.getFollowStatus() == 0) {
                viewModel.followUser((TextView) view, mTitleFollow, String.valueOf(mUserId));
            }
        });

        // The avatar opens the author's profile. The self flag is true when the logged-in user id
        // string equals the author id turned into a string.
        mUserIcon.setOnClickListener(view -> startProfile(UserSession.getUserId().equals(String.valueOf(mDynamicData.getUserId())), String.valueOf(mDynamicData.getUserId())));

    }

    /**
     * Inflated once without a parent. setCommentVisibilityStatus and getDynamicData add it to the
     * adapter and remove it as needed.
     */
    @SuppressLint("InflateParams")
    private void setEmptyView() {
        mEmptyView = LayoutInflater.from(this).inflate(2131493205, null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492921;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Steps run in order: the header and empty views are inflated, the refresh layout and the list
     * are set up so that they can hold those views, and then the post is requested. The title-bar
     * fields are bound at the end; they are written only by loadHeaderData, showTitleBarInfo and
     * click handlers.
     */
    @Override
    public void initData() {
        super.initData();
        hideDefaultTitleBar();
        showPageLoading();
        Intent intent = getIntent();
        // A missing extra leaves -1. That value is passed unchanged to the load request and to the
        // follow, report and share calls.
        mPostId = intent.getLongExtra("dynamic_post_id", -1);
        mUserId = intent.getLongExtra("user_id", -1);
        Log.d(TAG, "mPostId=" + mPostId + " mUserId=" + mUserId);

        setCenterTextViewText(2131690239);

        setHeaderView();

        setEmptyView();

        // isPublish is still false at this point, so this call hides the bottom bar and the tip
        // whatever status is passed.
        setCommentVisibilityStatus(0);

        initRefresh();

        initRecyclerView();

        // This only issues the request. The post itself arrives through the getDynamicResult
        // observer registered in initViewObservable.
        viewModel.loadDynamicDataNew(mPostId);

        // Binds the title-bar fields that loadHeaderData and showTitleBarInfo later fill and
        // toggle.
        setCustomTitleBar();

    }

    /**
     * Gives roles to the generic views of the included title layout: the first image is back, the
     * second image is the avatar, the first text is the nickname, the second text is the page
     * title, the third text is follow, and the third image is more. showTitleBarInfo switches
     * between the page title and the avatar, nickname and follow group.
     */
    private void setCustomTitleBar() {
        mTitleUserIcon = binding.includeTitle.secondImage;
        mTitleBack = binding.includeTitle.firstImage;
        mTitleNickName = binding.includeTitle.firstText;
        mTitleContent = binding.includeTitle.secondText;
        mTitleFollow = binding.includeTitle.thirdText;
        mTitleMore = binding.includeTitle.thirdImage;

        mTitleContent.setText("动态详情");

        mTitleBack.setOnClickListener(view -> onBackPressed());
        mTitleMore.setOnClickListener(view -> {
            // The share popup is rebuilt on each tap, with the content, nickname, image URL and
            // flags as they are at that moment. When the post has no text, a
            // fallback is used: for a video by "Sam", the text becomes "Sam分享了精彩视频，快来围观吧！".
            // The share link is dynamicUrl followed by the post id.
            sharePopup = new SharePopup(DynamicDetailActivity.this, SharePopup.PopupType.DYNAMIC, isMyPublish, isPublish, dynamicUrl + mPostId, dynamicContent == null || dynamicContent.isEmpty() ? dynamicNickName + "分享了精彩" + (isVideoOrPic ? "视频" : "图片") + "，快来围观吧！" : dynamicContent, "分享" + dynamicNickName + "的动态", shareImageUrl, sharePopupClickListener);
            sharePopup.showPopupWindow();
        });
        // Same rule as the header follow button, with the two views swapped so that the tapped
        // view is passed first.
        mTitleFollow.setOnClickListener(view -> {
            if (mDynamicData.getFollowStatus() == 0) {
                viewModel.followUser((TextView) view, mFollow, String.valueOf(mUserId));
            }
        });

        // The title-bar avatar and nickname open the same profile as the header avatar, with the
        // same self check.
        mTitleUserIcon.setOnClickListener(view -> {
            startProfile(UserSession.getUserId().equals(String.valueOf(mDynamicData.getUserId())), String.valueOf(mDynamicData.getUserId()));
        });
        mTitleNickName.setOnClickListener(v1 -> {
            startProfile(UserSession.getUserId().equals(String.valueOf(mDynamicData.getUserId())), String.valueOf(mDynamicData.getUserId()));
        });
    }

    /**
     * Chooses one of three layouts. No files hides the whole container. A single file that is a
     * video, because its URL ends in .mp4 or .mov (ignoring case) or because its fileType is 2,
     * goes to showVideo. Anything else is shown in the image list with the video card hidden. For
     * example, a single file "CLIP.MOV" becomes "clip.mov" and is treated as a video even if its
     * fileType is 1.
     */
    private void setImageData(List<DynamicNewResponse.FileData> fileList) {
        if (ObjectUtils.isEmpty(fileList)) {
            mLlDynamic.setVisibility(View.GONE);
        } else {
            mLlDynamic.setVisibility(View.VISIBLE);

            if (fileList.size() == 1) {
                // A null URL becomes "", so both suffix checks fail and only fileType can mark the
                // file as a video.
                String downLowerCaseUrl = fileList.get(0).getFileUrl() == null ? "" : fileList.get(0).getFileUrl().toLowerCase();
                if (!downLowerCaseUrl.endsWith(".mp4") && !downLowerCaseUrl.endsWith(".mov") && fileList.get(0).getFileType() != 2) {
                    isVideoOrPic = false;
                    mPlcv.setVisibility(View.GONE);
                    mDynamicImage.setVisibility(View.VISIBLE);
                    if (mManager == null) {
                        mManager = new LinearLayoutManager(this);
                    }
                    // The adapter is built and attached on the first load. Later loads keep the
                    // adapter and only replace its list.
                    if (mImageBoxAdapter == null) {
                        mImageBoxAdapter = new ImageBoxAdapter(fileList, this);
                        shareImageUrl = fileList.get(0).getFileUrl();
                        mDynamicImage.setAdapter(mImageBoxAdapter);
                        mDynamicImage.setLayoutManager(mManager);
                    } else {
                        mImageBoxAdapter.setNewInstance(fileList);
                    }

                } else {
                    //视频类型
                    showVideo(fileList.get(0));
                    // Set after showVideo, which may return early when the same URL is already
                    // loaded; the flag is still set to true in that case.
                    isVideoOrPic = true;
                }

            } else {
                // Two or more files are always shown as images, whatever their types, and the
                // video card is hidden.
                mPlcv.setVisibility(View.GONE);
                mDynamicImage.setVisibility(View.VISIBLE);
                if (mManager == null) {
                    mManager = new LinearLayoutManager(this);
                }
                if (mImageBoxAdapter == null) {
                    mImageBoxAdapter = new ImageBoxAdapter(fileList, this);
                    mDynamicImage.setAdapter(mImageBoxAdapter);
                    mDynamicImage.setLayoutManager(mManager);
                } else {
                    mImageBoxAdapter.setNewInstance(fileList);
                }
                // The first file's URL becomes the share image for a multi-file post, on every
                // load.
                shareImageUrl = fileList.get(0).getFileUrl();
            }
        }
    }

    /**
     * Pull-to-refresh resets paging to page 1 and reloads the post. finishRefresh is called right
     * after the request is issued, so the spinner closes without waiting for the response.
     * resetNoMoreData reopens load-more in case an earlier page had closed it.
     */
    private void initRefresh() {
        binding.includeList.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (viewModel == null) {
                return;
            }
            viewModel.setPage(1);
            viewModel.loadDynamicDataNew(mPostId);
            binding.includeList.refreshLayout.finishRefresh();
            binding.includeList.refreshLayout.resetNoMoreData();
        });
        // The page is advanced before the request. Whether load-more stays open is decided right
        // away from hasMore() and the current adapter data, not from the page that was just
        // requested.
        binding.includeList.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (viewModel == null) {
                return;
            }
            // For example, page 1 becomes 2 before loadCommentData runs, so getCommentData sees a
            // page other than 1 and appends the results instead of clearing the list.
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadCommentData(mPostId);
            if (viewModel.hasMore()) {
                binding.includeList.refreshLayout.finishLoadMore();
            } else if (ObjectUtils.isEmpty(mCommentAdapter.getData())) {
                binding.includeList.refreshLayout.finishLoadMore();
            } else {
                binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Load-more runs only on an explicit pull-up, not automatically when the list reaches its
        // end.
        binding.includeList.refreshLayout.setEnableAutoLoadMore(false);
        binding.includeList.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    /**
     * The comment list uses its own linear layout manager, with mHeaderView added as the first
     * header. This must run after setHeaderView, because it adds mHeaderView.
     */
    private void initRecyclerView() {
        binding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter();
        mCommentAdapter.setAnimationEnable(true);
        binding.includeList.recyclerView.setAdapter(mCommentAdapter);
        // The post header is added as a header of the comment adapter, so it scrolls together with
        // the comments.
        mCommentAdapter.addHeaderView(mHeaderView);
        mCommentAdapter.setOnCommentClickListener(this);
        // The scroll listener receives the activity; showTitleBarInfo is the method here that
        // switches the title bar's content.
        binding.includeList.recyclerView.addOnScrollListener(new TitleBarScrollListener(this));
    }


    /**
     * Wires the bottom bar and the keyboard watcher, then registers one LiveData observer for each
     * view model result. Each observer is tied to this activity's lifecycle through observe(this).
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.likeButton.setOnClickListener(new LikeClickListener(this));

        // Tapping the hint opens the input dialog with type 2 and -1 for both target positions, so
        // no comment or reply is targeted.
        binding.commentHintText.setOnClickListener(v -> showInputDialogFragment(2, -1, -1));

        // The edit icon is made visible only for the user's own post, in loadHeaderData.
        binding.editImage.setOnClickListener(new EditClickListener(this));

        // The keyboard watcher's listener receives the activity so that it can react to the input
        // dialog's keyboard.
        SoftKeyBoardWatcher.setListener(this, new InputDialogKeyboardListener(this));

        // Observers are registered in this order. Each one reacts independently to the result it
        // watches.
        getDynamicData();

        getCommentData();

        getLikeCountData();

        getCommentCountData();

        getCommentDeleteCountData();

        observeReplyComment();

        observeCommentLike();

        observeShareResult();

        getCommentListData();

    }

    /**
     * 弹出评论输入框，未登录时先去登录
     */
    private void showInputDialogFragment(int dialogType, int position, int replyPosition) {
        // A logged-out user is sent to login and no dialog opens.
        if (!UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
            return;
        }
        // Any existing dialog is dismissed with state loss allowed and dropped, so only one input
        // dialog is ever shown.
        if (null != mInputDialogFragment) {
            mInputDialogFragment.dismissAllowingStateLoss();
            mInputDialogFragment = null;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The callback captures dialogType and both positions so that the submitted text can be
        // tied to the chosen comment or reply.
        mInputDialogFragment = new CommentInputDialog(new InputDialogCallback(this, dialogType, position, replyPosition));
        mInputDialogFragment.show(fragmentManager, mInputDialogFragment);
    }

    /**
     * @param dialogType dialog的类型：0-comment，1-reply
     * @param position   屏幕点击的item
     * @param ryPosition 点击回复的位置
     */
    private void showItemPopup(int dialogType, final int position, final int ryPosition) {
        // The field is pointed at a new popup built from an array resource. Action 0 cancels, 1
        // opens the input dialog for the same target, and 2 deletes.
        if (null != mItemPopup) mItemPopup = null;
        mItemPopup = new ItemPopup(this);
        mItemPopup.setItemData(2130903060);
        // Every branch dismisses the popup itself. Cancel also clears the field, while reply and
        // delete leave the reference in place.
        mItemPopup.setCancelShow(true).setItemDismiss(false).setItemClick(action -> {
            if (action == 0) {
                if (null != mItemPopup) {
                    mItemPopup.dismiss();//点击取消的时候隐藏掉
                    mItemPopup = null;
                }
                return;
            }

            if (action == 1) {
                showInputDialogFragment(dialogType, position, ryPosition);
                mItemPopup.dismiss();
            }

            // Deleting a comment records its index in mDeletePosition so that the delete result
            // removes that row. It also empties an open comment popup. The index is checked
            // against the adapter data first.
            if (action == 2) {
                if (dialogType == 0) {
                    List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                    if (position >= 0 && position < commentData.size()) {
                        viewModel.deleteCommentData(commentData.get(position).getId());
                        mDeletePosition = position;
                        if (commentPopup != null && commentPopup.isShowing()) {
                            commentPopup.setCommentData(null);
                        }
                    }
                }

                if (dialogType == 1) {
                    // For a reply, only the reply index is range-checked. The reply id, post id,
                    // comment position and comment id are all passed so that the view model can
                    // refresh just that comment.
                    List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(position).getReplyList();
                    if (ryPosition >= 0 && ryPosition < replyList.size()) {
                        viewModel.delReply(replyList.get(ryPosition).getId(), mPostId, position, mCommentAdapter.getData().get(position).getId());
                    }
                }

                mItemPopup.dismiss();
            }
        }).showPopupWindow();
    }

    /**
     * @param type        1-动态，2-评论
     * @param ownerType   -1-不可删除，0-删除评论，1-删除回复
     * @param commentPos  点击评论的位置
     * @param ryCommentPo 点击回复的位置
     */
    private void showPopup(long userId, long commentId, final int type, int ownerType, final int commentPos, final int ryCommentPo) {
        // Action 0 cancels and needs no login. Action 1 reports the post or comment through
        // ReportPopup. Action 2 asks for confirmation and then deletes the comment or reply named
        // by ownerType.
        if (null != mItemPopup) mItemPopup = null;
        mItemPopup = new ItemPopup(this);
        // ownerType -1 selects one item array resource; any other value selects another.
        if (ownerType != -1) {
            mItemPopup.setItemData(2130903063);
        } else {
            mItemPopup.setItemData(2130903061);
        }
        mItemPopup.setCancelShow(true).setItemDismiss(false).setItemClick(action -> {
            if (action == 0) {
                if (null != mItemPopup) {
                    mItemPopup.dismiss();//点击取消的时候隐藏掉
                    mItemPopup = null;
                }
                return;
            }

            // Report and delete both require login; cancel is handled before this check, so it
            // works for a logged-out user.
            if (!UserSession.iamLoggedIn()) {
                LoginUtils.loginWithFinishToCurrent();
                return;
            }

            // ReportPopup receives type - 1, so a post (1) becomes 0 and a comment (2) becomes 1.
            // The chosen reason index is sent as reportPosition + 1; for example, the first
            // reason, index 0, is sent as 1.
            if (action == 1) {
                //举报
                reportPopup = new ReportPopup(DynamicDetailActivity.this, type - 1, reportPosition -> {
                    Log.d(TAG, "ReportPopupClick ReportPopupPosition=" + reportPosition);
                    if (null != mItemPopup) {
                        mItemPopup.dismiss();
                        mItemPopup = null;
                    }
                    // The view model reports the result through this callback; only a non-null
                    // true value continues.
                    viewModel.postReport(commentId, type, reportPosition + 1, success -> {
                        // On success the report popup closes and a notice popup opens. A null or
                        // false result leaves the report popup open.
                        if (success != null && success) {
                            if (reportPopup != null) {
                                reportPopup.dismiss();
                                mItemPopup = null;
                            }
                            if (mNormalPopup != null) {
                                mNormalPopup = null;
                            }

                            mNormalPopup = new NormalPopup(this, 2131558760, 2131690286, 2131690285);
                            mNormalPopup.setClick(action1 -> {
                                if (null != mNormalPopup) {
                                    mNormalPopup.dismiss();
                                    mNormalPopup = null;
                                }
                            });
                            mNormalPopup.showPopupWindow();
                        }
                    });
                });

                reportPopup.showPopupWindow();
            }
            if (action == 2) {
                //删除
                if (mNormalPopup != null) {
                    mNormalPopup = null;
                }
                // Confirmation popup: action1 0 closes it, and action1 1 runs the delete chosen by
                // ownerType.
                mNormalPopup = new NormalPopup(this, BaseApplication.getInstance().getString(2131690279), getResources().getString(2131690227), false, 2131689529, 2131689568);
                mNormalPopup.setClick(action1 -> {
                    // Cancelling only closes the confirmation; the item popup was already
                    // dismissed after this popup was shown.
                    if (action1 == 0) {
                        if (null != mNormalPopup) {
                            mNormalPopup.dismiss();
                            mNormalPopup = null;
                        }
                    }
                    if (action1 == 1) {
                        // ownerType 0 deletes a whole comment, following the same path as
                        // showItemPopup. ownerType 1 deletes a reply, so the comment's list is
                        // refreshed instead.
                        if (ownerType == 0) {
                            List<CommentResponse.CommentData> commentData = mCommentAdapter.getData();
                            if (commentPos >= 0 && commentPos < commentData.size()) {
                                viewModel.deleteCommentData(commentData.get(commentPos).getId());
                                mDeletePosition = commentPos;
                                if (commentPopup != null && commentPopup.isShowing()) {
                                    commentPopup.setCommentData(null);
                                }
                            }
                        }

                        if (ownerType == 1) {
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(commentPos).getReplyList();
                            if (ryCommentPo >= 0 && ryCommentPo < replyList.size()) {
                                viewModel.delReply(replyList.get(ryCommentPo).getId(), mPostId, commentPos, mCommentAdapter.getData().get(commentPos).getId());
                            }
                        }
                        if (null != mNormalPopup) {
                            mNormalPopup.dismiss();
                            mNormalPopup = null;
                        }
                    }
                });
                mNormalPopup.showPopupWindow();
                // The item popup is dismissed right after the confirmation is shown, so only the
                // confirmation stays on screen.
                mItemPopup.dismiss();
            }
        }).showPopupWindow();
    }

    /**
     * @param itemPosition 评论的位置
     * @param type         0-点击评论内容，1-弹出评论详情，2-点赞评论，3-评论的更多操作
     */
    @Override
    public void onCommentAdapterClick(int type, int itemPosition, int isLike) {
        // Every branch first checks itemPosition against the adapter data, so a position that is
        // out of range does nothing. For a tap on comment text, the user's own comment
        // (isMyComment 1) opens the item popup, and someone else's comment opens the reply input.
        if (type == 0) {
            //onTextViewClick点击评论
            if (itemPosition >= 0 && itemPosition < mCommentAdapter.getData().size()) {
                if (mCommentAdapter.getData().get(itemPosition).getIsMyComment() == 1) {
                    showItemPopup(0, itemPosition, -1);
                } else {
                    showInputDialogFragment(0, itemPosition, -1);
                }
            }
        } else if (type == 1) {
            //onItemViewClick弹窗
            if (itemPosition >= 0 && itemPosition < mCommentAdapter.getData().size()) {
                // The detail popup's callback receives commentType, position and a like flag.
                // commentType 1 replies to the comment, 2 likes it, 0 is a tap on text, and 3
                // opens more actions. position -1 means the comment itself; any other value is an
                // index into its reply list.
                commentPopup = new CommentPopup(DynamicDetailActivity.this, mCommentAdapter.getData().get(itemPosition), (commentType, position, itemIsLike) -> {
                    if (commentType == 1) {
                        showInputDialogFragment(0, itemPosition, -1);
                    } else if (commentType == 2) {
                        // Both like paths pass the parent comment's id as the last argument, so
                        // the view model can refresh that one comment even when a reply was liked.
                        if (position == -1) {
                            if (itemPosition >= 0 && itemPosition < mCommentAdapter.getData().size()) {
                                CommentResponse.CommentData commentData = mCommentAdapter.getData().get(itemPosition);
                                viewModel.commentLike(commentData.getId(), mPostId, itemIsLike, itemPosition, commentData.getId());
                            }
                        } else {
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(itemPosition).getReplyList();
                            if (position >= 0 && position < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(position);
                                viewModel.commentLike(replyData.getId(), mPostId, itemIsLike, itemPosition, mCommentAdapter.getData().get(itemPosition).getId());
                            }
                        }

                    } else if (commentType == 0) {
                        // Tapping text follows the same ownership rule as a tap on a row. For a
                        // comment the rule is the isMyComment flag; for a reply, the reply's user
                        // id is compared with the logged-in id.
                        if (position == -1) {
                            if (itemPosition >= 0 && itemPosition < mCommentAdapter.getData().size()) {
                                if (mCommentAdapter.getData().get(itemPosition).getIsMyComment() == 1) {
                                    showItemPopup(0, itemPosition, -1);
                                } else {
                                    showInputDialogFragment(0, itemPosition, -1);
                                }
                            }
                        } else {
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(itemPosition).getReplyList();
                            if (position >= 0 && position < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(position);
                                // Ownership of a reply is decided by comparing the logged-in user
                                // id string with the reply's user id turned into a string.
                                if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {
                                    showItemPopup(1, itemPosition, position);
                                } else {
                                    showInputDialogFragment(1, itemPosition, position);
                                }
                            }
                        }
                    } else if (commentType == 3) {
                        //复制，举报，删除
                        if (position == -1) {
                            //评论
                            if (itemPosition >= 0 && itemPosition < mCommentAdapter.getData().size()) {
                                if (mCommentAdapter.getData().get(itemPosition).getIsMyComment() == 1) {
                                    //我的评论
                                    showItemPopup(0, itemPosition, -1);
                                } else {
                                    //别人评论,type, itemPosition, ownerType
                                    CommentResponse.CommentData commentData = mCommentAdapter.getData().get(itemPosition);
                                    // Someone else's comment on the user's own post gets ownerType
                                    // 0, which routes a confirmed delete in showPopup to comment
                                    // deletion. On another user's post the value stays -1, and a
                                    // confirmed delete removes nothing.
                                    int ownerType = -1;
                                    if (isMyPublish) {
                                        ownerType = 0;
                                    }
                                    showPopup(commentData.getUserId(), commentData.getId(), 2, ownerType, itemPosition, -1);
                                }
                            }
                        } else {
                            //回复
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(itemPosition).getReplyList();
                            if (position >= 0 && position < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(position);
                                if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {
                                    //删除
                                    showItemPopup(1, itemPosition, position);
                                } else {
                                    // The reply version of the same rule uses ownerType 1, so a
                                    // confirmed delete removes the reply at position under comment
                                    // itemPosition.
                                    int ownerType = -1;
                                    if (isMyPublish) {
                                        ownerType = 1;
                                    }
                                    //复制，举报
                                    showPopup(replyData.getUserId(), replyData.getId(), 2, ownerType, itemPosition, position);
                                }
                            }
                        }
                    }
                });
                commentPopup.showPopupWindow();
            }
        } else if (type == 2) {
            //点赞评论
            if (itemPosition >= 0 && itemPosition < mCommentAdapter.getData().size()) {
                CommentResponse.CommentData commentData = mCommentAdapter.getData().get(itemPosition);
                // A like on a row passes the adapter's isLike value unchanged; the view model
                // decides what that value means.
                viewModel.commentLike(commentData.getId(), mPostId, isLike, itemPosition, commentData.getId());
            }
        } else if (type == 3) {
            //关联点击评论的View
            if (itemPosition >= 0 && itemPosition < mCommentAdapter.getData().size()) {
                //评论
                if (mCommentAdapter.getData().get(itemPosition).getIsMyComment() == 1) {
                    //我的评论
                    showItemPopup(0, itemPosition, -1);
                } else {
                    //别人评论,type, itemPosition, ownerType
                    CommentResponse.CommentData commentData = mCommentAdapter.getData().get(itemPosition);
                    int ownerType = -1;
                    if (isMyPublish) {
                        ownerType = 0;
                    }
                    showPopup(commentData.getUserId(), commentData.getId(), 2, ownerType, itemPosition, -1);
                }
            }
        }

    }

    /**
     * 是否点赞的处理效果
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setCount() {
        //点赞的数量，评论的个数
        mLikeCount = mDynamicData.getLikeCount();
        // The loaded counts seed the running fields. Later results overwrite those fields, and
        // onPause copies them back into mDynamicData.
        mCommentCount = mDynamicData.getCommentCount();
        binding.commentCountText.setText(NumberUtils.getFormatCount(mDynamicData.getCommentCount(), 2));
        binding.likeCountText.setText(NumberUtils.getFormatCount(mDynamicData.getLikeCount(), 1));
        // Only isLike values 0 and 1 change the icon, the text color and the flag; any other value
        // leaves the previous state.
        if (mDynamicData.getIsLike() == 0) {
            isLike = false;
            binding.likeImage.setImageDrawable(getResources().getDrawable(2131558595));
            binding.likeCountText.setTextColor(BaseApplication.getInstance().getResources().getColor(2131099693));
        }

        if (mDynamicData.getIsLike() == 1) {
            isLike = true;
            binding.likeImage.setImageDrawable(getResources().getDrawable(2131558594));
            binding.likeCountText.setTextColor(BaseApplication.getInstance().getResources().getColor(2131099966));
        }
    }

    /**
     * A non-null result plays the like animation and may show the points popup. A null result
     * makes the like button clickable again.
     */
    private void getLikeCountData() {
        viewModel.getLikeCountResult().observe(this, likeAndCommentCountResponse -> {
            if (likeAndCommentCountResponse != null) {
                setStarStatus(likeAndCommentCountResponse);
            } else {
                binding.likeButton.setClickable(true);
            }
        });
    }

    /**
     * 属性动画，点赞时的缩放动画效果
     *
     * @param likeCountResponse
     */
    private void setStarStatus(LikeAndCommentCountResponse likeCountResponse) {
        // The icon scales 1 → 1.5 → 1 over 400 ms with ease-in-out timing. The animator and its
        // listeners are created only on the first result.
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f);
            mValueAnimator.setDuration(400);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                binding.likeImage.setScaleX(animatedValue);
                binding.likeImage.setScaleY(animatedValue);
            });
            mValueAnimator.addListener(new LikeAnimationEndListener(DynamicDetailActivity.this, likeCountResponse));
        }
        // Cancelling before starting restarts the pulse from the beginning when likes arrive close
        // together.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (mValueAnimator != null) {
            mValueAnimator.start();
        }

        // A positive point count from the like result opens the points popup with that number.
        long point = likeCountResponse.getPoint();
        if (point > 0) {
            //成功点赞弹出签到框
            new SignPopup(DynamicDetailActivity.this, point).showPopupWindow();
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty or null result on page 1
     * clears the list and shows the empty state. On a later page an empty result changes nothing;
     * for example, an empty page 3 keeps the existing rows.
     */
    private void getCommentData() {
        viewModel.getCommentResult().observe(this, commentResponse -> {
            if (viewModel == null) {
                return;
            }
            if (commentResponse != null) {
                if (commentResponse.getCommentData() != null && commentResponse.getCommentData().size() > 0) {
                    // Clearing the backing list before addData makes a page-1 reload replace the
                    // rows instead of duplicating them.
                    if (viewModel.getPage() == 1) {
                        mCommentAdapter.getData().clear();
                    }
                    mCommentAdapter.addData(commentResponse.getCommentData());
                    setCommentVisibilityStatus(2);
                } else {
                    // notifyDataSetChanged is needed here because the backing list was cleared
                    // directly, without going through the adapter's add or remove methods.
                    if (viewModel.getPage() == 1) {
                        mCommentAdapter.getData().clear();
                        mCommentAdapter.notifyDataSetChanged();
                        setCommentVisibilityStatus(1);
                    }
                }
            } else {
                if (viewModel.getPage() == 1) {
                    mCommentAdapter.getData().clear();
                    mCommentAdapter.notifyDataSetChanged();
                    setCommentVisibilityStatus(1);
                }
            }
        });
    }


    /**
     * When isPublish is false, the bar and the tip are hidden and the empty header is not touched.
     * Otherwise 0 hides them; 1 shows them, adds the empty header, disables load-more and allows
     * overscroll; 2 shows them, removes the empty header and enables load-more.
     */
    private void setCommentVisibilityStatus(int status) {
        if (!isPublish) {
            binding.bottomContainer.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        } else {
            if (status == 0) {
                binding.bottomContainer.setVisibility(View.GONE);
                mTvTip.setVisibility(View.GONE);
            }

            // Status 1 enables overscroll drag; status 2 leaves that setting as it is.
            if (status == 1) {
                binding.bottomContainer.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.VISIBLE);
                mCommentAdapter.addHeaderView(mEmptyView);
                //禁止加载更多,开启下拉刷新
                binding.includeList.refreshLayout.setEnableLoadMore(false);
                binding.includeList.refreshLayout.setEnableOverScrollDrag(true);
            }

            // Status 2 removes the empty header so that the comment rows follow the post header
            // directly.
            if (status == 2) {
                binding.bottomContainer.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.VISIBLE);
                mCommentAdapter.removeHeaderView(mEmptyView);
                binding.includeList.refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    /**
     * A null result shows the error page. A post whose id is 0 shows a custom empty page with the
     * default title bar and posts ReleaseEvent tag 5 with this post id, the same event
     * onRightClick posts after a delete. mDynamicData is left unchanged in that case.
     */
    private void getDynamicData() {
        viewModel.getDynamicResult().observe(this, dynamicData -> {
            // The empty header is removed on every result; setCommentVisibilityStatus adds it back
            // if the comments are still empty.
            mCommentAdapter.removeHeaderView(mEmptyView);
            if (dynamicData != null) {
                showPageContent();
                // Returning here skips loadHeaderData and setCount.
                if (dynamicData.getId() == 0) {
                    showDefaultTitleBar();
                    showPageCustomEmpty(2131231159, 2131689908);

                    EventBus.getDefault().post(new ReleaseEvent(5, mPostId));

                    return;
                }
                mDynamicData = dynamicData;
                if (dynamicData.getIsMyPublish() == 1) {
                    // On the user's own post, status 1 or 3 makes isPublish false, which hides the
                    // bottom bar and the tip. For example, an own post with status 3 gets false.
                    // Posts by others always get true.
                    isPublish = mDynamicData.getStatus() == 1 || mDynamicData.getStatus() == 3 ? false : true;
                } else {
                    isPublish = true;
                }
                // The share text and nickname are refreshed on every load, so the next share popup
                // uses the latest values.
                dynamicContent = mDynamicData.getContent();
                dynamicNickName = mDynamicData.getNickName();
                // loadHeaderData sets isMyPublish, which the share popup, the comment actions and
                // onRightClick read. setCount and setImageData then fill the bottom bar and the
                // media.
                loadHeaderData();
                setCount();
                setImageData(dynamicData.getFileList());
                mTitleMore.setVisibility(View.VISIBLE);
            } else {
                showPageError();
            }
        });
    }

    /**
     * Fills the header and the title bar from mDynamicData. The avatar is center-cropped with 50
     * dp rounded corners and falls back to a placeholder while it loads.
     */
    private void loadHeaderData() {
        Glide.with(BaseApplication.getInstance()).load(mDynamicData.getHeadImage()).placeholder(2131558655)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50)))).into(mUserIcon);

        //头像装扮
        if (!TextUtils.isEmpty(mDynamicData.getHeadFrame())) {
            // The frame view is looked up by id only when a frame URL exists; otherwise it is not
            // touched.
            ImageView imageView = mHeaderView.findViewById(2131298210);
            Glide.with(BaseApplication.getInstance()).load(mDynamicData.getHeadFrame()).into(imageView);
        }

        // The badge's visibility follows isVerified == 1. The GIF after it is loaded with memory
        // and disk caching turned off, even when the badge is hidden.
        mUserSignIcon.setVisibility(mDynamicData.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        //加载GIF
        Glide.with(this).load(2131558765).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserSignIcon);
        mNickName.setText(mDynamicData.getNickName());

        // The two views are toggled by getP1() == 1 and getP3() == 1 only when getOwnVehicle() is
        // not null; otherwise they keep their previous visibility.
        if (mDynamicData.getOwnVehicle() != null) {
            mHeaderView.findViewById(2131296978).setVisibility(mDynamicData.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            mHeaderView.findViewById(2131296979).setVisibility(mDynamicData.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        }
        mPublishTime.setText(DateTextUtils.getRelativeTime(mDynamicData.getPublishTime()));
        // Spans are built only when there are topics or mentions. The text becomes the content
        // followed by "#title#" for each topic and "@name" for each mention, each in a highlight
        // color and clickable. For example, content "Hi" with the topic "Road" becomes "Hi#Road#".
        // A topic tap opens the topic detail with its id. A mention tap opens the profile, with
        // the self check ignoring case.
        if ((mDynamicData.getTopicList() != null && mDynamicData.getTopicList().size() > 0) || (mDynamicData.getAttentionList() != null && mDynamicData.getAttentionList().size() > 0)) {
            SpanUtil.SpanBuilder2 spanBuilder2 = SpanUtil.create(new StringBuilder(mDynamicData.getContent() == null ? "" : mDynamicData.getContent()));
            if (!ObjectUtils.isEmpty(mDynamicData.getTopicList())) {
                for (TopicListBean topicListBean : mDynamicData.getTopicList()) {
                    spanBuilder2.append("#" + topicListBean.getTopicTitle() + "#")
                            .setTextColorRes(2131099701)
                            .setSpanClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", String.valueOf(topicListBean.getId()));
                                startActivity(TopicDetailActivity.class, bundle);

                            })
                            .into(mDynamic);
                    // A transparent highlight color stops a tapped span from leaving a colored
                    // selection background.
                    mDynamic.setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
            }
            if (!ObjectUtils.isEmpty(mDynamicData.getAttentionList())) {
                for (AttentionListBean attentionListBean : mDynamicData.getAttentionList()) {
                    spanBuilder2.append("@" + attentionListBean.getName())
                            .setTextColorRes(2131099701)
                            .setSpanClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", String.valueOf(attentionListBean.getUserId()));
                                bundle.putBoolean("extra_is_self", UserSession.getUserId().equalsIgnoreCase(String.valueOf(attentionListBean.getUserId())));
                                startActivity(ProfileActivity.class, bundle);

                            }).into(mDynamic);
                    mDynamic.setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
            }
        } else {
            mDynamic.setText(mDynamicData.getContent());
        }

        mAddress.setText(mDynamicData.getLocationAddress());
        mAddress.setVisibility(TextUtils.isEmpty(mDynamicData.getLocationAddress()) ? View.GONE : View.VISIBLE);
        // Visibility depends only on the content text, so a post with an empty body but with
        // topics or mentions hides the text view along with its spans.
        mDynamic.setVisibility(TextUtils.isEmpty(mDynamicData.getContent()) ? View.GONE : View.VISIBLE);

        //我的动态
        if (mDynamicData.getIsMyPublish() == 1) {
            // The user's own post shows the edit icon and its own right-hand icon. It is marked
            // visible first, and the final visibility is set after the status checks.
            mStatus.setVisibility(View.VISIBLE);
            isMyPublish = true;
            binding.editImage.setVisibility(View.VISIBLE);
            setRightImageView(2131558551);
            // Status 1 and 3 get their own label text and color, and status 3 also shows the
            // violation notice. Status 2 together with first == 1 shows the points popup when the
            // post carries positive points.
            if (mDynamicData.getStatus() == 1) {
                mStatus.setText(BaseApplication.getInstance().getResources().getString(2131690160));
                mStatus.setTextColor(BaseApplication.getInstance().getResources().getColor(2131099968));
            } else if (mDynamicData.getStatus() == 3) {
                //违规
                mStatus.setText(BaseApplication.getInstance().getResources().getString(2131690159));
                mStatus.setTextColor(BaseApplication.getInstance().getResources().getColor(2131099933));
                binding.violationText.setVisibility(View.VISIBLE);
            } else if (mDynamicData.getStatus() == 2 && mDynamicData.getFirst() == 1) {
                if (mDynamicData.getPoint() > 0) {
                    new SignPopup(DynamicDetailActivity.this, mDynamicData.getPoint()).showPopupWindow();
                }
            }
            // The status label stays visible only for status 1 or 3.
            mStatus.setVisibility(mDynamicData.getStatus() == 1 || mDynamicData.getStatus() == 3 ? View.VISIBLE : View.GONE);
        } else {
            mStatus.setText("");
            mStatus.setVisibility(View.GONE);
            setRightImageView(2131558570);
            isMyPublish = false;

        }
        //是否展示关注
        if (mDynamicData.getFollowStatus() == -1) {
            //自己不能关注自己
            mFollow.setVisibility(View.GONE);
            // A followStatus of -1 hides both follow buttons; showTitleBarInfo also keeps the
            // title-bar button hidden in that case.
            mTitleFollow.setVisibility(View.GONE);
        } else {
            // Values 0, 1 and 2 style both buttons identically. Unfollowed uses the orange style,
            // followed and mutual use the grey style. Any other value leaves both buttons as they
            // were.
            if (mDynamicData.getFollowStatus() == 0) {
                //未关注
                mFollow.setTextColor(Color.parseColor("#FF8300"));
                mTitleFollow.setTextColor(Color.parseColor("#FF8300"));
                mFollow.setBackgroundResource(2131231075);
                mTitleFollow.setBackgroundResource(2131231075);
                mFollow.setText("关注");
                mTitleFollow.setText("关注");
            } else if (mDynamicData.getFollowStatus() == 1) {
                //已关注
                mFollow.setText("已关注");
                mTitleFollow.setText("已关注");
                mFollow.setTextColor(Color.parseColor("#A5A8A9"));
                mTitleFollow.setTextColor(Color.parseColor("#A5A8A9"));

                mFollow.setBackgroundResource(2131231060);
                mTitleFollow.setBackgroundResource(2131231060);

            } else if (mDynamicData.getFollowStatus() == 2) {
                //互相关注
                mFollow.setText("互相关注");
                mTitleFollow.setText("互相关注");
                mFollow.setTextColor(Color.parseColor("#A5A8A9"));
                mTitleFollow.setTextColor(Color.parseColor("#A5A8A9"));

                mFollow.setBackgroundResource(2131231060);
                mTitleFollow.setBackgroundResource(2131231060);
            }
        }

        // The title-bar avatar and nickname repeat the header values for the compact bar that
        // appears while scrolling.
        Glide.with(BaseApplication.getInstance()).load(mDynamicData.getHeadImage()).placeholder(2131558655)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50)))).into(mTitleUserIcon);
        mTitleNickName.setText(mDynamicData.getNickName());
    }

    /**
     * The page title and the author group are mutually exclusive. INVISIBLE keeps their space so
     * that the bar does not reflow. The follow button is toggled only when followStatus is not -1.
     * This reads mDynamicData, so it relies on a post having been loaded.
     */
    final void showTitleBarInfo(boolean isShow) {
        mTitleUserIcon.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mTitleNickName.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        // When followStatus is -1, the follow button stays hidden regardless of isShow.
        if (mDynamicData.getFollowStatus() != -1) {
            //自己不能关注自己
            mTitleFollow.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
        mTitleContent.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Handles the result of sending a comment. A non-null result reloads comments from page 1,
     * updates both counts, closes the input dialog and may show the points popup. A null result
     * leaves the dialog open and re-enables its send button so that the text can be sent again.
     */
    private void getCommentCountData() {
        viewModel.getCommentCountResult().observe(this, likeCountResponse -> {
            if (likeCountResponse != null) {
                if (viewModel == null) {
                    return;
                }
                // Resetting to page 1 makes getCommentData clear the list before adding rows, so
                // the new comment appears in a fresh first page.
                viewModel.setPage(1);
                viewModel.loadCommentData(mPostId);
                mCommentCount = likeCountResponse.getCommentCount();
                binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
                mLikeCount = likeCountResponse.getPostLikeCount();
                binding.likeCountText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
                if (null != mInputDialogFragment) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
                long point = likeCountResponse.getPoint();
                if (point > 0) {
                    //获得积分时弹出签到框
                    new SignPopup(DynamicDetailActivity.this, point).showPopupWindow();
                }
                //隐藏键盘
                ThreadUtils.delay(100, token -> {
                    // The keyboard is checked 100 ms later, after the dialog dismissal above, and
                    // is hidden only if it is still visible.
                    if (KeyboardUtils.isSoftInputVisible(DynamicDetailActivity.this)) {
                        KeyboardUtils.hideSoftInput(DynamicDetailActivity.this);
                    }
                });

            } else {
                //恢复editText
                if (mInputDialogFragment != null) {
                    // Only the send control is restored; the typed text stays in the dialog.
                    mInputDialogFragment.setTVSendEnable();
                }
            }
        });
    }

    /**
     * Handles a delete result. When mDeletePosition is -1 (a reply delete), comments reload from
     * page 1. Otherwise the stored row is removed locally; for example, deleting index 3 of 4
     * leaves 3 rows, and deleting the last remaining comment switches to the empty state. Any
     * result dismisses the confirmation popup.
     */
    private void getCommentDeleteCountData() {
        viewModel.getCommentDeleteCountResult().observe(this, likeCountResponse -> {
            if (likeCountResponse != null) {
                // Reply deletes never set mDeletePosition, so they always take this reload path.
                if (mDeletePosition == -1) {
                    if (viewModel == null) {
                        return;
                    }
                    viewModel.setPage(1);
                    viewModel.loadCommentData(mPostId);
                } else {
                    //移除已删除的评论
                    if (mDeletePosition < mCommentAdapter.getData().size()) {
                        mCommentAdapter.removeAt(mDeletePosition);
                        mDeletePosition = -1;
                        if (mCommentAdapter.getData().size() == 0) {
                            setCommentVisibilityStatus(1);
                        }
                    } else {
                        //越界
                        mDeletePosition = -1;
                    }
                }
                // The counts are updated on every non-null result, whether the row was removed
                // locally or the list was reloaded.
                mCommentCount = likeCountResponse.getCommentCount();
                binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
                mLikeCount = likeCountResponse.getPostLikeCount();
                binding.likeCountText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            } else {
                // A null result still clears the pending index so that the next delete starts
                // fresh.
                mDeletePosition = -1;
            }
            // This runs for both outcomes, so the confirmation popup never outlives the request.
            if (null != mNormalPopup) {
                mNormalPopup.dismiss();
                mNormalPopup = null;
            }
        });
    }

    /**
     * After a reply, only the affected comment is reloaded. The comment's position is passed
     * twice, along with its id, and getCommentListData writes the returned comment back into that
     * row. The counts are updated and the points popup may open.
     */
    private void observeReplyComment() {
        viewModel.getReplyResult().observe(this, likeCountResponse -> {
            if (viewModel != null) {
                // The input dialog is closed only when the view model is present, together with
                // the reload.
                viewModel.loadCommentListData(mPostId, likeCountResponse.getRefreshCommentPosition(), likeCountResponse.getRefreshCommentPosition(), likeCountResponse.getRefreshCommentId());
                if (null != mInputDialogFragment) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
            }
            mLikeCount = likeCountResponse.getPostLikeCount();
            binding.likeCountText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            mCommentCount = likeCountResponse.getCommentCount();
            binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));

            long point = likeCountResponse.getPoint();
            if (point > 0) {
                new SignPopup(DynamicDetailActivity.this, point).showPopupWindow();
            }
        });
    }

    /**
     * After a comment like, comments reload at the current page without resetting it. The input
     * dialog is closed, both counts are updated and the points popup may open.
     */
    private void observeCommentLike() {
        viewModel.getCommentLikeResult().observe(this, likeCountResponse -> {
            if (viewModel != null) {
                // Unlike the comment-send path, the page is not reset to 1 here.
                viewModel.loadCommentData(mPostId);
                if (null != mInputDialogFragment) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
            }
            mLikeCount = likeCountResponse.getPostLikeCount();
            binding.likeCountText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            mCommentCount = likeCountResponse.getCommentCount();
            binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));

            long point = likeCountResponse.getPoint();
            if (point > 0) {
                new SignPopup(DynamicDetailActivity.this, point).showPopupWindow();
            }
        });
    }

    /**
     * The observer is registered only if the user is logged in when initViewObservable runs;
     * logging in later does not add it.
     */
    private void observeShareResult() {
        if (UserSession.iamLoggedIn()) {
            viewModel.getShareResult().observe(this, shareResponse -> {
                if (shareResponse != null) {
                    int point = shareResponse.getPoint();
                    if (point > 0) {
                        new SignPopup(DynamicDetailActivity.this, point).showPopupWindow();
                    }
                }
            });
        }
    }

    /**
     * Finds the returned comment whose id equals refreshCommentId and writes it into the adapter
     * at refreshCommentPosition. For example, after a reply under comment 42 shown at position 5,
     * the loop finds id 42 and calls setData(5, ...). An open detail popup showing the same
     * comment gets the new data too.
     */
    private void getCommentListData() {
        viewModel.getCommentListResult().observe(this, commentResponse -> {
            if (viewModel == null) {
                return;
            }

            if (commentResponse != null) {
                if (commentResponse.getCommentData() != null && commentResponse.getCommentData().size() > 0) {
                    List<CommentResponse.CommentData> commentData = commentResponse.getCommentData();
                    long refreshCommentId = commentResponse.getRefreshCommentId();
                    int refreshCommentPosition = commentResponse.getRefreshCommentPosition();
                    for (int i = 0; i < commentData.size(); i++) {
                        CommentResponse.CommentData data = commentData.get(i);
                        // Rows whose ids do not match are ignored; only the row at the stored
                        // position is replaced.
                        if (data.getId() == refreshCommentId) {
                            mCommentAdapter.setData(refreshCommentPosition, data);
                            //底部的弹框也要点赞，评论数，评论
                            if (commentPopup != null && commentPopup.isShowing()) {
                                CommentResponse.CommentData oldData = commentPopup.getCommentData();
                                // The popup is updated only when it is still showing the same
                                // comment id, so a popup opened for a different comment keeps its
                                // data.
                                if (data.getId() == oldData.getId()) {
                                    commentPopup.setCommentData(commentData.get(i));
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Shows the loading state and reloads the post; results go through the same getDynamicResult
     * observer.
     */
    @Override
    protected void onRefresh() {
        showPageLoading();
        viewModel.loadDynamicDataNew(mPostId);
    }

    /**
     * For the user's own post, a confirmation popup deletes the post. For someone else's post, the
     * report popup opens as a post report (type 1) with delete disabled (ownerType -1).
     */
    @Override
    protected void onRightClick() {
        if (isMyPublish) {
            if (mNormalPopup != null) {
                mNormalPopup = null;
            }
            // In this confirmation, action 1 deletes the post and any other action just closes the
            // popup.
            mNormalPopup = new NormalPopup(DynamicDetailActivity.this, null, BaseApplication.getInstance().getString(2131690228), false, 0, 0);
            mNormalPopup.setClick(action -> {
                if (action == 1) {
                    //删除动态
                    viewModel.deleteDynamic(mPostId, success -> {
                        if (success != null && success) {
                            // isOnPausePost is cleared before finish so that onPause does not post
                            // the deleted post's data. ReleaseEvent tag 5 with the post id is
                            // posted, as in the id-0 path of getDynamicData.
                            isOnPausePost = false;
                            EventBus.getDefault().post(new ReleaseEvent(5, mPostId));
                            if (null != mNormalPopup) {
                                mNormalPopup.dismiss();
                                mNormalPopup = null;
                            }
                            finish();
                        }
                    });
                } else {

                    if (null != mNormalPopup) {
                        mNormalPopup.dismiss();
                        mNormalPopup = null;
                    }
                }
            });
            mNormalPopup.showPopupWindow();
        } else {
            // The post id is used as the target id of the report, and mUserId as the user id.
            showPopup(mUserId, mPostId, 1, -1, -1, -1);
        }

    }

    /**
     * Listener for the share popup's actions, built once with this activity at construction.
     */
    SharePopup.ActionClickListener sharePopupClickListener = new SharePopupListener(this);
    /**
     * When true, onPause publishes the latest like state and counts. Only a successful post delete
     * sets it to false.
     */
    boolean isOnPausePost = true;


    /**
     * Large gives a 188 dp wide frame at full parent height; otherwise the frame fills the parent
     * width at 188 dp high. Existing params are reused, and a new MATCH_PARENT by WRAP_CONTENT
     * instance is made only when the frame has none.
     */
    protected void setVideoViewAttr(boolean large) {
        mLayoutParams = (FrameLayout.LayoutParams) mFlVideo.getLayoutParams();
        if (mLayoutParams == null) {
            mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        mPlvtvVideo.setDisplayAspectRatio(2);
        // The large flag comes from ImageUtils2.calculateImage returning 2 in showVideo.
        if (large) {
            mLayoutParams.width = SizeUtils.dp2px(188);
            mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            mLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            mLayoutParams.height = SizeUtils.dp2px(188);
        }
        mFlVideo.setLayoutParams(mLayoutParams);
    }

    /**
     * Loads a single video into the header card. The cover and buffering indicator are attached,
     * the player options are set, the player is muted and playback starts. The layout and the
     * blurred background are chosen from the video's width and height. Calling it again with the
     * same URL does nothing.
     */
    private void showVideo(DynamicNewResponse.FileData fileData) {
        // A null or empty saved path never counts as a match, so the first video always loads.
        if (!TextUtils.isEmpty(mVideoPath) && TextUtils.equals(mVideoPath, fileData.getFileUrl())) {
            return;
        }
        mVideoPath = fileData.getFileUrl();
        mPlcv.setVisibility(View.VISIBLE);
        mDynamicImage.setVisibility(View.GONE);
        //加载封面
        ImageUtils.loadCover3(BaseApplication.getInstance(), fileData.getThumbnail(), mIvCover);
        // The thumbnail becomes the share image for a video post.
        shareImageUrl = fileData.getThumbnail();
        mPlvtvVideo.setCoverView(mIvCover);
        //设置ProgressBar
        mPlvtvVideo.setBufferingIndicator(mIvProgress);
        // The player options are built fresh on each load and applied before the path is set.
        AVOptions options = new AVOptions();
        options.setInteger("live-streaming", 0);
        options.setInteger("log-level", 4);
        options.setInteger("open-retry-times", 5);
        mPlvtvVideo.setAVOptions(options);
        mIvProgress.setVisibility(View.VISIBLE);
        mIvVideoPlay.setVisibility(View.GONE);
        mPlvtvVideo.setVolume(0, 0);
        //设置视频播放地址
        mPlvtvVideo.setVideoPath(fileData.getFileUrl());
        //设置视频速度
        mPlvtvVideo.setPlaySpeed(65537);

        // When playback ends, the play icon and the cover are shown again. A tap on the card opens
        // the full player, and onResume hides the icon and cover again and restarts playback.
        mPlvtvVideo.setOnCompletionListener(() -> {
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvCover.setVisibility(View.VISIBLE);
        });
        //启动播放
        mPlvtvVideo.start();
        // Volume and speed are applied again after start, and once more in the info callback, so
        // the player stays muted at that speed once playback begins.
        mPlvtvVideo.setVolume(0, 0);
        mPlvtvVideo.setPlaySpeed(65537);

        //监听视频播放状态
        mPlvtvVideo.setOnInfoListener((what, extra) -> {
            if (what == 3) {
                //开始播放
                mPlvtvVideo.setVolume(0, 0);
                mPlvtvVideo.setPlaySpeed(65537);

            }
        });

        // The same large flag drives the frame size, the blurred cover and the isLarge extra sent
        // to the full player.
        int calculateImage = ImageUtils2.calculateImage(fileData.getWidth(), fileData.getHeight());
        setVideoViewAttr(calculateImage == 2);
        loadVideoCover(calculateImage == 2, fileData.getThumbnail(), mIvBlurCover);
        // The tapped card opens the full player with the cover, the URL, the large flag and the
        // current position, so playback continues from the same point there.
        mPlcv.setOnClickListener(v -> {
            Intent intent = new Intent(DynamicDetailActivity.this, VideoActivity.class);
            intent.putExtra("coverPath", fileData.getThumbnail());
            intent.putExtra("videoPath", fileData.getFileUrl());
            intent.putExtra("isLarge", calculateImage == 2);
            intent.putExtra("startPosition", mPlvtvVideo.getCurrentPosition());
            startActivity(intent);
        });
    }

    /**
     * The blur work runs on a background thread inside CoverBlurTask, which receives the activity,
     * the URL, the large flag and the target view.
     */
    private void loadVideoCover(boolean large, String url, ImageView iv) {
        ThreadUtils.runOnBackground(new CoverBlurTask(this, url, large, iv));
    }

    /**
     * Opens the profile page with the self flag and the user id as a string, under the same keys
     * the mention links use.
     */
    private void startProfile(boolean isself, String userId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_self", isself);
        bundle.putString("user_id", userId);
        startActivity(ProfileActivity.class, bundle);
    }

    /**
     * Each resume hides the play icon and the cover and restarts the player. Any exception is
     * printed and ignored, so resuming continues even if the player cannot start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when no video was loaded, so failures here are caught instead of stopping
        // the resume.
        try {
            mIvVideoPlay.setVisibility(View.GONE);
            mIvCover.setVisibility(View.GONE);
            mPlvtvVideo.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current like flag and counts into mDynamicData and posts it on EventBus, so that
     * subscribers receive the latest numbers. This happens only after a post has loaded and not
     * after the post was deleted. It then hides the keyboard and pauses the video with the cover
     * and play icon shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // mDynamicData is still null when no post has loaded, or when only an id-0 result arrived.
        if (isOnPausePost && mDynamicData != null) {
            mDynamicData.setIsLike(isLike ? 1 : 0);
            mDynamicData.setLikeCount(mLikeCount);
            mDynamicData.setCommentCount(mCommentCount);
            EventBus.getDefault().post(mDynamicData);
        }
        // The soft keyboard is closed only if it is visible.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInputByToggle(this);
        }
        // Pausing is wrapped like resuming, so a player error cannot stop the pause.
        try {
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvCover.setVisibility(View.VISIBLE);
            mPlvtvVideo.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player after the base teardown, only when the video view was found.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlvtvVideo != null) {
            mPlvtvVideo.stopPlayback();
        }
    }

    /**
     * Handles ReleaseEvent on the main thread. A null event is ignored. Tag 1 whose data is true
     * closes this page; other tags and false data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReeditDynamic(ReleaseEvent isSuccess) {
        if (isSuccess == null) {
            return;
        }
        // For tag 1 the data is cast to boolean, so for that tag it is expected to hold a Boolean.
        if (isSuccess.tag == 1 && (boolean) isSuccess.data) {
            //编辑成功，关闭当前页面
            finish();
        }
    }

    /**
     * On a share event, shows a warning toast from a string resource and passes the post id to the
     * view model. Any points come back through observeShareResult, which is registered only for
     * logged-in users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent wechatShareEvent) {
        ToastUtils.showWarningShort(2131690458);
        // The post id is sent as a string.
        viewModel.feedbackWechatShareResult(String.valueOf(mPostId));
    }


}
