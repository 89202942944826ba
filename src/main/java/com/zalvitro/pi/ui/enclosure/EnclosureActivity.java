/*
 * Shows the car, the phone and one circular electronic fence on an AMap map, and sends fence and
 * remote-control requests through the view model. On resume it checks runtime permissions, then
 * starts phone location and asks for the car position. The first successful car-position reply
 * triggers a single fence query, whose result sets the saved centre, radius and zoom, and then
 * either draws that fence or lets map taps pick a new centre. Switching the fence on or off sends
 * set-fence requests. The replies in onResponseSuccess and onResponseFailure update isOpened,
 * isCircleOpened and mDeleteType, which the next click relies on. A separate remote-arming chain
 * runs through request codes 0, 100, 101 and 102, where the reply to one code can start the
 * request for the next.
 */
package com.zalvitro.pi.ui.enclosure;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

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
import com.zalvitro.pi.views.popup.GesturePopup;
import com.zalvitro.pi.views.popup.ItemPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.RemoteControlListener;
import unnamed.ActivityEnclosureBinding;
import unnamed.UserSession;

/**
 * 电子围栏
 */
public class EnclosureActivity extends BaseActivity<ActivityEnclosureBinding, EnclosureModle> implements ResponseCallback, View.OnClickListener, AMap.OnMapClickListener {
    private static final String TAG = "EnclosureActivity";
    // 申请权限的请求码
    private static final int PERMISSON_REQUESTCODE = 0;

    //后台定位权限
    private final static String BACK_LOCATION_PERMISSION
            = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * Set to true in onCreate on API 29 and above when the target SDK is also above 28. While it
     * is false, findDeniedPermissions leaves background location out of the request list.
     */
    private boolean needCheckBackLocation = false;
    //需要申请的所有权限
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    //是否需要检测权限
    private boolean isNeedCheck = true;

    /**
     * Comes from the launching intent and is refreshed by vehicle events. An empty or "0" value is
     * the only state that lets onClick go on to gesture verification.
     */
    private String mCarStatus;//车辆状态
    /**
     * Defaults to 0 when the intent extra is missing, and 0 blocks remote arming in onClick.
     */
    private int mOnlineStatus;//车辆在线状态
    /**
     * Read only from the intent, defaulting to 0, which blocks remote arming. Vehicle events do
     * not refresh it.
     */
    private int mPower;//电源信息
    private boolean mEditStatus;

    private String mCarAdd;
    SceneResponse mSceneResponse;
    private Vibrator mVibrator;

    /**
     * Request codes passed to the view model and echoed back as the code in the response
     * callbacks. The remote-control steps use the plain codes 0, 100, 101 and 102, so these values
     * must stay distinct from those.
     */
    public static final int REQ_CAR_POSITION = 1000;
    public static final int QUERY_ELECFENCE = 1001;
    public static final int REQ_SET_ELECFENCE = 1002;

    //定位服务
    protected LocationService locationService;
    protected AMap aMap;
    /**
     * Zoom stored for the fence. setZoom first sets it to 14 or the map maximum. After a fence
     * query it becomes the server map level plus 0.2, so a level of "15" gives 15.2. Set-fence
     * requests send it as a string with 0.2 taken off again.
     */
    protected float mZoom = 14f;//默认比例尺等级
    /**
     * Ensures that only the first successful car-position reply starts the fence query. Later
     * locate clicks do not query the fence again.
     */
    private boolean oneQueryElecFence = false;
    /**
     * 电子开关
     * 电子围栏是否打开
     */
    protected boolean isOpened = false;
    /**
     * 用户是否主动打开电子围栏
     */
    protected boolean isCircleOpened;
    /**
     * 是否开始定位
     */
    protected boolean isOpenMapLocation = false;

    /**
     * Passed to CircleOptions.radius, which AMap takes in metres. The fence query replaces it with
     * the server radius.
     */
    protected float mCircleRadius = 1000f;

    //车位置经纬度
    protected double mCarLatitude = 0.0;
    protected double mCarLongitude = 0.0;

    //个人/手机位置经纬度
    protected double mPersonLatitude = 0.0;
    protected double mPersonLongitude = 0.0;

    private Circle mCircle;
    private Marker mCenterMarker;
    /**
     * Centre the user tapped while choosing a fence. removeCenterMarker clears it, and
     * isOpenCircle prefers it over the car and saved centres.
     */
    private LatLng mCenterLatLng = null;
    /**
     * Centre of the fence the server holds, taken from the fence query or from a successful OPEN.
     * Close requests use it.
     */
    private LatLng mOldCenterLatLng = null;
    Marker mPersonMarker;
    private Marker mCarMarker;
    /**
     * Last car position set by moveToLocation. It is the second choice of centre in isOpenCircle.
     */
    private LatLng mCarCenterLatLng = null;
    /**
     * Built in initMark. addCenterMarker needs it to create a new marker after removeCenterMarker
     * has nulled the old one.
     */
    private MarkerOptions mMarkerOption = null;

