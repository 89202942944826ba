// Stand-in for the barcode scanning service's entry point: hands out a scanner for the given formats.
package unnamed;

public final class CodeScanning {
    private CodeScanning() {
    }

    public static CodeScanner getClient(CodeScannerOptions options) {
        return new CodeScanner(options);
    }
}
