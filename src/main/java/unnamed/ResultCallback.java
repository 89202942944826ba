/*
 * Reports a result as a corruption flag plus two string lists, processing info and user options.
 */
package unnamed;

import java.util.List;

public interface ResultCallback {
    void onResult(boolean isCorrupted, List<String> processingInfo, List<String> userOptions);
}
