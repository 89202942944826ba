/*
 * Supplies the image view that a closing browser returns to, chosen from the final page position.
 */
package com.zalvitro.pi.ui.photobrowser;

import android.widget.ImageView;

public interface ExitViewProvider {

    ImageView onGetTransitionExitView(ImageView currentTransitionView, int finallyPosition);
}
