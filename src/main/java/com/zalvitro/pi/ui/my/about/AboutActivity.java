/*
 * About screen that fills AboutViewModel with the installed package's version name and code. It
 * hands the view model this activity for launching store intents, and it closes when the title bar
 * reports action 1 or 2.
 */
package com.zalvitro.pi.ui.my.about;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    @SuppressLint("StringFormatMatches")
    @Override
    public void initData() {
        try {
            // Lookup errors are swallowed, which leaves both version fields unset.
            PackageInfo pi = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            viewModel.versionName.set(pi.versionName);
            viewModel.versionCode.set(pi.versionCode);
        } catch (Exception e) {
        }
        // UpdateCheckObserver later starts the store intent from this stored activity.
        viewModel.activity.set(this);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleView.setListener((view, action, action2) -> {
            if (action == 1 || action == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

}
