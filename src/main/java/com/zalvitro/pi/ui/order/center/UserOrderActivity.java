/*
 * Entry screen for the user's orders. The title bar's actions 1 and 2 both go back, and the car,
 * loan car and goods order layouts each get their own click listener built with this activity.
 */
package com.zalvitro.pi.ui.order.center;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ActivityUserOrderBinding;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;

public class UserOrderActivity extends BaseActivity<ActivityUserOrderBinding, BaseViewModel> {

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_user_order;
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    // Only actions 1 and 2 are handled; any other title bar action does nothing.
    binding.titleBar.setListener((view, action, extra) -> {
      switch (action) {
        case 1:
        case 2:
          onBackPressed();
          break;
      }
    });

    binding.carOrderLayout.setOnClickListener(new UserCarOrderClickListener(this));
    binding.loanBuyCarOrderLayout.setOnClickListener(new UserLoanBuyCarOrderClickListener(this));
    binding.goodsOrderLayout.setOnClickListener(new UserGoodsOrderClickListener(this));
  }
}
