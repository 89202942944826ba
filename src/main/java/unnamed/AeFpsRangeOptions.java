/*
 * Reads the optional FpsRangeSelector quirk once, at construction. When that quirk supplies a
 * range, each builder passed in later gets it as the auto-exposure target FPS range; otherwise
 * builders are left unchanged.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.Quirks;

public class AeFpsRangeOptions {

    @Nullable
    private final Range<Integer> fpsRange;

    public AeFpsRangeOptions(Quirks config){
        FpsRangeSelector quirk = config.get(FpsRangeSelector.class);
        if(quirk==null){
            fpsRange=null;
        }else {
            fpsRange=quirk.getRange();
        }

    }

    public void addAeFpsRangeOptions(androidx.camera.camera2.impl.Camera2ImplConfig.Builder options){
        if(fpsRange!=null){
            options.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,fpsRange);
        }
    }

}
