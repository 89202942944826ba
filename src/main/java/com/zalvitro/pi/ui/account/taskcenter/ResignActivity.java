/*
 * Shows a bottom-anchored calendar for daily sign-in and make-up sign-in. initData binds this
 * activity as listener, requests the sign history and draws a blank grid. When the history
 * arrives, initCurrentMonth and initLastMonth map it onto day strings and status codes, and
 * updateSignView loads them into two SignDateView pages. A tapped day comes back through
 * OnSelectIndex, which sets the button text. The click handler reads that text to choose between a
 * sign request and a make-up request, and a successful request reloads the history.
 */
package com.zalvitro.pi.ui.account.taskcenter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.point.PointSignListResponse;
import com.zalvitro.pi.utils.DateUtils;
import com.zalvitro.pi.views.SignDateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityResignBinding;
import unnamed.ResponseCallback;

public class ResignActivity extends BaseActivity<ActivityResignBinding, TaskCenterViewModel> implements SignDateView.OnSelectIndexListener, ResponseCallback {
    /**
     * Statuses run oldest first, and both month builders line up the last entry with today.
     */
    List<Integer> recentDaysSignStatus = new ArrayList<>();//保存最近签到的连续天数集合
    List<String> currentMonthDays = new ArrayList<>();//当月天数的集合（含当月前段时间的天数、不含当月后段时间的天数）
    List<Integer> currentMonthSignStatus = new ArrayList<>();//状态集合
    SignDateView currentMonth;
    List<String> lastMonthDays = new ArrayList<>();//上个月天数的集合（含前段占位、含本月开头几天）
    List<Integer> lastMonthSignStatus = new ArrayList<>();//状态集合
    SignDateView lastMonth;

    private ResignActivity.SignPagerAdapter mAdapter;
    /**
     * Set by initCurrentMonth when the history reaches before the first cell of the current month
     * grid; initLastMonth and initView both read it.
     */
    private boolean needLastPage;

    /**
     * Make-up card count from the latest history reply; zero keeps the make-up button disabled in
     * OnSelectIndex.
     */
    private int cardNum;

    /**
     * Together with selectTag, this remembers the tapped cell so it can be re-selected after a
     * reload; -1 means nothing has been tapped.
     */
    private int selectIndex = -1;

    private int selectTag = -1;

    /**
     * A selected cell holds its status plus SignDateView.MAX_DAYS, so any value at or above
     * MAX_DAYS on either page has MAX_DAYS subtracted back.
     */
    private void clearSelect() {
        //上个月的原选中状态取消
        for (int i = 0; i < lastMonthSignStatus.size(); i++) {
            int val = lastMonthSignStatus.get(i);
            if (val >= SignDateView.MAX_DAYS) {
                lastMonthSignStatus.set(i, val - SignDateView.MAX_DAYS);
            }
        }
        //当月的原选中状态取消
        for (int i = 0; i < currentMonthSignStatus.size(); i++) {
            int val = currentMonthSignStatus.get(i);
            if (val >= SignDateView.MAX_DAYS) {
                currentMonthSignStatus.set(i, val - SignDateView.MAX_DAYS);
            }
        }
        selectIndex = 0;
    }

