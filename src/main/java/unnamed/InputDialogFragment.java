/*
 * Runs the dialog through the fragment lifecycle: onCreate picks a title-less style, onCreateView
 * inflates the input bar and wires its listeners, onViewCreated notifies the listener and raises
 * the keyboard, and onStart stretches the window over the screen, anchored to the bottom. The hint
 * is kept in a field so that setHint works both before and after the views exist. Subclasses may
 * override onSend to change what a send does. After a tap the button stays disabled until the text
 * is edited again, since only the text watcher turns it back on.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;

/**
 * Comment input at the bottom of the screen over a see-through background (layout
 * dialog_comment_input). The send button is enabled while there is text; a tap passes the text to
 * the listener and disables the button until the send is over. A tap on the background goes to
 * the listener and closes the dialog.
 */
public class InputDialogFragment extends DialogFragment {

    /**
     * May be null, as with the no-argument constructor; every call through it is guarded.
     */
    protected CommentInputListener listener;
    protected EditText inputEdit;
    protected TextView sendButton;
    /**
     * Held so that a hint set before onCreateView is applied when the views are built.
     */
    private CharSequence hint;

    public InputDialogFragment() {
    }

    public InputDialogFragment(CommentInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_comment_input, container, false);
        inputEdit = root.findViewById(R.id.edit_comment);
        sendButton = root.findViewById(R.id.send_button);
        if (hint != null) {
            inputEdit.setHint(hint);
        }
        // Starts disabled because the field is empty; the watcher below takes over from the first
        // edit.
        sendButton.setEnabled(false);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, e.g. "  " trims to "" and keeps the button
                // off.
                sendButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        sendButton.setOnClickListener(v -> {
            String content = inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Disabled before onSend so that a second tap cannot send the same text twice.
            sendButton.setEnabled(false);
            onSend(content);
        });
        root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackgroundClick();
            }
            // State loss is allowed so the dismissal does not throw if the state has already been
            // saved.
            dismissAllowingStateLoss();
        });
        // Taps on the input bar itself stay there.
        root.findViewById(R.id.cl_edit_comment).setOnClickListener(v -> {
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.onViewCreate();
        }
        // Posting runs the keyboard request after the current layout pass, once the field has
        // focus.
        inputEdit.requestFocus();
        inputEdit.post(() -> KeyboardUtils.showSoftInput(inputEdit));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog or a window, as when the fragment is shown embedded, no window setup is
        // done.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The transparent background and full-screen size let the see-through root catch taps
        // anywhere outside the input bar.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        // The keyboard opens on show, and the window resizes so the bottom bar sits above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Hands the text of a send tap on.
     */
    protected void onSend(String content) {
        if (listener != null) {
            listener.onItemClick(content);
        }
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (inputEdit != null) {
            inputEdit.setHint(hint);
        }
    }

    public interface CommentInputListener {
        /**
         * The dialog's views exist; the hint can be set.
         */
        void onViewCreate();

        void onBackgroundClick();

        /**
         * The send button was tapped with this text.
         */
        void onItemClick(String content);
    }
}
