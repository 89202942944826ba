/*
 * Wires the points-deduction dialog to the order-confirmation view model and to helper classes
 * that take this popup. PointsInputWatcher watches the input field. MaxPointsClickListener handles
 * use_all_points, DismissAndClearClick handles close, and PointsDeductionClickListener handles
 * confirm. The fields are package-visible so those helpers can reach the input, the confirm button
 * and the view model. When the popup shows, the input takes focus and the soft keyboard is
 * toggled.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.order.confirm.OrderConfirmViewModel;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

//dialog for entering the points to deduct
public class PointsDeductionPopup extends BasePopupWindow {
    LinearLayout container;
    EditText pointsInput;
    OrderConfirmViewModel viewModel;
    TextView confirmButton;
    public PointsDeductionPopup(Context context, OrderConfirmViewModel viewModel) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.CENTER);
        // viewModel must be assigned before bindEvent, which reads availablePoints right away.
        this.viewModel=viewModel;
        bindEvent();
    }

    private void bindEvent() {
        container = findViewById(R.id.card_panel);
        pointsInput=findViewById(R.id.views_et_points_deduction);
        pointsInput.addTextChangedListener(new PointsInputWatcher(this));
        // The resource string is split at the literal "%1d". Part 0 comes first, then the points
        // in bold color_primary, then part 1. Example: "left %1d pts" with 120 points gives "left
        // " + bold 120 + " pts". The resource must contain "%1d", or index 1 would not exist.
        String content=getContext().getString(R.string.remaining_points_display);
        ((TextView)findViewById(R.id.tv_remaining)).setText(
                new SpanUtils().append(content.split("%1d")[0])
                        .append(String.valueOf(viewModel.availablePoints.get())).setForegroundColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.color_primary)).setBold()
                        .append(content.split("%1d")[1]).create());
        // The helpers receive the popup itself and act on its shared fields, not on copies.
        findViewById(R.id.use_all_points).setOnClickListener(new MaxPointsClickListener(this));
        findViewById(R.id.close).setOnClickListener(new DismissAndClearClick(this));
        confirmButton=findViewById(R.id.tv_do_confirm);
        confirmButton.setOnClickListener(new PointsDeductionClickListener(this));
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_popup_points_deduction);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)//伴随一个缩放动画
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    @Override
    public void onShowing() {
        super.onShowing();
        pointsInput.requestFocus();
        // toggleSoftInput flips the keyboard state rather than forcing it open, so it depends on
        // the keyboard being hidden when the popup appears.
        KeyboardUtils.toggleSoftInput();
    }
}
