/*
 * Sets the A/C mode of the get-in scene to heating on SceneActivity and saves it. The saved scenes
 * are caught from the EventBus through Saved. The test then uses the Car tab's one-tap get-in,
 * unlocked with the control password pattern, and polls the stub server's vehicle state until
 * heating is on. Finally it waits for the Car tab's A/C icon to switch to the open one.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.vehicle.SceneResponse;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.scene.SceneActivity;
import com.zalvitro.pi.views.wheelpick.WheelPickView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.UserSession;

/** One-tap scenes: set the get-in scene to heating, and the Car tab's one-tap get-in heats the car. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

    public static class Saved {
        /**
         * Keeps every SceneResponse posted while this instance is registered, in arrival order.
         */
        final List<SceneResponse> scenes = new ArrayList<>();

        @Subscribe
        public void on(SceneResponse scene) {
            scenes.add(scene);
        }
    }

    private final Saved saved = new Saved();

    @Before
    public void setUp() {
        App.server();
        UserSession.saveUserAgree();
        Account.login(CarControlTest.OWNER);
    }

    @After
    public void tearDown() {
        // Registration only happens partway through the test, so a test that fails earlier leaves
        // nothing to unregister.
        if (EventBus.getDefault().isRegistered(saved)) {
            EventBus.getDefault().unregister(saved);
        }
    }

    private static JsonObject air() {
        // Parses the server's current state of CarControlTest.VIN on every call, so the waits that
        // use it see fresh values.
        return JsonParser.parseString(StubServer.vehicleState(CarControlTest.VIN)).getAsJsonObject().getAsJsonObject("airState");
    }

    @Test
    public void theGetInSceneSetToHeatingHeatsTheCarOnOneTap() {
        View car = CarControlTest.ownersCarTab();
        App.click(car.findViewById(R.id.rl_scence));
        SceneActivity scene = App.next(SceneActivity.class);
        View root = scene.getWindow().getDecorView();

        App.click((View) Views.withText(root, "空调模式").getParent());
        WheelPickView wheel = Screen.await("the A/C mode picker", R.id.wheelView);
        // Index 1 of the three choices in the trailing comment is 制热.
        wheel.setCurrentItem(1); // 不操作, 制热, 制冷
        App.click(Windows.find(R.id.confirm));
        assertNotNull(Views.withText(root, "制热"));

        // Registered just before saving, so only scenes posted by this save and its read-back are
        // collected.
        EventBus.getDefault().register(saved);
        App.click(Views.withText(root, "保存"));
        App.until("the scenes saved and read back", () -> !saved.scenes.isEmpty());
        // The last scene posted is the one read back after the save.
        SceneResponse back = saved.scenes.get(saved.scenes.size() - 1);
        // Both fields come back as "1", the same index the wheel was set to.
        assertEquals("1", back.getAir());
        assertEquals("1", back.getAirModel());

        // the Car tab keeps the saved scene: its one-tap get-in starts heating
        App.click(car.findViewById(R.id.ll_one_up_car));
        Screen.draw(Screen.awaitPopup("the control password pad", R.id.gesture_lock_view), CarControlTest.PASSWORD);
        // Both airOpen and ctrlMode must read 1 in the server's state before the wait ends.
        App.until("the car heating", () -> air().get("airOpen").getAsInt() == 1 && air().get("ctrlMode").getAsInt() == 1);
        App.until("the Car tab's A/C icon", () -> CarControlTest.icon(car, R.id.iv_air) == R.drawable.ic_air_open);
    }
}
