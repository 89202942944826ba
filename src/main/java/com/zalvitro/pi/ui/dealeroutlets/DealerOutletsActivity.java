/*
 * Shows the stores passed in the launching intent as markers on an AMap map, highlights the chosen
 * store, and lets the user pick another store, navigate to it with an installed map app, or go on
 * to the test-drive screen. initData reads the store list and the preselected store's coordinates
 * from intent extras, builds the map, centers it, places the markers, and then starts a single
 * location fix once location permission is granted. That fix arrives through
 * DealerOutletsLocationListener, which writes the user's position into this activity's fields and
 * moves the person marker. Marker clicks rewrite the selected-store fields, which onClick and the
 * navigation popup read later. The map view's lifecycle calls are forwarded from the activity's
 * lifecycle methods.
 */
package com.zalvitro.pi.ui.dealeroutlets;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.reservation.ReserveShops;
import com.zalvitro.pi.ui.enclosure.LocationService;
import com.zalvitro.pi.ui.trydrive.TryDriveActivity;
import com.zalvitro.pi.utils.MapNavigator;
import com.zalvitro.pi.utils.MapUtils;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.utils.ScreenUtils2;
import com.zalvitro.pi.views.popup.ItemPopup;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityDealeroutletsBinding;

/**
 * 经销商门店
 */

