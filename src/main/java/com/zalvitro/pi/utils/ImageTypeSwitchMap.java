/*
 * Holds a lookup table from each ImageType ordinal to a fixed case number from 1 to 6, filled once
 * in the static initializer.
 */
package com.zalvitro.pi.utils;

import com.yudo.imagebroswer.ImageType;

class ImageTypeSwitchMap {

    /**
     * Sized to the enum at class load; ordinals without a mapping keep the value 0.
     */
    static final int[] $SwitchMap$com$yudo$imagebroswer$ImageType = new int[ImageType.values().length];

    static {
        // Each assignment is guarded separately, so a constant missing at runtime raises a
        // NoSuchFieldError that is swallowed and leaves the other mappings in place.
        try {
            $SwitchMap$com$yudo$imagebroswer$ImageType[ImageType.GIF.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$yudo$imagebroswer$ImageType[ImageType.PNG.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$yudo$imagebroswer$ImageType[ImageType.PNG_A.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$yudo$imagebroswer$ImageType[ImageType.WEBP.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$yudo$imagebroswer$ImageType[ImageType.WEBP_A.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$yudo$imagebroswer$ImageType[ImageType.JPEG.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
