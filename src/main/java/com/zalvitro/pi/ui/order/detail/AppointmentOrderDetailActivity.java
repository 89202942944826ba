/*
 * Shows one appointment order. It requests the detail through the view model and fills the labels
 * when response 4 arrives. From there the user can navigate to the dealer outlet, call it, or pick
 * and upload a receipt image. The activity is the view model's ResponseCallback, so
 * onResponseSuccess and onResponseFailure choose between the content, empty and error pages. A
 * one-shot location listener stores the user's position as the navigation origin, and
 * loadOrderInfo stores the outlet's position, address and phone as the destination. The receipt
 * area moves between three states: nothing chosen, a local pick waiting to upload, and an image
 * already on the order.
 */
package com.zalvitro.pi.ui.order.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.buycar.AppointmentOrderDetail;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;
import com.zalvitro.pi.ui.enclosure.LocationService;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
import com.zalvitro.pi.utils.MapNavigator;
import com.zalvitro.pi.utils.MediaPicker;
import com.zalvitro.pi.utils.QiNiuUploadManager;
import com.zalvitro.pi.views.popup.ItemPopup;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseNetActivity;

import unnamed.ActivityAppointmentOrderDetailBinding;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class AppointmentOrderDetailActivity extends BaseNetActivity<ActivityAppointmentOrderDetailBinding, BuyCarApplicantInfoViewModel> implements ResponseCallback {

    // 通过图片的就是显示为用户上传的回执单，并且修改状态为已上传
    private String receiptImgUrl = "";
    /**
     * Receipt states passed to setUploadButtonState: 0 shows a disabled upload button, 1 shows
     * twelfthLabel and an enabled button, and 2 hides both because the order already has an image.
     */
    private final int RECEIPT_STATE_EMPTY = 0;
    private final int RECEIPT_STATE_NEED_UPLOAD = 1;
    private final int RECEIPT_STATE_EXIST = 2;

    private AppointmentOrderDetail mAppointmentOrderDetail;
    /**
     * Obtained from the application in registerLocation and null before that; stopLocation,
     * startLocation and unregisterLocation all return early while it is null.
     */
    protected LocationService locationService;
    /**
     * Set by startLocation and cleared after the first successful fix, so each start keeps only
     * one position.
     */
    protected boolean isOpenMapLocation = false;
    protected AMap aMap;

    /**
     * User position written by the location listener; it stays 0/0 with a null address if
     * navigation is chosen before any fix arrives.
     */
    protected double mPersonLatitude = 0; //维度
    protected double mPersonLongitude = 0;//经度
    private String mPersonAddress;

    /**
     * Outlet destination, copied from the order detail in loadOrderInfo.
     */
    protected double mDealerOutletLatitude = 0; //维度
    protected double mDealerOutletLongitude = 0;//经度
    private String mDealerOutletAddress;
    /**
     * Stays empty unless the detail carries a non-empty store phone; the call popup and the call
     * intents read this value.
     */
    protected String mDealerOutletPhoneNumber = "";

    @SuppressLint("SetTextI18n")
    private void loadOrderInfo(AppointmentOrderDetail data) {
        binding.sixthLabel.setText(data.getStateString());

        binding.sixthLabel.setTextColor(data.getState() == 1 ? getResources().getColor(R.color.color_3399ff) : getResources().getColor(R.color.color_808080));

        binding.fourthLabel.setText(data.getVehicleType());

        binding.secondLabel.setText(data.getUserName());
        binding.thirdLabel.setText(data.getPhoneNum());

        binding.fifthLabel.setText(data.getStoreName());
        // Province and city are joined with one space; by Java string concatenation, a null part
        // shows as the text null.
        binding.firstLabel.setText(data.getProvince() + " " + data.getCity());
        binding.seventhLabel.setText(data.getAddress());

        mDealerOutletAddress = data.getAddress();
        mDealerOutletLongitude = data.getLongitude();
        mDealerOutletLatitude = data.getLatitude();

        if (!ObjectUtils.isEmpty(data.getStoreTel()) && !TextUtils.isEmpty(data.getStoreTel())) {
            binding.tenthLabel.setText(data.getStoreTel());
            mDealerOutletPhoneNumber = data.getStoreTel();
        } else {
            binding.secondLayout.setVisibility(View.GONE);
        }

        if (!ObjectUtils.isEmpty(data.getImageUrl()) && !TextUtils.isEmpty(data.getImageUrl())) {
            setReceiptImgState(data.getImageUrl());
            setUploadButtonState(RECEIPT_STATE_EXIST);
        } else {
            setUploadButtonState(RECEIPT_STATE_EMPTY);
        }
    }

    private void openDialogCallTell() {
        // Confirm popup that shows the outlet number; choice 1 dials it, and the popup closes
        // whatever the choice.
        NormalPopup normalPopup = new NormalPopup(this, BaseApplication.getInstance().getString(R.string.call_dealer_title), mDealerOutletPhoneNumber, false, 0, 0);
        normalPopup.setClick(which -> {
            if (which == 1) {
                dialPhoneTel(mDealerOutletPhoneNumber);
            }
            normalPopup.dismiss();
        });
        normalPopup.showPopupWindow();
    }

    private void setReceiptImgState(String url) {
        // Records url as the target of the full-screen preview.
        receiptImgUrl = url;
        // An empty url hides the preview and shows firstImage. Otherwise the preview shows,
        // secondImage hides, and Glide loads the URL with a placeholder.
        if (TextUtils.isEmpty(url)) {
            binding.fifthImage.setVisibility(View.GONE);
            binding.firstImage.setVisibility(View.VISIBLE);
        } else {
            binding.fifthImage.setVisibility(View.VISIBLE);
            binding.secondImage.setVisibility(View.GONE);
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.placeholder_rect)
                    .into(binding.fifthImage);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setUploadButtonState(int state) {
        if (state == RECEIPT_STATE_EMPTY) {
            binding.twelfthLabel.setVisibility(View.GONE);
            binding.uploadButton.setVisibility(View.VISIBLE);
            binding.uploadButton.setEnabled(false);
            binding.uploadButton.setBackground(getDrawable(R.drawable.bg_button_disabled));
            binding.uploadButton.setTextColor(getResources().getColor(R.color.text_unselected_gray));
        } else if (RECEIPT_STATE_NEED_UPLOAD == state) {
            binding.twelfthLabel.setVisibility(View.VISIBLE);
            binding.uploadButton.setVisibility(View.VISIBLE);
            binding.uploadButton.setEnabled(true);
            binding.uploadButton.setBackground(getDrawable(R.drawable.bg_button_enabled));
            binding.uploadButton.setTextColor(getResources().getColor(R.color.text_white));
        } else if (RECEIPT_STATE_EXIST == state) {
            binding.twelfthLabel.setVisibility(View.GONE);
            binding.uploadButton.setVisibility(View.GONE);
            binding.firstImage.setVisibility(View.GONE);
        }
    }

    private void showNaviPopup() {
        // Positions 1, 2 and 3 each stand for one map app. If that app is installed, navigation
        // opens from the user's position to the outlet; if not, that app's link opens instead. Any
        // other position does nothing.
        new ItemPopup(this)
                .setItemData(R.array.map_navi_list)
                .setCancelShow(true)
                .setItemClick(position -> {
                    if (position == 1) {
                        if (MapNavigator.isGdMapInstalled()) {
                            MapNavigator.openGaoDeNavi(this,
                                    mPersonLatitude, mPersonLongitude, mPersonAddress,
                                    mDealerOutletLatitude, mDealerOutletLongitude, mDealerOutletAddress);
                        } else {
                            MapNavigator.openGaodeLink();
                        }
                    }
                    if (position == 2) {
                        if (MapNavigator.isBaiduMapInstalled()) {
                            MapNavigator.openBaiDuNavi(this,
                                    mPersonLatitude, mPersonLongitude, mPersonAddress,
                                    mDealerOutletLatitude, mDealerOutletLongitude, mDealerOutletAddress);
                        } else {
                            MapNavigator.openBaiduLink();
                        }
                    }
                    if (position == 3) {
                        if (MapNavigator.isTencentMapInstalled()) {
                            MapNavigator.openTencentMap(this,
                                    mPersonLatitude, mPersonLongitude, mPersonAddress,
                                    mDealerOutletLatitude, mDealerOutletLongitude, mDealerOutletAddress);
                        } else {
                            MapNavigator.openTengxunLink();
                        }
                    }
                })
                .showPopupWindow();
    }

    private void stopLocation() {
        if (locationService == null) {
            return;
        }
        locationService.stop();
    }

    public void dialPhoneTel(String mobile) {
        // From API 23 on, it collects the permissions not yet granted. If any are missing, it
        // requests them with code 1001 and the call waits for onRequestPermissionsResult. If none
        // are missing, it calls at once. Older versions have no runtime grants and dial directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // Cleared first so a permission from an earlier tap is not requested twice.
            mPermissionList.clear();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permission);//添加还未授予的权限到mPermissionList中
                }
            }
            //申请权限
            if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1001);
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mDealerOutletPhoneNumber)));
            }
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile)));
        }
    }

    /**
     * Scratch list, refilled on each dial with the permissions still missing.
     */
    List<String> mPermissionList = new ArrayList<>();
    String[] permissions = {
            Manifest.permission.CALL_PHONE
    };

    @Override
    public void initData() {
        super.initData();
        // The loading page stays until response 4 or 5 arrives, or failure 4 shows the error page.
        showPageLoading();

        // Bound before onRefresh so the response callbacks reach this activity.
        viewModel.bindListener(this);
        viewModel.activity.set(this);
        // The detail request is keyed by the logged-in user's phone, not by an intent extra.
        onRefresh();

        // Registers the listener and requests one fix for the navigation origin.
        registerLocation();
        startLocation();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_appointment_order_detail;
    }

    //初始化ViewModel的id
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        setCenterTextViewText(R.string.see_car_appointment);

        binding.thirdImage.setOnClickListener(v -> showNaviPopup());
        binding.fourthImage.setOnClickListener(v -> openDialogCallTell());
        // Uploads the items in viewModel.mediaItems; setUploadButtonState enables this button only
        // in state 1, after a pick.
        binding.uploadButton.setOnClickListener(v -> viewModel.uploadFiles());
        // Opens the image picker; onActivityResult handles the chosen file.
        binding.firstLayout.setOnClickListener(v -> MediaPicker.executeChooseImage(this, 1));
        // Opens receiptImgUrl full screen, which is either the order's image URL or the local path
        // of the latest pick.
        binding.fifthImage.setOnClickListener(v -> net.mikaelzero.mojito.Mojito.with(this)
                .urls(receiptImgUrl)
                .position(0, 0, 0)
                .views(binding.fifthImage)
                .start());
        // Drops the picked image: clears every media item and returns the button to the disabled
        // empty state.
        binding.secondImage.setOnClickListener(v -> {
            binding.firstImage.setVisibility(View.VISIBLE);
            binding.secondImage.setVisibility(View.GONE);
            binding.fifthImage.setVisibility(View.GONE);
            viewModel.mediaItems.get().clear();
            setUploadButtonState(RECEIPT_STATE_EMPTY);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only these three request codes are treated as image picks; the first path Matisse
        // returns is used.
        if (requestCode == 10097 || requestCode == 10098 || requestCode == 10099) {
            List<String> imagePath = Matisse.obtainPathResult(data);
            String localPath = imagePath.get(0);
            // getUploadKey derives the storage key for the local path under the after-sale module;
            // the media item keeps it as url beside the local path.
            String url = QiNiuUploadManager.getInstance().getUploadKey(QiNiuUploadManager.Module.AFTER_SALE_CAR, localPath);

            BaseReleaseViewModel.MediaItem mediaItem = new BaseReleaseViewModel.MediaItem();
            mediaItem.url = url;
            mediaItem.localPath = localPath;
            mediaItem.fileType = 1;
            viewModel.mediaItems.get().add(mediaItem);
            // The preview now opens the local file until a new pick or detail load replaces it.
            receiptImgUrl = localPath;
            binding.firstImage.setVisibility(View.GONE);
            binding.secondImage.setVisibility(View.VISIBLE);
            binding.fifthImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(localPath)
                    .placeholder(R.drawable.placeholder_rect)
                    .into(binding.fifthImage);
            // Enabling upload after the preview ties the button to a pending item in mediaItems.
            setUploadButtonState(RECEIPT_STATE_NEED_UPLOAD);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener and stops the service, so no fix is delivered after the activity
        // is gone.
        unregisterLocation();
        stopLocation();
    }

    /**
     * 电话权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Rechecks the phone permission itself instead of reading grantResults, and dials only
            // if it is now granted; a denial does nothing.
            if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mDealerOutletPhoneNumber)));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponseSuccess(int responseId, Object object) {
        // Response 4 with a body fills the page. A null body returns early and leaves the loading
        // page in place. Response 5 shows the order-not-exist empty page, and other ids are
        // ignored.
        if (responseId == 4) {
            if (object == null) {
                return;
            }

            mAppointmentOrderDetail = (AppointmentOrderDetail) object;
            loadOrderInfo(mAppointmentOrderDetail);

            showPageContent();
        } else if (responseId == 5) {
            showPageCustomEmpty(R.drawable.empty_order, R.string.order_not_exist);
        }
    }

    @Override
    protected void onRefresh() {
        viewModel.reqAppointmentOrderDetail(UserSession.getLoginPhone());
    }

    @Override
    public void onResponseFailure(int responseId, Object object) {
        // A failed detail load (response 4) shows the error page, whose tap loads it again.
        if (responseId == 4) {
            showPageError();
        }
    }

    protected void registerLocation() {
        // Fetches the shared service lazily, applies its default options and adds the listener. It
        // must run before startLocation, which does nothing while the service is null.
        if (locationService == null) {
            locationService = YunduApplication.getLocationService();
        }
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mMapLocationListener);
    }

    protected void startLocation() {
        if (locationService == null) {
            return;
        }
        // Armed before start, so the first successful fix is accepted.
        isOpenMapLocation = true;
        locationService.start();
    }

    protected void unregisterLocation() {
        if (locationService == null) {
            return;
        }
        locationService.unregisterListener(mMapLocationListener);
    }

    private final AMapLocationListener mMapLocationListener = location -> {
        // Null or failed fixes are ignored, and so is any fix after the first because the flag is
        // cleared. The first success stores address, latitude and longitude and then stops the
        // service.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            if (!isOpenMapLocation) {
                return;
            }
            mPersonAddress = location.getAddress();
            mPersonLatitude = location.getLatitude();
            mPersonLongitude = location.getLongitude();
            isOpenMapLocation = false;
            stopLocation();
        }
    };
}