public class DealerOutletsActivity extends BaseActivity<ActivityDealeroutletsBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Set in initMap from the map view; initMark and setMapCenter use it without a null check, so
     * initMap has to run before either of them.
     */
    protected AMap aMap;
    /**
     * 获取当前定位
     */
    protected boolean isOpenMapLocation = false;
    /**
     * Filled lazily in registerLocation from the application; stopLocation, startLocation and
     * unregisterLocation all return early while it is still null.
     */
    protected LocationService locationService;
    /**
     * Both stay 0 until the first successful fix; the navigation popup passes them as the route
     * start, so a route opened before a fix starts at 0,0.
     */
    protected double mPersonLatitude = 0;
    protected double mPersonLongitude = 0;
    /**
     * A value of 0 means no store is selected; set from intent extras or a marker click, and
     * compared exactly against marker positions to find and reset the previous highlight.
     */
    protected double mDealerOutletLatitude = 0;
    protected double mDealerOutletLongitude = 0;
    /**
     * Keeps a reference to this activity; it is registered in registerLocation and removed again
     * in onDestroy.
     */
    private final AMapLocationListener mMapLocationListener = new DealerOutletsLocationListener(this);
    /**
     * A value of 0 means no store is chosen; it is compared with shop ids when picking marker
     * icons and is sent to TryDriveActivity as a string.
     */
    long mDealerChooseId;
    /**
     * Must be non-empty, otherwise initData finishes the activity before any map setup.
     */
    private List<ReserveShops.ReserveShop> reserveShopsList;
    String mPersonAddress;
    /**
     * Comes from the intent, or becomes province plus city after a marker click, and is forwarded
     * to TryDriveActivity.
     */
    private String locationAddress;
    private String mDealerOutletAdress;
    /**
     * The only marker whose object is left null, which is how the click listener tells it apart
     * from store markers.
     */
    Marker mPersonMarker;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dealeroutlets;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // This is an unchecked cast of the serializable extra; a missing or empty list skips
        // everything below.
        reserveShopsList = (List<ReserveShops.ReserveShop>) getIntent().getSerializableExtra("extra_maintenance_all_store");
        if (null == reserveShopsList || reserveShopsList.size() <= 0)
            finish();
        else {
            // Runs first because setMapCenter and initMark both need aMap.
            initMap();
            // Coordinates arrive as strings; Double.parseDouble throws NumberFormatException on
            // non-numeric text, while empty or missing text keeps the value at 0.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("EXTRA_MAINTENANCE_latitude")))
                mDealerOutletLatitude = Double.parseDouble(getIntent().getStringExtra("EXTRA_MAINTENANCE_latitude"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("EXTRA_MAINTENANCE_longitude")))
                mDealerOutletLongitude = Double.parseDouble(getIntent().getStringExtra("EXTRA_MAINTENANCE_longitude"));
            mDealerChooseId = getIntent().getLongExtra("extra_maintenance_id", 0);
            locationAddress = getIntent().getStringExtra("maintenance_location_address");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("maintenance_address")))
                mDealerOutletAdress = getIntent().getStringExtra("maintenance_address");
            // The preselected store card is shown only when latitude, longitude and id are all
            // non-zero. Otherwise, if device location is off, the map falls back to a fixed
            // center; if it is on, the first location fix recenters the map instead.
            if (mDealerOutletLatitude != 0 && mDealerOutletLongitude != 0 && mDealerChooseId != 0) {
                setMapCenter(mDealerOutletLatitude, mDealerOutletLongitude);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.bottomText.setText(getIntent().getStringExtra("maintenance_store"));
                binding.subtitleText.setText(mDealerOutletAdress);
            } else if (!isLocationEnabled())
                setMapCenter(25.444842, 119.083774);
            binding.leftText.setOnClickListener(this);
            binding.rightText.setOnClickListener(this);
            // Runs after mDealerChooseId is read, because that id decides which store marker gets
            // the selected icon.
            initMark();
            // Location is started only from this permission callback, so a stopped fix is never
            // restarted later.
            PermissionHelper.getInstance().requestLocation(() -> {
                startLocation();
            }, null);
        }
    }

    @Override
    public void initViewObservable() {
        // Actions 1 and 2 both go back.
        binding.titleBar.setListener((titleBar, action, extra) -> {
            if (action == 1) {
                onBackPressed();
            } else if (action == 2) {
                onBackPressed();
            }
        });
    }

    private void initMap() {
        // 注册监听
        registerLocation();
        aMap = binding.mapView.getMap();
        MapUtils.uiSettingControl(aMap);
        if (aMap != null) {
            // Clamps the zoom to the map's maximum: a maximum of 12.5 gives (int) 12, and any
            // maximum of 14 or more keeps 14.
            int zoomLevel = 14;
            if (14 > aMap.getMaxZoomLevel()) {
                zoomLevel = (int) aMap.getMaxZoomLevel();
            }
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }

    private void initMark() {
        if (mPersonMarker == null) {
            mPersonMarker = aMap.addMarker(new MarkerOptions());
            Bitmap locationBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_userlocation_icon);
            mPersonMarker.setIcon(BitmapDescriptorFactory.fromBitmap(locationBitmap));
        }
        Marker marker;
        // Each shop gets its own marker holding the shop id as its object; coordinates are parsed
        // from strings, so a malformed value throws here.
        for (ReserveShops.ReserveShop shop : reserveShopsList) {
            marker = aMap.addMarker(new MarkerOptions());
            if (mDealerChooseId == shop.getId()){
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_selectcenter)));
            }else {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_unselect)));
            }
            marker.setObject(shop.getId());
            marker.setPosition(new LatLng(Double.parseDouble(shop.getLatitude()), Double.parseDouble(shop.getLongitude())));
        }

        // Returning true consumes every click, including ignored ones.
        aMap.setOnMarkerClickListener(mark -> {
            if (mark.getObject() == null) {
                return true;
            }
            // Only markers currently on screen are checked for the old highlight, and a match
            // needs exact coordinate equality.
            if (mDealerChooseId != 0) {
                List<Marker> markers = aMap.getMapScreenMarkers();
                for (Marker screenMarker : markers) {
                    LatLng latLng = screenMarker.getPosition();
                    if (mDealerOutletLatitude == latLng.latitude && mDealerOutletLongitude == latLng.longitude) {
                        screenMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_unselect)));
                    }
                }
            }
            binding.contentLayout.setVisibility(View.VISIBLE);
            // The object holds the shop id set in initMark.
            mDealerChooseId = (long) mark.getObject();
            // Copies the matching shop's data into the selection fields; if ids are duplicated,
            // the last matching shop wins.
            for (ReserveShops.ReserveShop shop : reserveShopsList) {
                if (shop.getId() == mDealerChooseId) {
                    mDealerOutletAdress = shop.getAddress();
                    binding.bottomText.setText(shop.getStoreName());
                    binding.subtitleText.setText(mDealerOutletAdress);
                    // Concatenated without a separator, for example "Fujian" + "Putian" gives
                    // "FujianPutian".
                    locationAddress = shop.getProvince() + shop.getCity();
                    mDealerOutletLatitude = Double.parseDouble(shop.getLatitude());
                    mDealerOutletLongitude = Double.parseDouble(shop.getLongitude());
                }
            }
            mark.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_selectcenter)));
            // Clicking the same marker again toggles its info window.
            if (mark.isInfoWindowShown()) {
                mark.hideInfoWindow();
            } else {
                mark.showInfoWindow();
            }
            return true;
        });

    }

    /**
     * Before KitKat this checks that the allowed-providers string is non-empty; on later versions
     * it reads LOCATION_MODE, and a missing setting counts as off.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        } else {
            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);//获取定位模式
            } catch (Settings.SettingNotFoundException e) {
                locationMode = Settings.Secure.LOCATION_MODE_OFF;
                e.printStackTrace();
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightText:
                // The bundle carries the store address under maintenance_store, the id as text
                // ("0" when none is chosen) and the province-city string.
                Bundle bundle = new Bundle();
                bundle.putString("maintenance_store", mDealerOutletAdress);
                bundle.putString("maintenance_store_id", String.valueOf(mDealerChooseId));
                bundle.putString("maintenance_location_address", locationAddress);
                startActivity(TryDriveActivity.class, bundle);
                break;
            case R.id.leftText:
                showPopup();
                break;
        }

    }

    /**
     * 弹框show
     */
    private void showPopup() {
        ItemPopup itemPopup = new ItemPopup(this);
        // Items 1, 2 and 3 map to Gaode, Baidu and Tencent; each opens turn-by-turn navigation
        // when the app is installed, or a link otherwise, and any other index does nothing.
        itemPopup.setItemData(R.array.select_navigation).setCancelShow(true).setItemClick(integer -> {
            if (integer == 1) {
                if (MapNavigator.isGdMapInstalled()) {
                    MapNavigator.openGaoDeNavi(DealerOutletsActivity.this, mPersonLatitude, mPersonLongitude, mPersonAddress, mDealerOutletLatitude, mDealerOutletLongitude, mDealerOutletAdress);
                } else {
                    MapNavigator.openGaodeLink();
                }
            }
            if (integer == 2) {
                if (MapNavigator.isBaiduMapInstalled()) {
                    MapNavigator.openBaiDuNavi(DealerOutletsActivity.this, mPersonLatitude, mPersonLongitude, mPersonAddress, mDealerOutletLatitude, mDealerOutletLongitude, mDealerOutletAdress);
                } else {
                    MapNavigator.openBaiduLink();
                }
            }
            if (integer == 3) {
                if (MapNavigator.isTencentMapInstalled()) {
                    MapNavigator.openTencentMap(DealerOutletsActivity.this, mPersonLatitude, mPersonLongitude, mPersonAddress, mDealerOutletLatitude, mDealerOutletLongitude, mDealerOutletAdress);
                } else {
                    MapNavigator.openTengxunLink();
                }
            }
        });
        itemPopup.showPopupWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView needs every activity lifecycle call forwarded to it, here and in the
        // overrides below.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed first, then the listener is removed and location is stopped.
        binding.mapView.onDestroy();
        unregisterLocation();
        stopLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    /**
     * 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // A pending fix is stopped when the screen leaves view and is not resumed on return.
        if (locationService != null) {
            stopLocation();
        }
        super.onStop();
    }

    /**
     * 停止定位
     */
    final void stopLocation() {
        if (locationService == null) {
            return;
        }
        // 停止定位
        locationService.stop();
    }

    /**
     * 注册定位
     */
    protected void registerLocation() {
        // Reuses an existing service but resets its option to the default on every call.
        if (locationService == null)
            locationService = YunduApplication.getLocationService();
        // 获取 LocationOption 对象，有默认
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // 注册监听
        locationService.registerListener(mMapLocationListener);
    }

    /**
     * 设置地图中心
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    protected void setMapCenter(double latitude, double longitude) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14.0f);
        // Before animating, the map's center pixel moves to the view's horizontal middle and half
        // a view-width plus a margin below its top. For example, width 1080, y 0 and a margin of
        // 40 give the pixel (540, 580). The duration is width times scale per pixel in
        // milliseconds, for example 1080 × 2.0 = 2160 ms.
        float scalePerPixel = aMap.getScalePerPixel();
        int width = binding.mapView.getWidth();
        if (width > 0) {
            float mapX = binding.mapView.getX();
            float mapBottomY = binding.mapView.getY() + (width / 2) +
                    ScreenUtils2.getDimensionPixelOffset(R.dimen.trent_common_navigation_carousel_view_margin);
            aMap.setPointToCenter((int) (mapX + (width / 2)), (int) (mapBottomY));
            aMap.animateCamera(cameraUpdate,
                    (long) (width * scalePerPixel), null);
        } else {
            // Before layout the width is still 0, so the camera moves without the animation.
            aMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * 开始定位
     */
    protected void startLocation() {
        if (locationService == null) {
            return;
        }
        // Arms the listener so that it accepts exactly one fix.
        isOpenMapLocation = true;
        // 启动定位
        locationService.start();
    }

    /**
     * 注销定位
     */
    protected void unregisterLocation() {
        if (locationService == null) {
            return;
        }

        // 注销监听
        locationService.unregisterListener(mMapLocationListener);
    }
}
