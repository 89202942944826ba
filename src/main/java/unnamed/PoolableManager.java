package unnamed;

/**
 * Creates self-typed Poolable instances and is told when each is acquired or released.
 */
public interface PoolableManager<T extends Poolable<T>> {

    T newInstance();

    void onReleased(T pooled);

    void onAcquired(T pooled);
}
