/*
 * Shows one post with its author, text, topic links, images or a muted looping-style video, and a
 * paged list of comments in a RecyclerView whose first header is the post view. initData reads the
 * post and user ids from the intent, builds the header, empty view, refresh layout and list, then
 * asks the view model for the post. initViewObservable wires click listeners and LiveData
 * observers, and each view-model result is turned into UI changes there. The observers, click
 * handlers and popups share mDynamicData, the two counters, isLike, isPublish, isMyPublish and
 * mDeletePosition. Delete, blacklist and pause send EventBus messages so other screens can update
 * or close.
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
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.ui.information.adapter.CommentAdapter;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.video.VideoActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.imagebox.ImageBoxAdapter;
import com.zalvitro.pi.views.imagebox.NineGridLayoutManager;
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

import unnamed.ActivityDynamicDetailBinding;
import unnamed.CommentInputDialog;
import unnamed.RetrofitClient;
import unnamed.ThreadUtils;
import unnamed.UserSession;

public class DynamicDetailActivity3Before extends BaseNetActivity<ActivityDynamicDetailBinding, DynamicDetailViewModel> implements CommentAdapter.CommentClickListener {
    /**
     * Inflated once in setHeaderView and added as the first adapter header in initRecyclerView, so
     * the post scrolls together with its comments; most post views are looked up from it.
     */
    View mHeaderView;
    /**
     * The mTitle* views come from the custom title bar in setCustomTitleBar, the rest from the
     * post header; mTvTip is shown and hidden together with the comment section.
     */
    TextView mTitleNickName, mNickName, mDynamic, mFollow,
            mTitleFollow, mTitleContent, mPublishTime, mStatus, mTvTip;
    /**
     * mTitleUserIcon, mTitleBack and mTitleMore belong to the title bar; the others, including the
     * video cover and play icon, live in the post header.
     */
    ImageView mUserIcon, mUserSignIcon, mTitleUserIcon, mTitleBack, mTitleMore, mIvCover, mIvVideoPlay;
    CardView mPlcv;
    /**
     * The reply-list popup opened last; comment refreshes and deletes check isShowing() on it so
     * it stays in step with the list.
     */
    CommentPopup commentPopup;
    RecyclerView mDynamicImage;
    /**
     * Created lazily by setImageData on the first image post and reused on later loads.
     */
    NineGridLayoutManager mManager;
    /**
     * Created on the first image list; later loads pass the new list through setNewInstance
     * instead of building a new adapter.
     */
    ImageBoxAdapter mImageBoxAdapter;
    CommentAdapter mCommentAdapter;
    FrameLayout mLlDynamic;
    PLVideoTextureView mPlvtvVideo;
    ProgressBar mIvProgress;
    NormalPopup mNormalPopup;
    ItemPopup mItemPopup;
    ReportPopup reportPopup;
    /**
     * Built lazily by setStarStatus on the first like result and reused afterwards.
     */
    ValueAnimator mValueAnimator;

    /**
     * The last post loaded; null until the first non-empty result, which is why onPause checks it
     * before writing counts back.
     */
    DynamicNewResponse.DynamicDataNew mDynamicData;
    /**
     * At most one comment input dialog is kept: showInputDialogFragment dismisses the previous
     * one, and the comment, reply and like observers dismiss it after a successful result.
     */
    CommentInputDialog mInputDialogFragment;

    /**
     * Added as an adapter header when the first page of comments is empty and removed when
     * comments arrive or a new post result comes in.
     */
    View mEmptyView;

    /**
     * Shared by setImageViewAttr and setVideoViewAttr, which both rewrite the size of the same
     * media container.
     */
    ConstraintLayout.LayoutParams mLayoutParams;

    /**
     * Post and user ids fall back to -1 when the intent lacks them; the two counts mirror each
     * server response and are written back into mDynamicData in onPause.
     */
    long mPostId, mUserId, mLikeCount, mCommentCount;
    /**
     * Starts true and is cleared only after a successful delete, so onPause does not broadcast a
     * post that no longer exists.
     */
    boolean isOnPausePost = true;
    /**
     * Set from the post in setCount (0 false, 1 true) and written back to mDynamicData in onPause.
     */
    boolean isLike;
    /**
     * False only for the viewer's own post with status 1 or 3; while false the comment section is
     * hidden and SharePopup receives it as well. It starts false, so the section stays hidden
     * until the post is loaded.
     */
    boolean isPublish;
    /**
     * Set in loadHeaderData; onRightClick uses it to choose between delete and report menus, and
     * comment menus use it to choose the menu level.
     */
    boolean isMyPublish;
    /**
     * True when a single file was shown as video; picks the word for the fallback share text.
     */
    private boolean isVideoOrPic;

    /**
     * Share link prefix; the post id is appended when the share popup is built.
     */
    private String dynamicUrl = RetrofitClient.getYudoUrl() + "res/sharePage/dynamic.html#/?shareId=";
    /**
     * Replaced by the video thumbnail or the first file URL in setImageData and showVideo; a post
     * with no files leaves it unchanged.
     */
    private String shareImageUrl = "default";//视频缩略图或第一张图片
    private String dynamicContent;
    private String dynamicNickName;

    /**
     * Used only by the debug log in the report callback.
     */
    private final String TAG = "DynamicDetailActivity";
    /**
     * URL already handed to the player; showVideo returns early for the same URL so a reload does
     * not restart playback.
     */
    String mVideoPath;
    /**
     * Rebuilt on every tap of the title bar's more button.
     */
    SharePopup sharePopup;
    /**
     * 删除评论/回复 记录删除位置
     * -1 表示重新加载评论列表
     **/
    int mDeletePosition = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Runs on the main thread for a share event: shows a tip and reports the share for the current
     * post id to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent event) {
        ToastUtils.showWarningShort(R.string.wechat_share_tip);
        viewModel.feedbackWechatShareResult(String.valueOf(mPostId));
    }

    @Override
    public void initData() {
        super.initData();
        hideDefaultTitleBar();
        showPageLoading();
        Intent intent = getIntent();
        // A missing extra gives -1, which is then sent to the view model as the post id.
        mPostId = intent.getLongExtra("dynamic_post_id", -1);
        mUserId = intent.getLongExtra("user_id", -1);

        // Sets the default title bar text, which only stays visible when the post no longer
        // exists, since the default bar is hidden above.
        setCenterTextViewText(R.string.dynamic_detail);

        //设置头部
        setHeaderView();

        //设置空view
        setEmptyView();

        // Status 0 hides the comment section; because isPublish is still false here, the
        // unpublished branch hides it in any case.
        setCommentVisibilityStatus(0);

        //设置刷新
        initRefresh();
        //设置recyclerView
        initRecyclerView();

        //请求动态数据
        viewModel.loadDynamicDataNew(mPostId);

        setCustomTitleBar();
    }

    @Override
    protected void onRightClick() {
        if (isMyPublish) {
            if (mNormalPopup != null) mNormalPopup = null;
            // A confirmation popup without a title that carries the delete prompt text.
            mNormalPopup = new NormalPopup(this, null, BaseApplication.getInstance().getString(R.string.delete_dynamic_tip)
                    , false, 0, 0);
            mNormalPopup.setClick(action -> {
                // Action 1 confirms; any other action just closes the popup.
                if (action == 1) {
                    // On a true result the pause broadcast is turned off, ReleaseEvent tag 5 with
                    // the post id tells other screens the post is gone, and the page closes. A
                    // false or null result leaves the popup open.
                    viewModel.deleteDynamic(mPostId, aboolean -> {
                        if (aboolean != null && aboolean) {
                            isOnPausePost = false;
                            EventBus.getDefault().post(new ReleaseEvent(5, mPostId));
                            if (mNormalPopup != null) {
                                mNormalPopup.dismiss();
                                mNormalPopup = null;
                            }
                            finish();
                        }
                    });
                } else {
                    if (mNormalPopup != null) {
                        mNormalPopup.dismiss();
                        mNormalPopup = null;
                    }
                }
            });
            mNormalPopup.showPopupWindow();
        } else {
            // Type 1 marks a post report and level -1 selects the Comment2 menu; the last two -1
            // values are comment and reply positions that a post menu does not use.
            showPopup(mUserId, mPostId, 1, -1, -1, -1);
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The like observer makes the bottom container clickable again when a like result comes
        // back null.
        binding.bottomContainer.setOnClickListener(new DynamicDetailBeforeLikeClickListener(this));
        binding.likeCountText.setOnClickListener(view -> {
            // Opens the input dialog at level 2 with no comment or reply position, unlike the
            // levels 0 and 1 used from comment rows.
            showInputDialogFragment(2, -1, -1);
        });
        binding.commentHintText.setOnClickListener(new OpenEditClickListener(this));
        // Keyboard visibility changes go to a listener that works with the input dialog.
        SoftKeyBoardWatcher.setListener(this, new DynamicDetailBeforeInputDialogKeyboardListener(this));
        // Each observer is registered once here; results then arrive whenever the view model
        // updates its LiveData.
        getDynamicData();
        getCommentData();
        getLikeCountData();
        getCommentCountData();
        getCommentDeleteCountData();
        observeReplyComment();
        observeCommentLike();
        // Registers only if the user is logged in at this moment; logging in later does not add
        // the observer.
        observeShareResult();
        getCommentListData();
    }

    private void getCommentData() {
        // Page 1 replaces the list and later pages are appended, e.g. 10 items on page 2 after 10
        // on page 1 give 20 rows.
        viewModel.getCommentResult().observe(this, response -> {
            if (viewModel == null) return;
            if (response != null) {
                if (response.getCommentData() != null && response.getCommentData().size() > 0) {
                    if (viewModel.getPage() == 1) {
                        // Clearing first turns a page-1 result into a replacement instead of an
                        // append after a refresh.
                        mCommentAdapter.getData().clear();
                    }
                    mCommentAdapter.addData(response.getCommentData());
                    // Status 2 removes the empty header and turns load-more back on.
                    setCommentVisibilityStatus(2);
                } else {
                    // An empty later page leaves the rows already shown untouched; only an empty
                    // first page shows the empty state.
                    if (viewModel.getPage() == 1) {
                        mCommentAdapter.getData().clear();
                        mCommentAdapter.notifyDataSetChanged();
                        setCommentVisibilityStatus(1);
                    }
                }
            } else {
                // A null result is treated like an empty one: on page 1 the list is cleared and
                // the empty state is shown.
                if (viewModel.getPage() == 1) {
                    mCommentAdapter.getData().clear();
                    mCommentAdapter.notifyDataSetChanged();
                    setCommentVisibilityStatus(1);
                }
            }
        });
    }

    private void getCommentListData() {
        // Replaces a single comment row in place: the row at refreshCommentPosition gets the item
        // whose id matches refreshCommentId, and items with other ids are ignored. If no id
        // matches, nothing changes.
        viewModel.getCommentListResult().observe(this, response -> {
            if (viewModel == null) return;
            if (response != null && response.getCommentData() != null && response.getCommentData().size() > 0) {
                List<CommentResponse.CommentData> data = response.getCommentData();
                long refreshCommentId = response.getRefreshCommentId();
                int refreshCommentPosition = response.getRefreshCommentPosition();

                for (int i = 0; i < data.size(); i++) {
                    CommentResponse.CommentData commentData = data.get(i);
                    if (commentData.getId() == refreshCommentId) {
                        mCommentAdapter.setData(refreshCommentPosition, commentData);

                        //如果有展开的评论的回复列表
                        if (commentPopup != null && commentPopup.isShowing()) {
                            CommentResponse.CommentData popupData = commentPopup.getCommentData();
                            if (commentData.getId() == popupData.getId()) {
                                commentPopup.setCommentData(data.get(i));
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onRefresh() {
        // Shows the loading page again and reloads the post the same way initData does.
        showPageLoading();
        viewModel.loadDynamicDataNew(mPostId);
    }

    private void getCommentDeleteCountData() {
        // Handles the result of a comment delete: a recorded position removes one row locally, and
        // -1 reloads the first page.
        viewModel.getCommentDeleteCountResult().observe(this, response -> {
            if (response != null) {
                // -1 means no local position is known, so the list is rebuilt from page 1.
                if (mDeletePosition == -1) {
                    if (viewModel == null) return;
                    viewModel.setPage(1);
                    viewModel.loadCommentData(mPostId);
                } else if (mDeletePosition < mCommentAdapter.getData().size()) {
                    mCommentAdapter.remove(mDeletePosition);
                    mDeletePosition = -1;
                    if (mCommentAdapter.getData().size() == 0) {
                        setCommentVisibilityStatus(1);
                    }
                } else {
                    // A position beyond the list is dropped without touching the rows.
                    mDeletePosition = -1;
                }
                // Comment count is formatted with type 2 and like count with type 1, matching
                // every other place the two labels are set.
                mCommentCount = response.getCommentCount();
                binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
                mLikeCount = response.getPostLikeCount();
                binding.violationText.setText(NumberUtils.getFormatCount(mLikeCount, 1));

            } else {
                // A null result also clears the position, so a later result cannot act on it.
                mDeletePosition = -1;
            }
            // The delete confirmation is closed whatever the result.
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
                mNormalPopup = null;
            }
        });
    }

    private void getCommentCountData() {
        // A non-null result means a comment or reply was posted: page 1 is reloaded, the counters
        // updated, the dialog closed and any earned points shown.
        viewModel.getCommentCountResult().observe(this, response -> {
            if (response != null) {
                if (viewModel == null) return;
                viewModel.setPage(1);
                viewModel.loadCommentData(mPostId);
                mCommentCount = response.getCommentCount();
                binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
                mLikeCount = response.getPostLikeCount();
                binding.violationText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
                long point = response.getPoint();
                if (point > 0) {
                    new SignPopup(this, point).showPopupWindow();
                }
                // The keyboard check runs 100 ms later, after the dialog dismissal has been
                // requested, and hides the keyboard only if it is still visible.
                ThreadUtils.delay(100, o -> {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                });

            } else if (mInputDialogFragment != null) {
                // On failure the dialog stays open and its send button is enabled again so the
                // user can retry.
                mInputDialogFragment.setTVSendEnable();
            }
        });
    }

    private void getLikeCountData() {
        viewModel.getLikeCountResult().observe(this, response -> {
            if (response != null) {
                // A non-null result runs the like animation and any points popup.
                setStarStatus(response);
            } else {
                // A null result only makes the like container clickable again.
                binding.bottomContainer.setClickable(true);
            }
        });

    }


    private void getDynamicData() {
        viewModel.getDynamicResult().observe(this, dynamicResponse -> {
            // The empty header is removed on each post result; setCommentVisibilityStatus(1) adds
            // it back if the comments turn out to be empty.
            mCommentAdapter.removeHeaderView(mEmptyView);
            if (dynamicResponse != null) {
                showPageContent();
                // An id of 0 means the post no longer exists: the default title bar and an empty
                // page are shown, and ReleaseEvent tag 5 tells other screens to drop it.
                if (dynamicResponse.getId() == 0) {
                    showDefaultTitleBar();
                    showPageCustomEmpty(R.drawable.exception_icon, R.string.post_no_exist);
                    EventBus.getDefault().post(new ReleaseEvent(5, mPostId));
                } else {
                    mDynamicData = dynamicResponse;
                    // Own post with status 1 or 3 gives isPublish false; every other case is true,
                    // e.g. someone else's post with status 1 is still treated as published.
                    if (mDynamicData.getIsMyPublish() == 1) {
                        if (mDynamicData.getStatus() == 1 || mDynamicData.getStatus() == 3) {
                            isPublish = false;
                        } else {
                            isPublish = true;
                        }
                    } else {
                        isPublish = true;
                    }
                    dynamicContent = mDynamicData.getContent();
                    dynamicNickName = mDynamicData.getNickName();
                    // loadHeaderData sets isMyPublish, which onRightClick and the comment menus
                    // read later.
                    loadHeaderData();
                    setCount();
                    setImageData(dynamicResponse.getFileList());
                    // The more button appears only once a real post has loaded.
                    mTitleMore.setVisibility(View.VISIBLE);
                }
            } else {
                // A null result shows the error page.
                showPageError();
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setCount() {
        // Counters are taken from the post here and then kept up to date from later like and
        // comment results.
        mLikeCount = mDynamicData.getLikeCount();
        mCommentCount = mDynamicData.getCommentCount();
        binding.commentCountText.setText(NumberUtils.getFormatCount(mDynamicData.getCommentCount(), 2));
        binding.violationText.setText(NumberUtils.getFormatCount(mDynamicData.getLikeCount(), 1));
        // isLike 0 shows the empty icon in black, 1 the filled icon in orange; any other value
        // leaves isLike and the icon as they were.
        if (mDynamicData.getIsLike() == 0) {
            isLike = false;
            binding.likeButton.setImageDrawable(getResources().getDrawable(R.mipmap.not_connectivity_icon));
            binding.violationText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.black));
        }
        if (mDynamicData.getIsLike() == 1) {
            isLike = true;
            binding.likeButton.setImageDrawable(getResources().getDrawable(R.mipmap.connectivity_icon));
            binding.violationText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.orange));
        }
    }


    /**
     * Status 0 hides the section, 1 shows it with the empty header and load-more off, 2 shows it
     * with comments and load-more on; other values change nothing. An unpublished post overrides
     * every status and stays hidden.
     */
    private void setCommentVisibilityStatus(int status) {
        if (!isPublish) {//未发布 隐藏
            binding.contentLayout.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            return;
        }
        if (status == 0) {
            binding.contentLayout.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        }
        if (status == 1) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mCommentAdapter.addHeaderView(mEmptyView);
            binding.includeList.refreshLayout.setEnableLoadMore(false);
            // Over-scroll drag stays allowed so the list still bounces while load-more is off.
            binding.includeList.refreshLayout.setEnableOverScrollDrag(true);
        }
        if (status == 2) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mCommentAdapter.removeHeaderView(mEmptyView);
            binding.includeList.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 动态详情内容加载
     */
    private void loadHeaderData() {
        //头像
        Glide.with(BaseApplication.getInstance())
                .load(mDynamicData.getHeadImage())
                .placeholder(R.mipmap.default_head)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50))))
                .into(mUserIcon);
        // The avatar frame is loaded only when the post has one; otherwise the frame view keeps
        // its layout default.
        if (!TextUtils.isEmpty(mDynamicData.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance()).load(mDynamicData.getHeadFrame()).into((ImageView) mHeaderView.findViewById(R.id.auction_iv));
        }
        //认证标志
        mUserSignIcon.setVisibility(mDynamicData.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        //认证标志动画，不使用缓存
        Glide.with(this).load(R.mipmap.auth_icon).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mUserSignIcon);
        //名称
        mNickName.setText(mDynamicData.getNickName());
        //车象
        if (mDynamicData.getOwnVehicle() != null) {
            // Each vehicle badge shows only when its flag is 1; without vehicle data both keep
            // their layout default.
            mHeaderView.findViewById(R.id.p1_type_image).setVisibility(mDynamicData.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            mHeaderView.findViewById(R.id.p3_type_image).setVisibility(mDynamicData.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        }
        mPublishTime.setText(DateTextUtils.getRelativeTime(mDynamicData.getPublishTime()));
        //内容
        if (mDynamicData.getTopicList() != null && mDynamicData.getTopicList().size() > 0) {
            // Each topic title wrapped in # is appended after the content as a coloured span;
            // tapping it opens TopicDetailActivity with the topic id as a string.
            SpanUtil.SpanBuilder2 spanBuilder = SpanUtil.create(new StringBuilder(mDynamicData.getContent()));
            for (TopicListBean bean : mDynamicData.getTopicList()) {
                spanBuilder.append("#" + bean.getTopicTitle() + "#")
                        .setTextColorRes(R.color.color_topic)
                        .setSpanClickListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf(bean.getId()));
                            startActivity(TopicDetailActivity.class, bundle);
                        }).into(mDynamic);
                // A transparent highlight stops a tapped topic span from painting a coloured
                // background.
                mDynamic.setHighlightColor(getResources().getColor(android.R.color.transparent));
            }
        } else {
            // Without topics the plain content is shown.
            mDynamic.setText(mDynamicData.getContent());
        }
        // Visibility depends on the content alone, so topics after empty content stay hidden.
        mDynamic.setVisibility(TextUtils.isEmpty(mDynamicData.getContent()) ? View.GONE : View.VISIBLE);
        //标注审核中的状态 图标
        if (mDynamicData.getIsMyPublish() == 1) {
            // Own post: status label shown, more icon in the title bar, and isMyPublish set for
            // the menus.
            mStatus.setVisibility(View.VISIBLE);
            setRightImageView(R.mipmap.more_icon);
            isMyPublish = true;
            if (mDynamicData.getStatus() == 1) {
                mStatus.setText(BaseApplication.getInstance().getResources().getString(R.string.text_auditing));
                mStatus.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.orange_sign));
            } else if (mDynamicData.getStatus() == 3) {
                mStatus.setText(BaseApplication.getInstance().getResources().getString(R.string.text_audit_error));
                mStatus.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.red_status));
                // A failed review also shows frameContainer.
                binding.frameContainer.setVisibility(View.VISIBLE);
            } else if (mDynamicData.getStatus() == 2) {
                // For a published post with first equal to 1, a positive point value shows the
                // points popup on load.
                if (mDynamicData.getFirst() == 1){
                    if (mDynamicData.getPoint() > 0) {
                        new SignPopup(this, mDynamicData.getPoint()).showPopupWindow();
                    }
                }
            }
            // The status label stays only for status 1 or 3.
            if (mDynamicData.getStatus() != 1 && mDynamicData.getStatus() != 3) {
                mStatus.setVisibility(View.GONE);
            }

        } else {
            // Someone else's post: label cleared and hidden, with the other right icon.
            mStatus.setText("");
            mStatus.setVisibility(View.GONE);
            setRightImageView(R.mipmap.selector_icon);
            isMyPublish = false;
        }

        //关注状态设置

        if (mDynamicData.getFollowStatus() == -1) {//不显示关注按钮

            mFollow.setVisibility(View.GONE);
            mTitleFollow.setVisibility(View.GONE);

        } else if (mDynamicData.getFollowStatus() == 0) {

            mFollow.setTextColor(Color.parseColor("#FF8300"));
            mTitleFollow.setTextColor(Color.parseColor("#FF8300"));
            mFollow.setBackgroundResource(R.drawable.button_white_orange_bg);
            mTitleFollow.setBackgroundResource(R.drawable.button_white_orange_bg);
            mFollow.setText("关注");
            mTitleFollow.setText("关注");

        } else if (mDynamicData.getFollowStatus() == 1) {

            mFollow.setText("已关注");
            mTitleFollow.setText("已关注");
            mFollow.setTextColor(Color.parseColor("#A5A8A9"));
            mTitleFollow.setTextColor(Color.parseColor("#A5A8A9"));
            mFollow.setBackgroundResource(R.drawable.button_gray_bg);
            mTitleFollow.setBackgroundResource(R.drawable.button_gray_bg);

        } else if (mDynamicData.getFollowStatus() == 2) {
            mFollow.setText("互相关注");
            mTitleFollow.setText("互相关注");
            mFollow.setTextColor(Color.parseColor("#A5A8A9"));
            mTitleFollow.setTextColor(Color.parseColor("#A5A8A9"));
            mFollow.setBackgroundResource(R.drawable.button_gray_bg);
            mTitleFollow.setBackgroundResource(R.drawable.button_gray_bg);

        }


        // The title bar avatar and name repeat the header's so they can be shown once the header
        // scrolls away.
        Glide.with(BaseApplication.getInstance())
                .load(mDynamicData.getHeadImage())
                .placeholder(R.mipmap.default_head)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50))))
                .into(mTitleUserIcon);
        //名称
        mTitleNickName.setText(mDynamicData.getNickName());
    }

    /**
     * The animator is built only on the first like result. Later calls reuse it, including the
     * LikeAnimatorListener built with that first response. Cancel then start restarts a running
     * animation from its first frame.
     */
    private void setStarStatus(LikeAndCommentCountResponse response) {
        if (mValueAnimator == null) {
            // Scale goes 1 to 1.5 and back to 1 over 400 ms.
            mValueAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f);
            mValueAnimator.setDuration(400);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The same value is applied to both axes, so the like button pulses uniformly.
            mValueAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                binding.likeButton.setScaleX(value);
                binding.likeButton.setScaleY(value);
            });
            mValueAnimator.addListener(new LikeAnimatorListener(this, response));
        }

        if (mValueAnimator != null) mValueAnimator.cancel();
        if (mValueAnimator != null) mValueAnimator.start();
        // Any positive point value from the like result shows the points popup.
        long point = response.getPoint();
        if (point > 0) {
            new SignPopup(this, point).showPopupWindow();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the local like state and counters back into the post and posts it on EventBus so
        // subscribers to that type can sync; this is skipped after a delete or before the first
        // load.
        if (isOnPausePost && mDynamicData != null) {
            mDynamicData.setIsLike(isLike ? 1 : 0);
            mDynamicData.setLikeCount(mLikeCount);
            mDynamicData.setCommentCount(mCommentCount);
            EventBus.getDefault().post(mDynamicData);
        }
        // Hides the keyboard if it is open when the page leaves the foreground.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInputByToggle(this);
        }
        // Pausing shows the cover and play icon again; any exception from the player is printed
        // and swallowed so onPause still completes.
        try {
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvCover.setVisibility(View.VISIBLE);
            mPlvtvVideo.pause();
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including posts without video; player exceptions are printed and
        // swallowed.
        try {
            mIvVideoPlay.setVisibility(View.GONE);
            mIvCover.setVisibility(View.GONE);
            mPlvtvVideo.start();
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReeditDynamic(ReleaseEvent event) {
        // Tag 1 with data true closes the page; for tag 1 the data must be a Boolean.
        if (event == null) return;
        if (event.tag == 1) {
            if ((boolean) event.data) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlvtvVideo != null) {
            // Stops playback when the page is destroyed.
            mPlvtvVideo.stopPlayback();
        }
    }

    /**
     * header
     */
    @SuppressLint("InflateParams")
    private void setHeaderView() {
        // Inflated without a parent because it is attached later as an adapter header.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_dynamic, null);
        mDynamicImage = (RecyclerView) mHeaderView.findViewById(R.id.dynamic_image);
        mUserIcon = (ImageView) mHeaderView.findViewById(R.id.user_icon);
        mUserSignIcon = (ImageView) mHeaderView.findViewById(R.id.user_sign_icon);
        mStatus = (TextView) mHeaderView.findViewById(R.id.status);
        mNickName = (TextView) mHeaderView.findViewById(R.id.nick_name);
        mPublishTime = (TextView) mHeaderView.findViewById(R.id.publish_time);
        mFollow = (TextView) mHeaderView.findViewById(R.id.follow_text);
        mDynamic = (TextView) mHeaderView.findViewById(R.id.dynamic);
        mTvTip = mHeaderView.findViewById(R.id.tv_tip);
        mLlDynamic = mHeaderView.findViewById(R.id.ll_dynamic);
        mPlcv = mHeaderView.findViewById(R.id.plcv);
        mIvCover = mHeaderView.findViewById(R.id.iv_cover);
        mIvProgress = mHeaderView.findViewById(R.id.iv_progress);
        mIvVideoPlay = mHeaderView.findViewById(R.id.iv_video_play);
        mPlvtvVideo = mHeaderView.findViewById(R.id.plvtv_video);
        //关注
        mFollow.setOnClickListener((v) -> {
            if (mDynamicData.getFollowStatus() == 0) {
                viewModel.followUser((TextView) v, mTitleFollow, String.valueOf(mUserId));
            }
        });
        // The profile is opened as self when the session user id string equals the post owner id.
        mUserIcon.setOnClickListener(v -> startProfile(UserSession.getUserId().equals(String.valueOf(mDynamicData.getUserId())), String.valueOf(mDynamicData.getUserId())));
    }

    /*** 添加空view ***/
    @SuppressLint("InflateParams")
    private void setEmptyView() {
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_no_logo, null);
    }

    /*** 自定义标题栏 ***/
    private void setCustomTitleBar() {
        // The views of the included title layout are reused as the custom title bar.
        mTitleBack = binding.includeTitle.firstImage;
        mTitleUserIcon = binding.includeTitle.secondImage;
        mTitleNickName = binding.includeTitle.firstText;
        mTitleContent = binding.includeTitle.secondText;
        mTitleFollow = binding.includeTitle.thirdText;
        mTitleMore = binding.includeTitle.thirdImage;
        // This text is shown while the author info is hidden by showTitleBarInfo.
        mTitleContent.setText("动态详情");
        //返回
        mTitleBack.setOnClickListener(v -> {
            onBackPressed();
        });
        //右边按钮
        mTitleMore.setOnClickListener(v -> {
            // The popup is rebuilt on each tap, so content, nickname, share image and isPublish
            // are the ones loaded by then. Empty content falls back to a "<nickname>分享了精彩视频/图片" sentence.
            sharePopup = new SharePopup(this, SharePopup.PopupType.DYNAMIC, isMyPublish, isPublish, dynamicUrl + mPostId, TextUtils.isEmpty(dynamicContent) ? (dynamicNickName + "分享了精彩" + (isVideoOrPic ? "视频" : "图片") + "，快来围观吧！") : dynamicContent, "分享" + dynamicNickName + "的动态", shareImageUrl, sharePopupClickListener);
            sharePopup.showPopupWindow();
        });
        //标题栏的关注按钮
        mTitleFollow.setOnClickListener(v -> {
            // Mirrors the header follow button, passing the header button as the second view.
            if (mDynamicData.getFollowStatus() == 0) {
                viewModel.followUser((TextView) v, mFollow, String.valueOf(mUserId));
            }
        });
        // Avatar and nickname in the title bar open the same profile as the header avatar.
        mTitleUserIcon.setOnClickListener(v -> startProfile(UserSession.getUserId().equals(String.valueOf(mDynamicData.getUserId())), String.valueOf(mDynamicData.getUserId())));
        mTitleNickName.setOnClickListener(v -> startProfile(UserSession.getUserId().equals(String.valueOf(mDynamicData.getUserId())), String.valueOf(mDynamicData.getUserId())));
    }

    private void initRecyclerView() {
        binding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header is added before any comments, so it stays the first item.
        mCommentAdapter = new CommentAdapter();
        mCommentAdapter.setAnimationEnable(true);
        binding.includeList.recyclerView.setAdapter(mCommentAdapter);
        mCommentAdapter.addHeaderView(mHeaderView);
        // Comment row clicks come back to onCommentAdapterClick.
        mCommentAdapter.setOnCommentClickListener(this);
        //滚动时切换标题栏显示内容
        binding.includeList.recyclerView.addOnScrollListener(new DynamicDetailBeforeTitleBarScrollListener(this));
    }

    private void initRefresh() {
        // Pull to refresh resets to page 1 and reloads the post, then ends the animation and the
        // no-more flag at once without waiting for the data.
        binding.includeList.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (viewModel == null) return;
            viewModel.setPage(1);
            viewModel.loadDynamicDataNew(mPostId);
            binding.includeList.refreshLayout.finishRefresh();
            binding.includeList.refreshLayout.resetNoMoreData();
        });

        // Load-more asks for the next page and checks hasMore right after the request, not after
        // the new page arrives.
        binding.includeList.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (viewModel == null) return;
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadCommentData(mPostId);
            //判断是否加载过，以此判断是否还有更多数据
            if (viewModel.hasMore()) {
                binding.includeList.refreshLayout.finishLoadMore();
            } else {
                // With no rows the load simply ends instead of marking no more data.
                if (com.blankj.utilcode.util.ObjectUtils.isEmpty(mCommentAdapter.getData())) {
                    binding.includeList.refreshLayout.finishLoadMore();
                } else {
                    binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Loading more happens only on an explicit pull-up, not automatically at the list end.
        binding.includeList.refreshLayout.setEnableAutoLoadMore(false);
        //自定义刷新样式
        binding.includeList.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    /**
     * 设置展示图片列表
     */
    private void setImageData(List<DynamicNewResponse.FileData> pictureList) {
        // No files hides the media container and leaves the share image as it was.
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(pictureList)) {
            mLlDynamic.setVisibility(View.GONE);
            return;
        }
        mLlDynamic.setVisibility(View.VISIBLE);
        // A single file is a video when its lower-cased URL ends in .mp4 or .mov or its fileType
        // is 2; a null URL counts as empty. For example, clip.MOV becomes clip.mov and plays as
        // video.
        if (pictureList.size() == 1) {
            //针对图片组
            String fileTypeUrl = pictureList.get(0).getFileUrl() == null ? "" : pictureList.get(0).getFileUrl().toLowerCase();
            //视频
            if (fileTypeUrl.endsWith(".mp4") || fileTypeUrl.endsWith(".mov") || pictureList.get(0).getFileType() == 2) {
                //显示
                showVideo(pictureList.get(0));
                isVideoOrPic = true;

            } else {
                isVideoOrPic = false;
                //图片
                setImageViewAttr();
                //隐藏视频组
                mPlcv.setVisibility(View.GONE);
                mDynamicImage.setVisibility(View.VISIBLE);
                //计算显示
                int showType = ImageUtils2.calculateImage(pictureList.get(0).getWidth(), pictureList.get(0).getHeight());

                // The manager and adapter are reused across reloads and only get new size data or
                // a new list.
                if (mManager == null) {
                    mManager = new NineGridLayoutManager(showType, pictureList.get(0).getWidth(), pictureList.get(0).getHeight());
                } else {
                    mManager.setManagerData(showType, pictureList.get(0).getWidth(), pictureList.get(0).getHeight());
                }
                if (mImageBoxAdapter == null) {
                    mImageBoxAdapter = new ImageBoxAdapter(pictureList, this, showType == 2 ? true : false);
                    //设置分享的图片
                    shareImageUrl = pictureList.get(0).getFileUrl();
                    mDynamicImage.setAdapter(mImageBoxAdapter);
                    mDynamicImage.setLayoutManager(mManager);
                } else {
                    mImageBoxAdapter.setNewInstance(pictureList);
                    mImageBoxAdapter.setLarge(showType == 2 ? true : false);
                }

            }
        } else {
            //针对图片组多图
            setImageViewAttr();
            //隐藏视频组
            mPlcv.setVisibility(View.GONE);
            mDynamicImage.setVisibility(View.VISIBLE);
            if (mManager == null) {
                mManager = new NineGridLayoutManager(false);
            }
            if (mImageBoxAdapter == null) {
                mImageBoxAdapter = new ImageBoxAdapter(pictureList, this);
            } else {
                mImageBoxAdapter.setNewInstance(pictureList);
            }
            //设置分享的图片
            shareImageUrl = pictureList.get(0).getFileUrl();
            // Adapter and manager are set again on each multi-file load.
            mDynamicImage.setAdapter(mImageBoxAdapter);
            mDynamicImage.setLayoutManager(mManager);
        }
    }

    private void showVideo(DynamicNewResponse.FileData fileData) {

        // The same non-empty URL returns at once, keeping the current playback.
        if (!TextUtils.isEmpty(mVideoPath) && TextUtils.equals(mVideoPath, fileData.getFileUrl()))
            return;

        mVideoPath = fileData.getFileUrl();

        // The video card replaces the image grid.
        mPlcv.setVisibility(View.VISIBLE);
        mDynamicImage.setVisibility(View.GONE);

        //获取视频的封面图
        ImageUtils.loadCover3(BaseApplication.getInstance(), fileData.getThumbnail(), mIvCover);
        //设置分享的图片
        shareImageUrl = fileData.getThumbnail();
        //视频封面
        mPlvtvVideo.setCoverView(mIvCover);
        //启动、卡顿缓冲动画
        mPlvtvVideo.setBufferingIndicator(mIvProgress);
        // 设置播放参数
        AVOptions options = new AVOptions();
        // 1 -> 直播流，0 -> 非直播流
        options.setInteger("live-streaming", 0);
        // 日志输出级别
        options.setInteger("log-level", 4);
        // 错误时的重连次数
        options.setInteger("open-retry-times", 5);
        // These options are applied before the path is set.
        mPlvtvVideo.setAVOptions(options);
        //显示进度条
        mIvProgress.setVisibility(View.VISIBLE);
        mIvVideoPlay.setVisibility(View.GONE);


        // Volume 0 on both channels mutes the clip; volume and speed are set before start, after
        // start and again when rendering begins.
        mPlvtvVideo.setVolume(0, 0);
        mPlvtvVideo.setVideoPath(fileData.getFileUrl());
        mPlvtvVideo.setPlaySpeed(0x10001);

        // On completion the play icon and cover come back.
        mPlvtvVideo.setOnCompletionListener(() -> {
            mIvVideoPlay.setVisibility(View.VISIBLE);
            mIvCover.setVisibility(View.VISIBLE);
        });

        mPlvtvVideo.start();
        mPlvtvVideo.setVolume(0, 0);
        mPlvtvVideo.setPlaySpeed(0x10001);
        mPlvtvVideo.setOnInfoListener((what, extra) -> {
            //开始渲染画面
            if (what == 3) {
                mPlvtvVideo.setVolume(0, 0);
                mPlvtvVideo.setPlaySpeed(0x10001);
            }
        });
        //计算显示
        int showType = ImageUtils2.calculateImage(fileData.getWidth(), fileData.getHeight());
        //视频
        setVideoViewAttr(showType != 2 ? false : true, fileData.getWidth(), fileData.getHeight());
        mPlcv.setOnClickListener(view -> {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("coverPath", fileData.getThumbnail());
            intent.putExtra("videoPath", fileData.getFileUrl());
            intent.putExtra("isLarge", (showType == 2) ? true : false);
            // The current position is passed so the full-screen player can continue from it.
            intent.putExtra("startPosition", mPlvtvVideo.getCurrentPosition());
            startActivity(intent);
        });
    }

    //弹出评论输入框
    private void showInputDialogFragment(int level, int position, int replyPosition) {
        // Commenting needs login; without it the user is sent to login and the dialog is not
        // opened.
        if (!UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
            return;
        }
        // Any earlier dialog is dismissed first, so only one is ever open.
        if (mInputDialogFragment != null) {
            mInputDialogFragment.dismissAllowingStateLoss();
            mInputDialogFragment = null;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The listener carries level, comment position and reply position, so the send handler
        // knows what is being answered.
        mInputDialogFragment = new CommentInputDialog(new CommentInputDialogListener(this, level, position, replyPosition));
        mInputDialogFragment.show(fragmentManager, mInputDialogFragment);
    }

    //自己的评论/回复的操作弹窗
    private void showItemPopup(final int level, final int position, final int replyPosition) {
        // Menu for the viewer's own comment or reply: action 0 closes, 1 opens the input dialog
        // with the same level and positions, 2 deletes.
        if (mItemPopup != null) mItemPopup = null;
        mItemPopup = new ItemPopup(this);
        mItemPopup.setItemData(R.array.Comment);
        // setItemDismiss(false) keeps the popup open after a tap; each branch dismisses it.
        mItemPopup.setCancelShow(true).setItemDismiss(false).setItemClick(action -> {
            if (action == 0) {
                if (mItemPopup != null) {
                    mItemPopup.dismiss();
                    mItemPopup = null;
                }
            }
            if (action == 1) {
                showInputDialogFragment(level, position, replyPosition);
                mItemPopup.dismiss();
            }
            if (action == 2) {
                if (level == 0) {//评论
                    List<CommentResponse.CommentData> data = mCommentAdapter.getData();
                    // The position is checked against the current list and recorded for the delete
                    // observer; an open reply popup is cleared.
                    if (position >= 0 && position < data.size()) {
                        viewModel.deleteCommentData(data.get(position).getId());
                        mDeletePosition = position;
                        //如果有展开的评论的回复列表
                        if (commentPopup != null && commentPopup.isShowing()) {
                            commentPopup.setCommentData(null);
                        }
                    }
                }
                if (level == 1) {//回复
                    List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(position).getReplyList();
                    // A reply delete sends the reply id, post id, comment position and comment id;
                    // only the reply index is range-checked here.
                    if (replyPosition >= 0 && replyPosition < replyList.size()) {
                        viewModel.delReply(replyList.get(replyPosition).getId(), mPostId, position, mCommentAdapter.getData().get(position).getId());
                    }
                }
                mItemPopup.dismiss();

            }

        }).showPopupWindow();
    }

    /****
     * 加入黑名单、举报和删除的弹窗
     * ***/
    private void showPopup(final long userId, final long fileInfoId, final int type, final int level, final int commentPosition, final int position) {
        // Level -1 selects the Comment2 item list and any other level Comment1; callers pass 0 or
        // 1 only when the viewer owns the post.
        if (mItemPopup != null) mItemPopup = null;
        mItemPopup = new ItemPopup(this);

        if (level != -1) {
            mItemPopup.setItemData(R.array.Comment1);
        } else {
            mItemPopup.setItemData(R.array.Comment2);
        }
        mItemPopup.setCancelShow(true).setItemDismiss(false).setItemClick(action -> {
            // Cancel works without login; every other action needs it.
            if (action == 0) {
                if (mItemPopup != null) {
                    mItemPopup.dismiss();
                    mItemPopup = null;
                }
                return;
            }
            if (!UserSession.iamLoggedIn()) {
                LoginUtils.loginWithFinishToCurrent();
                return;
            }
            // Action 3 asks for confirmation, then deletes the comment or reply with the same
            // range checks as showItemPopup.
            if (action == 3) {
                if (mNormalPopup != null) mNormalPopup = null;
                mNormalPopup = new NormalPopup(DynamicDetailActivity3Before.this, BaseApplication.getInstance().getString(R.string.prompt),
                        getResources().getString(R.string.delComment_tip), false, R.string.cancel, R.string.delete);
                mNormalPopup.setClick((action1 -> {
                    if (action1 == 0) {
                        if (mNormalPopup != null) {
                            mNormalPopup.dismiss();
                            mNormalPopup = null;
                        }
                    }
                    if (action1 == 1) {
                        if (level == 0) {
                            List<CommentResponse.CommentData> data = mCommentAdapter.getData();
                            if (commentPosition >= 0 && commentPosition < data.size()) {
                                viewModel.deleteCommentData(data.get(commentPosition).getId());
                                mDeletePosition = commentPosition;
                                //如果有展开的评论的回复列表
                                if (commentPopup != null && commentPopup.isShowing()) {
                                    commentPopup.setCommentData(null);
                                }
                            }

                        }
                        if (level == 1) {//回复
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(commentPosition).getReplyList();
                            if (position >= 0 && position < replyList.size()) {
                                viewModel.delReply(replyList.get(position).getId(), mPostId, commentPosition, mCommentAdapter.getData().get(commentPosition).getId());
                            }
                        }
                        if (mNormalPopup != null) {
                            mNormalPopup.dismiss();
                            mNormalPopup = null;
                        }
                    }
                }));

                mNormalPopup.showPopupWindow();
                mItemPopup.dismiss();

            }
            // Action 1 blacklists the user; on a true result all popups close, ReleaseEvent tag 7
            // is posted and the page closes.
            if (action == 1) {
                if (mNormalPopup != null) mNormalPopup = null;
                mNormalPopup = new NormalPopup(DynamicDetailActivity3Before.this, BaseApplication.getInstance().getString(R.string.prompt)
                        , getResources().getString(R.string.black_tip), false, R.string.cancel, R.string.join_blacklist);
                mNormalPopup.setClick((normalAction -> {
                    if (normalAction == 0) {
                        if (mNormalPopup != null) {
                            mNormalPopup.dismiss();
                            mNormalPopup = null;
                        }
                    }
                    if (normalAction == 1) {
                        viewModel.postToPullBlack(userId, aBoolean -> {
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
                }));

                mNormalPopup.showPopupWindow();
            }
            // Action 2 reports: ReportPopup gets type minus 1 and the chosen reason index plus 1
            // is sent, e.g. a post report (type 1) opens ReportPopup with 0 and the first reason
            // sends 1.
            if (action == 2) {
                //举报
                reportPopup = new ReportPopup(this, type - 1, reportPopupPosition -> {
                    Log.d(TAG, "ReportPopupClick ReportPopupPosition=" + reportPopupPosition);
                    if (mItemPopup != null) {
                        mItemPopup.dismiss();
                        mItemPopup = null;
                    }
                    viewModel.postReport(fileInfoId, type, reportPopupPosition + 1, aboolean -> {
                        // On success a notice popup is shown; closing it also closes the report
                        // popup.
                        if (aboolean != null && aboolean) {
                            if (mNormalPopup != null) mNormalPopup = null;
                            mNormalPopup = new NormalPopup(DynamicDetailActivity3Before.this, R.mipmap.report_success_icon, R.string.report_succeed_tip, R.string.i_know);
                            mNormalPopup.setClick((reportAction -> {
                                if (mNormalPopup != null) {
                                    mNormalPopup.dismiss();
                                    mNormalPopup = null;
                                }
                                if (reportPopup != null) {
                                    reportPopup.dismiss();
                                    mItemPopup = null;
                                }
                            }));
                            mNormalPopup.showPopupWindow();
                        }
                    });
                });
                reportPopup.showPopupWindow();
            }


        }).showPopupWindow();
    }

    /**
     * Author info and the title text swap; INVISIBLE keeps their space in the title bar so nothing
     * shifts.
     */
    final void showTitleBarInfo(boolean isShow) {
        mTitleUserIcon.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mTitleNickName.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mTitleFollow.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);

        mTitleContent.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 图片 设置 (宽 高)
     */
    protected void setImageViewAttr() {
        // Resets the container to full width and wrap height, undoing any fixed size set earlier
        // for a video.
        mLayoutParams = (ConstraintLayout.LayoutParams) mLlDynamic.getLayoutParams();
        if (mLayoutParams == null) {
            mLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mLayoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        mLlDynamic.setLayoutParams(mLayoutParams);
    }

    /**
     * 视频 设置 (宽 高)
     */
    protected void setVideoViewAttr(boolean isLarge, int width, int height) {
        // Missing layout params are replaced by full-width, wrap-height ones before the size is
        // set.
        mLayoutParams = (ConstraintLayout.LayoutParams) mLlDynamic.getLayoutParams();
        if (mLayoutParams == null) {
            mLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPlvtvVideo.setDisplayAspectRatio(2);
        // A large video gets a fixed box of SizeUtils.dp2px(172) by SizeUtils.dp2px(230). Otherwise it takes the
        // full width and the height is computed below.
        if (isLarge) {
            mLayoutParams.width = (SizeUtils.dp2px(172));
            mLayoutParams.height = (SizeUtils.dp2px(230));
        } else {
            mLayoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
            int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
            // Multiplying before dividing keeps precision; e.g. a 1080 px screen at density 3
            // gives 1080 - 120 = 960 and 188 * 960 / 335 = 538 px.
            int ratio = 188 * screenWidth / 335;
            mLayoutParams.height = (ratio);
        }
        mLlDynamic.setLayoutParams(mLayoutParams);
    }

    @Override
    public void onCommentAdapterClick(int action, int value, int replyClickAction) {
        if (action == 0) {
            if (value >= 0 && value < mCommentAdapter.getData().size()) {
                // The viewer's own comment opens the edit and delete menu; another user's opens a
                // reply dialog.
                if (mCommentAdapter.getData().get(value).getIsMyComment() == 1) {
                    showItemPopup(0, value, -1);
                } else {
                    showInputDialogFragment(0, value, -1);
                }
            }
        } else if (action == 1) {
            if (value >= 0 && value < mCommentAdapter.getData().size()) {
                // Inside the reply popup, clickType 1 replies to the comment and 2 likes. A
                // replyIndex of -1 targets the comment itself, and any other value is a
                // reply index. ClickType 3 opens a menu and 0 taps.
                commentPopup = new CommentPopup(this, mCommentAdapter.getData().get(value), (clickType, replyIndex, likeState) -> {
                    if (clickType == 1) {
                        showInputDialogFragment(0, value, -1);
                    } else if (clickType == 2) {
                        if (replyIndex == -1) {
                            if (value >= 0 && value < mCommentAdapter.getData().size()) {
                                CommentResponse.CommentData data = mCommentAdapter.getData().get(value);
                                // The arguments are the target id, the post id, likeState, the
                                // comment position and the parent comment id.
                                viewModel.commentLike(data.getId(), mPostId, likeState, value, data.getId());
                            }
                        } else {
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(value).getReplyList();
                            if (replyIndex >= 0 && replyIndex < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(replyIndex);
                                viewModel.commentLike(replyData.getId(), mPostId, likeState, value, mCommentAdapter.getData().get(value).getId());
                            }
                        }
                    } else if (clickType == 3) {
                        if (replyIndex == -1) {
                            if (value >= 0 && value < mCommentAdapter.getData().size()) {
                                if (mCommentAdapter.getData().get(value).getIsMyComment() == 1) {
                                    showItemPopup(0, value, -1);
                                } else {
                                    CommentResponse.CommentData data = mCommentAdapter.getData().get(value);
                                    // Type 2 marks a comment report, and the viewer's own post
                                    // gives level 0 and the Comment1 list.
                                    showPopup(data.getUserId(), data.getId(), 2, isMyPublish ? 0 : -1, value, -1);
                                }
                            }
                        } else {
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(value).getReplyList();
                            if (replyIndex >= 0 && replyIndex < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(replyIndex);
                                // Reply ownership is found by comparing the session user id string
                                // with the reply's user id.
                                if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {
                                    showItemPopup(1, value, replyIndex);
                                } else {
                                    showPopup(replyData.getUserId(), replyData.getId(), 2, isMyPublish ? 1 : -1, value, replyIndex);
                                }
                            }
                        }

                    } else if (clickType == 0) {
                        if (replyIndex == -1) {
                            if (value >= 0 && value < mCommentAdapter.getData().size()) {
                                if (mCommentAdapter.getData().get(value).getIsMyComment() == 1) {
                                    showItemPopup(0, value, -1);
                                } else {
                                    showInputDialogFragment(0, value, -1);
                                }
                            }
                        } else {
                            List<CommentResponse.ReplyData> replyList = mCommentAdapter.getData().get(value).getReplyList();
                            if (replyIndex >= 0 && replyIndex < replyList.size()) {
                                CommentResponse.ReplyData replyData = replyList.get(replyIndex);
                                if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {
                                    showItemPopup(1, value, replyIndex);
                                } else {
                                    showInputDialogFragment(1, value, replyIndex);
                                }
                            }
                        }
                    }
                });
                commentPopup.showPopupWindow();
            }
        } else if (action == 2) {
            if (value >= 0 && value < mCommentAdapter.getData().size()) {
                CommentResponse.CommentData data = mCommentAdapter.getData().get(value);
                // The comment id is passed both as target and as parent comment id.
                viewModel.commentLike(data.getId(), mPostId, replyClickAction, value, data.getId());
            }
        } else if (action == 3) {
            if (value >= 0 && value < mCommentAdapter.getData().size()) {
                if (mCommentAdapter.getData().get(value).getIsMyComment() == 1) {
                    showItemPopup(0, value, -1);
                } else {
                    CommentResponse.CommentData data = mCommentAdapter.getData().get(value);
                    // Same menu choice as clickType 3 in the reply popup for a top-level comment.
                    showPopup(data.getUserId(), data.getId(), 2, isMyPublish ? 0 : -1, value, -1);
                }
            }
        }
    }

    private void startProfile(boolean isSelf, String pUserId) {
        // The profile screen receives the self flag and the user id as a string.
        Bundle bun = new Bundle();
        bun.putBoolean("extra_is_self", isSelf);
        bun.putString("user_id", pUserId);
        startActivity(ProfileActivity.class, bun);
    }

    //需要先判断是否登录了，若登录了才能获取分享结果
    private void observeShareResult() {
        if (UserSession.iamLoggedIn()){
            viewModel.getShareResult().observe(this, shareResponse -> {
                if (shareResponse != null) {
                    // Any positive point value from the share result shows the points popup.
                    int point = shareResponse.getPoint();
                    if (point > 0) {
                        new SignPopup(this, point).showPopupWindow();
                    }
                }

            });

        }
    }

    private void observeCommentLike() {
        viewModel.getCommentLikeResult().observe(this, response -> {
            if (viewModel != null) {
                // Reloads comments at the current page, closes the input dialog and updates both
                // counters from the like result.
                viewModel.loadCommentData(mPostId);
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
            }
            mLikeCount = response.getPostLikeCount();
            binding.violationText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            mCommentCount = response.getCommentCount();
            binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
            long point = response.getPoint();
            if (point > 0) {
                new SignPopup(this, point).showPopupWindow();
            }
        });
    }


    private void observeReplyComment() {
        viewModel.getReplyResult().observe(this, response -> {
            if (viewModel != null) {
                // Asks for a targeted refresh of one comment; the result arrives in
                // getCommentListData, which replaces only that row.
                viewModel.loadCommentListData(mPostId, response.getRefreshCommentPosition(), response.getRefreshCommentPosition(), response.getRefreshCommentId());
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
            }
            // Counters and points are handled like the other comment results.
            mLikeCount = response.getPostLikeCount();
            binding.violationText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            mCommentCount = response.getCommentCount();
            binding.commentCountText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
            long point = response.getPoint();
            if (point > 0) {
                new SignPopup(this, point).showPopupWindow();
            }
        });
    }


    /**
     * 分享监听
     */
    SharePopup.ActionClickListener sharePopupClickListener = new DynamicDetailBeforeSharePopupListener(this);
}
