/*
 * Receives AMap location callbacks for DealerOutletsActivity and applies the first successful fix
 * after startLocation. It records the user's coordinates and address in the activity, moves the
 * person marker, and then disarms itself and stops location updates.
 */
package com.zalvitro.pi.ui.dealeroutlets;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

class DealerOutletsLocationListener implements AMapLocationListener {

    final DealerOutletsActivity activity;

    DealerOutletsLocationListener(DealerOutletsActivity dealerOutletsActivity) {
        this.activity = dealerOutletsActivity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null results and non-zero error codes are ignored.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {//可在其中解析amapLocation获取相应内容。

            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (activity.isOpenMapLocation) {
                // The map recenters on the user only when no store is selected and both
                // coordinates differ from the stored ones.
                if (activity.mDealerOutletLatitude == 0 && activity.mDealerOutletLongitude == 0 && activity.mDealerChooseId == 0
                        && activity.mPersonLatitude != aMapLocation.getLatitude() && activity.mPersonLongitude != aMapLocation.getLongitude())
                    activity.setMapCenter(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                activity.mPersonLatitude = aMapLocation.getLatitude();
                activity.mPersonLongitude = aMapLocation.getLongitude();
                activity.mPersonAddress = aMapLocation.getAddress();
                // Clearing the flag makes later callbacks no-ops until startLocation arms it
                // again.
                activity.isOpenMapLocation = false;
                activity.stopLocation();
                activity.mPersonMarker.setPosition(latLng);
            }
        }
    }
}
