/*
 * Drives one booking through its whole life against the stub server, acting as the owner that
 * setUp logs in. The booking form is filled in through two child screens: the store picker,
 * reached through a province and city chooser, and the calendar. Each child screen's result is
 * handed back to the form before the form is submitted. The test then reads the booking's id from
 * the detail screen and marks that record serviced directly on the server. It rates the booking
 * and reopens the rating screen by that id to read the scores back. The helpers walk the calendar
 * pages, gather rating bars in layout order, and read the form's private city data.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.support.Account;
import com.zalvitro.pi.support.Windows;
import com.zalvitro.pi.support.App;
import com.zalvitro.pi.support.Results;
import com.zalvitro.pi.support.Views;
import com.zalvitro.pi.ui.maintenance.MaintenanceActivity;
import com.zalvitro.pi.ui.maintenance.addorlook.AddMaintenanceActivity;
import com.zalvitro.pi.ui.maintenance.addorlook.LookMaintenanceActivity;
import com.zalvitro.pi.ui.maintenance.evaluation.MaintenanceEvaluationActivity;
import com.zalvitro.pi.ui.maintenance.maintenanceshop.ReserveShopActivity;
import com.zalvitro.pi.ui.maintenance.time.MaintenanceTimeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Maintenance: book a service at a store on a day, see the booking, and rate it once the store has done it. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @Before
    public void setUp() {
        App.server();
        // Every test here runs as the owner that CarControlTest defines, logged in after
        // App.server() has set up the stub server.
        Account.login(CarControlTest.OWNER);
    }

    /** The first bookable day of the calendar (tomorrow), on whichever week page shows it. */
    private static void pickFirstBookableDay(MaintenanceTimeActivity time) {
        // Only the first two week pages are tried; if neither has an enabled, shown day, the
        // AssertionError below fails the test.
        ViewPager pager = time.findViewById(R.id.main_vp);
        for (int page = 0; page < 2; page++) {
            // The page is switched without animation, and App.idle() lets the pager lay out its
            // children before they are read.
            pager.setCurrentItem(page, false);
            App.idle();
            // The loop walks every page child the pager currently holds, not only the selected
            // one, and takes days in child order, so the earliest enabled day found wins.
            for (int i = 0; i < pager.getChildCount(); i++) {
                ViewGroup week = (ViewGroup) pager.getChildAt(i);
                for (int d = 0; d < week.getChildCount(); d++) {
                    View day = week.getChildAt(d);
                    if (day.isEnabled() && day.isShown()) {
                        App.click(day);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no bookable day");
    }

    @Test
    public void aServiceIsBookedSeenAndRatedOnceDone() {
        MaintenanceActivity maintenance = App.start(MaintenanceActivity.class, new Intent());
        // The booking button is looked for under empty_view, the list's empty state, so this
        // relies on the owner having no booking yet.
        View add = Screen.await("the booking button", R.id.empty_view);
        App.click(Views.withText(add, "预约保养"));
        AddMaintenanceActivity form = App.next(AddMaintenanceActivity.class);
        View root = form.getWindow().getDecorView();
        App.until("the owner's car", () -> Screen.shows(root, "闽B·D10001"));
        // The cities live in a private field that is read by reflection; the wait ends once that
        // field stops being null.
        App.until("the server's cities", () -> cities(form) != null); // the store picker offers them

        App.click(form.findViewById(R.id.rl_store));
        ReserveShopActivity stores = App.next(ReserveShopActivity.class);
        // no location fix here: the owner picks the city from the title
        App.click(stores.findViewById(R.id.title));
        View cities = Screen.await("the city picker", R.id.address_select_rv);
        App.until("the provinces", () -> Screen.shows(cities, "福建省"));
        App.click(Views.withText(cities, "福建省"));
        App.until("the cities of the province", () -> Screen.shows(cities, "莆田市"));
        App.click(Views.withText(cities, "莆田市"));
        App.until("the stores", () -> stores.findViewById(R.id.reserve_shop_item_name) != null);
        // The tap goes to the parent of the first store name, which is the whole row, so the first
        // listed store is chosen.
        App.click((View) stores.findViewById(R.id.reserve_shop_item_name).getParent());
        Results.deliver(form, stores);

        App.click(form.findViewById(R.id.rl_time));
        MaintenanceTimeActivity time = App.next(MaintenanceTimeActivity.class);
        pickFirstBookableDay(time);
        // Taps the first time slot of the day picked above.
        App.click(time.findViewById(R.id.fl_time1));
        Results.deliver(form, time);

        // The first text input of the form takes the contact name; the same name is used later to
        // recognise the booking in the detail and rating screens.
        Views.type(Views.input(form, 0), "林先生");
        App.click(form.findViewById(R.id.tv_submit));
        App.until("the booking sent", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // btn_daohang only exists in a booking row, so its appearance shows that the list has
        // reloaded with the new booking.
        App.until("the booking in the list", () -> maintenance.findViewById(R.id.btn_daohang) != null);
        // Two parents up from the store name is the row that opens the booking's detail.
        App.click((View) maintenance.findViewById(R.id.tv_store_name).getParent().getParent());
        LookMaintenanceActivity look = App.next(LookMaintenanceActivity.class);
        // The booking id is read from the detail screen's own intent and is later used as the
        // record key on the stub server; 0 would mean the extra was missing.
        int id = look.getIntent().getIntExtra("extra_maintenance_id", 0);
        App.until("the booking's detail", () -> Screen.shows(look.getWindow().getDecorView(), "林先生"));

        // the store services the car (the back office's part), and the owner rates it
        assertTrue(StubServer.updateRecord("maintenances", String.valueOf(id), "{\"bookingStatus\":3}"));
        // A fresh list screen is started so that it loads the changed status; tab index 1, the
        // second tab, is where the rate button tv_evaluate appears.
        MaintenanceActivity again = App.start(MaintenanceActivity.class, new Intent());
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(1).select();
        App.until("the serviced booking", () -> Windows.find(R.id.tv_evaluate) != null);
        App.click((View) Windows.find(R.id.tv_evaluate).getParent().getParent());
        MaintenanceEvaluationActivity rate = App.next(MaintenanceEvaluationActivity.class);
        App.until("the booking to rate", () -> Screen.shows(rate.getWindow().getDecorView(), "林先生"));
        List<RatingBar> bars = new ArrayList<>();
        collect(rate.getWindow().getDecorView(), bars);
        // collect returns the bars in layout order, so index 1 matches the second score.
        assertEquals(4, bars.size());
        bars.get(1).setRating(3); // a finger on the third star of "保养质量"
        Views.type(Views.input(rate, 0), "保养很及时");
        App.click(Views.withText(rate.getWindow().getDecorView(), "提交评价"));
        // Tapping the thanks view is what closes the rating screen, which the next assertion
        // checks.
        App.click(Screen.await("the thanks", R.id.text_finish));
        assertTrue(rate.isFinishing());

        // rated: the booking now shows as done, with the four scores kept
        MaintenanceEvaluationActivity done = App.start(MaintenanceEvaluationActivity.class, new Intent()
                .putExtra("extra_maintenance_id", id).putExtra("extra_maintenance_current_type", 4));
        // Started with type 4 and the booking id, the rating screen shows the stored review rather
        // than a blank form.
        App.until("the rating read back", () -> Screen.shows(done.getWindow().getDecorView(), "保养感受:保养很及时"));
        List<RatingBar> kept = new ArrayList<>();
        collect(done.getWindow().getDecorView(), kept);
        assertEquals(3f, kept.get(1).getRating(), 0f);
        // Bar 0 was never touched, so it reads back as 5, while bar 1 keeps the 3 that was set.
        assertEquals(5f, kept.get(0).getRating(), 0f);
    }

    /**
     * Depth-first and in child order; a RatingBar is added without looking inside it, and any
     * other non-group view is skipped.
     */
    private static void collect(View view, List<RatingBar> out) {
        if (view instanceof RatingBar) {
            out.add((RatingBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the form's addressData field, which stays null until the server's cities arrive; any
     * reflection failure fails the test as an AssertionError.
     */
    private static Object cities(AddMaintenanceActivity form) {
        try {
            java.lang.reflect.Field data = AddMaintenanceActivity.class.getDeclaredField("addressData");
            data.setAccessible(true);
            return data.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
