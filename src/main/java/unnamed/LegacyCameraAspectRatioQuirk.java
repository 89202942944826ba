/*
 * Flags cameras that report the legacy hardware level on API level 21, and supplies a fixed
 * corrected aspect ratio value of 2.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

public class LegacyCameraAspectRatioQuirk implements Quirk {

    /** Checks whether the device has API21 Legacy camera hardware. */
    static boolean isLegacyHardwareOnApi21(CameraCharacteristicsCompat cameraCharacteristicsCompat) {
        Integer level = cameraCharacteristicsCompat.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A null level, as when the key is unavailable, returns false; otherwise the Integer is
        // unboxed for the comparison.
        return level != null
                && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                && Build.VERSION.SDK_INT == 21;
    }

    public int getCorrectedAspectRatio() {
        return 2;
    }
}
