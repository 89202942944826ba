/*
 * Walks BuyCarActivity's pager through its four pages (series, version, exterior, interior) and
 * checks the page index after each choice. page finds a page's fragment by class, and tapRow waits
 * for a list row before tapping it. configure leaves the activity on the interior page, and
 * InstalmentTest reuses page the same way. A visitor who saves the configuration is sent to log
 * in, and back presses undo the choices one page at a time.
 */
package com.zalvitro.pi.buycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.ui.account.login.LoginActivity;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.buycar.BuyCarInsideLookFragment;
import com.zalvitro.pi.ui.buycar.BuyCarOutLookFragment;
import com.zalvitro.pi.ui.buycar.BuyCarTypeFragment;
import com.zalvitro.pi.ui.buycar.BuyCarVersionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Configuring a car step by step (series, version, exterior, interior); saving the choice asks a visitor to log in. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguratorTest {

    /**
     * Returns the first attached fragment of this class. A page that was never attached fails with
     * its class name rather than a null pointer.
     */
    static <T extends Fragment> T page(BuyCarActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void tapRow(RecyclerView list, int position) {
        // The holder is null until the row is laid out, so tapping without this wait would throw.
        App.until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        App.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the configurator from the Car tab's configuration entry (change the configuration). */
    static BuyCarActivity open(MainActivity main) {
        App.click(Start.carPanel(main).findViewById(R.id.image_config));
        // The configuration entry first shows a popup, and its releaseFrame opens the
        // configurator.
        App.until("the configuration popup", () -> App.find(R.id.releaseFrame) != null);
        App.click(App.find(R.id.releaseFrame));
        return App.next(BuyCarActivity.class);
    }

    /** A visitor opens the configurator and walks it to the interior page. */
    static BuyCarActivity configure() {
        return configure(open(Start.app(null)), 0);
    }

    /** Walks the configurator from its first page to the interior page: this series (0 π3, 1 π1), its first version, the second colour. */
    static BuyCarActivity configure(BuyCarActivity activity, int car) {
        assertEquals(0, activity.binding.scrollPage.getCurrentItem());

        RecyclerView series = page(activity, BuyCarTypeFragment.class).binding.cartLayout;
        // Exactly two series are listed, which is why car may only be 0 or 1.
        App.until("the series", () -> series.getAdapter() != null && series.getAdapter().getItemCount() == 2);
        tapRow(series, car);
        assertEquals(1, activity.binding.scrollPage.getCurrentItem());

        BuyCarVersionFragment versionPage = page(activity, BuyCarVersionFragment.class);
        RecyclerView versions = versionPage.binding.recyclerView;
        App.until("the versions of the series", () -> versions.getAdapter() != null && versions.getAdapter().getItemCount() > 0);
        tapRow(versions, 0);
        // A version's name begins with its series: for example, carType π3 Pro远行版 gives carVersion
        // π3 Pro远行版 501km.
        assertTrue(activity.carVersion.startsWith(activity.carType));
        App.click(versionPage.binding.confirmButton);
        assertEquals(2, activity.binding.scrollPage.getCurrentItem());

        BuyCarOutLookFragment outside = page(activity, BuyCarOutLookFragment.class);
        App.until("the exterior colours", () -> outside.binding.cartLayout.getChildCount() == 1);
        ViewGroup colours = (ViewGroup) outside.binding.cartLayout.findViewById(R.id.linearlayout_colorchoose_fragment);
        // The exterior page's single child holds a row of three colour swatches. Index 1 is the
        // second, and it must set 珍珠白.
        assertEquals(3, colours.getChildCount());
        App.click(colours.getChildAt(1).findViewById(R.id.content_layout));
        App.click(outside.binding.checkoutButton);
        assertEquals("珍珠白", activity.carOutlookColor);
        assertEquals(3, activity.binding.scrollPage.getCurrentItem());

        BuyCarInsideLookFragment inside = page(activity, BuyCarInsideLookFragment.class);
        App.until("the interior colours", () -> inside.binding.cartLayout.getChildCount() == 1);
        return activity;
    }

    @Test
    public void aVisitorConfiguresACarAndIsAskedToLogInToKeepIt() {
        BuyCarActivity activity = configure();
        assertEquals("π3 Pro远行版", activity.carType);
        assertEquals(2, page(activity, BuyCarVersionFragment.class).binding.recyclerView.getAdapter().getItemCount());
        assertEquals("π3 Pro远行版 501km", activity.carVersion);
        assertEquals("¥129,800", Shown.text(page(activity, BuyCarVersionFragment.class).binding.priceText));
        // A visitor who saves the finished configuration is sent to log in rather than on to an
        // order.
        App.click(page(activity, BuyCarInsideLookFragment.class).binding.checkoutButton);
        assertNotNull(App.next(LoginActivity.class));
    }

    @Test
    public void backStepsToThePreviousChoice() {
        BuyCarActivity activity = configure();
        // imageLeft steps back from the interior (3) to the exterior (2). Two back presses then
        // reach the series page (0), and a third closes the activity.
        App.click(activity.binding.imageLeft);
        assertEquals(2, activity.binding.scrollPage.getCurrentItem());
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(0, activity.binding.scrollPage.getCurrentItem());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
