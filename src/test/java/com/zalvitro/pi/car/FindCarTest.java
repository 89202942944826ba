/*
 * Tests the car's map screen, opened from the address on the owner's Car tab. openMap reaches
 * EnclosureNewActivity, checks that it shows the same address, and waits until the car's position
 * enables the fence button. The tests save an electronic fence and read it back on a new screen,
 * search for the car behind the control password with a Pushes collector registered after launch,
 * handle location that is missing or was denied, and open EnclosureActivity directly with its
 * extras. tearDown unregisters the collector whenever a test registered it.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.enclosure.EnclosureActivity;
import com.zalvitro.pi.ui.enclosure.EnclosureNewActivity;
import com.zalvitro.pi.views.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** Find the car on the map and set its electronic fence, from the car's place on the Car tab. */
@RunWith(RobolectricTestRunner.class)
public class FindCarTest {
    /**
     * Each test gets its own collector. It is registered only where a push is awaited, and
     * tearDown removes it.
     */
    private final CarControlTest.Pushes pushes = new CarControlTest.Pushes();

    @Before
    public void setUp() {
        App.server();
        UserSession.saveUserAgree();
        Account.login(CarControlTest.OWNER);
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(pushes)) {
            EventBus.getDefault().unregister(pushes);
        }
    }

    /**
     * The fence button turns on only once the car's position is known, so callers can act on the
     * map right away.
     */
    private static EnclosureNewActivity openMap() {
        View car = CarControlTest.ownersCarTab();
        App.until("the car's address", () -> !CarControlTest.text(car, R.id.tv_dress)
                .equals(car.getContext().getString(R.string.car_status_default)));
        String address = CarControlTest.text(car, R.id.tv_dress);
        App.click(car.findViewById(R.id.ll_dress_layout));
        EnclosureNewActivity map = App.next(EnclosureNewActivity.class);
        assertEquals(address, ((TextView) map.findViewById(R.id.tv_car_location)).getText().toString());
        App.until("the car's position", () -> map.findViewById(R.id.btn_enclosure_config).isEnabled());
        return map;
    }

    @Test
    public void aFenceAroundTheCarIsSavedAndCanBeSwitchedOffAgain() {
        EnclosureNewActivity map = openMap();
        App.click(map.findViewById(R.id.btn_enclosure_config));
        SwitchButton fence = map.findViewById(R.id.sb_enclosure);
        assertTrue(map.findViewById(R.id.bottom_bar_enclosure).isShown());
        assertFalse("no fence yet", fence.isChecked());

        App.click(fence);
        // A fence switched on without any further edit shows a radius containing 500.
        assertTrue(((TextView) map.findViewById(R.id.tv_enclosure_radius)).getText().toString().contains("500"));
        App.click(map.findViewById(R.id.btn_config_save));
        // Saving hides the fence bottom bar, which marks the request as done.
        App.until("the saved fence", () -> map.findViewById(R.id.bottom_bar_enclosure).getVisibility() != View.VISIBLE);

        // the fence is the server's now: a new map screen reads it back
        map.finish();
        // A second map screen has no local fence state, so a checked switch there can only come
        // from the server.
        EnclosureNewActivity again = openMap();
        App.settle(1000); // the fence query follows the car's position
        App.click(again.findViewById(R.id.btn_enclosure_config));
        SwitchButton saved = again.findViewById(R.id.sb_enclosure);
        App.until("the fence read back", saved::isChecked);

        // Switching the fence off and saving again removes it on the server.
        App.click(saved);
        App.click(again.findViewById(R.id.btn_config_save));
        App.until("the fence switched off", () -> again.findViewById(R.id.bottom_bar_enclosure).getVisibility() != View.VISIBLE);
    }

    @Test
    public void afterTheControlPasswordTheCarFlashesAndHonks() {
        EnclosureNewActivity map = openMap();
        EventBus.getDefault().register(pushes); // the bus of the app just launched
        App.click(map.findViewById(R.id.btn_car_search));
        Screen.draw(Screen.awaitPopup("the control password pad", R.id.gesture_lock_view), CarControlTest.PASSWORD);
        App.until("the car flashing and honking, over MQTT", () -> pushes.states.stream()
                .anyMatch(p -> p.contains("\"doubleFlash\":1") && p.contains("\"speaker\":1")));
    }

    @Test
    public void theCarIsSearchedForFromAMapOpenedWithoutTheCarsState() {
        CarControlTest.ownersCarTab();
        // The screen is started directly with only the online status and power, without the state
        // extras that the Car tab passes.
        EnclosureNewActivity map = App.start(EnclosureNewActivity.class, new Intent()
                .putExtra("OnlineStatus", 1).putExtra("powerInfoResponse", 78));
        App.until("the car's position", () -> map.findViewById(R.id.btn_enclosure_config).isEnabled());
        App.click(map.findViewById(R.id.btn_car_search));
        // A car search from this screen still asks for the control password.
        Screen.awaitPopup("the control password pad", R.id.gesture_lock_view);
    }

    @Test
    public void navigatingToTheCarWaitsForThePhonesOwnPlace() {
        // Both location permissions are granted first, so tapping navigation reaches the location
        // lookup and not a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        EnclosureNewActivity map = openMap();
        // the host's location service gives no fix: the screen says so and asks for one again
        App.click(map.findViewById(R.id.btn_path_finding));
        assertEquals(map.getString(R.string.get_location_failed), ShadowToast.getTextOfLatestToast());
        // Without the phone's own place, no map app chooser is offered.
        assertNull("no map app chooser", Screen.inPopup(R.id.recycler_view));
    }

    @Test
    public void theMapAsksAgainForALocationDeniedBefore() {
        // With the rationale flag set, opening the map makes the app request the permission again
        // through UtilsTransActivity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        openMap();
        UtilsTransActivity ask = App.next(UtilsTransActivity.class);
        assertNotNull("the system's location prompt", shadowOf(ask).getLastRequestedPermission());
    }

    @Test
    public void theEarlierMapScreenOpensWithTheCarsStateAndPlace() {
        // car_position is the text the screen must show once it has loaded.
        EnclosureActivity old = App.start(EnclosureActivity.class, new Intent()
                .putExtra("car_status", "0").putExtra("OnlineStatus", 1).putExtra("powerInfoResponse", 78)
                .putExtra("car_position", "莆田市城厢区"));
        View root = old.getWindow().getDecorView();
        App.until("the car's state and place", () -> Screen.shows(root, "莆田市城厢区"));
        assertTrue(old.findViewById(R.id.navigation_enclosure).isShown());
        // The deploy view opens the fence settings, which show the fence switch.
        App.click(old.findViewById(R.id.deploy_setting_enclosure));
        assertTrue(old.findViewById(R.id.switch_enclosure).isShown());
    }
}
