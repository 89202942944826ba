package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.dealeroutlets.DealerOutletsActivity;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.pi.CarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** The Car tab as the app opens it (MainActivity, page 2) for a visitor: the marketing view and its panel. */
@RunWith(RobolectricTestRunner.class)
public class CarTabTest {

    @Before
    public void setUp() {
        App.server();
        UserSession.saveUserAgree();
    }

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
        MainActivity main = App.start(MainActivity.class, new Intent().putExtra("p", 2));
        View car = carTab(main).getView();
        assertNotNull(car);
        assertEquals(View.VISIBLE, car.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.GONE, car.findViewById(R.id.bind_layot).getVisibility());
        ViewGroup content = car.findViewById(R.id.no_login_layout_view);
        assertEquals("banner, then the service panel", 2, content.getChildCount());
        assertNotNull(content.getChildAt(1).findViewById(R.id.btn_test_drive));
    }

    @Test
    public void thePanelsStoreOpensTheDealerMapOnTheNearestStore() {
        MainActivity main = App.start(MainActivity.class, new Intent().putExtra("p", 2));
        View car = carTab(main).getView();
        TextView name = car.findViewById(R.id.name);
        App.until("the nearest store", () -> name.getText().length() > 0);

        App.click(car.findViewById(R.id.location_layout));
        DealerOutletsActivity dealers = App.next(DealerOutletsActivity.class);
        View panel = Screen.find(R.id.leftText);
        assertNotNull("the chosen store's panel", panel);
        assertTrue(dealers.findViewById(R.id.rightText).isShown());
        assertTrue(((TextView) ((ViewGroup) panel.getParent().getParent()).getChildAt(0)).getText().toString()
                .contains(name.getText()));
    }
}
