/*
 * Wraps a BackgroundTask as an RxJava subscription source. It runs doInBackground when subscribed
 * and either emits the result once or passes a NullPointerException to the task's onError.
 */
package unnamed;

final class BackgroundTaskSource implements io.reactivex.ObservableOnSubscribe {
    final BackgroundTask task;

    BackgroundTaskSource(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter observableEmitter) throws Exception {
        final Object res = task.doInBackground();
        if (res == null) {
            task.onError(new NullPointerException());
            // A null result completes the stream without emitting.
            observableEmitter.onComplete();
        }else{
            // No onComplete follows a value, so the stream stays open after its one item.
            observableEmitter.onNext(res);
        }
    }

}