    boolean mBoolNeedGesture = true;
    String mPersonAdd;
    /**
     * Every set-fence reply resets it to 0. A CLOSE success with type 1 goes on to send the OPEN
     * request for the tapped centre.
     */
    private int mDeleteType;//1-设置电子围栏时对已有的围栏进行删除，2-关闭电子围栏时删除

    private boolean mDeleteStatus = true;//true-结束电子围栏编辑，false-电子围栏未编辑完成
    /**
     * setMapCenter stores its moveLocation argument here. A fence query recentres on the saved
     * fence only while this is still 0.
     */
    int mMoveLocation = 0;//0-默认后移动地图定位中心，1-定位车位置后移动地图，2-定位个人/手机位置后移动地图，3-根据电子围栏中心点定位地图

    private void addCenterMarker(LatLng latlng) {
        // The marker is created again only after removeCenterMarker has nulled it. Otherwise the
        // existing one is just moved, so initMark must have set mMarkerOption first.
        if (mCenterMarker == null) {
            mCenterMarker = aMap.addMarker(mMarkerOption);
        }
        mCenterMarker.setPosition(latlng);
    }

    /**
     * 车辆状态
     *
     * @param carStatus - 车辆状态
     */
    private void checkCarStatus(String carStatus) {
        // An empty or "0" status shows one text resource and any other value shows the other. The
        // same test gates remote arming in onClick.
        if (TextUtils.isEmpty(carStatus) || carStatus.equalsIgnoreCase("0")) {
            binding.carStatus.setText(2131689878);
        } else {
            binding.carStatus.setText(2131689877);
        }
    }

    private int checkMySelfPermission(final String permission) {
        // Calls checkSelfPermission by reflection. If the lookup or the call throws, it returns
        // -1, which equals PackageManager.PERMISSION_DENIED, so the permission then counts as not
        // granted.
        try {
            return (int) getClass()
                    .getMethod("checkSelfPermission", String.class)
                    .invoke(this, permission);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 检测权限
     *
     * @param permissions 权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions(String... permissions) {
        try {
            //Android 6.0开始的动态权限，这里进行版本判断
            if (Build.VERSION.SDK_INT >= 23
                    && getApplicationInfo().targetSdkVersion >= 23) {
                // A null list, which is returned when the check throws, falls into the else branch
                // just like an empty one.
                List<String> needRequestPermissionList = findDeniedPermissions(permissions);
                if (null != needRequestPermissionList
                        && needRequestPermissionList.size() > 0) {
                    try {
                        String[] array = needRequestPermissionList.toArray(new String[]{});
                        // Uses request code 0, the only code that onRequestPermissionsResult
                        // handles. Location starts there once every permission has been granted.
                        getClass().getMethod("requestPermissions", String[].class, int.class)
                                .invoke(this, array, PERMISSON_REQUESTCODE);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // Nothing is missing, so this does the same start as a fully granted request:
                    // location updates plus a car-position query.
                    this.startLocation();
                    viewModel.reqCarPosition(REQ_CAR_POSITION);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void drawCircle(double radius, LatLng latlng) {
        // The early return keeps the circle from being drawn before initMap. Removing the old
        // circle first keeps at most one fence circle on the map. Stroke and fill use the same
        // blue with alpha 128 and 15.
        if (null == aMap) return;
        removeCircle();
        mCircle = aMap.addCircle(new CircleOptions().
                center(latlng).
                radius(radius).
                strokeColor(Color.argb(128, 0, 168, 255)).
                fillColor(Color.argb(15, 0, 168, 255)).
                strokeWidth(getResources().getDimensionPixelOffset(2131165331)));
    }

    /**
     * 检测是否拒绝某权限
     *
     * @param deniedPermissions - 权限
     * @return - 权限列表
     */
    @TargetApi(Build.VERSION_CODES.M)
    private List<String> findDeniedPermissions(String[] deniedPermissions) {
        try {
            List<String> needRequestPermissionList = new ArrayList<>();
            //Android 6.0开始的动态权限，这里进行版本判断
            if (Build.VERSION.SDK_INT >= 23
                    && getApplicationInfo().targetSdkVersion >= 23) {
                for (String perm : deniedPermissions) {
                    // A permission is listed when it is not granted, and also when a rationale
                    // should be shown, so a permission the user refused earlier is asked for
                    // again.
                    if (checkMySelfPermission(perm) != PackageManager.PERMISSION_GRANTED
                            || shouldShowMyRequestPermissionRationale(perm)) {
                        //如果不需要申请后台定位权限,但是所需的权限是后台定位权限时，我们不申请这个权限
                        if (needCheckBackLocation
                                || !BACK_LOCATION_PERMISSION.equals(perm)) {
                            needRequestPermissionList.add(perm);
                        }
                    }
                }
            }
            return needRequestPermissionList;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only when the check throws. checkPermissions treats the null like an empty list.
        return null;
    }

    private void initMap() {
        locationService = YunduApplication.getLocationService();

        // setMapCenter offsets the centre only once the map view has a non-zero size, which it
        // gets from layout. This listener receives each layout pass.
        binding.map.getViewTreeObserver().addOnGlobalLayoutListener(new EnclosureMapLayoutListener(this));
        aMap = binding.map.getMap();
        MapUtils.uiSettingControl(aMap);
        aMap.setOnCameraChangeListener(new EnclosureCameraListener(this));
        // Moves the camera to zoom 14, capped at the map maximum, and stores that value in mZoom.
        setZoom();
        // Map taps stay ignored until isOpenCircle, or a fence query that finds no fence,
        // registers this activity as the click listener.
        aMap.setOnMapClickListener(null);
    }

    private void initMark() {
        // Must run after initMap because it adds to aMap. The phone and car markers are created
        // only when missing, so calling it again does not duplicate them.
        if (null == mPersonMarker) {
            mPersonMarker = aMap.addMarker(new MarkerOptions());
            mPersonMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558708)));
        }

        if (null == mCarMarker) {
            mCarMarker = aMap.addMarker(new MarkerOptions());
            mCarMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558704)));
        }

        //设置圆心mark
        mMarkerOption = new MarkerOptions()
                .snippet("设置围栏")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131558711))).draggable(true);

