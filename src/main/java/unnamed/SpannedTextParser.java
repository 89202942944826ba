/*
 * Converts a string into Spanned text; each implementation decides the markup rules.
 */
package unnamed;

import android.text.Spanned;

public interface SpannedTextParser {
    Spanned parse(String text);
}
