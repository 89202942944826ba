/*
 * Tests the demo owner's Car tab and the remote control screen against a stub server. locked and
 * lightOn read the server's vehicle JSON directly to confirm that a command changed the car.
 * ownersCarTab waits for a connected car with a power reading, and controlScreen waits until the
 * lock icon matches the server's state. A command is authorised by drawing PASSWORD on the gesture
 * pad popup. Pushes collects the vehicle JSON that EventBus delivers from MQTT; tests register it
 * after launch, and tearDown unregisters it. The static helpers are also used by the other car
 * tests.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.VehicleInfoEvent;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.control.ControlActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.UserSession;

/** The demo owner's car on the Car tab, and the remote control screen behind its control password. */
@RunWith(RobolectricTestRunner.class)
public class CarControlTest {
    /**
     * The login of the owner whose car the stub server holds; ChargeScheduleTest and FindCarTest
     * log in with it too.
     */
    static final String OWNER = "13800000001";
    /**
     * The key under which StubServer.vehicleState returns this car's JSON.
     */
    static final String VIN = "LZP3A1N20R0000001";
    /**
     * The gesture digits the stub server accepts for this owner's control commands.
     */
    static final String PASSWORD = "12369";

    /** What reaches the screens over MQTT. */
    public static class Pushes {
        /**
         * A copy-on-write list, so the test can stream over the list while a subscriber call on
         * another thread adds to it.
         */
        final List<String> states = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(VehicleInfoEvent event) {
            states.add(event.getVehicleJsonChar());
        }
    }

    private final Pushes pushes = new Pushes();

    /**
     * Order matters: the stub server starts first, then the user agreement is saved, then the
     * owner logs in, all before any screen opens.
     */
    @Before
    public void setUp() {
        App.server();
        UserSession.saveUserAgree();
        Account.login(OWNER);
    }

