/*
 * Bottom sheet with six place choices over a half-transparent black backdrop. Tapping a row
 * reports a fixed code from 1 to 6 to the listener set by setClick and then closes the sheet;
 * cancel only closes it. The constructor inflates popup_environment, sets bottom gravity and
 * dismiss rules, and then wires the rows in bindEvent.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class EnvironmentPopup extends BasePopupWindow {

    private EnvironmentClickListener listener;

    public EnvironmentPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);//不允许点透
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {
        LinearLayout home = findViewById(R.id.layout_home);
        LinearLayout campus = findViewById(R.id.layout_campus);
        LinearLayout shopping = findViewById(R.id.layout_shopping);
        LinearLayout airport = findViewById(R.id.layout_airport);
        LinearLayout supermarket = findViewById(R.id.layout_supermarket);
        LinearLayout hospital = findViewById(R.id.layout_hospital);
        TextView cancel = findViewById(R.id.text_cancel);

        // Codes follow the row order: home 1, campus 2, shopping 3, airport 4, supermarket 5,
        // hospital 6. The sheet closes even when no listener is set.
        home.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(1);
            }
            dismiss();
        });
        campus.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(2);
            }
            dismiss();
        });
        shopping.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(3);
            }
            dismiss();
        });
        airport.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(4);
            }
            dismiss();
        });
        supermarket.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(5);
            }
            dismiss();
        });
        hospital.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(6);
            }
            dismiss();
        });

        // Cancel reports nothing to the listener, so to the receiver it looks the same as an
        // outside tap or the back key.
        cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_environment);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides down out of view in 300 ms; the show animation runs the same path upward.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM)
                        .duration(300))
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM)
                        .to(Direction.IDLE)
                        .duration(300))
                .toShow();
    }

    /**
     * Safe to call before or after showing, because each click reads the field when it happens.
     */
    public void setClick(EnvironmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the 1-based code of the chosen place.
     */
    public interface EnvironmentClickListener {
        void onItemClick(int index);
    }
}
