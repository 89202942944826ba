/*
 * Edits an existing post made of text with #topic# and @user links, an optional location, and
 * either a set of images or one video, then submits the changes through the view model. initData
 * reads the post id and calls loadDynamicDraft, which fills the editor from a saved JSON draft if
 * one exists and otherwise from the post detail fetched by the view model. Media from the picker,
 * topic and user search results all come back through onActivityResult. Picked media go both into
 * the grid adapter and into viewModel.mediaItems, which are kept in step by position. Back press
 * offers to save a draft or discard it, and onDestroy stops any running video transcoding.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.AttentionListBean;
import com.zalvitro.pi.model.community.DynamicDraftData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.UserObject;
import com.zalvitro.pi.model.event.POISelectEvent;
import com.zalvitro.pi.model.topic.TopicListBean;
import com.zalvitro.pi.model.topic.TopicObject;
import com.zalvitro.pi.ui.information.UserSearchActivity;
import com.zalvitro.pi.ui.location.POISearchActivity;
import com.zalvitro.pi.ui.release.BaseProgressActivity;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel.MediaItem;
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

import net.mikaelzero.mojito.Mojito;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityDynamicEditBinding;
import unnamed.UserSession;

public class DynamicEditActivity extends BaseProgressActivity<ActivityDynamicEditBinding, DynamicEditViewModel> {

    /**
     * Request codes for the topic and user search screens, matched in onActivityResult; they must
     * stay distinct from each other and from the two media picker codes checked there.
     */
    static final int GET_TOPIC = 10000;
    static final int GET_USER = 20000;

    /**
     * When true, the add-media button shows a warning and opens no picker; this class only reads
     * it.
     */
    boolean isChooseVideo;
    /**
     * Set from the "dynamic_post_id" extra, or -1 when the extra is missing; only a positive value
     * produces a draft key in loadDynamicDraft.
     */
    public long mPostId;
    /**
     * Server copy of the post; null until the detail request returns, and it stays null when a
     * draft was restored, so the no-argument isImageDynamic, isVideoDynamic and getDynamicImages
     * then report false or an empty list.
     */
    private DynamicNewResponse.DynamicDataNew mDynamic;
    /**
     * Built in initRecyclerView; loadDynamicDraft, the pickers and the click handlers all
     * dereference it, so it must exist before any of them run.
     */
    private ImageChooseAdapterNew imageChooseAdapter;

    /**
     * Position of the single trigger character that onActivityResult cuts out of the text when a
     * topic or user search returns; this class only reads it.
     */
    int editTextStart;
    MediaItem moveChoose;

    /**
     * Kept so onDestroy can dispose the transcoding callback; null until startTranscodingVideo
     * runs.
     */
    private RxFFmpegSubscriber mCompressSubscriber = null;

    private void loadDynamicDraft() {
        // The draft key joins user id and post id, e.g. user 7 and post 42 give
        // "dynamicDraft_7_postId_42"; with no positive post id the key is left as the view model
        // already holds it.
        if (mPostId > 0) {
            viewModel.draftId.set("dynamicDraft_" + UserSession.getUserId() + "_postId_" + mPostId);
        }
        // A saved draft takes priority: the server detail is requested only when no draft file
        // exists for the key.
        if (viewModel.isDraftExist(this, viewModel.draftId.get())) {
            try {
                String content = viewModel.readDraft(this, viewModel.draftId.get());
                DynamicDraftData data = new Gson().fromJson(content, DynamicDraftData.class);

                // The draft is applied 300 ms later through the edit text's message queue, not in
                // this call; the overloaded loadDynamicDraft(data) then fills every view.
                binding.topicEditText.postDelayed(()->{
                    loadDynamicDraft(data);
                }, 300);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The observer is bound to this activity's lifecycle; a null detail leaves every view
            // as it was.
            viewModel.reqDynamicDetail(mPostId).observe(this, dynamicDataNew -> {
                if (dynamicDataNew == null) {
                    return;
                }
                mDynamic = dynamicDataNew;

                binding.topicEditText.setText(dynamicDataNew.getContent());
                // Topic and user links are rebuilt from the detail, e.g. topic title "Travel"
                // becomes "#Travel#" and user "Ann" becomes "@Ann"; the text is set first so
                // setLinkData applies to that content.
                List<TopicObject> topicList = new ArrayList<>();
                for (TopicListBean b : dynamicDataNew.getTopicList()) {
                    TopicObject topicObject = new TopicObject();
                    topicObject.setId(b.getId());
                    topicObject.setObjectText("#" + b.getTopicTitle() + "#");
                    topicList.add(topicObject);
                }
                List<UserObject> userList = new ArrayList<>();
                for (AttentionListBean a : dynamicDataNew.getAttentionList()) {
                    UserObject userObject = new UserObject();
                    userObject.setUserId(a.getUserId());
                    userObject.setObjectText("@" + a.getName());
                    userList.add(userObject);
                }
                binding.topicEditText.setLinkData(topicList, userList);

                // A non-empty address copies the address and both coordinates and shows the
                // address; an empty one resets all three to "" and shows the placeholder "地点".
                // POISelectEvent and the draft loader use the same two branches.
                if (!TextUtils.isEmpty(dynamicDataNew.getLocationAddress())) {
                    viewModel.locationAddress.set(dynamicDataNew.getLocationAddress());
                    viewModel.locationLatitude.set(dynamicDataNew.getLocationLatitude());
                    viewModel.locationLongitude.set(dynamicDataNew.getLocationLongitude());
                    binding.locationTextView.setText(dynamicDataNew.getLocationAddress());
                    binding.locationTextView.setTextColor(getResources().getColor(2131099701));
                } else {
                    viewModel.locationAddress.set("");
                    viewModel.locationLatitude.set("");
                    viewModel.locationLongitude.set("");
                    binding.locationTextView.setText("地点");
                    binding.locationTextView.setTextColor(getResources().getColor(2131099805));
                }

                // Both media areas are hidden first so that only the matching one reappears; a
                // post with no files shows neither.
                binding.recyclerView.setVisibility(View.GONE);
                binding.containerLayout.setVisibility(View.GONE);
                // The first file decides the layout. The preview defaults to longSide by shortSide
                // and is swapped when width is less than height, e.g. a 1080x1920 video gets
                // shortSide by longSide and the tag "isLarge"; square or wide videos keep the
                // default and a null tag.
                if (isVideoDynamic()) {
                    //长边
                    int longSide = getResources().getDimensionPixelOffset(2131165432);
                    //短边
                    int shortSide = getResources().getDimensionPixelOffset(2131165379);
                    DynamicNewResponse.FileData fileData = mDynamic.getFileList().get(0);
                    boolean isLarge = false;
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(longSide, shortSide);
                    if (fileData.getWidth() < fileData.getHeight()) {
                        //竖图
                        params = new ConstraintLayout.LayoutParams(shortSide, longSide);
                        isLarge = true;
                    }
                    binding.imageView2.setLayoutParams(params);
                    binding.imageView2.setTag(isLarge ? "isLarge" : null);
                    binding.containerLayout.setVisibility(View.VISIBLE);

                    Glide.with(this).load(fileData.getFileUrl()).into(binding.imageView2);
                }
                // For an image post every file URL, not only the first, is handed to the grid
                // adapter.
                if (isImageDynamic()) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    List<String> imageList = getDynamicImages();
                    imageChooseAdapter.setNewInstance(imageList);
                }
                // Recomputed after the content is set, so the submit button colour matches the
                // loaded post.
                updateReleaseButtonStatus();
            });
        }
    }

    /**
     * Starts the editor for one post; initData reads the same extra key back with -1 as default.
     */
    public static void show(Activity activity, long postId) {
        Intent intent = new Intent(activity, DynamicEditActivity.class);
        intent.putExtra("dynamic_post_id", postId);
        activity.startActivity(intent);
    }

    /**
     * Hides the overlay icons, disables clicks on the preview and resets the progress bar to 0
     * before transcoding starts. The callback gets this activity and is stored in
     * mCompressSubscriber so onDestroy can dispose it.
     */
    final void startTranscodingVideo(String videoPath) {
        binding.imageView3.setVisibility(View.GONE);
        binding.imageView4.setVisibility(View.GONE);
        binding.imageView1.setVisibility(View.GONE);
        binding.imageView2.setEnabled(false);
        // View.setForeground exists only from API 23; Integer.MIN_VALUE as an ARGB colour is black
        // at alpha 0x80, a half-transparent dimming layer. Older devices skip the dimming.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.imageView2.setForeground(new ColorDrawable(Integer.MIN_VALUE));
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(0);

        QiNiuUploadManager.getInstance().reqTranscodingVideo(videoPath, mCompressSubscriber = new VideoCompressCallback(this));
    }

    /**
     * 选择地址
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void POISelectEvent(POISelectEvent event) {
        // Delivered by EventBus on the main thread. An empty name clears the location; otherwise
        // coordinates are stored as strings, e.g. 31.23 becomes "31.23".
        if (!TextUtils.isEmpty(event.getPoiName())) {
            viewModel.locationAddress.set(event.getPoiName());
            viewModel.locationLatitude.set(String.valueOf(event.getLatitude()));
            viewModel.locationLongitude.set(String.valueOf(event.getLongitude()));
            binding.locationTextView.setText(event.getPoiName());
            binding.locationTextView.setTextColor(getResources().getColor(2131099701));
        } else {
            viewModel.locationAddress.set("");
            viewModel.locationLatitude.set("");
            viewModel.locationLongitude.set("");

            binding.locationTextView.setText("地点");
            binding.locationTextView.setTextColor(getResources().getColor(2131099805));
        }
    }

    /**
     * Appends one image item (fileType 1) per path, with the upload key from the upload manager; a
     * null or empty list adds nothing. Items are appended, not replaced, in the same order the
     * adapter receives them, because removeImageFile deletes by adapter position.
     */
    protected void chooseImageFile(List<String> photos) {
        if (ObjectUtils.isNotEmpty(photos)) {
            for (String photo : photos) {
                MediaItem mediaItem = new MediaItem();
                mediaItem.url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.DYNAMIC, photo);
                mediaItem.localPath = photo;
                mediaItem.fileType = 1;
                viewModel.mediaItems.get().add(mediaItem);
            }
        }
    }

    protected void chooseVideoFile(String videoPath) {
        // Clearing first means a picked video replaces any earlier images or video, leaving
        // exactly one item with fileType 2.
        viewModel.mediaItems.get().clear();
        MediaItem mediaItem = new MediaItem();
        mediaItem.url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.DYNAMIC, videoPath);
        mediaItem.localPath = videoPath;
        mediaItem.fileType = 2;
        viewModel.mediaItems.get().add(mediaItem);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        binding.topicEditText.setFocusable(true);
        binding.topicEditText.setFocusableInTouchMode(true);
    }

    /**
     * The adapter's current images, used as the source list for the full-screen viewer.
     */
    public List<String> getChooseImage() {
        return imageChooseAdapter.getChooseImages();
    }

    /**
     * Collects every file URL of the server copy; gives an empty list when mDynamic is null or has
     * no files.
     */
    public List<String> getDynamicImages() {
        List<String> imagList = new ArrayList<>();
        if (mDynamic != null && ObjectUtils.isNotEmpty(mDynamic.getFileList())) {
            for (DynamicNewResponse.FileData fileData : mDynamic.getFileList()) {
                imagList.add(fileData.getFileUrl());
            }
        }
        return imagList;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492922;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        // -1 when the extra is missing; the view model gets this activity before loading starts,
        // since the draft and detail calls read from it.
        mPostId = getIntent().getLongExtra("dynamic_post_id", -1);
        viewModel.activity.set(this);
        setRightViewAttr(binding.titleBar.getRightTextView());
        loadDynamicDraft();
    }

    public void initRecyclerView() {
        // Three-column grid whose adapter starts with no data; drag-to-reorder is enabled through
        // DynamicEditDragListener.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);

        imageChooseAdapter = new ImageChooseAdapterNew(null);
        DynamicEditDragListener listener = new DynamicEditDragListener(this);
        imageChooseAdapter.getDraggableModule().setDragEnabled(true);
        imageChooseAdapter.getDraggableModule().setOnItemDragListener(listener);
        binding.recyclerView.setAdapter(imageChooseAdapter);

        imageChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while the page progress bar shows; otherwise the viewer opens at
            // the tapped position, and header and footer counts are passed so it can map that
            // position to an image.
            if (isPageProgressShowing()) {
                return;
            }
            Mojito.with(this)
                    .urls(getChooseImage())//图片地址数据源
                    .position(position, imageChooseAdapter.getHeaderLayoutCount(), imageChooseAdapter.getFooterLayoutCount())
                    .views(binding.recyclerView, 2131296898)
                    .setIndicator(new ImageBoxIndicator(false, null))
                    .start();
        });
        imageChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isPageProgressShowing()) {
                return;
            }
            // Deleting removes the item from the adapter and then the same position from
            // viewModel.mediaItems, which keeps both lists aligned, and then refreshes the submit
            // button colour.
            if (view.getId() == R.id.imageView4) {
                imageChooseAdapter.deleteImage(position);
                removeImageFile(position);
                updateReleaseButtonStatus();
            }
        });
    }

    @Override
    public void initViewObservable() {
        // Actions 1 and 2 go back; actions 3 and 4 submit. Before submitting, the topic and user
        // lists are cleared and refilled from the edit text, so links from an earlier attempt are
        // not sent twice, and the loading bar restarts at 0.
        binding.titleBar.setListener((v, action, extra) -> {
            if (isPageProgressShowing()) {
                return;
            }
            if (action == 1 || action == 2) {
                onBackPressed();
            } else if (action == 3 || action == 4) {
                KeyboardUtils.hideSoftInput(binding.topicEditText);
                binding.loadingProgressBar.setProgress(0);
                viewModel.topics.clear();
                viewModel.attentionUsers.clear();
                viewModel.topics.addAll(binding.topicEditText.getTopics());
                viewModel.attentionUsers.addAll(binding.topicEditText.getUsers());
                //编辑动态
                viewModel.editDynamicNew();
            }
        });

        // Installs the text watcher for the post editor.
        binding.topicEditText.addTextChangedListener(new DynamicEditTextWatcher(this));

        initRecyclerView();

        //判断软键是显示还是隐藏
        SoftKeyBoardWatcher.setListener(this, new DynamicEditKeyboardListener(this));
        setPageProgress(binding.loadingProgressBar);

        // 视频点击事件
        ClearVideoClickListener clickListener = new ClearVideoClickListener(this);
        binding.imageView3.setOnClickListener(clickListener);
        binding.imageView1.setOnClickListener(clickListener);
        binding.imageView2.setOnClickListener(new PlayVideoClickListener(this));

        binding.textView1.setOnClickListener(v -> {
            // Free image slots are the maximum minus the grid's items, e.g. a maximum of 9 with 4
            // images leaves 5. Once images exist only more images may be picked; with an empty
            // grid the picker offers images or a video.
            if (isChooseVideo) {
                me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort("当前视频数已达最大值");
                return;
            }
            int imageSize = viewModel.maxImageCount.get() - imageChooseAdapter.getItemCount();
            int videoSize = viewModel.maxVideoCount.get();
            if (imageChooseAdapter.getItemCount() > 0) {
                if (imageSize <= 0) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort("当前图片数已达最大值");
                    return;
                }
                KeyboardUtils.hideSoftInput(binding.topicEditText);
                // 图片
                MediaPicker.executeChooseImage(this, imageSize);
            } else {
                KeyboardUtils.hideSoftInput(binding.topicEditText);
                // 全部
                MediaPicker.executeChooseAll(this, imageSize, videoSize);
            }
        });

        // Opens user search with "for_at" set; the pick returns under GET_USER.
        binding.textView3.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("for_at", true);
            startActivityForResult(UserSearchActivity.class, bundle, GET_USER);
        });

        binding.textView2.setOnClickListener(v -> {
            startActivityForResult(TopicSearchActivity.class, null, GET_TOPIC);
        });

        binding.locationTextView.setOnClickListener(v -> {
            // Both coarse and fine location must be granted to open the place search; if either is
            // denied only a warning toast is shown.
            PermissionX.init(this)
                    .permissions(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            startActivity(POISearchActivity.class);
                        } else {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort("请在设置中打开位置权限");
                        }
                    });
        });
        //软键盘弹出或收起时重新布局
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), height -> {
            binding.containerRelative.requestLayout();
        });
    }

    /**
     * The first file's type decides the kind of post: 1 means images and 2 means video.
     */
    public boolean isImageDynamic() {
        return mDynamic != null && ObjectUtils.isNotEmpty(mDynamic.getFileList()) && mDynamic.getFileList().get(0).getFileType() == 1;
    }

    public boolean isVideoDynamic() {
        return mDynamic != null && ObjectUtils.isNotEmpty(mDynamic.getFileList()) && mDynamic.getFileList().get(0).getFileType() == 2;
    }

    @SuppressLint ("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_TOPIC && data != null) {
                //来自话题选择
                try {
                    // "chooseTopic" true means a topic was picked. When "from" is also true, the
                    // character at editTextStart is cut first, e.g. "hi #" with editTextStart 3
                    // becomes "hi " with the cursor at 3. The topic is then inserted and the
                    // keyboard returns after 300 ms. An out-of-range index is caught and printed.
                    boolean flag = data.getBooleanExtra("chooseTopic", false);
                    if (flag) {
                        if (data.getBooleanExtra("from", false)) {
                            StringBuilder s = new StringBuilder();

                            for (int i = 0; i < binding.topicEditText.getText().toString().length(); i++) {
                                s.append(binding.topicEditText.getText().toString().charAt(i));
                            }
                            binding.topicEditText.setText(s.substring(0, editTextStart) + s.substring(editTextStart + 1));
                            binding.topicEditText.setSelection(editTextStart);
                        }
                        TopicObject topicObject = new TopicObject();
                        topicObject.setId(data.getLongExtra("topicId", 0));
                        topicObject.setObjectText(data.getStringExtra("topicTitle"));

                        binding.topicEditText.setTopic(topicObject);
                        binding.topicEditText.postDelayed(() -> {
                            KeyboardUtils.showSoftInput(binding.topicEditText);
                        }, 300);
                    } else {
                        //update the startIndex
                        int startIndex = binding.topicEditText.getSelectionStart() - 1;

                        StringBuilder s = new StringBuilder();
                        for (int i = 0; i < binding.topicEditText.getText().toString().length(); i++) {
                            s.append(binding.topicEditText.getText().toString().charAt(i));
                        }

                        binding.topicEditText.setText(s.substring(0, editTextStart) + s.substring(editTextStart + 1));
                        binding.topicEditText.postDelayed(() -> {
                            binding.topicEditText.setSelection(Math.max(startIndex, 0));
                            KeyboardUtils.showSoftInput(binding.topicEditText);
                        }, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == GET_USER && data != null) {
                try {
                    // Same flow as the topic branch, using the "chooseUser", "userId" and
                    // "userName" extras and setAtUser.
                    boolean flag = data.getBooleanExtra("chooseUser", false);
                    if (flag) {
                        if (data.getBooleanExtra("from", false)) {
                            StringBuilder s = new StringBuilder();

                            for (int i = 0; i < binding.topicEditText.getText().toString().length(); i++) {
                                s.append(binding.topicEditText.getText().toString().charAt(i));
                            }
                            binding.topicEditText.setText(s.substring(0, editTextStart) + s.substring(editTextStart + 1));
                            binding.topicEditText.setSelection(editTextStart);
                        }
                        UserObject userObject = new UserObject();
                        userObject.setUserId(data.getLongExtra("userId", 0));
                        userObject.setObjectText(data.getStringExtra("userName"));

                        binding.topicEditText.setAtUser(userObject);
                        binding.topicEditText.postDelayed(() -> {
                            KeyboardUtils.showSoftInput(binding.topicEditText);
                        }, 300);
                    } else {
                        //update the startIndex
                        int startIndex = binding.topicEditText.getSelectionStart() - 1;

                        StringBuilder s = new StringBuilder();
                        for (int i = 0; i < binding.topicEditText.getText().toString().length(); i++) {
                            s.append(binding.topicEditText.getText().toString().charAt(i));
                        }

                        binding.topicEditText.setText(s.substring(0, editTextStart) + s.substring(editTextStart + 1));
                        binding.topicEditText.postDelayed(() -> {
                            binding.topicEditText.setSelection(Math.max(startIndex, 0));
                            KeyboardUtils.showSoftInput(binding.topicEditText);
                        }, 300);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Matisse Image or Video
            if (requestCode == 10097 || requestCode == 10098) {
                List<Item> selectedItems = Matisse.obtainItemResult(data);
                if ((selectedItems != null && selectedItems.size() == 1 && MimeType.isVideo(selectedItems.get(0).mimeType))) {
                    //选择的是视频文件
                    List<String> videos = Matisse.obtainPathResult(data);
                    if (ObjectUtils.isEmpty(videos)) {
                        return;
                    }
                    String localVideo = videos.get(0);
                    // A missing video file shows a warning and is passed to scanNoExistFile.
                    // Otherwise the grid is hidden, the media list is replaced, and a
                    // centre-cropped frame is loaded into VideoThumbnailTarget with the selection
                    // and path.
                    if (new File(localVideo).exists()) {
                        binding.recyclerView.setVisibility(View.GONE);
                        chooseVideoFile(localVideo);
                        Glide.with(this).load(localVideo).apply(new RequestOptions().centerCrop()).into(new VideoThumbnailTarget(this, selectedItems, localVideo));
                    } else {
                        me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(2131690388);
                        scanNoExistFile(localVideo);
                    }
                } else {
                    //选择的是图片文件
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.containerLayout.setVisibility(View.GONE);
                    List<String> photos = Matisse.obtainPathResult(data);
                    imageChooseAdapter.addImages(photos);

                    chooseImageFile(photos);
                    updateReleaseButtonStatus();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With content, a popup asks what to do. Action 1 copies the links and saves a draft
        // marked isDraft; the activity is left here only if saving throws. Any other action
        // deletes the draft and leaves. With no content, the draft is deleted and the activity
        // leaves at once.
        if (viewModel.hasContent()) {
            NormalPopup normalPopup = new NormalPopup(this, "", getResources().getString(2131690238), false, 2131689563, 2131689581);
            normalPopup.setClick(action -> {
                if (action == 1) {
                    try {
                        viewModel.topics.clear();
                        viewModel.attentionUsers.clear();
                        viewModel.topics.addAll(binding.topicEditText.getTopics());
                        viewModel.attentionUsers.addAll(binding.topicEditText.getUsers());

                        viewModel.isDraft.set(true);
                        viewModel.saveDynamicDraft();
                    } catch (Exception e) {
                        e.printStackTrace();
                        super.onBackPressed();
                    }
                } else {
                    viewModel.deleteDraft(this, viewModel.draftId.get());
                    super.onBackPressed();
                }
                normalPopup.dismiss();
            });
            normalPopup.showPopupWindow();
        } else {
            viewModel.deleteDraft(this, viewModel.draftId.get());
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the transcoding callback when one was started, then stops the FFmpeg work and
        // clears its cache through the upload manager.
        super.onDestroy();
        if (mCompressSubscriber != null) {
            mCompressSubscriber.dispose();
        }
        QiNiuUploadManager.getInstance().exitFFmpeg();
        QiNiuUploadManager.getInstance().clearFFmpegCache();
    }

    protected void removeImageFile(int position) {
        // Removes by adapter position, so it relies on mediaItems holding items in the same order
        // as the grid.
        viewModel.mediaItems.get().remove(position);
    }

    @Override
    public void showDialog() {
        super.showDialog();

        binding.topicEditText.setFocusable(false);
        binding.topicEditText.setFocusableInTouchMode(false);
    }

    public void updateReleaseButtonStatus() {
        // Submit looks enabled when there is any text or at least one media item; only the colour
        // changes here.
        boolean enable = viewModel.content.get().length() > 0 || ObjectUtils.isNotEmpty(viewModel.mediaItems.get());
        if (enable) {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(2131099966));
        } else {
            binding.titleBar.getRightTextView().setTextColor(getResources().getColor(2131099810));
        }
    }

    /**
     * Variants of the type and URL checks that take a file list directly, used for a draft where
     * mDynamic stays null.
     */
    public boolean isImageDynamic(List<DynamicNewResponse.FileData> fileList) {
        if (ObjectUtils.isNotEmpty(fileList)) {
            return fileList.get(0).getFileType() == 1;
        }
        return false;
    }

    public boolean isVideoDynamic(List<DynamicNewResponse.FileData> fileList) {
        return ObjectUtils.isNotEmpty(fileList) && fileList.get(0).getFileType() == 2;
    }

    public List<String> getDynamicImages(List<DynamicNewResponse.FileData> fileList) {
        List<String> imagList = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(fileList)) {
            for (DynamicNewResponse.FileData fileData : fileList) {
                imagList.add(fileData.getFileUrl());
            }
        }
        return imagList;
    }

    private void loadDynamicDraft(DynamicDraftData data) {
        // The cursor goes to the end of the restored text before the links are applied, and the
        // keyboard is shown.
        binding.topicEditText.setText(data.getContent());
        binding.topicEditText.setSelection(binding.topicEditText.getText().toString().length());
        binding.topicEditText.setLinkData(data.getTopicList(), data.getAttentionList());

        KeyboardUtils.showSoftInput(binding.topicEditText);

        if (!TextUtils.isEmpty(data.getLocationAddress())) {
            viewModel.locationAddress.set(data.getLocationAddress());
            viewModel.locationLatitude.set(data.getLocationLatitude());
            viewModel.locationLongitude.set(data.getLocationLongitude());
            binding.locationTextView.setText(data.getLocationAddress());
            binding.locationTextView.setTextColor(getResources().getColor(2131099701));
        } else {
            viewModel.locationAddress.set("");
            viewModel.locationLatitude.set("");
            viewModel.locationLongitude.set("");
            binding.locationTextView.setText("地点");
            binding.locationTextView.setTextColor(getResources().getColor(2131099805));
        }
        // Unlike the server path, a draft also restores viewModel.mediaItems from its file list,
        // so submit and delete see those files.
        viewModel.mediaItems.set(MediaItem.fromDynamicFiles(data.getFileList()));

        // The same layout steps as the server path: hide both areas, size a video preview by
        // orientation, or fill the grid with every image URL.
        binding.recyclerView.setVisibility(View.GONE);
        binding.containerLayout.setVisibility(View.GONE);
        if (isVideoDynamic(data.getFileList())) {
            //长边
            int longSide = getResources().getDimensionPixelOffset(2131165432);
            //短边
            int shortSide = getResources().getDimensionPixelOffset(2131165379);
            DynamicNewResponse.FileData fileData = data.getFileList().get(0);
            boolean isLarge = false;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(longSide, shortSide);
            if (fileData.getWidth() < fileData.getHeight()) {
                //竖图
                params = new ConstraintLayout.LayoutParams(shortSide, longSide);
                isLarge = true;
            }
            binding.imageView2.setLayoutParams(params);
            binding.imageView2.setTag(isLarge ? "isLarge" : null);
            binding.containerLayout.setVisibility(View.VISIBLE);

            Glide.with(this).load(fileData.getFileUrl()).into(binding.imageView2);
        }
        if (isImageDynamic(data.getFileList())) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            List<String> imageList = getDynamicImages(data.getFileList());
            imageChooseAdapter.setNewInstance(imageList);
        }
        updateReleaseButtonStatus();
    }

}