    @After
    public void tearDown() {
        // Only some tests register pushes, so the check keeps tearDown limited to what was
        // registered.
        if (EventBus.getDefault().isRegistered(pushes)) {
            EventBus.getDefault().unregister(pushes);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int icon(View car, int id) {
        // Returns the resource id the drawable was inflated from, read through its Robolectric
        // shadow, so icons can be compared with R ids.
        return shadowOf(((ImageView) car.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static boolean locked() {
        // The car counts as locked only when doorState.leftupLoc equals 1; any other value counts
        // as unlocked.
        JsonObject s = JsonParser.parseString(StubServer.vehicleState(VIN)).getAsJsonObject();
        return s.getAsJsonObject("doorState").get("leftupLoc").getAsInt() == 1;
    }

    /** The Car tab of an owner: the car's power, range, connection and place. */
    static View ownersCarTab() {
        MainActivity main = App.launch();
        View car = CarTabTest.carTab(main).getView();
        // All three must hold at once: the bound layout is shown, the connection text equals the
        // connected label, and power reads as digits followed by a percent sign, such as "78%".
        App.until("the car's state on the Car tab", () -> car.findViewById(R.id.bind_layot).isShown()
                && "已连接".equals(text(car, R.id.tv_connect_car)) && text(car, R.id.tv_power).matches("\\d+%"));
        return car;
    }

    /** The control screen opened from the Car tab, once it shows the car's lock state (its commands follow what it shows). */
    static ControlActivity controlScreen(View car) {
        App.click(car.findViewById(R.id.ll_control_layout));
        ControlActivity control = App.next(ControlActivity.class);
        // The icon is compared with the server's state because the screen sends lock or unlock
        // according to what it currently shows.
        App.until("the control screen to show the car", () -> icon(control.getWindow().getDecorView(), R.id.iv_lock)
                == (locked() ? R.mipmap.ic_control_lock : R.mipmap.ic_control_unlock));
        return control;
    }

    @Test
    public void ownerSeesPowerRangeConnectionAndPlace() {
        View car = ownersCarTab();
        JsonObject s = JsonParser.parseString(StubServer.vehicleState(VIN)).getAsJsonObject();
        // fSoc is rounded to a whole percent, so 77.6 is expected as "78%".
        assertEquals(Math.round(s.getAsJsonObject("allCarData").get("fSoc").getAsDouble()) + "%", text(car, R.id.tv_power));
        // Remaining mileage is shown as the plain integer, with no unit.
        assertEquals(String.valueOf(s.get("remainingMileage").getAsLong()), text(car, R.id.tv_current_miles));
        App.until("the car's address", () -> !text(car, R.id.tv_dress).equals(car.getContext().getString(R.string.car_status_default)));
        assertEquals(View.GONE, car.findViewById(R.id.no_login_layout).getVisibility());
    }

    @Test
    public void aCommandFromTheControlScreenChangesTheCarAndReachesTheCarTabOverMqtt() {
        View car = ownersCarTab();
        EventBus.getDefault().register(pushes); // the bus of the app just launched
        boolean wasLocked = locked();
        ControlActivity control = controlScreen(car);

        App.click(control.findViewById(R.id.iv_lock));
        Screen.draw(Screen.awaitPopup("the control password pad", R.id.gesture_lock_view), PASSWORD);

        // The checks run in order: the server state flips first, then a push carries the new
        // leftupLoc (0 if the car was locked, 1 if not), and finally the Car tab's icon follows.
        App.until("the car to change", () -> locked() != wasLocked);
        App.until("the new state over MQTT", () -> pushes.states.stream().anyMatch(
                p -> p.contains("\"leftupLoc\":" + (wasLocked ? 0 : 1))));
        // A car that was locked should now show the open icon, and an unlocked one the closed
        // icon.
        App.until("the Car tab to show it", () -> icon(car, R.id.iv_lock) == (wasLocked ? R.drawable.ic_snow_open : R.drawable.ic_snow_close));
    }

    @Test
    public void aWrongControlPasswordIsRefusedWithTheTriesLeft() {
        View car = ownersCarTab();
        boolean wasLocked = locked();
        ControlActivity control = controlScreen(car);

        App.click(control.findViewById(R.id.iv_lock));
        // A wrong pattern is refused with 4 tries left, and the server's lock state must not
        // change.
        Screen.draw(Screen.awaitPopup("the control password pad", R.id.gesture_lock_view), "14789");
        TextView tip = Screen.awaitPopup("the refusal", R.id.text_tip);
        App.until("the refusal's text", () -> tip.getText().length() > 0);
        assertEquals(String.format(control.getString(R.string.error_gesture_lock_2), 4), tip.getText().toString());
        assertEquals(wasLocked, locked());

        // the right password then goes through and clears the count
        Screen.draw(Screen.inPopup(R.id.gesture_lock_view), PASSWORD);
        App.until("the car to change", () -> locked() != wasLocked);
    }

    /**
     * The low beam counts as on only when lampState.lowBeam equals 1.
     */
    static boolean lightOn() {
        JsonObject s = JsonParser.parseString(StubServer.vehicleState(VIN)).getAsJsonObject();
        return s.getAsJsonObject("lampState").get("lowBeam").getAsInt() == 1;
    }

    @Test
    public void withinItsValidityThePasswordIsNotAskedAgain() {
        View car = ownersCarTab();
        ControlActivity control = controlScreen(car);
        boolean wasLocked = locked();
        App.click(control.findViewById(R.id.iv_lock));
        Screen.draw(Screen.awaitPopup("the control password pad", R.id.gesture_lock_view), PASSWORD);
        App.until("the car to change", () -> locked() != wasLocked);
        // The next command is issued only after the pad has closed, so any pad seen later would be
        // a new one.
        App.until("the pad to close", () -> Screen.inPopup(R.id.gesture_lock_view) == null);

        boolean lightWasOn = lightOn();
        wallClock(3100); // the screen refuses commands closer than 3 s apart (by the wall clock)
        App.click(control.findViewById(R.id.iv_light));
        App.until("the lights to change without the pad", () -> lightOn() != lightWasOn);
        // No pad appears, because the password given earlier still authorises commands.
        assertEquals(null, Screen.inPopup(R.id.gesture_lock_view));
    }

    /** Lets real time pass: the control screen spaces commands by the wall clock. */
    static void wallClock(long millis) {
        try {
            // Sleeps in real time because the screen's spacing check reads the wall clock. An
            // interrupt fails the test as an AssertionError, and App.idle then runs whatever
            // became due on the app's loopers.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        App.idle();
    }
}
