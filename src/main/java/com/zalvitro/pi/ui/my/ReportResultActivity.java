/*
 * Result screen shown after a report; its only behavior is going back when the title bar reports
 * type 1 or 2.
 */
package com.zalvitro.pi.ui.my;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import com.zalvitro.databinding.R;

import unnamed.ActivityReportResultBinding;

public class ReportResultActivity extends BaseActivity<ActivityReportResultBinding, MyInfoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report_result;
    }

    @Override
    public void initViewObservable() {
        binding.titleBar.setListener((view, type, content) -> {
            if (type == 1 ||
                type == 2) {
                onBackPressed();
            }
        });
    }

    /**
     * Nothing needs loading; the screen only shows its layout.
     */
    @Override
    public void initData() {
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
