package com.zalvitro.pi.ui.maintenance.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityMaintenanceTimeBinding;

public class MaintenanceTimeActivity extends BaseActivity<ActivityMaintenanceTimeBinding, MaintenanceViewModel> {

    /**
     * Each entry is a day formatted by getDistanceDay, with "_select" appended to the one chosen
     * day. The adapter reads cell i of page p from index p * 7 + i.
     */
    final List<String> mTimeDataList = new ArrayList<>();
    final List<View> mPageViewList = new ArrayList<>();
    private final PagerAdapter mPagerAdapter = new MaintenanceTimePagerAdapter(this);
    /**
     * Inclusive index range of bookable days. Entries outside it are padding days that fill the
     * first and last week rows.
     */
    int mStartEnablePosition;
    int mEndEnablePosition;
    boolean isChooseData = false;
    String chooseData;

    /**
     * Strips the marker from every entry, so at most one day carries "_select" once the caller
     * marks a new one.
     */
    final void clearSelect() {
        for (int i = 0; i < mTimeDataList.size(); i++) {
            String str = mTimeDataList.get(i);
            if (str.endsWith("_select")) {
                mTimeDataList.set(i, str.replace("_select", ""));
            }
        }
    }

    /**
     * Builds whole weeks from Sunday to Saturday, so the list length is a multiple of 7. Example:
     * on a Wednesday (index 4) there are 3 padding days and 31 bookable days. Day +30 is then a
     * Friday, so 1 more day is added, giving 35 entries and 5 pages.
     */
    private void initTimeData() {
        Calendar today = Calendar.getInstance();
        int weekIndex = today.get(Calendar.DAY_OF_WEEK);

        // 周日索引为1，为了方便管理
        // 补充本周中不可以预约的日期
        if (weekIndex != Calendar.SUNDAY) {
            for (int i = weekIndex - 1; i > 0; i--) {
                mTimeDataList.add(getDistanceDay(-i));
            }
        }
        // Today lands at index size, so the +1 makes tomorrow the first enabled day and today is
        // shown disabled.
        mStartEnablePosition = mTimeDataList.size() + 1;
        // 可以预约的时间
        for (int i = 0; i <= 30; i++) {
            mTimeDataList.add(getDistanceDay(i));
        }
        mEndEnablePosition = mTimeDataList.size() - 1;

        // 补充30天之后的不可以预约的日期
        Calendar lastBookableDay = Calendar.getInstance();
        // Calendar is lenient, so a day number past the month end rolls into the next month.
        lastBookableDay.set(Calendar.DATE, lastBookableDay.get(Calendar.DATE) + 30);
        int finishWeekIndex = lastBookableDay.get(Calendar.DAY_OF_WEEK);
        // Saturday is 7. Pad up to it so the last row is full.
        if (finishWeekIndex != Calendar.SATURDAY) {
            for (int i = 1; i <= (Calendar.SATURDAY - finishWeekIndex); i++) {
                mTimeDataList.add(getDistanceDay(30 + i));
            }
        }
    }

    private void initView() {

        binding.imageFirst.setImageResource(R.mipmap.icon_point_un_select);
        binding.imageSecond.setImageResource(R.mipmap.icon_point_un_select);
        binding.imageThird.setImageResource(R.mipmap.icon_point_un_select);

        // The time-slot rows respond only after a day has been tapped.
        binding.layoutFirst.setOnClickListener(view -> {
            if (!isChooseData) {
                ToastUtils.showWarningShort("请先选择日期");
                return;
            }
            binding.imageFirst.setImageResource(R.mipmap.icon_point_select);
            binding.imageSecond.setImageResource(R.mipmap.icon_point_un_select);
            binding.imageThird.setImageResource(R.mipmap.icon_point_un_select);
            setResaultData("1");
        });
        binding.layoutSecond.setOnClickListener(view -> {
            if (!isChooseData) {
                ToastUtils.showWarningShort("请先选择日期");
                return;
            }
            binding.imageFirst.setImageResource(R.mipmap.icon_point_un_select);
            binding.imageSecond.setImageResource(R.mipmap.icon_point_select);
            binding.imageThird.setImageResource(R.mipmap.icon_point_un_select);
            setResaultData("2");
        });
        binding.layoutThird.setOnClickListener(view -> {
            if (!isChooseData) {
                ToastUtils.showWarningShort("请先选择日期");
                return;
            }
            binding.imageFirst.setImageResource(R.mipmap.icon_point_un_select);
            binding.imageSecond.setImageResource(R.mipmap.icon_point_un_select);
            binding.imageThird.setImageResource(R.mipmap.icon_point_select);
            setResaultData("3");
        });
    }

    /**
     * Finishes with the chosen date as "yyyy-MM-dd" and the slot id "1" to "3".
     */
    private void setResaultData(String id){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra_maintenance_car_time", chooseData);
        resultIntent.putExtra("extra_maintenance_car_time_id", id);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Callers split the result on "/" and "-", so those separators must stay in the pattern. E
     * gives the locale's short weekday name.
     */
    public String getDistanceDay(int value) {
        // 获取距今指定天数的日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM-dd/E");
        Date dt = new Date();
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        rightNow.set(Calendar.DATE, rightNow.get(Calendar.DATE) + value);
        return format.format(rightNow.getTime());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maintenance_time;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        Calendar c = Calendar.getInstance();
        int nowYear = c.get(Calendar.YEAR);
        int nowMonth = c.get(Calendar.MONTH) + 1;
        // Zero-pads the month (3 becomes "03") to match the "yyyy.MM" text shown after a tap.
        String nowMonthStr = nowMonth < 10 ? "0" + nowMonth : "" + nowMonth;
        binding.titleBar.getCenterTextView().setText(nowYear + "." + nowMonthStr);

        // initTimeData yields whole weeks, so size / 7 below is exact; a remainder would be
        // dropped.
        initTimeData();
        // 得到一共需要多少页的页面
        int pageCount = mTimeDataList.size() / 7;
        // 具体的创建页面
        for (int i = 0; i < pageCount; i++) {
            View view = View.inflate(this, R.layout.item_maintenance_time, null);
            mPageViewList.add(view);
        }
        // The page list must be filled before the adapter is set, since getCount reads its size.
        binding.pager.setAdapter(mPagerAdapter);
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((v, operationTag, content) -> {
            //点击左右侧按钮
            if (operationTag == 1 || operationTag == 2) {
                onBackPressed();
            }
        });
        initView();
    }
}
