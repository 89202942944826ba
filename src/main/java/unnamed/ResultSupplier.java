/*
 * Generic callback that takes no arguments and returns a value of type T.
 */
package unnamed;

public interface ResultSupplier<T> {
    T call();
}
