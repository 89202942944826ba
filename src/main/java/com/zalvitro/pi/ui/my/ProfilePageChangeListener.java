/*
 * Keeps the profile tab pager's height in step with paging: each selected position is passed to
 * resetHeight, and scroll events are ignored.
 */
package com.zalvitro.pi.ui.my;

import androidx.viewpager.widget.ViewPager;

class ProfilePageChangeListener implements ViewPager.OnPageChangeListener {
    final ProfileActivity activity;
    ProfilePageChangeListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.tabPager.resetHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
