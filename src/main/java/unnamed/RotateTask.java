/*
 * Rotates a TextureView-backed preview about its centre and completes a Play services task once
 * the transform is applied.
 */
package unnamed;

import android.graphics.Matrix;

class RotateTask implements Runnable {

    final PreviewHolder holder;
    final int rotation;
    final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    RotateTask(PreviewHolder holder, int rotation, com.google.android.gms.tasks.TaskCompletionSource taskSource) {
        this.holder = holder;
        this.rotation = rotation;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        final Matrix matrix = new Matrix();
        float cX = holder.width / 2.0f;
        float cY = holder.height / 2.0f;
        // Quarter turns swap the axes, so each axis is pre-scaled to keep the content filling the
        // view. For example, a 1080x1920 view at 90 degrees gives a ratio of about 1.78, so x is
        // scaled by 1.78 and y by 0.5625 before rotating.
        boolean isSwap = rotation % 180 != 0;
        if (isSwap) {
            float ratio = 1.0f * holder.height / holder.width;
            matrix.postScale(ratio, 1f / ratio, cX, cY);
        }
        matrix.postRotate(rotation, cX, cY);
        holder.getView().setTransform(matrix);
        // A null result only signals that the transform is done.
        taskSource.setResult(null);
    }
}
