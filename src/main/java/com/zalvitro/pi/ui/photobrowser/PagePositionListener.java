/*
 * Keeps the indicator and the activity's current position in step with the pager. On each
 * selection it shows the one-based page over the total, so index 2 of 5 reads "3/5", and stores
 * the zero-based index that the save button saves.
 */
package com.zalvitro.pi.ui.photobrowser;

import androidx.viewpager.widget.ViewPager;

class PagePositionListener implements ViewPager.OnPageChangeListener {
    final PhotoBrowserActivity activity;

    PagePositionListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        final String indicatorText = (position + 1) + "/" + activity.mSize;
        activity.binding.indicator.setText(indicatorText);
        activity.mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
