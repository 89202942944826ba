package unnamed;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;

import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * Builds and starts one request: the observable is bound to the caller's lifecycle, runs on the io
 * thread and reports to the observer on the main thread.
 */
public class RequestBuilder<T> {

    private LifecycleProvider lifecycleProvider;
    private Observable<T> observable;
    private Observer<? super T> observer;

    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    public RequestBuilder<T> setLifecycleProvider(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
        return this;
    }

    public RequestBuilder<T> setObservable(Observable<T> observable) {
        this.observable = observable;
        return this;
    }

    public RequestBuilder<T> setObserver(Observer<? super T> observer) {
        this.observer = observer;
        return this;
    }

    public void build() {
        build(false);
    }

    /**
     * @param handleException true converts network errors through RxUtils.exceptionTransformer
     *                        before they reach the observer
     */
    @SuppressWarnings("unchecked")
    public void build(boolean handleException) {
        Observable<T> request = observable;
        if (lifecycleProvider != null) {
            request = request.compose(RxUtils.bindToLifecycle(lifecycleProvider));
        }
        request = request.compose(RxUtils.schedulersTransformer());
        if (handleException) {
            request = request.compose(RxUtils.exceptionTransformer());
        }
        request.subscribe(observer);
    }
}
