/*
 * Launches driving routes in one of three map apps by building each app's own URI scheme and
 * sending an ACTION_VIEW intent pinned to that app's package. The is*Installed methods scan the
 * installed package list for the same package names the open methods target, and the open*Link
 * methods send the user to a download web page instead. Only the Baidu route converts coordinates
 * first, through gaoDeToBaidu; the other two pass latitude and longitude through unchanged. In
 * every route, a start latitude of exactly 0 leaves the origin out of the URI.
 */
package com.zalvitro.pi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 调起导航工具
 */
public class MapNavigator {
    /**
     * 高德-百度  百度坐标利用高德坐标进行加密  注意：百度经纬度在前
     */
    private static double[] gaoDeToBaidu(double gd_lat, double gd_lon) {
        // Index 0 is the converted latitude and index 1 the longitude. The input is treated as a
        // point in a plane, its radius z and angle theta get small sine and cosine corrections,
        // and fixed offsets are added; at (0, 0), z is 0 and theta is 0.000003, giving exactly
        // (0.0065, 0.006).
        double[] bd_lat_lon = new double[2];
        // This is not π itself but π scaled by 3000/180, used as the frequency of the corrections.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lat, y = gd_lon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 判断百度地图是否安装
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage("com.baidu.BaiduMap");
    }

    /**
     * 判断高德地图App是否安装
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage("com.autonavi.minimap");
    }

    private static boolean isInstallPackage(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        // From Android 11 this list is filtered by package-visibility rules, so a package can be
        // missing from it while still installed.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList == null || packageInfoList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageName.equals(packageInfoList.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage("com.tencent.map");
    }

    public static void openBaiDuNavi(Context context,
                                     double startLat, double startLon, String startName,
                                     double endLat, double endLon, String endName) {
        // bd_start_lat_lon holds the converted destination, and bd_end_lat_lon below holds the
        // converted origin.
        double[] bd_start_lat_lon = gaoDeToBaidu(endLat, endLon);
        double bdEndlat = bd_start_lat_lon[0];
        double bdEndlon = bd_start_lat_lon[1];
        double bdStartlat, bdStartlon;
        StringBuilder uriStrBuild = new StringBuilder();
        uriStrBuild.append("baidumap://map/direction?mode=driving&");
        if (startLat != 0) {//手机当前位置
            double[] bd_end_lat_lon = gaoDeToBaidu(startLat, startLon);
            bdStartlat = bd_end_lat_lon[0];
            bdStartlon = bd_end_lat_lon[1];
            uriStrBuild.append("origin=latlng:")//起点
                    .append(bdStartlat)
                    .append(",")
                    .append(bdStartlon)
                    .append("|name:")
                    .append(startName);
        }
        uriStrBuild.append("&destination=latlng:")
                .append(bdEndlat)
                .append(",")
                .append(bdEndlon)
                .append("|name:")
                .append(endName);

        String uriStr = uriStrBuild.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits resolution to that one app; if it is absent, startActivity throws
        // ActivityNotFoundException, which is what isBaiduMapInstalled lets a caller check
        // beforehand.
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uriStr));
        // NEW_TASK lets the given context be one that is not an Activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBaiduLink() {
        openLink("https://map.baidu.com/zt/client/index");
    }

    /**
     * 开启高德
     */
    public static void openGaoDeNavi(Context context,
                                     double startLat, double startLon, String startName,
                                     double endLat, double endLon, String endName) {
        StringBuilder uriStrBuild = new StringBuilder();
        // Coordinates go in unconverted, in whatever system the caller passed in.
        uriStrBuild.append("amapuri://route/plan?")
                .append("sourceApplication=maxuslife");
        if (startLat != 0) {//手机当前位置
            uriStrBuild.append("&sname=")
                    .append(startName)
                    .append("&slat=")
                    .append(startLat)
                    .append("&slon=")
                    .append(startLon);
        }
        uriStrBuild.append("&dlat=")//目的地
                .append(endLat)
                .append("&dlon=")
                .append(endLon)
                .append("&dname=")
                .append(endName)
                .append("&dev=0")
                .append("&t=0");
        String uriStr = uriStrBuild.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uriStr));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openGaodeLink() {
        openLink("https://mobile.amap.com");
    }

    /**
     * Opens a web page in whatever app handles the link; ActivityUtils starts it without a
     * caller-supplied Context, and an empty link does nothing.
     */
    private static void openLink(String link) {
        if (TextUtils.isEmpty(link))
            return;
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Builds the same kind of driving route as the other two, but origin and destination each go
     * in as a name plus a "lat,lon" pair.
     */
    public static void openTencentMap(Context context, double startLat, double startLon, String startName, double endLat, double endLon, String endName) {
        StringBuilder uriStrBuild = new StringBuilder();
        uriStrBuild.append("qqmap://map/routeplan?")
                .append("type=drive&policy=0&referer=zhongshuo");
        if (startLat != 0) {//手机当前位置
            uriStrBuild.append("&from=")
                    .append(startName)
                    .append("&fromcoord=")
                    .append(startLat)
                    .append(",")
                    .append(startLon);


        }
        uriStrBuild.append("&to=")//目的地
                .append(endName)
                .append("&tocoord=")
                .append(endLat)
                .append(",")
                .append(endLon);
        String uriStr = uriStrBuild.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(uriStr));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openTengxunLink() {
        openLink("https://mapdownload.map.qq.com");
    }
}
