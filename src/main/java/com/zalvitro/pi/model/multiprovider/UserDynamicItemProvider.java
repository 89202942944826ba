/*
 * Binds one user post row inside a multi-type RecyclerView adapter: author header, follow button,
 * text or rich-text body, review status, like and comment counts, and media. The media is either
 * one video or an image grid chosen by file count. Click handlers open a profile, the video
 * player, a rich-text detail page or a full-screen image viewer. They also send follow and like
 * requests, whose replies update both the row's views and the bound data item, and like replies
 * are also posted on EventBus. Each video row is recorded in mViewHolderList, so stopAll and
 * clearData can later stop the players. The like animator and the player options are shared by all
 * rows.
 */
package com.zalvitro.pi.model.multiprovider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitro.pi.R;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.yudo.imagebroswer.util.BlurUtils;
import com.zalvitro.pi.model.community.DynamicLikeCommentData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.my.FollowResponse;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.richtext.RichTextDetailActivity;
import com.zalvitro.pi.ui.video.VideoActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.CollapsibleTextView;
import com.zalvitro.pi.views.imagebox.ImageBoxIndicator;
import com.zalvitro.pi.views.popup.SignPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import net.mikaelzero.mojito.Mojito;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiService2;
import unnamed.BackgroundTask;
import unnamed.CommunityApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;
import unnamed.ThreadUtils;
import unnamed.UserSession;

import androidx.core.content.ContextCompat;

/**
 * Renders only items that are DynamicNewResponse.DynamicDataNew; convert returns early for any
 * other entity, so those rows keep whatever an earlier binding left in them.
 */
public class UserDynamicItemProvider extends BaseItemProvider<MultiItemEntity> {

    /**
     * Used as the context for starting activities, for loading image covers and for opening the
     * image viewer.
     */
    Activity mActivity;

    /**
     * Reassigned on every setVideoViewAttr call, so it holds the params of the most recently bound
     * video container only.
     */
    FrameLayout.LayoutParams mLayoutParams;
    /**
     * Keyed by holder, so rebinding a recycled holder to another video replaces its entry instead
     * of adding one; entries are added only in showVideo and are removed only all at once in
     * clearData.
     */
    Map<BaseViewHolder, String> mViewHolderList;

    /**
     * Sent unchanged inside each DynamicLikeCommentData event, so listeners can tell which list
     * the changed row came from.
     */
    private final int type;
    /**
     * The pinned marker is honoured only for list types 1 and 3; for example, with type 2 an item
     * whose isTop is 1 shows no marker.
     */
    private final boolean needShowTop;

    /**
     * Built once here and handed to every video view in showVideo, so a change here affects all
     * rows.
     */
    AVOptions mOptions;
    /**
     * Overwritten on every convert call, so outside convert it points at the content view of the
     * last bound row, not of any particular row.
     */
    CollapsibleTextView mTvContent;
    private static final String TAG = UserDynamicItemProvider.class.getSimpleName();

    /**
     * Shared by all rows; setStarStatus builds a fresh one per like reply, and its end listener
     * clears the field again.
     */
    ValueAnimator mValueAnimator;

    public UserDynamicItemProvider(Activity context, int type) {
        this.mActivity = context;
        this.type = type;
        // Example: type 3 gives true and type 2 gives false.
        needShowTop = type == 1 || type == 3;

        mViewHolderList = new HashMap<>();
        mOptions = new AVOptions();
        // Sets three integer player options: non-live playback, a log level, and up to five
        // retries when opening a stream.
        mOptions.setInteger("live-streaming", 0);
        mOptions.setInteger("log-level", 4);
        mOptions.setInteger("open-retry-times", 5);

    }

    @Override
    public int getItemViewType() {
        // The adapter maps view type 0 to this provider, so the bound entities must report the
        // same item type.
        return 0;
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain every view id that convert and the show methods look
        // up, or getView fails at bind time.
        return 2131493161;
    }

