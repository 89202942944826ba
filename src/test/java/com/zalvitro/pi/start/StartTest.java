/*
 * Launches the app as its launcher does and follows the splash into the main screen. The agreement
 * popup decides what comes next: agreeing is stored in UserSession and lets the tabs load on the
 * Car tab, while declining finishes the main screen. The third test holds the server's store lock
 * while the splash runs, so the start-up answer arrives late, then checks that no second main
 * screen is started. Native graphics mode gives the icon bitmaps real pixels for coloured to read.
 */
package com.zalvitro.pi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.pi.CarFragment;
import com.zalvitro.pi.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.UserSession;

/** The app starts from its launcher: the splash, then the main screen with its five tabs on the Car tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashOpensTheCarTabAndTheAgreementLetsTheTabsLoad() {
        MainActivity main = App.launch();

        App.until("the agreement popup", () -> App.find(R.id.btn_agree) != null);
        App.click(App.find(R.id.btn_agree));
        App.settle(500);

        assertTrue(UserSession.getUserAgree());
        CarFragment car = null;
        // The Car tab's page is found by type among the attached fragments; if none is attached,
        // car stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) {
                car = (CarFragment) f;
            }
        }
        assertNotNull("the Car tab's page", car);
        assertNotNull(car.getView());
        assertEquals("five tabs", 5, main.binding.scrollPage.getAdapter().getCount());
        assertEquals("Car tab", 2, main.binding.scrollPage.getCurrentItem());
        ViewGroup bar = (ViewGroup) main.binding.navigationView.getChildAt(0);
        // Tab 2 is the current tab, so only its icon should pass the colour test.
        for (int i = 0; i < 5; i++) {
            Drawable icon = ((ImageView) bar.getChildAt(i).findViewById(R.id.icon)).getDrawable();
            assertNotNull("icon of tab " + i, icon);
            assertEquals("only the selected tab's icon is highlighted: tab " + i, i == 2, coloured(icon));
        }
        App.Screens.shot(main);
    }

    @Test
    public void decliningTheAgreementEndsTheApp() {
        MainActivity main = App.launch();
        App.until("the agreement popup", () -> App.find(R.id.btn_disagree) != null);
        App.click(App.find(R.id.btn_disagree));
        App.settle(1000);

        assertTrue(main.isFinishing());
        assertFalse(UserSession.getUserAgree());
    }

    @Test
    public void aStartupAnswerThatComesAfterTheSplashOpensNoSecondMainScreen() throws Exception {
        App.server();
        UserSession.saveUserAgree();
        // the stand-in server answers each request while holding its store: held here, it answers only after the
        // splash's GIF has ended and the splash has opened the main screen
        java.lang.reflect.Field instance = ((Class<?>) System.getProperties().get("stubserver.running")).getDeclaredField("instance");
        instance.setAccessible(true);
        Object server = instance.get(null);
        java.lang.reflect.Field st = server.getClass().getDeclaredField("st");
        st.setAccessible(true);
        synchronized (st.get(server)) {
            App.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
            // next consumes the first MainActivity intent, so any further one drained below is a
            // second start.
            App.next(MainActivity.class);
        }
        App.settle(2000);
        for (Intent started; (started = App.nextIntent()) != null; ) {
            assertNotEquals("a second main screen", MainActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Judges an icon by its centre pixel. The gap between its largest and smallest channel exceeds
     * 60 only for a strong colour: (128,128,128) gives 0, false; (230,60,20) gives 210, true. The
     * icon must be a BitmapDrawable, or the cast throws.
     */
    private static boolean coloured(Drawable icon) {
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        int c = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 60;
    }
}
