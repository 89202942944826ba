package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The comment/reply input of the post, article and vote screens. It reports to a
 * CommentInputListener, or only passes the text on to an InputCallback.
 */
public class CommentInputDialog extends InputDialogFragment {

    private InputCallback callback;

    public CommentInputDialog() {
    }

    public CommentInputDialog(CommentInputListener listener) {
        super(listener);
    }

    public CommentInputDialog(InputCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onSend(String content) {
        if (callback != null) {
            callback.Send(content);
        } else {
            super.onSend(content);
        }
    }

    /**
     * Enables the send button again after a send that failed.
     */
    public void setTVSendEnable() {
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }
    }

    /**
     * Shows dialog under its class name, unless it is already added.
     */
    public void show(FragmentManager manager, DialogFragment dialog) {
        if (dialog.isAdded()) {
            return;
        }
        dialog.show(manager, dialog.getClass().getSimpleName());
    }

    public interface InputCallback {
        void Send(String content);
    }
}
