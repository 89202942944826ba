/*
 * Refreshes the worker and then resolves the task with a null result, so the task completes only
 * after refresh has returned.
 */
package unnamed;

class TaskFinisher implements Runnable {
    final PreviewView2 worker;
    final com.google.android.gms.tasks.TaskCompletionSource task;

    TaskFinisher(PreviewView2 worker, com.google.android.gms.tasks.TaskCompletionSource task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public void run() {
        worker.refresh();
        this.task.setResult(null);
    }
}
