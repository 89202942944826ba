/*
 * Repeating timer for CountDownTimerManager: when the countdown ends it calls the listener and
 * then starts the manager's current timer again, so the listener runs once per full period until
 * cancelTimer.
 */
package com.zalvitro.pi.utils;

import android.os.CountDownTimer;

class FinishCountDownTimer extends CountDownTimer {

    final CountDownTimerManager manager;
    final CountDownTimerManager.OnTimeFinishListener listener;


    FinishCountDownTimer(CountDownTimerManager manager, long millisInFuture, long countDownInterval, CountDownTimerManager.OnTimeFinishListener listener) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        listener.timeFinish();
        //结束时需要重新开启定时器
        manager.timer.start();

    }

}
