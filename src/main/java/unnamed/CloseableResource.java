/*
 * Declares one close operation that may fail with an IOException.
 */
package unnamed;

import java.io.IOException;

public interface CloseableResource {
    void close() throws IOException;
}
