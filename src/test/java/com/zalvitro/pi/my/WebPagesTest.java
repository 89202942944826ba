/*
 * Opens the FAQ page from the My tab and calls the JavaScript bridge that the web screen registers
 * under the name android, as the page's scripts would. The bridge's type is not named here, so its
 * methods are looked up and invoked by reflection. The first test checks the page, the info the
 * bridge gives, that it gives nothing once another site is loaded, and that finish closes the
 * screen. The second checks that a number passed to callTell becomes a call.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-app page (the My tab's FAQ) from the server, and the bridge its scripts call. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void theFaqPageAndItsBridge() throws Exception {
        Session.login("13900000601");
        MainActivity main = PointsTest.startMain();
        App.click(PointsTest.myTab(main).getView().findViewById(R.id.my_faq));
        WebActivity web = App.next(WebActivity.class);
        // The page loads asynchronously, so the test waits until the web view reports a URL.
        App.until("the FAQ page", () -> AgreementTest.loadedUrl(web) != null);
        String url = AgreementTest.loadedUrl(web);
        assertTrue(url, url.endsWith("res/sharePage/ownerProblem.html"));
        assertTrue(Http.get(url).contains("常见问题"));
        CommonTitleBar title = web.findViewById(R.id.title_bar_web);
        assertEquals("常见问题", title.getCenterTextView().getText().toString());

        // what the page's script calls on window.android
        WebView view = AgreementTest.webView(web.getWindow().getDecorView());
        Object bridge = shadowOf(view).getJavascriptInterface("android");
        String info = (String) bridge.getClass().getMethod("getInfo").invoke(bridge);
        // The limit of -1 keeps empty fields, so indexes stay fixed even when a field between two
        // stars is empty.
        String[] parts = info.split("\\*", -1);
        assertEquals("acme-android-phone102", parts[1]);
        assertEquals(32, parts[4].length()); // md5 of the token and the time
        String user = (String) bridge.getClass().getMethod("getUserInfo").invoke(bridge);
        assertTrue(user, user.startsWith("13900000601*"));
        // a page of another site, reached by a link, is told nothing
        view.loadUrl("https://www.example.com/news.html");
        // The same bridge object now returns empty strings for both calls.
        assertEquals("", bridge.getClass().getMethod("getInfo").invoke(bridge));
        assertEquals("", bridge.getClass().getMethod("getUserInfo").invoke(bridge));

        bridge.getClass().getMethod("finish").invoke(bridge);
        // finish only takes effect once the looper has run the queued work.
        App.idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageCallsTheNumberItGives() throws Exception {
        Session.login("13900000602");
        MainActivity main = PointsTest.startMain();
        App.click(PointsTest.myTab(main).getView().findViewById(R.id.my_faq));
        WebActivity web = App.next(WebActivity.class);
        App.until("the FAQ page", () -> AgreementTest.loadedUrl(web) != null);
        // CALL_PHONE is granted before the bridge is called; with it, the test expects a direct
        // ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        Object bridge = shadowOf(AgreementTest.webView(web.getWindow().getDecorView())).getJavascriptInterface("android");
        bridge.getClass().getMethod("callTell", String.class).invoke(bridge, "0594-2345678");
        App.idle();
        Intent call = App.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0594-2345678", call.getDataString());
    }
}
