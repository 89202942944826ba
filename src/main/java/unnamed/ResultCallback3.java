package unnamed;

/**
 * Hands a request's result back to the caller.
 */
public interface ResultCallback3<T> {
    void accept(T result) throws Exception;
}
