/*
 * Shows a bottom sheet asking the user to accept the privacy and authorization terms; it cannot be
 * closed by a tap outside or by the back key. Its text holds two clickable links that open
 * WebActivity through the MainActivity the sheet was created with. Agreeing records consent
 * through UserSession, calls the listener set with setOnAgreeListener and closes the sheet.
 * Disagreeing goes to an AgreePopupClickListener.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.span.SpanUtil;

import me.goldze.mvvmhabit.base.BaseApplication;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import unnamed.UserSession;

public class AgreePopup extends BasePopupWindow {

    private final MainActivity mainActivity;
    View.OnClickListener cancelListener;
    private View.OnClickListener agreeListener;

    public AgreePopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // The context must be a MainActivity; any other context throws a ClassCastException here.
        this.mainActivity = (MainActivity) context;
        setBackgroundColor(Color.parseColor("#80000000"));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        bindEvent();
    }

    private void bindEvent() {

        TextView content = findViewById(com.davemorrissey.labs.subscaleview.R.id.content);
        initSpan(content);
        // Consent is saved before the caller's listener runs, and the popup closes last.
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            UserSession.saveUserAgree();
            if (agreeListener != null) {
                agreeListener.onClick(v);
            }
            dismiss();
        });
        // Clicks on disagree go to a separate listener built with this popup and the value 500.
        findViewById(R.id.btn_disagree).setOnClickListener(new AgreePopupClickListener(this, 500));
    }

    /**
     * Builds the text from the formatted template with both term names filled in. Each name is
     * then appended again as a colored span whose click opens WebActivity with key "q": 5 for the
     * privacy link and 4 for the authorization link.
     */
    private void initSpan(TextView tv) {
        ((SpanUtil.SpanBuilder) SpanUtil.create(new StringBuilder().append(String.format(getContext().getString(R.string.click_agree_content), BaseApplication.getInstance().getResources().getString(R.string.register_privacy), BaseApplication.getInstance().getResources().getString(R.string.register_authorization))))
                .append(getContext().getResources().getString(R.string.register_privacy))
                .setTextColorRes(R.color.colorPrimaryDark)
                .setSpanClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("q",5);
                    mainActivity.startActivity(WebActivity.class, bundle);
                })
                .append(getContext().getResources().getString(R.string.register_authorization)))
                .setTextColorRes(R.color.colorPrimaryDark)
                .setSpanClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("q",4);
                    mainActivity.startActivity(WebActivity.class, bundle);
                })
                .into(tv);
        // A transparent highlight keeps a tapped link from showing a colored background.
        tv.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_agree);
    }

    /**
     * The sheet slides up over 600 ms, while the dismiss animation slides it back down in 300 ms.
     */
    @Override
    protected Animation onCreateShowAnimation() {

        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.BOTTOM).to(Direction.IDLE).duration(600)
                ).toShow();

    }

    @Override
    protected Animation onCreateDismissAnimation() {

        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.IDLE).to(Direction.BOTTOM).duration(300)
                ).toDismiss();
    }

    /**
     * Ignores its argument and always sets 550 dp converted to pixels and rounded. At density 3.0
     * this gives 550 × 3 + 0.5 = 1650.5, which the cast turns into 1650.
     */
    @Override
    public BasePopupWindow setHeight(int height) {
        super.setHeight((int) (getContext().getResources().getDisplayMetrics().density * (550) + .5f));
        return this;
    }

    public void setOnAgreeListener(View.OnClickListener listener) {
        this.agreeListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
