package unnamed;

import android.media.MediaCodec;

/**
 * Pool factory: every new EncodedBuffer gets its own fresh BufferInfo and the size fixed at
 * construction.
 */
class BufferInfoFactory implements com.otaliastudios.cameraview.internal.Pool.Factory<EncodedBuffer> {
    final int bufferSize;

    BufferInfoFactory(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    @Override
    public EncodedBuffer create() {
        EncodedBuffer callback = new EncodedBuffer();
        callback.bufferSize = this.bufferSize;
        callback.info = new MediaCodec.BufferInfo();
        return callback;
    }
}
