package at.solvonex.mobile.csslib.async;

import at.solvonex.mobile.csslib.helper.AsyncTaskHelper;
import at.solvonex.mobile.csslib.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs {@link ManagedAsyncTask}s in parallel and hands their callbacks to the listeners registered
 * under the task's key. Listeners come and go with the screens while the tasks run on; a task that
 * finishes while no listener is registered under its key is dropped. Register, unregister and
 * start on the main thread.
 */
public class AsyncTaskManager {

    private final Map<String, List<AsyncTaskListener<?>>> listeners = new HashMap<>();
    private final Map<AsyncTaskKey, ManagedAsyncTask<?, ?>> runningTasks = new HashMap<>();

    public void registerListener(String key, AsyncTaskListener<?> listener) {
        List<AsyncTaskListener<?>> keyListeners = listeners.get(key);
        if (keyListeners == null) {
            keyListeners = new ArrayList<>();
            listeners.put(key, keyListeners);
        }
        if (!keyListeners.contains(listener)) {
            keyListeners.add(listener);
        }
    }

    public void unregisterListener(String key, AsyncTaskListener<?> listener) {
        final List<AsyncTaskListener<?>> keyListeners = listeners.get(key);
        if (keyListeners != null) {
            keyListeners.remove(listener);
            if (keyListeners.isEmpty()) {
                listeners.remove(key);
            }
        }
    }

    /**
     * Starts the task under the key.
     *
     * @param cancelRunningTask true: a task still running under the key is cancelled and this one
     *                          started; false: this one is not started while another runs under
     *                          the key, whose result the listeners receive instead.
     */
    @SafeVarargs
    public final <P, R> void startAsyncTask(AsyncTaskKey key, boolean cancelRunningTask,
            ManagedAsyncTask<P, R> task, P... params) {
        final ManagedAsyncTask<?, ?> runningTask = runningTasks.get(key);
        if (runningTask != null) {
            if (!cancelRunningTask) {
                Log.d(this, "Task " + key + " is already running.");
                return;
            }
            cancelAsyncTask(key);
        }
        task.setAsyncTaskKey(key);
        task.setAsyncTaskManager(this);
        runningTasks.put(key, task);
        // A call through a raw task type passes an Object[] that the task's typed doInBackground
        // (e.g. Void...) cannot take; without parameters the task gets none (null).
        AsyncTaskHelper.executeParallel(task, params.length == 0 ? null : params);
    }

    public void cancelAsyncTask(AsyncTaskKey key) {
        final ManagedAsyncTask<?, ?> task = runningTasks.remove(key);
        if (task != null) {
            task.cancel(true);
        }
    }

    void onStarted(ManagedAsyncTask<?, ?> task) {
        for (AsyncTaskListener<?> listener : listenersOf(task.getAsyncTaskKey())) {
            listener.onStarted(task.getAsyncTaskKey());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <R> void onProgressUpdate(ManagedAsyncTask<?, R> task, AsyncTaskProgress<R> progress) {
        for (AsyncTaskListener listener : listenersOf(task.getAsyncTaskKey())) {
            listener.onProgressUpdate(task.getAsyncTaskKey(), progress);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    <R> void onFinished(ManagedAsyncTask<?, R> task, AsyncTaskResult<R> result) {
        final AsyncTaskKey key = task.getAsyncTaskKey();
        if (runningTasks.get(key) == task) {
            runningTasks.remove(key);
        }
        for (AsyncTaskListener listener : listenersOf(key)) {
            listener.onFinished(key, result);
        }
    }

    void onCancelled(ManagedAsyncTask<?, ?> task) {
        if (runningTasks.get(task.getAsyncTaskKey()) == task) {
            runningTasks.remove(task.getAsyncTaskKey());
        }
    }

    /**
     * A copy, so that a listener may unregister itself in its callback.
     */
    private List<AsyncTaskListener<?>> listenersOf(AsyncTaskKey key) {
        final List<AsyncTaskListener<?>> keyListeners = listeners.get(key.getKey());
        return keyListeners == null ? new ArrayList<>() : new ArrayList<>(keyListeners);
    }
}
