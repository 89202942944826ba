/*
 * Applies a location to a camera: it fetches the current Camera.Parameters from the holder's
 * camera, lets the holder write the location into them, and sends them back only when
 * applyLocation returns true.
 */
package unnamed;

import android.hardware.Camera;
import android.location.Location;

class CameraLocationTask implements Runnable {

    final CameraHolder localCameraHolder;

    final Location localLocation;

    CameraLocationTask(CameraHolder holder, Location location) {
        this.localCameraHolder = holder;
        this.localLocation = location;
    }

    @Override
    public void run() {
        CameraHolder holder = this.localCameraHolder;
        Camera.Parameters parameters = holder.camera.getParameters();
        // On false the fetched parameters are discarded and setParameters is skipped, leaving the
        // camera settings untouched.
        if (holder.applyLocation(parameters, this.localLocation)) {
            holder.camera.setParameters(parameters);
        }
    }
}
