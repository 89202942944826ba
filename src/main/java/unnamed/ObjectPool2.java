package unnamed;

/**
 * The base constructor gets the largest int value and a factory of fresh InputBuffers.
 */
class ObjectPool2 extends com.otaliastudios.cameraview.internal.Pool<com.otaliastudios.cameraview.video.encoding.InputBuffer> {

    ObjectPool2() {
        super(Integer.MAX_VALUE, com.otaliastudios.cameraview.video.encoding.InputBuffer::new);
    }
}
