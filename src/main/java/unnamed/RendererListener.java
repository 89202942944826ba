package unnamed;

import android.graphics.SurfaceTexture;

public interface RendererListener {
    void onRendererFilterChanged(RendererFilter rendererFilter);

    void onRendererFrame(SurfaceTexture surfaceTexture, int i, float f, float f2);

    void onRendererTextureCreated(int i);
}
