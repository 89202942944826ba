/*
 * Joins the FusionRequester contract with RxJava's Disposable, so one object offers both.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableObservable<T> extends FusionRequester<T>, Disposable {
}
