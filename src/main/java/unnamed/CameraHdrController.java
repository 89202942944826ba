/*
 * Turns zero-shutter-lag capture on or off in the given request options based on an HDR mode
 * value. It acts only when an HdrPlusFeature is registered.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

public class CameraHdrController {

    @SuppressLint("NewApi")
    public void toggleHDRPlus(int hdr, CameraOptions.RequestOptions2 settings) {
        HdrPlusFeature hdrPlusFeature = FeatureRegistry.get(HdrPlusFeature.class);
        if (hdrPlusFeature == null) return;
        // 0 enables ZSL and 1 disables it; any other value leaves the settings unchanged.
        if (hdr == 0) {
            settings.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, true);
        } else if (hdr == 1){
            settings.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, false);
        }
    }
}
