package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.views.HeaderLayout;

/**
 * What the web screens' base activity offers its subclasses, and the steps it has them fill in: it sets the
 * content view of {@link #getContentViewResId()}, then runs initExtra, initView, initData, initHeader (with the
 * layout's header, if any), initSkin and initMatching, and hides the navigation bar on the view of
 * {@link #hintNaviBar()} (none when null).
 */
public interface ActivityContract {

    YunduApplication getApp();

    /**
     * Finishes every live activity of the web screens.
     */
    void finishAll();

    int getContentViewResId();

    void initExtra(Bundle savedInstanceState);

    void initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    void initHeader(Bundle savedInstanceState, HeaderLayout header);

    void initSkin(Bundle savedInstanceState);

    void initMatching(Bundle savedInstanceState);

    View hintNaviBar();
}
