// Stand-in for the barcode scanner: finds the codes in an image with zxing, off the main thread; listeners run on the main thread.
package unnamed;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CodeScanner {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "code-scanner");
        t.setDaemon(true);
        return t;
    });

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    CodeScanner(CodeScannerOptions options) {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<>(options.formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public Task<List<QrResult>> process(BarcodeInputImage image) {
        return Tasks.call(WORKER, () -> {
            List<QrResult> found = new ArrayList<>();
            BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(image.luminance()));
            Result[] results;
            try {
                results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bits, hints);
            } catch (NotFoundException e) {
                return found;
            }
            for (Result r : results) {
                found.add(new QrResult(r.getText(), box(r.getResultPoints())));
            }
            return found;
        });
    }

    private static Rect box(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return new Rect();
        }
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            if (p == null) {
                continue;
            }
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }
        return new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom));
    }
}
