/*
 * Wraps AMap helpers that convert GPS coordinates to AMap's coordinate system and hide the map's
 * zoom and my-location buttons.
 */
package com.zalvitro.pi.utils;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;

import me.goldze.mvvmhabit.utils.KLog;

public class MapUtils {

    /**
     * 转换gps 为 amap
     *
     * @return amap经纬度
     */
    public static LatLng fromGpsToAmap(Context context,
                                       double lat,
                                       double lon) {
        CoordinateConverter converter = new CoordinateConverter(context);
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // 待转换坐标点
        try {
            // Any exception while setting the point or converting is logged and turned into a null
            // result, so callers must check for null.
            converter.coord(new LatLng(lat, lon));
            // 执行转换操作
            return converter.convert();
        } catch (Exception e) {
            KLog.e("fromGpsToAmap", e);
            return null;
        }
    }

    public static void uiSettingControl(AMap map) {
        // A null map is ignored.
        if (map == null) {
            return;
        }
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }
}
