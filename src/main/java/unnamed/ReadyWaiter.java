/*
 * Single-method contract: implementers supply waitReady, which takes no arguments and returns
 * nothing.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public interface ReadyWaiter {
    void waitReady();
}
