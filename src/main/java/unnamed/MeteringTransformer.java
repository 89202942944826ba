package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Transforms metering points and regions from one coordinate system to another.
 */
public interface MeteringTransformer<T> {
    /**
     * Transforms a PointF to a PointF
     */
    PointF transformMeteringPoint(PointF fromPoint);

    /**
     * Transforms a RectF to a metering region of type T
     */
    T transformMeteringRegion(RectF rectF, int fromSize);
}
