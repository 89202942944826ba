/*
 * Exposes a view's system UI visibility changes as an RxJava Observable of visibility flags. Each
 * subscription installs one listener object that is also the subscriber's Disposable, and
 * disposing it removes the listener from the view.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

final class SystemUiVisibilityObservable extends Observable<Integer> {
    private final View view;

    SystemUiVisibilityObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        // Off the main thread this returns false, and no listener is installed.
        if (Preconditions.checkMainThread(observer)) {
            SystemUiVisibilityDisposable disposable = new SystemUiVisibilityDisposable(view, observer);
            // onSubscribe runs before the listener is set, so the observer holds the disposable
            // before any value can arrive.
            observer.onSubscribe(disposable);
            // A view holds only one such listener, so a second subscription replaces the first
            // one's listener.
            view.setOnSystemUiVisibilityChangeListener(disposable);
        }
    }

    static final class SystemUiVisibilityDisposable extends io.reactivex.android.MainThreadDisposable implements View.OnSystemUiVisibilityChangeListener {
        private final Observer<? super Integer> observer;
        private final View view;

        SystemUiVisibilityDisposable(View view, Observer<? super Integer> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            view.setOnSystemUiVisibilityChangeListener(null);
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Drops a change that arrives after dispose but before onDispose has run on the main
            // thread.
            if (!isDisposed()) {
                observer.onNext(visibility);
            }
        }
    }
}
