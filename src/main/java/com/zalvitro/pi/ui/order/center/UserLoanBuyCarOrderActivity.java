/*
 * Hosts the loan car order screen: a view pager with one fragment per title in the loan_order_tabs
 * string array, linked to a tab layout. Each tab's title switches text appearance as the selection
 * changes. initData builds the pager and styles the first tab as selected, and initViewObservable
 * wires back navigation on the title bar plus the tab listener that keeps the styling in step.
 */
package com.zalvitro.pi.ui.order.center;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityUserLoanBuyCarOrderBinding;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;

public class UserLoanBuyCarOrderActivity extends BaseActivity<ActivityUserLoanBuyCarOrderBinding, BaseViewModel> {

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_user_loan_buy_car_order;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initData() {
    UserLoanBuyCarOrderPagerAdapter adapter = new UserLoanBuyCarOrderPagerAdapter(this,
        this.getSupportFragmentManager());
    binding.viewPager.setAdapter(adapter);
    // Setting the offscreen limit to the tab count keeps every page around, so switching tabs
    // doesn't tear down and rebuild page views.
    binding.viewPager.setOffscreenPageLimit(adapter.getCount());
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    // Adding a selection listener doesn't fire for the tab that is already selected, so the first
    // tab is styled here by hand. getTabAt(0) needs at least one title in the array.
    changeTabTextView(binding.tabLayout.getTabAt(0), true);
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();

    binding.titleBar.setListener((view, action, extra) -> {
      // Title bar actions 1 and 2 both go back; any other action is ignored.
      switch (action) {
        case 1:
        case 2:
          onBackPressed();
          break;
      }
    });

    binding.tabLayout.addOnTabSelectedListener(new UserLoanBuyCarOrderTabListener(this));
  }

  /**
   * On the first call this gives the tab the tab_item_text custom view, then restyles its
   * android.R.id.text1 title with the large selected or normal appearance. The custom layout must
   * contain a TextView with that id.
   */
  public void changeTabTextView(TabLayout.Tab tabAt, boolean selected) {
    if (tabAt.getCustomView() == null) {
      tabAt.setCustomView(R.layout.tab_item_text);
    }

    TextView title = tabAt.getCustomView().findViewById(android.R.id.text1);
    if (selected) {
      title.setTextAppearance(this, R.style.tab_title_selected_large);
    } else {
      title.setTextAppearance(this, R.style.tab_title_normal_large);
    }
  }

  /**
   * Caches one fragment per position so repeated getItem calls return the same instance. Only
   * positions 0 to 2 produce a fragment; any other position returns null.
   */
  private static class UserLoanBuyCarOrderPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private Fragment firstFragment;
    private Fragment secondFragment;
    private Fragment thirdFragment;

    UserLoanBuyCarOrderPagerAdapter(Context context, FragmentManager fm) {
      super(fm);
      // Both the titles and the page count come from this array, so its length decides how many
      // pages exist.
      titles = context.getResources().getStringArray(R.array.loan_order_tabs);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 0:
          if (firstFragment == null) {
            // Each fragment receives its position as its status argument, so the tab at position 0
            // requests orders with status 0.
            firstFragment = UserLoanBuyCarOrderFragment.instance(position);
          }
          return firstFragment;
        case 1:
          if (secondFragment == null) {
            secondFragment = UserLoanBuyCarOrderFragment.instance(position);
          }
          return secondFragment;
        case 2:
          if (thirdFragment == null) {
            thirdFragment = UserLoanBuyCarOrderFragment.instance(position);
          }
          return thirdFragment;
      }
      return null;
    }

    @Override
    public int getCount() {
      return titles.length;
    }
  }
}
