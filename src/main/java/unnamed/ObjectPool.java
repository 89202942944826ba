/*
 * Reuses items: obtain takes a stored item or creates a new one. offer keeps returned items up to
 * twenty and drops the rest.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {

    private final static int MAX_SIZE = 20;
    private final Queue<T> items = new ArrayDeque<>(MAX_SIZE);

    protected T obtain() {
        T item = items.poll();
        return item == null ? create() : item;
    }

    protected abstract T create();

    public void offer(T item) {
        if (items.size() < MAX_SIZE) {
            items.offer(item);
        }
    }

}
