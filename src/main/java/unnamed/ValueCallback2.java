/*
 * Single-method callback that receives one value of type T, usable as a lambda.
 */
package unnamed;

public interface ValueCallback2<T> {
    void call(T value);
}
