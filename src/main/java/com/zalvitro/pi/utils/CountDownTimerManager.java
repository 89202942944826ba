/*
 * Holds one process-wide repeating timer: setTime builds it, startTimer runs it, and cancelTimer
 * stops it and clears it so that a later setTime can build a new one.
 */
package com.zalvitro.pi.utils;

import android.os.CountDownTimer;

public class CountDownTimerManager {

    CountDownTimer timer;


    public interface OnTimeFinishListener{
        void timeFinish();
    }

    public static CountDownTimerManager getInstance() {

        return CountDownTimerManager.SingletonHolder.INSTANCE;
    }
    public void cancelTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Does nothing while a timer exists, so a new duration or listener takes effect only after
     * cancelTimer; 5 seconds gives 5000 ms in total with 1000 ms ticks.
     */
    public CountDownTimerManager setTime(int second, OnTimeFinishListener listener){

        if (timer == null) {
            timer = new FinishCountDownTimer(this, 1000L * second, 1000L, listener);
        }
        return this;
    }
    public void startTimer(){
        if (timer != null) {
            timer.start();
        }
    }
    private static final class SingletonHolder {
        private static final CountDownTimerManager INSTANCE = new CountDownTimerManager();
    }

    private CountDownTimerManager() {
    }





}
