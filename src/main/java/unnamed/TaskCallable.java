/*
 * Defers to TaskProvider.getTask(), so the Task is obtained only when call() runs, on whatever
 * thread the executor uses, not when the callable is built.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * 为 {@link Callable} 包装 {@link com.google.android.gms.tasks.Task} task
 */
class TaskCallable implements Callable<com.google.android.gms.tasks.Task<Void>> {
    final TaskProvider taskProvider;

    TaskCallable(TaskProvider taskProvider) {
        this.taskProvider = taskProvider;
    }

    @Override
    public com.google.android.gms.tasks.Task<Void> call() {
        return taskProvider.getTask();
    }
}
