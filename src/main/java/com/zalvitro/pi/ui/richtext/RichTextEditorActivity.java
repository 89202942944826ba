/*
 * Runs a rich-text post editor made of a title field above a vertical container that holds text
 * paragraphs, subtitles, and image or video tiles, added through picker screens and popups. Chosen
 * images are queued in the view model's mediaItems for upload. While tiles wait for their remote
 * URLs, the toolbar buttons and the next-step button stay disabled, and the TAG_UPLOAD success
 * callback fills in the URLs in view order. The container is serialized by walking its children
 * into RichTextInfo JSON, which is saved as a draft before the preview opens or on leaving, and
 * which reloadDraft rebuilds on start. Deletion, location and publish notifications arrive as
 * EventBus events on the main thread.
 */
package com.zalvitro.pi.ui.richtext;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.UserObject;
import com.zalvitro.pi.model.event.DeleteImageEvent;
import com.zalvitro.pi.model.event.DeleteSubtitleEvent;
import com.zalvitro.pi.model.event.POISelectEvent;
import com.zalvitro.pi.model.event.RichTextPublishEvent;
import com.zalvitro.pi.model.richtext.RichTextInfo;
import com.zalvitro.pi.model.topic.TopicObject;
import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.location.POISearchActivity;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
import com.zalvitro.pi.ui.topic.TopicSearchActivity;
import com.zalvitro.pi.ui.video.VideoActivity;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.MediaPicker;
import com.zalvitro.pi.utils.QiNiuUploadManager;
import com.zalvitro.pi.views.TopicEditText;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SubtitlePopup;
import com.zalvitro.pi.views.richtext.DeletableImageView;
import com.zalvitro.pi.views.richtext.SubtitleTextView;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.ActivityRichTextEditorBinding;
import unnamed.UserSession;

/**
 * Acts as the ResponseCallback for upload results; only the TAG_UPLOAD tag is acted on, in
 * onResponseSuccess.
 */
public class RichTextEditorActivity extends BaseActivity<ActivityRichTextEditorBinding, RichTextViewModel> implements ResponseCallback {

    final String TAG = RichTextEditorActivity.class.getName();

    /**
     * onResponseSuccess compares incoming tags with this value and ignores every other tag.
     */
    private final static int TAG_UPLOAD = 1;
    /**
     * Request codes for startActivityForResult, on which onActivityResult routes; GET_COVER brings
     * back the cover chosen on the preview screen.
     */
    private final static int GET_TOPIC = 10000;
    private final static int GET_USER = 20000;
    private final static int GET_LOCATION = 30000;
    private final static int GET_COVER = 40000;
    /**
     * The media button checks these caps. With 20 images it offers only videos, with 3 videos only
     * images, and with both reached it shows a warning instead of a picker.
     */
    private final static int MAX_IMAGE_NUM = 20;
    private final static int MAX_VIDEO_NUM = 3;
    private final static int MAX_TITLE_WORDS = 30;

