/*
 * Bottom sheet for reporting content. Its title comes from a string array at the given index, and
 * it offers six option views. The sheet starts with submit disabled. updateView, the only shown
 * place that enables it, also records the option and restyles all six so just one is highlighted.
 * Option and submit taps go to separate listener classes that receive this popup. The close view,
 * an outside tap or the back key dismisses the sheet.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zalvitro.databinding.R;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ReportPopup extends BasePopupWindow {

    /**
     * Must be a valid index into the report string array, which is read in bindEvent.
     */
    private int reasonIndex; // 标题在举报类型数组中的下标
    private String[] reasons;
    /**
     * Order matters: index i here is the position passed to ReportItemClickListener and compared
     * in updateView.
     */
    private List<TextView> optionViews = new ArrayList<>();
    TextView submitButton;

    /**
     * Holds 0 until updateView runs, but submit stays disabled until then, so a tap cannot submit
     * that default.
     */
    int selectedIndex;

    ReportClickListener listener;

    public interface ReportClickListener {
        void ReportPopupClick(int position);
    }

    public ReportPopup(Context context, int reasonIndex, ReportClickListener listener) {
        super(context);
        setContentView(onCreateContentView());
        this.listener = listener;
        this.reasonIndex = reasonIndex;
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {
        reasons = getContext().getResources().getStringArray(R.array.report_suorce);
        ((TextView) findViewById(R.id.title)).setText(reasons[reasonIndex]);

        optionViews.add(findViewById(R.id.one));
        optionViews.add(findViewById(R.id.two));
        optionViews.add(findViewById(R.id.three));
        optionViews.add(findViewById(R.id.four));
        optionViews.add(findViewById(R.id.five));
        optionViews.add(findViewById(R.id.six));

        // Each option gets its own listener carrying its index, 0 to 5.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setOnClickListener(new ReportItemClickListener(this, i));
        }

        submitButton = findViewById(R.id.submit);
        // A disabled view does not deliver clicks, so submit cannot be pressed before an option is
        // chosen.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new ReportSubmitClickListener(this));

        findViewById(R.id.close).setOnClickListener(view -> dismiss());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_report_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // It slides in over 600 ms but out over 300 ms.
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE).duration(600)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM).duration(300)).toDismiss();
    }

    /**
     * Every call repaints all six options, so a new pick removes the previous highlight. For
     * example, updateView(2) makes option three highlighted with white text and resets the other
     * five.
     */
    final void updateView(int position) {
        submitButton.setEnabled(true);
        submitButton.setBackgroundResource(R.drawable.common_btn_enable);
        submitButton.setTextColor(getContext().getResources().getColor(R.color.white));
        selectedIndex = position;

        for (int i = 0; i < optionViews.size(); i++) {

            if (i == position) {
                optionViews.get(i).setBackgroundResource(R.drawable.bg_bd491e_radius_8);
                optionViews.get(i).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            } else {
                optionViews.get(i).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_4));
                optionViews.get(i).setBackgroundResource(R.drawable.bg_colorf5f5f5_8);
            }

        }
    }

}
