/*
 * Centred update dialog showing a version and release notes, with confirm, cancel and close
 * controls that report indices 1, 2 and 3 to the listener passed to setClick. None of the buttons
 * dismisses the popup itself, and outside taps and the back key are disabled, so the listener
 * decides when it closes.
 */
package com.zalvitro.pi.views.popup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class UpdateVersionPopup extends BasePopupWindow {

    private UpdateVersionClickListener clickListener;

    private String version;
    private int type;
    private String content;

    public UpdateVersionPopup(String version, int type, String content) {
        super(BaseApplication.getInstance());
        setContentView(onCreateContentView());

        // These fields are stored before bindEvent, which reads them; calling it first would show
        // null text and treat type as 0.
        this.version = version;
        this.type = type;
        this.content = content;

        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);

        bindEvent();
    }

    private void bindEvent() {
        TextView version = findViewById(R.id.version);
        final TextView content = findViewById(R.id.content);
        View cancel = findViewById(R.id.cancel);
        View close = findViewById(R.id.close);
        View confirm = findViewById(R.id.confirm);
        // The locals shadow the fields, hence this.; version "2.3.1" is shown as "V2.3.1".
        version.setText("V" + this.version);
        content.setText(this.content);

        // Both lines test the same condition: type 0 shows cancel and close, any other type hides
        // both and leaves only confirm.
        cancel.setVisibility(this.type == 0 ? View.VISIBLE : View.GONE);
        close.setVisibility(this.type != 0 ? View.GONE : View.VISIBLE);


        confirm.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onItemClick(1);
        });

        cancel.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onItemClick(2);
        });

        close.setOnClickListener(view -> {
            if (clickListener != null) clickListener.onItemClick(3);
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_update_version);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }

    public void setClick(UpdateVersionClickListener listener) {
        this.clickListener = listener;
    }

    public interface UpdateVersionClickListener {
        void onItemClick(int index);
    }
}
