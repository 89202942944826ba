// Stand-in for the barcode scanner's input image (a camera frame or a bitmap), read as luminance for zxing.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.nio.ByteBuffer;

public final class BarcodeInputImage {
    private final Bitmap bitmap;
    private final Image image;
    private final int rotationDegrees;

    private BarcodeInputImage(Bitmap bitmap, Image image, int rotationDegrees) {
        this.bitmap = bitmap;
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    public static BarcodeInputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new BarcodeInputImage(bitmap, null, rotationDegrees);
    }

    /** A camera frame in YUV_420_888: its Y plane is the luminance. */
    public static BarcodeInputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 is supported");
        }
        return new BarcodeInputImage(null, image, rotationDegrees);
    }

    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : image.getWidth();
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : image.getHeight();
    }

    /** The image turned upright by its rotation, as luminance. */
    LuminanceSource luminance() {
        int w = getWidth();
        int h = getHeight();
        byte[] y = new byte[w * h];
        if (bitmap != null) {
            int[] argb = new int[w * h];
            bitmap.getPixels(argb, 0, w, 0, 0, w, h);
            LuminanceSource rgb = new RGBLuminanceSource(w, h, argb);
            y = rgb.getMatrix();
        } else {
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buf = plane.getBuffer();
            for (int row = 0; row < h; row++) {
                buf.position(row * plane.getRowStride());
                for (int col = 0; col < w; col++) {
                    y[row * w + col] = buf.get(buf.position() + col * plane.getPixelStride());
                }
            }
        }
        int turns = ((rotationDegrees % 360) + 360) % 360 / 90;
        for (int i = 0; i < turns; i++) {
            byte[] r = new byte[w * h];
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    r[col * h + (h - 1 - row)] = y[row * w + col];
                }
            }
            y = r;
            int t = w;
            w = h;
            h = t;
        }
        return new PlanarYUVLuminanceSource(y, w, h, 0, 0, w, h, false);
    }
}
