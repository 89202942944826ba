// Stand-in for the barcode scanner's options: the formats to look for, by the scanner's format numbers.
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

public final class CodeScannerOptions {
    final Set<BarcodeFormat> formats;

    private CodeScannerOptions(Set<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public static final class Builder {
        private final Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);

        public Builder setBarcodeFormats(int format, int... more) {
            formats.clear();
            formats.add(format(format));
            for (int f : more) {
                formats.add(format(f));
            }
            return this;
        }

        public CodeScannerOptions build() {
            return new CodeScannerOptions(formats.isEmpty() ? EnumSet.allOf(BarcodeFormat.class) : formats);
        }

        /** The scanner's format numbers (one bit each) that the app asks for. */
        private static BarcodeFormat format(int f) {
            switch (f) {
                case 256: return BarcodeFormat.QR_CODE;
                case 4096: return BarcodeFormat.AZTEC;
                default: throw new IllegalArgumentException("barcode format " + f);
            }
        }
    }
}
