/*
 * Turns each tick of an RxJava Long stream into a countdown for CountDownHelper. Every tick takes
 * one second off the owner's remainingMillis and sends zero-padded day, hour, minute and second
 * strings to the callback. When no time is left it calls countDownFinish and disposes the
 * subscription saved in onSubscribe.
 */
package com.zalvitro.pi.views;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountDownObserver implements Observer<Long> {

    final CountDownHelper owner;

    CountDownObserver(CountDownHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Saved on the owner so onNext can end the stream when time runs out.
        owner.disposable = d;
    }

    @Override
    public void onNext(Long aLong) {
        // Without a callback the tick is dropped before the subtraction, so the remaining time
        // does not move.
        if (owner.callback == null) return;
        owner.remainingMillis = owner.remainingMillis - 1000;
        if (owner.remainingMillis > 0) {
            // Example: 90061000 ms left gives 1 day, 1 hour, 1 minute and 1 second, sent as "01",
            // "01", "01", "01". Spare milliseconds are floored away.
            int day = (int) (owner.remainingMillis / (24 * 60 * 60 * 1000));
            int hour = (int) (owner.remainingMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            int minute = (int) (owner.remainingMillis % (60 * 60 * 1000) / 60_000);
            int second = (int) (owner.remainingMillis % (60 * 1000) / 1_000);
            String str_day, str_hour, str_minute, str_second;
            if (day >= 10) {
                str_day = String.valueOf(day);
            } else {
                str_day = "0" + day;
            }
            if (hour >= 10) {
                str_hour = String.valueOf(hour);
            } else {
                str_hour = "0" + hour;
            }
            if (minute >= 10) {
                str_minute = String.valueOf(minute);
            } else {
                str_minute = "0" + minute;

            }
            if (second >= 10) {
                str_second = String.valueOf(second);
            } else {
                str_second = "0" + second;
            }
            owner.callback.countDown(str_day, str_hour, str_minute, str_second);
            if (owner.remainingMillis <= 0) {
                owner.callback.countDownFinish();
                if (owner.disposable != null && !owner.disposable.isDisposed()) {
                    owner.disposable.dispose();
                }
            }
        } else {
            // Reached on the tick that takes remainingMillis to zero or below, e.g. 500 becomes
            // -500. The tick that left 500 still showed "00" seconds.
            owner.callback.countDownFinish();
            if (owner.disposable != null && !owner.disposable.isDisposed()) {
                owner.disposable.dispose();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
