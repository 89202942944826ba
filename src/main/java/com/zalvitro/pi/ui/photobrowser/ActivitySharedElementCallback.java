/*
 * Makes the current pager page the shared element of the browser's enter transition and fades the
 * browser background in when that transition starts. It reads the adapter's currentView from the
 * activity, so the activity installs it only after the adapter is created.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

class ActivitySharedElementCallback extends SharedElementCallback {
    final PhotoBrowserActivity activity;

    ActivitySharedElementCallback(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        super.onMapSharedElements(names, sharedElements);
        // Clearing first drops any views the framework matched by name, so only the current page
        // is mapped, under the same name ExitSharedElementCallback uses.
        sharedElements.clear();
        sharedElements.put("PhotoBrowserShareView", activity.mAdapter.currentView);
    }

    @Override
    public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);
        activity.binding.background.animate().alpha(1).start();
    }
}
