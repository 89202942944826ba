package unnamed;

import com.otaliastudios.cameraview.video.encoding.OutputBuffer;

import android.media.MediaCodec;

/**
 * Pool factory: every new OutputBuffer gets its own fresh BufferInfo and the track index fixed at
 * construction.
 */
class BufferInfoFactory implements com.otaliastudios.cameraview.internal.Pool.Factory<OutputBuffer> {
    final int bufferSize;

    BufferInfoFactory(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    @Override
    public OutputBuffer create() {
        OutputBuffer callback = new OutputBuffer();
        callback.trackIndex = this.bufferSize;
        callback.info = new MediaCodec.BufferInfo();
        return callback;
    }
}
