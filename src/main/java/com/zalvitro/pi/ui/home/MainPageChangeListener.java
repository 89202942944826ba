/*
 * Logs each page the main pager settles on and otherwise ignores scroll progress and scroll state
 * changes. It holds the main activity but does not use it.
 */
package com.zalvitro.pi.ui.home;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires when a page becomes selected, whether by swipe or by a programmatic change such as
        // the bottom tab.
        Log.d("MainActivity", "onPageSelected position=" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
