/*
 * Picks a camera auto-exposure target FPS range once, at construction, from the camera's
 * CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, and getRange exposes it. Each advertised range is first
 * normalized, then only ranges whose upper bound is exactly 30 are kept. Among those, the one with
 * the lowest lower bound wins.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

public class FpsRangeSelector implements Quirk {
    private final Range<Integer> fpsRange;

    public FpsRangeSelector(CameraCharacteristicsCompat cameraCharacteristics) {
        fpsRange = pickSuitableFpsRange(
                cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
    }

    /**
     * Static and independent of the chosen range; returns false when the hardware-level key is
     * absent.
     */
    static boolean isLegacyHardwareLevel(CameraCharacteristicsCompat cameraCharacteristics) {
        Integer integer = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return integer != null && integer == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    private Range<Integer> getCorrectedFpsRange(Range<Integer> input) {
        int lowerRange = input.getLower();
        int upperRange = input.getUpper();

        // Each bound is scaled on its own, so a mixed range such as [15, 30000] becomes [15, 30].
        if (input.getUpper() >= 1000) {
            // values of 1000 or more are treated as fps * 1000
            upperRange = input.getUpper() / 1000;
        }
        if (input.getLower() >= 1000) {
            lowerRange = input.getLower() / 1000;
        }

        return new Range<Integer>(lowerRange, upperRange);
    }

    private Range<Integer> pickSuitableFpsRange(Range<Integer>[] availableFPSRangeList) {
        Range<Integer> fpsRange = null;
        if (availableFPSRangeList == null || availableFPSRangeList.length == 0) {
            return null;
        }

        for (Range<Integer> r : availableFPSRangeList) {
            r = getCorrectedFpsRange(r);

            // Example: for [15000, 30000], [7, 30], [30, 60], the first normalizes to [15, 30],
            // the second replaces it since 7 < 15, and [30, 60] is skipped, giving [7, 30]; ties
            // keep the earlier range.
            if (r.getUpper() == 30) {
                if (fpsRange == null) {
                    fpsRange = r;
                } else if (r.getLower() < fpsRange.getLower()) {
                    fpsRange = r;
                }
            }
        }

        // Null when nothing tops out at exactly 30, so callers of getRange must handle null.
        return fpsRange;
    }

    public Range<Integer> getRange() {
        return fpsRange;
    }
}
