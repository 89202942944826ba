/*
 * Turns a captured YUV frame into a rotated, cropped JPEG and hands it to the capture session's
 * result before finishing the capture.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.YuvImage;

import com.otaliastudios.cameraview.internal.CropHelper;
import com.otaliastudios.cameraview.internal.RotationHelper;

import java.io.ByteArrayOutputStream;

class PictureRotateTask implements Runnable {
    final PictureCaptureController controller;
    final byte[] yuvData;
    final Size2 sourceSize;
    final int rotation;
    final Size2 frameSize;

    PictureRotateTask(PictureCaptureController controller, byte[] originalFrame,
                      Size2 sourceSize, int rotation, Size2 frameSize) {
        this.controller = controller;
        this.yuvData = originalFrame;
        this.sourceSize = sourceSize;
        this.rotation = rotation;
        this.frameSize = frameSize;
    }

    @Override
    public void run() {
        // Make sure to rotate the frame.
        byte[] rotatedYuvData = RotationHelper.rotate(yuvData,
                sourceSize, rotation);
        // frameSize must already describe the rotated frame, since the YuvImage reads the rotated
        // bytes with this width and height.
        YuvImage preview = new YuvImage(rotatedYuvData,
                controller.session.previewFormat,
                frameSize.getWidth(), frameSize.getHeight(), null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Rect rect = CropHelper.computeCrop(frameSize,
                controller.session.cropRatio);
        // Compresses only the crop rectangle, at JPEG quality 90.
        preview.compressToJpeg(rect, 90, stream);
        byte[] jpeg = stream.toByteArray();
        controller.session.result.data = jpeg;
        // The size stored is the crop rectangle's, not the frame's, and rotation is 0 because the
        // pixels were rotated above; the result is filled before finishCapture so it is complete
        // when the capture ends.
        controller.session.result.size = new Size2(rect.width(), rect.height());
        controller.session.result.rotation = 0;
        controller.session.finishCapture();
    }
}
