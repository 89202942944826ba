// Stands in for the app's MVVMHabit fork: the callbacks of an image compression (copy of Luban's listener).
package me.goldze.mvvmhabit.utils.luban;

import java.io.File;

public interface OnCompressListener {
    /** Before the first image is compressed, on the caller's thread. */
    void onStart();

    /** One image is done, on the main thread. */
    void onSuccess(File file);

    /** An image could not be compressed, on the main thread. */
    void onError(Throwable e);
}
