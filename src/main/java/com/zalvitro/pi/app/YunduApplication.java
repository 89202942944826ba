/*
 * Application subclass that runs the app's startup sequence and exposes process-wide helpers
 * through static members. onCreate installs MultiDex and then sets up logging, the location
 * service, the crash screen, shared initialization and the stored version info. Push starts only
 * after user agreement, followed by Glide's OkHttp loader, crash reporting and the Mojito image
 * viewer. The WeChat API handle, the location service and the last permission callback are static,
 * so every caller in the process sees the same values. requestRuntimePermission stores its
 * callback before asking, so result handlers can fetch it through getPermissionListener.
 */
package com.zalvitro.pi.app;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.databinding.AppFlags;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.enclosure.LocationService;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.my.PermissionCallback;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.loader.glide.GlideImageLoader;
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory;

import okhttp3.OkHttpClient;

import unnamed.AppInitializer;
import unnamed.UserSession;

public class YunduApplication extends BaseApplication {
    /**
     * Created on the first getIWXAPI call and reused afterwards; it stays null until then.
     */
    protected static IWXAPI wxApi;
    /**
     * Overwritten by every requestRuntimePermission call with a non-null activity, so only the
     * most recent request's callback is reachable through getPermissionListener.
     */
    protected static PermissionCallback permissionListener;
    /**
     * Assigned in onCreate; getLocationService returns null if it is called before that.
     */
    private static LocationService locationService;

    /**
     * Creates the WeChat API from the application instance and registers the app id only on the
     * first call; later calls skip both steps and return the same object.
     */
    public static IWXAPI getIWXAPI() {
        if (YunduApplication.wxApi == null) {
            YunduApplication.wxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), null);
            YunduApplication.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return YunduApplication.wxApi;
    }

    public static LocationService getLocationService() {
        return YunduApplication.locationService;
    }

    /**
     * Configures the crash screen to show error details, track activities and offer a restart
     * button that opens MainActivity, with a 2000 ms minimum time between crashes.
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(MainActivity.class)
                .apply();
    }

    /**
     * Saves versionCode under key "b" and versionName under key "c"; if the package lookup fails,
     * the trace is printed and any earlier stored values are left as they were.
     */
    private void initVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            SPUtils.getInstance().put("b", packageInfo.versionCode);
            SPUtils.getInstance().put("c", packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 权限请求
     */
    public static void requestRuntimePermission(Activity activity, String[] permissions, PermissionCallback listener) {
        // A null activity returns before the listener is stored, so the previously stored callback
        // stays in place and nothing is called.
        if (activity == null) {
            return;
        }
        permissionListener = listener;
        // Keeps only the permissions not yet granted; for example, asking for camera and location
        // with camera already granted requests just location.
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // If nothing is missing, including when the array is empty, onGranted runs at once on the
        // caller's thread. Otherwise the system dialog is shown with request code 1, and the
        // answer arrives in the activity's permission result handler.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            permissionListener.onGranted();
        }
    }

    public PermissionCallback getPermissionListener() {
        return permissionListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(getApplicationContext());

        KLog.init(false);//初始化,开发者日志开关
        locationService = new LocationService(this);
        initCrash();//app崩溃日志捕捉
        AppInitializer.getInstance().init(this);

        initVersion();
        // Push is started only once the user has agreed; without agreement it stays uninitialized
        // for this process.
        if (UserSession.getUserAgree()) {
            // 初始化极光推送
            JPushInterface.init(this);
            JPushInterface.setDebugMode(true);
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        // Routes Glide's URL loads through this OkHttp client; this runs before Mojito is set up
        // with a Glide-based loader.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

        com.tencent.bugly.crashreport.CrashReport.initCrashReport(
                getApplicationContext(),
                "YOUR_BUGLY_APP_ID",
                AppFlags.crashReportEnabled
        );

        // Registers the image viewer with a Glide loader, a Sketch load factory and the fixed
        // settings from MojitoViewConfig.
        Mojito.initialize(
                GlideImageLoader.with(this),
                new SketchImageLoadFactory(),
                new MojitoViewConfig(this)
        );

    }


}