        if (null == mCenterMarker) {
            mCenterMarker = aMap.addMarker(mMarkerOption);
        }
    }

    private void initView() {
        // The buttons stay disabled until the first view-model reply reaches onResponseSuccess or
        // onResponseFailure, both of which enable them.
        setButtonStatus(false);
        Intent intent = getIntent();

        //车辆状态
        mCarStatus = intent.getStringExtra("car_status");
        mOnlineStatus = intent.getIntExtra("OnlineStatus", 0);
        mPower = intent.getIntExtra("powerInfoResponse", 0);
        checkCarStatus(mCarStatus);

        //场景参数
        mSceneResponse = (SceneResponse) intent.getSerializableExtra("SceneResponse");

        if (null == mVibrator) {
            //获取系统震动服务
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }

        //车辆位置
        mCarAdd = intent.getStringExtra("car_position");
        binding.carAddress.setText(mCarAdd);
    }

    private void removeCenterMarker() {
        if (null != mCenterMarker) {
            mCenterMarker.remove();
            mCenterMarker = null;
        }
        // Clearing the tapped centre also means isOpenCircle falls back to the car position or the
        // saved centre.
        mCenterLatLng = null;
    }

    private void removeCircle() {
        if (null != mCircle) {
            mCircle.remove();
            mCircle = null;
        }
    }

    final void sendContinueOrders(final int code) {
        String carNo = UserSession.getRemoteControl();
        // Code 100 sends the lamp-flash step as request 101. It uses the plain remote command
        // unless the scene's alarm lamp is exactly "1". Code 101 sends the lamp step as request
        // 102 only when the close lamp is exactly "1". A null scene sends nothing.
        switch (code) {
            case 100:
                if (null != mSceneResponse) {
                    if (TextUtils.isEmpty(mSceneResponse.getAlarmLamp()) || !mSceneResponse.getAlarmLamp().equals("1")) {//车灯闪烁
                        viewModel.reqRemoteControl(101);
                    } else {

                        viewModel.requestCarLampFlashLight(101
                                , mSceneResponse.getAlarmLamp()
                                , mSceneResponse.getAlarmLampTime()
                                , carNo);

                    }
                }
                break;
            case 101:
                if (null != mSceneResponse) {
                    if (!TextUtils.isEmpty(mSceneResponse.getCloseLamp()) && mSceneResponse.getCloseLamp().equals("1")) {
                        viewModel.requestCarLampCondition(102
                                , "1"
                                , mSceneResponse.getCloseLamp()
                                , mSceneResponse.getCloseLampTime()
                                , carNo);
                    }
                }
                break;
            default:
                break;
        }
    }

    final void setButtonStatus(boolean isCompleted) {
        // Locks the fence switch, arming and locate buttons while a request is pending. The
        // navigation and settings buttons are not touched.
        binding.switchEnclosure.setEnabled(isCompleted);
        binding.gestureRestEnclosure.setEnabled(isCompleted);
        binding.addressEnclosure.setEnabled(isCompleted);
    }

    /**
     * 检测是否应向用户说明权限用途
     *
     * @param permission - 权限
     * @return - 用户是否拒绝某权限
     */
    private boolean shouldShowMyRequestPermissionRationale(final String permission) {
        try {
            // Reflection call. A thrown error counts as no rationale, so the permission is then
            // listed only if it is not granted.
            return (boolean) getClass().getMethod("shouldShowRequestPermissionRationale", String.class).invoke(this, permission);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showEnclosureConfig() {
        // Each click toggles the settings panel. The sizes logged afterwards still come from the
        // previous layout pass, because setVisibility does not remeasure straight away.
        if (binding.enclosureConfig.getVisibility() == View.VISIBLE) {
            binding.enclosureConfig.setVisibility(View.GONE);
        } else {
            binding.enclosureConfig.setVisibility(View.VISIBLE);
        }
        KLog.e("EnclosureConfig.Width: " + binding.enclosureConfig.getWidth());
        KLog.e("EnclosureConfig.Height: " + binding.enclosureConfig.getHeight());
    }

    private void showGesturePopup() {
        GesturePopup popup = new GesturePopup(this);
        // The popup reports its remote result to mIRemoteListener. Its click sends an SMS of type
        // 5 to the login phone, and only on success opens SendCodeActivity with the phone, that
        // type and the forget_gesture flag.
        popup.bindListener(mIRemoteListener);
        popup.setRemotePosition(0);
        popup.setClick((code) -> {
            String msisdn = UserSession.getLoginPhone();

            viewModel.sendSms(5, msisdn, success -> {
                if (success) {
                    Bundle bundle = new Bundle();
                    bundle.putString("a", msisdn);
                    bundle.putInt("b", 5);
                    bundle.putBoolean("forget_gesture", true);
                    startActivity(SendCodeActivity.class, bundle);
                }
            });
        });
        popup.showPopupWindow();
    }

    /**
     * 显示提示设置对话框
     */
    private void showMissingPermissionDialog() {
        try {
            // The dialog cannot be cancelled. Cancel closes the page, and Settings reopens the app
            // details screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(2131690279);
            builder.setMessage(2131690350);

            // 取消, 关闭页面
            builder.setNegativeButton(2131689529,
                    (dialog, which) -> {
                        try {
                            finish();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    });

            builder.setPositiveButton(2131690293,
                    (dialog, which) -> {
                        try {
                            // Turning the check back on lets onResume ask for the permissions
                            // again when the user returns from settings.
                            isNeedCheck = true;
                            startAppSettings();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    });

            builder.setCancelable(false);

            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showPopup() {
        // Items come from an array resource. Positions 1, 2 and 3 each open a different navigation
        // app with the phone as the start and the car as the destination, and any other position
        // does nothing.
        new ItemPopup(this)
                .setItemData(2130903053)
                .setCancelShow(true)
                .setItemClick((position) -> {
                    if (position == 1) {//高德
                        if (MapNavigator.isGdMapInstalled()) {
                            MapNavigator.openGaoDeNavi(
                                    this,
                                    this.mPersonLatitude,
                                    this.mPersonLongitude,
                                    mPersonAdd,
                                    this.mCarLatitude,
                                    this.mCarLongitude,
                                    this.mCarAdd);
                        } else {
                            // When the app is not installed, a link is opened instead of starting
                            // navigation.
                            MapNavigator.openGaodeLink();
                        }
                    }
                    if (position == 2) {//百度
                        if (MapNavigator.isBaiduMapInstalled()) {
                            MapNavigator.openBaiDuNavi(
                                    this,
                                    this.mPersonLatitude,
                                    this.mPersonLongitude,
                                    mPersonAdd,
                                    this.mCarLatitude,
                                    this.mCarLongitude,
                                    this.mCarAdd);
                        } else {
                            MapNavigator.openBaiduLink();
                        }
                    }
                    if (position == 3) {//腾讯地图
                        if (MapNavigator.isTencentMapInstalled()) {
                            MapNavigator.openTencentMap(
                                    this,
                                    this.mPersonLatitude,
                                    this.mPersonLongitude,
                                    mPersonAdd,
                                    this.mCarLatitude,
                                    this.mCarLongitude,
                                    this.mCarAdd);
                        } else {
                            MapNavigator.openTengxunLink();
                        }
                    }
                })
                .showPopupWindow();
    }

    /**
     * 启动应用设置权限页面
     */
    private void startAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens the system details page for this package, where the user can grant the refused
            // permissions.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    final void stopLocation() {
        if (null != locationService) {
            locationService.stop();
        }
    }

    private void verifyGesture() {
        // Only a non-null true result goes on. mBoolNeedGesture is recomputed on every call. When
        // it is false, the buttons are locked and remote command 0 is sent directly, which starts
        // the arming chain.
        viewModel.verifyGesture((success) -> {
            if (null != success && success) {
                mBoolNeedGesture = UserSession.compareTimesToSystemTime();
                if (mBoolNeedGesture) {
                    showGesturePopup();
                } else {
                    setButtonStatus(false);
                    viewModel.reqRemoteControl(0);
                }
            }
        });
    }

    private boolean verifyPermissions(int[] grantResults) {
        try {
            // An empty result array, which the platform passes when the request is interrupted,
            // counts as all granted.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    //定位监听
    private final AMapLocationListener mListener = new EnclosureLocationListener(this);
    //远控监听
    private final RemoteControlListener mIRemoteListener = new EnclosureGestureListener(this);

    @Override
    public void initData() {
        // The order matters: initMark adds markers to the aMap that initMap fetches.
        initView();
        initMap();
        initMark();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // From here on the view model reports every reply to onResponseSuccess or
        // onResponseFailure with the request code it was given.
        viewModel.bindListener(this);
        viewModel.bindRemoteListener(mIRemoteListener);
        binding.deploySettingEnclosure.setOnClickListener(this);
        binding.switchEnclosure.setOnClickListener(this);
        binding.addressEnclosure.setOnClickListener(this);
        binding.navigationEnclosure.setOnClickListener(this);
        binding.gestureRestEnclosure.setOnClickListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    protected void isOpenCircle(boolean isOpen) {
        // The argument is the current switch state, so onClick's isCircleOpened toggles it. For
        // example, false means the user is opening the fence, and the flag becomes true.
        isCircleOpened = !isOpen;
        if (!isOpen) {//设置电子围栏
            aMap.setOnMapClickListener(this);

            //圆心优先级：选中点、车位置、已有围栏中心
            if (null != mCenterLatLng) {
                drawCircle(mCircleRadius, mCenterLatLng);
            } else if (null != mCarCenterLatLng) {
                drawCircle(mCircleRadius, mCarCenterLatLng);
            } else if (null != mOldCenterLatLng) {
                drawCircle(mCircleRadius, mOldCenterLatLng);
            } else {
                // No centre is available, so the flag and the tap listener are undone and a
                // warning is shown.
                isCircleOpened = false;
                aMap.setOnMapClickListener(null);
                ToastUtils.showWarningShort(getString(2131690410));
            }
        } else {//删除电子围栏
            // Deleting a fence the server holds goes through a CLOSE request with delete type 2,
            // and the circle is removed only when the reply arrives. Without a server fence, the
            // local circle and marker are cleared at once.
            if (isOpened && null != mOldCenterLatLng) {
                setButtonStatus(false);
                mDeleteType = 2;
                // Sends the saved centre and radius, and mZoom less the 0.2 added at query time.
                // The buttons stay locked until the reply.
                viewModel.reqSetElecFence(REQ_SET_ELECFENCE, QueryElecFenceResponse.ElecSwitch.CLOSE, mOldCenterLatLng.longitude, mOldCenterLatLng.latitude, mCircleRadius, mZoom - 0.2f + "", 2, "示例", "2", 0);
            } else {
                mCenterLatLng = null;
                removeCircle();
                removeCenterMarker();
                aMap.setOnMapClickListener(null);
            }
        }
    }

    public void moveToLocation(double glat, double glon) {
        // Records the car fix and animates to zoom 16 over 1000 ms. The car marker from initMark
        // must already exist. setMapCenter then records type 1 and issues its own zoom-14 camera
        // move straight after.
        if (null == aMap) return;

        mCarLatitude = glat;
        mCarLongitude = glon;

        mCarCenterLatLng = new LatLng(glat, glon);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(mCarCenterLatLng, 16);
        aMap.animateCamera(mCameraUpdate, 1000, null);

        mCarMarker.setPosition(mCarCenterLatLng);

        setMapCenter(glat, glon, 1);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Locks the buttons, restarts phone location, asks for the car position again and
            // drops any tapped centre.
            case R.id.address_enclosure://定位车辆位置
                setButtonStatus(false);
                isOpenMapLocation = true;
                locationService.start();
                viewModel.reqCarPosition(REQ_CAR_POSITION);
                removeCenterMarker();
                break;
            case R.id.switch_enclosure://电子围栏
                isOpenCircle(isCircleOpened);
                break;
            case R.id.gesture_rest_enclosure://远控设防，未设置手势密码时先设置
                // Without a stored gesture, the user is sent to set one up first. Otherwise power,
                // online state and car status are checked in that order, and the first failing
                // check shows its warning.
                if (!UserSession.hasGesture()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("a", UserSession.getLoginPhone());
                    bundle.putInt("x", 2);
                    bundle.putInt("y", 2);
                    startActivity(ModifyGestureActivity.class, bundle);
                } else {
                    if (this.mPower == 0) {
                        ToastUtils.showWarningShort(2131690361);
                    } else if (this.mOnlineStatus == 0) {
                        ToastUtils.showWarningShort(2131690363);
                    } else if (!TextUtils.isEmpty(mCarStatus) && !mCarStatus.equals("0")) {
                        ToastUtils.showWarningShort(2131690362);
                    } else {
                        verifyGesture();
                    }
                }
                break;
            case R.id.deploy_setting_enclosure://显示/隐藏围栏设置
                showEnclosureConfig();
                break;
            case R.id.navigation_enclosure://车辆导航
                showPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap MapView needs every lifecycle callback forwarded to it. onResume, onPause,
        // onSaveInstanceState and onDestroy do the same.
        binding.map.onCreate(savedInstanceState);

        // From API 29, when the target SDK is also above 28, background location is requested as
        // well.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                && getApplicationContext().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P) {
            needPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
            needCheckBackLocation = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();

        if (null != locationService) {
            // The listener is unregistered before stopping, so no location callback reaches this
            // destroyed activity.
            locationService.unregisterListener(mListener);
            this.stopLocation();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        //获取经纬度。
        mCenterLatLng = latLng;
        addCenterMarker(mCenterLatLng);
        drawCircle(mCircleRadius, mCenterLatLng);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
        // Stores the current switch state under the key sp_fence_status each time the page is
        // paused.
        SPUtils.getInstance().put("sp_fence_status", isCircleOpened);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (requestCode == PERMISSON_REQUESTCODE) {
                    if (!verifyPermissions(grantResults)) {
                        showMissingPermissionDialog();
                        // After a denial, onResume stops asking again until settings are opened
                        // from the dialog. The dialog cannot be
                        // dismissed, so the user must either leave the page or open settings.
                        isNeedCheck = false;
                    } else {
                        // Every permission was granted, so this does the same start as the
                        // no-request path in checkPermissions.
                        this.startLocation();
                        viewModel.reqCarPosition(REQ_CAR_POSITION);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onResponseFailure(int code, Object msg) {
        // Every failure unlocks the buttons that were locked while the request was pending.
        setButtonStatus(true);

        // When the car cannot be located, the map centres on the phone if a fix is known.
        // Otherwise only 2 is stored in mMoveLocation, which also stops a later fence query from
        // recentring on the saved fence.
        if (code == REQ_CAR_POSITION) {
            ToastUtils.showWarningShort(getString(2131690410));
            if (mPersonLatitude != 0 && mPersonLongitude != 0) {
                setMapCenter(mPersonLatitude, mPersonLongitude, 2);
            } else {
                mMoveLocation = 2;
            }
        }

        // A failed car position never reaches the one-time fence query in onResponseSuccess. Both
        // failures therefore treat the fence as off and reset the location.
        if (code == QUERY_ELECFENCE || code == REQ_CAR_POSITION) {//查询电子围栏
            isOpened = false;
            isCircleOpened = false;
            this.startLocate();
        }

        if (code == REQ_SET_ELECFENCE) {//设置电子围栏
            if (null != msg) {
                // msg is the switch value that was requested. A failed OPEN leaves the fence off.
                // A failed CLOSE means the server fence is still on, and a failed user delete sets
                // the switch back to on.
                QueryElecFenceResponse.ElecSwitch elecSwitch = (QueryElecFenceResponse.ElecSwitch) msg;
                if (elecSwitch == QueryElecFenceResponse.ElecSwitch.OPEN) {
                    isOpened = false;
                } else if (elecSwitch == QueryElecFenceResponse.ElecSwitch.CLOSE) {
                    isOpened = true;
                    //用户主动打开电子围栏
                    if (mDeleteType == 2) {
                        isCircleOpened = true;
                    }
                }
            }
            // Cleared on every outcome, so a later CLOSE success cannot act on a stale delete
            // type.
            mDeleteType = 0;
        }

        // A failed command 0 still sends 100. A failed 101 moves on to the next step.
        if (code == 0) {
            ToastUtils.showWarningShort(getString(2131690389));
            if (null != viewModel) {
                viewModel.reqRemoteControl(100);
            }
        }

        if (code == 101) {
            ToastUtils.showWarningShort(getString(2131690393));
            if (null != viewModel) {
                sendContinueOrders(101);
            }
        }

        if (code == 102) {
            ToastUtils.showWarningShort(getString(2131690391));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onResponseSuccess(int code, Object data) {
        // Replies that arrive after the view model has gone are dropped, together with their
        // follow-up requests.
        if (null == viewModel) return;
        //恢复按钮可用
        setButtonStatus(true);

        //查询电子围栏
        if (code == QUERY_ELECFENCE) {
            QueryElecFenceResponse.ElecFence dataInfo = (QueryElecFenceResponse.ElecFence) data;
            if (null != dataInfo) {
                List<QueryElecFenceResponse.ElecFenceItem> fenceList = dataInfo.getFenceList();
                if (null != fenceList && fenceList.size() > 0) {
                    try {
                        //取areaId最大的行驶区域围栏
                        QueryElecFenceResponse.ElecFenceItem currentItem = null;
                        for (QueryElecFenceResponse.ElecFenceItem item : fenceList) {
                            if (QueryElecFenceResponse.AreaType.fromValue(item.getAreaType()) == QueryElecFenceResponse.AreaType.DRIVE) {
                                if (null == currentItem || currentItem.getAreaId() < item.getAreaId()) {
                                    currentItem = item;
                                }
                            }
                        }
                        KLog.e(">>>>" + new Gson().toJson(currentItem));
                        if (null != currentItem) {
                            this.isOpened = true;
                            mOldCenterLatLng = new LatLng(NumberUtils.parseDouble(currentItem.getLatitude()),
                                    NumberUtils.parseDouble(currentItem.getLongitude()));
                            mCircleRadius = currentItem.getRadius();
                            // The 0.2 added here is taken off again whenever the zoom is sent back
                            // in a set-fence request.
                            mZoom = NumberUtils.parseFloat(currentItem.getMapLevel()) + 0.2f;
                        }
                    } catch (Exception e) {
                        // A parse error while reading the item marks the fence off, whatever
                        // fields were already copied.
                        e.printStackTrace();
                        isOpened = false;
                    }
                } else {
                    isOpened = false;
                }
            } else {
                isOpened = false;
            }

            // The switch mirrors the server. With a fence, taps are disabled and the saved circle
            // is drawn, and the map recentres on it as type 3 only if nothing has moved it yet and
            // the centre is not 0,0. Without a fence, taps are enabled so the user can pick a
            // centre.
            isCircleOpened = isOpened;
            if (isCircleOpened) {
                mEditStatus = true;
                aMap.setOnMapClickListener(null);
                drawCircle(mCircleRadius, mOldCenterLatLng);
                if (mMoveLocation == 0 && mOldCenterLatLng.latitude != 0 && mOldCenterLatLng.longitude != 0) {
                    setMapCenter(mOldCenterLatLng.latitude, mOldCenterLatLng.longitude, 3);
                }
            } else {
                mDeleteStatus = false;
                aMap.setOnMapClickListener(this);
                removeCircle();
            }
        }

        //定位车的位置
        if (code == REQ_CAR_POSITION) {
            NavCarPositionResponse dataInfo = (NavCarPositionResponse) data;
            // A reply of 0,0 counts as no position, just like a null one.
            if (null == dataInfo || (dataInfo.getLat() == 0 && dataInfo.getLng() == 0)) {
                ToastUtils.showWarningShort(2131690410);
                //使用当前用户的位置
                if (mPersonLatitude != 0 && mPersonLongitude != 0) {
                    setMapCenter(mPersonLatitude, mPersonLongitude, 2);
                } else {
                    mMoveLocation = 2;
                }
            } else {
                moveToLocation(dataInfo.getLat(), dataInfo.getLng());
            }

            // The fence query waits for this first car reply, so the car centre is known before
            // isOpenCircle needs a fallback centre.
            if (!oneQueryElecFence) {
                viewModel.queryElecFence(QUERY_ELECFENCE);
                oneQueryElecFence = true;
            }
        }

        //设置电子围栏
        if (code == REQ_SET_ELECFENCE) {
            QueryElecFenceResponse.ElecSwitch elecSwitch = (QueryElecFenceResponse.ElecSwitch) data;
            // The tapped centre becomes the saved one. isOpenCircle(false) must run while
            // mCenterLatLng is still set so that it draws there. It also registers the tap
            // listener, which the later calls remove again.
            if (elecSwitch == QueryElecFenceResponse.ElecSwitch.OPEN) {
                ToastUtils.showWarningShort(2131690385);
                mOldCenterLatLng = mCenterLatLng;
                isOpened = true;
                this.isOpenCircle(false);
                removeCenterMarker();
                mEditStatus = true;
                aMap.setOnMapClickListener(null);
            } else if (elecSwitch == QueryElecFenceResponse.ElecSwitch.CLOSE) {
                isOpened = false;

                // With delete type 1, the old fence is gone and the OPEN request for mCenterLatLng
                // follows, so the tapped centre must still be set at this point.
                if (mDeleteType == 1) {
                    viewModel.reqSetElecFence(REQ_SET_ELECFENCE, QueryElecFenceResponse.ElecSwitch.OPEN, mCenterLatLng.longitude, mCenterLatLng.latitude, mCircleRadius, mZoom - 0.2f + "", 2, "示例", "2", 0);
                } else if (mDeleteType == 2) {
                    ToastUtils.showWarningShort(2131690383);

                    // A user delete that succeeded clears both the circle and the centre and stops
                    // listening for taps.
                    isCircleOpened = false;
                    removeCircle();
                    removeCenterMarker();

                    mDeleteStatus = true;
                    aMap.setOnMapClickListener(null);
                }
                mDeleteType = 0;
            }
        }

        //远控置防指令
        if (code == 0) {
            // Arming succeeded: confirm it, start lamp step 100 and vibrate for 40 ms.
            ToastUtils.showWarningShort(2131690390);
            viewModel.reqRemoteControl(100);
            mVibrator.vibrate(40);
        }

        //车灯状态
        if (code == 100) {
            // Same branch as case 100 of sendContinueOrders: the lamp-flash step is sent as
            // request 101.
            String carNo = UserSession.getRemoteControl();
            if (null != mSceneResponse) {
                if (TextUtils.isEmpty(mSceneResponse.getAlarmLamp()) || !mSceneResponse.getAlarmLamp().equals("1")) {//车灯闪烁
                    viewModel.reqRemoteControl(101);
                } else {
                    viewModel.requestCarLampFlashLight(101
                            , mSceneResponse.getAlarmLamp()
                            , mSceneResponse.getAlarmLampTime()
                            , carNo);
                }
            }
        }

        if (code == 101) {
            // Same branch as case 101 of sendContinueOrders. Request 102 is sent only when the
            // close lamp is exactly "1", so the chain may end here.
            String carNo = UserSession.getRemoteControl();
            if (null != mSceneResponse) {
                if (!TextUtils.isEmpty(mSceneResponse.getCloseLamp()) && mSceneResponse.getCloseLamp().equals("1")) {
                    viewModel.requestCarLampCondition(102
                            , "1"
                            , mSceneResponse.getCloseLamp()
                            , mSceneResponse.getCloseLampTime()
                            , carNo);

                }
            }
        }

        // Step 102 is the last step in the chain, so only a toast is shown.
        if (code == 102) {
            ToastUtils.showWarningShort(2131690392);
        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492923;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
        // Permissions are checked on each resume while isNeedCheck is true. A grant made in
        // settings therefore starts location once the user is back.
        if (Build.VERSION.SDK_INT >= 23) {
            if (isNeedCheck) {
                checkPermissions(needPermissions);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Location stops whenever the page is hidden. onResume starts it again only through the
        // permission check.
        if (null != locationService) {
            this.stopLocation();
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleRefreshForMQTT(VehicleInfoEvent event) {
        // Events with no JSON are ignored. Otherwise the status text is refreshed, along with the
        // two fields the arming checks read. Power is not updated here.
        if (null == event || TextUtils.isEmpty(event.getVehicleJsonChar())) return;
        VehicleResponse response = new Gson().fromJson(event.getVehicleJsonChar(), VehicleResponse.class);
        if (null != response) {
            checkCarStatus(response.getCarState());//车辆状态
            mCarStatus = response.getCarState();
            mOnlineStatus = response.getOnLineStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleSceneParams(SceneResponse response) {//车灯状态
        // The latest scene replaces the one from the intent for all later lamp steps.
        this.mSceneResponse = response;
    }

    /**
     * 定位地图到指定点
     *
     * @param lat          - 纬度
     * @param lng          - 经度
     * @param moveLocation - 移动地图类型
     */
    protected void setMapCenter(double lat, double lng, int moveLocation) {
        // Records the move type that the fence query checks. The new centre point sits half a map
        // view past the view's left and top, plus a dimension offset in y. For example, a map view
        // at 0,0 of 600 by 1000 with an offset of 50 gives 300,550.
        mMoveLocation = moveLocation;
        KLog.e(TAG, "Lat: " + lat + " , Lng： " + lng);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14f);
        float scalePerPixel = aMap.getScalePerPixel();
        int height = binding.map.getHeight();
        int width = binding.map.getWidth();
        KLog.e(TAG, "MapHeight: " + height + " , MapWidth: " + width);
        KLog.e(TAG, "binding.map.getX(): " + binding.map.getX());
        KLog.e(TAG, "binding.map.getY(): " + binding.map.getY());
        // The view has no size before layout. Then only the plain camera move runs, with no
        // centre-point shift.
        if (height > 0 && width > 0) {
            int offsetY = (int) (binding.map.getY() + (height / 2) + ScreenUtils2.getDimensionPixelOffset(2131165444));
            int offsetx = (int) (binding.map.getX() + (width / 2));
            aMap.setPointToCenter(offsetx, offsetY);
            KLog.e(TAG, "X: " + offsetx + " ,Y: " + offsetY);
            // The animation lasts the view height times the map scale per pixel, in milliseconds.
            // For example, 1000 px times 0.5 gives 500 ms.
            aMap.animateCamera(
                    mCameraUpdate,
                    (long) (height * scalePerPixel),
                    null);
        } else {
            aMap.moveCamera(mCameraUpdate);//移动地图到指定经纬度，缩放等级14
        }
    }

    protected void setMapCenter2(double lat, double lng, int moveLocation) {
        // Same camera move as setMapCenter. It also works out a panel height, falling back to a
        // dimension resource when the panel has not been laid out yet.
        mMoveLocation = moveLocation;
        KLog.e(TAG, "Lat: " + lat + " , Lng： " + lng);
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14f);
        float scalePerPixel = aMap.getScalePerPixel();
        int height = binding.map.getHeight();
        int width = binding.map.getWidth();
        int dimensionPixelOffset;
        if (binding.enclosureConfig.getHeight() == 0) {
            dimensionPixelOffset = getResources().getDimensionPixelOffset(2131165511);
        } else {
            dimensionPixelOffset = binding.enclosureConfig.getHeight();
        }
        KLog.e(TAG, "MapHeight: " + height + " , MapWidth: " + width);
        KLog.e(TAG, "binding.map.getX(): " + binding.map.getX());
        KLog.e(TAG, "binding.map.getY(): " + binding.map.getY());
        KLog.e("EnclosureConfig.Height: " + binding.enclosureConfig.getHeight());
        if (height > 0 && width > 0) {
            int offsetY = (int) (binding.map.getY() + (height / 2) + ScreenUtils2.getDimensionPixelOffset(2131165444));
            int offsetx = (int) (binding.map.getX() + (width / 2));
            aMap.setPointToCenter(offsetx, offsetY);
            KLog.e(TAG, "X: " + offsetx + " ,Y: " + offsetY);
            aMap.animateCamera(
                    mCameraUpdate,
                    (long) (height * scalePerPixel),
                    null);
        } else {
            aMap.moveCamera(mCameraUpdate);//移动地图到指定经纬度，缩放等级14
        }
    }

    /**
     * 默认缩放级别
     */
    protected void setZoom() {
        // Caps the default of 14 at the map maximum, so a maximum of 19 keeps 14. Without a map,
        // mZoom is still set to 14.
        int j = 14;
        if (null != aMap) {
            if (j > aMap.getMaxZoomLevel()) {
                j = (int) aMap.getMaxZoomLevel();
            }
            if (null != aMap) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(j));
            }
        }
        mZoom = j;
    }

    /**
     * 开始定位
     */
    public void startLocate() {
        // locationService comes from initMap, so this must not run before initData.
        isOpenMapLocation = true;
        locationService.resetLocation();
    }

    /**
     * 启动定位
     */
    protected void startLocation() {
        // Applies the default client options, registers mListener and starts updates. onStop and
        // onDestroy undo this.
        isOpenMapLocation = true;
        LocationService locationService = this.locationService;
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mListener);
        locationService.start();
    }
}
