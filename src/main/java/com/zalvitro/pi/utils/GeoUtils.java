/*
 * Computes the great-circle distance between two points given as longitude, then latitude, in
 * degrees.
 */
package com.zalvitro.pi.utils;

public class GeoUtils {

    /**
     * 返回距离，单位千米
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double EARTH_RADIUS = 6378.137;

        //将角度转为弧度
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double radLng1 = Math.toRadians(lng1);
        double radLng2 = Math.toRadians(lng2);

        double a = radLat1 - radLat2;
        double b = radLng1 - radLng2;
        // Haversine formula: one degree of latitude along a meridian is 0.01745 rad, which times
        // 6378.137 gives about 111.3 km.
        double dst = 2 * Math.asin((Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2))));
        dst = dst * EARTH_RADIUS;
        return dst;
    }
}
