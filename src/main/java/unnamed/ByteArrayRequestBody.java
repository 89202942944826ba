/*
 * Wraps a byte array as an OkHttp request body that writes its content in 100 KB slices, flushing
 * the sink after each slice.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ByteArrayRequestBody extends RequestBody {

    private final MediaType mediaType;
    private final byte[] content;

    public ByteArrayRequestBody(final MediaType mediaType, final byte[] content) {

        this.mediaType = mediaType;
        this.content = content;
    }

    /**
     * Copies bytes index to index+len into a new body with the same media type.
     */
    private RequestBody getRequestBodyWithRange(int index, int len) {

        return RequestBody.create(contentType(), Arrays.copyOfRange(content, index, index + len));
    }

    @Override
    public long contentLength() throws IOException {

        // The reported length is the full array size, whatever the slicing.
        return this.content.length;
    }

    @Override
    public MediaType contentType() {

        return this.mediaType;
    }

    @Override
    public void writeTo(final BufferedSink s) throws IOException {

        // writes the content in chunks of 100 KB, flushing after each one
        int len = 100 * 1024;

        for (int i = 0; i < content.length; i += len) {

            // Only the final slice shrinks len. For example, 250 KB is written as 100, 100 and 50
            // KB, and then i reaches the end.
            len = Math.min(len, content.length - i);

            RequestBody cr = getRequestBodyWithRange(i, len);

            cr.writeTo(s);

            s.flush();
        }
    }

}
