/*
 * Shows the car, the user and a circular geofence on an AMap map, lets the user edit the fence
 * centre and radius in a sliding bottom panel, and runs a multi-step car-search remote-control
 * sequence. initData requests a one-time location fix and the car position. The first successful
 * car-position response sends a single fence query, whose result draws the stored circle and
 * centres the camera on it. Every network result comes back through onResponseSuccess or
 * onResponseFailure, keyed by request id; the search chain runs through ids 0, 100, 101 and 102.
 * mCenterLocationType records what the camera was last centred on, and the location listener reads
 * it to decide whether a new personal fix may move the camera. The fence is tracked as
 * mOldEnclosureCenter, the stored one, and mNewEnclosureCenter, the one being edited, with the
 * edited radius always taken from the seek bar progress.
 */
package com.zalvitro.pi.ui.enclosure;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.model.enclosure.NavCarPositionResponse;
import com.zalvitro.pi.model.enclosure.QueryElecFenceResponse;
import com.zalvitro.pi.model.event.VehicleInfoEvent;
import com.zalvitro.pi.model.vehicle.SceneResponse;
import com.zalvitro.pi.model.vehicle.VehicleResponse;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.utils.MapUtils;
import com.zalvitro.pi.utils.ScreenUtils2;
import com.zalvitro.pi.utils.MapNavigator;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.PermissionHelper;
import com.zalvitro.pi.views.SwitchButton;
import com.zalvitro.pi.views.popup.GesturePopup;
import com.zalvitro.pi.views.popup.ItemPopup;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityEnclosureNewBinding;
import unnamed.RemoteControlListener;
import unnamed.ResponseCallback;
import unnamed.UserSession;

/**
 * 电子围栏页面
 */
public class EnclosureNewActivity extends BaseActivity<ActivityEnclosureNewBinding, EnclosureViewModel> implements ResponseCallback, AMap.OnMapClickListener {
    private static final String TAG = "EnclosurePage";
    /**
     * These values are stored in mCenterLocationType by setMapCenter. The location listener never
     * re-centres for CAR_CENTER or DEFAULT_CENTER, so once the camera is on the car, personal
     * fixes only move the person marker.
     */
    private static final int CAR_CENTER = 0x01;//地图中心点为车辆位置
    private static final int PERSON_CENTER = 0x02;//地图中心点为个人位置
    private static final int ENCLOSURE_CENTER = 0x03;//地图中心点为电子围栏圆心位置
    /**
     * Zoom used by every setMapCenter call. It is overwritten by the fetched fence's map level,
     * capped at the map maximum by setMapZoom, and sent back as a string when a fence is saved.
     */
    protected float mMapZoom = 14;//默认地图放大比例系数
    /**
     * Set by startMapLocation and cleared by the first successful fix, so each start yields
     * exactly one handled fix and later callbacks are ignored until the next start.
     */
    private boolean isMapLocationOpen = false;//定位是否已打开

    /**
     * Ids are echoed back to the response callbacks. They are far above the 0, 100, 101 and 102
     * used by the search sequence, so the if-else branches cannot collide.
     */
    private static final int REQ_CAR_POSITION = 4097;
    public static final int REQ_GET_ENCLOSURE = 4098;
    public static final int REQ_SET_ENCLOSURE = 4099;
    protected AMap aMap;
    private LocationService mLocationService = null;//定位sdk
    private AnimatorSet buttonAnimator;

    /**
     * The radius in metres is (progress + 5) * UNIT_ENCLOSURE_PROGRESS, so progress 0 gives 500 m
     * and progress 45 gives 5000 m; the same formula is used in two places below.
     */
    private static final int MIN_RADIUS_PROGRESS = 0;//最小半径进度
    private static final int MAX_RADIUS_PROGRESS = 45;//最大半径进度
    private static final int UNIT_ENCLOSURE_PROGRESS = 100;
    /**
     * translationY the search and refresh buttons slide to while the config panel is open. Opening
     * animates them from 0 to this value, and closing animates them back to 0.
     */
    float buttonTranslationY;
    /**
     * Non-null only when the server returned a drive-type fence. onEnclosureConfigSave uses it to
     * choose between opening a new fence and closing the existing one.
     */
    QueryElecFenceResponse.ElecFenceItem mElecFenceItem;//从服务器取到的电子围栏实体(mOldEnclosureCenter)

    /**
     * Read from the launching intent, with 0 as the default for the two int flags. onCarSearch
     * refuses to search while power or online is 0; the vehicle event refreshes state and online
     * but not power.
     */
    private String mCarStatus;
    private int mOnlineStatus;
    private int mPowerStatus;
    private Vibrator mVibrator;

    /**
     * Car address text, first taken from the intent's car_position extra. It is compared with the
     * carPositionFailed string to tell whether a usable address exists before the config panel
     * opens.
     */
    String mCarAddress;

    /**
     * Decides whether the search sequence flashes the lamp (alarm lamp "1") and turns it off
     * (close lamp "1"). It comes from the intent and is replaced whenever a SceneResponse event
     * arrives; while it is null, steps 100 and 101 send nothing.
     */
    SceneResponse mSceneResponse;

    /**
     * Written only in moveToCarLocation. Used as the default fence centre, as the navigation
     * destination, and in the validity checks that gate the config panel and navigation.
     */
    double mCarLatitude;
    double mCarLongitude;
    private LatLng mCarCenter = null;

    // 此处的经纬度为高德坐标系,并非标准坐标系
    private double mPersonLatitude;//纬度
    private double mPersonLongitude;//经度
    /**
     * Address of the last accepted location fix, passed to the navigation apps as the starting
     * point.
     */
    private String mPersonAddress;

