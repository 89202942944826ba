/*
 * Animates an ImageView's image between two layouts as a shared-element transition. captureValues
 * stores each end's view size, scale type and a copy of its image matrix. When both ends were
 * captured and the end view has a drawable, createAnimator switches that view to MATRIX, runs a 0
 * to 1 animator whose updates go to ImageMatrixUpdateListener with a MatrixEvaluator, and puts the
 * end scale type back when the animation ends. matrixFor rebuilds, from the captured size and
 * scale type, the matrix that a given drawable size gets.
 */
package com.zalvitro.pi.views.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shared-element transition of an ImageView whose size and scale type differ at both ends (a
 * cropped thumbnail that becomes a fitted full-screen image): the image matrix moves from what the
 * start view showed to what the end view shows.
 */
public class ImageViewTransition extends Transition {

    /**
     * Keys into TransitionValues.values, prefixed so they don't collide with other transitions'
     * entries.
     */
    private static final String PROP_WIDTH = "zalvitro:imageViewTransition:width";
    private static final String PROP_HEIGHT = "zalvitro:imageViewTransition:height";
    private static final String PROP_SCALE_TYPE = "zalvitro:imageViewTransition:scaleType";
    private static final String PROP_MATRIX = "zalvitro:imageViewTransition:matrix";

    public ImageViewTransition() {
    }

    public ImageViewTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues values) {
        // Other views get no values, which createAnimator later reads as no animation.
        if (!(values.view instanceof ImageView)) {
            return;
        }
        ImageView view = (ImageView) values.view;
        values.values.put(PROP_WIDTH, view.getWidth());
        values.values.put(PROP_HEIGHT, view.getHeight());
        values.values.put(PROP_SCALE_TYPE, view.getScaleType());
        // Copied so the stored value stays fixed when the view's matrix changes later.
        values.values.put(PROP_MATRIX, new Matrix(view.getImageMatrix()));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null means this view is not animated.
        if (startValues == null || endValues == null || !(endValues.view instanceof ImageView)
                || !startValues.values.containsKey(PROP_WIDTH) || !endValues.values.containsKey(PROP_WIDTH)) {
            return null;
        }
        final ImageView view = (ImageView) endValues.view;
        // Without a drawable there is no image size to build matrices from.
        if (view.getDrawable() == null) {
            return null;
        }
        final ImageView.ScaleType endScaleType = (ImageView.ScaleType) endValues.values.get(PROP_SCALE_TYPE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // MATRIX makes the view draw with the matrix set on it; the other scale types compute
        // their own.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        animator.addUpdateListener(new ImageMatrixUpdateListener(this, view, new SparseArray<>(),
                startValues, endValues, new MatrixEvaluator()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the scale type the end view had when captured.
                view.setScaleType(endScaleType);
            }
        });
        return animator;
    }

    /**
     * Fills startMatrix and endMatrix with what a drawable of the given size shows at each end.
     */
    void calculateMatrices(TransitionValues startValues, TransitionValues endValues,
                           int drawableWidth, int drawableHeight, Matrix startMatrix, Matrix endMatrix) {
        // Both ends use the same drawable size, so only the view sizes and scale types differ.
        startMatrix.set(matrixFor(startValues, drawableWidth, drawableHeight));
        endMatrix.set(matrixFor(endValues, drawableWidth, drawableHeight));
    }

    private static Matrix matrixFor(TransitionValues values, int drawableWidth, int drawableHeight) {
        int width = (int) values.values.get(PROP_WIDTH);
        int height = (int) values.values.get(PROP_HEIGHT);
        ImageView.ScaleType scaleType = (ImageView.ScaleType) values.values.get(PROP_SCALE_TYPE);
        Matrix matrix = new Matrix();
        if (scaleType == ImageView.ScaleType.MATRIX) {
            // A captured MATRIX view keeps its exact matrix, and the drawable size is not used.
            matrix.set((Matrix) values.values.get(PROP_MATRIX));
            return matrix;
        }
        RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
        RectF dst = new RectF(0, 0, width, height);
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // Example: a 100x100 view and a 200x100 drawable give scale max(0.5, 1) = 1 and a
            // shift of -50 in x, so the middle of the image shows.
            float scale = Math.max(width / (float) drawableWidth, height / (float) drawableHeight);
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - drawableWidth * scale) / 2f, (height - drawableHeight * scale) / 2f);
        } else if (scaleType == ImageView.ScaleType.FIT_XY) {
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        } else if (scaleType == ImageView.ScaleType.FIT_START) {
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
        } else if (scaleType == ImageView.ScaleType.FIT_END) {
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
        } else if (scaleType == ImageView.ScaleType.CENTER) {
            matrix.setTranslate((width - drawableWidth) / 2f, (height - drawableHeight) / 2f);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // Never scales up: a 50x50 drawable in a 100x100 view keeps scale 1 and is shifted by
            // 25,25.
            float scale = Math.min(1f, Math.min(width / (float) drawableWidth, height / (float) drawableHeight));
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - drawableWidth * scale) / 2f, (height - drawableHeight * scale) / 2f);
        } else {
            // FIT_CENTER and any other scale type end here.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }

    @Override
    public String[] getTransitionProperties() {
        // The properties compared between the two ends.
        return new String[]{PROP_WIDTH, PROP_HEIGHT, PROP_SCALE_TYPE, PROP_MATRIX};
    }

    /**
     * Moves each of the nine matrix values in a straight line from start to end.
     */
    static class MatrixEvaluator implements TypeEvaluator<Matrix> {
        /**
         * Reused on every call, so each returned matrix is overwritten by the next evaluate.
         */
        private final float[] startValues = new float[9];
        private final float[] endValues = new float[9];
        private final Matrix matrix = new Matrix();

        @Override
        public Matrix evaluate(float fraction, Matrix start, Matrix end) {
            start.getValues(startValues);
            end.getValues(endValues);
            for (int i = 0; i < 9; i++) {
                // For fraction 0.5, a start scale of 2 and an end scale of 1 give 1.5; the result
                // goes into endValues, which is refilled on the next call.
                endValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
            }
            matrix.setValues(endValues);
            return matrix;
        }
    }
}
