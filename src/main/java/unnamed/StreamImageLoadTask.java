/*
 * Loads an image from a stream given at construction, on whichever thread calls run: it wraps the
 * stream in a buffer, hands it to the inherited loadImage, then closes both streams. A null
 * stream, an I/O error or running out of memory each end in onFailure.
 */
package unnamed;

import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.exceptions.BitmapInputStreamNullPointException;
import com.zzhoujay.richtext.exceptions.ImageDecodeException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class StreamImageLoadTask extends BaseImageTask<InputStream> implements Runnable {

    private InputStream inputStream;

    StreamImageLoadTask(ImageHolder imageHolder, com.zzhoujay.richtext.h config, TextView textView, ImageDrawCallback imageDrawCallback, ImageLoadListener loadListener, InputStream inputStream) {
        super(imageHolder, config, textView, imageDrawCallback, loadListener, BitmapDecoderBase.INPUT_STREAM);
        this.inputStream = inputStream;
    }

    @Override
    public void run() {
        if (inputStream == null) {
            onFailure(new BitmapInputStreamNullPointException());
            return;
        }
        try {
            InputStream bis = new BufferedInputStream(inputStream);
            try {
                loadImage(bis);
            } finally {
                bis.close();
                inputStream.close();
            }
        } catch (IOException ee) {
            onFailure(ee);
        } catch (OutOfMemoryError er) {
            onFailure(new ImageDecodeException(er));
        }
    }
}
