package com.zalvitro.pi.views;

import androidx.viewpager.widget.ViewPager;

/**
 * Recolours the purchase step tabs whenever the pager settles on another page.
 */
class BuyCarPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BuyCarIndicate indicate;

    BuyCarPageChangeListener(BuyCarIndicate indicate) {
        this.indicate = indicate;
    }

    @Override
    public void onPageSelected(int position) {
        indicate.updateIndicate();
    }
}
