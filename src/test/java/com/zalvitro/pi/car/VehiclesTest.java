/*
 * As the second demo owner, binds a bought car from the vehicle list and checks which car becomes
 * the default. The VIN and a second code are typed in, and the licence photo is supplied by
 * answering the gallery and crop requests the way the system pickers would. A first car leads into
 * setting a control password, and each child screen's result is handed back from the innermost
 * screen outwards. Success is checked in three places: the list's default VIN, the session's VIN,
 * and an MQTT state push for the new car. A second test adds a bound car as a stub server record
 * and chooses it as the default from the list.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Picker;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.bindcar.BindCarActivity;
import com.zalvitro.pi.ui.account.bindcar.CarListActivity;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.utils.PhotoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.UserSession;

/** The second demo owner binds the car they bought (VIN and licence photo) and makes it the default car. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {
    /**
     * The login of the second demo owner, also used as the account for all tests in this class.
     */
    static final String OWNER = "13800000002";
    /**
     * In the list this VIN shows as VIN:LZP3A********0005, with its first five and last four
     * characters kept and the eight between them masked.
     */
    static final String BOUGHT = "LZP3A1N20R0000005";

    /**
     * Gathers MQTT state pushes from the EventBus once it is registered in the test.
     */
    private final CarControlTest.Pushes pushes = new CarControlTest.Pushes();

    @Before
    public void setUp() {
        App.server();
        UserSession.saveUserAgree();
        // Storage and camera are granted up front so that the photo flow starts no permission
        // request of its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the manifest's file provider, which the host does not start
        Picker.fileProvider();
        Account.login(OWNER);
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(pushes)) {
            EventBus.getDefault().unregister(pushes);
        }
    }

    /** Answers the screen's request for a picture (gallery, then the crop) as the system's pickers would. */
    private static void pickLicencePhoto(BindCarActivity bind) throws IOException {
        // The first result request the screen makes must be the gallery pick; an 80x50 PNG in the
        // cache directory is returned as its file URI.
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(bind.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        App.idle();
        // Only after App.idle() does the screen go on to start the crop request.
        Intent crop = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answer carries no data, so the cropped JPEG is written straight to the URI that
        // PhotoUtils.getCropImageUri() returns.
        try (java.io.OutputStream out = bind.getContentResolver().openOutputStream(PhotoUtils.getCropImageUri())) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(bind).receiveResult(crop, Activity.RESULT_OK, null);
        // The add-photo icon is hidden once the screen has taken the picture.
        App.until("the licence photo", () -> bind.findViewById(R.id.im_select_ic_car).getVisibility() == View.GONE);
    }

    @Test
    public void theBoughtCarIsBoundWithItsLicenceAndBecomesTheCarTheAppFollows() throws IOException {
        View car = CarControlTest.ownersCarTab();
        EventBus.getDefault().register(pushes); // the bus of the app just launched
        CarListActivity list = App.start(CarListActivity.class, new Intent());
        View root = list.getWindow().getDecorView();
        App.until("the vehicles", () -> list.findViewById(R.id.text_vehicle) != null);

        // The tap goes to the parent of the masked VIN, which is its row in the list.
        App.click((View) Views.withText(root, "VIN:LZP3A********0005").getParent());
        BindCarActivity bind = App.next(BindCarActivity.class);
        EditText vin = Views.input(bind, 0);
        Views.type(vin, BOUGHT);
        // The second input takes the code that goes with the VIN.
        Views.type(Views.input(bind, 1), "D10005");
        App.click(bind.findViewById(R.id.im_select_ic_car));
        App.click((View) Screen.<View>await("the photo choices", R.id.recycler_view).getParent());
        App.click((View) Views.withText(Windows.find(R.id.recycler_view), "从相册选择").getParent());
        pickLicencePhoto(bind);

        App.click(bind.findViewById(R.id.tv_confirm_commit));
        // a first car: the app asks for a control password before it goes back
        ModifyGestureActivity gesture = App.next(ModifyGestureActivity.class);
        // The same pattern is drawn twice, and the second drawing must match the first.
        Screen.draw(gesture.findViewById(R.id.gesture_lock_view), "1478");
        Screen.draw(gesture.findViewById(R.id.gesture_lock_view), "1478");
        // Results travel back innermost first: from the password screen to the bind screen, then
        // from the bind screen to the list.
        Results.deliver(bind, gesture);
        Results.deliver(list, bind);

        // Both the list's default entry and the session must name the bought car before the wait
        // ends.
        App.until("the bound car as the default", () -> "VIN:LZP3A********0005".contentEquals(((TextView) list.findViewById(R.id.car_list_vin)).getText())
                && BOUGHT.equals(UserSession.getVinCode()));
        // A state push that mentions TBOX-3003 shows that the app now follows the new car.
        App.until("the Car tab following the new car over MQTT", () -> pushes.states.stream().anyMatch(p -> p.contains("TBOX-3003")));
        assertTrue(UserSession.hasGesture());
    }

    @Test
    public void anotherBoundCarIsChosenAsTheDefault() {
        // The extra car belongs to the logged-in user, is not yet the default (isDefault 0) and
        // has status 1.
        StubServer.addRecord("userVehicles", "{\"userId\":\"" + UserSession.getUserId()
                + "\",\"vin\":\"LZP1A2N20R0000003\",\"isDefault\":0,\"status\":1}");
        CarListActivity list = App.start(CarListActivity.class, new Intent());
        View root = list.getWindow().getDecorView();
        App.until("the other bound car", () -> Screen.shows(root, "VIN:LZP1A********0003"));

        App.click((View) Views.withText(root, "VIN:LZP1A********0003").getParent());
        App.until("the chosen car as the default", () -> "VIN:LZP1A********0003".contentEquals(
                ((TextView) list.findViewById(R.id.car_list_vin)).getText()));
        // Choosing a car reports success through the activity_car_choose_default_tips toast.
        assertEquals(list.getString(R.string.activity_car_choose_default_tips), ShadowToast.getTextOfLatestToast());
        assertEquals("LZP1A2N20R0000003", UserSession.getVinCode());
    }
}
