package unnamed;

/**
 * Work run by ThreadUtils.runOnBackground: doInBackground runs on an io thread, onResult gets its
 * non-null result on the main thread, and onError gets a failure or a null result.
 */
public abstract class BackgroundTask<T> {

    public abstract T doInBackground();

    public void onResult(T result) {
    }

    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
