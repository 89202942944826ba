// Stand-in for com.zzhoujay.richtext.ImageHolder: one <img> of the rich text, with its source and shown size.
package com.zzhoujay.richtext;

public class ImageHolder {

    /** none: the image's own size (or what the fix callback sets); fit_center: scaled to the text width, ratio kept. */
    public enum ScaleType {
        none,
        fit_center
    }

    /** The size the image is shown at; a fix callback may change it. */
    public static class SizeHolder {
        int width;
        int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    final String source;

    ImageHolder(String source) {
        this.source = source;
    }
}
