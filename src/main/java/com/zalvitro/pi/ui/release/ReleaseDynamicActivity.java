/*
 * Builds a post from text, images or one video, and an optional location, and copies each choice
 * into the view model's shared state: mediaItems, topics, attentionUsers and the location fields.
 * initViewObservable wires the listeners, and initData then picks a draft key and either restores
 * that draft or pre-inserts a topic after a 300 ms delay. Picker and search results come back
 * through onActivityResult, and a picked place arrives as a POISelectEvent on the main thread.
 * Publishing and draft saving both refresh topics and attentionUsers from the editor before
 * calling into the view model. A chosen video is transcoded through the upload manager, and
 * onDestroy disposes that work.
 */
package com.zalvitro.pi.ui.release;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicDraftData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.UserObject;
import com.zalvitro.pi.model.event.POISelectEvent;
import com.zalvitro.pi.model.topic.TopicObject;
import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.location.POISearchActivity;
import com.zalvitro.pi.ui.release.adapter.ImageChooseAdapterNew;
import com.zalvitro.pi.ui.topic.TopicSearchActivity;
import com.zalvitro.pi.utils.MediaPicker;
import com.zalvitro.pi.utils.QiNiuUploadManager;
import com.zalvitro.pi.utils.SoftKeyBoardWatcher;
import com.zalvitro.pi.views.imagebox.ImageBoxIndicator;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

import net.mikaelzero.mojito.Mojito;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityReleaseDynamicBinding;
import unnamed.UserSession;

public class ReleaseDynamicActivity extends BaseProgressActivity<ActivityReleaseDynamicBinding, ReleaseDynamicViewModel> {

