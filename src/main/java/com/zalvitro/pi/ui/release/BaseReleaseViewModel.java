/*
 * Uploads the media chosen for a post to Qiniu storage, then hands the result to subclass code to
 * publish, reporting progress and keeping text drafts in the app's private files directory. The
 * flow starts with reqQiNiuUploadToken, whose UploadTokenObserver stores the token and then calls
 * reqUploadVideo or the subclass's compressImages. reqUploadImages uploads images one at a time
 * until none is waiting, then calls releaseImagesContent. A video above the size limit is first
 * compressed through CompressSubscriber, and uploadVideo ends in releaseVideoContent. The shared
 * state is mediaItems, whose upload flags mark what is still waiting, plus uploadToken; each
 * failure on the way calls dismissDialog.
 */
package com.zalvitro.pi.ui.release;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.UploadTokenResponse;
import com.zalvitro.pi.utils.QiNiuUploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommunityApi;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;
import com.qiniu.android.storage.UploadOptions;

public abstract class BaseReleaseViewModel extends BaseViewModel {

    /**
     * Reset to null at the start of each token request, so the upload methods refuse to run until
     * a fresh token has arrived.
     */
    public ObservableField<UploadTokenResponse> uploadToken = new ObservableField<>();
    /**
     * Starts as an empty list; the order and uploadFlag of its items decide which file is uploaded
     * next and how the progress bar is split.
     */
    public ObservableField<List<BaseReleaseViewModel.MediaItem>> mediaItems = new ObservableField<>();

    //默认是false
    private boolean uploadInBackground = false;
    /**
     * Set just before compression starts and read by CompressSubscriber to log how many seconds
     * compression took.
     */
    long compressStartTime = 0;

    public BaseReleaseViewModel(@NonNull Application application) {
        super(application);
        mediaItems.set(new ArrayList<>());
    }

    /**
     * Maps one image's upload fraction onto an overall 0 to 98 scale, giving each item an equal
     * slice of 98 / size (integer division) and counting the current file among the waiting ones.
     * Example: 3 items, 2 still waiting, percent 0.5 gives a slice of 32 and 98 - 1*32 - 32*0.5 =
     * 50. With no items, the fraction is simply scaled to 0 to 100.
     */
    private int getFormatProgress(double percent) {
        if (ObjectUtils.isNotEmpty(mediaItems.get())) {
            int overAllFileNum = mediaItems.get().size();
            int waitingNum = getWaitingUploadImageNumber();
            int progressSep = 98 / overAllFileNum;
            return (int) (98 - (waitingNum - 1) * progressSep - progressSep * (1 - percent));
        } else {
            return (int) (percent * 100);
        }
    }

    /**
     * With needCompress, the compression fraction maps to 6 to 78 (0 gives 78 - 72 = 6, 1 gives
     * 78); without it, the upload fraction maps to 78 to 98. uploadVideo always passes false, so
     * after compression the bar goes on from 78.
     */
    final int getVideoProgress(double percent, boolean needCompress) {
        if (ObjectUtils.isNotEmpty(mediaItems.get())) {
            if (needCompress) {
                return 78 - (int) (72 * (1 - percent));
            } else {
                return 98 - (int) (20 * (1 - percent));
            }
        } else {
            return (int) (percent * 100);
        }
    }

    /**
     * Only the first waiting item is looked at: if that item is a video, this returns false even
     * when a later waiting image exists.
     */
    protected boolean hasWaitingImage() {
        if (isMediaListEmpty()) {
            return false;
        }
        MediaItem item = getWaitingUploadImage();
        return item != null && item.isImage() && item.isWaitingUpload();
    }

    protected boolean isMediaListEmpty() {
        return ObjectUtils.isEmpty(mediaItems.get());
    }

