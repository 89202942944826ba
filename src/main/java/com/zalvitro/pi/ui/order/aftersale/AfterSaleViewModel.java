/*
 * View model behind the after-sale screens. Each request method builds a Retrofit call on
 * AfterSaleService and reports results to the single ResponseCallback registered with
 * bindListener, using integer codes that each screen filters on. Most calls go through
 * RequestBuilder with a per-request observer class. The apply call is built by hand because it
 * uploads a multipart form with optional compressed images. That flow needs activity to hold an
 * AfterSaleApplyActivity, since it reads the chosen images from it and uses it as the owner for
 * compression results.
 */
package com.zalvitro.pi.ui.order.aftersale;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.AfterSaleBankRequest;
import com.zalvitro.pi.utils.ImageUtils2;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AfterSaleService;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;

public class AfterSaleViewModel extends BaseViewModel {
    /**
     * In the shown code only AfterSaleApplyActivity sets this field, and reqApplyAfterSale casts
     * it back to that class.
     */
    public ObservableField<BaseActivity> activity = new ObservableField<>();
    /**
     * Package-visible so the observer classes can report through it. It is null until bindListener
     * runs.
     */
    ResponseCallback responseListener;

    public AfterSaleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A later call replaces the earlier listener, since each view model holds one callback.
     */
    public void bindListener(ResponseCallback responseListener){
        this.responseListener = responseListener;
    }

    /**
     * The three values go in a map under the keys shown, and AfterSaleReturnObserver handles the
     * result.
     */
    public void reqAddAfterSaleShipment(String afterSalesId, String shipmentNumber, String shipmentName){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("afterSaleId", afterSalesId);
        paramsMap.put("shipmentNumber", shipmentNumber);
        paramsMap.put("shipmentName", shipmentName);
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(AfterSaleService.class).reqAddAfterSaleShipment(paramsMap))
                .setObserver(new AfterSaleReturnObserver(this))
                .build();
    }

    /**
     * Text parts are added first, then any images. If the apply screen holds chosen images, they
     * are compressed and the request waits for the compressed list; otherwise the form is sent at
     * once.
     */
    public void reqApplyAfterSale(String orderId, String reason, String description, List<String> imagePath){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("orderId",orderId);
        builder.addFormDataPart("applyReason",reason);
        builder.addFormDataPart("applicationInstruction",description);
        List<String> chooseImage = ((AfterSaleApplyActivity) activity.get()).getChooseImage();
        if(ObjectUtils.isNotEmpty(chooseImage)){
            ImageUtils2.compressImage(activity.get(), chooseImage, this).observe(activity.get(), files -> {
                // A count that differs from the chosen list means at least one image failed, so
                // the whole request is dropped rather than sent with a partial set. Example: 3
                // chosen and 2 files back gives a warning toast and no upload.
                if(ObjectUtils.isEmpty(files) || files.size() != chooseImage.size()){
                    dismissDialog();
                    ToastUtils.showWarningShort(R.string.image_compress_failed);
                    return;
                }
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    // The MIME type is guessed from the file name through the JDK file name map.
                    // Names it does not know fall back to application/octet-stream.
                    String mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.getPath());
                    if(mimeType == null){
                        mimeType = "application/octet-stream";
                    }
                    RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);
                    // Part names follow list order (file0, file1, and so on), and each part keeps
                    // the file's own name as its filename.
                    builder.addFormDataPart(String.format("file%d", i), file.getName(), fileBody);
                }
                reqApplyAfterSale(builder.build().parts());
            });
        }else {
            reqApplyAfterSale(builder.build().parts());
        }
    }

    /**
     * Shows the progress dialog on subscribe and dismisses it on success, error or completion. A
     * successful body reaches the listener with code 2. An unsuccessful response shows the
     * server's message as a warning.
     */
    @SuppressLint("CheckResult")
    private void reqApplyAfterSale(List<MultipartBody.Part> partList){
        RetrofitClient.getInstance().create(AfterSaleService.class)
                .reqApplyAfterSale(partList)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(statusEntityBaseResponse -> {
                    dismissDialog();
                    if(statusEntityBaseResponse.isSuccess()){
                        responseListener.onResponseSuccess(2, statusEntityBaseResponse.getBody());
                    }else {
                        ToastUtils.showWarningShort(statusEntityBaseResponse.getMessage());
                    }
                },throwable -> {
                    // The wrap means a failure while closing the dialog still lets the
                    // server-error toast show.
                    try {
                        dismissDialog();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    ToastUtils.showWarningShort(R.string.server_error);
                },this::dismissDialog);
    }

    public void reqCancelAfterSale(String afterSaleId){
        // AfterSaleSubmitObserver handles the result.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(AfterSaleService.class).reqCancelAfterSale(afterSaleId))
                .setObserver(new AfterSaleSubmitObserver(this))
                .build();
    }

    public void reqCarAfterSaleDetail(String afterSaleId){
        // CarAfterSaleDetailObserver reports code 2 with the body, success code 3 for server code
        // 424, or failure code 2 otherwise.
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(AfterSaleService.class).reqCarAfterSaleDetail(afterSaleId))
                .setObserver(new CarAfterSaleDetailObserver(this))
                .build();
    }

    public void reqGoodsAfterSaleDetail(String afterSaleId){
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(AfterSaleService.class).reqGoodsAfterSaleDetail(afterSaleId))
                .setObserver(new AfterSaleDetailObserver(this))
                .build();
    }

    /**
     * getAfterSaleBankRequest returns null after a validation failure, so in that case no request
     * is sent.
     */
    public void reqInputAfterSaleBankInfo(AfterSaleBankRequest afterSaleBankRequest){
        if(afterSaleBankRequest == null){
            return;
        }
        RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(AfterSaleService.class).reqFillInAfterSaleBank(afterSaleBankRequest))
                .setObserver(new AfterSaleCloseObserver(this))
                .build();
    }
}
