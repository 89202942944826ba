/*
 * Handles a fix from the AMap location client. It uses one successful fix, and only when the
 * activity has set isOpenMapLocation. It may recentre the map, then stores the person's
 * coordinates and address, stops locating and moves the person marker to the fix.
 */
package com.zalvitro.pi.ui.enclosure;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

import me.goldze.mvvmhabit.utils.KLog;

class EnclosureLocationListener implements AMapLocationListener {


    final EnclosureActivity activity;

    EnclosureLocationListener(EnclosureActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                LatLng mLatLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                if(activity.isOpenMapLocation){
                    KLog.e("EnclosureActivity", "lat = " + aMapLocation.getLatitude() + ", lng = " + aMapLocation.getLongitude() + ", bear = " + aMapLocation.getBearing());
                    // Recentring is skipped when mMoveLocation is 0 or 1. Otherwise it runs only
                    // if the new latitude and the new longitude both differ from the stored ones.
                    if (!(activity.mMoveLocation == 0 || activity.mMoveLocation == 1)){
                        if (activity.mPersonLatitude != aMapLocation.getLatitude() && activity.mPersonLongitude != aMapLocation.getLongitude()){
                            activity.setMapCenter(aMapLocation.getLatitude(), aMapLocation.getLongitude(),2);
                        }
                    }
                    activity.mPersonLatitude = aMapLocation.getLatitude();
                    activity.mPersonLongitude = aMapLocation.getLongitude();
                    activity.mPersonAdd = aMapLocation.getAddress();
                    // Clearing the flag and stopping location means each request handles one fix.
                    // Any later callback fails the isOpenMapLocation check and does nothing.
                    activity.isOpenMapLocation = false;
                    activity.stopLocation();
                    activity.mPersonMarker.setPosition(mLatLng);
                }
            }
        }
    }

}
