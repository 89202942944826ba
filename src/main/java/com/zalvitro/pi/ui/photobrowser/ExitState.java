package com.zalvitro.pi.ui.photobrowser;

import android.content.Intent;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

/**
 * What the opening screen keeps while a PhotoBrowserActivity is open: the view the browser opened
 * from, the provider of the view to return into, and the page the browser ended on, which arrives
 * with the reenter result.
 */
class ExitState implements Observer<Object> {

    static final String EXTRA_EXIT_POSITION = "browser_exit_position";

    ImageView transitionView;
    ExitViewProvider exitViewProvider;
    boolean enabled;
    int position;

    /**
     * The result PhotoBrowserActivity finishes with, carrying the page it ended on.
     */
    static Intent createResultIntent(int position) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_EXIT_POSITION, position);
        return intent;
    }

    /**
     * Takes the reenter result of the opening activity; only a browser result changes the page.
     */
    @Override
    public void onChanged(Object data) {
        if (data instanceof Intent && ((Intent) data).hasExtra(EXTRA_EXIT_POSITION)) {
            position = ((Intent) data).getIntExtra(EXTRA_EXIT_POSITION, position);
        }
    }
}