    private ImageChooseAdapterNew imageChooseAdapter;
    /**
     * Request codes for the topic search and the user search. onActivityResult matches them to
     * decide which kind of link to insert.
     */
    static final int GET_TOPIC = 10000;
    static final int GET_USER = 20000;
    /**
     * Offset of the single character in contentEdit that onActivityResult removes when a topic or
     * user search returns. It must satisfy 0 <= editTextStart < text length, or the substring
     * calls throw.
     */
    int editTextStart;
    /**
     * While true, the media button only shows a toast and opens no picker.
     */
    boolean isChooseVideo;
    BaseReleaseViewModel.MediaItem moveChoose;
    /**
     * Handles results only when resultCode is RESULT_OK, so a cancelled search leaves the text
     * untouched. Topic and user results either insert a link or only delete the trigger character.
     * Media results either switch the page to a single video or append images.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_TOPIC && data != null) {
                try {
                    // A true chooseTopic means a topic was picked. False means the search closed
                    // without a pick, and then only the trigger character is removed.
                    Boolean chooseTopic = data.getBooleanExtra("chooseTopic", false);
                    if (chooseTopic) {
                        Boolean from = data.getBooleanExtra("from", false);
                        // With from set, the character at editTextStart is cut first and the caret
                        // is put back at that offset before setTopic runs. For example, "hi #"
                        // with editTextStart 3 becomes "hi " with the caret at 3.
                        if (from) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < binding.contentEdit.getText().toString().length(); i++) {
                                builder.append(binding.contentEdit.getText().toString().charAt(i));
                            }
                            // Rebuilds the text without the character at editTextStart. For
                            // example, "hello #world" with editTextStart 6 gives "hello " +
                            // "world".
                            binding.contentEdit.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                            binding.contentEdit.setSelection(editTextStart);
                        }
                        TopicObject topicObject = new TopicObject();
                        topicObject.setId(data.getLongExtra("topicId", 0));
                        topicObject.setObjectText(data.getStringExtra("topicTitle"));
                        binding.contentEdit.setTopic(topicObject);
                        // The soft keyboard is reopened 300 ms later through the edit view's
                        // message queue.
                        binding.contentEdit.postDelayed(() -> {
                            KeyboardUtils.showSoftInput(binding.contentEdit);
                        }, 300);
                    } else {
                        // The caret is read before setText and reduced by one for the removed
                        // character. The delayed runnable clamps it at 0, so a caret of 5 becomes
                        // 4 and a caret of 0 stays 0.
                        int selection = binding.contentEdit.getSelectionStart() - 1;
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < binding.contentEdit.getText().toString().length(); i++) {
                            builder.append(binding.contentEdit.getText().toString().charAt(i));
                        }
                        binding.contentEdit.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                        binding.contentEdit.postDelayed(() -> {
                            binding.contentEdit.setSelection(Math.max(selection, 0));
                            KeyboardUtils.showSoftInput(binding.contentEdit);
                        }, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same flow as the topic branch, but it inserts an @-mentioned user with setAtUser
            // instead of a topic.
            if (requestCode == GET_USER && data != null) {
                try {
                    Boolean chooseUser = data.getBooleanExtra("chooseUser", false);
                    if (chooseUser) {
                        Boolean from = data.getBooleanExtra("from", false);
                        if (from) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < binding.contentEdit.getText().toString().length(); i++) {
                                builder.append(binding.contentEdit.getText().toString().charAt(i));
                            }
                            binding.contentEdit.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                            binding.contentEdit.setSelection(editTextStart);
                        }
                        UserObject userObject = new UserObject();
                        userObject.setUserId(data.getLongExtra("userId", 0));
                        userObject.setObjectText(data.getStringExtra("userName"));
                        binding.contentEdit.setAtUser(userObject);
                        binding.contentEdit.postDelayed(() -> {
                            KeyboardUtils.showSoftInput(binding.contentEdit);
                        }, 300);
                    } else {
                        int selection = binding.contentEdit.getSelectionStart() - 1;
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < binding.contentEdit.getText().toString().length(); i++) {
                            builder.append(binding.contentEdit.getText().toString().charAt(i));
                        }
                        binding.contentEdit.setText(builder.substring(0, editTextStart) + builder.substring(editTextStart + 1));
                        binding.contentEdit.postDelayed(() -> {
                            binding.contentEdit.setSelection(Math.max(selection, 0));
                            KeyboardUtils.showSoftInput(binding.contentEdit);
                        }, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reads Matisse picker results for both of these request codes.
            if (requestCode == 10097 || requestCode == 10098) {
                List<Item> listResult = Matisse.obtainItemResult(data);
                // 当只选择一个视频时
                if (listResult != null && listResult.size() == 1 && MimeType.isVideo(listResult.get(0).mimeType)) {
                    List<String> listPath = Matisse.obtainPathResult(data);
                    // An empty path list returns without changing any view.
                    if (ObjectUtils.isEmpty(listPath)) {
                        return;
                    }
                    String videoPath = listPath.get(0);
                    File file = new File(videoPath);
                    // A missing video file shows a warning toast and passes the path to
                    // scanNoExistFile, and the UI is left unchanged.
                    if (!file.exists()) {
                        ToastUtils.showWarningShort(2131690388);
                        this.scanNoExistFile(videoPath);
                        return;
                    }
                    // chooseVideoFile replaces mediaItems with this single video. Glide then loads
                    // a centre-cropped frame into ReleaseCoverTarget, together with the picked
                    // items and the path.
                    binding.imageRecycler.setVisibility(View.GONE);
                    //显示视频
                    this.chooseVideoFile(videoPath);
                    Glide.with(this).load(videoPath).apply(new RequestOptions().centerCrop())
                            .into(new ReleaseCoverTarget(this, listResult, videoPath));
                } else {
                    // This branch also runs for a null result or several items. Paths are appended
                    // to the adapter and to mediaItems in the same order, which keeps the two
                    // lists index-aligned for removeImageFile.
                    binding.imageRecycler.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.GONE);
                    List<String> listPath = Matisse.obtainPathResult(data);
                    imageChooseAdapter.addImages(listPath);
                    this.chooseImageFile(listPath);
                    this.updateReleaseButtonStatus();
                }
            }
        }
    }

    /**
     * With content present, a popup offers a choice. Option 1 copies the editor's topics and users
     * into the view model and calls saveDynamicDraft; there the page is closed only if saving
     * throws. Any other choice deletes the stored draft and closes the page. Without content, the
     * draft is deleted and the page closes at once.
     */
    @Override
    public void onBackPressed() {
        if (this.viewModel.hasContent()) {
            NormalPopup popup = new NormalPopup(this, "", getResources().getString(2131690238), false, 2131689563, 2131689581);
            popup.setClick(i -> {
                //1:保存草稿箱;2:直接返回
                if (i == 1) {
                    try {
                        viewModel.topics.clear();
                        viewModel.attentionUsers.clear();
                        viewModel.topics.addAll(binding.contentEdit.getTopics());
                        viewModel.attentionUsers.addAll(binding.contentEdit.getUsers());
                        viewModel.saveAsDraft.set(true);
                        viewModel.saveDynamicDraft();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 防止上面抛出异常，直接退出无法关闭页面
                        super.onBackPressed();
                    }
                } else {
                    viewModel.deleteDraft(this, viewModel.draftId.get());
                    super.onBackPressed();
                }
                // The popup is dismissed after either choice, including after the exception path.
                popup.dismiss();
            });
            popup.showPopupWindow();
        } else {
            viewModel.deleteDraft(this, viewModel.draftId.get());
            super.onBackPressed();
        }
    }

