/*
 * Tests the Car tab that a visitor sees: the marketing layout in place of the bound-car layout,
 * the nearest-store line computed from a last location stored in SPUtils, and the path from that
 * store to the dealer map and on to a map app's route intent. carTab finds the CarFragment among
 * MainActivity's fragments and is shared with CarControlTest. setUp starts the stub server and
 * saves the user agreement before each launch.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.dealeroutlets.DealerOutletsActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.pi.CarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

/** The Car tab as the app opens it from its launcher for a visitor: the marketing view and its panel. */
@RunWith(RobolectricTestRunner.class)
public class CarTabTest {

    @Before
    public void setUp() {
        App.server();
        UserSession.saveUserAgree();
    }

    /**
     * Scans the activity's current fragments and fails with a clear AssertionError when none is a
     * CarFragment, instead of letting the caller hit a null.
     */
    static CarFragment carTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) {
                return (CarFragment) f;
            }
        }
        throw new AssertionError("MainActivity has no Car tab");
    }

    @Test
    public void visitorSeesTheBannerAndTheServicePanel() {
        MainActivity main = App.launch();
        View car = carTab(main).getView();
        assertNotNull(car);
        assertEquals(View.VISIBLE, car.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.GONE, car.findViewById(R.id.bind_layot).getVisibility());
        ViewGroup content = car.findViewById(R.id.no_login_layout_view);
        // The content must have exactly two children, and the test-drive button must be inside the
        // second one.
        assertEquals("banner, then the service panel", 2, content.getChildCount());
        assertNotNull(content.getChildAt(1).findViewById(R.id.btn_test_drive));
    }

    @Test
    public void aStoreUnderAKilometreAwayShowsItsDistanceInMetres() {
        // the phone's last fix, kept from an earlier start: 0.003° north of the nearest store (25.4550, 119.0050)
        SPUtils.getInstance().put("currentLat", "25.4580");
        SPUtils.getInstance().put("currentLnt", "119.0050");
        MainActivity main = App.launch();
        TextView address = carTab(main).getView().findViewById(R.id.address);
        App.until("the nearest store", () -> address.getText().length() > 0);
        // Under a kilometre the distance is shown in metres with one decimal, followed by the
        // store's address.
        assertEquals("334.0m | 莆田市城厢区荔城中大道1688号", address.getText().toString());
    }

    @Test
    public void thePanelsStoreOpensTheDealerMapOnTheNearestStore() {
        MainActivity main = App.launch();
        View car = carTab(main).getView();
        TextView name = car.findViewById(R.id.name);
        App.until("the nearest store", () -> name.getText().length() > 0);

        App.click(car.findViewById(R.id.location_layout));
        DealerOutletsActivity dealers = App.next(DealerOutletsActivity.class);
        // Windows.find searches every window, because the store's panel is not inside the dealer
        // activity's own content view.
        View panel = Windows.find(R.id.leftText);
        assertNotNull("the chosen store's panel", panel);
        assertTrue(dealers.findViewById(R.id.rightText).isShown());
        // The first child of the panel's grandparent holds the store's title, which must contain
        // the name shown on the Car tab.
        assertTrue(((TextView) ((ViewGroup) panel.getParent().getParent()).getChildAt(0)).getText().toString()
                .contains(name.getText()));

        // navigating there hands the store's place to the map app the owner picks (here: installed)
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package with this name in the shadow package manager makes the app treat
        // that map app as installed, so it appears in the chooser.
        shadowOf(dealers.getPackageManager()).installPackage(amap);
        App.click(panel);
        // The click goes to the text's parent row, which is the view that handles taps in the
        // chooser list.
        App.click((View) Views.withText(Screen.awaitPopup("the map apps", R.id.recycler_view), "高德地图").getParent());
        Intent route = App.nextIntent();
        while (route != null && route.getData() == null) { // the screen's location-permission request comes first
            route = App.nextIntent();
        }
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route must target the store's coordinates, 25.455 and 119.005. The full URI is the
        // failure message so a mismatch shows what was sent.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan?")
                && route.getDataString().contains("&dlat=25.455&dlon=119.005"));
    }
}
