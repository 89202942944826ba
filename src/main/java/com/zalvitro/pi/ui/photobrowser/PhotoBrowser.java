/*
 * Collects the urls, source view, start page and exit provider through chained setters, then start
 * launches the browser. Without a source view the browser opens plainly. With a source view, start
 * shares a single lazily made ExitState between the reenter observer, the exit shared-element
 * callback and the destroy cleanup, and refreshes it before every launch.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.ComponentActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.LiveDataBus;

/**
 * Opens PhotoBrowserActivity on a list of image urls, with a shared-element transition from the
 * tapped image and back into the view the exit provider names for the page the browser ended on.
 */
public class PhotoBrowser {

    static final String SHARE_VIEW_NAME = "PhotoBrowserShareView";

    private List<String> photos;
    private ImageView fromView;
    private int startPosition;
    private ExitViewProvider exitViewProvider;
    private ExitState exitState;

    private PhotoBrowser(List<String> photos) {
        this.photos = photos;
    }

    public static PhotoBrowser with(List<String> photos) {
        return new PhotoBrowser(photos);
    }

    public PhotoBrowser setPhotos(List<String> photos) {
        this.photos = photos;
        return this;
    }

    public PhotoBrowser fromView(ImageView view) {
        this.fromView = view;
        return this;
    }

    public PhotoBrowser setStartPosition(int position) {
        this.startPosition = position;
        return this;
    }

    public PhotoBrowser setExitViewProvider(ExitViewProvider provider) {
        this.exitViewProvider = provider;
        return this;
    }

    public void start(ComponentActivity activity) {
        // A null activity or a null or empty photo list makes start do nothing.
        if (activity == null || photos == null || photos.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PhotoBrowserActivity.class);
        // The urls are copied because putStringArrayListExtra needs an ArrayList, and the copy
        // also keeps later edits to photos out of the intent.
        intent.putStringArrayListExtra("browser_images", new ArrayList<>(photos));
        intent.putExtra("browser_image_position", startPosition);
        if (fromView == null) {
            activity.startActivity(intent);
            return;
        }
        // ExitState is made once per PhotoBrowser, so repeated start calls reuse it and don't
        // register a second observer or lifecycle hook.
        if (exitState == null) {
            exitState = new ExitState();
            ExitState state = exitState;
            ExitCallbackCleaner cleaner = new ExitCallbackCleaner(state, activity);
            // Observing with the activity as owner ties the reenter updates to its lifecycle; a
            // browser result moves exitState.position to the page the user ended on.
            LiveDataBus.INSTANCE.getActivityReenterLiveData().observe(activity, state);
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    cleaner.onDestroy(state);
                }
            });
        }
        // The shared state is refreshed on every start, so the latest source view, provider and
        // start page win.
        exitState.transitionView = fromView;
        exitState.exitViewProvider = exitViewProvider;
        exitState.position = startPosition;
        exitState.enabled = true;
        ActivityCompat.setExitSharedElementCallback(activity, new ExitSharedElementCallback(exitState));
        // fromView is named SHARE_VIEW_NAME so the transition pair built below matches it.
        ViewCompat.setTransitionName(fromView, SHARE_VIEW_NAME);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, fromView, SHARE_VIEW_NAME);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
