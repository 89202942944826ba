/*
 * Declares one no-argument cancel method for implementers to provide.
 */
package unnamed;

public interface Cancelable {
    void cancel();
}
