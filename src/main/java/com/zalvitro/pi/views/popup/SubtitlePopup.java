/*
 * Shows a centred dialog with a text field for a subtitle and hands the typed text, with an
 * optional target TextView, to a ConfirmClickListener. The soft keyboard opens as soon as the
 * popup is built, and a SubtitleTextWatcher created with this popup watches every edit.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class SubtitlePopup extends BasePopupWindow implements View.OnClickListener {
    EditText input;
    /**
     * Null when the first constructor is used, and then passed to the listener as null.
     */
    TextView target;
    SubtitlePopup.ConfirmClickListener listener;

    final int maxLength = 20;

    public SubtitlePopup(Context context, SubtitlePopup.ConfirmClickListener clickListener) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        listener = clickListener;
        bindEvent(context);
    }

    private void bindEvent(Context context) {
        input = findViewById(R.id.inTitle);
        TextView btnCancel = findViewById(R.id.btnCancel);
        TextView btnConfirm = findViewById(R.id.btnConfirm);

        input.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        input.requestFocus();
        // Runs during construction, before the popup is shown.
        KeyboardUtils.showSoftInput();

        input.addTextChangedListener(new SubtitleTextWatcher(this));
    }

    /**
     * Confirm does not dismiss the popup; the listener decides. Taps on the input field match no
     * case and are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnConfirm:
                if (listener != null) {
                    listener.onConfirmClicked(target, input.getText().toString());
                }
                break;
        }
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_subtitle);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    /**
     * Prefills the field with the target's current text; setText comes after bindEvent, so the
     * text watcher already sees this initial text.
     */
    public SubtitlePopup(Context context, TextView target, SubtitlePopup.ConfirmClickListener clickListener) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        this.target = target;
        this.listener = clickListener;
        bindEvent(context);
        input.setText(target.getText());
    }

    public interface ConfirmClickListener {
        /**
         * The second parameter carries the text from the input field.
         */
        void onConfirmClicked(TextView target, String context);
    }
}
