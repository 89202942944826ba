/*
 * Shows a read-only preview of a rich-text post draft and lets the user pick a cover before
 * publishing. initData binds the view model and requests the current user's profile. It also loads
 * the saved draft JSON into localRichTextInfo, keyed by user id or, when re-editing, by user id
 * plus post id. reloadDraft then adds one view per content block to contentLayout, in list order.
 * Picking a cover goes camera or gallery, then crop, then PhotoSaveTask on a background thread. A
 * TAG_UPLOAD_COVER success response then sets the cover, and publishing acts only once the cover
 * is non-empty.
 */
package com.zalvitro.pi.ui.richtext;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.UserInfoResponse;
import com.zalvitro.pi.model.richtext.RichTextInfo;
import com.zalvitro.pi.ui.my.ProfileActivity;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
import com.zalvitro.pi.ui.topic.TopicDetailActivity;
import com.zalvitro.pi.ui.video.VideoActivity;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.QiNiuUploadManager;
import com.zalvitro.pi.utils.PhotoUtils;
import com.zalvitro.pi.utils.ScreenUtils3;
import com.zalvitro.pi.utils.span.SpanUtil;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.richtext.VideoCoverImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.ResponseCallback;
import unnamed.ActivityRichTextPreviewBinding;
import unnamed.ThreadUtils;
import unnamed.UserSession;

public class RichTextPreviewActivity extends BaseActivity<ActivityRichTextPreviewBinding, RichTextViewModel> implements ResponseCallback {


    private final String TAG = RichTextPreviewActivity.class.getName();

    /**
     * Tag onResponseSuccess matches to treat the response as a UserInfoResponse.
     */
    private final int TAG_REQUEST_USER_INFO = 0;

    /**
     * Tag onResponseSuccess matches to build the cover URL from the queued media item.
     */
    private final int TAG_UPLOAD_COVER = 1;
    ItemPopup itemPopup;

    /**
     * 富文本数据
     * */
    private RichTextInfo localRichTextInfo;


    /**
     * True when the intent carries from_reedit. It selects the draft key and makes publishing
     * update mPostId instead of creating a new post.
     */
    private boolean isFromReedit;

    /**
     * Crop width and height passed to PhotoUtils.cropPhoto for both camera and gallery photos.
     */
    private final int CROP_BACKGROUND_WIDTH = 1125;

    private final int CROP_BACKGROUND_HEIGHT = 1125;

    private String mPostId = "";


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rich_text_preview;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Context, listener and activity are set before any request, so responses are delivered
        // back to this activity's onResponseSuccess.
        viewModel.context.set(this);
        viewModel.bindListener(this);
        viewModel.activity.set(this);
        initView();
        viewModel.getUserInfoById(TAG_REQUEST_USER_INFO, UserSession.getUserId());

        // The re-edit flag and post id are read before the draft lookup because they decide the
        // draft key.
        isFromReedit =  getIntent().getBooleanExtra("from_reedit", false);
        if(isFromReedit) {
            mPostId = getIntent().getStringExtra("dynamic_post_id");
        }

        if(isFromReedit) {
            // Key example: user "42" re-editing post "7" reads draft "42_postId_7", while a new
            // post by user "42" reads draft "42".
            if (viewModel.isDraftExist(this, UserSession.getUserId() + "_postId_" + mPostId)) {
                try {
                    String json = viewModel.readDraft(this, UserSession.getUserId() + "_postId_" + mPostId);
                    localRichTextInfo = new Gson().fromJson(json, RichTextInfo.class);

                } catch (IOException e) {
                    e.printStackTrace();
                    // On a read failure initData returns without loading a draft.
                    // localRichTextInfo stays null and the publish action does nothing.
                    return;
                }

                reloadDraft(localRichTextInfo);
            }
        } else {
            if (viewModel.isDraftExist(this, UserSession.getUserId())) {
                try {
                    String json = viewModel.readDraft(this, UserSession.getUserId());
                    localRichTextInfo = new Gson().fromJson(json, RichTextInfo.class);

                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                reloadDraft(localRichTextInfo);
            }
        }
    }



