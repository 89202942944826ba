/*
 * Shows one rich-text article with its comment thread below it. initData reads the "id" extra,
 * builds a header view that holds the article body and puts it at the top of the comment
 * RecyclerView, then asks the view model for the detail. initViewObservable registers LiveData
 * observers for the detail, comment pages, like results, comment post, delete and reply results,
 * and share results. Those observers keep mLikeCount, mCommentCount and the bottom bar in step,
 * and the comment popups send delete, report, like and reply requests through the view model. On
 * pause, the loaded detail is turned into a feed item carrying the current like state and counts,
 * then posted on EventBus.
 */
package com.zalvitro.pi.ui.richtext;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse.CommentData;
import com.zalvitro.pi.model.community.CommentResponse.ReplyData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.event.RichTextPublishEvent;
import com.zalvitro.pi.model.event.WechatShareEvent;
import com.zalvitro.pi.model.richtext.RichTextDetailResponse;
import com.zalvitro.pi.model.richtext.RichTextInfo;
import com.zalvitro.pi.ui.information.adapter.CommentAdapter;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.video.VideoActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.popup.CommentPopup;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.ReportPopup;
import com.zalvitro.pi.views.popup.SharePopup;
import com.zalvitro.pi.views.popup.SignPopup;
import com.zalvitro.pi.views.richtext.VideoCoverImageView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.CommentInputDialog;
import unnamed.ActivityRichTextDetailBinding;
import unnamed.ThreadUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * function: 图文详情
 */
public class RichTextDetailActivity extends BaseNetActivity<ActivityRichTextDetailBinding, RichTextViewModel> implements ResponseCallback, AppBarLayout.OnOffsetChangedListener, CommentAdapter.CommentClickListener {
    /**
     * Records whether the toolbar currently shows the title, so onOffsetChanged swaps icons only
     * when the collapse fraction crosses the threshold, not on every offset event.
     */
    private boolean mIsTheTitleVisible = false;
    /**
     * Fraction of the app bar's total scroll range that must be collapsed before the toolbar shows
     * the title.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.8f;
    /**
     * Read from the "id" extra in initData. Comment requests run it through Long.parseLong, so a
     * non-numeric id throws NumberFormatException there.
     */
    String mPostId;
    CommentAdapter mCommentAdapter;
    /**
     * Kept so a successful post can dismiss the dialog and a failed post can re-enable its send
     * button. showInputDialogFragment replaces it, so at most one is live.
     */
    CommentInputDialog mInputDialogFragment;

    /**
     * Seeded from the detail in setCount, then overwritten by each like, comment, delete and reply
     * result. onPause copies both into the feed item as int.
     */
    long mLikeCount;
    long mCommentCount;

    /**
     * Created on the first like result and reused for every later pulse of the like icon.
     */
    ValueAnimator mValueAnimator;
    /**
     * Set in setCount from the detail's isLike of 0 or 1. onPause writes it back to the feed item
     * as 1 or 0.
     */
    boolean isLike;

    /**
     * Added as the adapter's header, so the article body scrolls together with the comments under
     * it.
     */
    View mHeaderView;
    /**
     * Extra adapter header that stands in for an empty comment list. setCommentVisibilityStatus(1)
     * adds it, type 2 removes it, and so does every detail result.
     */
    View mEmptyView;
    TextView mStatus;
    TextView mNickName;
    TextView mPublishTime;
    ImageView mUserIcon;
    ImageView mUserSignIcon;
    ImageView mUserHeadFrame;
    TextView mTitle;
    TextView mFollow;

    TextView mTvTip;
    LinearLayout mContentLinearLayout;
    TextView mAddress;
    /**
     * Parsed from the detail's content JSON. loadMainBody renders it, and the re-edit button
     * serialises it again to save a draft.
     */
    private RichTextInfo mLocalRichTextInfo;

    /**
     * isMyPublish becomes true only when the detail's followStatus is -1. It decides whether
     * comment menus on other users' entries offer delete. When isPublish is false, the comment
     * section stays hidden.
     */
    boolean isMyPublish;
    boolean isPublish;

    /**
     * Null until a detail with a non-empty title arrives. The follow, avatar and toolbar-title
     * handlers all read from it.
     */
    private RichTextDetailResponse mRichTextDetailResponse;
    /**
     * Share link prefix. The post id is appended each time the share popup is built.
     */
    private String richTextUrl = RetrofitClient.getYudoUrl() + "res/sharePage/article.html#/?shareId=";
    private String richTextTitle;
    private String richTextDetail = "";
    /**
     * Stays "default" until loadHeaderData replaces it with the cover URL.
     */
    private String shareImageUrl = "default";

    /**
     * Index of the top-level comment whose delete request is pending, or -1 for none. The
     * delete-result observer removes that row locally instead of reloading the list.
     */
    int mDeletePosition = -1;

    ItemPopup mItemPopup;
    NormalPopup mNormalPopup;
    ReportPopup reportPopup;
    CommentPopup commentPopup;
    SharePopup sharePopup;

