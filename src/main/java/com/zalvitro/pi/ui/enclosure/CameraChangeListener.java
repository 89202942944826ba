/*
 * Receives AMap camera callbacks for EnclosureNewActivity; both callbacks have empty bodies, so
 * camera moves and their end trigger nothing here.
 */
package com.zalvitro.pi.ui.enclosure;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class CameraChangeListener implements AMap.OnCameraChangeListener {
    final EnclosureNewActivity activity;

    CameraChangeListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }
}
