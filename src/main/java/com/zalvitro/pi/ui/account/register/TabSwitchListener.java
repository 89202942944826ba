/*
 * Shows container1 and hides container2 for tab 1, does the reverse for tab 2, and changes nothing
 * for other values of the observed int.
 */
package com.zalvitro.pi.ui.account.register;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

/**
 * Tab切换监听器
 */
class TabSwitchListener extends Observable.OnPropertyChangedCallback {
    final RegisterActivity activity;
    TabSwitchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // 当tab切换,清空当前输入，重新提交数据，触发按钮状态改变
        int currentTab = ((ObservableInt) sender).get();

        if (currentTab == 1) {
            activity.binding.container1.setVisibility(View.VISIBLE);
            activity.binding.container2.setVisibility(View.GONE);
            // Setting the field to "" and then back forces a change notification even when the
            // value is unchanged, so every callback on phoneText runs again for the newly shown
            // tab.
            final String phoneNumText = activity.viewModel.phoneText.get();
            activity.viewModel.phoneText.set("");
            activity.viewModel.phoneText.set(phoneNumText);
        } else if (currentTab == 2) {
            activity.binding.container1.setVisibility(View.GONE);
            activity.binding.container2.setVisibility(View.VISIBLE);
            // Tab 2 uses the same re-notify step on passwordText.
            final String passwordText = activity.viewModel.passwordText.get();
            activity.viewModel.passwordText.set("");
            activity.viewModel.passwordText.set(passwordText);
        }
    }
}
