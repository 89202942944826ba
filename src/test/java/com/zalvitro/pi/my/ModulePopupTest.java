/*
 * Starts MainActivity as a visitor who has only accepted the agreement. It waits for the
 * server-driven popup layer and its image, then taps the image with a down/up MotionEvent pair. It
 * checks that WebActivity loads the page ending in /res/carActivity/index.html and that the layer
 * is set to GONE.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** The server's popup of the Car tab for visitors; tapping it opens its page and puts it away. */
@RunWith(RobolectricTestRunner.class)
public class ModulePopupTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void theCarTabPopupOpensItsPage() {
        // Only the agreement is stored and no login is made, so the app runs for a visitor.
        UserSession.saveUserAgree();
        MainActivity main = PointsTest.startMain();
        View layer = main.findViewById(R.id.rl_activity);
        ImageView image = main.findViewById(R.id.iv_popup_show);
        App.until("the Car tab's popup and its picture", () -> layer.getVisibility() == View.VISIBLE && image.getDrawable() != null);

        // a tap on the picture itself (the drawable is centred in the view)
        float x = image.getWidth() / 2f + 0.25f;
        float y = image.getHeight() / 2f + 0.25f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, go through the view's own touch
        // handling, which performClick would skip.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        App.idle();

        WebActivity web = App.next(WebActivity.class);
        App.until("the page", () -> AgreementTest.loadedUrl(web) != null);
        assertTrue(AgreementTest.loadedUrl(web), AgreementTest.loadedUrl(web).endsWith("/res/carActivity/index.html"));
        // The layer hides after the tap, as well as opening the page.
        assertEquals(View.GONE, layer.getVisibility());
    }
}