    /**
     * Layout resource inflated into the data binding.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492980;
    }

    @Override
    public int initVariableId() {
        // Binding variable id that the view model is bound to.
        return 2;
    }

    /**
     * Starts the publish text in the same colour that updateReleaseButtonStatus uses for "no
     * content", then restores any draft.
     */
    @Override
    public void initData() {
        viewModel.activity.set(this);
        //配置RightView
        setRightViewAttr(binding.titleBar.getRightTextView());
        binding.titleBar.getRightTextView().setTextColor(getResources().getColor(2131099810));
        loadDynamicDraft();
    }

    /**
     * The draft key is per user and, when a topic id is passed in, per topic as well. For example,
     * user 42 with id "7" gives "dynamicDraft_42_topicId_7". A stored draft is parsed from JSON
     * and applied after 300 ms. An IOException from readDraft leaves the editor empty and does not
     * show the keyboard.
     */
    private void loadDynamicDraft() {
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            viewModel.draftId.set("dynamicDraft_" + UserSession.getUserId());
        } else {
            viewModel.draftId.set("dynamicDraft_" + UserSession.getUserId() + "_topicId_" + id);
        }
        if (viewModel.isDraftExist(this, viewModel.draftId.get())) {
            try {
                String dynamicDraft = viewModel.readDraft(this, viewModel.draftId.get());
                DynamicDraftData dynamicDraftData = new Gson().fromJson(dynamicDraft, DynamicDraftData.class);
                binding.contentEdit.postDelayed(() -> {
                    loadDynamicDraft(dynamicDraftData);
                }, 300);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // With no draft, a passed id is turned into a preset topic link. The id must be
            // numeric text, since it goes through Long.parseLong. With no id, the caret goes to
            // the start.
            binding.contentEdit.postDelayed(() -> {
                if (!TextUtils.isEmpty(id)) {
                    TopicObject topicObject = new TopicObject();
                    topicObject.setId(Long.parseLong(id));
                    topicObject.setObjectText(name);
                    binding.contentEdit.setTopic(topicObject);
                } else {
                    binding.contentEdit.setSelection(0);
                }
                KeyboardUtils.showSoftInput(binding.contentEdit);
            }, 300);
        }
    }

