package unnamed;

/**
 * The base constructor gets the largest int value and a fresh ItemFactory for each instance.
 */
class ObjectPool2 extends com.otaliastudios.cameraview.internal.m<PoolItem> {

    ObjectPool2() {
        super(Integer.MAX_VALUE, new ItemFactory());
    }
}
