/*
 * Centered modal dialog over a translucent dark backdrop, inflated from view_popup_layout, with
 * two forms. The icon form fills an icon, title and coloured content from resource ids and shows a
 * single known button. The text form takes string title and content and shows either a single
 * known button that dismisses, or cancel and withdraw buttons. Cancel and withdraw report 0 and 1
 * through the ItemClickListener given to setClick. That listener is read at click time, so
 * setClick can be called after construction. setNewContent later turns off outside-tap and
 * back-press dismissal.
 */
package com.zalvitro.pi.views.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class NormalPopup extends BasePopupWindow {

    /**
     * Null until setClick is called. Every listener call is null-checked, so buttons that rely
     * only on it do nothing until it is set.
     */
    private ItemClickListener listener;

    /**
     * Icon form: iconId is a drawable resource, and title and content are string resources.
     */
    public NormalPopup(Context context, int iconId, int title, int content) {
        super(context);
        // The content view must be set before bindEvent, which looks up its child views.
        setContentView(onCreateContentView());
        // #80000000 is black with alpha 0x80, roughly half opacity.
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        // Touches outside the dialog do not reach the views behind it, but they do dismiss it.
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        bindEvent(iconId, title, content);
    }

    /**
     * leftButtonText and rightButtonText are string resource ids for the two buttons. If either is 0, the layout's
     * labels stay.
     */
    public NormalPopup(Context context, String title, String content, boolean single, int leftButtonText, int rightButtonText) {
        super(context);
        setContentView(onCreateContentView());
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        bindEvent(title, content, single, leftButtonText, rightButtonText);
    }

    private void bindEvent(String title, String content, boolean single, int leftButtonText, int rightButtonText) {
        TextView contentView = findViewById(com.davemorrissey.labs.subscaleview.R.id.content);
        contentView.setText(content);
        // The title view is made visible only for a non-empty title. Otherwise the title is left
        // as the layout has it, and the content gets a top margin of dp_30.
        if (!TextUtils.isEmpty(title)) {
            findViewById(com.youth.banner.R.id.title).setVisibility(View.VISIBLE);
            ((TextView) findViewById(com.youth.banner.R.id.title)).setText(title);
        }
        else {
            ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams)contentView.getLayoutParams();
            params.topMargin=(int) BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
            contentView.setLayoutParams(params);
        }
        // Single mode hides the separator and the cancel and withdraw pair. Its known button
        // dismisses directly without calling the listener.
        if (single) {
            findViewById(R.id.modify_remark_spline_view).setVisibility(View.GONE);
            findViewById(R.id.views_tv_do_cancel).setVisibility(View.GONE);
            findViewById(R.id.views_tv_do_withdraw).setVisibility(View.GONE);
            findViewById(R.id.views_tv_known).setVisibility(View.VISIBLE);
            findViewById(R.id.views_tv_known).setOnClickListener(v -> dismiss());

        } else {
            if (leftButtonText != 0 && rightButtonText != 0) {
                ((TextView) findViewById(R.id.views_tv_do_cancel)).setText(BaseApplication.getInstance().getString(leftButtonText));
                ((TextView) findViewById(R.id.views_tv_do_withdraw)).setText(BaseApplication.getInstance().getString(rightButtonText));
            }
            // Content matching either delete-order confirmation string, ignoring case, is shown at
            // 24sp in color_000. content must be non-null here because equalsIgnoreCase is called
            // on it.
            if (content.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.confirm_delete_order_group)) || content.equalsIgnoreCase(BaseApplication.getInstance().getString(R.string.confirm_delete_order))) {
                ((TextView) findViewById(com.davemorrissey.labs.subscaleview.R.id.content)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                ((TextView) findViewById(com.davemorrissey.labs.subscaleview.R.id.content)).setTextColor(androidx.core.content.ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_000));
            }
            // Neither button dismisses the dialog, so the listener has to call dismiss itself if
            // the dialog should close.
            findViewById(R.id.views_tv_do_cancel).setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(0);
            });
            findViewById(R.id.views_tv_do_withdraw).setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(1);
            });
        }
    }

    /**
     * Always uses the single-button layout. Unlike single text mode, the known button here reports
     * 1 to the listener and does not dismiss on its own.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindEvent(int iconId, int title, int content) {
        findViewById(com.youth.banner.R.id.icon).setVisibility(View.VISIBLE);
        findViewById(com.youth.banner.R.id.title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(com.youth.banner.R.id.title)).setText(BaseApplication.getInstance().getString(title));
        ((ImageView) findViewById(com.youth.banner.R.id.icon)).setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(iconId));
        ((TextView) findViewById(com.davemorrissey.labs.subscaleview.R.id.content)).setText(BaseApplication.getInstance().getString(content));
        ((TextView) findViewById(com.davemorrissey.labs.subscaleview.R.id.content)).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_1A7BD1F6));
        findViewById(R.id.modify_remark_spline_view).setVisibility(View.GONE);
        findViewById(R.id.views_tv_do_cancel).setVisibility(View.GONE);
        findViewById(R.id.views_tv_do_withdraw).setVisibility(View.GONE);
        findViewById(R.id.views_tv_known).setVisibility(View.VISIBLE);
        findViewById(R.id.views_tv_known).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(1);
            }
        });
    }

    /**
     * Both constructors call this before setContentView.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.view_popup_layout);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Scales in from the center; the dismiss animation scales back out from the same point.
        return AnimationHelper.asAnimation().
                withScale(ScaleConfig.CENTER)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.CENTER)
                .toDismiss();
    }

    public void setClick(NormalPopup.ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a Gravity constant and applies it to the content text only.
     */
    public void setContentGravity(int gravityCenter) {
        ((TextView) findViewById(com.davemorrissey.labs.subscaleview.R.id.content)).setGravity(gravityCenter);
    }

    /**
     * Locks the dialog: outside taps and the back key stop dismissing it. The content is replaced
     * with a fixed message, and the separator, multiple_text_button, cancel and withdraw buttons
     * are hidden.
     */
    public void setNewContent() {
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        ((TextView) findViewById(com.davemorrissey.labs.subscaleview.R.id.content)).setText("操作执行中, 请勿插拔充电枪");
        findViewById(R.id.modify_remark_spline_view).setVisibility(View.GONE);
        findViewById(R.id.multiple_text_button).setVisibility(View.GONE);
        findViewById(R.id.views_tv_do_cancel).setVisibility(View.GONE);
        findViewById(R.id.views_tv_do_withdraw).setVisibility(View.GONE);
    }

    /**
     * which is 0 for cancel, and 1 for withdraw or the icon form's known button.
     */
    public interface ItemClickListener {
        void onItemClick(int which);
    }

    /**
     * id is a string resource used as the known button's label.
     */
    public void setSureButtonText(int id) {
        ((TextView) findViewById(R.id.views_tv_known)).setText(id);
    }
}