    /**
     * Sets up a three-column, drag-enabled grid. A tap on an image opens the Mojito viewer over
     * getChooseImage, with the position offset by the header and footer counts. A tap on delete
     * removes the item at the same position from both the adapter and mediaItems. Both handlers
     * ignore taps while the page progress is showing.
     */
    public void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.imageRecycler.setLayoutManager(layoutManager);
        imageChooseAdapter = new ImageChooseAdapterNew(null);
        ImageDragListener itemDragListener = new ImageDragListener(this);
        imageChooseAdapter.getDraggableModule().setDragEnabled(true);
        imageChooseAdapter.getDraggableModule().setOnItemDragListener(itemDragListener);
        binding.imageRecycler.setAdapter(imageChooseAdapter);
        imageChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.isPageProgressShowing()) {
                return;
            }
            Mojito.with(ReleaseDynamicActivity.this)
                    .urls(getChooseImage())
                    .position(position, imageChooseAdapter.getHeaderLayoutCount(), imageChooseAdapter.getFooterLayoutCount())
                    .views(binding.imageRecycler, R.id.image)
                    .setIndicator(new ImageBoxIndicator(false, null))
                    .start();
        });
        imageChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (this.isPageProgressShowing()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.delete) {
                imageChooseAdapter.deleteImage(position);
                this.removeImageFile(position);
                this.updateReleaseButtonStatus();
            }
        });
    }

    /**
     * Connects the title bar, editor, media, mention, topic and location controls. Title actions 1
     * and 2 go back; actions 3 and 4 publish.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewObservable() {
        binding.imageRecycler.setVisibility(View.VISIBLE);
        binding.videoLayout.setVisibility(View.GONE);

        //点击返回
        binding.titleBar.setListener((view, action, text) -> {
            if (this.isPageProgressShowing()) {
                return;
            }
            // Publishing hides the keyboard and resets the page progress to 0. It refreshes topics
            // and attentionUsers from the editor immediately before releaseDynamicNew, just as the
            // draft path does.
            if (action == 1 || action == 2) {
                onBackPressed();
            } else if (action == 3 || action == 4) {
                //点击发布
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(binding.contentEdit);
                binding.pageProgress.setProgress(0);
                viewModel.topics.clear();
                viewModel.attentionUsers.clear();
                viewModel.topics.addAll(binding.contentEdit.getTopics());
                viewModel.attentionUsers.addAll(binding.contentEdit.getUsers());
                viewModel.releaseDynamicNew();
            }
        });

        // When the text has more lines than maxLines, the parent is told not to intercept touches
        // so the editor can scroll itself. The request is released on ACTION_UP.
        binding.contentEdit.setOnTouchListener((v, event) -> {
            //内容可滚动时，阻止父布局拦截触摸事件
            if (v.getId() == R.id.content && canContentVerticalScroll()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // false才可以触发EditText 的touch事件
            return false;
        });

        //输入框输入变化
        binding.contentEdit.addTextChangedListener(new ReleaseTextWatcher(this));

        //RecyclerView的初始化设置
        this.initRecyclerView();


        SoftKeyBoardWatcher.setListener(this, new KeyboardFocusListener(this));
        this.setPageProgress(binding.pageProgress);
        //点击事件
        ResetClickListener listener = new ResetClickListener(this);
        binding.resetVideoIcon.setOnClickListener(listener);
        binding.resetVideoButton.setOnClickListener(listener);
        binding.videoCover.setOnClickListener(new VideoPreviewClickListener(this));

        //选择图片
        binding.chooseMedia.setOnClickListener(v -> {
            if (isChooseVideo) {
                ToastUtils.showWarningShort("当前视频数已达最大值");
            } else {
                int maxImageCount = viewModel.maxImageCount.get() - imageChooseAdapter.getItemCount();
                int maxVideoCount = viewModel.maxVideoCount.get();
                if (imageChooseAdapter.getItemCount() > 0) {
                    if (maxImageCount <= 0) {
                        ToastUtils.showWarningShort("当前图片数已达最大值");
                    } else {
                        KeyboardUtils.hideSoftInput(binding.contentEdit);
                        MediaPicker.executeChooseImage(ReleaseDynamicActivity.this, maxImageCount);
                    }
                } else {
                    KeyboardUtils.hideSoftInput(binding.contentEdit);
                    MediaPicker.executeChooseAll(ReleaseDynamicActivity.this, maxImageCount, maxVideoCount);
                }
            }

        });

        //@用户
        binding.atUser.setOnClickListener(v -> {
            // The for_at flag is passed to the user search; its result returns under GET_USER.
            Bundle bundle = new Bundle();
            bundle.putBoolean("for_at", true);
            startActivityForResult(UserSearchActivity.class, bundle, GET_USER);
        });

        //绑定话题
        binding.addTopic.setOnClickListener(v -> {
            startActivityForResult(TopicSearchActivity.class, null, GET_TOPIC);
        });

        binding.locationText.setOnClickListener(v -> {
            // Opens place search only if both coarse and fine location are granted; otherwise it
            // shows a toast.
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

        // Re-lays out the content area whenever the soft keyboard height changes.
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), height -> binding.contentLayout.requestLayout());
    }

    /**
     * Appends one image entry, with fileType 1, per path to the list held by mediaItems, changing
     * that list in place. Each entry stores its upload key for the DYNAMIC module and its local
     * path. A null or empty list changes nothing.
     */
    protected void chooseImageFile(List<String> listPath) {
        if (ObjectUtils.isNotEmpty(listPath)) {
            List<BaseReleaseViewModel.MediaItem> mediaItems = viewModel.mediaItems.get();
            BaseReleaseViewModel.MediaItem item;
            for (String str : listPath) {
                item = new BaseReleaseViewModel.MediaItem();
                item.url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.DYNAMIC, str);
                item.localPath = str;
                item.fileType = 1;
                mediaItems.add(item);
            }
        }
    }

    /**
     * Clears mediaItems first, so the video with fileType 2 is its only entry and no images remain
     * alongside it.
     */
    protected void chooseVideoFile(String videoPath) {
        List<BaseReleaseViewModel.MediaItem> mediaItems = viewModel.mediaItems.get();
        //只允许选择一个视频
        mediaItems.clear();
        BaseReleaseViewModel.MediaItem item = new BaseReleaseViewModel.MediaItem();
        item.url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.DYNAMIC, videoPath);
        item.localPath = videoPath;
        item.fileType = 2;
        mediaItems.add(item);
    }

    /**
     * Returns the file URLs in list order, or an empty list for null or empty input.
     */
    public List<String> getDynamicImages(List<DynamicNewResponse.FileData> files) {
        List<String> images = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(files)) {
            for (DynamicNewResponse.FileData data : files) {
                images.add(data.getFileUrl());
            }
        }
        return images;
    }

    /**
     * Only the first file's type is checked, where 1 means image. Null or empty input gives false.
     */
    public boolean isImageDynamic(List<DynamicNewResponse.FileData> files) {
        if (ObjectUtils.isNotEmpty(files)) {
            return files.get(0).getFileType() == 1;
        }
        return false;
    }

    /**
     * Only the first file's type is checked, where 2 means video. Null or empty input gives false.
     */
    public boolean isVideoDynamic(List<DynamicNewResponse.FileData> files) {
        if (ObjectUtils.isNotEmpty(files)) {
            return files.get(0).getFileType() == 2;
        }
        return false;
    }

    /**
     * The position must point to the same item in mediaItems as in the adapter. An out-of-range
     * position throws IndexOutOfBoundsException.
     */
    protected void removeImageFile(int position) {
        viewModel.mediaItems.get().remove(position);
    }

    /**
     * The editor cannot take focus while the dialog is shown, and dismissDialog restores this.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        binding.contentEdit.setFocusable(false);
        binding.contentEdit.setFocusableInTouchMode(false);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        binding.contentEdit.setFocusable(true);
        binding.contentEdit.setFocusableInTouchMode(true);
    }

    public List<String> getChooseImage() {
        return imageChooseAdapter.getChooseImages();
    }

    /**
     * Hides the reset and play controls and disables the cover. On API 23 and up, where
     * View.setForeground exists, it dims the cover with a black overlay at alpha 0x80 (128 of
     * 255). It then shows transcode progress at 0 and starts transcoding. The subscriber is kept
     * so onDestroy can dispose it.
     */
    final void startTranscodingVideo(String videoPath) {
        //调用ffmpeg进行视频压缩
        binding.resetVideoIcon.setVisibility(View.GONE);
        binding.videoPlayIcon.setVisibility(View.GONE);
        binding.resetVideoButton.setVisibility(View.GONE);
        binding.videoCover.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.videoCover.setForeground(new ColorDrawable(0x80000000));
        }
        binding.transcodeProgress.setVisibility(View.VISIBLE);
        binding.transcodeProgress.setProgress(0);
        QiNiuUploadManager.getInstance()
                .reqTranscodingVideo(videoPath, mCompressSubscriber = new TranscodeSubscriber(this));
    }

    /**
     * Null until startTranscodingVideo runs, and disposed in onDestroy.
     */
    private RxFFmpegSubscriber mCompressSubscriber = null;

    /**
     * A non-empty place name stores its name and coordinates, converting latitude and longitude to
     * strings. An empty name clears all three fields and shows the default label and colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void POISelectEvent(final POISelectEvent event) {
        if (!TextUtils.isEmpty(event.getPoiName())) {
            viewModel.locationAddress.set(event.getPoiName());
            viewModel.locationLatitude.set(String.valueOf(event.getLatitude()));
            viewModel.locationLongitude.set(String.valueOf(event.getLongitude()));
            binding.locationText.setText(event.getPoiName());
            binding.locationText.setTextColor(getResources().getColor(2131099701));
        } else {
            viewModel.locationAddress.set("");
            viewModel.locationLatitude.set("");
            viewModel.locationLongitude.set("");
            binding.locationText.setText("地点");
            binding.locationText.setTextColor(getResources().getColor(2131099805));
        }
    }


    /**
     * 判断 editText 是否可以垂直滚动
     *
     * @return 是否可滚动
     */
    private boolean canContentVerticalScroll() {
        // True when the text needs more lines than the box shows; for example, 8 lines with
        // maxLines 5 gives true.
        return binding.contentEdit.getLineCount() > binding.contentEdit.getMaxLines();
    }

    /**
     * Disposes any running transcode subscriber, then stops FFmpeg and clears its cache through
     * the upload manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompressSubscriber != null) {
            mCompressSubscriber.dispose();
        }
        QiNiuUploadManager.getInstance().exitFFmpeg();
        QiNiuUploadManager.getInstance().clearFFmpegCache();
    }

    /**
     * Uses the active colour when there is any text or at least one media item. For example, empty
     * text with one image still counts as content. content.get() must not be null here.
     */
    public void updateReleaseButtonStatus() {
        boolean hasContent = viewModel.content.get().length() > 0 || ObjectUtils.isNotEmpty(viewModel.mediaItems.get());
        if (hasContent) {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(2131099966));
        } else {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(2131099810));
        }
    }

    /**
     * Restores the text with the caret at its end, re-links topics and users, and restores the
     * location fields. It replaces mediaItems from the file list, hides both media views, and then
     * shows the one that matches the first file's type. It ends by refreshing the publish colour.
     */
    private void loadDynamicDraft(DynamicDraftData data) {
        binding.contentEdit.setText(data.getContent());
        binding.contentEdit.setSelection(binding.contentEdit.getText().toString().length());
        binding.contentEdit.setLinkData(data.getTopicList(), data.getAttentionList());
        KeyboardUtils.showSoftInput(binding.contentEdit);
        //定位数据
        if (!TextUtils.isEmpty(data.getLocationAddress())) {
            viewModel.locationAddress.set(data.getLocationAddress());
            viewModel.locationLatitude.set(data.getLocationLatitude());
            viewModel.locationLongitude.set(data.getLocationLongitude());
            binding.locationText.setText(data.getLocationAddress());
            binding.locationText.setTextColor(getResources().getColor(2131099701));
        } else {
            viewModel.locationAddress.set("");
            viewModel.locationLatitude.set("");
            viewModel.locationLongitude.set("");
            binding.locationText.setText("地点");
            binding.locationText.setTextColor(getResources().getColor(2131099805));
        }
        //文件媒体数据
        viewModel.mediaItems.set(BaseReleaseViewModel.MediaItem.fromDynamicFiles(data.getFileList()));
        binding.imageRecycler.setVisibility(View.GONE);
        binding.videoLayout.setVisibility(View.GONE);
        if (isVideoDynamic(data.getFileList())) {
            int videoWidth = getResources().getDimensionPixelOffset(2131165432);
            int videoHeight = getResources().getDimensionPixelOffset(2131165379);
            DynamicNewResponse.FileData fileData = data.getFileList().get(0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(videoWidth, videoHeight);
            boolean isLarge = false;
            // A portrait video, where width is less than height (for example 720x1280), swaps the
            // cover's width and height and is tagged "isLarge". A landscape or square video keeps
            // the default size and an untagged cover.
            if (fileData.getWidth() < fileData.getHeight()) {
                isLarge = true;
                params = new FrameLayout.LayoutParams(videoHeight, videoWidth);
            }
            binding.videoCover.setLayoutParams(params);
            binding.videoCover.setTag(isLarge ? "isLarge" : null);
            binding.videoLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(fileData.getFileUrl()).into(binding.videoCover);
        }
        if (isImageDynamic(data.getFileList())) {
            binding.imageRecycler.setVisibility(View.VISIBLE);
            List<String> list = getDynamicImages(data.getFileList());
            // Loads the draft's image URLs into the adapter in the same order that
            // fromDynamicFiles used for mediaItems.
            imageChooseAdapter.setNewInstance(list);
        }
        this.updateReleaseButtonStatus();
    }
}
