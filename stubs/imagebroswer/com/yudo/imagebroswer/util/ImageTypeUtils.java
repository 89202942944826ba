// Stand-in for com.yudo.imagebroswer.util.ImageTypeUtils: the image format of a stream (see ImageHeaderParser).
package com.yudo.imagebroswer.util;

import com.yudo.imagebroswer.ImageType;

import java.io.IOException;
import java.io.InputStream;

public class ImageTypeUtils {

    public static ImageType getImageType(InputStream is) throws IOException {
        return ImageHeaderParser.getImageType(is);
    }
}
