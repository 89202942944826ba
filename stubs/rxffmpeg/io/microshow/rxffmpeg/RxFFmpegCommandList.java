// Stand-in for io.microshow.rxffmpeg.RxFFmpegCommandList: collects ffmpeg arguments.
package io.microshow.rxffmpeg;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    /** The arguments in order; with {@code log} true they are also written to the log. */
    public String[] build(boolean log) {
        if (log) {
            Log.d("RxFFmpegCommandList", TextUtils.join(" ", this));
        }
        return toArray(new String[0]);
    }
}
