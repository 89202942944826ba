package unnamed;

/**
 * A function of four arguments that returns one result and may throw an exception.
 */
public interface QuadFunction<T1, T2, T3, T4, R> {
    /**
     * Checked exceptions reach the caller directly, so implementations need not wrap them.
     */
    R apply(T1 a, T2 b, T3 c, T4 d) throws Exception;
}
