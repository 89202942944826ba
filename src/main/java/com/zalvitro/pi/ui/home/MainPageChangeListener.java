package com.zalvitro.pi.ui.home;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        Log.d("MainActivity", "onPageSelected position=" + i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
