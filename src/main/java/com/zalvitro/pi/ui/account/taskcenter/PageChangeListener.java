/*
 * Keeps the month label of ResignActivity in step with the sign-in pager. Page 0 is shown as the
 * previous month and any later page as the current month, matching the
 * last-month-then-current-month order that the activity gives its adapter.
 */
package com.zalvitro.pi.ui.account.taskcenter;

import androidx.viewpager.widget.ViewPager;

import com.zalvitro.pi.utils.DateUtils;

class PageChangeListener implements ViewPager.OnPageChangeListener {

        final ResignActivity activity;

        PageChangeListener(ResignActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            String currentMonthStr = position == 0 ? DateUtils.getLastMonthString() : DateUtils.getCurrentMonthString();
            // The year marker becomes a dash and the month marker is dropped, the same label
            // format that initData sets.
            currentMonthStr = currentMonthStr.replace("年", "-").replace("月", "");
            activity.binding.monthText.setText(currentMonthStr);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
