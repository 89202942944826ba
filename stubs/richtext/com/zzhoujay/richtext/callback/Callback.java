// Stand-in for com.zzhoujay.richtext.callback.Callback: all images of the rich text are loaded.
package com.zzhoujay.richtext.callback;

public interface Callback {
    void done(boolean imageLoadFromCache);
}
