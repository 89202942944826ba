/*
 * Slides a rules page up from the bottom over a dimmed backdrop and shows it in a WebView loaded
 * from the URL given to the constructor. The constructor sets the layout and closing rules and
 * stores the URL. Only then does it call bindEvent, which wires the close icon and starts the page
 * load.
 */
package com.zalvitro.pi.views.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalvitro.databinding.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class ActivityRulesPopup extends BasePopupWindow {

    private String url;

    public ActivityRulesPopup(Context context, String url) {
        super(context);
        setContentView(onCreateContentView());
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setAlignBackground(true);
        setOutSideTouchable(false);
        setPopupGravity(Gravity.BOTTOM);
        setAlignBackgroundGravity(Gravity.BOTTOM);
        setBackgroundColor(Color.parseColor("#80000000"));
        // Must be stored before bindEvent runs, since bindEvent passes it to loadUrl.
        this.url = url;
        bindEvent();
    }

    private void bindEvent() {
        findViewById(R.id.mActivityRulesPopupCloseIv).setOnClickListener((ignore)->dismiss());

        WebView webView=findViewById(R.id.mApiWeb);
        // Turning the cache off and clearing it before loading makes each opening fetch the page
        // again instead of showing a stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.loadUrl(url);
        // The client is given this popup, so page events can act on the popup.
        webView.setWebViewClient(new ActivityRulesWebClient(this));
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.popup_activity_rules);
    }

    /**
     * Both animations last 300 ms and move between the bottom edge and the resting position.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.BOTTOM).to(Direction.IDLE).duration(300)
                ).toShow();


    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig().
                        from(Direction.IDLE).to(Direction.BOTTOM).duration(300)
                ).toDismiss();
    }
}