    /**
     * Each cell is the month string plus a two-digit day, with the tail of the previous month
     * filling the first week row. Example: firstDayOfMonthInWeek 4 and a 30-day previous month
     * give three leading cells, for days 28, 29 and 30, followed by day 1 onward.
     */
    private void initCurrentMonth() {
        //初始化查询显示数据
        currentMonthDays.clear();
        currentMonthSignStatus.clear();
        int currentMonthLastDay = DateUtils.getCurrentMonthLastDay();
        int lastMonthLastDay = DateUtils.getLastMonthLastDay();
        int firstDayOfMonthInWeek = DateUtils.getFirstDayOfMonthInWeek();
        //本月的前一月部分天数
        for (int i = 0; i < firstDayOfMonthInWeek - 1; i++) {
            currentMonthDays.add(DateUtils.getLastMonthString() + DateUtils.format2d(lastMonthLastDay - (firstDayOfMonthInWeek - 1) + 1 + i));
        }
        for (int i = 0; i < currentMonthLastDay; i++) {
            currentMonthDays.add(DateUtils.getCurrentMonthString() + DateUtils.format2d(i + 1));
        }

        //今天在列表中的位置
        int index = currentMonthDays.indexOf(DateUtils.getCurrentMonthString() + DateUtils.format2d(DateUtils.getCurrentDay()));
        // The history covers cells index - size + 1 through index. If that start falls below 0
        // (today at 5 with 8 entries gives -2), the previous month page is needed.
        needLastPage = (index < (recentDaysSignStatus.size() - 1));

        for (int i = 0; i < currentMonthDays.size(); i++) {
            // Future cells, cells older than the history, and all cells when the history is empty
            // get DEFAULT_SPAN, which OnSelectIndex treats as not tappable.
            if (recentDaysSignStatus.size() == 0 || i > index || i <= index - recentDaysSignStatus.size()) {
                //超过最近签到天数的都设为不可点击的空白
                currentMonthSignStatus.add(i, SignDateView.DEFAULT_SPAN);
            } else {
                // Counts back from the end of the history: with today at index 5 and 8 entries,
                // cell 3 reads entry 8 - 1 - 2 = 5.
                int status = recentDaysSignStatus.get(recentDaysSignStatus.size() - 1 - (index - i));
                currentMonthSignStatus.add(i, status);
            }
        }
    }

    /**
     * This must run after initCurrentMonth, which sets needLastPage; when skipped, the lists keep
     * their earlier contents. Leading cells are placeholders (the month string plus "null"), then
     * every day of the month, then current-month days up to the end of the final week row.
     */
    private void initLastMonth() {
        if (!needLastPage) {
            return;
        }
        //初始化查询显示数据
        lastMonthDays.clear();
        lastMonthSignStatus.clear();
        int lastMonthLastDay = DateUtils.getLastMonthLastDay();
        int firstDayInWeek = DateUtils.getFirstDayOfLastMonthInWeek();
        int lastDayInWeek = DateUtils.getLastDayOfLastMonthInWeek();
        for (int i = 0; i < firstDayInWeek - 1; i++) {
            lastMonthDays.add(DateUtils.getLastMonthString() + "null");
        }
        for (int i = 0; i < lastMonthLastDay; i++) {
            lastMonthDays.add(DateUtils.getLastMonthString() + DateUtils.format2d(i + 1));
        }
        // With lastDayInWeek 3, this adds current-month days 1 to 4 at positions 3 through 6.
        for (int i = lastDayInWeek; i < 7; i++) {
            lastMonthDays.add(DateUtils.getCurrentMonthString() + DateUtils.format2d(i - lastDayInWeek + 1));
        }

        // Cell index1 + 1 reads history entry 0, and if the lookup fails, index1 is -1 and cell 0
        // does. index is today's cell when today falls in the trailing row, and -1 otherwise.
        int index1 = lastMonthDays.indexOf(DateUtils.getLastMonthString() + DateUtils.format2d(DateUtils.getLastNDay(recentDaysSignStatus.size())));
        int index = lastMonthDays.indexOf(DateUtils.getCurrentMonthString() + DateUtils.format2d(DateUtils.getCurrentDay()));
        for (int i = 0; i < lastMonthDays.size(); i++) {
            if (recentDaysSignStatus.size() == 0 || i <= index1 || (i - index1 - 1) > (recentDaysSignStatus.size() - 1) || (index != -1 && i > index)) {
                lastMonthSignStatus.add(i, SignDateView.DEFAULT_SPAN);
            } else {
                int status = recentDaysSignStatus.get(i - index1 - 1);
                lastMonthSignStatus.add(i, status);
            }
        }
    }

    /**
     * Rebuilds the pages and hands the adapter one or two of them. The last item in either list is
     * currentMonth, so setCurrentItem always opens the current month.
     */
    private void initView() {
        initCurrentMonth();
        initLastMonth();
        updateSignView();
        binding.signPager.removeAllViews();
        if (needLastPage) {
            mAdapter.setList(Arrays.asList(lastMonth, currentMonth));
        } else {
            mAdapter.setList(Collections.singletonList(currentMonth));
        }

        binding.signPager.setCurrentItem(mAdapter.getCount() - 1);
    }

