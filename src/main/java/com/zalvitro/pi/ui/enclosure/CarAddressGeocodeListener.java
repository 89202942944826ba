/*
 * Handles reverse-geocode results for the car's position by storing the formatted address on the
 * activity and showing it in carLocationText; forward-geocode results are ignored.
 */
package com.zalvitro.pi.ui.enclosure;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class CarAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final EnclosureNewActivity activity;

    CarAddressGeocodeListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // rCode is not checked. Any exception, such as one from a null result or address, is
        // swallowed, and the previous address and text stay as they were.
        try {
            this.activity.mCarAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            this.activity.binding.carLocationText.setText(this.activity.mCarAddress);
        } catch (Exception ex) {
        }
    }
}
