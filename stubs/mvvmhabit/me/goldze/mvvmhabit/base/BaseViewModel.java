// Stands in for the app's MVVMHabit fork: the view-model base, which asks its page (activity or fragment) to navigate and show dialogs.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    /** The events the page carries out for this view model. */
    final UIChangeLiveData uc = new UIChangeLiveData();
    private LifecycleProvider<Lifecycle.Event> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Given by the page that owns this view model; requests bound to it end with that page. */
    void injectLifecycleProvider(LifecycleProvider<Lifecycle.Event> lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycle;
    }

    public void showDialog() {
        showDialog(true);
    }

    /** Shows the page's loading dialog; a cancelable one can be closed with back. */
    public void showDialog(boolean cancelable) {
        uc.showDialogEvent.send(cancelable);
    }

    public void dismissDialog() {
        uc.dismissDialogEvent.send(null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        uc.startActivityEvent.send(new StartRequest(clz, bundle, -1));
    }

    /** Starts the activity for a result that comes back to the page's onActivityResult with requestCode. */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        uc.startActivityEvent.send(new StartRequest(clz, bundle, requestCode));
    }

    /** Sets the result the page's activity returns when it finishes. */
    public void setForResult(int resultCode) {
        uc.setResultEvent.send(resultCode);
    }

    public void finish() {
        uc.finishEvent.send(null);
    }

    public void onBackPressed() {
        uc.onBackPressedEvent.send(null);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }

    /** The page is being destroyed. */
    public void onDestroy() {
    }

    static final class StartRequest {
        final Class<?> clz;
        final Bundle bundle;
        /** -1 for a plain start. */
        final int requestCode;

        StartRequest(Class<?> clz, Bundle bundle, int requestCode) {
            this.clz = clz;
            this.bundle = bundle;
            this.requestCode = requestCode;
        }
    }

    static final class UIChangeLiveData {
        final SingleLiveEvent<Boolean> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<StartRequest> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Integer> setResultEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    }

    /** A LiveData whose value reaches the observer once, and only when sent after it was observed. */
    static final class SingleLiveEvent<T> extends MutableLiveData<T> {
        private final AtomicBoolean pending = new AtomicBoolean(false);

        @MainThread
        void observeEvents(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            observe(owner, t -> {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            });
        }

        /** Sends the value: at once on the main thread, else through the main thread. */
        void send(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                pending.set(true);
                setValue(value);
            } else {
                new android.os.Handler(Looper.getMainLooper()).post(() -> send(value));
            }
        }
    }
}
