/*
 * Drives the account-security screens under Robolectric against a stub server. Each test logs in
 * its own phone number through Account, starts an activity with App.start, acts through App.click
 * and waits with App.until. It then checks labels, toasts, the latest popup or the next started
 * intent. setUp calls Account.server before each test, and pause idles the main looper for two
 * seconds after each. The trusted-device tests seed a record on StubServer for the logged-in user
 * before opening the list, and layOut sizes the RecyclerView so its rows can be reached by child
 * index.
 */
package com.zalvitro.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.account.setting.SecureSettingActivity;
import com.zalvitro.pi.ui.account.setting.SettingActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.account.trust.ManagerTrustDeviceActivity;
import com.zalvitro.pi.ui.my.LogoutActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.UserSession;

/** Bind and unbind WeChat, trusted devices, ask for the account's cancellation, log out. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any login or activity start.
        Account.server();
    }

    @After
    public void pause() {
        // Advances the main looper's clock by two seconds, running posted and delayed tasks due in
        // that span. As the @After step it lets work a test left queued finish, and
        // bindWechatThenUnbindIt also calls it directly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static SecureSettingActivity secureSettings() {
        // Starts the secure settings screen with an explicit intent; both the WeChat test and the
        // cancellation test begin here.
        return App.start(SecureSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecureSettingActivity.class));
    }

    @Test
    public void bindWechatThenUnbindIt() {
        Account.login("13900000012");
        SecureSettingActivity secure = secureSettings();
        TextView button = secure.binding.wechatBindButton;
        // The button is read only once it is visible, because its label depends on the account's
        // WeChat state, which arrives after the screen opens.
        App.until("the account's WeChat state", () -> button.getVisibility() == View.VISIBLE);
        assertEquals("去绑定", button.getText().toString());

        App.click(button);
        // With no WeChat client on this machine, the tap shows this toast; the test then hands
        // WeChat's answer to the app itself.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        WechatLoginTest.weChatGrants("wx-code-bind-from-settings");
        App.until("the binding", () -> "解除绑定".equals(button.getText().toString()));
        // Checks that the bound-state label keeps a contrast ratio above 2 against its background,
        // so the new text is not only set but readable.
        assertTrue("解除绑定 can be read", Views.contrast(button) > 2);

        // Lets two seconds of queued and delayed main-thread work run before the second tap on the
        // same button.
        pause();
        App.click(button);
        App.until("the unbinding", () -> "去绑定".equals(button.getText().toString()));
    }

    @Test
    public void manageTrustedDevices() {
        Account.login("13900000013");
        // One extra trusted device for this user; with the current device that makes the two rows
        // the wait below expects.
        StubServer.addRecord("trustDevices", "{\"userId\":\"" + UserSession.getUserId()
                + "\",\"deviceId\":\"old-tablet\",\"deviceName\":\"旧平板\"}");
        ManagerTrustDeviceActivity devices = App.start(ManagerTrustDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerTrustDeviceActivity.class));
        RecyclerView list = devices.binding.recyclerView;
        App.until("the devices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // RecyclerView attaches its row views only after layout, so getChildAt(0) and
        // getChildAt(1) are null without this step.
        layOut(list);
        assertEquals("本机", ((TextView) list.getChildAt(0).findViewById(R.id.txt)).getText().toString());

        App.click(list.getChildAt(0).findViewById(R.id.ads_tv_del_dev));
        // Row 0 is this device, labelled as the local one, and deleting it is refused with a toast
        // instead of a request.
        assertEquals("当前设备不能删除", ShadowToast.getTextOfLatestToast());

        App.click(list.getChildAt(1).findViewById(R.id.ads_tv_del_dev));
        // Deleting row 1, the seeded tablet, leaves one row once the list reloads.
        App.until("the list without the tablet", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRowLeftShownByAnEmptyListCanStillBeTapped() {
        Account.login("13900000016");
        // addRecord returns the new record's id; the loop below uses it to leave the tablet in
        // place.
        String tablet = StubServer.addRecord("trustDevices", "{\"userId\":\"" + UserSession.getUserId()
                + "\",\"deviceId\":\"old-tablet\",\"deviceName\":\"旧平板\"}");
        ManagerTrustDeviceActivity devices = App.start(ManagerTrustDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerTrustDeviceActivity.class));
        RecyclerView list = devices.binding.recyclerView;
        App.until("the devices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layOut(list);
        // the back office moves this phone's trust elsewhere: once the tablet goes, the list comes back empty
        for (JsonElement e : JsonParser.parseString(StubServer.records("trustDevices")).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            // Every other record of this user, which is the current device's, is moved to another
            // userId. After the tablet is deleted, the server then has no trusted devices for this
            // user.
            if (UserSession.getUserId().equals(d.get("userId").getAsString()) && !tablet.equals(d.get("id").getAsString())) {
                assertTrue(StubServer.updateRecord("trustDevices", d.get("id").getAsString(), "{\"userId\":\"elsewhere\"}"));
            }
        }

        App.click(list.getChildAt(1).findViewById(R.id.ads_tv_del_dev));
        App.until("the empty list", () -> "暂无信任设备".equals(ShadowToast.getTextOfLatestToast()));
        // The empty reply only shows a toast, and the adapter still holds the two rows shown
        // before.
        assertEquals(2, list.getAdapter().getItemCount());
        // A second tap on the stale tablet row; after a one-second settle the screen must still be
        // open.
        App.click(list.getChildAt(1).findViewById(R.id.ads_tv_del_dev));
        App.settle(1000);
        assertFalse(devices.isFinishing());
    }

    @Test
    public void cancellationIsRequestedByCallingSupport() {
        Account.login("13900000014");
        // The CALL_PHONE grant lets the app start ACTION_CALL, which the asserts below read as the
        // next intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SecureSettingActivity secure = secureSettings();
        App.click(secure.binding.logoutButton);
        LogoutActivity logout = App.next(LogoutActivity.class);

        App.click(logout.binding.callButton);
        // The call button opens a confirmation popup; its confirm view is tapped next.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        App.click(popup.getContentView().findViewById(R.id.views_tv_do_withdraw));

        Intent call = App.nextIntent();
        assertNotNull("a call", call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the contact_phone string resource, read through the same activity
        // so both sides resolve the same value.
        assertEquals("tel:" + logout.getString(R.string.contact_phone), call.getDataString());
    }

    @Test
    public void logOutFromTheSettings() {
        Account.login("13900000015");
        SettingActivity settings = App.start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // secondLabel on the settings screen opens a confirmation popup, whose confirm view logs
        // the user out.
        App.click(settings.binding.secondLabel);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        App.click(popup.getContentView().findViewById(R.id.views_tv_do_withdraw));

        MainActivity main = App.next(MainActivity.class);
        // Logging out returns to MainActivity with extra "p" equal to 4; -1 as the default makes a
        // missing extra fail the check.
        assertEquals(4, main.getIntent().getIntExtra("p", -1));
        assertFalse(UserSession.iamLoggedIn());
    }

    private static void layOut(View view) {
        // Both dimensions use EXACTLY, so the list takes 1080 by 1600 pixels whatever its content.
        // That is tall enough for the two device rows to be laid out as children 0 and 1.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }
}