    /**
     * Running counts of media tiles in the container. addImages, addVideo and reloadDraft raise
     * them, the delete event lowers them, and the media button compares them with the caps.
     */
    private int currentImageNumber = 0;
    private int currentVideoNumber = 0;
    SubtitlePopup subtitlePopup; //副标题弹窗
    /**
     * Set only when launched with from_reedit; it is appended to the user id to build that post's
     * own draft key.
     */
    private String postId = "";
    /**
     * Cover URL written into the draft. It comes from a loaded draft or the preview result, and
     * while it is empty getWholeContent takes the first image's URL.
     */
    private String mCover = "";
    /**
     * Location saved with the draft and filled by POISelectEvent; the coordinates are kept as
     * strings.
     */
    private String mPoiName = "";
    private String mLatitude = "";
    private String mLongitude = "";
    /**
     * Holds only the subscriber of the latest transcoding request, so that onDestroy can dispose
     * it; each added video replaces the reference.
     */
    private RxFFmpegSubscriber mCompressSubscriber = null;  //  视频处理订阅对象
    private RichTextInfo localRichTextInfo = null;
    /**
     * True from the moment media tiles are added until setUrlForAllImageViews has copied upload
     * URLs into them. While it is true, isReleaseEnable returns false, so the next step cannot run
     * with tiles that lack URLs.
     */
    private boolean isImgNeedSetUrl = false;
    /**
     * Launch flags read in initData. They decide which draft key is read and written, and whether
     * leaving the screen saves anything.
     */
    private boolean isFromExplore;
    private boolean isFromReedit;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rich_text_editor;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 设置监听
     */
    @Override
    public void initData() {
        super.initData();
        // Hands this activity to the view model as context, activity and listener before the
        // upload queue listener starts.
        viewModel.context.set(this);
        viewModel.bindListener(this);
        viewModel.activity.set(this);
        viewModel.uploadInBackground();  // 启动上传队列监听
        // initView runs first so the default empty paragraph exists; if a draft is found,
        // reloadDraft clears the container and rebuilds it.
        initView();

        isFromExplore = getIntent().getBooleanExtra("from_explore", false);
        isFromReedit = getIntent().getBooleanExtra("from_reedit", false);
        if (isFromReedit) {
            postId = getIntent().getStringExtra("dynamic_post_id");
        }

        // A new post opened from explore resumes the draft stored under the plain user id, if
        // there is one. If reading fails, the method returns and leaves the default empty editor.
        if (isFromExplore && viewModel.isDraftExist(this, UserSession.getUserId())) {
            try {
                String drafts = viewModel.readDraft(this, UserSession.getUserId());
                Gson gson = new Gson();
                // The draft is written with fastjson in getWholeContent and read back here with
                // Gson, so the field names of RichTextInfo must map the same way in both
                // libraries.
                localRichTextInfo = gson.fromJson(drafts, RichTextInfo.class);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            reloadDraft(localRichTextInfo);
        }

        // 修改时重新显示动态内容
        if (isFromReedit && viewModel.isDraftExist(this, UserSession.getUserId() + "_postId_" + postId)) {
            try {
                String drafts = viewModel.readDraft(this, UserSession.getUserId() + "_postId_" + postId);
                Gson gson = new Gson();
                localRichTextInfo = gson.fromJson(drafts, RichTextInfo.class);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            reloadDraft(localRichTextInfo);
        }

    }

    /**
     * 当前获得焦点的编辑框
     */
    TopicEditText mCurrentEdtView;
    /**
     * Offset of the single character that onActivityResult cuts from mCurrentEdtView when a topic
     * or user search returns; with text "ab#c" and offset 2, the result is "abc".
     */
    int editTextStart;


    /**
     * 添加图片到指定位置
     *
     * @param imagePaths 图片地址
     */
    private void addImages(List<String> imagePaths) {
        // The counter rises by the whole batch size before the loop, so the caps already include
        // every tile of this batch.
        currentImageNumber += imagePaths.size();
        for (String path : imagePaths) {
            final DeletableImageView imageView = new DeletableImageView(this);
            imageView.getImg().setAdjustViewBounds(true);
            imageView.getImg().setScaleType(ImageView.ScaleType.FIT_XY);

            Glide.with(this)
                    .load(path)
                    .placeholder(R.drawable.img_default)
                    .into(imageView.getImg());
            // Each tile goes right after the focused paragraph, followed by a new empty paragraph.
            // With the focused paragraph at index 0, the image lands at 1 and the paragraph at 2.
            // With no focused paragraph, both are appended at the end.
            int index = 0;
            if (null != mCurrentEdtView) {
                index = binding.llContent.indexOfChild(mCurrentEdtView);
                binding.llContent.addView(imageView, index + 1);
                addParagraph(index + 2);
            } else {
                binding.llContent.addView(imageView);
                addParagraph(-1);
            }

            // Each image is also queued as an upload entry with fileType 1. Its url holds the
            // storage key from getUploadKey, which setUrlForAllImageViews later prefixes with the
            // image host.
            BaseReleaseViewModel.MediaItem mediaItem = new BaseReleaseViewModel.MediaItem();
            mediaItem.url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.DYNAMIC, path);
            mediaItem.localPath = path;
            mediaItem.fileType = 1;
            viewModel.mediaItems.get().add(mediaItem);


        }

        // Blocks the toolbar and the next step until the upload success callback fills in URLs,
        // then starts the queued uploads.
        isImgNeedSetUrl = true;
        setToolBarButtonEnable(false);
        updateNextStepState();
        viewModel.uploadFiles();

    }


    /**
     * Adds one video tile per path, placed the same way as in addImages, but queues no upload
     * entry here; instead each path is sent to transcoding through startTranscodingVideo.
     */
    private void addVideo(List<String> videoPaths) {
        currentVideoNumber += videoPaths.size();
        for (final String path : videoPaths) {

            final DeletableImageView videoImageView = new DeletableImageView(this);
            videoImageView.setFilePath(path);
            videoImageView.setVideoType(true);
            videoImageView.getImg().setAdjustViewBounds(true);
            videoImageView.getImg().setScaleType(ImageView.ScaleType.FIT_XY);
            // Unlike images, the first frame is centre-cropped and delivered through
            // EditorImageTarget, which also receives the tile.
            Glide.with(this)
                    .load(path)
                    .apply(new RequestOptions().centerCrop())
                    .into(new EditorImageTarget(this, videoImageView));


            // The play button opens the local file; the large flag depends on whether a tag has
            // been set on the tile's image view.
            videoImageView.getPlayButton().setOnClickListener(v -> {
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra("videoPath", path);
                intent.putExtra("isLarge",  videoImageView.getImg().getTag() != null);
                startActivity(intent);
            });
            int index = 0;
            if (null != mCurrentEdtView) {
                index = binding.llContent.indexOfChild(mCurrentEdtView);
                binding.llContent.addView(videoImageView, index + 1);
                addParagraph(index + 2);
            } else {
                binding.llContent.addView(videoImageView);
                addParagraph(-1);
            }
            startTranscodingVideo(path);
        }
        // Videos set the same URL-pending flag as images, so the next step stays blocked until the
        // upload success callback runs.
        isImgNeedSetUrl = true;
        setToolBarButtonEnable(false);
        updateNextStepState();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        //添加默认编辑框
        final TopicEditText editText = new TopicEditText(this);
        editText.setRichTextStyle();
        // Only the first paragraph carries this hint; addParagraph clears the hint of the first
        // child once more content is inserted.
        editText.setHint("这一刻的想法…");

        // Every paragraph made here, in addParagraph and in reloadDraft gets the same shared
        // watcher and focus listener.
        editText.addTextChangedListener(mTextWatcher);
        editText.setOnFocusChangeListener(mFocusChangedListener);
        binding.llContent.addView(editText);
        //下一步按钮禁用
        binding.titleBar.getRightTextView().setEnabled(false);

        //下一步点击监听器
        binding.titleBar.setListener((v, actionType, data) -> {
            // Action types 1 and 2 both go back; 3 and 4 both save a draft and open the preview.
            switch (actionType) {
                case 1:
                case 2:
                    onBackPressed();
                    break;
                case 3:
                case 4:
                    // More than 2000 characters across all paragraphs stops here with a warning,
                    // before anything is saved.
                    if (!isInWordLimit()) {
                        return;
                    }
                    // A failed save is only logged; the preview still opens afterwards.
                    try {
                        if (isFromReedit) {
                            viewModel.saveDraft(RichTextEditorActivity.this, UserSession.getUserId() + "_postId_" + postId, getWholeContent());
                        } else {
                            viewModel.saveDraft(RichTextEditorActivity.this, UserSession.getUserId(), getWholeContent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //跳转到预览页面
                    if (isFromReedit) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("from_reedit", true);
                        bundle.putString("dynamic_post_id", postId);
                        // The preview is started with GET_COVER so that the chosen cover comes
                        // back in onActivityResult; when re-editing, the post id is passed along
                        // too.
                        startActivityForResult(RichTextPreviewActivity.class, bundle, GET_COVER);
                    } else {
                        startActivityForResult(RichTextPreviewActivity.class, null, GET_COVER);
                    }
                    break;
            }
        });
        //设置标题输入限制
        setEditTextInputSpace(binding.etTitle);

        //检测标题字数变化
        binding.etTitle.addTextChangedListener(new TitleTextWatcher(this));
        //图片监听
        binding.btnMedia.setOnClickListener(v -> {
            // The number of free image slots is passed to the picker, and videos are limited to 1
            // per pick; for example, with 18 images and 1 video the picker allows up to 2 images
            // and 1 video.
            int remainImgNum = MAX_IMAGE_NUM - currentImageNumber;
            if ((MAX_IMAGE_NUM == currentImageNumber) && (MAX_VIDEO_NUM == currentVideoNumber)) {
                ToastUtils.showWarningShort("当前图片视频数已达最大值");
            } else if (MAX_VIDEO_NUM == currentVideoNumber) {
                MediaPicker.executeChooseImage(this, remainImgNum);
            } else {
                if (MAX_IMAGE_NUM == currentImageNumber) {
                    MediaPicker.executeChooseVideo(this, 1);
                } else {
                    MediaPicker.executeChooseAll(this, remainImgNum, 1);
                }
            }
        });

        //@提及监听
        binding.btnAtUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("for_at", true);
            startActivityForResult(UserSearchActivity.class, bundle, GET_USER);
        });
        //添加话题监听
        binding.btnTopic.setOnClickListener(v -> startActivityForResult(TopicSearchActivity.class, null, GET_TOPIC));
        //添加副标题监听
        binding.btnSubtitle.setOnClickListener(v -> {


            // The popup is built once and reused. Its confirm callback dismisses it and inserts
            // the subtitle through addSubtitle.
            if (subtitlePopup == null) {
                subtitlePopup = new SubtitlePopup(this, (v1, msg) -> {
                    subtitlePopup.dismiss();
                    addSubtitle(msg);
                });
            }
            if (subtitlePopup.isShowing()){
                subtitlePopup.dismiss();
            }
            subtitlePopup.showPopupWindow();

            if (null != subtitlePopup) {
                // The dismiss handler is attached again each time the popup is shown.
                subtitlePopup.setOnDismissListener(new SubtitlePopupDismissHandler(this));
            }


        });

        //添加POI监听
        binding.tvLocation.setOnClickListener(v -> {
            // Both location permissions must be granted before the place search opens. It is
            // started without a request code, so nothing returns through onActivityResult;
            // POISelectEvent updates the location.
            PermissionX.init(this)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            startActivity(POISearchActivity.class);
                        } else {
                            ToastUtils.showWarningShort("请在设置中打开位置权限");
                        }
                    });
        });


        // Toggles the keyboard; when showing it, resetFocus moves focus to the bottom-most
        // paragraph.
        binding.ivKeyboard.setOnClickListener(v -> {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            } else {
                KeyboardUtils.showSoftInput();
                resetFocus();
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is shown; the icon switches, and the bottom
                // bar is laid out again so it follows the keyboard.
                if (height > 0) {
                    binding.ivKeyboard.setImageResource(R.mipmap.ic_keyboard_pack);
                } else {
                    binding.ivKeyboard.setImageResource(R.mipmap.ic_keyboard);
                }
                binding.bottomLayout.requestLayout();
            }
        });
    }



    /**
     * Queues a video upload entry with fileType 2 and starts the queue. setUrlForAllImageViews
     * later prefixes its key with the video host and reads its thumbnail, width and height from
     * the entry's params.
     */
    protected void chooseVideoFile(String realPath) {
        BaseReleaseViewModel.MediaItem mediaItem = new BaseReleaseViewModel.MediaItem();
        mediaItem.url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.DYNAMIC, realPath);
        mediaItem.localPath = realPath;
        mediaItem.fileType = 2;
        viewModel.mediaItems.get().add(mediaItem);
        viewModel.uploadFiles();
    }



    /**
     * Records the deleted tile's remote URL in viewModel.imageList; getWholeContent stores that
     * list as the draft's delete list.
     */
    protected void removeImage(DeletableImageView imageView) {
        viewModel.imageList.add(imageView.getUrlPath());
    }

    /**
     * setFilters replaces all filters on the field, so a NewlineInputFilter is the only filter
     * left on it afterwards.
     */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter filter = new NewlineInputFilter();
        InputFilter[] filters = new InputFilter[]{filter};
        editText.setFilters(filters);
    }

    /**
     * Only the media, mention, topic and location buttons change state; the subtitle and keyboard
     * buttons stay usable during uploads.
     */
    private void setToolBarButtonEnable(boolean isEnable) {
        binding.btnMedia.setEnabled(isEnable);
        binding.btnAtUser.setEnabled(isEnable);
        binding.btnTopic.setEnabled(isEnable);
        binding.tvLocation.setEnabled(isEnable);

    }

    /**
     * Puts title, cover and location back into fields, then clears the container and adds one view
     * per entry of type 2 (paragraph), 1 (subtitle), 3 (image) or 4 (video); an entry of any other
     * type adds nothing.
     */
    private void reloadDraft(RichTextInfo draft) {

        binding.etTitle.setText(draft.getTitle());
        mCover = draft.getCover();
        mPoiName = draft.getLocation().getName();
        mLatitude = draft.getLocation().getLatitude();
        mLongitude = draft.getLocation().getLongitude();

        binding.llContent.removeAllViews();
        for (int i = 0; i < draft.getList().size(); i++) {
            RichTextInfo.Content contentInfo = draft.getList().get(i);
            if (contentInfo.getType() == 2) {
                final TopicEditText editText = new TopicEditText(this);
                editText.setText(contentInfo.getValue());
                editText.setRichTextStyle();
                editText.addTextChangedListener(mTextWatcher);
                editText.setOnFocusChangeListener(mFocusChangedListener);
                editText.requestFocus();

                List<TopicObject> topicList = new ArrayList<>();
                for (RichTextInfo.Topic topic : contentInfo.getTopicList()) {
                    TopicObject topicObject = new TopicObject();
                    // Stored ids are strings and are parsed back to long. Topics are rewrapped as
                    // #title# and users as @nickname, the same marks that getWholeContent strips.
                    topicObject.setId(Long.parseLong(topic.getId()));
                    topicObject.setObjectText("#" + topic.getTopicTitle() + "#");
                    topicList.add(topicObject);
                }
                List<UserObject> userList = new ArrayList<>();
                for (RichTextInfo.User user : contentInfo.getUserList()) {
                    UserObject userObject = new UserObject();
                    userObject.setUserId(Long.parseLong(user.getUserId()));
                    userObject.setObjectText("@" + user.getNickName());
                    userList.add(userObject);
                }
                editText.setLinkData(topicList, userList);
                binding.llContent.addView(editText);
            } else if (contentInfo.getType() == 1) {
                SubtitleTextView textView = new SubtitleTextView(this,
                        contentInfo.getValue());
                binding.llContent.addView(textView);
            } else if (contentInfo.getType() == 3) {
                // Restored tiles count toward the caps. They are not queued in mediaItems, and
                // because their URL path is already set, setUrlForAllImageViews skips them.
                currentImageNumber++;
                final DeletableImageView imageView = new DeletableImageView(this);
                imageView.setFilePath(contentInfo.getValue());
                imageView.setUrlPath(contentInfo.getValue());
                imageView.getImg().setAdjustViewBounds(true);
                imageView.getImg().setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(contentInfo.getValue())
                        .placeholder(R.drawable.img_default)
                        .into(imageView.getImg());
                binding.llContent.addView(imageView);

            } else if (contentInfo.getType() == 4) {
                currentVideoNumber++;
                final DeletableImageView videoImageView = new DeletableImageView(this);
                videoImageView.setFilePath(contentInfo.getValue());
                videoImageView.setUrlPath(contentInfo.getValue());
                videoImageView.setThumbnail(contentInfo.getThumbnail());
                videoImageView.setVideoType(true);
                videoImageView.getImg().setAdjustViewBounds(true);
                videoImageView.getImg().setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(contentInfo.getValue())
                        .placeholder(R.drawable.img_default)
                        .into(videoImageView.getImg());
                videoImageView.getPlayButton().setOnClickListener(v -> {
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra("videoPath", contentInfo.getValue());
                    intent.putExtra("coverPath", contentInfo.getThumbnail());
                    // Large playback is chosen when ImageUtils2.calculateImage returns 2 for the
                    // stored width and height.
                    boolean isLarge = ImageUtils2.calculateImage(contentInfo.getWidth(), contentInfo.getHeight()) == 2;
                    intent.putExtra("isLarge",  isLarge);
                    startActivity(intent);
                });
                binding.llContent.addView(videoImageView);

            }
        }
        // Restored tiles already hold URLs and isImgNeedSetUrl stays false, so the next step can
        // be enabled at once if the title and body qualify.
        updateNextStepState();
    }



    /**
     * Decides whether leaving needs the save prompt. It is true for a non-empty title, any
     * non-empty paragraph, or any subtitle or media tile, whatever its content. Children are
     * matched by a substring of the class name.
     */
    private boolean isDraftEnable() {
        if (!TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            return true;
        }
        for (int i = 0; i < binding.llContent.getChildCount(); i++) {
            String name = binding.llContent.getChildAt(i).getClass().toString();
            if (name.contains("TopicEditText")) {
                if (!TextUtils.isEmpty(((TopicEditText) binding.llContent.getChildAt(i)).getText().toString())) {
                    return true;
                }
            } else if (name.contains("SubtitleTextView")) {
                return true;
            } else if (name.contains("DeletableImageView")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the character lengths of the paragraphs only, without title or subtitles; paragraphs of
     * 1500 and 600 give 2100, which is over 2000, so it warns and returns false.
     */
    private boolean isInWordLimit() {
        List<RichTextInfo.Content> list = new ArrayList<>();
        int wordNum = 0;
        for (int i = 0; i < binding.llContent.getChildCount(); i++) {
            String name = binding.llContent.getChildAt(i).getClass().toString();
            if (name.contains("TopicEditText")) {
                TopicEditText topicEditText = (TopicEditText) binding.llContent.getChildAt(i);
                wordNum += topicEditText.getText().length();
            }
        }
        if (wordNum > 2000) {
            ToastUtils.showWarningShort("文字不能超过2000个，请修改后重试！");
            return false;
        }
        return true;
    }

    /**
     * The next step needs no pending uploads, no tiles waiting for URLs, a non-empty title, and at
     * least one non-empty paragraph, subtitle or media tile; an empty title fails whatever the
     * body holds.
     */
    private boolean isReleaseEnable() {
        if (viewModel.isChooseFilesNeedUpload() || isImgNeedSetUrl) {
            return false;
        }
        if (!TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            for (int i = 0; i < binding.llContent.getChildCount(); i++) {
                String name = binding.llContent.getChildAt(i).getClass().toString();
                if (name.contains("TopicEditText")) {
                    if (!TextUtils.isEmpty(((TopicEditText) binding.llContent.getChildAt(i)).getText().toString())) {
                        return true;
                    }
                } else if (name.contains("SubtitleTextView")) {
                    return true;
                } else if (name.contains("DeletableImageView")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Serializes the editor to JSON with fastjson. Each child becomes one Content entry in order:
     * type 2 for a paragraph with its topics and users, 1 for a subtitle, 4 for a video with URL,
     * thumbnail and size, and 3 for an image with its URL. A child of any other class still adds
     * an empty entry.
     */
    private String getWholeContent() {
        RichTextInfo richTextInfo = new RichTextInfo();
        richTextInfo.setTitle(binding.etTitle.getText().toString());
        RichTextInfo.Location location = new RichTextInfo.Location(mPoiName, mLatitude, mLongitude);
        richTextInfo.setLocation(location);

        //记录待删除的url
        richTextInfo.setDeleteUrlList(viewModel.imageList);

        List<RichTextInfo.Content> list = new ArrayList<>();
        for (int i = 0; i < binding.llContent.getChildCount(); i++) {//view中识别对应的内容
            RichTextInfo.Content content = new RichTextInfo.Content();
            String name = binding.llContent.getChildAt(i).getClass().toString();
            if (name.contains("TopicEditText")) {
                content.setType(2);
                TopicEditText topicEditText = (TopicEditText) binding.llContent.getChildAt(i);
                content.setValue(topicEditText.getText().toString());
                List<RichTextInfo.Topic> topics = new ArrayList<>();
                for (TopicObject object : topicEditText.getTopics()) {
                    String title = object.getObjectText();
                    // Topic text is stored without its surrounding # marks, so "#travel#" becomes
                    // "travel".
                    if (title.startsWith("#")) {
                        title = title.substring(1);
                    }
                    if (title.endsWith("#")) {
                        title = title.substring(0, title.length() - 1);
                    }
                    topics.add(new RichTextInfo.Topic(String.valueOf(object.getId()), title));
                }
                content.setTopicList(topics);
                List<RichTextInfo.User> users = new ArrayList<>();
                for (UserObject object : topicEditText.getUsers()) {
                    String nickName = object.getObjectText();
                    // Only a leading @ is removed from user text; other characters are kept.
                    if (nickName.startsWith("@")) {
                        nickName = nickName.substring(1);
                    }
                    users.add(new RichTextInfo.User(String.valueOf(object.getUserId()), nickName));
                }
                content.setUserList(users);
            } else if (name.contains("SubtitleTextView")) {
                content.setType(1);
                SubtitleTextView subtitleTextView = (SubtitleTextView) binding.llContent.getChildAt(i);
                content.setValue(subtitleTextView.getText().toString());
            } else if (name.contains("DeletableImageView")) {
                DeletableImageView imageView = (DeletableImageView) binding.llContent.getChildAt(i);
                if (imageView.isVideo()) {
                    content.setType(4);
                    content.setValue(imageView.getUrlPath());
                    content.setThumbnail(imageView.getThumbnail());
                    content.setWidth(imageView.getVideoWidth());
                    content.setHeight(imageView.getVideoHeight());
                } else {
                    content.setType(3);
                    content.setValue(imageView.getUrlPath());
                    // The first image in order becomes the cover only when none is set yet. This
                    // writes mCover itself, so later calls keep that choice; videos never set the
                    // cover here.
                    if (mCover.isEmpty()) {
                        mCover = imageView.getUrlPath();
                    }
                }
            }
            list.add(content);
        }
        richTextInfo.setCover(mCover);
        richTextInfo.setList(list);
        // The JSON is logged at error level with the activity's class name as tag before it is
        // returned.
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(richTextInfo);
        KLog.e(TAG, jsonObject.toString());
        return jsonObject.toString();   // 待发布草稿信息
    }

    /**
     * Copies the result of isReleaseEnable to the title bar's right button, setting both its
     * enabled state and its colour; it runs after every content change in this class.
     */
    final void updateNextStepState() {
        if (isReleaseEnable()) {
            binding.titleBar.getRightTextView().setEnabled(true);
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.colorEnabled));
        } else {
            binding.titleBar.getRightTextView().setEnabled(false);
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.color_999));
        }
    }

    /**
     * On upload success, URLs are copied into the waiting tiles, which also re-enables the
     * toolbar, and then the next-step state is checked again.
     */
    @Override
    public void onResponseSuccess(int tag, Object responseData) {
        if (tag == TAG_UPLOAD) {
            setUrlForAllImageViews();
            updateNextStepState();
        }
    }

    @Override
    public void onResponseFailure(int tag, Object responseData) {

    }

    /**
     * Media views are paired with upload entries by order. Walking the views top to bottom, each
     * one whose URL is still empty takes the next entry in viewModel.mediaItems, and mediaIndex
     * moves on only when a view is filled. Views reloaded from a draft already hold a URL, so they
     * are skipped. For example, with views [draft image, new video, new image], entry 0 goes to
     * the video and entry 1 to the image.
     */
    private void setUrlForAllImageViews() {
        List<DeletableImageView> imageViews = new ArrayList<>();
        int mediaIndex = 0;
        for (int i = 0; i < binding.llContent.getChildCount(); i++) {
            String name = binding.llContent.getChildAt(i).getClass().toString();
            if (name.contains("DeletableImageView")) {
                imageViews.add((DeletableImageView) binding.llContent.getChildAt(i));
            }
        }
        for (int i = 0; i < imageViews.size(); i++) {
            if (imageViews.get(i).isVideo()) {
                if (TextUtils.isEmpty(imageViews.get(i).getUrlPath())) {
                    // Video entries also give a thumbnail key and width and height from their
                    // params; the URL and the thumbnail both get the video host prefix.
                    if (viewModel.mediaItems.get() != null & viewModel.mediaItems.get().get(mediaIndex) != null) {
                        imageViews.get(i).setUrlPath(viewModel.uploadToken.get().qiniuVideoUrl + viewModel.mediaItems.get().get(mediaIndex).url);
                        imageViews.get(i).setThumbnail(viewModel.uploadToken.get().qiniuVideoUrl + viewModel.mediaItems.get().get(mediaIndex).getParams().get("thumbnail"));
                        imageViews.get(i).setVideoWidth(Integer.parseInt(viewModel.mediaItems.get().get(mediaIndex).getParams().get("width").toString()));
                        imageViews.get(i).setVideoHeight(Integer.parseInt(viewModel.mediaItems.get().get(mediaIndex).getParams().get("height").toString()));
                        mediaIndex++;
                    }
                }
            } else {
                if (TextUtils.isEmpty(imageViews.get(i).getUrlPath())) {
                    if (viewModel.mediaItems.get() != null & viewModel.mediaItems.get().get(mediaIndex) != null) {
                        // Images get the image host prefix and need nothing else from the entry.
                        imageViews.get(i).setUrlPath(viewModel.uploadToken.get().qiniuImgUrl + viewModel.mediaItems.get().get(mediaIndex).url);
                        mediaIndex++;
                    }
                }
            }
        }
        // After the pass, the toolbar is enabled again and the URL-pending flag is cleared.
        setToolBarButtonEnable(true);
        isImgNeedSetUrl = false;
    }

    /**
     * Only RESULT_OK results are handled. Topic and user searches return either a chosen item or
     * no choice, and both paths cut the character at editTextStart from mCurrentEdtView.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_TOPIC && data != null) {
                try {
                    boolean isChooseTopic = data.getBooleanExtra("chooseTopic", false);
                    if (isChooseTopic) {
                        // When the result carries the from flag, the character at editTextStart is
                        // removed and the cursor is placed there before the topic is inserted.
                        boolean isPopupTopic = data.getBooleanExtra("from", false);
                        if (isPopupTopic) {
                            // The builder only copies the current text; with "hi #" and
                            // editTextStart 3, the new text is "hi " and the cursor sits at 3.
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < mCurrentEdtView.getText().toString().length(); i++) {
                                builder.append(mCurrentEdtView.getText().toString().charAt(i));
                            }

                            mCurrentEdtView.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                            mCurrentEdtView.setSelection(editTextStart);
                        }
                        TopicObject topicObject = new TopicObject();
                        topicObject.setId(data.getLongExtra("topicId", 0));
                        topicObject.setObjectText(data.getStringExtra("topicTitle"));
                        mCurrentEdtView.setTopic(topicObject);
                        // The keyboard is reopened on the paragraph after a 300 ms delay.
                        mCurrentEdtView.postDelayed(() -> KeyboardUtils.showSoftInput(mCurrentEdtView), 300);
                    } else {
                        // With no choice, the character is still removed, and the cursor ends one
                        // before its old place, but never below 0; for example, a cursor at 4
                        // after "hi #" ends at 3.
                        int position = mCurrentEdtView.getSelectionStart() - 1;
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mCurrentEdtView.getText().toString().length(); i++) {
                            builder.append(mCurrentEdtView.getText().toString().charAt(i));
                        }

                        mCurrentEdtView.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                        mCurrentEdtView.postDelayed(() -> {
                            mCurrentEdtView.setSelection(Math.max(position, 0));
                            KeyboardUtils.showSoftInput(mCurrentEdtView);
                        }, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // User results follow the same steps as topic results, using the chooseUser, userId
            // and userName extras and setAtUser.
            if (requestCode == GET_USER && data != null) {

                try {
                    boolean isChooseUser = data.getBooleanExtra("chooseUser", false);
                    if (isChooseUser) {
                        boolean isPopupUser = data.getBooleanExtra("from", false);
                        if (isPopupUser) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < mCurrentEdtView.getText().toString().length(); i++) {
                                builder.append(mCurrentEdtView.getText().toString().charAt(i));
                            }

                            mCurrentEdtView.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                            mCurrentEdtView.setSelection(editTextStart);
                        }
                        UserObject userObject = new UserObject();
                        userObject.setUserId(data.getLongExtra("userId", 0));
                        userObject.setObjectText(data.getStringExtra("userName"));
                        mCurrentEdtView.setAtUser(userObject);
                        mCurrentEdtView.postDelayed(() -> KeyboardUtils.showSoftInput(mCurrentEdtView), 300);
                    } else {
                        int position = mCurrentEdtView.getSelectionStart() - 1;
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < mCurrentEdtView.getText().toString().length(); i++) {
                            builder.append(mCurrentEdtView.getText().toString().charAt(i));
                        }

                        mCurrentEdtView.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                        mCurrentEdtView.postDelayed(() -> {
                            mCurrentEdtView.setSelection(Math.max(position, 0));
                            KeyboardUtils.showSoftInput(mCurrentEdtView);
                        }, 300);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // The preview returns the chosen cover path, which replaces mCover for the next saved
            // draft.
            if (requestCode == GET_COVER) {
                mCover = data.getStringExtra("coverPath");
            }
            // For these picker results, the MIME type of the first selected item decides whether
            // the whole batch is handled as videos or as images.
            if (requestCode == 10097 || requestCode == 10098 || requestCode == 10099) {
                List<Item> select = com.zhihu.matisse.Matisse.obtainItemResult(data);
                if (select != null && MimeType.isVideo(select.get(0).mimeType)) {
                    List<String> videoPaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    if (com.blankj.utilcode.util.ObjectUtils.isEmpty(videoPaths)) {
                        return;
                    }
                    // If any video file is missing, the whole batch is dropped with a warning, and
                    // a media scan of that path is requested.
                    for (String path : videoPaths) {
                        if (!new File(path).exists()) {
                            ToastUtils.showWarningShort(R.string.file_not_found);
                            scanNoExistFile(path);
                            return;
                        }
                    }
                    addVideo(videoPaths);
                } else {
                    addImages(com.zhihu.matisse.Matisse.obtainPathResult(data));
                }
            }
        }
    }


    /**
     * Asks the media scanner to rescan a path that the picker returned but that is missing on
     * disk; completion is only logged.
     */
    public void scanNoExistFile(String path) {
        try {
            MediaScannerConnection.scanFile(this, new String[]{path}, null,
                    (path1, uri1) -> KLog.e("onScanCompleted: " + path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When there is content, a popup asks whether to leave. Choice 1 saves the draft under the key
     * for the launch mode, and saves nothing when neither flag is set. Any other choice deletes
     * the draft stored under the plain user id. Either way the activity then goes back.
     */
    @Override
    public void onBackPressed() {
        if (isDraftEnable()) {
            NormalPopup popup = new NormalPopup(this, "",
                    getResources().getString(R.string.left_editor),
                    false,
                    R.string.left,
                    R.string.stay);
            popup.setClick(type -> {
                if (type == 1) {
                    try {
                        if (isFromReedit) {
                            viewModel.saveDraft(RichTextEditorActivity.this, UserSession.getUserId() + "_postId_" + postId, getWholeContent());
                        }
                        if (isFromExplore) {
                            viewModel.saveDraft(RichTextEditorActivity.this, UserSession.getUserId(), getWholeContent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    viewModel.deleteDraft(RichTextEditorActivity.this, UserSession.getUserId());
                }
                popup.dismiss();
                RichTextEditorActivity.super.onBackPressed();
            });
            popup.showPopupWindow();
        } else {
            RichTextEditorActivity.super.onBackPressed();
        }
    }

    /**
     * Disposes the latest transcoding subscriber, then asks the upload manager to stop FFmpeg and
     * clear its cache.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //销毁Disposer
        if (null != mCompressSubscriber) {
            mCompressSubscriber.dispose();
        }
        QiNiuUploadManager.getInstance().exitFFmpeg();
        QiNiuUploadManager.getInstance().clearFFmpegCache();


    }

    /**
     * Empties the upload queue each time the activity pauses, for example when a picker or the
     * preview opens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        viewModel.mediaItems.get().clear();
    }

    /**
     * 删除某张图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteImageEvent(DeleteImageEvent event) {
        // Precondition: the child right after the tile is a TextView, as addImages and addVideo
        // leave it. If that view is empty, it is removed with the tile.
        TextView textView = (TextView) binding.llContent.getChildAt(binding.llContent.indexOfChild(event.imageView) + 1);
        if (TextUtils.isEmpty(textView.getText().toString())) {
            binding.llContent.removeView(textView);
        }
        binding.llContent.removeView(event.imageView);
        // The URL goes to the delete list, and then the counter for the tile's kind goes down,
        // which frees a slot for the media button.
        removeImage(event.imageView);
        if (event.imageView.isVideo()) {
            currentVideoNumber--;
        } else {
            currentImageNumber--;
        }
        resetFocus();
        updateNextStepState();
    }

    /**
     * 删除副标题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteSubtitleEvent(DeleteSubtitleEvent event) {
        // A subtitle is removed the same way: an empty text view after it goes too, then focus
        // moves to the bottom-most paragraph.
        TextView textView = (TextView) binding.llContent.getChildAt(binding.llContent.indexOfChild(event.textView) + 1);
        if (TextUtils.isEmpty(textView.getText().toString())) {
            binding.llContent.removeView(textView);
        }
        binding.llContent.removeView(event.textView);
        resetFocus();
        updateNextStepState();
    }

    /**
     * 设置位置标签监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void POISelectEvent(POISelectEvent locationEvent) {
        // A non-empty name stores the name and coordinates and shows the name. An empty name
        // resets the label and sets both coordinates to "0", and mPoiName keeps its earlier value.
        if (!TextUtils.isEmpty(locationEvent.getPoiName())) {
            mPoiName = locationEvent.getPoiName();
            mLatitude = String.valueOf(locationEvent.getLatitude());
            mLongitude = String.valueOf(locationEvent.getLongitude());
            binding.tvLocation.setText(mPoiName);
            binding.tvLocation.setTextColor(getResources().getColor(R.color.black));
        } else {
            binding.tvLocation.setText("地点");
            binding.tvLocation.setTextColor(getResources().getColor(R.color.color_787878));
            mLatitude = "0";
            mLongitude = "0";
        }
    }

    /**
     * Closes the editor when a publish event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RichTextPublishEvent(RichTextPublishEvent event) {
        finish();
    }

    /**
     * Single instances shared by every paragraph; both are built with this activity.
     */
    private View.OnFocusChangeListener mFocusChangedListener = new EditorFocusChangeListener(this);
    private TextWatcher mTextWatcher = new MentionTextWatcher(this);


    /**
     * Inserts the subtitle after the focused paragraph and adds a fresh paragraph below it, or
     * appends both at the end when no paragraph has focus.
     */
    private void addSubtitle(String msg) {
        if (mCurrentEdtView != null) {
            int index = binding.llContent.indexOfChild(mCurrentEdtView);
            SubtitleTextView textView = new SubtitleTextView(this, msg);
            binding.llContent.addView(textView, index + 1);
            addParagraph(index + 2);
        } else {
            SubtitleTextView textView = new SubtitleTextView(this, msg);
            binding.llContent.addView(textView);
            addParagraph(-1);
        }
    }

    /**
     * An index of -1 appends at the end, as ViewGroup.addView treats it. Afterwards the first
     * child, which must be a TopicEditText, loses its hint, so only an untouched editor shows it.
     */
    private void addParagraph(int index) {
        final TopicEditText editText = new TopicEditText(this);
        editText.setRichTextStyle();
        editText.addTextChangedListener(mTextWatcher);
        editText.setOnFocusChangeListener(mFocusChangedListener);
        editText.requestFocus();
        binding.llContent.addView(editText, index);
        TopicEditText text = (TopicEditText) binding.llContent.getChildAt(0);
        text.setHint("");
    }

    /**
     * 重置焦点
     */
    private void resetFocus() {
        // Walks the children from the last one backwards and focuses the first paragraph found,
        // which is the bottom-most one; with no paragraph, focus is left as it is.
        for (int i = binding.llContent.getChildCount(); i > 0; i--) {
            if (binding.llContent.getChildAt(i - 1).getClass().toString().contains("TopicEditText")) {
                binding.llContent.getChildAt(i - 1).requestFocus();
                return;
            }
        }

    }

    /**
     * Each call replaces mCompressSubscriber, so only the latest request's subscriber is kept for
     * disposal in onDestroy.
     */
    private void startTranscodingVideo(String videoPath) {
        mCompressSubscriber = new CompressProgressSubscriber(this);
        QiNiuUploadManager.getInstance().reqTranscodingVideo(videoPath, mCompressSubscriber);
    }

}
