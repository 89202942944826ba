/*
 * On the screen that opened the browser, chooses the view the returning shared-element transition
 * lands on. Only when the state is enabled and has a provider does it ask that provider for a
 * view, using the stored transition view and position. If a view comes back, it replaces the
 * framework's mapping under the browser's shared name; otherwise the default mapping stays.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.view.View;
import android.widget.ImageView;

import androidx.core.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

class ExitSharedElementCallback extends SharedElementCallback {

    final ExitState state;

    ExitSharedElementCallback(ExitState state) {
        this.state = state;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        ExitViewProvider provider = state.exitViewProvider;
        if (provider == null || !state.enabled) {
            return;
        }
        ImageView sharedExitView = provider.onGetTransitionExitView(state.transitionView, state.position);
        if (sharedExitView == null) {
            return;
        }
        sharedElements.clear();
        sharedElements.put("PhotoBrowserShareView", sharedExitView);
    }
}
