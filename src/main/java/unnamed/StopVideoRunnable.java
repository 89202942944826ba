/*
 * Runnable that logs whether the recorder is taking video and then calls stop on it in either
 * case.
 */
package unnamed;

class StopVideoRunnable implements Runnable {
    final VideoRecorder controller;

    StopVideoRunnable(VideoRecorder controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        CameraEngine.LOG.i("stopVideo", "running. isTakingVideo?", controller.isTakingVideo());
        controller.stop();
    }
}
