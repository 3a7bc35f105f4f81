package at.solvonex.mobile.csslib.async;

/**
 * A listener that needs only the result.
 */
public abstract class SimpleAsyncTaskListener<T> implements AsyncTaskListener<T> {

    @Override
    public void onStarted(AsyncTaskKey key) {
    }

    @Override
    public void onProgressUpdate(AsyncTaskKey key, AsyncTaskProgress<T> progress) {
    }
}
