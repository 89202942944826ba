// Stand-in for com.yudo.imagebroswer.ImageType: image formats told apart by their header bytes.
package com.yudo.imagebroswer;

public enum ImageType {
    GIF,
    JPEG,
    PNG,
    PNG_A,
    WEBP,
    WEBP_A,
    UNKNOWN
}
