/*
 * Runs each submitted command by posting it to the main thread through ArchTaskExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(command);
    }
}
