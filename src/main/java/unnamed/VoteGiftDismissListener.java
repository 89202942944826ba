package unnamed;

import android.os.Handler;
import android.os.Looper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Dismiss listener of a prize popup: runs the callback once the popup is gone, then drops its
 * references to the popup and the callback.
 */
public class VoteGiftDismissListener extends BasePopupWindow.OnDismissListener {

    BasePopupWindow target;
    Runnable callback;

    public VoteGiftDismissListener(BasePopupWindow target, Runnable callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        if (callback != null) {
            callback.run();
        }
        new Handler(Looper.getMainLooper()).post(new ReleaseTask(this));
    }
}
