/*
 * Runs after the map view is laid out. It logs the map's position and size and the size of the
 * enclosure config image, then centres the map on the car's stored coordinates.
 */
package com.zalvitro.pi.ui.enclosure;

import android.view.ViewTreeObserver;

import me.goldze.mvvmhabit.utils.KLog;

class EnclosureMapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final EnclosureActivity activity;
    EnclosureMapLayoutListener(EnclosureActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        //获取到了 map 的 宽和高
        KLog.e("map.onGlobalLayout");
        KLog.e("EnclosureActivity", "binding.map.getX(): " + activity.binding.map.getX());
        KLog.e("EnclosureActivity", "binding.map.getY(): " + activity.binding.map.getY());
        KLog.e("EnclosureActivity", "MapHeight: " + activity.binding.map.getHeight() + " , MapWidth: " + activity.binding.map.getWidth());
        //获取到了 布置圆心的图片 的 宽和高
        KLog.e("EnclosureConfig.Width: " + activity.binding.enclosureConfig.getWidth());
        KLog.e("EnclosureConfig.Height: " + activity.binding.enclosureConfig.getHeight());
        // This method does not unregister itself, so every layout pass that reaches it recentres
        // on mCarLatitude and mCarLongitude with the third argument 3.
        activity.setMapCenter(activity.mCarLatitude, activity.mCarLongitude,3);//配置地图中心点为车辆位置
    }
}
