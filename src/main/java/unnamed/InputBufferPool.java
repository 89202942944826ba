package unnamed;

/**
 * The base constructor gets the largest int value and a factory of fresh InputBuffers.
 */
class InputBufferPool extends com.otaliastudios.cameraview.internal.Pool<com.otaliastudios.cameraview.video.encoding.InputBuffer> {

    InputBufferPool() {
        super(Integer.MAX_VALUE, com.otaliastudios.cameraview.video.encoding.InputBuffer::new);
    }
}
