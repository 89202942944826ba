package com.zalvitro.pi.support;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.welcome.WelcomeActivity;

import razerdp.basepopup.BasePopupInitializer;
import stubserver.StubServer;

/**
 * Runs the app as its host does: the stand-in server of stubs/server, the activities the app starts, and the main
 * looper driven while the app waits on the network.
 */
public final class App {
    private App() {
    }

    /**
     * Starts the stand-in server and broker (once per JVM), where api.url and mqtt.url point the app, and the
     * manifest's content provider that the host leaves out: BasePopup's initializer.
     */
    public static void server() {
        StubServer.start();
        Host.fresh();
        Robolectric.setupContentProvider(BasePopupInitializer.class);
    }

    /** Launches the app from its launcher: WelcomeActivity, then the MainActivity that the splash opens. */
    public static MainActivity launch() {
        server();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        start(WelcomeActivity.class, intent);
        return next(MainActivity.class);
    }

    /**
     * Runs the main looper (posted work, timers, network answers) until the condition holds, or fails after about
     * 20 s of real time. Each round lets 50 ms of the app's clock pass.
     */
    public static void until(String what, BooleanSupplier condition) {
        for (int round = 0; !condition.getAsBoolean(); round++) {
            if (round > 1000) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for this much of its clock (queued work, answers in flight). */
    public static void settle(long millis) {
        int[] rounds = {(int) (millis / 50)};
        until("settling", () -> rounds[0]-- <= 0);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of this class and brings it up as the host would. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        until("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = nextIntent()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        T activity = Robolectric.buildActivity(type, found[0]).setup().get();
        idle();
        Screens.shot(activity);
        return activity;
    }

    /** Brings up an activity with this intent as the host would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        Screens.shot(activity);
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view as a finger would, a second after the last tap (the app drops taps closer together), then lets the app react. */
    public static void click(View view) {
        assertNotNull("view to click", view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** The view with this id in any window the app shows (screens, popups, dialogs), the top window first. */
    public static View find(int id) {
        for (View root : Windows.roots()) {
            View found = Windows.search(root, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes a PNG of each activity the app shows when the system property "screens" names a folder. */
    public static final class Screens {
        private static int count;

        private Screens() {
        }

        public static void shot(Activity activity) {
            String dir = System.getProperty("screens", "");
            if (dir.isEmpty()) {
                return;
            }
            View root = activity.getWindow().getDecorView();
            int w = 1080;
            int h = 1920;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File folder = new File(dir);
            folder.mkdirs();
            File file = new File(folder, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }
}
