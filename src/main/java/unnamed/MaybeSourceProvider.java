/*
 * Supplies an RxJava MaybeSource of T on demand through a single source method.
 */
package unnamed;

public interface MaybeSourceProvider<T> {

    io.reactivex.MaybeSource<T> source();
}
