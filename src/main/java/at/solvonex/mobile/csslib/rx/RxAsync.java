package at.solvonex.mobile.csslib.rx;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import java.util.UUID;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Bridges {@link ManagedAsyncTask}s to RxJava.
 */
public final class RxAsync {

    private RxAsync() {
    }

    /**
     * Starts the task through the manager when subscribed, under the task's key or, when it has
     * none, a key of its own. Emits the result's data, completes empty when the task returns no
     * data, and fails with {@link AsyncTaskException} when it reports an error.
     */
    public static <R> Maybe<R> fromAsyncTask(ManagedAsyncTask<Void, R> task, AsyncTaskManager asyncTaskManager) {
        return Maybe.<R>create(emitter -> {
            final AsyncTaskKey key = task.getAsyncTaskKey() != null
                    ? task.getAsyncTaskKey() : new AsyncTaskKey(UUID.randomUUID().toString());
            final SimpleAsyncTaskListener<R> listener = new SimpleAsyncTaskListener<R>() {
                @Override
                public void onFinished(AsyncTaskKey finishedKey, AsyncTaskResult<R> result) {
                    asyncTaskManager.unregisterListener(key.getKey(), this);
                    if (result != null && result.getError() != null) {
                        emitter.onError(new AsyncTaskException(result.getError().getErrorCode(), result.getError().getErrorMessage()));
                    } else if (result != null && result.getData() != null) {
                        emitter.onSuccess(result.getData());
                    } else {
                        emitter.onComplete();
                    }
                }
            };
            asyncTaskManager.registerListener(key.getKey(), listener);
            emitter.setCancellable(() -> asyncTaskManager.unregisterListener(key.getKey(), listener));
            asyncTaskManager.startAsyncTask(key, true, task);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The error of a task started by {@link #fromAsyncTask}.
     */
    public static class AsyncTaskException extends Exception {

        private final int errorCode;

        public AsyncTaskException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
