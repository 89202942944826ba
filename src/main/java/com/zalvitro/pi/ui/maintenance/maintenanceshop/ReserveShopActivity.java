/*
 * Lists maintenance shops for a city and store type and returns the tapped shop to the caller as
 * an activity result. initData reads the intent, starts a one-shot location fix and asks the view
 * model for page 1. Every response arrives through the reserveShopsResult observer, which replaces
 * the list on page 1 and appends on later pages. The page counter lives in the view model:
 * refresh, a city picked from the centre title and a successful location fix reset it to 1, while
 * load-more in ReserveShopRefreshListener increments it. mData mirrors the adapter's rows and
 * decides when the empty and error pages appear.
 */
package com.zalvitro.pi.ui.maintenance.maintenanceshop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.reservation.ReserveShops;
import com.zalvitro.pi.ui.enclosure.LocationService;
import com.zalvitro.pi.views.RefreshCarHeader;
import com.zalvitro.pi.views.addressselector.AddressSelectorResponse;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ActivityReserveShopBinding;

public class ReserveShopActivity extends BaseNetAndCenterActivity<ActivityReserveShopBinding, ReserveShopViewModel> {

    private static final String TAG = "ReserveShopActivity";
    /**
     * City sent with every shop request; it comes from the intent, else the saved location city,
     * else a placeholder string, and is replaced by the region picked in the address popup.
     */
    String mLocationCity = "";
    /**
     * Both coordinates stay 0 until a location fix arrives, and the adapter shows no distances
     * while both are at or below 0.
     */
    private double mCurrentLatitude = 0;
    private double mCurrentLongitude = 0;
    String mStoreType = "";
    AddressSelectorResponse addressData;
    ReserveShopAdapter mAdapter;
    List<ReserveShops.ReserveShop> mData;
    private static final int PERMISSION_REQUEST = 10086;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reserve_shop;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * checkPermission requests only the ones not yet granted, in one batch.
     * BACK_LOCATION_PERMISSION is static, so it is already set when this instance field is built.
     */
    String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            BACK_LOCATION_PERMISSION
    };

    private static final String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    //未授予的权限
    List<String> mPermissionList = new ArrayList<>();

    /**
     * The list of missing permissions is rebuilt on each call, so a repeat call does not request
     * duplicates; when all are granted no dialog is shown. The answer comes back through
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        mPermissionList.clear();

        //判断哪些权限未授予
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }

        //申请权限
        if (!mPermissionList.isEmpty()) {  //有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    protected LocationService locationService;

    /**
     * Order matters: the location service must be fetched before startLocation uses it, and the
     * city must be resolved before it is shown in the title and sent with the first request.
     */
    @Override
    public void initData() {
        super.initData();
        mData = new ArrayList<>();
        // Passed unchanged to the address popup so it opens on this selection.
        addressData = (AddressSelectorResponse) getIntent().getSerializableExtra("data_position");
        mStoreType = getIntent().getStringExtra("type");
        locationService = YunduApplication.getLocationService();
        checkPermission();
        startLocation();
        mLocationCity = getIntent().getStringExtra("maintenance_address");
        //未传入城市时，使用保存的定位城市
        if (TextUtils.isEmpty(mLocationCity)) {
            mLocationCity = SPUtils.getInstance().getString("locationCity", getString(R.string.locate_unavailable));
        }
        setCustomCenterText(mLocationCity);
        //初始化通用ui及其点击监听
        showPageLoading();
        initRefresh();
        initRecyclerView();

        // Page 1 request; its response is handled by the observer set up in initViewObservable.
        viewModel.loadShops(mLocationCity, mStoreType);
    }


    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the coordinates known now, normally 0 and 0, so rows show no
        // distance until the location listener pushes a fix through setData.
        mAdapter = new ReserveShopAdapter(mCurrentLongitude, mCurrentLatitude);
        mAdapter.setAnimationEnable(true);
        binding.recyclerView.setAdapter(mAdapter);
        // Hands the chosen shop's name, code and id plus the current city back to the caller and
        // closes the screen.
        mAdapter.setOnItemClickListener(item -> {
            Intent intent = new Intent();
            intent.putExtra("maintenance_store", item.getStoreName());
            intent.putExtra("maintenance_store_code", item.getStoreCode());
            intent.putExtra("maintenance_store_id", item.getId());
            intent.putExtra("maintenance_store_city_name", mLocationCity);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initRefresh() {
        //初始化刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(new ReserveShopRefreshListener(this));
        binding.refreshLayout.setEnableAutoLoadMore(false);
        // 设置自定义刷新 header
        binding.refreshLayout.setRefreshHeader(new RefreshCarHeader(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // result is null for a failed or errored request, and non-null with an empty list when the
        // request succeeded but found no shops.
        viewModel.getReserveShopsResult().observe(this, result -> {
            if (result != null) {
                if (result.getReserveShops() != null && result.getReserveShops().size() > 0) {
                    if (viewModel == null) return;
                    // Page 1 replaces everything: mData and the adapter are both emptied before
                    // the new rows go in, so a refresh does not duplicate rows. Later pages are
                    // appended; for example page 1 with 10 shops and page 2 with 4 leave 14 rows.
                    if (viewModel.getPage() == 1) {
                        showPageContent();
                        if (mData == null) {
                            mData = new ArrayList<>();
                        } else {
                            mData.clear();
                        }
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mData.addAll(result.getReserveShops());
                    mAdapter.addData(result.getReserveShops());
                } else {
                    if (viewModel == null) return;
                    // An empty later page, or an empty page while rows are still held, leaves the
                    // list as it is; only an empty first load with nothing held shows the empty
                    // page and turns load-more off.
                    if (ObjectUtils.isEmpty(mData) && viewModel.getPage() == 1) {
                        showPageCustomEmpty(-1, -1);
                        binding.refreshLayout.setEnableLoadMore(false);
                        binding.refreshLayout.setEnableOverScrollDrag(true);
                    }
                }
            } else {
                if (viewModel == null) return;
                // Same rule for failures: the error page replaces the list only when page 1 failed
                // and no rows are held.
                if (ObjectUtils.isEmpty(mData) && viewModel.getPage() == 1) {
                    showPageError();
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.refreshLayout.setEnableOverScrollDrag(true);
                }
            }
        });
    }

    @Override
    protected void onCenterClick() {
        super.onCenterClick();
        AddressSelectorPopup popup = new AddressSelectorPopup(this, 3, addressData);
        // The popup passes the chosen levels in order; the second level's name is preferred, and
        // the first is used when there is no second level or its name is empty. The list then
        // reloads from page 1 for that region.
        popup.setSelect(result -> {
            String region = "";
            if (result.size() >= 2) {
                region = result.get(1).getAreaName();
            }
            if (TextUtils.isEmpty(region)) {
                region = result.get(0).getAreaName();
            }
            setCustomCenterText(region);
            mLocationCity = region;
            onRefresh();
        });
        popup.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener and stopping the service keeps location callbacks from reaching
        // this activity after it is destroyed.
        super.onDestroy();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
            stopLocation(); //停止定位服务
        }
    }

    @Override
    protected void onRefresh() {
        // Shows the loading page and reloads page 1; mData is emptied now, the adapter only when
        // the page 1 response arrives.
        showPageLoading();
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        viewModel.setPage(1);
        viewModel.loadShops(mLocationCity, mStoreType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location is started again whatever the user granted or refused.
        if (requestCode == PERMISSION_REQUEST) {
            startLocation();
        }
    }

    @Override
    public void onStop() {
        // Location is stopped every time the screen stops and is not resumed when it returns; only
        // startLocation or startLocate ask for a fix again.
        if (locationService != null) {
            stopLocation();  //页面结束前一定要停止定位服务
        }
        super.onStop();
    }

    // 重新定位
    public void startLocate() {
        isOpenMapLocation = true;
        locationService.resetLocation();
    }

    /**
     * Lets the listener act on only one successful fix per request; startLocation and startLocate
     * set it and the listener clears it once a fix is used.
     */
    protected boolean isOpenMapLocation = false;
    /**
     * On a successful fix, stores the coordinates, redraws distances through the adapter, reloads
     * page 1 and stops the service. Failed fixes and fixes arriving while the flag is clear are
     * ignored.
     */
    private final AMapLocationListener mListener = location -> {
        if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && isOpenMapLocation) {
            //获取经纬度
            mCurrentLatitude = location.getLatitude();
            mCurrentLongitude = location.getLongitude();
            KLog.d(TAG, "lat = " + mCurrentLatitude + ", long = " + mCurrentLongitude + ", city = " + mLocationCity);
            isOpenMapLocation = false;
            mAdapter.setData(mCurrentLongitude, mCurrentLatitude);
            if (mData == null) {
                mData = new ArrayList<>();
            } else {
                mData.clear();
            }
            viewModel.setPage(1);
            viewModel.loadShops(mLocationCity, mStoreType);
            stopLocation();
        }
    };

    protected void startLocation() {
        isOpenMapLocation = true; //设置标识位，开启地图加载
        // Always uses the service's default client option, and registers the listener before
        // starting the service.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mListener);
        locationService.start();
    }

    /**
     * Does nothing when there is no location service.
     */
    private void stopLocation() {
        // 停止定位
        if (locationService != null) {
            locationService.stop();
        }
    }
}
