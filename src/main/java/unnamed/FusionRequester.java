/*
 * Extends an RxJava simple queue with a method that requests fusion by an integer id.
 */
package unnamed;

public interface FusionRequester<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {
    int requestFusion(int id);
}
