package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work off the main thread, or later on it.
 */
public class ThreadUtils {

    @SuppressWarnings("unchecked")
    public static <T> void runOnBackground(BackgroundTask<T> task) {
        Observable<T> source = Observable.create(new BackgroundTaskSource(task));
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::onResult, task::onError);
    }

    /**
     * Runs action once on an io thread.
     */
    public static void runOnBackground(Consumer<Long> action) {
        Observable.timer(0, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(action, Throwable::printStackTrace);
    }

    /**
     * Runs action on the main thread after delayMillis.
     */
    public static void delay(long delayMillis, Consumer<Long> action) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace);
    }
}
