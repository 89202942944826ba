// Stand-in for a code the barcode scanner found: its text and its box in the upright image.
package unnamed;

import android.graphics.Rect;

public final class QrResult {
    private final String rawValue;
    private final Rect boundingBox;

    QrResult(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
