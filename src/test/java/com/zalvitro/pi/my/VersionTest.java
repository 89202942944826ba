/*
 * Checks how the app announces a new version. One test adds a forced version to the server and
 * follows the start-up popups to the store link. The other opens About from settings and expects
 * the app to be current. The record the first test adds is kept in released so that the @After
 * step can overwrite it.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.setting.SettingActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.my.about.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.ActivitySettingBinding;

/** A new version, announced at the start (forced here) and checked by hand in About. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    /**
     * Id of the version record this test added, or null if it added none, in which case withdraw
     * leaves the server alone.
     */
    private String released;

    @Before
    public void setUp() {
        App.server();
    }

    @After
    public void withdraw() {
        if (released != null) {
            // the back office withdraws the version again, so later tests see the app as current
            StubServer.updateRecord("appVersions", released, "{\"version\":\"0.0.1\",\"isForce\":0}");
        }
    }

    @Test
    public void aForcedVersionAfterAgreeingLeavesOnlyTheUpdateButton() {
        // isForce 1 marks the version as forced. The id goes into released at once, so the record
        // is withdrawn even if an assert below fails.
        released = StubServer.addRecord("appVersions", "{\"version\":\"9.0\",\"content\":\"修复已知问题\",\"isForce\":1}");
        MainActivity main = App.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("p", 2));
        // The agreement popup comes first; the update popup is awaited only after it is accepted
        // and the window has the focus again.
        App.until("the agreement popup", () -> Windows.find(R.id.btn_agree) != null);
        App.click(Windows.find(R.id.btn_agree));
        App.settle(1000);
        main.onWindowFocusChanged(true); // the agreement popup is gone: the window has the focus again

        App.until("the update popup", () -> Windows.find(R.id.confirm) != null);
        // The version is shown with a V before it: 9.0 becomes V9.0.
        assertEquals("V9.0", ((TextView) Windows.find(R.id.version)).getText().toString());
        // A forced update hides both cancel and close in the first window root, leaving confirm as
        // the only way on.
        assertEquals(View.GONE, Windows.search(Windows.roots().get(0), R.id.cancel).getVisibility());
        assertEquals(View.GONE, Windows.search(Windows.roots().get(0), R.id.close).getVisibility());

        App.click(Windows.find(R.id.confirm));
        Intent store = App.nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalvitro.pi", store.getDataString());
    }

    @Test
    public void aboutSaysTheAppIsCurrent() throws Exception {
        Session.login("13900000031");
        MainActivity main = PointsTest.startMain();
        App.click(PointsTest.myTab(main).getView().findViewById(R.id.layoutTwo));
        SettingActivity settings = App.next(SettingActivity.class);
        App.click(((ActivitySettingBinding) Session.binding(settings)).fourthItemLayout);
        AboutActivity about = App.next(AboutActivity.class);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        View check = Windows.search(about.getWindow().getDecorView(), R.id.about_check_update);
        App.click(check);
        TextView result = check.findViewById(R.id.about_update_text);
        // getText returns a CharSequence, so contentEquals compares its characters where
        // String.equals would not match.
        App.until("the check's answer", () -> "已是最新版本".contentEquals(result.getText()));
    }
}
