/*
 * Backs the profile editing screen. Click commands open popups or child screens, and each chosen
 * value goes through updateUserInfo, which sends one title/value pair to the server and hands the
 * reply to SaveInfoObserver. A background image goes through compressImages, then the inherited
 * upload flow, then updateProgress, which saves the uploaded url under the backgroundImage title.
 * The other methods wrap further user requests (own and other profiles, trade list, follows,
 * likes, blocking, reporting), each built with the view's lifecycle provider. The context field
 * must be set before the sex, birthday and trade popups open, and the activity field before
 * compression runs.
 */
package com.zalvitro.pi.ui.my;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.TradeBean;
import com.zalvitro.pi.model.my.body.UserInfoBody;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.DateUtils;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;
import com.zalvitro.pi.views.popup.BirthdayPickerPopup;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.TradePopup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import unnamed.ResponseCallback;
import unnamed.CommunityApi;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class MyInfoViewModel extends BaseReleaseViewModel {
    /**
     * Host activity; compressImages uses it both as the context for compression and as the
     * lifecycle owner that observes the compressed files.
     */
    public ObservableField<ProfileActivity> activity = new ObservableField<>();
    /**
     * Context for the sex, birthday and trade popups, read at the moment each popup is built.
     */
    public ObservableField<Context> context = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
    public ObservableField<String> genderText = new ObservableField<>(BaseApplication.getInstance().getResources().getString(R.string.other));
    public ObservableField<String> area = new ObservableField<>();
    public ObservableField<String> birthday = new ObservableField<>();
    public ObservableField<String> industryName = new ObservableField<>();
    public ObservableField<String> signature = new ObservableField<>();
    /**
     * Gates the sex, area, birthday and industry commands; while false their taps do nothing,
     * though the nickname and signature editors still open.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>(true);

    /**
     * This same list instance is handed to TradePopup when the popup is first built.
     */
    public ObservableArrayList<TradeBean> tradeList = new ObservableArrayList<>();

    /**
     * Kept so updateUserInfo can dismiss the birthday picker once a save is sent; stays null until
     * the birthday command first runs.
     */
    private BirthdayPickerPopup birthdayPopup;

    public MyInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps list rows to server gender codes: row 1 sends -1, row 2 sends 0 and row 3 sends 1; any
     * other position, including 0, sends nothing.
     */
    private void showSexPopup() {
        new ItemPopup(context.get())
                .setItemData(R.array.sex)
                .setCancelShow(false)
                .setItemClick(position -> {
                    if (position == 1) {
                        updateUserInfo("gender", "-1");
                    }
                    if (position == 2) {
                        updateUserInfo("gender", "0");
                    }
                    if (position == 3) {
                        updateUserInfo("gender", "1");
                    }
                }).showPopupWindow();
    }

    //昵称
    public BindingCommand nicknameCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("nickName", nickName.get());
        startActivityForResult(ChangeNicknameActivity.class, bundle, 106);
    });

    //个性签名
    public BindingCommand signatureCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("signature", signature.get());
        startActivityForResult(ChangeSignatureActivity.class, bundle, 106);
    });

    //性别
    public BindingCommand sexCommand = new BindingCommand<>(() -> {
        // Taps are ignored while editing is disabled.
        if (enabled.get())
            showSexPopup();
    });

    //地区
    public BindingCommand areaCommand = new BindingCommand<>(() -> {
        if (enabled.get()) {
            AddressSelectorPopup popup = new AddressSelectorPopup(BaseApplication.getInstance(), 3, null);
            popup.setSelect(item -> {
                // Joins the selected levels' names with single spaces and no trailing space, so
                // names A, B and C become "A B C".
                StringBuilder areaBuilder = new StringBuilder();
                int size = item.size();
                for (int i = 0; i < size; i++) {
                    areaBuilder.append(item.get(i).getAreaName());
                    if (i != item.size() - 1) {
                        areaBuilder.append(" ");
                    }
                }
                updateUserInfo("area2", areaBuilder.toString());
            });

            popup.showPopupWindow();
        }
    });

    //生日
    public BindingCommand birthdayCommand = new BindingCommand<>(() -> {
        if (enabled.get()) {
            // A new picker is built on every tap, seeded with the current birthday text, and
            // stored so updateUserInfo can close it.
            birthdayPopup = new BirthdayPickerPopup(context.get(), birthday.get());
            // The picked date still has to pass the future-date check in updateUserInfo.
            birthdayPopup.setOnClick(date -> updateUserInfo("birthday", date));
            birthdayPopup.showPopupWindow();
        }
    });

    //行业
    private TradePopup tradePopup;
    public BindingCommand industryCommand = new BindingCommand<>(() -> {
        if (enabled.get()) {
            if (tradePopup == null) {
                tradePopup = new TradePopup(context.get(), tradeList);
                tradePopup.setOnClick(bean -> {
                    updateUserInfo("industry", bean.getCode());
                    // The label is set locally at once from the chosen bean's name, while only its
                    // code goes to the server.
                    industryName.set(bean.getName());
                    tradePopup.dismiss();
                });
            }
            // Keeps an already visible popup from being shown a second time.
            if (tradePopup.isShowing()) {
                return;
            }
            tradePopup.showPopupWindow();
        }
    });

    @SuppressLint("CheckResult")
    private void updateUserInfo(String title, String value) {
        // Birthday values are compared with today at day precision before sending. Picking
        // tomorrow shows a warning and returns with the picker still open, and picking today
        // passes because both times are equal. A parse failure is only printed and the save still
        // goes out.
        if ("birthday".equalsIgnoreCase(title)) {
            try {
                long currentTimeInMillis = DateUtils.stringToLong(DateUtils.getDate(), "yyyy-MM-dd");
                long birthdayTimeInMillis = DateUtils.stringToLong(value, "yyyy-MM-dd");
                if (birthdayTimeInMillis > currentTimeInMillis) {
                    ToastUtils.showWarningShort("请选择正确的日期");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Closes the birthday picker after any save that reaches this point, not only birthday
        // saves, once the picker has been created.
        if (birthdayPopup != null) {
            birthdayPopup.dismiss();
        }
        // Every profile field goes out in the same body shape: the field title plus its string
        // value.
        UserInfoBody body = new UserInfoBody();
        body.setTitle(title);
        body.setValue(value);
        // SaveInfoObserver receives the title together with this view model, so one observer type
        // serves every field.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).updateUserInfo(body))
                .setObserver(new SaveInfoObserver(this, title))
                .build();

    }

    ResponseCallback listener;

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and returns it as one Base64 line,
     * since NO_WRAP adds no line breaks. A 2500-byte file is read as 1024, 1024 and 452 bytes. If
     * the file cannot be opened, the error is printed and zero bytes are encoded; a read error
     * keeps whatever bytes came before it.
     */
    public static String file2Base64(String path) {
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i = -1;
        byte[] buffer = new byte[1024];
        //将file里面的内容写入到baos中
        try {
            if (fin != null) {
                while ((i = fin.read(buffer)) != -1) {
                    baos.write(buffer, 0, i);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when a read fails.
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * This screen does nothing with image release.
     */
    @Override
    public void releaseImagesContent(final List<MediaItem> mItemList) {

    }

    /**
     * This screen does nothing with video release.
     */
    @Override
    public void releaseVideoContent(MediaItem mediaItem) {

    }

    //压缩所选图片，全部成功后再上传
    @Override
    public void compressImages() {
        // Only the first selected media item's local path is compressed.
        List<String> paths = new ArrayList<>();
        paths.add(mediaItems.get().get(0).localPath);
        ImageUtils2.compressImage(activity.get(), paths, this, false).observe(activity.get(), files -> {
            // Success needs a non-empty result with one file per input path. Each compressed path
            // then replaces the local path at the same index before the inherited upload starts.
            // Anything else closes the dialog and shows a failure toast.
            if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(files) && files.size() == paths.size()) {
                for (int i = 0; i < files.size(); i++) {
                    mediaItems.get().get(i).localPath = files.get(i).getPath();
                }
                reqUploadImages();
                return;
            }
            dismissDialog();
            ToastUtils.showWarningShort(R.string.image_process_failed);
        });
    }

    @Override
    protected void updateProgress(int progress) {
        // Once upload progress is 98 or more, the first media item's url is saved under the
        // backgroundImage title; below 98 nothing is sent.
        if (progress >= 98) {
            updateUserInfo("backgroundImage", mediaItems.get().get(0).url);
        }
    }

    /**
     * Compresses the file through the library helper and reports through AvatarCompressListener,
     * which gets this view model and the callback.
     */
    void compressFile(File file, ResultCallback3<Boolean> resultCallback) {
        ImageUtils.compressWithRx(file.getPath(), new AvatarCompressListener(this, resultCallback));
    }

    /**
     * Loads the trade list for TradeObserver; an exception while building the request is only
     * printed.
     */
    public void getTrade() {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getTrade())
                    .setObserver(new TradeObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    void reqUserInfo() {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).reqUserInfo())
                .setObserver(new MyInfoUserInfoObserver(this))
                .build();
    }

    /**
     * Loads another user's profile by id; the tag goes to UserInfoResponseObserver with this view
     * model, and build exceptions are only printed.
     */
    public void getUserInfoById(int requestTag, String userId) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getUserInfo(userId))
                    .setObserver(new UserInfoResponseObserver(this, requestTag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * followType, userId and targetName go straight into the follow-list request along with a
     * fixed 20; FollowUserObserver gets the tag.
     */
    public void getUserFollowList(int requestTag, int followType, String userId, String targetName) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getFollowUserList(followType, 20, userId, targetName))
                    .setObserver(new FollowUserObserver(this, requestTag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries action add when following and cancel otherwise, plus targetUserId, and is
     * posted through FollowObserver.
     */
    public void operateFollow(boolean isFollowPost, String targetId) {
        ParamMap<String, Object> paramMap = new ParamMap<>();
        if (isFollowPost) {
            paramMap.put("action", "add");
        } else {
            paramMap.put("action", "cancel");
        }
        paramMap.put("targetUserId", targetId);

        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class)
                        .operateFollow(RequestBodyUtils.getRequestBody(paramMap)))
                .setObserver(new FollowObserver(this))
                .build();
    }

    /**
     * Sends deleteBlackUser for the given id; BooleanCallbackObserver reports the outcome to
     * resultCallback.
     */
    public void deleteBlackUser(long userId, ResultCallback3<Boolean> resultCallback) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).deleteBlackUser(1, userId))
                .setObserver(new BooleanCallbackObserver(this, resultCallback))
                .build();
    }

    /**
     * The like-record setting is saved as an ordinary profile field: true sends 1 and false sends
     * 0.
     */
    public void setLikeRecordPrivacy(boolean isOpen) {
        updateUserInfo("isShowLikeRecords", isOpen ? "1" : "0");
    }

    public void getLikeList(int requestTag, int userId, String type) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getLikeList(userId, 20, type))
                    .setObserver(new LikeObserver(this, requestTag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for an upload token only when chosen files still need uploading, starting at index 0.
     */
    public void uploadUserBackground() {
        if (isChooseFilesNeedUpload()) {
            reqQiNiuUploadToken(0);
        }
    }

    /**
     * Server code 0 counts as success and reaches the callback as true; any other code passes
     * false and shows the server message. On a network error the dialog closes and false is
     * reported, and a null callback there throws inside the try, where it is only printed.
     * Completion also closes the dialog.
     */
    @SuppressLint("CheckResult")
    public void postReport(final long replyId, final int targetType, final int selected, ResultCallback3<Boolean> resultCallback) {
        Observable<BaseResponse<Object>> observable = RetrofitClient.getInstance().create(CommunityApi.class).postReport(replyId, targetType, selected);
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (resultCallback != null) {
                        resultCallback.accept(response.getCode() == 0);
                    }
                    if (response.getCode() != 0)
                        ToastUtils.showWarningShort(response.getMessage());
                }, throwable -> {
                    try {
                        dismissDialog();
                        resultCallback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    dismissDialog();
                });

    }

    /**
     * Handles results the same way as postReport, for the postToPullBlack request on the given id.
     */
    @SuppressLint("CheckResult")
    public void postToPullBlack(long pilotId, ResultCallback3<Boolean> resultCallback) {

        Observable<BaseResponse<Object>> observable = RetrofitClient.getInstance().create(CommunityApi.class).postToPullBlack(pilotId);
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (resultCallback != null) {
                        resultCallback.accept(response.getCode() == 0);
                    }
                    if (response.getCode() != 0)
                        ToastUtils.showWarningShort(response.getMessage());
                }, throwable -> {
                    try {
                        dismissDialog();
                        resultCallback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    dismissDialog();
                });

    }
}
