/*
 * Drives repeating work for CarFragment through delayed messages to the fragment's mHandler: each
 * case reposts its own message while its condition holds, so a loop stops once a case declines to
 * reschedule. It reads and writes the fragment's fields directly: viewModel, mCarBannerAdapter,
 * binding and isCharge.
 */
package com.zalvitro.pi.ui.pi;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.UserSession;

class CarPollHandler extends Handler {
    final CarFragment fragment;
    CarPollHandler(CarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case CarFragment.REQ_CURRENT_STATUS:
                // Vehicle requests run only when the per-user "bind_car" preference is true; the
                // default of false skips them for users with no stored flag.
                if (SPUtils.getInstance().getBoolean("bind_car" + UserSession.getUserId(), false)) {
                    fragment.viewModel.reqPowerInfo(13, "1");
                    fragment.viewModel.requestVehicleStatus(99);
                }
                if (fragment.mCarBannerAdapter.isUpdateLoad()) {
                    fragment.viewModel.loadAppBanner();
                }
                // Rescheduled on every pass, so this poll keeps running unless the message is
                // removed elsewhere. The interval is 5 s when isA101 or isA301 is true, else 30 s.
                fragment.mHandler.sendEmptyMessageDelayed(CarFragment.REQ_CURRENT_STATUS, (UserSession.isA101() || UserSession.isA301()) ? 5000L : 30000L);
                break;
            case CarFragment.CHARGE:
                // Rechecks every 500 ms while layoutEighth is shown; once it is hidden, isCharge
                // drops to false and the loop stops.
                if (fragment.binding.layoutEighth.getVisibility() == View.VISIBLE) {
                    fragment.mHandler.sendEmptyMessageDelayed(CarFragment.CHARGE, 500L);
                } else {
                    fragment.isCharge = false;
                }
                break;
            case CarFragment.REQ_REFRESH_BANNER:
                //如果需要刷新，则在10秒后再次更新广告数据
                if (fragment.mCarBannerAdapter.isUpdateLoad()) {
                    fragment.viewModel.loadAppBanner();
                    // Reposted only inside the check, so the 10 s loop ends the first time
                    // isUpdateLoad returns false.
                    fragment.mHandler.sendEmptyMessageDelayed(CarFragment.REQ_REFRESH_BANNER, 10000L);
                }
                break;
            default:
                break;
        }

    }
}
