package unnamed;

/**
 * Represents a supplier of boolean-valued results that can throw exception.
 */
public interface ThrowingBooleanSupplier {

    /**
     * Gets a {@code boolean} result.
     *
     * @return a {@code boolean}
     */
    boolean getAsBoolean() throws Exception;

}
