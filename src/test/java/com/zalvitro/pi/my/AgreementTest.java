/*
 * Covers the privacy agreement popup that MainActivity shows to a user who has not agreed. setUp
 * records no agreement, so every test sees the popup. One test checks that MainActivity holds no
 * tab fragments until the user agrees, and checks the logged-out state of two tabs afterwards. The
 * other follows the popup's first link to the web page it opens, then fetches that URL to check
 * its content.
 */
package com.zalvitro.pi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.message.MessageFragment;
import com.zalvitro.pi.ui.my.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserSession;

/** The privacy agreement at the first start, the pages it links to, and the tabs it lets the app create. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Before
    public void setUp() {
        App.server();
    }

    private static MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("p", 2);
        return App.start(MainActivity.class, intent);
    }

    /**
     * This returns null when the activity holds no fragment of the type, which the check before
     * agreeing relies on.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void agreeingCreatesTheTabsWithMessagesAndMyLoggedOut() {
        MainActivity main = startMain();
        App.until("the agreement popup", () -> Windows.find(R.id.btn_agree) != null);
        // The flag has to be false here: the popup appears only because no agreement has been
        // saved.
        assertFalse(UserSession.getUserAgree());
        assertNull("no tab before agreeing", tab(main, MyFragment.class));

        App.click(Windows.find(R.id.btn_agree));
        // Settling after the tap gives the app time to create its tabs before they are looked up.
        App.settle(300);

        assertTrue(UserSession.getUserAgree());
        MyFragment my = tab(main, MyFragment.class);
        MessageFragment messages = tab(main, MessageFragment.class);
        assertNotNull(my);
        assertNotNull(messages);
        View myView = my.getView();
        assertEquals("车辆信息", ((TextView) myView.findViewById(R.id.valueOne)).getText().toString());
        // logged out: the sign-in button shows, "signed in" does not
        assertEquals(View.VISIBLE, myView.findViewById(R.id.my_sign).getVisibility());
        assertEquals(View.GONE, myView.findViewById(R.id.layoutThree).getVisibility());
        assertEquals("暂无车辆提醒", ((TextView) messages.getView().findViewById(R.id.tv_car_remind)).getText().toString());
    }

    @Test
    public void thePrivacyLinkOpensThePolicyTheServerNames() throws Exception {
        startMain();
        App.until("the agreement popup", () -> Windows.find(R.id.btn_agree) != null);
        TextView content = (TextView) Windows.find(R.id.content);
        Spanned text = (Spanned) content.getText();
        // The popup text must carry exactly two links. The first one is taken as the privacy
        // policy link, and its onClick is called as a tap would.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);

        WebActivity web = App.next(WebActivity.class);
        App.until("the policy page", () -> loadedUrl(web) != null);
        assertTrue(loadedUrl(web), loadedUrl(web).endsWith("/res/agreement/privacy.html"));
        // The URL the WebView loaded is fetched again, and its content must name the privacy
        // policy.
        assertTrue(Http.get(loadedUrl(web)).contains("隐私政策"));
    }

    /**
     * This searches depth first from root and returns the first WebView found, or null if there is
     * none.
     */
    static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) root).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    static String loadedUrl(android.app.Activity activity) {
        WebView w = webView(activity.getWindow().getDecorView());
        // The result is null while the activity has no WebView yet, so a wait on it keeps waiting
        // instead of failing.
        return w == null ? null : shadowOf(w).getLastLoadedUrl();
    }
}