    /**
     * Gates the EventBus post in onPause. While it is true, every pause posts the feed item once a
     * detail has been loaded.
     */
    boolean isOnPausePost = true;
    /**
     * Rebuilt from the latest detail by article2Dynamic on each pause, so it is null until the
     * first detail loads.
     */
    DynamicNewResponse.DynamicDataNew mDynamicData;
    /**
     * fileList, coverFile and ownCar are reused across rebuilds. article2Dynamic clears the list
     * and adds the cover back, so the list holds exactly one file.
     */
    List<DynamicNewResponse.FileData> fileList = new ArrayList<>();
    DynamicNewResponse.FileData coverFile = new DynamicNewResponse.FileData();
    DynamicNewResponse.DynamicDataNew.YudoAuto ownCar = new DynamicNewResponse.DynamicDataNew.YudoAuto();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rich_text_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Removes the offset listener added in initData, so the app bar stops calling into this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        // The detail snapshot can be stale after likes and comments made on this screen. After
        // mapping it, the live like flag and counts overwrite it. Example: the detail says 10
        // likes, a like result sets mLikeCount to 11, and the posted item carries 11.
        super.onPause();
        //返回更新动态列表的单条回去
        article2Dynamic(mRichTextDetailResponse);
        if (isOnPausePost) {
            if (mDynamicData!=null){
                mDynamicData.setIsLike(isLike ? 1 : 0);
                // Narrowing from long to int: a count above Integer.MAX_VALUE would wrap.
                mDynamicData.setLikeCount((int)mLikeCount);
                mDynamicData.setCommentCount((int)mCommentCount);
                EventBus.getDefault().post(mDynamicData);
            }
        }
    }

    /**
     * Copies the fields a feed entry needs from the article detail. An empty input returns at once
     * and leaves the previous mDynamicData, which is null before any detail arrives.
     */
    private void article2Dynamic(RichTextDetailResponse detailResponse){
        if (ObjectUtils.isEmpty(detailResponse)){
            return;
        }
        mDynamicData = new DynamicNewResponse.DynamicDataNew();
        mDynamicData.setId(detailResponse.getId());
        mDynamicData.setUserId(detailResponse.getUserId());
        mDynamicData.setContent(detailResponse.getIntroduction());
        mDynamicData.setStatus(detailResponse.getStatus());
        mDynamicData.setLikeCount(detailResponse.getLikeCount());
        mDynamicData.setCommentCount(detailResponse.getCommentCount());
        mDynamicData.setViewCount(detailResponse.getViewCount());
        // The publish time takes the update time, which is the same value the header shows as the
        // publish time.
        mDynamicData.setPublishTime(detailResponse.getUpdateTime());
        mDynamicData.setIsTop(detailResponse.getIsTop());
        // coverFile is shared, so this overwrites the previous URL. Clearing first keeps the list
        // at one entry, the cover, on every rebuild.
        coverFile.setFileUrl(detailResponse.getCoverUrl());
        fileList.clear();
        fileList.add(coverFile);
        mDynamicData.setFileList(fileList);
        mDynamicData.setIsMyPublish(detailResponse.getIsMyPublish());
        mDynamicData.setCreateTime(detailResponse.getCreateTime());
        mDynamicData.setNickName(detailResponse.getNickName());
        mDynamicData.setIsLike(detailResponse.getIsLike());
        mDynamicData.setFirst(detailResponse.getFirst());
        mDynamicData.setPoint(detailResponse.getPoint());
        mDynamicData.setFollowStatus(detailResponse.getFollowStatus());
        mDynamicData.setIsVerified(detailResponse.getIsVerified());
        // ownCar is reused, so both flags are written on every path. With no owner vehicle they
        // reset to 0 instead of keeping the last values.
        if (!ObjectUtils.isEmpty(detailResponse.getOwnVehicle())){
            ownCar.setP1(detailResponse.getOwnVehicle().getP1());
            ownCar.setP3(detailResponse.getOwnVehicle().getP3());
        }else {
            ownCar.setP1(0);
            ownCar.setP3(0);
        }
        mDynamicData.setOwnVehicle(ownCar);
        mDynamicData.setHeadFrame(detailResponse.getHeadFrame());
        mDynamicData.setLocationAddress(detailResponse.getLocationAddress());
        mDynamicData.setLocationLatitude(detailResponse.getLocationLatitude());
        mDynamicData.setLocationLongitude(detailResponse.getLocationLongitude());
        // The item type is fixed at 3 for every article mapped here.
        mDynamicData.setType(3);
        mDynamicData.setTitle(detailResponse.getTitle());
    }

    @Override
    public void initData() {
        super.initData();
        // The base title bar is hidden because this layout supplies its own back and share buttons
        // over a collapsing app bar.
        mBaseBinding.titleBar.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Registers this activity as the ResponseCallback, so view-model failures reach
        // onResponseFailure.
        viewModel.bindListener(this);
        viewModel.context.set(this);
        mPostId = getIntent().getStringExtra("id");
        // The header and empty views must exist before initRecyclerView adds the header to the
        // adapter.
        setHeaderView();
        setEmptyView();
        // isPublish is still false at this point, so the call takes its early branch. That branch
        // hides the comment section and disables load-more without touching mCommentAdapter, which
        // does not exist until initRecyclerView runs.
        setCommentVisibilityStatus(0);
        initRefresh();
        initRecyclerView();
        // The result arrives through the detail observer that initViewObservable registers.
        viewModel.loadRichTextDataNew(mPostId);
        binding.appBar.addOnOffsetChangedListener(this);
        // The popup is rebuilt on each tap, so it carries the current ownership, publish state,
        // title, summary and image URL. If tapped before the detail loads, the title is null and
        // the image URL is "default".
        binding.moreButton.setOnClickListener(v -> {
            sharePopup = new SharePopup(this, SharePopup.PopupType.RICH_TEXT, isMyPublish, isPublish, richTextUrl + mPostId, richTextTitle, richTextDetail, shareImageUrl, sharePopupClickListener);
            sharePopup.showPopupWindow();
        });
    }

    @SuppressLint("InflateParams")
    private void setEmptyView() {
        // Inflated with no parent. The adapter places it as a header when the comment list turns
        // out empty.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_comment, null);
    }

    @SuppressLint("InflateParams")
    private void setHeaderView() {
        // The header is inflated once and its child views are cached in fields. loadHeaderData
        // later fills them, and on a refresh it refills the same views.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.rich_text_detail_header, null);
        mContentLinearLayout = mHeaderView.findViewById(R.id.richText_linearLayout);
        mTitle = mHeaderView.findViewById(R.id.richText_title_textView);
        mUserIcon = mHeaderView.findViewById(R.id.rich_text_user_imageView);
        mUserSignIcon = mHeaderView.findViewById(R.id.rich_text_user_sign_imageView);
        mUserHeadFrame = mHeaderView.findViewById(R.id.rich_text_user_head_frame_imageView);
        mStatus = mHeaderView.findViewById(R.id.rich_text_status_textView);
        mNickName = mHeaderView.findViewById(R.id.rich_text_nick_name_textView);
        mPublishTime = mHeaderView.findViewById(R.id.rich_text_publish_time_textView);
        mFollow = mHeaderView.findViewById(R.id.rich_text_follow_textView);
        mTvTip = mHeaderView.findViewById(R.id.tv_tip);
        mAddress = mHeaderView.findViewById(R.id.rich_text_address_textView);
        // A follow request is sent only while the cached detail says followStatus 0. For 1 and 2
        // the button is a label only.
        mFollow.setOnClickListener(v -> {
            if (mRichTextDetailResponse.getFollowStatus() == 0) {
                viewModel.followUser((TextView) v, null, String.valueOf(mRichTextDetailResponse.getUserId()));
            }
        });
        mUserIcon.setOnClickListener(v -> {
            // The current session id is compared with the author id as strings, and that decides
            // whether the profile opens in self mode.
            boolean isSelf = UserSession.getUserId().equals(String.valueOf(mRichTextDetailResponse.getUserId()));
            startProfile(isSelf, String.valueOf(mRichTextDetailResponse.getUserId()));
        });
    }

    /**
     * Builds the action list for another user's comment or reply. delete -1 shows only the
     * complain entries. 0 for a comment or 1 for a reply uses the list that also has delete, which
     * callers choose when the viewer authored the post. Entry 0 is cancel.
     */
    private void showPopup(long userId, long targetId, int type, int delete, int commentPosition, int replyPosition) {
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        if (delete != -1) {
            mItemPopup.setItemData(R.array.comment_delete_complain);
        } else {
            mItemPopup.setItemData(R.array.comment_complain);
        }
        // setItemDismiss(false) keeps the list open after a tap, so each branch dismisses or nulls
        // the popup itself.
        mItemPopup.setCancelShow(true).setItemDismiss(false).setItemClick((position) -> {
            if (position == 0) {
                if (mItemPopup != null) {
                    mItemPopup.dismiss();
                    mItemPopup = null;
                }
                return;
            }
            // Cancel works while logged out. Report and delete send the user to login and return
            // to this screen.
            if (!UserSession.iamLoggedIn()) {
                LoginUtils.loginWithFinishToCurrent();
                return;
            }
            if (position == 1) {
                // The report popup gets type - 1, and the chosen reason index is posted as
                // reportPosition + 1. Example: type 2 opens popup kind 1, and picking the first
                // reason (0) posts reason 1.
                reportPopup = new ReportPopup(this, type - 1, (reportPosition) -> {
                    if (mItemPopup != null) {
                        mItemPopup.dismiss();
                        mItemPopup = null;
                    }
                    viewModel.postReport(targetId, type, reportPosition + 1, (data) -> {
                        // data is a Boolean. Null or false shows nothing, and the report popup
                        // stays open.
                        if (data != null && data) {
                            if (mNormalPopup != null) {
                                mNormalPopup = null;
                            }
                            mNormalPopup = new NormalPopup(this, R.mipmap.ic_tip_pass, R.string.sure_complain, R.string.sure_complain_sub);
                            mNormalPopup.setClick((pos) -> {
                                if (mNormalPopup != null) {
                                    mNormalPopup.dismiss();
                                    mNormalPopup = null;
                                }
                                if (reportPopup != null) {
                                    reportPopup.dismiss();
                                    mItemPopup = null;
                                }
                            });
                            mNormalPopup.showPopupWindow();
                        }
                    });
                });
                reportPopup.showPopupWindow();
            }
            if (position == 2) {
                if (mNormalPopup != null) {
                    mNormalPopup = null;
                }
                // A second confirmation popup with cancel (0) and confirm (1), shown before any
                // delete request goes out.
                mNormalPopup = new NormalPopup(this, BaseApplication.getInstance().getString(R.string.delete_comment), getResources().getString(R.string.delete_comment_sub), false, R.string.cancel, R.string.confirm);
                mNormalPopup.setClick((pos) -> {
                    if (pos == 0) {
                        if (mNormalPopup != null) {
                            mNormalPopup.dismiss();
                            mNormalPopup = null;
                        }
                    }
                    if (pos == 1) {
                        // Top-level comment: the index is bounds-checked and saved in
                        // mDeletePosition, so the delete result removes that row in place. An open
                        // detail popup is cleared because its comment is going away.
                        if (delete == 0) {
                            List<CommentData> commentDataList = mCommentAdapter.getData();
                            if (commentPosition >= 0 && commentPosition < commentDataList.size()) {
                                // Passing -1 for both parent arguments marks this as a top-level
                                // delete with no parent to refresh.
                                viewModel.deleteCommentData(commentDataList.get(commentPosition).getId(), -1, -1);
                                mDeletePosition = commentPosition;
                                if (commentPopup != null && commentPopup.isShowing()) {
                                    commentPopup.setCommentData(null);
                                }
                            }
                        }
                        // Reply delete: only replyPosition is checked, so commentPosition must
                        // already be a valid row. mDeletePosition stays -1, and the delete result
                        // therefore reloads page 1.
                        if (delete == 1) {
                            List<ReplyData> replyDataList = mCommentAdapter.getData().get(commentPosition).getReplyList();
                            if (replyPosition >= 0 && replyPosition < replyDataList.size()) {
                                viewModel.deleteCommentData(replyDataList.get(replyPosition).getId(), commentPosition, mCommentAdapter.getData().get(commentPosition).getId());
                            }
                        }
                        if (mNormalPopup != null) {
                            mNormalPopup.dismiss();
                            mNormalPopup = null;
                        }
                    }
                });
                mNormalPopup.showPopupWindow();
                // The action list closes once the confirmation is up. The confirmation closes
                // itself on either button.
                mItemPopup.dismiss();
            }
        }).showPopupWindow();
    }

    /**
     * Menu for the viewer's own comment or reply: 1 replies, 2 deletes at once with no
     * confirmation, 0 cancels. delete is 0 for a comment and 1 for a reply.
     */
    private void showItemPopup(int delete, int commentPosition, int replyPosition) {
        if (mItemPopup != null) {
            mItemPopup = null;
        }
        mItemPopup = new ItemPopup(this);
        mItemPopup.setItemData(R.array.comment_delete);
        mItemPopup.setCancelShow(true)
                .setItemDismiss(false)
                .setItemClick((type) -> {
                    if (type == 0) {
                        if (mItemPopup != null) {
                            mItemPopup.dismiss();
                            mItemPopup = null;
                        }
                        return;
                    }
                    if (type == 1) {
                        // The same 0 or 1 flag is reused as the input dialog's commentType,
                        // together with both positions.
                        showInputDialogFragment(delete, commentPosition, replyPosition);
                        mItemPopup.dismiss();
                    }
                    if (type == 2) {
                        // Same delete path as the confirmed branch in showPopup: a comment index
                        // is recorded for local removal, while a reply triggers a page-1 reload
                        // when the result comes back.
                        if (delete == 0) {
                            List<CommentData> commentDataList = mCommentAdapter.getData();
                            if (commentPosition >= 0 && commentPosition < commentDataList.size()) {
                                viewModel.deleteCommentData(commentDataList.get(commentPosition).getId(), -1, -1);
                                mDeletePosition = commentPosition;
                                if (commentPopup != null && commentPopup.isShowing()) {
                                    commentPopup.setCommentData(null);
                                }
                            }
                        }
                        if (delete == 1) {
                            List<ReplyData> replyDataList = mCommentAdapter.getData().get(commentPosition).getReplyList();
                            if (replyPosition >= 0 && replyPosition < replyDataList.size()) {
                                viewModel.deleteCommentData(replyDataList.get(replyPosition).getId(), commentPosition, mCommentAdapter.getData().get(commentPosition).getId());
                            }
                        }
                        mItemPopup.dismiss();
                    }
                }).showPopupWindow();
    }

    /**
     * The profile screen reads "extra_is_self" and "user_id" from the bundle. loadParagrah's
     * mention spans use the same keys.
     */
    private void startProfile(boolean isSelf, String id) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_self", isSelf);
        bundle.putString("user_id", id);
        startActivity(ProfileActivity.class, bundle);
    }

    private void getRichTextDetailData() {
        // Each detail result first removes the empty-comment header. A null result shows the error
        // page. A detail with an empty title is treated as a missing article: the default title
        // bar and a custom empty page are shown, and the header is not filled.
        viewModel.getRichTextDetailResponse().observe(this, detailResponse -> {
            mCommentAdapter.removeHeaderView(mEmptyView);
            if (detailResponse != null) {
                showPageContent();
                if (TextUtils.isEmpty(detailResponse.getTitle())) {
                    showDefaultTitleBar();
                    showPageCustomEmpty(R.drawable.img_error, R.string.rich_text_null_error);
                } else {
                    loadHeaderData(detailResponse);
                }
            } else {
                showPageError();
            }
        });
    }

    /**
     * Stores the response first, because setCount and the click handlers read
     * mRichTextDetailResponse. The cover, title and introduction also feed the share popup fields.
     */
    private void loadHeaderData(RichTextDetailResponse detailResponse) {
        mRichTextDetailResponse = detailResponse;
        ImageUtils.loadCover(this, detailResponse.getCoverUrl(), binding.favoriteIcon);
        shareImageUrl = detailResponse.getCoverUrl();
        mTitle.setText(detailResponse.getTitle());
        richTextTitle = detailResponse.getTitle();
        // The avatar is centre-cropped, then given 50 dp rounded corners. The default header image
        // shows while it loads.
        Glide.with(BaseApplication.getInstance()).load(detailResponse.getHeadImage()).placeholder(R.mipmap.ic_header_default).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50)))).into(mUserIcon);
        // The verified badge shows only when isVerified is exactly 1.
        mUserSignIcon.setVisibility(detailResponse.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(this).load(R.mipmap.ic_medal_sign_square).into(mUserSignIcon);
        if (!TextUtils.isEmpty(detailResponse.getHeadFrame())) {
            Glide.with(BaseApplication.getInstance()).load(detailResponse.getHeadFrame()).into(mUserHeadFrame);
        }
        mNickName.setText(detailResponse.getNickName());
        mPublishTime.setText(detailResponse.getUpdateTime());
        // The two vehicle badges change only when an owner vehicle is present. Each one shows when
        // its flag is 1 and hides otherwise.
        if (detailResponse.getOwnVehicle() != null) {
            mHeaderView.findViewById(R.id.card_brand_VisibleElyImageView).setVisibility(detailResponse.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE);
            mHeaderView.findViewById(R.id.card_brand_BYDImageView).setVisibility(detailResponse.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE);
        }
        // -1 hides the follow button. 0, 1 and 2 show it with their own text and style. Any other
        // value leaves the button as it was.
        int followStatus = detailResponse.getFollowStatus();
        if (followStatus == -1) {
            mFollow.setVisibility(View.GONE);
        } else if (followStatus == 0) {
            mFollow.setVisibility(View.VISIBLE);
            mFollow.setTextColor(Color.parseColor("#FF8300"));
            mFollow.setBackgroundResource(R.drawable.bg_border_rim_orange);
            mFollow.setText("关注");
        } else if (followStatus == 1) {
            mFollow.setVisibility(View.VISIBLE);
            mFollow.setTextColor(Color.parseColor("#878CA1"));
            mFollow.setBackgroundResource(R.drawable.bg_border_rim);
            mFollow.setText("已关注");
        } else if (followStatus == 2) {
            mFollow.setVisibility(View.VISIBLE);
            mFollow.setTextColor(Color.parseColor("#878CA1"));
            mFollow.setBackgroundResource(R.drawable.bg_border_rim);
            mFollow.setText("互相关注");
        }
        // followStatus -1 is what marks the post as the viewer's own. Status 1 shows the
        // waiting-audit label. Status 3 shows the failed label and reveals contentFrame. Status 2
        // pops the points dialog on the first view with positive points.
        if (followStatus == -1) {
            isMyPublish = true;
            if (detailResponse.getStatus() == 1) {
                mStatus.setText(BaseApplication.getInstance().getResources().getString(R.string.waiting_audit));
                mStatus.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.purple_500));
                mStatus.setVisibility(View.VISIBLE);
            } else if (detailResponse.getStatus() == 3) {
                mStatus.setText(BaseApplication.getInstance().getResources().getString(R.string.audit_faild));
                mStatus.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.red));
                mStatus.setVisibility(View.VISIBLE);
                binding.contentFrame.setVisibility(View.VISIBLE);
            } else if (detailResponse.getStatus() == 2) {
                if (detailResponse.getFirst() == 1 && detailResponse.getPoint() > 0) {
                    new SignPopup(this, detailResponse.getPoint()).showPopupWindow();
                }
            }
            // Own posts in status 1 or 3 get isPublish false, so comments stay hidden; example:
            // status 3 gives false. The flag takes effect on the next setCommentVisibilityStatus
            // call, which comes from the comment observers.
            isPublish = detailResponse.getStatus() != 1 && detailResponse.getStatus() != 3;
        } else {
            // Another user's post is always treated as published.
            isPublish = true;
        }
        mAddress.setText(detailResponse.getLocationAddress());
        mAddress.setVisibility(View.VISIBLE);
        // The introduction becomes the share summary.
        richTextDetail = detailResponse.getIntroduction();
        // Must run after the field assignment above, because setCount reads
        // mRichTextDetailResponse.
        setCount();
        String content = detailResponse.getContent();
        // The body arrives as a JSON string inside the detail and is parsed with Gson before
        // rendering.
        mLocalRichTextInfo = new Gson().fromJson(content, RichTextInfo.class);
        loadMainBody(mLocalRichTextInfo);
        showPageContent();
    }

    private void getCommentData() {
        // Page 1 replaces the list, and later pages append. An empty or null result on page 1
        // clears the list and shows the empty state. An empty result on a later page leaves the
        // list unchanged; example: page 2 with no items changes nothing.
        viewModel.getCommentResult().observe(this, commentData -> {
            if (viewModel == null) {
                return;
            }
            if (commentData != null) {
                if (commentData.getCommentData() != null && commentData.getCommentData().size() > 0) {
                    if (viewModel.getPage() == 1) {
                        // getData() is changed directly, so notifyDataSetChanged is needed before
                        // addData appends the new page.
                        mCommentAdapter.getData().clear();
                        mCommentAdapter.notifyDataSetChanged();
                    }
                    mCommentAdapter.addData(commentData.getCommentData());
                    setCommentVisibilityStatus(2);
                } else {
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

    private void getLikeCountData() {
        // A non-null result animates the like icon through setStarStatus. A null result only makes
        // the like bar clickable again.
        viewModel.getLikeCountResult().observe(this, likeAndCommentCountResponse -> {
            if (likeAndCommentCountResponse != null) {
                setStarStatus(likeAndCommentCountResponse);
            } else {
                binding.commentBar.setClickable(true);
            }
        });
    }

    private void getCommentCountData() {
        // Result of posting a comment. On success it reloads page 1, updates both counters, closes
        // the input dialog and shows any points earned. Null means the post failed, and the
        // dialog's send button is re-enabled for a retry.
        viewModel.getCommentCountResult().observe(this, likeAndCommentCountResponse -> {
            if (likeAndCommentCountResponse != null) {
                if (viewModel == null) {
                    return;
                }
                // The page resets to 1 so getCommentData replaces the list instead of appending.
                viewModel.setPage(1);
                viewModel.loadCommentData(Long.parseLong(mPostId));
                mCommentCount = likeAndCommentCountResponse.getCommentCount();
                binding.titleText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
                mLikeCount = likeAndCommentCountResponse.getPostLikeCount();
                binding.descriptionText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
                long point = likeAndCommentCountResponse.getPoint();
                if (point > 0) {
                    new SignPopup(RichTextDetailActivity.this, point).showPopupWindow();
                }
                // Runs 100 ms after the dialog is dismissed and hides the soft keyboard only if it
                // is still visible.
                ThreadUtils.delay(100, ignored -> {
                    if (KeyboardUtils.isSoftInputVisible(RichTextDetailActivity.this)) {
                        KeyboardUtils.hideSoftInput(RichTextDetailActivity.this);
                    }
                });
            } else {
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.setTVSendEnable();
                }
            }
        });
    }

    private void getCommentDeleteCountData() {
        // On success, mDeletePosition chooses the path. -1 (a reply) reloads page 1. A recorded
        // index removes that row, but only if it is still in range: with 3 rows and index 1, 2
        // rows remain, and if the list has since dropped to 1 row the index is just reset.
        viewModel.getCommentDeleteCountResult().observe(this, likeAndCommentCountResponse -> {
            if (likeAndCommentCountResponse != null) {
                if (mDeletePosition == -1) {
                    if (viewModel == null) {
                        return;
                    }
                    viewModel.setPage(1);
                    viewModel.loadCommentData(Long.parseLong(mPostId));
                } else {
                    if (mDeletePosition < mCommentAdapter.getData().size()) {
                        mCommentAdapter.remove(mDeletePosition);
                        mDeletePosition = -1;
                        // Removing the last row switches the section to its empty state.
                        if (mCommentAdapter.getData().size() == 0) {
                            setCommentVisibilityStatus(1);
                        }
                    } else {
                        mDeletePosition = -1;
                    }
                }
                mCommentCount = likeAndCommentCountResponse.getCommentCount();
                binding.titleText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
                mLikeCount = likeAndCommentCountResponse.getPostLikeCount();
                binding.descriptionText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            } else {
                // A failed delete only clears the pending index and leaves the row in place.
                mDeletePosition = -1;
            }
            // The confirmation popup closes after any result, successful or not, unless the early
            // return above was taken.
            if (mNormalPopup != null) {
                mNormalPopup.dismiss();
                mNormalPopup = null;
            }
        });
    }

    private void getCommentListData() {
        // Refreshes a single comment row after a reply. It looks for the returned comment whose id
        // matches the refresh id and writes it at the stored position. Example: a reply under
        // comment 42 at row 3 replaces row 3 with the fresh copy of 42.
        viewModel.getCommentListResult().observe(this, commentData -> {
            if (viewModel == null) {
                return;
            }
            if (commentData != null && commentData.getCommentData() != null && commentData.getCommentData().size() > 0) {
                List<CommentData> commentDataList = commentData.getCommentData();
                long parentId = commentData.getRefreshCommentId();
                int position = commentData.getRefreshCommentPosition();
                for (int i = 0; i < commentDataList.size(); i++) {
                    CommentData refreshComment = commentDataList.get(i);
                    if (refreshComment.getId() == parentId) {
                        mCommentAdapter.setData(position, refreshComment);
                        // An open detail popup is updated as well, but only when it shows the same
                        // comment.
                        if (commentPopup != null && commentPopup.isShowing()) {
                            CommentData commentDetails = commentPopup.getCommentData();
                            if (refreshComment.getId() == commentDetails.getId()) {
                                commentPopup.setCommentData(commentDataList.get(i));
                            }
                        }
                    }
                }
            }
        });
    }


    private void observeReplyComment() {
        // On a successful reply, it requests the parent comment again by its position and id,
        // closes the input dialog, then updates both counters and shows any points earned.
        viewModel.getReplyResult().observe(this, err -> {
            if (viewModel != null) {
                viewModel.loadCommentListData(Long.parseLong(mPostId), err.getRefreshCommentPosition(), err.getRefreshCommentPosition(), err.getRefreshCommentId());
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
            }
            mLikeCount = err.getPostLikeCount();
            binding.descriptionText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            mCommentCount = err.getCommentCount();
            binding.titleText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
            long point = err.getPoint();
            if (point > 0) {
                new SignPopup(RichTextDetailActivity.this, point).showPopupWindow();
            }
        });
    }

    private void observeCommentLike() {
        // A comment-like result requests comment data for the view model's current page, closes
        // any input dialog and updates both counters and points.
        viewModel.getCommentLikeResult().observe(this, err -> {
            if (viewModel != null) {
                viewModel.loadCommentData(Long.parseLong(mPostId));
                if (mInputDialogFragment != null) {
                    mInputDialogFragment.dismissAllowingStateLoss();
                    mInputDialogFragment = null;
                }
            }
            mLikeCount = err.getPostLikeCount();
            binding.descriptionText.setText(NumberUtils.getFormatCount(mLikeCount, 1));
            mCommentCount = err.getCommentCount();
            binding.titleText.setText(NumberUtils.getFormatCount(mCommentCount, 2));
            long point = err.getPoint();
            if (point > 0) {
                new SignPopup(RichTextDetailActivity.this, point).showPopupWindow();
            }
        });
    }

    private void getShareResult() {
        // The observer is registered only if the user is logged in when initViewObservable runs.
        // Logging in later does not add it.
        if (UserSession.iamLoggedIn()) {
            viewModel.getShareResult().observe(this, shareResponse -> {
                if (viewModel == null || shareResponse == null) return;
                int point = shareResponse.getPoint();
                if (point > 0) {
                    new SignPopup(RichTextDetailActivity.this, point).showPopupWindow();
                }
            });
        }
    }

    /**
     * Removes earlier blocks, so a refresh does not stack duplicates. A body cover replaces the
     * image that loadHeaderData set. Block types map as 1 subtitle, 2 paragraph (skipped when
     * empty), 3 image and 4 video. Other types are ignored.
     */
    private void loadMainBody(RichTextInfo richTextInfo) {
        mContentLinearLayout.removeAllViews();
        if (!TextUtils.isEmpty(richTextInfo.getCover())) {
            Glide.with(this).load(richTextInfo.getCover()).placeholder(R.drawable.default_square).into(binding.favoriteIcon);
        }
        for (int i = 0; i < richTextInfo.getList().size(); i++) {
            RichTextInfo.Content content = richTextInfo.getList().get(i);
            if (content.getType() == 2) {
                if (!TextUtils.isEmpty(content.getValue()))
                    loadParagrah(content);
            }
            if (content.getType() == 1) {
                loadSubtitle(content.getValue());
            }
            if (content.getType() == 3) {
                loadImage(content.getValue());
            }
            if (content.getType() == 4) {
                loadVideo(content.getValue(), content.getThumbnail(), content.getWidth(), content.getHeight());
            }
        }
    }

    private void loadParagrah(RichTextInfo.Content content) {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.textDarkGray));
        textView.setLineSpacing(0, 1.2f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Paragraphs, subtitles, images and videos all get the same 10 dp top and bottom margins.
        layoutParams.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        textView.setLayoutParams(layoutParams);
        SpanUtil.SpanBuilder2 spanBuilder = SpanUtil.create(new StringBuilder(content.getValue()));
        if ((content.getTopicList() != null && content.getTopicList().size() > 0) ||
                (content.getUserList() != null && content.getUserList().size() > 0)) {
            if (content.getTopicList() != null && content.getTopicList().size() > 0) {
                for (RichTextInfo.Topic topicList : content.getTopicList()) {
                    spanBuilder.append("#" + topicList.getTopicTitle() + "#").setTextColorRes(R.color.itemOrange).setSpanClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(topicList.getId()));
                        startActivity(TopicDetailActivity.class, bundle);
                    }).into(textView, false);
                    // A transparent highlight removes the selection colour when a span is tapped.
                    textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
            }
            if (content.getUserList() != null && content.getUserList().size() > 0) {
                for (RichTextInfo.User userList : content.getUserList()) {
                    // Each user span opens that profile, with self mode set by comparing the
                    // mentioned id against the session id.
                    spanBuilder.append("@" + userList.getNickName()).setTextColorRes(R.color.itemOrange).setSpanClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", String.valueOf(userList.getUserId()));
                        bundle.putBoolean("extra_is_self", userList.getUserId().equals(UserSession.getUserId()));
                        startActivity(ProfileActivity.class, bundle);
                    }).into(textView, false);
                    textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
            }
        } else {
            textView.setText(content.getValue());
        }
        mContentLinearLayout.addView(textView);
    }

    /**
     * The preview image is loaded from the video path. coverUrl is only handed to the player.
     * isLarge is true for portrait sizes, for example 720 by 1280.
     */
    private void loadVideo(String path, String coverUrl, int width, int height) {
        VideoCoverImageView videoCoverImageView = new VideoCoverImageView(this);
        videoCoverImageView.getImg().setAdjustViewBounds(true);
        videoCoverImageView.getImg().setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(path).placeholder(R.drawable.default_square).into(videoCoverImageView.getImg());
        videoCoverImageView.getPlayButton().setOnClickListener(v -> {
            Intent intent = new Intent(RichTextDetailActivity.this, VideoActivity.class);
            intent.putExtra("videoPath", path);
            intent.putExtra("coverPath", coverUrl);
            intent.putExtra("isLarge", width < height);
            startActivity(intent);
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        // The margins apply to the inner image, not to the wrapper view added to the layout.
        videoCoverImageView.getImg().setLayoutParams(layoutParams);
        mContentLinearLayout.addView(videoCoverImageView);
    }

    /**
     * Subtitles use fake bold at 16 sp, while paragraphs use 14 sp.
     */
    private void loadSubtitle(String subtitle) {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.textBlack));
        textView.setLineSpacing(0, 1.2f);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(subtitle);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        textView.setLayoutParams(layoutParams);
        mContentLinearLayout.addView(textView);
    }

    private void loadImage(String image) {
        ImageView imageView = new ImageView(this);
        // With width match_parent and height wrap_content, adjustViewBounds lets the height follow
        // the image.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(image).placeholder(R.drawable.default_square).into(imageView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        imageView.setLayoutParams(layoutParams);
        mContentLinearLayout.addView(imageView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setCount() {
        mLikeCount = mRichTextDetailResponse.getLikeCount();
        mCommentCount = mRichTextDetailResponse.getCommentCount();
        binding.titleText.setText(NumberUtils.getFormatCount(mRichTextDetailResponse.getCommentCount(), 2));
        binding.descriptionText.setText(NumberUtils.getFormatCount(mRichTextDetailResponse.getLikeCount(), 1));
        if (mRichTextDetailResponse.getIsLike() == 0) {
            isLike = false;
            binding.emptyIcon.setImageDrawable(getResources().getDrawable(R.mipmap.info_like));
            binding.descriptionText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.textGray));
        }
        if (mRichTextDetailResponse.getIsLike() == 1) {
            isLike = true;
            binding.emptyIcon.setImageDrawable(getResources().getDrawable(R.mipmap.info_like_select));
            binding.descriptionText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.purple_500));
        }
    }

    /**
     * Logged-out users go to login first. Any open input dialog is dismissed, so only one exists.
     * commentType and both positions go to CommentInputCallback, and the comment bar uses type 2
     * with both positions -1.
     */
    private void showInputDialogFragment(int commentType, int position, int replyPosition) {
        if (!UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
            return;
        }
        if (mInputDialogFragment != null) {
            mInputDialogFragment.dismissAllowingStateLoss();
            mInputDialogFragment = null;
        }
        FragmentManager manager = getSupportFragmentManager();
        mInputDialogFragment = new CommentInputDialog(new CommentInputCallback(this, commentType, position, replyPosition));
        mInputDialogFragment.show(manager, mInputDialogFragment);
    }

    private void setStarStatus(LikeAndCommentCountResponse likeResponse) {
        // The first like result builds the pulse, which scales the icon from 1 to 1.5 and back
        // over 400 ms. Later results reuse it.
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f);
            mValueAnimator.setDuration(400);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(animation -> {
                float cVal = (float) animation.getAnimatedValue();
                binding.emptyIcon.setScaleX(cVal);
                binding.emptyIcon.setScaleY(cVal);
            });
            mValueAnimator.addListener(new LikeAnimationEndListener(this, likeResponse));
        }
        // Cancelling before start makes a quick second like restart the pulse from the beginning
        // instead of overlapping it.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (mValueAnimator != null) {
            mValueAnimator.start();
        }
        long point = likeResponse.getPoint();
        if (point > 0) {
            new SignPopup(RichTextDetailActivity.this, point).showPopupWindow();
        }
    }

    /**
     * The adapter must be set before the header is added. Comment taps come back through
     * onCommentAdapterClick. Scroll events go to DetailScrollListener.
     */
    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new CommentAdapter();
        mCommentAdapter.setAnimationEnable(true);
        binding.recyclerView.setAdapter(mCommentAdapter);
        //header
        mCommentAdapter.addHeaderView(mHeaderView);
        mCommentAdapter.setOnCommentClickListener(this);
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(this);
        //滚动监听
        binding.recyclerView.setOnScrollListener(new DetailScrollListener(this, linearLayoutManager));
    }

    /**
     * Type 0 hides the comment section, type 1 shows the empty state and type 2 shows the list
     * with load-more. When isPublish is false, every type hides the section.
     */
    private void setCommentVisibilityStatus(int type) {
        if (!isPublish) {
            binding.contentLayout.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(false);
            return;
        }
        if (type == 0) {
            binding.contentLayout.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(false);
        }
        if (type == 1) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mCommentAdapter.addHeaderView(mEmptyView);
            binding.refreshLayout.setEnableLoadMore(false);
            // The empty state disables load-more but keeps overscroll drag. Both visible states
            // reserve a 52 dp bottom margin for the comment bar.
            binding.refreshLayout.setEnableOverScrollDrag(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils3.dp2px(52);
            binding.refreshLayout.setLayoutParams(layoutParams);
        }
        if (type == 2) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
            mCommentAdapter.removeHeaderView(mEmptyView);
            binding.refreshLayout.setEnableLoadMore(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils3.dp2px(52);
            binding.refreshLayout.setLayoutParams(layoutParams);
        }
    }

    private void initRefresh() {
        // 滚动事件的监听
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (viewModel == null) {
                return;
            }
            // The page is incremented before the request, and hasMore is read right after the
            // request is issued. When there is no more data, an empty list finishes normally
            // instead of showing the no-more footer.
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadCommentData(Long.parseLong(mPostId));
            if (viewModel.hasMore()) {
                binding.refreshLayout.finishLoadMore();
            } else {
                if (ObjectUtils.isEmpty(mCommentAdapter.getData())) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The like bar and the comment bar, which opens a type 2 top-level comment input, are
        // wired here before the observers are registered.
        binding.commentBar.setOnClickListener(new LikeClickHandler(this));
        binding.subtitleText.setOnClickListener(v -> showInputDialogFragment(2, -1, -1));
        // Re-edit saves the current body as a draft keyed by session user id, "_postId_" and post
        // id, then opens the editor in re-edit mode with the same id.
        binding.authorText.setOnClickListener(v -> {
            // Before the body loads, object is null. The resulting exception from toString is
            // caught, so the editor still opens.
            JSONObject object = (JSONObject) JSONObject.toJSON(mLocalRichTextInfo);
            try {
                viewModel.saveDraft(RichTextDetailActivity.this, UserSession.getUserId() + "_postId_" + mPostId, object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_reedit", true);
            bundle.putString("dynamic_post_id", mPostId);
            startActivity(RichTextEditorActivity.class, bundle);
        });
        // Keyboard show and hide events go to KeyboardVisibilityHandler.
        SoftKeyBoardWatcher.setListener(this, new KeyboardVisibilityHandler(this));
        getRichTextDetailData();
        getCommentData();
        getLikeCountData();
        getCommentCountData();
        getCommentDeleteCountData();
        observeReplyComment();
        observeCommentLike();
        getCommentListData();
        getShareResult();
    }

    @Override
    public void onCommentAdapterClick(int type, int commentPosition, int replyPosition) {
        if (type == 0) {
            if (commentPosition >= 0 && commentPosition < mCommentAdapter.getData().size()) {
                if (mCommentAdapter.getData().get(commentPosition).getIsMyComment() == 1) {
                    showItemPopup(0, commentPosition, -1);
                } else {
                    showInputDialogFragment(0, commentPosition, -1);
                }
            }
        } else if (type == 1) {
            if (commentPosition < 0 || commentPosition >= mCommentAdapter.getData().size()) return;
            // In the popup, position 1 replies to the comment, 2 likes the comment or the reply at
            // posReply, 0 acts like a tap, and 3 opens the action menu. posReply -1 means the
            // comment itself.
            commentPopup = new CommentPopup(this, mCommentAdapter.getData().get(commentPosition), (position, posReply, isLike) -> {
                if (position == 1) {
                    showInputDialogFragment(0, commentPosition, -1);
                } else if (position == 2) {
                    if (posReply == -1) {
                        if (commentPosition >= 0 && commentPosition < mCommentAdapter.getData().size()) {
                            List<CommentData> itemList = mCommentAdapter.getData();
                            CommentData itemData = itemList.get(commentPosition);
                            viewModel.commentLike(itemData.getId(), Long.parseLong(mPostId), isLike, commentPosition, itemData.getId());
                        }
                    } else {
                        List<ReplyData> replyDataList = mCommentAdapter.getData().get(commentPosition).getReplyList();
                        if (posReply >= 0 && posReply < replyDataList.size()) {
                            ReplyData replyData = replyDataList.get(posReply);
                            viewModel.commentLike(replyData.getId(), Long.parseLong(mPostId), isLike, commentPosition, mCommentAdapter.getData().get(commentPosition).getId());
                        }
                    }
                } else if (position == 0) {
                    if (posReply == -1) {
                        if (commentPosition >= 0 && commentPosition < mCommentAdapter.getData().size()) {
                            if (mCommentAdapter.getData().get(commentPosition).getIsMyComment() == 1) {
                                showItemPopup(0, commentPosition, -1);
                            } else {
                                showInputDialogFragment(0, commentPosition, -1);
                            }
                        }
                    } else {
                        List<ReplyData> replyDataList = mCommentAdapter.getData().get(commentPosition).getReplyList();
                        if (posReply >= 0 && posReply < replyDataList.size()) {
                            ReplyData replyData = replyDataList.get(posReply);
                            // Reply ownership is decided by comparing the session id with the
                            // reply's user id as strings.
                            if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {
                                showItemPopup(1, commentPosition, posReply);
                            } else {
                                showInputDialogFragment(1, commentPosition, posReply);
                            }
                        }
                    }
                } else if (position == 3) {
                    if (posReply == -1) {
                        if (commentPosition >= 0 && commentPosition < mCommentAdapter.getData().size()) {
                            if (mCommentAdapter.getData().get(commentPosition).getIsMyComment() == 1) {
                                showItemPopup(0, commentPosition, -1);
                            } else {
                                CommentData commentData = mCommentAdapter.getData().get(commentPosition);
                                // A post author may delete other users' comments, so isMyPublish
                                // turns on the delete entry (0). Otherwise -1 shows complain only.
                                int delete = isMyPublish ? 0 : -1;
                                showPopup(commentData.getUserId(), commentData.getId(), 2, delete, commentPosition, -1);
                            }
                        }
                    } else {
                        List<ReplyData> replyDataList = mCommentAdapter.getData().get(commentPosition).getReplyList();
                        if (posReply >= 0 && posReply < replyDataList.size()) {
                            ReplyData replyData = replyDataList.get(posReply);
                            if (UserSession.getUserId().equals(String.valueOf(replyData.getUserId()))) {
                                showItemPopup(1, commentPosition, posReply);
                            } else {
                                // Same rule for replies, except the flag 1 makes delete act on the
                                // reply at posReply.
                                int delete = isMyPublish ? 1 : -1;
                                showPopup(replyData.getUserId(), replyData.getId(), 2, delete, commentPosition, posReply);
                            }
                        }
                    }
                }
            });
            commentPopup.showPopupWindow();
        } else if (type == 2) {
            if (commentPosition >= 0 && commentPosition < mCommentAdapter.getData().size()) {
                List<CommentData> commentDataList = mCommentAdapter.getData();
                CommentData commentData = commentDataList.get(commentPosition);
                // The adapter's replyPosition argument is passed in the slot where the detail
                // popup passes its like flag.
                viewModel.commentLike(commentData.getId(), Long.parseLong(mPostId), replyPosition, commentPosition, commentData.getId());
            }
        } else if (type == 3) {
            if (commentPosition >= 0 && commentPosition < mCommentAdapter.getData().size()) {
                if (mCommentAdapter.getData().get(commentPosition).getIsMyComment() == 1) {
                    showItemPopup(0, commentPosition, -1);
                } else {
                    CommentData commentData = mCommentAdapter.getData().get(commentPosition);
                    int delete = isMyPublish ? 0 : -1;
                    showPopup(commentData.getUserId(), commentData.getId(), 2, delete, commentPosition, -1);
                }
            }
        }
    }

    /**
     * Created while the activity is constructed and handed to every SharePopup built by the share
     * button.
     */
    SharePopup.ActionClickListener sharePopupClickListener = new SharePopupClickHandler(this);

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Requests the detail again. Comments reload later through the observers that react to
        // results.
        viewModel.loadRichTextDataNew(mPostId);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero or negative. With a range of 600 px and verticalOffset = -480,
        // percentage is 0.8 and the title shows. With a range of 0, the float division gives NaN
        // at rest, which keeps the title hidden.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / maxScroll;
        // Each threshold crossing swaps the back and share icons once and sets or clears the
        // toolbar title, with mIsTheTitleVisible tracking which state is on screen.
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                binding.backButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_white_arrow_back));
                binding.moreButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share_black));
                binding.dateText.setText(mRichTextDetailResponse.getTitle());
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                binding.backButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_common_arrow_back));
                binding.moreButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share));
                binding.dateText.setText("");
                mIsTheTitleVisible = false;
            }
        }
    }

    @Override
    public void onResponseSuccess(int type, Object object) {

    }

    @Override
    public void onResponseFailure(int type, Object object) {
        // -1 shows the custom empty page with no specific image or text, and -2 logs and shows the
        // error page. Other failure types are ignored.
        if (type == -1) {
            showPageCustomEmpty(-1, -1);
        } else if (type == -2) {
            KLog.e("onResponseFailure");
            showPageError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RichTextPublishEvent(RichTextPublishEvent bean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatShare(WechatShareEvent event) {
        ToastUtils.showWarningShort(R.string.share_success);
        viewModel.feedbackWechatShareResult(mPostId);
    }
}
