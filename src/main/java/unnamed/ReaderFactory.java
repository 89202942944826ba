package unnamed;

import java.io.InputStream;
import java.io.Reader;

/**
 * Creates a reader that detects the character encoding of a stream.
 */
public interface ReaderFactory {

    /**
     * Takes the raw byte stream, and the caller reads characters through the returned Reader.
     */
    Reader autoDetectingReader(InputStream stream);
}
