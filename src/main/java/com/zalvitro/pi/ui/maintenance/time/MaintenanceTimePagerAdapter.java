package com.zalvitro.pi.ui.maintenance.time;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvitro.databinding.R;

class MaintenanceTimePagerAdapter extends PagerAdapter {

    final MaintenanceTimeActivity activity;

    MaintenanceTimePagerAdapter(MaintenanceTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages come from the activity's prebuilt list and are only detached here, so the same
        // views are rebound on the next instantiateItem.
        container.removeView(activity.mPageViewList.get(position));
    }

    @Override
    public int getCount() {
        return activity.mPageViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 一页一页的获取页面
        View view = activity.mPageViewList.get(position);
        ViewGroup timeContentView = (ViewGroup) view;
        // i counts every child, so the seven day cells must be the first children of the page
        // layout, or the date mapping shifts.
        for (int i = 0; i < timeContentView.getChildCount(); i++) {
            View child = timeContentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                // 获取指定位置对应的时间
                int timePosition = position * 7 + i;
                String timeEntry = activity.mTimeDataList.get(timePosition);
                boolean isSelect = false;
                if (timeEntry.endsWith("_select")) {
                    timeEntry = timeEntry.replace("_select", "");
                    isSelect = true;
                }

                boolean isDisable;
                // Days before tomorrow or after today + 30 are greyed and disabled. A disabled
                // view does not dispatch the click listener set below.
                if (timePosition < activity.mStartEnablePosition || timePosition > activity.mEndEnablePosition) {
                    isDisable = true;
                } else {
                    isDisable = false;
                }

                String textColor = isDisable ? "#A7A6AE" : "#2E3851";
                child.setEnabled(!isDisable);
                // An entry of the form "yyyy.MM-dd/E" splits into "yyyy.MM", "dd" and the weekday.
                String[] split = timeEntry.split("/");
                String leftData = split[0];
                String week = split[1];

                String[] dateParts = leftData.split("-");
                String year_month = dateParts[0];// 年.月
                String day = dateParts[1];//日

                ViewGroup childLayout = (ViewGroup) child;
                if (childLayout.getChildCount() == 2) {
                    View childView1 = childLayout.getChildAt(0);
                    View childView2 = childLayout.getChildAt(1);
                    if (childView1 instanceof TextView && childView2 instanceof TextView) {
                        TextView weekTextView = (TextView) childView1;
                        weekTextView.setText(week);
                        weekTextView.setTextColor(Color.parseColor(textColor));
                        TextView dayTextView = (TextView) childView2;
                        dayTextView.setText(day);
                        if (isSelect) {
                            dayTextView.setTextColor(Color.parseColor("#FFFFFF"));
                            dayTextView.setBackgroundResource(R.drawable.bg_time_selected_shape);
                        } else {
                            dayTextView.setTextColor(Color.parseColor(textColor));
                            dayTextView.setBackgroundResource(R.drawable.bg_time_no_selected_shape);
                        }
                    }
                }
                child.setOnClickListener(v -> {
                    // Clearing first also strips this entry, so exactly one "_select" is appended.
                    activity.clearSelect();
                    // 将选中的时间放入到集合中
                    String selectedEntry = activity.mTimeDataList.get(timePosition) + "_select";
                    // 设置选中
                    activity.mTimeDataList.set(timePosition, selectedEntry);
                    // 处理数据
                    String date = selectedEntry.substring(0, selectedEntry.indexOf("/"));
                    // Gives "yyyy-MM-dd", the form returned by setResaultData.
                    activity.chooseData = date.replace(".", "-");
                    activity.isChooseData = true;
                    activity.binding.titleBar.getCenterTextView().setText(year_month);
                    // 刷新
                    notifyDataSetChanged();
                });
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes notifyDataSetChanged destroy and re-instantiate every page, which is what redraws
        // the selection highlight. Returning a position would leave existing pages unchanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
