/*
 * Hosts three booking tabs (ordered, finished, overtime) in a ViewPager tied to a TabLayout, with
 * titles from the maintenance_title string array. initData builds the pager, keeps every page
 * alive and styles the first tab as selected. initViewObservable wires the title bar and adds the
 * tab listener created in initData, so initData must run first. The title bar's right button
 * starts hidden and is toggled by AddStatusEvent, which the ordered tab posts after loading a
 * page. Right-side title bar actions open AddMaintenanceActivity.
 */
package com.zalvitro.pi.ui.maintenance;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.AddStatusEvent;
import com.zalvitro.pi.ui.maintenance.addorlook.AddMaintenanceActivity;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityMaintenanceBinding;

public class MaintenanceActivity extends BaseActivity<ActivityMaintenanceBinding, MaintenanceViewModel> {

    /**
     * Created in initData, added in initViewObservable and removed in onDestroy.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener;

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_maintenance;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        binding.titleBar.getRightImageButton().setVisibility(View.GONE);
        MaintenancePagerAdapter mPagerAdapter = new MaintenancePagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(mPagerAdapter);
        // With the offscreen limit equal to the page count, every tab fragment stays attached
        // while the user swipes between tabs.
        binding.viewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        mTabSelectedListener = new MaintenanceTabListener(this);
        // requireNonNull throws if the tab layout has no first tab, which happens when
        // maintenance_title is empty.
        changeTabTextView(Objects.requireNonNull(binding.tabLayout.getTabAt(0)), true);
    }

    @Override
    public void initViewObservable() {

        // 1 and 2 are the left-side actions, 3 and 4 the right-side ones
        binding.titleBar.setListener((view, type, value) -> {
            if (type == 1 || type == 2) {
                onBackPressed();
            }else if (type == 3 || type == 4) {
                startActivity(AddMaintenanceActivity.class);
            }
        });

        binding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStatusEvent(AddStatusEvent addStatusEvent){
        if (addStatusEvent.isShow()){
            binding.titleBar.getRightImageButton().setVisibility(View.VISIBLE);
        }else {
            binding.titleBar.getRightImageButton().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so the tab layout no longer holds it once the activity is
        // destroyed.
        binding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * Creates each tab fragment on first request and keeps it in a field, so repeated getItem
     * calls for a position return the same instance. getCount follows the length of
     * maintenance_title, and getItem returns null for positions other than 0 to 2.
     */
    private static class MaintenancePagerAdapter extends FragmentPagerAdapter {

        private final String[] mTitles;

        private OrderedMaintenanceFragment orderedFragment;
        private FinishedMaintenanceFragment finishedFragment;
        private OverTimeMaintenanceFragment overTimeFragment;

        MaintenancePagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            Resources res = context.getResources();
            mTitles = res.getStringArray(R.array.maintenance_title);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    if (orderedFragment == null) {
                        orderedFragment = new OrderedMaintenanceFragment();
                    }
                    return orderedFragment;
                case 1:
                    if (finishedFragment == null) {
                        finishedFragment = new FinishedMaintenanceFragment();
                    }
                    return finishedFragment;
                case 2:
                    if (overTimeFragment == null) {
                        overTimeFragment = new OverTimeMaintenanceFragment();
                    }
                    return overTimeFragment;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * Gives the tab a tab_simple_text custom view on the first call and reuses it afterwards. It
     * then applies TabLayoutSelected or TabLayoutDefault to that view's android.R.id.text1
     * TextView. initData calls it for tab 0 at start.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {

        if (tab.getCustomView() == null) {
            // 加载布局
            tab.setCustomView(R.layout.tab_simple_text);
        }
        // 获取选项卡控件和文字
        TextView text = tab.getCustomView().findViewById(android.R.id.text1);

        // 修改文字样式
        text.setTextAppearance(this, isSelected ? R.style.TabLayoutSelected : R.style.TabLayoutDefault);
    }
}
