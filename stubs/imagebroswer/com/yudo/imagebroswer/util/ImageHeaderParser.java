// Stand-in for com.yudo.imagebroswer.util.ImageHeaderParser: reads an image's format from its first bytes.
package com.yudo.imagebroswer.util;

import com.yudo.imagebroswer.ImageType;

import java.io.IOException;
import java.io.InputStream;

/**
 * GIF ("GIF8"), JPEG (FF D8 FF), PNG (signature; colour type 4 or 6 or a tRNS chunk means alpha),
 * WebP ("RIFF....WEBP"; VP8X alpha flag or VP8L alpha bit means alpha). The stream is read, not
 * closed.
 */
public class ImageHeaderParser {

    private static final int HEADER_SIZE = 64;

    public static ImageType getImageType(InputStream is) throws IOException {
        byte[] h = new byte[HEADER_SIZE];
        int n = 0;
        while (n < h.length) {
            int read = is.read(h, n, h.length - n);
            if (read == -1) {
                break;
            }
            n += read;
        }
        if (n >= 4 && h[0] == 'G' && h[1] == 'I' && h[2] == 'F' && h[3] == '8') {
            return ImageType.GIF;
        }
        if (n >= 3 && (h[0] & 0xFF) == 0xFF && (h[1] & 0xFF) == 0xD8 && (h[2] & 0xFF) == 0xFF) {
            return ImageType.JPEG;
        }
        if (n >= 26 && (h[0] & 0xFF) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') {
            int colourType = h[25] & 0xFF;
            boolean alpha = colourType == 4 || colourType == 6 || contains(h, n, "tRNS");
            return alpha ? ImageType.PNG_A : ImageType.PNG;
        }
        if (n >= 16 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') {
            if (h[12] == 'V' && h[13] == 'P' && h[14] == '8' && h[15] == 'X') {
                return n > 20 && (h[20] & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            if (h[12] == 'V' && h[13] == 'P' && h[14] == '8' && h[15] == 'L') {
                return n > 24 && (h[24] & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            return ImageType.WEBP;
        }
        return ImageType.UNKNOWN;
    }

    private static boolean contains(byte[] data, int length, String tag) {
        outer:
        for (int i = 8; i + tag.length() <= length; i++) {
            for (int k = 0; k < tag.length(); k++) {
                if (data[i + k] != tag.charAt(k)) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
