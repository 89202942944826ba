/*
 * Debounced click handler that switches a NowFragment list back to type 0 and reloads it from page
 * one, then gives the first tab label the highlight. Unlike the type 1 handler, it needs no login.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 切换到type 0并重新加载数据
 */
class NowNewestClickListener extends ClickUtils.OnDebouncingClickListener {
    final NowFragment fragment;
    final TextView firstTab;
    final TextView secondTab;

    NowNewestClickListener(NowFragment fragment, TextView firstTab, TextView secondTab) {
        super();
        this.fragment = fragment;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The guard skips the reload when type 0 is already shown.
        if (fragment.type != 0) {
            fragment.type = 0;
            // mPageNum is reset to 1 inside the argument, so the request and later load-more calls
            // start from the first page.
            fragment.viewModel.getNowData(fragment.type, fragment.mPageNum = 1);
            firstTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_color));
            firstTab.setBackgroundResource(R.drawable.bg_square_blue);
            secondTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.titleBarRightTextViewColor));
            secondTab.setBackgroundResource(2131099959);
        }
    }
}
