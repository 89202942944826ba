/*
 * Checks the road-side rescue call from RoadSaveActivity in both permission cases: tapping the
 * title and then confirming either asks for CALL_PHONE or dials at once. When the permission is
 * asked for, the test grants it and feeds the answer back to the screen itself. Both cases expect
 * the next started activity to be an ACTION_CALL to "tel:" followed by the third_party_phone
 * string.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.my.RoadSaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Road-side rescue: the call goes to the number the confirmation shows, once the phone permission is given. */
@RunWith(RobolectricTestRunner.class)
public class RescueTest {

    @Before
    public void setUp() {
        App.server();
    }

    private static void confirmCall(RoadSaveActivity rescue) {
        // The title opens the confirmation dialog; its views_tv_do_withdraw button is what places
        // the call.
        App.click(rescue.findViewById(R.id.tv_title));
        App.click(Screen.await("the call confirmation", R.id.views_tv_do_withdraw));
    }

    @Test
    public void theRescueNumberIsCalledAfterThePermissionIsGiven() {
        RoadSaveActivity rescue = App.start(RoadSaveActivity.class, new Intent());
        confirmCall(rescue);
        // Robolectric records the request without answering it, so the test answers it below.
        ShadowActivity.PermissionsRequest asked = shadowOf(rescue).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);

        // The grant comes before the callback so that any permission check inside it sees
        // CALL_PHONE as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request code and permissions are echoed from the recorded request, so the screen
        // matches the answer to its own request.
        rescue.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(rescue).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + rescue.getString(R.string.third_party_phone), call.getDataString());
    }

    @Test
    public void withThePermissionTheCallGoesOutAtOnce() {
        // Granted before the screen starts, so confirming dials straight away and no permission
        // request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RoadSaveActivity rescue = App.start(RoadSaveActivity.class, new Intent());
        confirmCall(rescue);
        Intent call = shadowOf(rescue).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + rescue.getString(R.string.third_party_phone), call.getDataString());
    }
}
