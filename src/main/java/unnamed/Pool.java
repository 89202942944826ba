package unnamed;

/**
 * 对象池
 */
public interface Pool<T extends Poolable<T>> {

    /**
     * 获取一个对象实例
     */
    T acquire();

    /**
     * 释放一个对象
     * @param object 需要被释放的对象
     */
    void release(T object);
}
