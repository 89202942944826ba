/*
 * Keeps the activity's zoom level matched to the map camera while the camera moves, unless the
 * circle is open. The end of a move triggers nothing.
 */
package com.zalvitro.pi.ui.enclosure;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class EnclosureCameraListener implements AMap.OnCameraChangeListener{

    final EnclosureActivity activity;

    EnclosureCameraListener(EnclosureActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {//正在移动
        // While isCircleOpened is true, mZoom keeps its last value, so camera moves then do not
        // overwrite it.
        if(!activity.isCircleOpened){
            activity.mZoom = cameraPosition.zoom;
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {//移动结束
    }
}
