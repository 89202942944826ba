// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy: where a photo taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /** Public: the shared Pictures folder; otherwise the app's own external Pictures folder. */
    public final boolean isPublic;
    /** FileProvider authority that hands the file to the camera. */
    public final String authority;
    /** Sub-folder of Pictures. */
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
