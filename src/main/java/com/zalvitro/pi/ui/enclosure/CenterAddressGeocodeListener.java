/*
 * Handles reverse-geocode results for the chosen enclosure center and writes the outcome to
 * enclosureCenterText; forward-geocode results are ignored.
 */
package com.zalvitro.pi.ui.enclosure;

import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalvitro.databinding.R;

class CenterAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final EnclosureNewActivity activity;

    CenterAddressGeocodeListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        try {
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            // A null or empty address shows the click_bar_to_notify prompt and leaves
            // mEnclosureCenterAddress at its previous value.
            if (TextUtils.isEmpty(address)) {
                this.activity.binding.enclosureCenterText.setText(R.string.click_bar_to_notify);
                return;
            }
            // A non-empty address is kept on the activity and inserted into the
            // drag_to_change_enclosure format string.
            this.activity.mEnclosureCenterAddress = address;
            this.activity.binding.enclosureCenterText.setText(this.activity.getString(R.string.drag_to_change_enclosure, this.activity.mEnclosureCenterAddress));
        } catch (Exception e) {
            // Exceptions, for example from a null result, are only printed, and the text keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }
}
