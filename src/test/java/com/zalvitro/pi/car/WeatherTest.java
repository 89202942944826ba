/*
 * Opens the weather screen against the stub server and checks today's temperature, the city, the
 * sky and the coming days' ranges, wind and humidity. Today's weather and the forecast rows are
 * each waited for before the plain assertions that follow them.
 */
package com.zalvitro.pi.car;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalvitro.pi.support.App;
import com.zalvitro.pi.ui.weather.WeatherDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Weather of the current city: today, its indices and the coming days. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void setUp() {
        App.server();
    }

    @Test
    public void theCitysWeatherAndTheComingDaysShow() {
        WeatherDetailActivity weather = App.start(WeatherDetailActivity.class, new Intent());
        View root = weather.getWindow().getDecorView();
        App.until("today's weather", () -> Screen.shows(root, "24°"));
        assertTrue(Screen.shows(root, "莆田市"));
        assertTrue(Screen.shows(root, "多云"));
        // The forecast rows are waited for separately, since they can appear after today's block.
        App.until("the coming days", () -> Screen.shows(root, "今天") && Screen.shows(root, "19/27℃"));
        assertTrue(Screen.shows(root, "18/24℃"));
        assertTrue(Screen.shows(root, "东南风"));
        assertTrue(Screen.shows(root, "68%"));
    }
}
