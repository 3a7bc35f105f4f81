package at.solvonex.mobile.csslib.async;

/**
 * Receives, on the main thread, the callbacks of the tasks started under the key it is
 * registered with.
 */
public interface AsyncTaskListener<T> {

    void onStarted(AsyncTaskKey key);

    void onProgressUpdate(AsyncTaskKey key, AsyncTaskProgress<T> progress);

    void onFinished(AsyncTaskKey key, AsyncTaskResult<T> result);
}