    /**
     * Both pages are created together on first use and reused afterwards. OnSelectIndex reads tag
     * 0 as the previous month and any other tag as the current month, matching the tags passed
     * here.
     */
    private void updateSignView() {
        if (currentMonth == null || lastMonth == null) {
            lastMonth = new SignDateView(this);
            currentMonth = new SignDateView(this);
        }
        currentMonth.setData(currentMonthDays, currentMonthSignStatus, 1, this);
        lastMonth.setData(lastMonthDays, lastMonthSignStatus, 0, this);
    }

    @Override
    public void OnSelectIndex(int tag, int index) {
        // Clearing first means the status read below is the plain value and MAX_DAYS is not added
        // twice when the same cell is tapped again.
        clearSelect();
        selectIndex = index;
        selectTag = tag;
        int status = tag == 0 ? lastMonthSignStatus.get(index) : currentMonthSignStatus.get(index);
        String dateString = tag == 0 ? lastMonthDays.get(index) : currentMonthDays.get(index);
        // The button text doubles as state: the click handler in initData compares it with the
        // sign and make-up strings to pick the request.
        if (status == SignDateView.DEFAULT_SPAN) {//不可点击的状态
            binding.signButton.setText(getString(R.string.sign_dialog_self));
            binding.signButton.setEnabled(false);
            binding.signButton.setTextColor(getResources().getColor(R.color.color_60_white));
        } else if (status == SignDateView.CURRENT_INDEX) {
            //今天
            if (dateString.equals(DateUtils.getCurrentMonthString() + DateUtils.format2d(DateUtils.getCurrentDay()))) {
                binding.signButton.setText(getString(R.string.sign_dialog_sign));
                binding.signButton.setEnabled(true);
                binding.signButton.setTextColor(getResources().getColor(R.color.color_E9DAC6));
            } else {//补卡天数
                if (cardNum != 0) {
                    binding.signButton.setText(getString(R.string.sign_dialog_self));
                    binding.signButton.setEnabled(true);
                    binding.signButton.setTextColor(getResources().getColor(R.color.color_E9DAC6));
                } else {
                    binding.signButton.setText(getString(R.string.sign_dialog));
                    binding.signButton.setEnabled(false);
                    binding.signButton.setTextColor(getResources().getColor(R.color.color_60_white));

                }
            }
        } else if (status == SignDateView.MIN_SPAN) {
            //签到天
            binding.signButton.setText(getString(R.string.sign_dialog_signed));
            binding.signButton.setEnabled(false);
            binding.signButton.setTextColor(getResources().getColor(R.color.color_60_white));
        }
        if (tag == 0) {
            lastMonthSignStatus.set(index, status + SignDateView.MAX_DAYS);
        } else {
            currentMonthSignStatus.set(index, status + SignDateView.MAX_DAYS);
        }
        // Keeps the part before the month marker, with the year marker turned into a dash, so the
        // label shows the tapped cell's year and month.
        String[] split = dateString.split("月");
        binding.monthText.setText(split[0].replace("年", "-"));
        updateSignView();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        setFinishOnTouchOutside(true);
        return R.layout.activity_resign;
    }

    @Override
    public int initVariableId() {
        //数据绑定中视图模型的变量编号
        return 2;
    }

