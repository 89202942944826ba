/*
 * Hosts the settings screen for SettingViewModel. In initData it hands the view model a reference
 * to itself and the current cache size. Title-bar statuses 1 and 2 both go back. On each resume it
 * recomputes the view model's enabled flag from the session, turning it off when no token is
 * stored.
 */
package com.zalvitro.pi.ui.account.setting;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseActivity;

import me.goldze.mvvmhabit.utils.CacheUtils;
import unnamed.ActivitySettingBinding;
import unnamed.UserSession;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((v, status, t) -> {
            if (status == 1 || status == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a login or logout on another page updates the flag when
        // the user returns here.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            viewModel.enabled.set(false);
        } else {
            if (TextUtils.isEmpty(UserSession.getCarType()) && UserSession.getCarType().equals("0")) {
                viewModel.enabled.set(false);
            } else {
                viewModel.enabled.set(true);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.activity.set(this);
        try {
            // If measuring the cache throws, the error is ignored and cacheSize keeps its "0B"
            // default.
            viewModel.cacheSize.set(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
        }
    }

}
