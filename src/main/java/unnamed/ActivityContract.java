package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zalvitro.pi.views.HeaderLayout;

/**
 * The steps ActivityBase runs, in order, when its page is created.
 */
public interface ActivityContract {

    int getContentViewResId();

    void initExtra(Bundle savedInstanceState);

    void initView(Bundle savedInstanceState);

    default void initData(Bundle savedInstanceState) {
    }

    void initHeader(Bundle savedInstanceState, HeaderLayout header);

    void initSkin(Bundle savedInstanceState);

    void initMatching(Bundle savedInstanceState);

    /**
     * The view whose navigation bar is hidden, or null to keep it.
     */
    View hintNaviBar();

    void finishAll();
}
