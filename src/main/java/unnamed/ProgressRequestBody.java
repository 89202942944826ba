/*
 * Passes a request body's bytes through a counting sink on their way to the network, while content
 * type and length come straight from the wrapped body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Wraps a request body and reports upload progress to a listener while it is written.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }

    private final RequestBody delegate;
    final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * An IOException from the wrapped body becomes -1, which OkHttp reads as an unknown length.
     */
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink progressSink = Okio.buffer(new ProgressSink(this, sink));
        delegate.writeTo(progressSink);
        // Flushing the buffered wrapper pushes the last buffered bytes through ProgressSink into
        // the real sink.
        progressSink.flush();
    }
}