    @SuppressWarnings("all")
    private void initView() {
        // Actions 3 and 4 share the publish branch by falling through, and actions 1 and 2 both
        // act as back.
        binding.titleBar.setListener((view, action, extra) -> {
            switch (action) {
                case 3:

                case 4:
                    // Publishing runs only when isReleaseEnable passes. A re-edit updates the
                    // existing post under mPostId; otherwise a new post is created.
                    if(isReleaseEnable()) {
                        if(isFromReedit) {
                            viewModel.updateRichText(localRichTextInfo, mPostId);
                        } else {
                            viewModel.postRichText(localRichTextInfo);
                        }
                    }

                    break;
                case 1:

                case 2:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        });


        binding.changeCoverButton.setOnClickListener(v -> {
            // The popup is built once and reused. setItemDismiss(false) keeps it open after a tap,
            // so each granted-permission branch dismisses it itself, and a denial leaves it
            // showing.
            if(itemPopup == null) {
                itemPopup = new ItemPopup(this);
                itemPopup.setItemData(R.array.hobby_picture).setCancelShow(true)
                        .setItemDismiss(false)
                        .setItemClick(position -> {
                            // Position 1 opens the camera after camera and storage permission, and
                            // position 2 opens the gallery after storage permission. Any other
                            // position does nothing here.
                            if (position ==1) {

                                PermissionHelper.getInstance().requestCameraAndStorage(() -> {
                                    itemPopup.dismiss();
                                    PhotoUtils.selectPhotoFromCamera(RichTextPreviewActivity.this, "background");
                                }, () -> {
                                });
                            }
                            if (position == 2) {
                                PermissionHelper.getInstance().requestStorage(() -> {
                                    itemPopup.dismiss();
                                    PhotoUtils.selectPhotoFromGallery(RichTextPreviewActivity.this);
                                }, () -> {
                                });
                            }
                        });
            }
            itemPopup.showPopupWindow();
        });
    }

    /**
     * 判断发布按钮是否可用
     * */
    private boolean isReleaseEnable() {
        // A missing draft or a null cover disables release. The next line also rejects an empty
        // cover string.
        if(localRichTextInfo == null || localRichTextInfo.getCover() == null) return false;

        return !TextUtils.isEmpty(localRichTextInfo.getCover());
    }

    /**
     * 动态加载当前时间
     * */
    private void loadCurrentTime() {
        // 获取当前时间
        java.util.Date date = new java.util.Date();
        // 格式化为字符串
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // SimpleDateFormat uses the device's default time zone and shows the time to the minute.
        String formattedTime = sdf.format(date);
        // 设置到 TextView
        binding.dateText.setText(formattedTime);
    }

    private void loadImage(String url) {

        // Each image block gets a new full-width ImageView with 10dp top and bottom margins. It is
        // appended to contentLayout, so blocks appear in draft order.
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.bg_rect_radius4_black_opacity_25)
                .into(imageView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        imageView.setLayoutParams(params);
        binding.contentLayout.addView(imageView);
    }

    private void loadParagrah(RichTextInfo.Content content) {

        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.color_B2000000));
        textView.setLineSpacing(0f, 1.2f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        textView.setLayoutParams(params);
        // The builder starts from the paragraph text. Each topic is appended as "#title#", then
        // each user as "@nickname", all highlighted and clickable. Example: value "Hi" with topic
        // "Run" and user "Amy" builds "Hi#Run#@Amy".
        SpanUtil.SpanBuilder2 spanBuilder = SpanUtil.create(new StringBuilder(content.getValue()));
        if ((content.getTopicList() != null && content.getTopicList().size() > 0)
                || (content.getUserList() != null && content.getUserList().size() > 0)) {
            if (content.getTopicList() != null && content.getTopicList().size() > 0) {
                for(RichTextInfo.Topic topic: content.getTopicList()) {
                    spanBuilder.append("#" + topic.getTopicTitle() + "#").setTextColorRes(R.color.color_FF336F)
                            .setSpanClickListener(view -> {
                                Bundle bundle = new Bundle();
                                // A topic tap opens TopicDetailActivity with the topic id, as a
                                // string, under "id".
                                bundle.putString("id", String.valueOf(topic.getId()));
                                startActivity(TopicDetailActivity.class, bundle);
                            }).into(textView, false);
                    // 去除链接点击时的长按高亮
                    textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
            }
            if (content.getUserList() != null && content.getUserList().size() > 0) {
                for (RichTextInfo.User user: content.getUserList()) {
                    spanBuilder.append("@" + user.getNickName()).setTextColorRes(R.color.color_FF336F)
                            .setSpanClickListener(view -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("user_id", String.valueOf(user.getUserId()));
                                // extra_is_self is true when the mentioned user is the signed-in
                                // user. user.getUserId() must be non-null for equals to be called.
                                bundle.putBoolean("extra_is_self", user.getUserId().equals(UserSession.getUserId()));
                                startActivity(ProfileActivity.class, bundle);
                            }).into(textView, false);
                    // 去除链接点击时的长按高亮
                    textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                }

            }

        } else {
            // Paragraphs with no topics or users skip span building and show the raw text.
            textView.setText(content.getValue());
        }

        binding.contentLayout.addView(textView);
    }

