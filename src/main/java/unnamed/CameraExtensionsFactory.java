/*
 * Builds the set of camera quirks that apply to one camera by testing its characteristics against
 * three conditions in turn.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

public class CameraExtensionsFactory {

    /**
     * Private so the class is used only through its static method.
     */
    private CameraExtensionsFactory() {
    }

    /**
     * Collects the workarounds that apply to the camera with the given characteristics.
     */
    public static Quirks get(String cameraId,
                             CameraCharacteristicsCompat cameraC) {
        List<Quirk> extensions = new ArrayList<>();

        // The three checks are independent, so zero to three quirks are added, in this order.
        if (FpsRangeSelector.isFullHardwareLevel(cameraC)) {
            extensions.add(new FpsRangeSelector(cameraC));
        }

        if (LegacyCameraAspectRatioQuirk.isLegacyHardwareOnApi21(cameraC)) {
            extensions.add(new LegacyCameraAspectRatioQuirk());
        }

        if (FlashExtender.isSupported(cameraC)) {
            extensions.add(new FlashExtender());
        }

        // Even with no matches it returns a Quirks object over an empty list.
        return new Quirks(extensions);
    }
}
