/*
 * Backs the buy-car applicant form with observable fields for owner name, phone, city, store,
 * delivery date and order id. The city and delivery-date popups each write the chosen value into
 * its field, save it in SPUtils under a key suffixed with the user id, and then report successCode
 * to the bound ResponseCallback. Order submission, detail lookups, city lists and SMS codes each
 * build a RequestBuilder call with a matching observer. For the receipt, uploadFiles starts the
 * inherited upload chain, and updateProgress posts the first media item's url once progress
 * reaches 98. activity and context must be set before compressImages or the date command runs,
 * because both call get() on them directly.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;
import com.zalvitro.pi.views.popup.DeliverPickerPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.BuyCarApi;
import unnamed.ResponseCallback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.OrderService;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class BuyCarApplicantInfoViewModel extends BaseReleaseViewModel {

    /**
     * Supplies both the Context and the lifecycle owner for the compression result in
     * compressImages, so it must hold an activity before that runs.
     */
    public ObservableField<BaseActivity> activity = new ObservableField<>();
    /**
     * Passed as the result code to the listener after each city or delivery-date change, with null
     * data.
     */
    private final int successCode = 4;

    /**
     * Read when deliverDateCommand fires to build the picker popup, so it must be set before the
     * command can run.
     */
    public ObservableField<Context> context;

    /**
     * Optional receiver of change notifications; both selection paths check it for null before
     * calling it.
     */
    ResponseCallback listener;

    public ObservableField<String> ownerName;
    public ObservableField<String> phone;
    public ObservableField<String> city;
    public ObservableField<String> deliveryStore;
    public ObservableField<String> storeCode;
    public ObservableField<String> deliverDate;
    public ObservableField<String> orderId;
    public BindingCommand addressSelectorCommand;
    public BindingCommand deliverDateCommand;
    private DeliverPickerPopup deliverPickerPopup;//交车日期

    public BuyCarApplicantInfoViewModel(Application application) {
        super(application);
        context = new ObservableField<>();
        ownerName = new ObservableField<>();
        phone = new ObservableField<>();
        // Starts from the saved "locationCity" preference and falls back to an empty string when
        // none is stored.
        city = new ObservableField<>(SPUtils.getInstance().getString("locationCity", ""));
        deliveryStore = new ObservableField<>();
        // Unlike the other text fields, which start as null, this one starts as an empty string.
        storeCode = new ObservableField<>("");
        deliverDate = new ObservableField<>();
        orderId = new ObservableField<>();
        addressSelectorCommand = new BindingCommand<>(() -> setAddressSelectorPopup());
        // Each tap builds a new popup seeded with the current deliverDate. The reference is kept
        // in the field so that updateDeliverDate can dismiss it once a date is picked.
        deliverDateCommand = new BindingCommand<>(() -> {
            deliverPickerPopup = new DeliverPickerPopup(context.get(), deliverDate.get());
            deliverPickerPopup.setOnClick((data) -> updateDeliverDate(data));
            deliverPickerPopup.showPopupWindow();
        });
    }

    /**
     * Formats the current moment in the device's default time zone as a 19-character "yyyy-MM-dd
     * HH:mm:ss" string, which postReceiptImg sends as currentTime.
     */
    private String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Replaces any earlier listener; only one receives successCode notifications.
     */
    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void updateProgress(int percent) {
        // Any report of 98 or more closes the dialog and posts the receipt. Every such call posts
        // again, and each uses only the url of the first media item, so the list must not be
        // empty.
        if (percent >= 98) {
            dismissDialog();
            //上传回调
            postReceiptImg(mediaItems.get().get(0).url);
        }
    }

    @Override
    public void releaseVideoContent(MediaItem videoItem) {

    }

    @Override
    public void releaseImagesContent(List<MediaItem> mediaItems) {

    }

    /**
     * 批量压缩图片
     */
    @Override
    public void compressImages() {
        // Builds a list that runs parallel to mediaItems, so result i lines up with item i. Items
        // whose fileType is not 1 get an empty placeholder; for example, [image, video] becomes
        // [imagePath, ""].
        List<String> paths = new ArrayList<>();
        for (MediaItem mediaItem : mediaItems.get()) {
            if (mediaItem.fileType == 1) {
                paths.add(mediaItem.localPath);
            } else {
                paths.add("");
            }
        }
        // The result is observed against the activity's lifecycle, so activity.get() must be
        // non-null here.
        ImageUtils2.compressImage(activity.get(), paths, this, false).observe(activity.get(), results -> {

            // The result list must match the path count exactly. For example, three items need
            // three results, or else the dialog closes with an error toast and no upload happens.
            // Only fileType 1 items have their localPath swapped for the compressed path.
            if (!ObjectUtils.isEmpty(results) && results.size() == paths.size()) {
                for (int i = 0; i < results.size(); i++) {
                    if (mediaItems.get().get(i).fileType == 1) {
                        mediaItems.get().get(i).localPath = results.get(i).getPath();
                    }
                }
                reqUploadImages();
            } else {
                dismissDialog();
                ToastUtils.showWarningShort(R.string.upload_image_error);
            }
        });
    }

    /**
     * 地址选择器
     */
    private void setAddressSelectorPopup() {
        // The popup is built on the application context with level 2 and no initial selection.
        AddressSelectorPopup addressSelectorPopup = new AddressSelectorPopup(BaseApplication.getInstance(), 2, null);
        addressSelectorPopup.setSelect(these -> {
            StringBuilder address = new StringBuilder();
            // If the first area name contains one of the four municipality names, that name
            // becomes the city. Otherwise the second entry is used, so [province, cityX] gives
            // "cityX市". A null, empty or single non-municipality list leaves the builder empty, so
            // the stored city is just "市".
            if (these != null) { //直辖市解析的不一样
                if (these.size() > 0) {
                    if (these.get(0).getAreaName().contains("北京")
                            || these.get(0).getAreaName().contains("上海")
                            || these.get(0).getAreaName().contains("天津")
                            || these.get(0).getAreaName().contains("重庆")) {
                        address.append(these.get(0).getAreaName());
                    } else {
                        if (these.size() > 1) {
                            address.append(these.get(1).getAreaName());
                        }
                    }
                }
            }
            // The same suffixed string is stored per user and shown in the field, so the saved and
            // displayed values stay identical.
            SPUtils.getInstance().put("person_buy_city" + UserSession.getUserId(), address.toString() + "市");
            city.set(address.toString() + "市");
            if (listener != null) {
                listener.onResponseSuccess(successCode, null);
            }
        });
        addressSelectorPopup.showPopupWindow();
    }

    /**
     * 设置交车时间
     *
     * @param date
     */
    @SuppressLint("CheckResult")
    private void updateDeliverDate(String date) {
        // Guards against a date arriving when no picker was created through deliverDateCommand.
        if (deliverPickerPopup != null) {
            deliverPickerPopup.dismiss();
        }
        deliverDate.set(date);
        // Saved per user under the user-id suffixed key, mirroring how the city is stored.
        SPUtils.getInstance().put("person_buy_delivery_date" + UserSession.getUserId(), date);
        if (listener != null) {
            listener.onResponseSuccess(successCode, null);
        }
    }

    /**
     * 获取城市列表
     *
     * @param method
     */
    public void getCityList(int method) {
        // method is only handed through to CityListObserver, which decides what to do with the
        // list. Any exception thrown while building the request is printed and otherwise
        // swallowed.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())//激活ViewModel生命周期
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).getCityList())
                    .setObserver(new CityListObserver(this, method))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分期购车确认数据提交
     *
     * @param requestCode
     * @param orderId
     * @param cardTypeId
     * @param carStyleId
     * @param vehicleConfiguration
     * @param downType
     * @param downPaymentPercent
     * @param loanMonth
     * @param ownerName
     * @param phone
     * @param city
     * @param deliveryStore
     * @param deliveryTime
     * @param storeCode
     * @param smsCode
     */
    public void postInstalmentOrder(int requestCode, String orderId,
                                   long cardTypeId,
                                   long carStyleId,
                                   String vehicleConfiguration,
                                   int downType,
                                   int downPaymentPercent,
                                   int loanMonth,
                                   String ownerName,
                                   String phone,
                                   String city,
                                   String deliveryStore,
                                   String deliveryTime,
                                   String storeCode,
                                   String smsCode) {
        // Collects the order, vehicle, payment, applicant and delivery values into a JSON body.
        // requestCode goes to InstalmentOrderObserver so the caller can tell which submission a
        // result belongs to.
        ParamMap<String, Object> paramMap = new ParamMap<>();
        paramMap.put("orderId", orderId);
        paramMap.put("typeId", cardTypeId);
        paramMap.put("styleId", carStyleId);
        paramMap.put("vehicleConfiguration", vehicleConfiguration);
        paramMap.put("downPaymentType", downType);
        paramMap.put("downPaymentPercent", downPaymentPercent);
        paramMap.put("loanMonth", loanMonth);
        paramMap.put("ownerName", ownerName);
        paramMap.put("phone", phone);
        paramMap.put("city", city);
        paramMap.put("deliveryStore", deliveryStore);
        paramMap.put("deliveryTime", deliveryTime);
        paramMap.put("storeCode", storeCode);
        paramMap.put("smsCode", smsCode);
        // This request is built without setLifecycleProvider, unlike the other requests in this
        // class.
        RequestBuilder.builder()
                .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).reqInstalmentOrder(RequestBodyUtils.getRequestBody(paramMap)))
                .setObserver(new InstalmentOrderObserver(this, requestCode))
                .build();
    }


    /**
     * 提交收据图片信息
     *
     * @param imgUrl
     */
    public void postReceiptImg(String imgUrl) {
        // The phone number comes from the logged-in session rather than the form, and currentTime
        // is stamped at send time by getCurrentTime.
        ParamMap<String, Object> paramMap = new ParamMap<>();
        paramMap.put("phoneNum", UserSession.getLoginPhone());
        paramMap.put("sign", "");
        paramMap.put("imageUrl", imgUrl);
        paramMap.put("currentTime", getCurrentTime());
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())//激活ViewModel生命周期
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).uploadReceipt(RequestBodyUtils.getRequestBody(paramMap)))
                .setObserver(new AppointmentRefreshObserver(this))
                .build();
    }

    /**
     * 请求订单详情
     *
     * @param phoneNum
     */
    @SuppressLint("CheckResult")
    public void reqAppointmentOrderDetail(String phoneNum) {
        // The phone number is a parameter here rather than read from UserSession as in
        // postReceiptImg.
        ParamMap<String, Object> paramMap = new ParamMap<>();
        paramMap.put("phoneNum", phoneNum);
        paramMap.put("sign", "");
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())//激活ViewModel生命周期
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).getAppointmentOrderDetail(RequestBodyUtils.getRequestBody(paramMap)))
                .setObserver(new AppointmentOrderDetailObserver(this))
                .build();
    }

    /**
     * 分期购车订单详情
     *
     * @param orderId
     */
    @SuppressLint("CheckResult")
    public void reqInstalmentOrderDetail(String orderId) {
        // orderId is passed straight to the service method instead of being wrapped in a request
        // body.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())//激活ViewModel生命周期
                .setObservable(RetrofitClient.getInstance().create(OrderService.class).reqInstalmentOrderDetail(orderId))
                .setObserver(new OrderDetailObserver(this))
                .build();
    }

    /**
     * 获取验证码
     */
    public void sendSms(int imgCapthaId, String storeTel, ResultCallback3<Boolean> callback) {
        // The phone number is checked first. If it fails, the exception's message goes to
        // ToastUtils.showWarningShort and no SMS request is sent.
        try {
            LoginInputUtils.getPhoneNumber(storeTel);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }
        // Built only after the number has passed validation; imgCapthaId is sent along unchanged.
        SmsVerRequest params = new SmsVerRequest(imgCapthaId, storeTel);
        // When no login name is stored yet, the store phone number becomes the login name before
        // the request is sent.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(storeTel);
        }
        //激活ViewModel生命周期
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(params))
                .setObserver(new SubmitResultObserver(this, callback))
                .build();
    }

    /**
     * Does nothing unless isChooseFilesNeedUpload reports pending files. Otherwise it asks for a
     * token with argument 0, and the chain then feeds updateProgress.
     */
    public void uploadFiles() {
        if (isChooseFilesNeedUpload()) {
            reqQiNiuUploadToken(0);
        }
    }

}
