/*
 * Decodes a rich-text image from a temporary file once its stream is ready. onStreamReady reports
 * an earlier error as a failure. Otherwise it opens the temp source, buffers it and passes it to
 * loadFromSource, and it turns IO and out-of-memory errors into failures.
 */
package unnamed;

import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.exceptions.ImageDecodeException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class TempStreamDecoder extends BaseImageTask<InputStream> {

    TempStreamDecoder(final ImageHolder holder, final com.zzhoujay.richtext.h richText, TextView textView, ImageDrawCallback callback, ImageLoadListener loadListener) {
        super(holder, richText, textView, callback, loadListener, BitmapDecoderBase.inputStreamDecoder);
    }

    void onStreamReady(String source, Exception e) {
        if (e != null) {
            onFailure(e);
            return;
        }
        try {
            InputStream inputStream = BitmapCache.getPool().readBitmapFromTemp(source);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            try {
                loadFromSource(bufferedInputStream);
            } finally {
                bufferedInputStream.close();
                inputStream.close();
            }
        } catch (IOException e1) {
            onFailure(e1);
        } catch (OutOfMemoryError error) {
            // Out-of-memory is wrapped in ImageDecodeException so that failure handling receives
            // an exception.
            onFailure(new ImageDecodeException(error));
        }
    }
}
