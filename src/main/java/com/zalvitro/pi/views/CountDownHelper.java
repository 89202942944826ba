package com.zalvitro.pi.views;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Counts a span of milliseconds down once a second on the main thread and reports each tick as
 * day, hour, minute and second strings, then the end (see CountDownObserver).
 */
public class CountDownHelper {

    long remainingMillis;
    Callback callback;
    Disposable disposable;

    public CountDownHelper(long millis) {
        this.remainingMillis = millis;
    }

    public void setOnCountDownListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * Starts ticking; a running count is stopped first.
     */
    public void startCompute() {
        destory();
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountDownObserver(this));
    }

    /**
     * Stops the count; no callback follows.
     */
    public void destory() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    public interface Callback {
        void countDown(String day, String hour, String minute, String second);

        void countDownFinish();
    }

    /**
     * Callback for screens that only care about the end of the span: onInterval is called when it
     * has run out.
     */
    public abstract static class OnCountDownListenerAdapter implements Callback {
        @Override
        public void countDown(String day, String hour, String minute, String second) {
        }

        @Override
        public void countDownFinish() {
            onInterval();
        }

        public void onInterval() {
        }
    }
}
