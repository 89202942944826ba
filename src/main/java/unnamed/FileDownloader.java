/*
 * Fetches a URL and returns an InputStreamProvider, reporting failures as IOException.
 */
package unnamed;

import java.io.IOException;

public interface FileDownloader {
    public InputStreamProvider download(String url)
            throws IOException;
}
