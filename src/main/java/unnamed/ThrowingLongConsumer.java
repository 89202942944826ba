/*
 * Declares a single-method consumer of a long that may throw any exception.
 */
package unnamed;

public interface ThrowingLongConsumer {
    void accept(long j) throws Exception;
}
