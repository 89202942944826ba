package unnamed;

import java.util.concurrent.Callable;

/**
 * 为 {@link Callable} 包装 {@link com.google.android.gms.tasks.j} task
 */
class TaskCallable implements Callable<com.google.android.gms.tasks.j<Void>> {
    final TaskProvider taskProvider;

    TaskCallable(TaskProvider taskProvider) {
        this.taskProvider = taskProvider;
    }

    @Override
    public com.google.android.gms.tasks.j<Void> call() {
        // Each call asks the provider again; no task is kept here.
        return taskProvider.getTask();
    }
}