    /**
     * The listener is bound before the history request so the reply reaches onResponseSuccess. The
     * adapter is set before initView, which calls setList on it. Until the reply arrives, every
     * cell is blank.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.bindListener(this);
        viewModel.requestSignList(TaskCenterActivity.TAG_GET_SIGNSTATUS);
        mAdapter = new ResignActivity.SignPagerAdapter();
        binding.signPager.setAdapter(mAdapter);
        initView();
        String currentMonthStr = DateUtils.getCurrentMonthString();
        currentMonthStr = currentMonthStr.replace("年", "-").replace("月", "");
        binding.monthText.setText(currentMonthStr);
        binding.signPager.addOnPageChangeListener(new PageChangeListener(this));

        binding.signButton.setOnClickListener(v -> {
            //签到
            if (binding.signButton.getText().equals(getString(R.string.sign_dialog_sign))) {
                viewModel.requestPointSign(TaskCenterActivity.TAG_SIGN);
            } else if (binding.signButton.getText().equals(getString(R.string.sign_dialog_self))) {//补签
                // Uses the last tapped cell, with its year and month markers replaced by dashes.
                String dateString = selectTag == 0 ? lastMonthDays.get(selectIndex) : currentMonthDays.get(selectIndex);
                dateString = dateString.replace("年", "-").replace("月", "-");
                viewModel.requestPointReissue(TaskCenterActivity.TAG_SIGN_AGAIN, dateString);
            }
        });
    }

    /**
     * Example on a 1080 by 2340 screen: items 92 high with spacing 41, pager 92 * 7 + 41 * 6 =
     * 890, window 890 + 890 * 9 / 14 = 1462, pinned to the bottom, with margins of 83 and 41.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics(); // 获取屏幕的宽高和分辨率
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        //动态获取高度
        int itemHeight = (int) (width * 0.0853f);
        int itemSpace = (int) (height * 0.0179f);
        int horizontalPadding = (int) (getResources().getDisplayMetrics().widthPixels * 0.0773f);
        //7行高度+6行间距
        int pagerHeight = itemHeight * 7 + itemSpace * 6;
        int height3 = pagerHeight * 9 / 14;
        int total = pagerHeight + height3;

        View decorView = getWindow().getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = total;
        getWindowManager().updateViewLayout(decorView, layoutParams);
        ViewGroup.LayoutParams selfParams = binding.signPager.getLayoutParams();
        selfParams.height = pagerHeight;
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (selfParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) selfParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(selfParams);
        }
        marginLayoutParams.setMargins(horizontalPadding, horizontalPadding / 2, horizontalPadding, horizontalPadding / 2);
        binding.signPager.setLayoutParams(marginLayoutParams);
    }

    /**
     * A successful sign or make-up only triggers a new history request. The history reply updates
     * the card count and texts, then rebuilds the pages, which wipes the selection mark, so an
     * earlier tap is replayed to restore the mark and the button state.
     */
    @Override
    public void onResponseSuccess(int requestCode, Object object) {
        if (requestCode == TaskCenterActivity.TAG_SIGN || requestCode == TaskCenterActivity.TAG_SIGN_AGAIN) {
            if (viewModel != null) {
                viewModel.requestSignList(TaskCenterActivity.TAG_GET_SIGNSTATUS);
            }
        } else if (requestCode == TaskCenterActivity.TAG_GET_SIGNSTATUS) {
            PointSignListResponse pointSignListResponse = (PointSignListResponse) object;
            if (pointSignListResponse != null) {
                cardNum = pointSignListResponse.getReissueCard();
                binding.reissueCardText.setText(getString(R.string.sign_repair, pointSignListResponse.getReissueCard()));
                List<Integer> signList = pointSignListResponse.getList();
                if (signList != null) {
                    recentDaysSignStatus = signList;
                    binding.signDaysText.setText(getString(R.string.current_sign_num, recentDaysSignStatus.size() - 1));
                    initView();
                    if (selectTag != -1 && selectIndex != -1) {
                        OnSelectIndex(selectTag, selectIndex);
                    }
                }
            }
        }
    }

    @Override
    public void onResponseFailure(int requestCode, Object object) {

    }

    /**
     * Each page object is the view itself, which is why isViewFromObject compares identity.
     */
    public static class SignPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private List<View> views;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (views != null)
                container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and re-instantiate its pages on
            // notifyDataSetChanged, so a new list from setList replaces the old pages.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (views == null)
                return container;
            container.addView(views.get(position));
            return views.get(position);
        }

        public void setList(List<View> list) {
            views = list;
            notifyDataSetChanged();
        }
    }
}