    //圆
    private Circle mEnclosureCircle;
    /**
     * Radius used when drawing the stored server fence. Edited fences are drawn and saved with
     * getCurEnclosureRadius instead, so the seek bar does not reflect this value.
     */
    protected float mEnclosureCircleRadius = 500.0F;//围栏半径
    /**
     * Null until a map tap, showDefaultEnclosure or onEnclosureConfigLocation sets it. The switch
     * listener checks for null to decide whether to fall back to the car position.
     */
    LatLng mNewEnclosureCenter = null;
    LatLng mOldEnclosureCenter = null;//老的设置的圆心
    //marker
    private Marker mCarMarker;//小车
    private Marker mPersonMarker;//个人
    /**
     * Added lazily from mEnclosureMarkerOptions and set back to null on removal, so the next
     * addEnclosureCenterMarker call creates a fresh marker.
     */
    private Marker mEnclosureMasker;//圆心
    private com.amap.api.maps.model.MarkerOptions mEnclosureMarkerOptions = null;

    String mEnclosureCenterAddress;//圆心地址
    boolean mBoolNeedGesture = true;//车辆寻车是否需要进行手势密码验证

    /**
     * Starts as DEFAULT_CENTER, which, like CAR_CENTER, keeps incoming location fixes from moving
     * the camera until a person or fence centre is chosen.
     */
    private int mCenterLocationType = DEFAULT_CENTER;
    private static final int DEFAULT_CENTER = 0;

    int mBottomCarHeight = 0;
    /**
     * Subtracted from the map height in setMapCenter while the config panel is visible. This
     * shrinks the height that gets halved, so the computed centre point moves up.
     */
    int mapHeightOffset = 0;

    //默认是否获取过电子围栏
    private boolean isGetEnclosureReq = false;

    private TranslateAnimation configAnimation;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_enclosure_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Startup order: search-button visibility, view and map setup, a one-time location permission
     * request that starts locating, then the car-position request. Its response later triggers the
     * fence query. INVISIBLE, not GONE, keeps the hidden button's layout space.
     */
    @Override
    public void initData() {
        //个人
        if (UserSession.isA102() || UserSession.isA302()) {
            binding.carSearchButton.setVisibility(View.VISIBLE);
        } else {
            binding.carSearchButton.setVisibility(View.INVISIBLE);
        }
        // Must run before startMapLocation, because registerLocation inside it sets
        // mLocationService; without the service, startMapLocation silently does nothing.
        initView();
        //首次请求获取个人位置
        PermissionHelper.getInstance().requestLocationOneTime(this::startMapLocation, null);
        //获取车辆位置
        viewModel.reqCarPosition(REQ_CAR_POSITION);
    }

