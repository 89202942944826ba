/*
 * Hosts the goods-order tabs: a ViewPager whose pages are UserGoodsOrderFragment instances, one
 * per title in a string array, each created with a status one greater than its tab index. The tab
 * layout is bound to the pager, and each tab shows a custom text view whose style switches between
 * selected and unselected forms; tab 0 is styled as selected at start and
 * UserGoodsOrderTabListener is registered for later selection changes. Title bar actions 1 and 2
 * both go back.
 */
package com.zalvitro.pi.ui.order.center;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityUserGoodsOrderBinding;

/**
 * 商品订单页
 */
public class UserGoodsOrderActivity extends BaseActivity<ActivityUserGoodsOrderBinding, UserOrderViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_goods_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Each page fragment is created on its first request and cached in its field, so getItem
     * returns the same instance for a position from then on.
     */
    private static class OrderTabPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles;
        private Fragment firstFragment;
        private Fragment secondFragment;
        private Fragment thirdFragment;
        private Fragment fourthFragment;
        private Fragment fifthFragment;
        private Fragment sixthFragment;

        OrderTabPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // getCount follows the title array's length, while getItem maps only positions 0 to 5
            // and returns null for any other.
            titles = context.getResources().getStringArray(R.array.user_order_center_title);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            switch (i) {
                case 0:
                    if (firstFragment == null) {
                        // Tab 0 maps to status 1 and each next tab to the next status, up to tab 5
                        // with status 6; the fragment stores it as its view model status.
                        firstFragment = UserGoodsOrderFragment.instance(1);
                    }
                    fragment = firstFragment;
                    break;
                case 1:
                    if (secondFragment == null) {
                        secondFragment = UserGoodsOrderFragment.instance(2);
                    }
                    fragment = secondFragment;
                    break;
                case 2:
                    if (thirdFragment == null) {
                        thirdFragment = UserGoodsOrderFragment.instance(3);
                    }
                    fragment = thirdFragment;
                    break;
                case 3:
                    if (fourthFragment == null) {
                        fourthFragment = UserGoodsOrderFragment.instance(4);
                    }
                    fragment = fourthFragment;
                    break;
                case 4:
                    if (fifthFragment == null) {
                        fifthFragment = UserGoodsOrderFragment.instance(5);
                    }
                    fragment = fifthFragment;
                    break;
                case 5:
                    if (sixthFragment == null) {
                        sixthFragment = UserGoodsOrderFragment.instance(6);
                    }
                    fragment = sixthFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void initData() {
        super.initData();
        OrderTabPagerAdapter adapter = new OrderTabPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every created tab fragment alive, so
        // switching tabs does not rebuild their lists.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager must run first so tab 0 exists; it is styled as selected here since
        // it is shown first.
        changeTabTextView(binding.tabLayout.getTabAt(0), true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((v, action, title) -> {
            // Only actions 1 and 2 lead back; any other action value is ignored.
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new UserGoodsOrderTabListener(this));
    }

    /**
     * 切换页签文字样式
     * @param tab tab
     * @param selected 是否选中
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean selected) {
        // The custom view is inflated once per tab and reused; its TextView uses the id
        // android.R.id.text1, which TabLayout fills with the tab's title.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_order_center_title);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (selected) {
            textView.setTextAppearance(this, R.style.pi_Text_sub_colors_primary_boldForce);
        } else {
            textView.setTextAppearance(this, R.style.pi_Text_sub_colors_body_boldForce);
        }
    }
}