    /**
     * Plays a 1 → 1.2 → 1 scale bump on the star over 400 ms. The new icon, colour and count are
     * applied only when the animation ends, so the old state stays on screen for that time.
     */
    private void setStarStatus(final ImageView ivStar, final TextView likeCount, boolean liked, long like) {
        // Cancelling a running animator fires its end listener. That listener applies the earlier
        // call's final state and sets the field to null, so the block below then builds an
        // animator bound to this call's arguments.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (mValueAnimator == null) {
            mValueAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
            mValueAnimator.setDuration(400);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(valueAnimator -> {
                float f=(Float)(valueAnimator.getAnimatedValue());
                ivStar.setScaleX(f);
                ivStar.setScaleY(f);
            });
            // The listener captures ivStar, likeCount, liked and like from the call that created
            // it, which is why each call needs its own animator.
            mValueAnimator.addListener(new AnimatorListenerAdapter() {

                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (liked) {
                        ivStar.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(2131558594));
                        likeCount.setTextColor(BaseApplication.getInstance().getResources().getColor(2131099966));
                    } else {
                        ivStar.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(2131558595));
                        likeCount.setTextColor(BaseApplication.getInstance().getResources().getColor(2131099812));
                    }
                    // Uses the same second argument, 1, that convert passes when formatting the
                    // star count, so the text looks the same before and after a like.
                    likeCount.setText(NumberUtils.getFormatCount(like, 1));
                    mValueAnimator.cancel();
                    // Clearing the field here makes the next setStarStatus call build a new
                    // animator with fresh captured values.
                    mValueAnimator = null;
                }
            });
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if (mValueAnimator != null) {
            // The start is guarded because the end listener of a cancel can leave the field null.
            mValueAnimator.start();
        }
    }

    public void onBindViewHolder(BaseViewHolder helper) {
        // Stores the holder as the item view's tag, so code that has only the row view can get
        // back to its holder.
        helper.itemView.setTag(helper);
    }


    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        BaseProviderMultiAdapter adapter = getAdapter();
        // Returns early when there is no item or the provider is not yet attached to an adapter;
        // the adapter is needed later to look up the item position when the like button is
        // clicked.
        if (multiItemEntity == null || adapter == null) {
            return;
        }
        if (!(multiItemEntity instanceof DynamicNewResponse.DynamicDataNew)) {
            return;
        }

        DynamicNewResponse.DynamicDataNew data = (DynamicNewResponse.DynamicDataNew) multiItemEntity;
        // Loads through the application context with a centre crop and 50 dp rounded corners,
        // showing the placeholder while the avatar loads.
        Glide.with(BaseApplication.getInstance())
                .load(data.getHeadImage())
                .placeholder(2131558655)
                .apply((new RequestOptions())
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils3.dp2px(50f))))
                .into((ImageView) holder.getView(R.id.iv_avatar));

        //加载并展示头框
        if (!TextUtils.isEmpty(data.getHeadFrame())) {
            // Rows are recycled, so the frame is cleared when the item has none; otherwise the
            // previous row's frame would stay visible.
            Glide.with(BaseApplication.getInstance())
                    .load(data.getHeadFrame())
                    .into((ImageView) holder.getView(R.id.iv_avatar_frame));
        } else {
            ((ImageView) holder.getView(R.id.iv_avatar_frame)).setImageDrawable(null);
        }
        holder.getView(R.id.iv_v_tag).setVisibility(data.getIsVerified() == 1 ? View.VISIBLE : View.GONE);

        // The badge drawable is reloaded on every bind with memory and disk caching both turned
        // off.
        Glide.with(getContext())
                .load(2131558765)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) holder.getView(R.id.iv_v_tag));

        mTvContent = holder.getView(R.id.dynamic);
        TextView tvTitle = holder.getView(R.id.richDynamicTitle);
        TextView tvRichContent = holder.getView(R.id.richDynamic);

        holder.setText(R.id.tv_author_name, data.getNickName());
        // Comment counts use format mode 2, while the star count below and in setStarStatus uses
        // mode 1.
        holder.setText(R.id.tv_last_post_time, DateTextUtils.getRelativeTime(data.getPublishTime()));
        holder.setText(R.id.tv_comment, NumberUtils.getFormatCount(data.getCommentCount(), 2));
        holder.setText(R.id.tv_star, NumberUtils.getFormatCount(data.getLikeCount(), 1));
        // Made visible before the body branch, so a recycled row whose rich-text binding had
        // hidden this view shows it again for plain text.
        holder.setVisible(R.id.dynamic, true);
        //车标
        if (data.getOwnVehicle() != null) {
            // Each vehicle badge shows only when its field equals 1. The else branch hides both,
            // so a recycled row does not keep the badges of an earlier item.
            holder.getView(R.id.signP1).setVisibility((data.getOwnVehicle().getP1() == 1 ? View.VISIBLE : View.GONE));
            holder.getView(R.id.signP3).setVisibility((data.getOwnVehicle().getP3() == 1 ? View.VISIBLE : View.GONE));
        } else {
            holder.getView(R.id.signP1).setVisibility(View.GONE);
            holder.getView(R.id.signP3).setVisibility(View.GONE);
        }

        if (!data.isRichText()) {
            // Plain text goes to the collapsible view together with the post id, its topics and
            // its mentions; the pinned flag is true only when the item is pinned and this list
            // type allows it.
            mTvContent.setContent(String.valueOf(data.getId()), data.getContent(), data.getTopicList(), data.getAttentionList(),
                    data.getIsTop() == 1 && needShowTop);
            tvTitle.setVisibility(View.GONE);
            tvRichContent.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvRichContent.setVisibility(View.VISIBLE);
            // Rich text shows the title and the content in two separate views and hides the
            // collapsible view.
            tvTitle.setText(data.getTitle());
            tvRichContent.setText(data.getContent());
            mTvContent.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_location, data.getLocationAddress());
        holder.setGone(R.id.tv_location, TextUtils.isEmpty(data.getLocationAddress()));

        // Hides the body only when there is no text and no pinned marker; for example, empty
        // content with isTop 1 in a type 3 list still keeps the view for the marker.
        if (TextUtils.isEmpty(data.getContent()) && !(data.getIsTop() == 1 && needShowTop)) {
            holder.setGone(R.id.dynamic, true);
        }

        // For the user's own posts, status 1 or 3 shows a coloured status label and hides the
        // comment and like controls. Any other status, like any post by someone else, shows those
        // controls and clears the label.
        if (data.getIsMyPublish() == 1) {
            setReportView(holder, true);
            holder.setVisible(R.id.tv_check_status, true);
            if(data.getStatus() == 1){
                holder.setText(R.id.tv_check_status, BaseApplication.getInstance().getResources().getString(2131690160));
                holder.setTextColor(R.id.tv_check_status, BaseApplication.getInstance().getResources().getColor(2131099966));
            } else if(data.getStatus() == 3){
                holder.setText(R.id.tv_check_status, BaseApplication.getInstance().getResources().getString(2131690159));
                holder.setTextColor(R.id.tv_check_status, BaseApplication.getInstance().getResources().getColor(2131099933));
            } else {
                setReportView(holder, false);
                holder.setGone(R.id.tv_check_status, true);
                holder.setText(R.id.tv_check_status, "");
            }
        } else {
            setReportView(holder, false);
            holder.setGone(R.id.tv_check_status, true);
            holder.setText(R.id.tv_check_status, "");
        }

        // The initial star state is set directly, with no animation; the animation runs only after
        // a like request succeeds.
        boolean isLiked = data.getIsLike() == 1;
        KLog.d(TAG, "is Liked by data" + isLiked);
        if (isLiked) {
            holder.setImageDrawable(R.id.iv_star, ContextCompat.getDrawable(BaseApplication.getInstance(), 2131558594));
            holder.setTextColor(R.id.tv_star, BaseApplication.getInstance().getResources().getColor(2131099966));
        } else {
            holder.setImageDrawable(R.id.iv_star, ContextCompat.getDrawable(BaseApplication.getInstance(), 2131558595));
            holder.setTextColor(R.id.tv_star, BaseApplication.getInstance().getResources().getColor(2131099812));
        }

        int followStatus = data.getFollowStatus();
        //followStatus 状态说明: 0:未关注 1:已关注 2:互相关注
        TextView tvFollow = holder.getView(R.id.tv_follow);
        // -1 hides the button, and 1 and 2 share the grey style with different labels. Any value
        // outside -1 to 2 leaves the button as the previous binding left it.
        if(followStatus == -1){
            tvFollow.setVisibility(View.GONE);
        } else if(followStatus == 0){
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setTextColor(Color.parseColor("#FF8300"));
            tvFollow.setBackgroundResource(2131231075);
            tvFollow.setText("关注");
        } else if(followStatus == 1){
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setTextColor(Color.parseColor("#878CA1"));
            tvFollow.setBackgroundResource(2131231060);
            tvFollow.setText("已关注");
        } else if(followStatus == 2){
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setTextColor(Color.parseColor("#878CA1"));
            tvFollow.setBackgroundResource(2131231060);
            tvFollow.setText("互相关注");
        }

        // The debouncing listener ignores quick repeat taps. Logged-in users send the follow
        // request; everyone else is sent to login.
        holder.getView(R.id.tv_follow).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (UserSession.iamLoggedIn()) {
                    //已登录去关注
                    followUser(tvFollow, String.valueOf(data.getUserId()), data);
                } else {
                    //未登录去登录
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        });


        // The self flag compares the session user id with the item's user id as strings, so
        // ProfileActivity can tell the user's own profile from someone else's.
        holder.getView(R.id.tv_author_name).setOnClickListener(v -> startProfile(UserSession.getUserId().equals(String.valueOf(data.getUserId())), String.valueOf(data.getUserId())));
        holder.getView(R.id.iv_avatar).setOnClickListener(v -> startProfile(UserSession.getUserId().equals(String.valueOf(data.getUserId())), String.valueOf(data.getUserId())));

        // The item position is looked up when the button is clicked, not when the row is bound, so
        // it stays correct after rows above it are inserted or removed.
        holder.getView(R.id.layout_star).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (UserSession.iamLoggedIn()) {
                    if (!data.isRichText()) {
                        setLikeStatus(holder, data, adapter.getItemPosition(multiItemEntity));
                    } else {
                        setArticleLikeStatus(holder, data, adapter.getItemPosition(multiItemEntity));
                    }
                } else {
                    //未登录去登录
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        });

        //清除Tag
        holder.getView(R.id.surfaceView).setTag(null);
        // No files hides the media block. A single file is a video when its URL ends in .mp4 or
        // .mov, ignoring case, or when its file type is 2; for example "CLIP.MOV" plays as a
        // video. One or two images use the single-slot layout, three use the three-slot layout,
        // and four or more use the four-slot grid.
        if (isEmpty(data.getFileList())) {
            holder.setGone(R.id.images, true);
        } else {
            holder.setVisible(R.id.images, true);
            if (data.getFileList().size() == 1) {
                // A null URL becomes an empty string, so the endsWith checks never see null.
                String fileUrl = data.getFileList().get(0).getFileUrl() == null ? "" : data.getFileList().get(0).getFileUrl().toLowerCase();
                if (fileUrl.endsWith(".mp4")
                        || fileUrl.endsWith(".mov") || data.getFileList().get(0).getFileType() == 2) {
                    //展示视频
                    showVideo(holder, data.getFileList().get(0));
                } else {
                    //展示图片
                    showImageType12(holder, data.getFileList(), data.isRichText(), data.getId());
                    // Toggled here because showVideo does the reverse, and a recycled holder may
                    // last have shown a video.
                    holder.setVisible(R.id.cover, true);
                    holder.setGone(R.id.dynamicVideo, true);
                }
            } else {
                if (data.getFileList().size() == 2) {
                    showImageType12(holder, data.getFileList(), data.isRichText(), data.getId());
                } else if (data.getFileList().size() == 3) {
                    showImageType3(holder, data.getFileList());
                } else {
                    showImageType4(holder, data.getFileList());
                }
                holder.setVisible(R.id.cover, true);
                holder.setGone(R.id.dynamicVideo, true);
            }
        }
    }

    /**
     * The request always sends action add. On code 0 the item keeps the returned status and the
     * label changes according to it, 1 or 2.
     */
    private void followUser(TextView tvFollow, String attentionEntityId, DynamicNewResponse.DynamicDataNew data) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("action", "add");
        params.put("targetUserId", attentionEntityId);
        if(tvFollow.getText() == "关注"){
            RequestBuilder.builder()
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                            .operateFollow(RequestBodyUtils.getRequestBody(params)))
                    .setObserver(new Observer<BaseResponse<FollowResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse response) {
                            if(response.getCode() == 0){
                                //关注成功
                                FollowResponse body = (FollowResponse) response.getBody();
                                // Stored on the item, so a later rebind of this row draws the new
                                // follow state without another request.
                                data.setFollowStatus(body.getStatus());
                                ToastUtils.showWarningShort("操作成功");
                                tvFollow.setTextColor(Color.parseColor("#878CA1"));
                                tvFollow.setBackgroundResource(2131231060);
                                if (body.getStatus() == 1){
                                    //已关注
                                    tvFollow.setText("已关注");
                                }else if (body.getStatus() == 2){
                                    //互相关注
                                    tvFollow.setText("互相关注");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }).build();
        }
    }

    /**
     * Passing true hides the three views and false shows them.
     */
    private void setReportView(BaseViewHolder holder, boolean hide) {
        holder.setGone(R.id.zan, hide);
        holder.setGone(R.id.tv_comment, hide);
        holder.setGone(R.id.layout_star, hide);
    }

    /**
     * Stops every recorded player before dropping the map, because stopAll needs the map entries
     * to find the video views.
     */
    public void clearData() {
        stopAll();
        if (mViewHolderList != null) {
            mViewHolderList.clear();
            mViewHolderList = null;
        }
    }

    /**
     * Like toggle for plain posts. On code 0 the new state is the opposite of the item's current
     * isLike; for example, 1 becomes 0 and shows the empty star. The counts are taken from the
     * server reply, so they can differ from a local plus or minus one.
     */
    @SuppressLint("CheckResult")
    public void setLikeStatus(BaseViewHolder holder, DynamicNewResponse.DynamicDataNew data, int position) {
        // The star layout stays disabled until onNext, onError or onComplete runs, to block
        // overlapping like requests for the same row.
        holder.getView(R.id.layout_star).setEnabled(false);
        final ImageView ivStar = holder.getView(R.id.iv_star);
        final TextView tvStar = holder.getView(R.id.tv_star);

        RetrofitClient.getInstance().create(CommunityApi.class)
                .setLikeStatus(data.getId()).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {})
                .subscribe(new Observer<BaseResponse<LikeAndCommentCountResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<LikeAndCommentCountResponse> response) {
                KLog.e(TAG, "message : " + response.getCode() + "->" + response.getMessage());
                if (response.getCode() == 0) {
                    // The toggle reads the item, not the icon, so the icon's animated state cannot
                    // make the two drift apart.
                    int isLiked = data.getIsLike();
                    KLog.d(TAG, "click ing -> is liked by data: " + isLiked);
                    isLiked = isLiked == 1 ? 0 : 1;
                    KLog.d(TAG, "is liked by user click: " + (isLiked == 1));
                    // The reply count is passed in directly, so the animation shows the server
                    // count no matter when the item is updated below.
                    setStarStatus(ivStar, tvStar, isLiked == 1, response.getBody().getPostLikeCount());
                    data.setIsLike(isLiked);
                    data.setCommentCount(response.getBody().getCommentCount());
                    data.setLikeCount(response.getBody().getPostLikeCount());
                    // Carries the list type, the click-time position and the updated item, so
                    // other screens holding the same post can sync their copies.
                    EventBus.getDefault().post(new DynamicLikeCommentData(type, position, data));
                    long point = response.getBody().getPoint();
                    // Positive points from the reply show a popup with that amount; zero or
                    // negative points show nothing.
                    if (point > 0) {
                        SignPopup popup = new SignPopup(ivStar.getContext(), point);
                        popup.showPopupWindow();
                    }
                }
                // Re-enabled whatever the response code, so a rejected request does not leave the
                // button dead.
                holder.getView(R.id.layout_star).setEnabled(true);
            }

            @Override
            public void onError(Throwable t) {
                holder.getView(R.id.layout_star).setEnabled(true);
                KLog.e(TAG, "throwable : " + t.toString());
            }

            @Override
            public void onComplete() {
                holder.getView(R.id.layout_star).setEnabled(true);
                KLog.e(TAG, "message : " + "onComplete");
            }
        });
    }

    // 点赞和取消点赞
    @SuppressLint("CheckResult")
    public void setArticleLikeStatus(BaseViewHolder holder, DynamicNewResponse.DynamicDataNew data, int position) {
        // Disabled while the request is in flight, for the same reason given in setLikeStatus.
        holder.getView(R.id.layout_star).setEnabled(false);
        final ImageView ivStar = holder.getView(R.id.iv_star);
        final TextView tvStar = holder.getView(R.id.tv_star);

        ParamMap params = new ParamMap();
        params.put("postId", data.getId());
        params.put("likeType", 3);
        params.put("sign", "");
        RetrofitClient.getInstance().create(CommunityApi.class)
                .dynamicLikeByType(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {})
                .subscribe(new Observer<BaseResponse<LikeAndCommentCountResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<LikeAndCommentCountResponse> response) {
                        KLog.e(TAG, "message : " + response.getCode() + "->" + response.getMessage());
                        if (response.getCode() == 0) {
                            int isLiked = data.getIsLike();
                            KLog.d(TAG, "click ing -> is liked by data: " + isLiked);
                            isLiked = isLiked == 1 ? 0 : 1;
                            KLog.d(TAG, "is liked by user click: " + (isLiked == 1));
                            setStarStatus(ivStar, tvStar, isLiked == 1, response.getBody().getPostLikeCount());
                            data.setIsLike(isLiked);
                            data.setCommentCount(response.getBody().getCommentCount());
                            data.setLikeCount(response.getBody().getPostLikeCount());
                            EventBus.getDefault().post(new DynamicLikeCommentData(type, position, data));
                            long point = response.getBody().getPoint();
                            if (point > 0) {
                                SignPopup popup = new SignPopup(ivStar.getContext(), point);
                                popup.showPopupWindow();
                            }
                        }
                        holder.getView(R.id.layout_star).setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        holder.getView(R.id.layout_star).setEnabled(true);
                        KLog.e(TAG, "throwable : " + t.toString());
                    }

                    @Override
                    public void onComplete() {
                        holder.getView(R.id.layout_star).setEnabled(true);
                        KLog.e(TAG, "message : " + "onComplete");
                    }
                });

    }

    /**
     * For each recorded row with a non-empty video URL, stops playback and makes one view in that
     * row visible again. Rows with an empty URL are skipped.
     */
    public void stopAll() {
        if (ObjectUtils.isEmpty(mViewHolderList)) {
            return;
        }
        for (Map.Entry<BaseViewHolder, String> entry : mViewHolderList.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                ((PLVideoTextureView) entry.getKey().getView(R.id.surfaceView)).stopPlayback();
                entry.getKey().getView(2131298225).setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showImageType12(BaseViewHolder holder, List<DynamicNewResponse.FileData> imageList, boolean show, long id) {
        holder.getView(R.id.dynamicImg1).setVisibility(View.VISIBLE);
        holder.getView(R.id.dynamicImg2).setVisibility(View.GONE);
        holder.getView(R.id.dynamicImg3).setVisibility(View.GONE);

        ImageUtils.loadCover(mActivity
                , imageList.get(0).getFileUrl(), (ImageView) holder.getView(R.id.img1));

        int imgNum = imageList.size();
        if (imgNum == 1) {
            holder.getView(R.id.numTag1).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.numTag1).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.numTag1)).setText(imgNum + "");
        }

        // With one image, a plain post opens the viewer and a rich-text post opens
        // RichTextDetailActivity with the id as a string. With two images, the viewer gets both
        // URLs but only this one slot as its source view.
        holder.getView(R.id.img1).setOnClickListener(v -> {

            if (imageList.size() == 1) {
                if (!show) {
                    Mojito.with(mActivity)
                            .urls(imageList.get(0).getFileUrl())
                            .views(holder.getView(R.id.img1))
                            .setIndicator(new ImageBoxIndicator(true, position -> {
                                // The indicator callback passes the page index. Saving asks for
                                // storage permission first, and a refusal shows a warning toast
                                // instead.
                                PermissionHelper.getInstance().requestStorage(() -> {
                                    try {
                                        ImageUtils2.saveBmpToAlbum(mActivity, imageList.get(position).getFileUrl());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }, () -> {
                                    ToastUtils.showWarningShort(2131690354);
                                });
                            }))
                            .start();
                } else {
                    Intent intent = new Intent(getContext(), RichTextDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(id));
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            } else if (imageList.size() == 2) {
                Mojito.with(mActivity)
                        .urls(getTargetUrls(imageList))
                        .views(holder.getView(R.id.img1))
                        .setIndicator(new ImageBoxIndicator(true, position -> {
                            PermissionHelper.getInstance().requestStorage(() -> {
                                try {
                                    ImageUtils2.saveBmpToAlbum(mActivity, imageList.get(position).getFileUrl());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }, () -> {
                                ToastUtils.showWarningShort(2131690354);
                            });
                        }))
                        .start();
            }
        });
    }

    /**
     * Loads the first three images into three slots. Each slot opens the viewer at its own index,
     * with all three views passed in the same order as the URLs.
     */
    private void showImageType3(BaseViewHolder holder, List<DynamicNewResponse.FileData> imageList) {
        holder.getView(R.id.dynamicImg1).setVisibility(View.GONE);
        holder.getView(R.id.dynamicImg2).setVisibility(View.VISIBLE);
        holder.getView(R.id.dynamicImg3).setVisibility(View.GONE);

        ImageUtils.loadCover(mActivity
                , imageList.get(0).getFileUrl(), (ImageView) holder.getView(R.id.img2));
        ImageUtils.loadCover(mActivity
                , imageList.get(1).getFileUrl(), (ImageView) holder.getView(R.id.img4));
        ImageUtils.loadCover(mActivity
                , imageList.get(2).getFileUrl(), (ImageView) holder.getView(R.id.img6));

        holder.getView(R.id.img2).setOnClickListener(v -> {
            View views[] = {holder.getView(R.id.img2),
                    holder.getView(R.id.img4), holder.getView(R.id.img6)};
            showMojito(imageList, views, 0);
        });

        holder.getView(R.id.img4).setOnClickListener(v -> {
            View views[] = {holder.getView(R.id.img2),
                    holder.getView(R.id.img4), holder.getView(R.id.img6)};
            showMojito(imageList, views, 1);
        });

        holder.getView(R.id.img6).setOnClickListener(v -> {
            View views[] = {holder.getView(R.id.img2),
                    holder.getView(R.id.img4), holder.getView(R.id.img6)};
            showMojito(imageList, views, 2);
        });
    }

    @SuppressLint("SetTextI18n")
    private void showImageType4(BaseViewHolder holder, List<DynamicNewResponse.FileData> imageList) {
        holder.getView(R.id.dynamicImg1).setVisibility(View.GONE);
        holder.getView(R.id.dynamicImg2).setVisibility(View.GONE);
        holder.getView(R.id.dynamicImg3).setVisibility(View.VISIBLE);

        ImageUtils.loadCover(mActivity
                , imageList.get(0).getFileUrl(), (ImageView) holder.getView(R.id.img7));
        ImageUtils.loadCover(mActivity
                , imageList.get(1).getFileUrl(), (ImageView) holder.getView(R.id.img8));
        ImageUtils.loadCover(mActivity
                , imageList.get(2).getFileUrl(), (ImageView) holder.getView(R.id.img9));
        ImageUtils.loadCover(mActivity
                , imageList.get(3).getFileUrl(), (ImageView) holder.getView(R.id.img10));

        int imgNum = imageList.size();
        // Built once and shared by the four click handlers, so each opens the viewer with the same
        // source views and a different start index.
        final View views[] = {holder.getView(R.id.img7),
                holder.getView(R.id.img8), holder.getView(R.id.img9), holder.getView(R.id.img10)};

        if (imgNum == 4) {
            holder.getView(R.id.numTag4).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.numTag4).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.numTag4)).setText(imgNum + "");
        }

        holder.getView(R.id.img7).setOnClickListener(v -> showMojito(imageList, views, 0));

        holder.getView(R.id.img8).setOnClickListener(v -> showMojito(imageList, views, 1));

        holder.getView(R.id.img9).setOnClickListener(v -> showMojito(imageList, views, 2));

        holder.getView(R.id.img10).setOnClickListener(v -> showMojito(imageList, views, 3));
    }

    /**
     * Empty or null URLs become empty strings instead of being dropped, so the returned list keeps
     * the same size and indices as imageList. showMojito's start step and the save callback's
     * position depend on this.
     */
    private List<String> getTargetUrls(List<DynamicNewResponse.FileData> imageList) {
        List<String> urls = new ArrayList<>();
        for (DynamicNewResponse.FileData image : imageList) {
            if (ObjectUtils.isEmpty(image.getFileUrl())) {
                urls.add("");
            } else {
                urls.add(image.getFileUrl());
            }
        }
        return urls;
    }

    /**
     * The step is the start page, so it must be a valid index into imageList.
     */
    private void showMojito(List<DynamicNewResponse.FileData> imageList, View[] views, int step) {
        Mojito.with(mActivity)
                .urls(getTargetUrls(imageList))
                .position(step, 0, 0)
                .views(views)
                .setIndicator(new ImageBoxIndicator(true, position -> {
                    PermissionHelper.getInstance().requestStorage(() -> {
                        try {
                            // The position indexes the original file list, which lines up only
                            // because getTargetUrls keeps one entry per file.
                            ImageUtils2.saveBmpToAlbum(mActivity, imageList.get(position).getFileUrl());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }, () -> {
                        ToastUtils.showWarningShort(2131690354);
                    });
                }))
                .start();
    }

    /**
     * When the loading view carries a Boolean tag, that tag decides whether the big cover shows;
     * with no tag, the cover keeps its current visibility.
     */
    private void showVideo(BaseViewHolder holder, DynamicNewResponse.FileData video) {
        holder.setGone(R.id.cover, true);
        holder.setVisible(R.id.dynamicVideo, true);
        if (!ObjectUtils.isEmpty(holder.getView(R.id.videoLoading).getTag())) {
            if ((Boolean) holder.getView(R.id.videoLoading).getTag()) {
                holder.setVisible(R.id.bigCover, true);
            } else {
                holder.setGone(R.id.bigCover, true);
            }
        }

        // The thumbnail goes into bigCover, which is also registered as the player's cover view,
        // and the loading view becomes its buffering indicator.
        ImageUtils.loadCover3(BaseApplication.getInstance(), video.getThumbnail(), holder.getView(R.id.bigCover));
        ((PLVideoTextureView) holder.getView(R.id.surfaceView)).setCoverView(holder.getView(R.id.bigCover));

        //设置buffer indicator
        ((PLVideoTextureView) holder.getView(R.id.surfaceView)).setBufferingIndicator(holder.getView(R.id.videoLoading));

        //配置播放参数
        ((PLVideoTextureView) holder.getView(R.id.surfaceView)).setAVOptions(mOptions);

        ((PLVideoTextureView) holder.getView(R.id.surfaceView)).setPlaySpeed(0x10001);

        // This local shadows the field of the same name. A result of 2 picks the large layout in
        // both setVideoViewAttr and loadVideoCover, and is sent to VideoActivity as isLarge.
        int type = ImageUtils2.calculateImage(video.getWidth(), video.getHeight());

        setVideoViewAttr(type == 2, holder.getView(R.id.fl_video_parent_view), holder.getView(R.id.surfaceView));

        loadVideoCover(type == 2, video.getThumbnail(), holder.getView(R.id.bigCoverBg));

        holder.getView(R.id.dynamicVideo).setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, VideoActivity.class);
                    intent.putExtra("coverPath", video.getThumbnail());
                    intent.putExtra("isLarge", type == 2);
                    intent.putExtra("videoPath", video.getFileUrl());
                    // Passes the current playback position, so the full-screen player can resume
                    // where the row's player is.
                    intent.putExtra("startPosition", ((PLVideoTextureView) holder.getView(R.id.surfaceView)).getCurrentPosition());
                    mActivity.startActivity(intent);
                }
        );

        // Registers the row for stopAll and tags the views with this video's URL and thumbnail;
        // convert clears the surface tag first, so only video rows carry one.
        mViewHolderList.put(holder, video.getFileUrl());
        holder.getView(R.id.surfaceView).setTag(video.getFileUrl());
        holder.getView(R.id.bigCover).setTag(video.getThumbnail());
    }

    private void loadVideoCover(boolean large, String coverPath, ImageView ivCoverBlur) {
        // Tagging the view before the background work lets onResult tell whether the view has
        // since been rebound to another cover.
        ivCoverBlur.setTag(coverPath);
        ThreadUtils.runOnBackground(new BackgroundTask<Bitmap>() {

            @Override
            public Bitmap doInBackground() {
                Bitmap bmp = ImageUtils.loadCoverBitmap(getContext(), coverPath, -1);
                if (bmp == null) {
                    return null;
                }
                try {
                    // Cuts a centred square and blurs it with radius 25. The large case uses the
                    // full width from the vertical middle; for example, 400×1000 gives a 400×400
                    // cut starting at y 300. The other case uses the full height from the
                    // horizontal middle; for example, 1000×400 gives a 400×400 cut starting at x
                    // 300.
                    if (large) {
                        //截取中间,模糊之正方形背景
                        Bitmap bp = com.blankj.utilcode.util.ImageUtils.clip(bmp, 0, Math.max(0,(bmp.getHeight() - bmp.getWidth())/2), bmp.getWidth(), bmp.getWidth());
                        return BlurUtils.renderScriptBlur(getContext(), bp, 25f, true);
                    } else {
                        //截取中间,模糊之正方形背景
                        Bitmap bp = com.blankj.utilcode.util.ImageUtils.clip(bmp, Math.max(0,(bmp.getWidth() - bmp.getHeight()))/2, 0, bmp.getHeight(), bmp.getHeight());
                        return BlurUtils.renderScriptBlur(getContext(), bp, 25f, true);
                    }
                } catch (Exception e) {
                    // Any failure in clipping or blurring gives null, which onResult shows as an
                    // empty background.
                    return null;
                }
            }

            @Override
            public void onResult(Bitmap bmp) {
                // Drops the result when the view's tag has changed, so a slow blur cannot
                // overwrite the cover of a row that was recycled in the meantime.
                if (!ObjectUtils.equals(ivCoverBlur.getTag(), coverPath)) {
                    return;
                }
                if (ObjectUtils.isEmpty(bmp)) {
                    ivCoverBlur.setImageDrawable(null);
                    return;
                }
                Drawable drawable = new BitmapDrawable(getContext().getResources(), bmp);
                ivCoverBlur.setImageDrawable(drawable);
            }
        });
    }

    private void startProfile(boolean self, String userId) {
        // ProfileActivity reads the extra_is_self and user_id extras.
        Intent intent = new Intent(mActivity, ProfileActivity.class);
        intent.putExtra("extra_is_self", self);
        intent.putExtra("user_id", userId);
        mActivity.startActivity(intent);
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Null and empty collections count as empty, so callers can skip their own null checks.
        return collection == null || collection.size() <= 0;
    }

    /**
     * A large video gets a 188 dp wide container that fills the parent's height; any other video
     * fills the width at 188 dp high. When the container has no params yet, the fallback is
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    private void setVideoViewAttr(boolean largePic, FrameLayout frameLayout, PLVideoTextureView surfaceView) {
        mLayoutParams = ((FrameLayout.LayoutParams) (frameLayout.getLayoutParams()));
        if (mLayoutParams == null) {
            mLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        }

        surfaceView.setDisplayAspectRatio(2);

        if (largePic) {
            mLayoutParams.width = SizeUtils.dp2px(188);
            mLayoutParams.height = -1;
        } else {
            mLayoutParams.width = -1;
            mLayoutParams.height = SizeUtils.dp2px(188);
        }

        frameLayout.setLayoutParams(mLayoutParams);
    }

}
