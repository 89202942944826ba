/*
 * Forwards a group task thread's completion signal directly to the stored
 * TaskRunner.CompletionCallback, so the callback runs on whichever thread calls complete().
 */
package unnamed;

import com.qiniu.android.utils.GroupTaskThread;

class GroupTaskCompletion implements GroupTaskThread.a {
    final TaskGroupOwner owner;
    final TaskRunner.CompletionCallback callback;

    GroupTaskCompletion(TaskGroupOwner owner, TaskRunner.CompletionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void complete() {
        callback.complete();
    }
}
