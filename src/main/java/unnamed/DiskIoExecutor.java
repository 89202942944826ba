/*
 * Sends each submitted task to the shared disk-I/O executor of ArchTaskExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

final class DiskIoExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnDiskIO(command);
    }
}