    private void loadSubtitle(String subtitle) {
        TextView subtitleTextView = new TextView(this);
        subtitleTextView.setTextColor(getResources().getColor(R.color.color_B3000000));
        subtitleTextView.setLineSpacing(0f, 1.2f);
        subtitleTextView.getPaint().setFakeBoldText(true);
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        subtitleTextView.setText(subtitle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        subtitleTextView.setLayoutParams(params);

        binding.contentLayout.addView(subtitleTextView);
    }

    private void loadVideo(String videoPath, String coverPath, int width, int height) {
        VideoCoverImageView videoCoverImageView = new VideoCoverImageView(this);
        videoCoverImageView.getImg().setAdjustViewBounds(true);
        videoCoverImageView.getImg().setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this)
                .load(videoPath)
                .placeholder(R.drawable.bg_rect_radius4_black_opacity_25)
                .into(videoCoverImageView.getImg());
        videoCoverImageView.getPlayButton().setOnClickListener(
                v -> {
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra("videoPath", videoPath);
                    intent.putExtra("coverPath", coverPath);
                    // Portrait video launches the player with isLarge true. For example, 720x1280
                    // gives true, while 1920x1080 or equal sides give false.
                    if (width < height) {
                        intent.putExtra("isLarge", true);
                    } else {
                        intent.putExtra("isLarge", false);
                    }
                    startActivity(intent);
                });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils3.dp2px(10), 0, ScreenUtils3.dp2px(10));
        // The margins are set on the inner image view, not on the VideoCoverImageView added to the
        // layout.
        videoCoverImageView.getImg().setLayoutParams(layoutParams);
        binding.contentLayout.addView(videoCoverImageView);
    }

    protected void chooseImageFile(List<String> selectList) {
        if (ObjectUtils.isNotEmpty(selectList)) {

            for (String media : selectList) {
                BaseReleaseViewModel.MediaItem pickMediaItem = new BaseReleaseViewModel.MediaItem();

                // Each selected path gets an upload key for the community module, stored as the
                // item's url. onResponseSuccess later appends this key to the upload base URL.
                String fileName = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.COMMUNITY, media);

                pickMediaItem.url = fileName;
                // substring(5) drops the first five characters, so "file:/data/x.jpg" becomes
                // "/data/x.jpg". A string shorter than five characters throws
                // StringIndexOutOfBoundsException.
                pickMediaItem.localPath = media.substring(5);
                pickMediaItem.fileType = 1;

                viewModel.mediaItems.get().add(pickMediaItem);
            }
        }
    }

    private void modifyIcon(Uri fileUri) {
        PhotoSaveTask task = new PhotoSaveTask(this, fileUri);
        // PhotoSaveTask receives the cropped image URI and runs off the main thread.
        ThreadUtils.runOnBackground(task);
    }

    /**
     * 编辑草稿
     * */
    private void reloadDraft(RichTextInfo richTextInfo) {

        // A blank cover leaves coverImage as it was.
        if(!TextUtils.isEmpty(richTextInfo.getCover())) {
            Glide.with(this)
                    .load(richTextInfo.getCover())
                    .placeholder(R.drawable.bg_rect_radius4_black_opacity_25)
                    .into(binding.coverImage);
        }

        binding.titleText.setText(richTextInfo.getTitle());

        // getList() must be non-null. Type 1 adds a subtitle, 2 a paragraph (skipped when empty),
        // 3 an image and 4 a video; other types are ignored.
        for(int i = 0; i < richTextInfo.getList().size(); i ++) {
            RichTextInfo.Content content = richTextInfo.getList().get(i);
            //正文
            if(content.getType() == 2) {
                if(!TextUtils.isEmpty(content.getValue())) {
                    loadParagrah(content);
                }
            }
            //副标题
            else if(content.getType() == 1) {
                loadSubtitle(content.getValue());
            }else if (content.getType() == 3) {
                loadImage(content.getValue());
            } else if(content.getType() == 4) {
                loadVideo(content.getValue(), content.getThumbnail(), content.getWidth(), content.getHeight());
            }
        }

        // Refreshed after loading so the publish text reflects whether the draft already has a
        // cover.
        setReleaseState();
    }

    private void setReleaseState() {
        if(isReleaseEnable()) {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.color_FF1F5A));
            binding.titleBar.getRightTextView().setEnabled(true);
        } else {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.color_B2000000));
            binding.titleBar.getRightTextView().setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1771 crops the photo saved at getSavePhotoUri, 1772 crops the Uri returned in data, and
        // 1773 handles the cropped output.
        if (requestCode == 1771) {
            PhotoUtils.cropPhoto(this, PhotoUtils.getSavePhotoUri(), "photo_crop", CROP_BACKGROUND_WIDTH, CROP_BACKGROUND_HEIGHT);
        } else if (requestCode == 1772) {
            if (data == null) {
                return;
            }
            PhotoUtils.cropPhoto(this, data.getData(), "photo_crop", CROP_BACKGROUND_WIDTH, CROP_BACKGROUND_HEIGHT);
        } else if (requestCode == 1773) {
            List<String> selectList = new ArrayList<>();
            // The cropped URI is queued as a media item before modifyIcon runs. mediaItems
            // therefore already holds the entry that a TAG_UPLOAD_COVER response reads at index 0.
            selectList.add(PhotoUtils.getCropImageUri().toString());
            chooseImageFile(selectList);
            modifyIcon(PhotoUtils.getCropImageUri());
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The current cover is returned to the caller as coverPath. Without a draft the result is
        // still RESULT_OK, just with no extra.
        if (localRichTextInfo != null) {
            intent.putExtra("coverPath", localRichTextInfo.getCover());
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponseSuccess(int tag, Object response) {
        if(tag == TAG_REQUEST_USER_INFO) {
            // A null profile response leaves the header unchanged.
            if(response == null) return;
            UserInfoResponse userInfoResponse = (UserInfoResponse) response;


            if(!TextUtils.isEmpty(userInfoResponse.getHeadImage())) {
                Glide.with(this)
                        .load(userInfoResponse.getHeadImage())
                        .placeholder(R.mipmap.ic_profile_default_avatar)
                        .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                        .into(binding.avatarImage);
            }

            if(!TextUtils.isEmpty(userInfoResponse.getHeadFrame())) {
                Glide.with(this)
                        .load(userInfoResponse.getHeadFrame())
                        .into(binding.headFrameImage);
            }

            if (userInfoResponse.getIsVerified() == 1) {
                binding.verifiedIcon.setVisibility(View.VISIBLE);
            } else {
                binding.verifiedIcon.setVisibility(View.GONE);
            }
            Glide.with(this).load(R.mipmap.bg_username_background).into(binding.verifiedIcon);

            // The date shown is the moment the profile response arrives, not a time stored in the
            // draft.
            loadCurrentTime();

            binding.nicknameText.setText(userInfoResponse.getNickName());
        }
        if(TAG_UPLOAD_COVER == tag) {
            // With no draft the queued media is discarded and no cover is set.
            if(localRichTextInfo == null) {
                viewModel.mediaItems.get().clear();
                return;
            }

            // The cover URL is the upload base URL followed by the first item's key, so base "B/"
            // and key "k.jpg" give "B/k.jpg". An empty mediaItems list throws here.
            localRichTextInfo.setCover(viewModel.uploadToken.get().qiniuImgUrl + viewModel.mediaItems.get().get(0).url);

            ImageUtils.loadCover3(this, localRichTextInfo.getCover(), binding.coverImage);
            setReleaseState();
            // Clearing after use means the next cover's item is again at index 0.
            viewModel.mediaItems.get().clear();
        }
    }

    @Override
    public void onResponseFailure(int tag, Object response) {

    }
}
