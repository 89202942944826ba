package unnamed;

import com.zalvitro.pi.app.YunduApplication;

/**
 * What the web screens' base activity offers its subclasses.
 */
public interface ActivityContract {

    YunduApplication getApp();

    /**
     * Finishes every live activity of the web screens.
     */
    void finishAll();
}
