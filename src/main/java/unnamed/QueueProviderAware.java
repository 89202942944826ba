/*
 * Lets an object receive a provider that it can later ask for a TaskQueue.
 */
package unnamed;

public interface QueueProviderAware {

    interface QueueProvider {
        TaskQueue getQueue();
    }

    void setQueueProvider(QueueProvider provider);
}
