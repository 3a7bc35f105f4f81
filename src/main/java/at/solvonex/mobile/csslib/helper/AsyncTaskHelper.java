/*
 * Starts an AsyncTask so that it can run alongside other tasks.
 */
package at.solvonex.mobile.csslib.helper;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

public class AsyncTaskHelper {

    @SuppressLint("NewApi")
    public static <T> void executeParallel(AsyncTask<T, ?, ?> asyncTask,
            T... params) {
        // From Honeycomb on, plain execute runs tasks one at a time on a single background thread,
        // so the thread pool executor is named here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            asyncTask.execute(params);
        }
    }
}
