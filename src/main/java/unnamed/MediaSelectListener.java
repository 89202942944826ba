/*
 * Receives a media selection as two lists, one of Uris and one of local path strings.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Function: 多媒体选择监听
 */

public interface MediaSelectListener {
    void onSelected(List<Uri> uris, List<String> localPaths);
}
