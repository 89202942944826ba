/*
 * Declares callbacks for a renderer's filter changes, frames and texture creation.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public interface RendererListener {
    void onRendererFilterChanged(com.otaliastudios.cameraview.filter.Filter rendererFilter);

    void onRendererFrame(SurfaceTexture surfaceTexture, int i, float f, float f2);

    void onRendererTextureCreated(int i);
}
