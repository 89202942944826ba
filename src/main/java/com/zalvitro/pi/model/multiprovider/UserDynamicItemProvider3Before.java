/*
 * Binds one post row of a multi-type list: author avatar and pendant, name, time, counts, text,
 * review result, follow button and media. The media is either a single video player or an image
 * grid. Taps on the row start a follow request, a like toggle request, the author's profile or a
 * full-screen video screen. The like and follow replies update the bound item in place, and a like
 * also posts an EventBus event. Rows that show video are recorded in a holder-to-URL map, which
 * stopAll and clearData walk later. A single animator field and a single layout-params field are
 * reused across every row.
 */
package com.zalvitro.pi.model.multiprovider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.R;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
import com.zalvitro.pi.model.community.DynamicLikeCommentData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.my.FollowResponse;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.video.VideoActivity;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.views.CollapsibleTextView;
import com.zalvitro.pi.views.imagebox.ImageBoxAdapter;
import com.zalvitro.pi.views.imagebox.NineGridLayoutManager;
import com.zalvitro.pi.views.popup.SignPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiService2;
import unnamed.CommunityApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class UserDynamicItemProvider3Before extends BaseItemProvider<MultiItemEntity> {
    private static final String TAG = "UserDynamicItemProvider3Before";

    /**
     * Sent as the first argument of every DynamicLikeCommentData event that setLikeStatus posts
     * after a successful like.
     */
    private final int type;
    private final boolean needShowTop;//是否需要显示置顶
    /**
     * Built once in the constructor and handed to every video view that showVideo binds, so all
     * rows share the same player options.
     */
    AVOptions mOptions;

    Activity mActivity;
    /**
     * Each holder that showVideo has bound, mapped to its video URL. Entries are only added, never
     * removed one by one, until clearData empties the map and sets it to null.
     */
    Map<BaseViewHolder,String> mViewHolderList;
    /**
     * At most one like animation exists at a time across all rows. The end listener resets this
     * field to null, so each new click builds a fresh animator bound to its own views.
     */
    ValueAnimator mValueAnimator;

    /**
     * Holds only the adapter created most recently. A recycled row reuses the adapter it already
     * has by reading it from its RecyclerView, not from this field.
     */
    ImageBoxAdapter mImageBoxAdapter;

    /**
     * Scratch params shared by setImageViewAttr and setVideoViewAttr. Each call replaces the field
     * with the params of the frame it is sizing.
     */
    ConstraintLayout.LayoutParams mLayoutParams;

    /**
     * Points at the content view of whichever row was bound last.
     */
    CollapsibleTextView mTvContent;

    /**
     * @param type type = 1 或 type = 3 时显示置顶
     */
    public UserDynamicItemProvider3Before(Activity activity, int type){
        mActivity = activity;
        this.type = type;
        // The pin marker can show only on lists built with type 1 or 3. For example, type 2 never
        // shows it, even when a post's isTop is 1.
        needShowTop = type==1 || type==3;
        mViewHolderList = new HashMap<>();

        mOptions = new AVOptions();
        mOptions.setInteger("live-streaming", 0);
        mOptions.setInteger("log-level", 4);
        mOptions.setInteger("open-retry-times", 5);
    }

    /**
     * 关注
     * @param followTv
     * @param user_id
     * @param data the row's item, which keeps the returned status
     */
    private void followUser(TextView followTv,String user_id,DynamicNewResponse.DynamicDataNew data){
        /*
         * action   String   操作类型：add-关注
         * targetUserId   String  关注者用户id
         * */
        ParamMap<String,Object> paramMap = new ParamMap<>();
        paramMap.put("action","add");
        paramMap.put("targetUserId",user_id);

        if (followTv.getText() == "关注"){
            RequestBuilder.builder()
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).operateFollow(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new Observer<BaseResponse<FollowResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse t) {
                            // Only code 0 changes anything. The returned status is stored in data
                            // so that a later rebind of this row draws the new state, and the
                            // button turns to the grey followed style. Any other code leaves the
                            // button as it was.
                            if (t.getCode() == 0){
                                FollowResponse followResponse = (FollowResponse) t.getBody();
                                data.setFollowStatus(followResponse.getStatus());
                                ToastUtils.showWarningShort("操作成功");
                                followTv.setTextColor(Color.parseColor("#878CA1"));
                                followTv.setBackgroundResource(R.drawable.isfollowed_shape);
                                // Status 1 shows the followed label and 2 the mutual label. For
                                // any other status the text stays, but the grey style has already
                                // been applied.
                                if (followResponse.getStatus() == 1){
                                    followTv.setText("已关注");
                                }else if (followResponse.getStatus() == 2){
                                    followTv.setText("互相关注");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only prints the stack trace; the button keeps its
                            // not-followed look.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }).build();
        }
    }

    public static boolean isEmpty(Collection<?> coll) {
        // Returns true for a null list as well as an empty one, so callers need no separate null
        // check.
        return (coll == null || coll.size() <= 0);
    }

    /**
     * 更新状态
     * @param ivStar
     * @param isClicked
     * @param like
     */
    private void setStarStatus(ImageView ivStar, TextView likeCount,boolean isClicked, long like) {
        // Cancelling an animator that is still running calls its end listener. That listener
        // applies the previous click's final icon, color and count, then clears the field, so the
        // check below builds a new animator for these views.
        if(mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if(mValueAnimator == null) {
            // Scales the icon from 1.0 up to 1.2 and back to 1.0 over 400 ms, easing in and out.
            mValueAnimator = ValueAnimator.ofFloat(1.0F, 1.2F, 1.0F);
            mValueAnimator.setDuration(400);
            mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mValueAnimator.addUpdateListener(animation -> {
                float currentValue = (float) animation.getAnimatedValue();
                ivStar.setScaleX(currentValue);
                ivStar.setScaleY(currentValue);
            });

            mValueAnimator.addListener(new AnimatorListenerAdapter() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The liked or unliked icon, the text color and the formatted count are
                    // applied only here, at the end of the pulse. Until then the row still shows
                    // the old state.
                    if(isClicked) {
                        ivStar.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.ic_like_blue));
                        likeCount.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.blue));
                    }else{
                        ivStar.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.ic_unlike));
                        likeCount.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.grey));
                    }
                    likeCount.setText(NumberUtils.getFormatCount(like,1));
                    // Clearing the field here lets the next setStarStatus call build a new
                    // animator that captures that call's views and values.
                    mValueAnimator.cancel();
                    mValueAnimator = null;
                }
            });
        }
        // Starts the freshly built pulse; the cancel just before it has no running animation to
        // stop.
        if(mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        if(mValueAnimator != null) {
            mValueAnimator.start();
        }
    }

    //展示视频
    private void showVideo(BaseViewHolder helper, DynamicNewResponse.FileData file){
        // Video mode hides the image grid and shows the video frame; the image branches in convert
        // do the reverse.
        helper.setGone(R.id.recycler,true);
        helper.setVisible(R.id.frame_layout_video,true);
        // When the loading view carries a boolean tag, it decides whether the cover shows: true
        // shows it, false hides it. With no tag, the cover keeps whatever visibility it had.
        if (!ObjectUtils.isEmpty((Object) helper.getView(R.id.loading).getTag())){
            if ((boolean)helper.getView(R.id.loading).getTag()){
                helper.setVisible(R.id.cover,true);
            }else {
                helper.setGone(R.id.cover, true);
            }
        }
        // The thumbnail is loaded into the cover view. The player then uses that view as its cover
        // and the loading view as its buffering indicator.
        ImageUtils.loadCover3(BaseApplication.getInstance(),file.getThumbnail(),(ImageView) helper.getView(R.id.cover));
        ((PLVideoTextureView)helper.getView(R.id.video_view)).setCoverView(helper.getView(R.id.cover));
        ((PLVideoTextureView)helper.getView(R.id.video_view)).setBufferingIndicator(helper.getView(R.id.loading));
        ((PLVideoTextureView)helper.getView(R.id.video_view)).setAVOptions(mOptions);
        ((PLVideoTextureView)helper.getView(R.id.video_view)).setPlaySpeed(65537);
        // Model 2 selects the fixed large size in setVideoViewAttr; every other model uses the
        // full-width size.
        int imageBoxModel = ImageUtils2.calculateImage(file.getWidth(),file.getHeight());//计算图片样式
        //设置视频的宽高
        setVideoViewAttr(imageBoxModel == 2 ? true : false,(FrameLayout) helper.getView(R.id.frame_layout),(PLVideoTextureView) helper.getView(R.id.video_view),
                file.getWidth(),file.getHeight());
        // A tap opens VideoActivity with the cover URL, the large flag, the video URL, and the
        // inline player's current position as startPosition.
        helper.getView(R.id.frame_layout_video).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, VideoActivity.class);
            intent.putExtra("coverPath",file.getThumbnail());
            intent.putExtra("isLarge",imageBoxModel == 2);
            intent.putExtra("videoPath",file.getFileUrl());
            intent.putExtra("startPosition",((PLVideoTextureView)helper.getView(R.id.video_view)).getCurrentPosition());
            mActivity.startActivity(intent);
        });
        // Registering the holder lets stopAll reach this row's player later. A recycled holder
        // simply has its URL overwritten.
        mViewHolderList.put(helper,file.getFileUrl());
        // The URL tags on the player and the cover mark which media this row is showing. convert
        // clears the player tag first, so only video rows carry one.
        helper.getView(R.id.video_view).setTag(file.getFileUrl());
        helper.getView(R.id.cover).setTag(file.getThumbnail());
    }

    @Override
    public int getItemViewType() {
        // Items whose type is 0 are routed to this provider by the multi-provider adapter.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_dynamic2;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // If the provider is not yet attached to an adapter, or the item is null, the row is left
        // as it was.
        BaseProviderMultiAdapter adapter = (BaseProviderMultiAdapter) getAdapter();
        if (item==null || adapter==null)
            return;
        // Every item routed here must be a DynamicDataNew; any other item type throws
        // ClassCastException at this cast.
        DynamicNewResponse.DynamicDataNew data = (DynamicNewResponse.DynamicDataNew) item;

        // Avatar, cropped to the center and rounded with a 50 dp corner radius. The default head
        // image shows while it loads.
        Glide.with(BaseApplication.getInstance())
                .load(data.getHeadImage())
                .placeholder(R.drawable.head_default)
                .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(ScreenUtils3.dp2px(50.0F))))
                .into((ImageView) helper.getView(R.id.avatarImg));

        // The pendant image is cleared when the post has no frame URL, so a recycled row does not
        // keep the previous author's frame.
        if (!TextUtils.isEmpty(data.getHeadFrame())){
            Glide.with(BaseApplication.getInstance())
                    .load(data.getHeadFrame())
                    .into((ImageView) helper.getView(R.id.ivAvatarPendant));
        }else {
            ((ImageView) helper.getView(R.id.ivAvatarPendant)).setImageDrawable(null);
        }

        // Visibility follows isVerified == 1. Either way the off-state badge is loaded next,
        // bypassing both the memory cache and the disk cache.
        helper.getView(R.id.avatarAuthIv).setVisibility(data.getIsVerified() == 1 ? View.VISIBLE : View.GONE);

        Glide.with(getContext())
                .load(R.drawable.iv_authentication_off)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) helper.getView(R.id.avatarAuthIv));

        // Taken from this row before setContent, so the field always holds the content view of the
        // row being bound.
        mTvContent = helper.getView(R.id.dynamic);

        helper.setText(R.id.titleTv,data.getNickName());//标题：昵称
        helper.setText(R.id.time,DateTextUtils.getRelativeTime(data.getPublishTime()));//时间
        helper.setText(R.id.tvCommentCount,NumberUtils.getFormatCount(data.getCommentCount(),2));//评论数
        helper.setText(R.id.tvLikeCount,NumberUtils.getFormatCount(data.getLikeCount(),1));//点赞数
        /*----------content----------*/
        helper.setVisible(R.id.dynamic,true);
        // The last argument is the pin flag: true only when the post is pinned and this list shows
        // pins.
        mTvContent.setContent(String.valueOf(data.getId()), data.getContent(), data.getTopicList(), data.getAttentionList(),
                data.getIsTop() == 1 && needShowTop);
        // With no vehicle data, both badges are hidden. Otherwise each badge shows only when its
        // flag equals 1.
        if (data.getOwnVehicle() != null){
            helper.getView(R.id.m1Image).setVisibility(data.getOwnVehicle().getP1()==1? View.VISIBLE : View.GONE);
            helper.getView(R.id.s3Image).setVisibility(data.getOwnVehicle().getP3()==1? View.VISIBLE : View.GONE);
        }else {
            helper.getView(R.id.m1Image).setVisibility(View.GONE);
            helper.getView(R.id.s3Image).setVisibility(View.GONE);
        }
        // The content view stays visible for a pinned post even with empty text. For example,
        // empty text with isTop 1 on a type 3 list keeps the view so the pin can show.
        if (TextUtils.isEmpty(data.getContent()) && !(data.getIsTop() == 1 && needShowTop)){
            helper.setGone(R.id.dynamic,true);
        }

        /*---------delete_tv or result_tv---------*/
        if (data.getIsMyPublish() == 1){
            // The delete view is hidden for the author's own posts and a review result is shown
            // instead. This applies only to status 1 (passed, blue) and status 3 (deleted, black).
            helper.setGone(R.id.delete_tv,true);
            helper.setVisible(R.id.result_tv,true);
            if (data.getStatus() == 1){//审核通过
                helper.setText(R.id.result_tv,BaseApplication.getInstance().getResources().getString(R.string.review_pass));
                helper.setTextColor(R.id.result_tv,BaseApplication.getInstance().getResources().getColor(R.color.blue));
            }else if (data.getStatus() == 3){//删除
                helper.setText(R.id.result_tv,BaseApplication.getInstance().getResources().getString(R.string.review_delete));
                helper.setTextColor(R.id.result_tv,BaseApplication.getInstance().getResources().getColor(R.color.black));
            }else {
                // For the author's own post in any other status, the row falls back to the same
                // layout as other users' posts: delete view shown and result text hidden and
                // emptied.
                helper.setVisible(R.id.delete_tv,true);
                helper.setGone(R.id.result_tv,true);
                helper.setText(R.id.result_tv,"");
            }
        }else {
            // The result text is emptied as well as hidden, so a recycled row carries none of the
            // previous post's text.
            helper.setVisible(R.id.delete_tv,true);
            helper.setGone(R.id.result_tv,true);
            helper.setText(R.id.result_tv,"");
        }
        // Only isLike == 1 counts as liked; any other value shows the unliked icon and grey count.
        boolean isLiked = (data.getIsLike() == 1 ? true : false);//_是否_点过赞_
        KLog.d(TAG,"is Liked by data" + isLiked);
        /*----------点赞----------*/
        if (isLiked){//设置点赞的icon状态
            // The like state from the data is set without animation; only taps go through
            // setStarStatus.
            helper.setImageDrawable(R.id.ivLikeIcon, ContextCompat.getDrawable(BaseApplication.getInstance(),R.drawable.ic_like_blue));
            helper.setTextColor(R.id.tvLikeCount,BaseApplication.getInstance().getResources().getColor(R.color.blue));
        }else {
            helper.setImageDrawable(R.id.ivLikeIcon,ContextCompat.getDrawable(BaseApplication.getInstance(),R.drawable.ic_unlike));
            helper.setTextColor(R.id.tvLikeCount,BaseApplication.getInstance().getResources().getColor(R.color.grey));
        }

        /*---------关注---------*/
        int followStatus = data.getFollowStatus();
        TextView followTv = helper.getView(R.id.tv_follow_later);
        // Values -1 to 2 each set a fixed look. Any other value leaves the button as the previous
        // binding of this recycled view left it.
        if (followStatus == -1){//不显示关注
            followTv.setVisibility(View.GONE);
        }else if (followStatus == 0){//未关注
            followTv.setVisibility(View.VISIBLE);
            followTv.setTextColor(Color.parseColor("#FF8300"));
            followTv.setBackgroundResource(R.drawable.isfollow_shape);
            followTv.setText("关注");
        }else if (followStatus == 1){//已关注
            followTv.setVisibility(View.VISIBLE);
            followTv.setTextColor(Color.parseColor("#878CA1"));
            followTv.setBackgroundResource(R.drawable.isfollowed_shape);
            followTv.setText("已关注");
        }else if (followStatus == 2){//互相关注
            followTv.setVisibility(View.VISIBLE);
            followTv.setTextColor(Color.parseColor("#878CA1"));
            followTv.setBackgroundResource(R.drawable.isfollowed_shape);
            followTv.setText("互相关注");
        }
        // Debounced. A logged-out user is sent to the login flow instead of sending a request. The
        // live button view is passed in so the reply restyles this row.
        helper.getView(R.id.tv_follow_later).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (UserSession.iamLoggedIn()) {
                    followUser((TextView) helper.getView(R.id.tv_follow_later), String.valueOf(data.getUserId()), data);
                } else {
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        });

        /*--------跳到用户主页---------*/
        helper.getView(R.id.titleTv).setOnClickListener(v ->
                startProfile(UserSession.getUserId().equals(String.valueOf(data.getUserId())),String.valueOf(data.getUserId())));
        // Both the title and the avatar open the profile. isSelf is true when the session's user
        // id equals the poster's id as a string.
        helper.getView(R.id.avatarImg).setOnClickListener(v ->
                startProfile(UserSession.getUserId().equals(String.valueOf(data.getUserId())),String.valueOf(data.getUserId())));

        //点赞
        helper.getView(R.id.layoutLikeComment).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (UserSession.iamLoggedIn()) {
                    // The position is looked up when the tap happens, so it matches the item's
                    // place in the adapter at that moment.
                    setLikeStatus(helper, data, adapter.getItemPosition(item));
                } else {
                    LoginUtils.loginWithFinishToCurrent();
                }
            }
        });

        // Cleared on every bind. Only the video branch sets it again, so image rows never carry a
        // stale video URL.
        helper.getView(R.id.video_view).setTag(null);
        // With no files at all, the whole media frame is hidden.
        if (isEmpty(data.getFileList())){//为空
            helper.setGone(R.id.frame_layout,true);
        }else {//有视频或图片的情况
            helper.setVisible(R.id.frame_layout,true);
            if (data.getFileList().size() == 1){//一张图或视频的情况
                // A single file counts as a video if its URL ends in .mp4 or .mov in any case, or
                // its file type is 2. A null URL skips the URL check.
                String fileUrl = data.getFileList().get(0).getFileUrl() == null ? "" : data.getFileList().get(0).getFileUrl().toLowerCase();
                if (fileUrl.endsWith(".mp4") || fileUrl.endsWith(".mov") ||
                        data.getFileList().get(0).getFileType() == 2){//视频的情况
                    showVideo(helper,data.getFileList().get(0));
                }else {//单图
                    // Sizes go back to full width and wrap content, because a recycled row's frame
                    // may still hold a fixed video size set by setVideoViewAttr.
                    setImageViewAttr((FrameLayout) helper.getView(R.id.frame_layout));
                    ((RecyclerView)helper.getView(R.id.recycler)).suppressLayout(false);
                    // The single image's width and height choose the grid style. Model 2 also
                    // marks the image as large for the adapter.
                    int imageBoxModel = ImageUtils2.calculateImage(data.getFileList().get(0).getWidth(),data.getFileList().get(0).getHeight());//计算图片样式
                    // A recycled row whose RecyclerView already has both an adapter and a layout
                    // manager gets new data pushed into them. Otherwise new ones are created
                    // below.
                    if (((RecyclerView)helper.getView(R.id.recycler)).getAdapter()!=null && ((RecyclerView)helper.getView(R.id.recycler)).getLayoutManager()!=null){
                        ((ImageBoxAdapter)((RecyclerView)helper.getView(R.id.recycler)).getAdapter()).setDataAndLarge(data.getFileList(),imageBoxModel == 2 ? true : false);
                        ((NineGridLayoutManager)((RecyclerView)helper.getView(R.id.recycler)).getLayoutManager()).setManagerData(imageBoxModel,
                                data.getFileList().get(0).getWidth(),data.getFileList().get(0).getHeight());
                    }else {
                        // First use of this RecyclerView: the adapter and the nine-grid manager
                        // are built from the first file's size.
                        mImageBoxAdapter = new ImageBoxAdapter(data.getFileList(),mActivity,imageBoxModel == 2 ? true : false);
                        ((RecyclerView)helper.getView(R.id.recycler)).setAdapter(mImageBoxAdapter);
                        ((RecyclerView)helper.getView(R.id.recycler)).setLayoutManager(new NineGridLayoutManager(imageBoxModel,data.getFileList().get(0).getWidth(),data.getFileList().get(0).getHeight()));
                    }
                    ((RecyclerView)helper.getView(R.id.recycler)).suppressLayout(true);
                    // The grid is shown and the video frame hidden, so a row that previously
                    // showed a video stops showing its player.
                    helper.setVisible(R.id.recycler,true);
                    helper.setGone(R.id.frame_layout_video,true);
                }
            }else {//有多图或视频的情况
                // Any list with two or more files takes this branch and shows as a non-large grid,
                // whatever the files' types. Only a single file can become a video.
                setImageViewAttr((FrameLayout) helper.getView(R.id.frame_layout));
                ((RecyclerView)helper.getView(R.id.recycler)).suppressLayout(false);
                // Reused grids are reset to model 0 with large off; new ones get a plain adapter
                // and a nine-grid manager built with false.
                if (((RecyclerView)helper.getView(R.id.recycler)).getAdapter()!=null && ((RecyclerView)helper.getView(R.id.recycler)).getLayoutManager()!=null){
                    ((ImageBoxAdapter)((RecyclerView)helper.getView(R.id.recycler)).getAdapter()).setDataAndLarge(data.getFileList(),false);
                    ((NineGridLayoutManager)((RecyclerView)helper.getView(R.id.recycler)).getLayoutManager()).setManagerData(0);
                }else {
                    // The image adapter for a multi-file grid is built without the large flag.
                    mImageBoxAdapter = new ImageBoxAdapter(data.getFileList(),mActivity);
                    ((RecyclerView)helper.getView(R.id.recycler)).setAdapter(mImageBoxAdapter);
                    ((RecyclerView)helper.getView(R.id.recycler)).setLayoutManager(new NineGridLayoutManager(false));
                }
                ((RecyclerView)helper.getView(R.id.recycler)).suppressLayout(true);
                // Lifting the layout suppression before the update lets the new files lay out;
                // suppressing it again afterwards freezes the grid.
                helper.setVisible(R.id.recycler,true);
                helper.setGone(R.id.frame_layout_video,true);
            }
        }

    }

    /**
     * 点赞
     *
     * @param holder
     * @param item
     * @param itemPosition
     */
    @SuppressLint("CheckResult")
    public void setLikeStatus(BaseViewHolder holder, DynamicNewResponse.DynamicDataNew item, int itemPosition) {
        // Clicks on the like layout are blocked while the request runs. onNext, onComplete and
        // onError all re-enable it, so every outcome restores it.
        holder.getView(R.id.layoutLikeComment).setEnabled(false);
        ImageView ivStar = (ImageView) holder.getView(R.id.ivLikeIcon);
        TextView likeCount = (TextView) holder.getView(R.id.tvLikeCount);
        // Calls the like endpoint with the post id. Both the schedulers transformer and the
        // exception transformer are applied before the observer below subscribes.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .setLikeStatus(item.getId())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Observer<BaseResponse<LikeAndCommentCountResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LikeAndCommentCountResponse> t) {
                        KLog.e(TAG ,"message : " + t.getCode() + "->" + t.getMessage());
                        // Any code other than 0 leaves the icon, the item and the count unchanged;
                        // the like layout is still re-enabled below.
                        if (t.getCode() == 0) {//网络请求成功
                            int isLike = item.getIsLike();
                            KLog.d(TAG,"click ing -> is liked by data: " +  isLike);
                            // The new state is the local flip of the item's flag, not a value from
                            // the reply. For example, isLike 1 becomes 0, so the pulse ends on the
                            // grey unliked icon. The count, by contrast, is taken from the reply's
                            // post like count.
                            isLike = (isLike == 1 ? 0 : 1);
                            KLog.d(TAG,"is liked by user click: " + (isLike == 1 ? true : false));
                            setStarStatus(ivStar, likeCount, isLike == 1 ? true : false, t.getBody().getPostLikeCount());//根据返回的数据来设置点赞状态
                            //更新点赞数
                            item.setIsLike(isLike);
                            item.setCommentCount(t.getBody().getCommentCount());
                            item.setLikeCount(t.getBody().getPostLikeCount());
                            //发消息更新
                            EventBus.getDefault().post(new DynamicLikeCommentData(type,itemPosition,item));
                            // A positive point value from the reply opens a SignPopup showing it;
                            // zero or less shows nothing.
                            long point = t.getBody().getPoint();
                            if(point > 0L) {
                                SignPopup signPopup = new SignPopup(ivStar.getContext(),point);
                                signPopup.showPopupWindow();
                            }
                        }
                        // Re-enabled for every reply, whether or not its code was 0.
                        holder.getView(R.id.layoutLikeComment).setEnabled(true);
                    }
                    @Override
                    public void onComplete() {
                        holder.getView(R.id.layoutLikeComment).setEnabled(true);
                        KLog.e(TAG ,"message : onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        holder.getView(R.id.layoutLikeComment).setEnabled(true);
                        KLog.e(TAG ,"throwable : " + throwable.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                });
    }

    protected void setImageViewAttr(FrameLayout frameLayout) {
        // The frame's existing params must be ConstraintLayout params, or this cast throws. New
        // params are made only when the frame has none.
        mLayoutParams = (ConstraintLayout.LayoutParams) frameLayout.getLayoutParams();
        if (mLayoutParams == null){
            mLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.setLayoutParams(mLayoutParams);
    }

    protected void setVideoViewAttr(boolean isLarge,FrameLayout mVideoFrameLayout, PLVideoTextureView mVideoView, int mWidth, int mHeight) {
        // isLarge chooses between a fixed box and a box that fills the width with a fixed aspect
        // ratio. The resulting size goes on the outer media frame, not on the player view.
        mLayoutParams = (ConstraintLayout.LayoutParams) mVideoFrameLayout.getLayoutParams();
        if (mLayoutParams == null){
            mLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
        int width;
        int height;

        mVideoView.setDisplayAspectRatio(2);

        // The large size is fixed at 172 by 230 dp, whatever the video's own size.
        if (isLarge) {
            width = SizeUtils.dp2px(172.00f);
            height = SizeUtils.dp2px(230.00f);

            mLayoutParams.width = width;
            mLayoutParams.height = height;
        }else {
            mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The width is the screen width less 40 dp, and the height follows a 335:188 ratio
            // using integer math. For example, a width of 1000 px gives 1000 * 188 / 335 = 561 px.
            width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40.00f);
            height = width * 188 / 335;
            mLayoutParams.height = height;
        }

        // Only the height matters in the non-large case; the frame's width is MATCH_PARENT, and
        // the local width is used just to compute the height.
        mVideoFrameLayout.setLayoutParams(mLayoutParams);

    }

    //停止所有
    public void stopAll(){
        // Returns at once when the map is null, as it is after clearData, or when it is empty.
        if (ObjectUtils.isEmpty(mViewHolderList))
            return;
        for (Map.Entry<BaseViewHolder, String> entry : mViewHolderList.entrySet()) {
            // For each recorded row with a non-empty URL, playback stops and the play button is
            // shown again.
            if (!TextUtils.isEmpty(entry.getValue())){
                ((PLVideoTextureView)entry.getKey().getView(R.id.video_view)).stopPlayback();
                entry.getKey().getView(R.id.play_btn_view).setVisibility(View.VISIBLE);
            }
        }
    }

    public void clearData() {
        // Stops all players before dropping the map, because the map is the only route to those
        // players.
        stopAll();
        if (mViewHolderList!=null){
            mViewHolderList.clear();
            mViewHolderList=null;
        }
    }

    public void onBindViewHolder(BaseViewHolder holder) {
        // Stores the holder as the item view's tag, so code holding only the view can get its
        // holder back.
        holder.itemView.setTag(holder);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates straight to the base provider and returns its holder unchanged.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        return holder;
    }

    //跳到用户主页
    private void startProfile(boolean isSelf, String user_id){
        // Opens ProfileActivity with the isSelf flag and the user id as a string, using the
        // activity passed to the constructor.
        Intent intent = new Intent(mActivity, ProfileActivity.class);
        intent.putExtra("extra_is_self",isSelf);
        intent.putExtra("user_id",user_id);
        mActivity.startActivity(intent);
    }

}
