/*
 * Static lookup of CameraX device quirks by class. It is backed by the full quirks set, which is
 * fetched once when the class is initialised.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;

public class SharedViewModelProvider {
    private SharedViewModelProvider() {
    }

    private static final androidx.camera.core.impl.Quirks provider = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll();

    public static <T extends Quirk> T get(Class<T> tClass) {
        return provider.get(tClass);
    }
}
