/*
 * Pairs access to a held value with a call that releases it.
 */
package unnamed;

public interface ResourceHolder<T> {
    T data();
    void release();
}
