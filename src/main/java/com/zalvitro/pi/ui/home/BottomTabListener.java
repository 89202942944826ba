/*
 * Keeps the main screen's pager in step with the bottom tab strip. Selecting the tab at position p
 * shows page p of binding.scrollPage, and tapping the current tab again does nothing.
 */
package com.zalvitro.pi.ui.home;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

class BottomTabListener implements OnTabItemSelectedListener {

    final MainActivity activity;

    BottomTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, int prePosition) {
        //点击底部Tab时切换对应页面
        activity.binding.scrollPage.setCurrentItem(position);
    }

    @Override
    public void onRepeat(int position) {

    }
}
