/*
 * Per-frame update listener used by ImageViewTransition to animate an ImageView's image matrix. On
 * each frame it takes the current bitmap drawable and looks up its start and end matrices,
 * computing them through the transition's calculateMatrices if they are missing. It then sets the
 * matrix that the evaluator returns for the animation's fraction. The matrix pair is stored in the
 * shared SparseArray under the drawable's hash code, so later frames reuse it.
 */
package com.zalvitro.pi.views.transition;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.transition.TransitionValues;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.ImageView;

class ImageMatrixUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ImageViewTransition transition;

    final ImageView view;

    /**
     * Maps drawable hash codes to a Pair of start and end Matrix. It is declared raw, so reads
     * need the unchecked cast below.
     */
    final SparseArray matrixCache;

    final TransitionValues startValues;

    final TransitionValues endValues;

    final ImageViewTransition.MatrixEvaluator evaluator;

    ImageMatrixUpdateListener(ImageViewTransition transition,
            ImageView view,
            SparseArray matrixCache,
            TransitionValues startValues,
            TransitionValues endValues,
            ImageViewTransition.MatrixEvaluator evaluator) {
        this.transition = transition;
        this.view = view;
        this.matrixCache = matrixCache;
        this.startValues = startValues;
        this.endValues = endValues;
        this.evaluator = evaluator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // Frames are skipped, and the current matrix is kept, while there is no drawable or it is
        // not a BitmapDrawable.
        if (view.getDrawable() == null) return;
        if (!(view.getDrawable() instanceof BitmapDrawable)) return;

        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        // A zero intrinsic width or height gives no image size to fit, so this frame is skipped as
        // well.
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) return;

        Pair<Matrix, Matrix> pair;

        // Keying by the drawable's hash code means a different drawable on the same view gets its
        // own matrix pair.
        int hashKey = drawable.hashCode();
        pair = (Pair<Matrix, Matrix>) matrixCache.get(hashKey);

        // 首次更新时计算起止 Matrix
        // 使用缓存避免多次计算
        if (pair == null) {
            Matrix startMatrix = new Matrix();
            Matrix endMatrix = new Matrix();
            transition.calculateMatrices(startValues, endValues,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    startMatrix,
                    endMatrix);
            pair = new Pair<>(startMatrix, endMatrix);
            matrixCache.put(hashKey, pair);
        }

        // The animated fraction, which runs from 0 to 1 over the animation, picks how far between
        // the two cached matrices the evaluated matrix lies.
        Matrix indexMatrix = evaluator.evaluate(
                animation.getAnimatedFraction(),
                pair.first,
                pair.second);
        view.setImageMatrix(indexMatrix);
    }
}