    /**
     * Returns true only when the path names an existing regular file that File.delete removes; a
     * missing file or a directory returns false and is only logged.
     */
    public boolean deleteDraft(Context context, String fileName) {
        String path = context.getFilesDir().getAbsolutePath() + "/";
        path = path + fileName;
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                KLog.e("deleteDraft delete " + path + " successfully！");
                return true;
            } else {
                KLog.e("deleteDraft delete " + path + " failed！");
                return false;
            }
        } else {
            KLog.e("deleteDraft delete " + path + " doesn't exist！");
            return false;
        }
    }

    /**
     * Any waiting video counts, wherever it sits in the list.
     */
    protected boolean hasWaitingVideo() {
        if (isMediaListEmpty()) {
            return false;
        }
        for (MediaItem item : mediaItems.get()) {
            if (item.isVideo() && item.isWaitingUpload()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取首个待上传的文件
     */
    @Nullable
    public MediaItem getWaitingUploadImage() {
        // Items of any type are returned, so callers check isImage or isVideo themselves.
        if (ObjectUtils.isNotEmpty(mediaItems.get())) {
            for (MediaItem item : mediaItems.get()) {
                if (item.isWaitingUpload()) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 返回待上传文件的数目
     */
    public int getWaitingUploadImageNumber() {
        // Items of any type are counted; getFormatProgress uses this count to place the current
        // file's slice.
        int result = 0;
        if (ObjectUtils.isNotEmpty(mediaItems.get())) {
            for (MediaItem item : mediaItems.get()) {
                if (item.isWaitingUpload()) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * 判断选中的文件中是否有需要上传
     */
    public boolean isChooseFilesNeedUpload() {
        // Gives the same answer as getWaitingUploadImage() != null.
        if (!isMediaListEmpty()) {
            for (MediaItem item : mediaItems.get()) {
                if (item.isWaitingUpload()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDraftExist(Context context, String fileName) {
        try {
            String path = context.getFilesDir().getAbsolutePath() + "/";
            File file = new File(path + fileName);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    public String readDraft(Context context, String fileName) throws IOException {
        // When the draft is missing, openFileInput throws FileNotFoundException, and it reaches
        // the caller through the declared IOException.
        FileInputStream fin = context.openFileInput(fileName);
        byte[] buffer = new byte[1024];
        int count = 0;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // read returns -1 at end of stream, which ends the loop; chunks are kept as raw bytes
        // until the whole file is in.
        while ((count = fin.read(buffer)) > 0) {
            bytes.write(buffer, 0, count);
        }
        fin.close();
        // 读完后整体解码，避免多字节字符被缓冲区截断
        return bytes.toString();
    }

    /**
     * 申请七牛Token
     *
     * @param fileType 文件类型
     */
    public void reqQiNiuUploadToken(int fileType) {
        uploadToken.set(null);
        CommunityApi profileApi = RetrofitClient.getInstance().create(CommunityApi.class);
        // The request is bound to the view model's lifecycle provider, and its response, errors
        // and dialog handling go to UploadTokenObserver.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(profileApi.reqQiNiuUploadToken(fileType))
                .setObserver(new UploadTokenObserver(this))
                .build();
    }

    /**
     * 上传图片
     */
    public void reqUploadImages() {
        // Each guard dismisses the dialog before returning, because the token observer showed it
        // when the request began.
        if (isMediaListEmpty()) {
            dismissDialog();
            KLog.e("ReqUploadImage: There is no file has choose.");
            return;
        }
        if (uploadToken.get() == null || !uploadToken.get().isImageTokenReady()) {
            dismissDialog();
            KLog.e("ReqUploadImage: The upload token is not ready.");
            return;
        }
        // Only the first waiting item is uploaded; if that item is not an image, the chain stops
        // here.
        MediaItem item = getWaitingUploadImage();
        if (item == null || !item.isImage()) {
            dismissDialog();
            KLog.e("ReqUploadImage: The choose file is not a image file.");
            return;
        }

        final String filePath = item.localPath;
        // The item's url field is used as the storage key, and the key in the response must equal
        // it before the result is accepted.
        final String utmKey = item.url;
        final String token = uploadToken.get().imageToken;

        QiNiuUploadManager.getInstance().put(filePath, utmKey, token,
                (key, info, response) -> {
                    KLog.e(key + ": " + (new Gson()).toJson(info));
                    KLog.e(key + ": " + (new Gson()).toJson(response));
                    try {
                        // A failed upload or a mismatched key ends the chain with the dialog
                        // dismissed and the item still waiting.
                        if (info.isOK() && utmKey.equals(key)) {
                            item.setUploadFlag(MediaItem.UPLOAD_SUCCESSFULLY);
                            item.fileType = 1;
                            // The org.json getters throw JSONException when "fsize", "imageInfo"
                            // or a dimension is missing, and the catch below then dismisses the
                            // dialog.
                            item.fileSize = response.getLong("fsize");
                            JSONObject imageInfo = response.getJSONObject("imageInfo");
                            if (imageInfo != null) {
                                item.width = imageInfo.getInt("width");
                                item.height = imageInfo.getInt("height");
                            }

                            // Each success starts the next upload, so images go up strictly in
                            // sequence and releaseImagesContent runs once, after the last one.
                            if (hasWaitingImage()) {
                                //继续上传图片
                                reqUploadImages();
                            } else {
                                //发布文章内容
                                releaseImagesContent(mediaItems.get());
                            }
                        } else {
                            dismissDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissDialog();
                    }
                }, new UploadOptions(null, null, false,
                        (key, percent) -> {
                            KLog.e("UploadImage.onProgress.percent: " + percent);
                            updateProgress(getFormatProgress(percent));
                        }, null));
    }

    /**
     * 上传视频
     */
    public void reqUploadVideo() {
        if (isMediaListEmpty()) {
            dismissDialog();
            KLog.e("ReqUploadVideo: There is no file has choose.");
            return;
        }
        if (uploadToken.get() == null || !uploadToken.get().isVideoTokenReady()) {
            dismissDialog();
            KLog.e("ReqUploadVideo: The upload token is not ready.");
            return;
        }
        MediaItem item = new MediaItem();
        // Every item is scanned and the last one with fileType 2 is kept. If there is none, item
        // stays a new MediaItem with fileType 0, so the isVideo check below fails and the dialog
        // is dismissed.
        for (int a = 0; a < mediaItems.get().size(); a++) {
            KLog.e("ReqUploadVideo: videoFile = " + mediaItems.get().get(a).fileType);
            if (mediaItems.get().get(a).fileType == 2){
                item = mediaItems.get().get(a);
            }else {
                KLog.e("ReqUploadVideo: The choose file is not a video file.");
            }
        }
        if (item == null || !item.isVideo()) {
            dismissDialog();
            KLog.e("ReqUploadVideo: The choose file is not a video file.");
            return;
        }

        final String filePath = item.localPath;
        File videoFile = new File(filePath);
        // The local file must exist because its length decides whether it is compressed first.
        if (!videoFile.exists()) {
            dismissDialog();
            KLog.e("ReqUploadVideo: The choose file is not exists.");
            return;
        }

        long fileSize = videoFile.length();
        final String utmKey = item.url;
        final String token = uploadToken.get().videoToken;
        // 超过 10MB 的视频先压缩再上传
        if (fileSize > 10485760L) {
            compressStartTime = System.currentTimeMillis();
            // Compression runs on its own; when it finishes, CompressSubscriber points the item at
            // the compressed output and calls uploadVideo with this same key and token.
            QiNiuUploadManager.getInstance().reqCompressVideo(filePath, new CompressSubscriber(this, item, utmKey, token));
        } else {
            uploadVideo(item, utmKey, token);
        }


    }

    /**
     * 压缩图片
     */
    public abstract void compressImages();

    /**
     * 发布图片内容
     */
    public abstract void releaseImagesContent(List<MediaItem> list);

    /**
     * 发布视频内容
     *
     * @param item
     */
    public abstract void releaseVideoContent(MediaItem item);

    /**
     * 保存草稿，
     * 使用getFilesDir()方法，产生的文件存放在/data/data/PACKAGE_NAME/files目录下，
     * 使用相对路径访问的是该目录下的文件
     */
    public void saveDraft(Context context, String fileName, String content) throws Exception {
        //删除旧的草稿
        deleteDraft(context, fileName);
        //打开一个指定文件对应的输出流，准备往文件的写数据。如果该文件不存在，则会自动创建。
        //如果该文件存在，则会将该文件的内容全部清空。MODE_PRIVATE 表示对当前应用程序私有的
        FileOutputStream fout = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        // getBytes uses the platform default charset, which matches the default that readDraft's
        // ByteArrayOutputStream.toString decodes with.
        fout.write(content.getBytes());
        fout.close();
    }

    /**
     * 进度条更新
     *
     * @param progress
     */
    protected abstract void updateProgress(int progress);

    public void setUploadInBackground(boolean uploadInBackground) {
        this.uploadInBackground = uploadInBackground;
    }

    /**
     * 上传视频
     *
     * @param item
     * @param utmKey
     * @param token
     */
    public void uploadVideo(MediaItem item, final String utmKey, final String token) {
        // Uses the same key-match rule as image uploads, but on success it publishes at once
        // through releaseVideoContent instead of looking for more files.
        QiNiuUploadManager.getInstance().put(item.localPath, utmKey, token,
                (key, info, response) -> {
                    KLog.e(key + ": " + (new Gson()).toJson(info));
                    KLog.e(key + ": " + (new Gson()).toJson(response));
                    try {
                        if (info.isOK() && utmKey.equals(key)) {
                            item.setUploadFlag(MediaItem.UPLOAD_SUCCESSFULLY);
                            item.fileType = 2;
                            item.fileSize = response.getLong("fsize");
                            JSONObject avinInfo = response.getJSONObject("avinfo");
                            if (avinInfo != null) {
                                JSONObject videoInfo = avinInfo.getJSONObject("video");
                                if (videoInfo != null) {
                                    //直接取出的videoW和videoH是原始视频的分辨率，需要结合tags-》rotate来算出真实的分辨率
                                    int videoW = videoInfo.getInt("width");
                                    int videoH = videoInfo.getInt("height");
                                    item.width = videoW;
                                    item.height = videoH;
                                    try {
                                        JSONObject tags = videoInfo.getJSONObject("tags");
                                        if (tags != null) {
                                            // Example: a 1920x1080 source tagged rotate "90" is
                                            // stored as width 1080 and height 1920; any other
                                            // rotate value keeps the raw size.
                                            String rotate = tags.getString("rotate");
                                            if (rotate != null && (rotate.equals("90") || rotate.equals("270"))) {
                                                item.width = videoH;
                                                item.height = videoW;
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A missing "tags" or "rotate" lands here, the raw width
                                        // and height stay, and the success path goes on to
                                        // releaseVideoContent.
                                        item.width = videoW;
                                        item.height = videoH;
                                    }
                                }
                            }
                            releaseVideoContent(item);
                        } else {
                            dismissDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissDialog();
                    }
                }, new UploadOptions(null, null, false,
                        (key, percent) -> {
                            KLog.e("UploadVideo.onProgress.percent: " + percent);
                            // Always uses the no-compression range of 78 to 98, which also carries
                            // on from where a finished compression left the bar.
                            updateProgress(getVideoProgress(percent, false));
                        }, null));
    }

    /**
     * One chosen or already published file. uploadFlag starts at UPLOAD_WAITING and the upload
     * callbacks set it to UPLOAD_SUCCESSFULLY; a value other than these two counts as neither
     * waiting nor uploaded.
     */
    public static class MediaItem {
        public static final int UPLOAD_WAITING = -1;
        public static final int UPLOAD_SUCCESSFULLY = 1;
        public int uploadFlag = UPLOAD_WAITING;
        public String localPath;
        public String url;
        public int width;
        public int height;
        public int fileType; // 1 是图片，2 是视频
        public long fileSize;

        /**
         * Rebuilds items from the files of an existing post: url and localPath both take the
         * remote URL, and each item is marked uploaded so the upload chain skips it. A null or
         * empty list yields an empty list.
         */
        public static final List<BaseReleaseViewModel.MediaItem> fromDynamicFiles(List<DynamicNewResponse.FileData> files) {
            List<BaseReleaseViewModel.MediaItem> mediaItems = new ArrayList<>();
            if (ObjectUtils.isNotEmpty(files)) {
                MediaItem mediaItem;
                for (DynamicNewResponse.FileData fileData : files) {
                    mediaItem = new MediaItem();
                    mediaItem.url = fileData.getFileUrl();
                    mediaItem.localPath = fileData.getFileUrl();
                    mediaItem.height = fileData.getHeight();
                    mediaItem.width = fileData.getWidth();
                    mediaItem.fileType = fileData.getFileType();
                    mediaItem.uploadFlag = MediaItem.UPLOAD_SUCCESSFULLY;
                    mediaItems.add(mediaItem);
                }
            }
            return mediaItems;
        }

        /**
         * A url containing "http" is used as it is; otherwise the matching prefix is put in front.
         * Example: prefixImage "P" and url "k.jpg" give file URL "Pk.jpg" and thumbnail
         * "Pk.jpg!thumbnail". A video's thumbnail asks for a JPEG frame at offset 0.
         */
        public DynamicNewResponse.FileData getDraftData(String prefixImage, String prefixVideo) {
            DynamicNewResponse.FileData fileData = new DynamicNewResponse.FileData();
            fileData.setFileType(fileType);
            if (isVideo()) {
                if (url.contains("http")) {
                    fileData.setFileUrl(url);
                    fileData.setThumbnail(url + "?vframe/jpg/offset/0");
                } else {
                    fileData.setFileUrl(prefixVideo + url);
                    fileData.setThumbnail(prefixVideo + url + "?vframe/jpg/offset/0");
                }
            } else {
                if (url.contains("http")) {
                    fileData.setFileUrl(url);
                    fileData.setThumbnail(url + "!thumbnail");
                } else {
                    fileData.setFileUrl(prefixImage + url);
                    fileData.setThumbnail(prefixImage + url + "!thumbnail");
                }
            }
            fileData.setWidth(width);
            fileData.setHeight(height);
            return fileData;
        }

        /**
         * Unlike getDraftData, url is sent as stored with no prefix, and any item that is not a
         * video, including fileType 0, gets the image thumbnail suffix.
         */
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<>();
            map.put("fileUrl", url);
            map.put("width", width);
            map.put("height", height);
            map.put("fileType", fileType);
            if (isVideo()) {
                map.put("thumbnail", url + "?vframe/jpg/offset/0");
            } else {
                map.put("thumbnail", url + "!thumbnail");
            }
            return map;
        }

        public void setUploadFlag(int uploadFlag) {
            this.uploadFlag = uploadFlag;
        }

        public boolean isImage() {
            return fileType == 1;
        }

        public boolean isVideo() {
            return fileType == 2;
        }

        public boolean isUploaded() {
            return uploadFlag == UPLOAD_SUCCESSFULLY;
        }

        public boolean isWaitingUpload() {
            return uploadFlag == UPLOAD_WAITING;
        }
    }
}