    /**
     * Binds the view model back to this activity and routes most buttons to one debounced
     * listener. The touch handler on bottomBarEnclosure returns true, so every touch on the panel
     * is consumed and none reaches the views beneath it.
     */
    @Override
    public void initViewObservable() {
        viewModel.setActivity(this);
        viewModel.bindListener(this);
        viewModel.bindRemoteListener(mIRemoteListener);
        binding.backButton.setOnClickListener(onClick);
        binding.enclosureConfigButton.setOnClickListener(onClick);
        binding.carSearchButton.setOnClickListener(onClick);
        binding.refreshPositionButton.setOnClickListener(onClick);
        binding.pathFindingButton.setOnClickListener(onClick);
        binding.switchButton.setOnCheckedChangeListener(onEnclosureChecked);
        binding.radioLessButton.setOnClickListener(v -> onEnclosureConfigRadioLess());
        binding.radioPlusButton.setOnClickListener(v -> onEnclosureConfigRadioPlus());
        binding.seekBar.setOnSeekBarChangeListener(onEnclosureRadiusChange);
        binding.enclosureSearchButton.setOnClickListener(onClick);
        binding.configCancelButton.setOnClickListener(onClick);
        binding.configSaveButton.setOnClickListener(onClick);
        binding.bottomBarEnclosure.setOnTouchListener((v, event) -> true);
        //监听布局大小的改变触发的事件
        binding.bottomBarCar.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 设置控件的可用性
     */
    protected void setControlButtonEnable(boolean enable) {
        binding.enclosureConfigButton.setEnabled(enable);
        binding.refreshPositionButton.setEnabled(enable);
        binding.carSearchButton.setEnabled(enable);
        //如果是围栏配置
        if (isEnclosureConfig()) {
            binding.switchButton.setEnabled(enable);
            binding.seekBar.setClickable(enable);
            binding.seekBar.setEnabled(enable);
            binding.seekBar.setSelected(enable);
            binding.seekBar.setFocusable(enable);
            binding.radioLessButton.setClickable(enable);
            binding.radioPlusButton.setClickable(enable);
            binding.configCancelButton.setEnabled(enable);
            binding.configCancelButton.setEnabled(enable);
            binding.configSaveButton.setEnabled(enable);
        }
    }

    /**
     * Fetches the shared location service once, resets it to its default options and registers
     * this page's listener. Locating does not begin until startMapLocation runs.
     */
    private void registerLocation() {
        if (mLocationService == null) {
            mLocationService = YunduApplication.getLocationService();
        }
        mLocationService.setLocationOption(mLocationService.getDefaultLocationClientOption());
        mLocationService.registerListener(mMapLocationListener);
    }

    /**
     * Keeps all controls disabled until the first response arrives, then fills car state, scene
     * and address from the intent before building the map.
     */
    private void initView() {
        setControlButtonEnable(false);
        {
            Intent intent = getIntent();
            mCarStatus = intent.getStringExtra("car_status");
            mOnlineStatus = intent.getIntExtra("OnlineStatus", 0);
            mPowerStatus = intent.getIntExtra("powerInfoResponse", 0);
            mSceneResponse = (SceneResponse) intent.getSerializableExtra("SceneResponse");
            if (mVibrator == null) {
                mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }
            showCarStatus();
            // 设置车辆位置
            mCarAddress = intent.getStringExtra("car_position");
            binding.carLocationText.setText(mCarAddress);
        }
        initMap();
    }

    /**
     * The location listener is registered before the map is fetched. setMapZoom(true) applies the
     * default zoom at once, and initMapMarker needs aMap, so it must come last.
     */
    private void initMap() {
        //注册定位监听
        registerLocation();
        aMap = binding.mapView.getMap();
        //地图UI设置
        MapUtils.uiSettingControl(aMap);
        //地图状态监听
        aMap.setOnCameraChangeListener(new CameraChangeListener(this));
        setMapZoom(true);
        aMap.setOnMapClickListener(this);

        initMapMarker();
    }

    /**
     * 初始化地图覆盖物marker
     */
    private void initMapMarker() {
        if (mPersonMarker == null) {
            mPersonMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f));
            mPersonMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_person)));
        }

        if (mCarMarker == null) {
            mCarMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f));
            mCarMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_car)));
        }

        // Only options are built here. The draggable centre marker is added on demand by
        // addEnclosureCenterMarker and removed again by removeEnclosureCenterMarker.
        mEnclosureMarkerOptions = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_marker)))
                .draggable(true);
    }
    //------------------------------- 地图点击事件 -------------------------------

    @Override
    public void onMapClick(LatLng latLng) {
        if (isEnclosureConfig() && isEnclosureOpen()) {//围栏设置界面显示且围栏开启时
            mNewEnclosureCenter = latLng;
            loadEnclosureLocationAddress();
            addEnclosureCenterMarker(mNewEnclosureCenter);
            //半径, 中心点更新，则改变圆
            drawEnclosureCircle(getCurEnclosureRadius(), mNewEnclosureCenter);
        }
    }

    // 在围栏中添加圆心点位符
    private void addEnclosureCenterMarker(LatLng enclosureCenterLatLng) {
        if (mEnclosureMasker == null) {
            mEnclosureMasker = aMap.addMarker(mEnclosureMarkerOptions);
        }
        mEnclosureMasker.setPosition(enclosureCenterLatLng);
    }

    /**
     * 绘制圆
     *
     * @param radius   半径
     * @param position 位置即圆心
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    final void drawEnclosureCircle(double radius, LatLng position) {
        if (aMap == null) {
            return;
        }
        //先清除原有圆形
        removeEnclosureCircle();
        setMapZoom(false);
        //在中心点画一个圆形
        mEnclosureCircle = aMap.addCircle(new CircleOptions()
                .center(position)
                .radius(radius)
                .strokeColor(Color.argb(128, 0, 168, 255))
                .fillColor(Color.argb(15, 0, 168, 255))
                .strokeWidth(getResources().getDimensionPixelOffset(R.dimen.map_circle_stroke)));
    }

    /**
     * 个人定位结果回调
     */
    private final AMapLocationListener mMapLocationListener = amapLocation -> {
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            double latitude = amapLocation.getLatitude();
            double longitude = amapLocation.getLongitude();
            /** 根据定位数据生成地图定位点 **/
            LatLng latLng = new LatLng(latitude, longitude);
            if (isMapLocationOpen) {
                KLog.e(TAG, "lat = " + latLng.latitude + ", lng = " + latLng.longitude);
                // Re-center on the person only when the current center is person or fence, not car
                // or default, and NumberUtils.isSame finds the new fix differs from the stored one.
                // The stored values are overwritten just below, so the check always compares with
                // the previous fix.
                if (mCenterLocationType != CAR_CENTER && mCenterLocationType != DEFAULT_CENTER && (!NumberUtils.isSame(mPersonLatitude, latLng.latitude) || !NumberUtils.isSame(mPersonLongitude, latLng.longitude))) {
                    setMapCenter(latLng.latitude, latLng.longitude, PERSON_CENTER);
                }
                mPersonLatitude = latLng.latitude;
                mPersonLongitude = latLng.longitude;
                mPersonAddress = amapLocation.getAddress();
                //个人定位标识移动到当前位置
                isMapLocationOpen = false;
                stopMapLocation();
                mPersonMarker.setPosition(latLng);
            }
        }
    };


    //------------------------------- ViewListener -------------------------------
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new BottomCarLayoutListener(this);

    /**
     * 拿到电子围栏地址
     */
    private void loadEnclosureLocationAddress() {
        double lat = mNewEnclosureCenter.latitude;
        double lng = mNewEnclosureCenter.longitude;
        if (!NumberUtils.isPositionValid(lat, lng)) {
            return;
        }
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new CenterAddressGeocodeListener(this));
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lng), 200, GeocodeSearch.AMAP));
    }

    /**
     * 拿到车辆地址
     */
    private void loadCarLocationAddress() {
        if (NumberUtils.isPositionValid(mCarLatitude, mCarLongitude) && mCarAddress.equals(getString(R.string.carPositionFailed))) {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new CarAddressGeocodeListener(this));
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(mCarLatitude, mCarLongitude), 200, GeocodeSearch.AMAP));
        }
    }

    /**
     * 移动到车辆位置
     */

    public void moveToCarLocation(double lat, double lng) {
        if (aMap == null && !NumberUtils.isPositionValid(lat, lng)) {
            return;
        }
        this.mCarLatitude = lat;
        this.mCarLongitude = lng;
        mCarCenter = new LatLng(mCarLatitude, mCarLongitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mCarCenter, 16.0F);
        //改变中心点位置
        aMap.animateCamera(cameraUpdate, 1000, null);
        //将位置变化更新在marker对象上
        mCarMarker.setPosition(mCarCenter);

        //设置车的图标居中
        this.setMapCenter(mCarLatitude, mCarLongitude, CAR_CENTER);
    }

    /**
     * Each lifecycle callback is forwarded to the MapView, as AMap's MapView requires. The same
     * forwarding appears in onSaveInstanceState, onPause, onResume and onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Stops locating while the page is hidden. isMapLocationOpen stays as it was, so a fix that
     * was still pending is accepted after the next startMapLocation.
     */
    @Override
    protected void onStop() {
        stopMapLocation();
        super.onStop();
    }

    /**
     * Releases the map, the location listener and both animations. Stopping after unregistering
     * leaves the shared service idle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        unregisterLocation();
        stopMapLocation();
        //回收动画资源
        recyclingAnimation();
        if (binding.carLocationText != null) {
            ViewTreeObserver viewTreeObserver = binding.carLocationText.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    /**
     * The first back press closes an open config panel; only a back press with the panel closed
     * leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (isEnclosureConfig()) {
            hideEnclosureConfig();
            return;
        }
        super.onBackPressed();
    }

    //------------------------------- 网络响应 -------------------------------


    @Override
    public void onResponseFailure(int reqId, Object object) {
        if (viewModel == null) {
            return;
        }
        setControlButtonEnable(true);
        if (reqId == REQ_CAR_POSITION) {
            ToastUtils.showWarningShort(getString(R.string.get_car_result_fail));
            if (NumberUtils.isPositionValid(mPersonLatitude, mPersonLongitude)) {
                setMapCenter(mPersonLatitude, mPersonLongitude, PERSON_CENTER);
            } else {
                mCenterLocationType = PERSON_CENTER;
            }
            startMapLocation();
        } else if (reqId == REQ_GET_ENCLOSURE) {
            // isGetEnclosureReq stays true after this failure, so later car refreshes do not query
            // the fence again.
            startMapLocation();
        } else if (reqId == REQ_SET_ENCLOSURE) {
            setControlButtonEnable(true);
        }
        //远程控制
        else if (reqId == 0) {
            // A failed step 0 still moves on to step 100, and a failed 101 moves on to the next step.
            ToastUtils.showWarningShort(getString(R.string.searchCarSuccess));
            if (viewModel != null) {
                viewModel.reqRemoteControl(100);
            }
        } else if (reqId == 101) {
            ToastUtils.showWarningShort(getString(R.string.continueSearchCarSuccess));
            if (viewModel != null) {
                sendContinueOrders(101);
            }
        } else if (reqId == 102) {
            ToastUtils.showWarningShort(getString(R.string.lightOff));
        }
    }

    /**
     * Controls are re-enabled first, then the branch for the request id runs. Fence and search
     * branches may send the next request from here.
     */
    @Override
    public void onResponseSuccess(int reqId, Object object) {
        if (viewModel == null) {
            return;
        }
        setControlButtonEnable(true);
        if (reqId == REQ_CAR_POSITION) {
            NavCarPositionResponse response = (NavCarPositionResponse) object;
            // Invalid or missing coordinates use the same fallback as the failure path. Unlike
            // that path, locating is not restarted here.
            if (response == null || !NumberUtils.isPositionValid(response.getLat(), response.getLng())) {//坐标非法-经纬度异常界面
                ToastUtils.showWarningShort(R.string.get_car_result_fail);
                if (NumberUtils.isPositionValid(mPersonLatitude, mPersonLongitude)) {
                    setMapCenter(mPersonLatitude, mPersonLongitude, PERSON_CENTER);
                } else {
                    mCenterLocationType = PERSON_CENTER;
                }
            } else {
                moveToCarLocation(response.getLat(), response.getLng());
            }
            //车辆获取到以后请求电子围栏
            if (!isGetEnclosureReq) {
                viewModel.reqGetEnclosureFence(REQ_GET_ENCLOSURE);
                isGetEnclosureReq = true;
            }
        }
        //获取围栏信息接口
        else if (reqId == REQ_GET_ENCLOSURE) {
            QueryElecFenceResponse.ElecFence fence = (QueryElecFenceResponse.ElecFence) object;
            if (fence != null) {
                List<QueryElecFenceResponse.ElecFenceItem> fenceList = fence.getFenceList();
                if (fenceList != null && fenceList.size() > 0) {
                    try {
                        // Keeps the drive-type item with the highest area id; for example, ids 3
                        // and 7 keep 7. mElecFenceItem is not cleared before the loop, so an item
                        // kept earlier also takes part in the comparison.
                        for (QueryElecFenceResponse.ElecFenceItem item : fenceList) {
                            QueryElecFenceResponse.AreaType areaType = QueryElecFenceResponse.AreaType.fromValue(item.getAreaType());
                            //有多个围栏的情况，取id最大的
                            if (areaType == QueryElecFenceResponse.AreaType.DRIVE) {
                                if (mElecFenceItem == null || mElecFenceItem.getAreaId() < item.getAreaId()) {
                                    mElecFenceItem = item;
                                }
                            }
                        }

                        // Latitude, longitude and map level arrive as strings and are parsed here.
                        // Any exception in the loop or in parsing clears the item, so no circle is
                        // drawn.
                        if (mElecFenceItem != null) {
                            mOldEnclosureCenter = new LatLng(NumberUtils.parseDouble(mElecFenceItem.getLatitude()), NumberUtils.parseDouble(mElecFenceItem.getLongitude()));
                            mEnclosureCircleRadius = mElecFenceItem.getRadius();
                            mMapZoom = NumberUtils.parseFloat(mElecFenceItem.getMapLevel());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mElecFenceItem = null;
                    }
                }
            }
            // With a fence, the stored circle is drawn with the server radius and the camera
            // centres on it when the centre is valid. Without one, any circle on the map is
            // removed.
            if (mElecFenceItem != null) {
                //有电子围栏
                drawEnclosureCircle(mEnclosureCircleRadius, mOldEnclosureCenter);
                if (NumberUtils.isPositionValid(mOldEnclosureCenter.latitude, mOldEnclosureCenter.longitude)) {
                    setMapCenter(mOldEnclosureCenter.latitude, mOldEnclosureCenter.longitude, ENCLOSURE_CENTER);
                }
            } else {
                removeEnclosureCircle();
            }
        } else if (reqId == REQ_SET_ENCLOSURE) {
            // Editing an existing fence is a close-then-open pair: a CLOSE response while the
            // switch is still on immediately sends OPEN with the edited centre and current radius.
            // With the switch off, a hint is shown and the code falls through to the reset.
            QueryElecFenceResponse.ElecSwitch newStatus = (QueryElecFenceResponse.ElecSwitch) object;
            if (newStatus == QueryElecFenceResponse.ElecSwitch.CLOSE) {
                if (isEnclosureOpen()) {
                    if (mNewEnclosureCenter != null) {
                        //设置
                        viewModel.reqSetElecFence(REQ_SET_ENCLOSURE, QueryElecFenceResponse.ElecSwitch.OPEN, mNewEnclosureCenter.longitude, mNewEnclosureCenter.latitude, getCurEnclosureRadius(),
                                "" + mMapZoom, 2, "示例", "2", 0);
                    }
                    // Returns without resetting, so the panel stays open until the OPEN response
                    // arrives. When mNewEnclosureCenter is null, nothing further is sent.
                    return;
                } else {
                    //提示点击切换按钮
                    ToastUtils.showWarningShort(R.string.click_switch);
                }
            }
            if (newStatus == QueryElecFenceResponse.ElecSwitch.OPEN) {
                ToastUtils.showWarningShort(R.string.open_tip);
            }
            //重置围栏数据
            mElecFenceItem = null;
            mOldEnclosureCenter = null;
            hideEnclosureConfig();
            //刷新状态
            viewModel.reqGetEnclosureFence(REQ_GET_ENCLOSURE);
        }

        //远程控制操作
        else if (reqId == 0) {
            ToastUtils.showWarningShort(R.string.continueSearchCar);
            viewModel.reqRemoteControl(100);
            mVibrator.vibrate(40);
        } else if (reqId == 100) {
            String controlToken = UserSession.getRemoteControl();
            if (mSceneResponse != null) {
                //继续寻车
                if (!TextUtils.isEmpty(mSceneResponse.getAlarmLamp()) && mSceneResponse.getAlarmLamp().equals("1")) {
                    viewModel.reqCarLampFlashLight(101, mSceneResponse.getAlarmLamp(), mSceneResponse.getAlarmLampTime(), controlToken);
                } else {
                    viewModel.reqRemoteControl(101);
                }
            }
        } else if (reqId == 101) {
            String controlToken = UserSession.getRemoteControl();
            //关灯
            if (mSceneResponse != null && !TextUtils.isEmpty(mSceneResponse.getCloseLamp()) && mSceneResponse.getCloseLamp().equals("1")) {
                viewModel.reqCarLampCondition(102, "1", mSceneResponse.getCloseLamp(), mSceneResponse.getCloseLampTime(), controlToken);
            }
        } else if (reqId == 102) {
            //关灯
            ToastUtils.showWarningShort(R.string.lightOn);
        }
    }

    //------------------------------- EventBus -------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleRefreshForMQTT(VehicleInfoEvent event) {
        if (event == null || TextUtils.isEmpty(event.getVehicleJsonChar())) {
            return;
        }
        Gson gson = new Gson();
        VehicleResponse response = gson.fromJson(event.getVehicleJsonChar(), VehicleResponse.class);
        if (response == null) {
            return;
        }
        this.mCarStatus = response.getCarState();
        mOnlineStatus = response.getOnLineStatus();
        showCarStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleSceneParams(SceneResponse response) {
        mSceneResponse = response;
    }
    //------------------------------- 触发网络请求 -------------------------------

    /**
     * 移动地图中心点
     */
    protected void setMapCenter(double lat, double lng, int type) {
        mCenterLocationType = type;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), mMapZoom);

        float degreePerPixel = aMap.getScalePerPixel();
        int width = binding.mapView.getWidth();
        int height = binding.mapView.getHeight();

        if (isEnclosureConfig()) {
            height -= mapHeightOffset;
        }
        if (height > 0 && width > 0) {
            int x = (int) (binding.mapView.getX() + width / 2);
            int y = (int) (binding.mapView.getY() + height / 2 + ScreenUtils2.getDimensionPixelOffset(R.dimen.real_107));
            aMap.setPointToCenter(x, y);
            // The animation runs for the visible height times the meters per pixel, in
            // milliseconds. For example, 1000 px at 2 m/px gives 2000 ms. It only runs once the
            // map has a laid-out size; otherwise the move below runs.
            aMap.animateCamera(cameraUpdate, (long) (height * degreePerPixel), null);
        } else {
            aMap.moveCamera(cameraUpdate);
        }
    }


    /**
     * 寻车
     */
    final void onCarSearch() {
        //验证手势密码是否设置
        if (!UserSession.hasGesture()) {
            Bundle bundle = new Bundle();
            bundle.putString("a", UserSession.getLoginPhone());
            bundle.putInt("x", 2);
            bundle.putInt("y", 2);
            //到修改手势界面
            startActivity(ModifyGestureActivity.class, bundle);
            return;
        } else if (mPowerStatus == 0) {
            ToastUtils.showWarningShort(R.string.error_location_thirty);
            return;
        } else if (mOnlineStatus == 0) {
            ToastUtils.showWarningShort(R.string.offline_for_five_minutes);
            return;
        }
        // Search continues only for status "0" or an empty status, the same values showCarStatus
        // shows as flameout.
        if (!TextUtils.isEmpty(mCarStatus) && !mCarStatus.equals("0")) {
            ToastUtils.showWarningShort(R.string.flameout_search);
            return;
        }

        //验证手势
        onVerifyCarFindingGesture();
    }

    /**
     * 验证手势,控制车辆
     */
    private void onVerifyCarFindingGesture() {
        viewModel.reqVerifyGesture(granted -> {
            if (granted != null && granted) {
                //判断当前时间是否需要进行手势验证
                mBoolNeedGesture = UserSession.compareTimesToSystemTime();
                if (mBoolNeedGesture) {
                    showCarFindingGesturePopup();
                } else {
                    setControlButtonEnable(false);
                    viewModel.reqRemoteControl(0);
                }
            }
        });
    }

    /**
     * 打开电子围栏设置
     */
    final void onEnclosureConfig() {
        if (NumberUtils.isPositionValid(mCarLatitude, mCarLongitude) && !mCarAddress.equals(getString(R.string.carPositionFailed))) {
            showEnclosureConfig();
        } else {
            ToastUtils.showWarningShort(R.string.get_car_result_fail);
        }
    }

    /**
     * 电子围栏界面取消
     */
    final void onEnclosureConfigCancel() {
        hideEnclosureConfig();
    }

    /**
     * 以车辆位置为围栏圆心
     */
    final void onEnclosureConfigLocation() {
        //删除上次原点
        removeEnclosureCenterMarker();
        //以车辆地址为圆心地址
        this.mEnclosureCenterAddress = mCarAddress;
        binding.enclosureCenterText.setText(getString(R.string.enclosure_center, mEnclosureCenterAddress));
        this.mNewEnclosureCenter = new LatLng(mCarLatitude, mCarLongitude);
        drawEnclosureCircle(getCurEnclosureRadius(), mNewEnclosureCenter);
        //移动到中间位置
        setMapCenter(mNewEnclosureCenter.latitude, mNewEnclosureCenter.longitude, ENCLOSURE_CENTER);
    }

    /**
     * 安全围栏半径减小
     */
    private void onEnclosureConfigRadioLess() {
        int progress = binding.seekBar.getProgress();
        binding.seekBar.setProgress(progress - 1);
        showEnclosureRadiusChange(false);
    }

    /**
     * 安全围栏半径增大
     */
    private void onEnclosureConfigRadioPlus() {
        int progress = binding.seekBar.getProgress();
        binding.seekBar.setProgress(progress + 1);
        showEnclosureRadiusChange(false);
    }

    /**
     * 安全围栏保存并退出
     */
    final void onEnclosureConfigSave() {
        //远程设置电子围栏数据
        if (mElecFenceItem == null && !isEnclosureOpen()) { //未设置围栏且开关关闭，直接退出
            onEnclosureConfigCancel();
        } else if (mElecFenceItem == null) {
            //以新的中心点设置电子围栏
            viewModel.reqSetElecFence(REQ_SET_ENCLOSURE, QueryElecFenceResponse.ElecSwitch.OPEN, mNewEnclosureCenter.longitude, mNewEnclosureCenter.latitude, getCurEnclosureRadius(),
                    "" + mMapZoom, 2, "示例", "2", 0);
        } else {
            //取消电子围栏
            viewModel.reqSetElecFence(REQ_SET_ENCLOSURE, QueryElecFenceResponse.ElecSwitch.CLOSE, mOldEnclosureCenter.longitude, mOldEnclosureCenter.latitude, getCurEnclosureRadius(),
                    "" + mMapZoom, 2, "示例", "2", 0);
        }
    }

    /**
     * 刷新车辆位置
     */
    final void onRefreshPosition() {
        setControlButtonEnable(false);
        startMapLocation();
        viewModel.reqCarPosition(REQ_CAR_POSITION);
        removeEnclosureCenterMarker();
    }

    /**
     * 导航到车辆位置
     */
    final void onPathFinding() {
        if (!NumberUtils.isPositionValid(mCarLatitude, mCarLongitude)) {
            ToastUtils.showWarningShort(R.string.get_car_result_fail);
            return;
        }
        PermissionHelper.getInstance().requestLocation(() -> {
            if (!NumberUtils.isPositionValid(mPersonLatitude, mPersonLongitude)) {
                ToastUtils.showWarningShort(R.string.get_location_failed);
                startMapLocation();
                return;
            }
            //弹出地图选择框，选择对应的地图导航
            ItemPopup popup = new ItemPopup(EnclosureNewActivity.this);
            popup.setItemData(R.array.map_navi_list).setCancelShow(true).setItemClick(index -> {
                if (index == 1) {
                    if (MapNavigator.isGdMapInstalled()) {
                        MapNavigator.openGaoDeNavi(EnclosureNewActivity.this, mPersonLatitude, mPersonLongitude, mPersonAddress, mCarLatitude, mCarLongitude, mCarAddress);
                    } else {
                        MapNavigator.openGaodeLink();
                    }
                }
                if (index == 2) {
                    if (MapNavigator.isBaiduMapInstalled()) {
                        MapNavigator.openBaiDuNavi(EnclosureNewActivity.this, mPersonLatitude, mPersonLongitude, mPersonAddress, mCarLatitude, mCarLongitude, mCarAddress);
                    } else {
                        MapNavigator.openBaiduLink();
                    }
                }
                if (index == 3) {
                    if (MapNavigator.isTencentMapInstalled()) {
                        MapNavigator.openTencentMap(EnclosureNewActivity.this, mPersonLatitude, mPersonLongitude, mPersonAddress, mCarLatitude, mCarLongitude, mCarAddress);
                    } else {
                        MapNavigator.openTengxunLink();
                    }
                }
            }).showPopupWindow();
        }, new PermissionDeniedListener(this));
    }

    //------------------------------- 界面 -------------------------------

    /**
     * 回收动画资源
     */
    private void recyclingAnimation() {
        if (configAnimation != null) {
            configAnimation.cancel();
            configAnimation.setAnimationListener(null);
            configAnimation = null;
        }
        if (buttonAnimator != null) {
            buttonAnimator.cancel();
            buttonAnimator = null;
        }
    }

    /**
     * 显示电子围栏设置
     */
    private void showEnclosureConfig() {
        //滚动底部弹窗
        openEnclosureConfig(binding.bottomBarEnclosure, binding.carSearchButton, binding.refreshPositionButton, new ConfigAnimationListener(this));
    }

    /**
     * 关闭电子设置界面
     */
    private void hideEnclosureConfig() {
        //滚动底部弹窗
        hideEnclosureConfig(binding.bottomBarEnclosure, binding.carSearchButton, binding.refreshPositionButton, new CancelAnimationListener(this));
    }

    /**
     * 设置界面打开
     */
    private void openEnclosureConfig(View config, View imageButton, View textButton, Animation.AnimationListener listener) {
        config.setVisibility(View.VISIBLE);
        if (configAnimation != null) {
            configAnimation.cancel();
            configAnimation.setAnimationListener(null);
            configAnimation = null;
        }
        configAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        configAnimation.setInterpolator(new DecelerateInterpolator());
        configAnimation.setDuration(400);
        configAnimation.setAnimationListener(listener);
        configAnimation.cancel();
        config.startAnimation(configAnimation);
        if (buttonAnimator != null) {
            buttonAnimator.cancel();
            buttonAnimator = null;
        }
        buttonAnimator = new AnimatorSet();
        buttonAnimator.setDuration(320);
        buttonAnimator.setInterpolator(new DecelerateInterpolator());
        buttonAnimator.playTogether(ObjectAnimator.ofFloat(imageButton, "translationY", 0, buttonTranslationY),
                ObjectAnimator.ofFloat(textButton, "translationY", 0, buttonTranslationY));
        buttonAnimator.setStartDelay(80);
        buttonAnimator.start();
    }

    /**
     * Slides the panel down by its own height over 400 ms and returns the buttons over 400 ms.
     * Visibility becomes GONE immediately after the start, so isEnclosureConfig is false before
     * the slide ends.
     */
    private void hideEnclosureConfig(View config, View imageButton, View textButton, Animation.AnimationListener listener) {
        if (configAnimation != null) {
            configAnimation.cancel();
            configAnimation.setAnimationListener(null);
            configAnimation = null;
        }
        configAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        configAnimation.setInterpolator(new DecelerateInterpolator());
        configAnimation.setDuration(400);
        configAnimation.setAnimationListener(listener);
        config.startAnimation(configAnimation);
        config.setVisibility(View.GONE);
        if (buttonAnimator != null) {
            buttonAnimator.cancel();
            buttonAnimator = null;
        }
        buttonAnimator = new AnimatorSet();
        buttonAnimator.setDuration(400);
        buttonAnimator.setInterpolator(new DecelerateInterpolator());
        buttonAnimator.playTogether(
                ObjectAnimator.ofFloat(imageButton, "translationY", buttonTranslationY, 0),
                ObjectAnimator.ofFloat(textButton, "translationY", buttonTranslationY, 0)
        );
        buttonAnimator.start();
    }

    // --------------------------定位-----------------------------------

    /**
     * 取消定位
     */
    private void unregisterLocation() {
        if (mLocationService == null) {
            return;
        }
        mLocationService.unregisterListener(mMapLocationListener);
    }

    /**
     * 开始定位
     */
    private void startMapLocation() {
        if (mLocationService == null) {
            return;
        }
        isMapLocationOpen = true;
        mLocationService.start();
    }

    /**
     * 结束定位
     */
    private void stopMapLocation() {
        if (mLocationService == null) {
            return;
        }
        mLocationService.stop();
    }

    /**
     * 电子围栏设置界面是否显示
     */
    private boolean isEnclosureConfig() {
        return binding.bottomBarEnclosure.getVisibility() == View.VISIBLE;
    }


    /**
     * 电子围栏开关是否打开
     */
    private boolean isEnclosureOpen() {
        return binding.switchButton.isChecked();
    }

    //------------------------------- 数据 -------------------------------

    protected void setMapZoom(boolean isMove) {
        if (aMap != null) {
            if (mMapZoom > aMap.getMaxZoomLevel()) {
                mMapZoom = (int) aMap.getMaxZoomLevel();
            }
            if (isMove) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(mMapZoom));
            }
        }
    }

    //------------------------------- 电子围栏 -------------------------------

    /**
     * 默认选中车所在的位置
     */
    final void showDefaultEnclosure() {
        mNewEnclosureCenter = new LatLng(mCarLatitude, mCarLongitude);
        this.setEnclosureConfigEnable(true);
        binding.switchButton.setChecked(true);
        binding.enclosureCenterText.setText(getString(R.string.enclosure_center, mCarAddress));
        binding.seekBar.setProgress(MIN_RADIUS_PROGRESS);
        showEnclosureRadiusChange(false);
        setEnclosureRadius(getCurEnclosureRadius());
        setMapCenter(mNewEnclosureCenter.latitude, mNewEnclosureCenter.longitude, ENCLOSURE_CENTER);
    }

    /**
     * 设置围栏配置控件是否可用
     */
    final void setEnclosureConfigEnable(boolean enable) {
        binding.enclosureCenterText.setTextColor(ContextCompat.getColor(this, enable ? R.color.unclickable_bg_color_2 : R.color.unclickable_dark_color));
        binding.enclosureRadiusText.setTextColor(ContextCompat.getColor(this, enable ? R.color.unclickable_bg_color_2 : R.color.unclickable_dark_color));
        binding.enclosureSearchButton.setEnabled(enable);
        binding.seekBar.setProgressDrawable(getResources().getDrawable(enable ? R.drawable.pj_selector_enclosure : R.drawable.pj_selector_enclosure_gray));
        binding.seekBar.setClickable(enable);
        binding.seekBar.setEnabled(enable);
        binding.seekBar.setSelected(enable);
        binding.seekBar.setFocusable(enable);
        binding.radioLessButton.setEnabled(enable);
        binding.radioPlusButton.setEnabled(enable);
    }

    /**
     * Derives the radius from progress; for example, progress 12 gives (12 + 5) * 100 = 1700 m. It
     * then updates the label and the limit buttons, and redraws the circle only when an edited
     * centre exists.
     */
    final void showEnclosureRadiusChange(boolean isSetMapCenter) {
        int progress = binding.seekBar.getProgress();
        boolean atMinProgress = !(progress > MIN_RADIUS_PROGRESS);
        binding.radioLessButton.setEnabled(!atMinProgress);
        boolean atMaxProgress = !(progress < MAX_RADIUS_PROGRESS);
        binding.radioPlusButton.setEnabled(!atMaxProgress);
        int newRadius = (progress + 5) * UNIT_ENCLOSURE_PROGRESS;
        setEnclosureRadius(newRadius);
        if (mNewEnclosureCenter != null) {
            drawEnclosureCircle(newRadius, mNewEnclosureCenter);
            if (isSetMapCenter) {
                setMapCenter(mNewEnclosureCenter.latitude, mNewEnclosureCenter.longitude, ENCLOSURE_CENTER);
            }
        }
    }

    /**
     * 获取当前围栏半径
     */
    final float getCurEnclosureRadius() {
        int process = binding.seekBar.getProgress();
        return (process + 5) * UNIT_ENCLOSURE_PROGRESS;
    }

    /**
     * 显示电子围栏半径文字
     */
    final void setEnclosureRadius(float radius) {
        if (radius >= 1000) {
            binding.enclosureRadiusText.setText(getString(R.string.enclosure_expect, radius / 1000 + " km"));
        } else {
            binding.enclosureRadiusText.setText(getString(R.string.enclosure_expect, ((int) radius) + " m"));
        }
    }

    /**
     * 删除电子围栏圆
     */
    final void removeEnclosureCircle() {
        if (mEnclosureCircle != null) {
            mEnclosureCircle.remove();
            mEnclosureCircle = null;
        }
    }

    /**
     * 删除电子围栏圆心坐标
     */
    final void removeEnclosureCenterMarker() {
        if (mEnclosureMasker != null) {
            mEnclosureMasker.remove();
            mEnclosureMasker = null;
        }
    }
    //------------------------------- 状态 -------------------------------

    /**
     * 电子围栏开关切换
     */
    private final SwitchButton.OnCheckedChangeListener onEnclosureChecked = (buttonView, isChecked) -> {
        //电子围栏启用
        setEnclosureConfigEnable(isChecked);
        if (isChecked) {
            if (mNewEnclosureCenter == null) {
                //1.如果电子围栏激活时未定位过电子围栏，则默认激活车辆点
                showDefaultEnclosure();
            } else {
                if (mCarAddress != null && mEnclosureCenterAddress != null && !mEnclosureCenterAddress.equals(mCarAddress)) {
                    //2.如果车辆位置和电子围栏中心点不一致，需要显示电子围栏中心点位符（标记）
                    addEnclosureCenterMarker(mNewEnclosureCenter);
                }
                drawEnclosureCircle(getCurEnclosureRadius(), mNewEnclosureCenter);
            }
        } else {
            removeEnclosureCircle();
            removeEnclosureCenterMarker();
        }
    };

    /**
     * 显示当前设备工作状态
     */
    private void showCarStatus() {
        if (TextUtils.isEmpty(mCarStatus) || mCarStatus.equalsIgnoreCase("0")) {
            binding.carStatusText.setText(R.string.flameout);
        } else {
            binding.carStatusText.setText(R.string.start_work);
        }
    }

    //------------------------------- Other -------------------------------

    /**
     * 显示寻车手势验证弹窗
     */
    private void showCarFindingGesturePopup() {
        GesturePopup popup = new GesturePopup(this);
        popup.bindListener(mIRemoteListener);
        popup.setRemotePosition(0);
        popup.setClick(index -> {
            String loginPhone = UserSession.getLoginPhone();
            viewModel.reqSendSms(5, loginPhone, bool -> {
                if (bool) {
                    Bundle bundle = new Bundle();
                    bundle.putString("a", loginPhone);
                    bundle.putInt("b", 5);
                    bundle.putBoolean("forget_gesture", true);
                    startActivity(SendCodeActivity.class, bundle);
                }
            });
        });
        popup.showPopupWindow();
    }

    //------------------------------- Click等 -------------------------------

    private final ClickUtils.OnDebouncingClickListener onClick = new EnclosureClickListener(this, 500L);

    private SeekBar.OnSeekBarChangeListener onEnclosureRadiusChange = new RadiusSeekBarListener(this);

    /**
     * 远程控制响应
     */
    private final RemoteControlListener mIRemoteListener = new GestureResponseListener(this);


    /**
     * 寻车后续指令：闪灯，然后关灯
     */
    final void sendContinueOrders(int reqId) {
        String controlToken = UserSession.getRemoteControl();
        if (reqId == 100) {
            if (mSceneResponse != null) {
                //继续寻车
                if (!TextUtils.isEmpty(mSceneResponse.getAlarmLamp()) && mSceneResponse.getAlarmLamp().equals("1")) {
                    viewModel.reqCarLampFlashLight(101, mSceneResponse.getAlarmLamp(), mSceneResponse.getAlarmLampTime(), controlToken);
                } else {
                    viewModel.reqRemoteControl(101);
                }
            }
        } else if (reqId == 101) {
            //关灯
            if (mSceneResponse != null && !TextUtils.isEmpty(mSceneResponse.getCloseLamp()) && mSceneResponse.getCloseLamp().equals("1")) {
                viewModel.reqCarLampCondition(102, "1", mSceneResponse.getCloseLamp(), mSceneResponse.getCloseLampTime(), controlToken);
            }
        }
    }
}
