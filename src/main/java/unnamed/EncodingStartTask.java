/*
 * Starts the owning session's encoder worker, marks the encoder as running, then notifies the
 * listener if one is set.
 */
package unnamed;

class EncodingStartTask implements Runnable {

    final VideoEncoder.EncodingSession owner;

    EncodingStartTask(VideoEncoder.EncodingSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.encoder.worker.start();
        // running is set before the callback, so onEncodingStart already sees the encoder as
        // running.
        owner.encoder.running = true;
        if (owner.encoder.listener != null) {
            owner.encoder.listener.onEncodingStart();
        }
    }
}
