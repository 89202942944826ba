package unnamed;

import androidx.camera.core.impl.ra;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper only. The private constructor blocks instantiation.
 */
public class CameraExtensionsFactory {

    private CameraExtensionsFactory() {
    }

    /**
     * Collects the workarounds that apply to the camera with the given characteristics.
     */
    public static androidx.camera.core.impl.sa get(String cameraId,
                                                   androidx.camera.camera2.internal.compat.r cameraC) {
        // Each workaround is added only when its own check passes. Checks run in this order, which
        // sets list order.
        List<ra> extensions = new ArrayList<>();

        if (FpsRangeSelector.isFullHardwareLevel(cameraC)) {
            extensions.add(new FpsRangeSelector(cameraC));
        }

        if (LegacyCameraAspectRatioQuirk.isLegacyHardwareOnApi21(cameraC)) {
            extensions.add(new LegacyCameraAspectRatioQuirk());
        }

        if (FlashExtender.isSupported(cameraC)) {
            extensions.add(new FlashExtender());
        }

        // The list is empty when no check passes.
        return new androidx.camera.core.impl.sa(extensions);
    }
}
