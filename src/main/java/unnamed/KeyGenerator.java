/*
 * Single-method contract that produces a String from a key and a File.
 */
package unnamed;

import java.io.File;

public interface KeyGenerator {

    String gen(String key, File file);
}
