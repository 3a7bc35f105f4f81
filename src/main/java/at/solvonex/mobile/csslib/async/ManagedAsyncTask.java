package at.solvonex.mobile.csslib.async;

import android.os.AsyncTask;

/**
 * A background task run by {@link AsyncTaskManager}. Subclasses compute their result in
 * doInBackground; the manager hands start, progress and result to the listeners registered under
 * the task's key, on the main thread.
 *
 * @param <P> the type of the parameters
 * @param <R> the type of the result data
 */
public abstract class ManagedAsyncTask<P, R> extends AsyncTask<P, AsyncTaskProgress<R>, AsyncTaskResult<R>> {

    private AsyncTaskKey asyncTaskKey;
    private AsyncTaskManager asyncTaskManager;

    public AsyncTaskKey getAsyncTaskKey() {
        return asyncTaskKey;
    }

    public void setAsyncTaskKey(AsyncTaskKey asyncTaskKey) {
        this.asyncTaskKey = asyncTaskKey;
    }

    void setAsyncTaskManager(AsyncTaskManager asyncTaskManager) {
        this.asyncTaskManager = asyncTaskManager;
    }

    @Override
    protected void onPreExecute() {
        asyncTaskManager.onStarted(this);
    }

    @SafeVarargs
    @Override
    protected final void onProgressUpdate(AsyncTaskProgress<R>... values) {
        for (AsyncTaskProgress<R> progress : values) {
            asyncTaskManager.onProgressUpdate(this, progress);
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<R> result) {
        asyncTaskManager.onFinished(this, result);
    }

    @Override
    protected void onCancelled(AsyncTaskResult<R> result) {
        asyncTaskManager.onCancelled(this);
    }
}
