/*
 * Debounced click handler that switches a NowFragment list to type 1 and reloads it from page one,
 * then swaps the highlight between the two tab labels. It reads and writes the fragment's type and
 * mPageNum fields directly, and it only acts for a logged-in user.
 */
package com.zalvitro.pi.ui.information;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginUtils;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.UserSession;

/**
 * 切换到type 1并重新加载数据，需要登录
 */
class NowHottestClickListener extends ClickUtils.OnDebouncingClickListener {
    final NowFragment fragment;
    final TextView firstTab;
    final TextView secondTab;

    NowHottestClickListener(NowFragment fragment, TextView firstTab, TextView secondTab) {
        super();
        this.fragment = fragment;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public void onDebouncingClick(View v) {
        // A guest is sent to login and the fragment state is left untouched, so the list keeps its
        // current type.
        if (!UserSession.iamLoggedIn()) {
            LoginUtils.loginWithFinishToCurrent();
            return;
        }
        // Repeated clicks while type 1 is already active cause no reload and no restyle.
        if (fragment.type != 1) {
            fragment.type = 1;
            // The assignment inside the argument resets mPageNum to 1 before the request, so later
            // paging continues from the first page of the new type.
            fragment.viewModel.getNowData(fragment.type, fragment.mPageNum = 1);
            // firstTab loses the highlight colour while secondTab gains main_color and the blue
            // square background.
            firstTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.titleBarRightTextViewColor));
            firstTab.setBackgroundResource(2131099959);
            secondTab.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_color));
            secondTab.setBackgroundResource(R.drawable.bg_square_blue);
        }
    }
}
