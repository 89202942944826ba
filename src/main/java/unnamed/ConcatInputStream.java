/*
 * Presents two byte-array slices as one InputStream. It returns every byte of the first slice,
 * then every byte of the second, then -1. The position field counts the bytes already returned
 * across both slices.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("WeakerAccess")
public class ConcatInputStream extends InputStream {

    private byte[] firstBuffer;
    private byte[] secondBuffer;
    private int firstOffset;
    private int secondOffset;
    private int firstLength;
    private int secondLength;

    private int position = 0;
    
    public ConcatInputStream(byte[] firstBuffer, int firstOffset, int firstLength,
                             byte[] secondBuffer, int secondOffset, int secondLength) {
        this.firstBuffer = firstBuffer;
        this.secondBuffer = secondBuffer;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.firstLength = firstLength;
        this.secondLength = secondLength;
    }

    @Override
    public int read() throws IOException {
        int b;
        if (position < firstLength) {
            b = firstBuffer[firstOffset + position];
        } else if (position < firstLength + secondLength) {
            b = secondBuffer[secondOffset + position - firstLength];
        } else {
            return -1;
        }
        // Maps signed bytes to 0..255, so -1 becomes 255; data bytes can then never be mistaken
        // for the -1 end marker.
        if (b < 0) {
            b += 256;
        }
        position += 1;
        return b;
    }
}
