package at.solvonex.mobile.csslib.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskManagerTest {

    private final AsyncTaskManager manager = new AsyncTaskManager();
    private final List<AsyncTaskResult<String>> results = new ArrayList<>();
    private final List<AsyncTaskKey> started = new ArrayList<>();

    private final AsyncTaskListener<String> listener = new AsyncTaskListener<String>() {
        @Override
        public void onStarted(AsyncTaskKey key) {
            started.add(key);
        }

        @Override
        public void onProgressUpdate(AsyncTaskKey key, AsyncTaskProgress<String> progress) {
        }

        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<String> result) {
            results.add(result);
        }
    };

    private static ManagedAsyncTask<Void, String> task(AsyncTaskResult<String> result) {
        return new ManagedAsyncTask<Void, String>() {
            @Override
            protected AsyncTaskResult<String> doInBackground(Void... params) {
                return result;
            }
        };
    }

    private void runUntilFinished(int count) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resultAndErrorReachTheListenerOfTheKeyOnly() throws InterruptedException {
        final List<AsyncTaskResult<String>> otherResults = new ArrayList<>();
        manager.registerListener("TASK", listener);
        manager.registerListener("OTHER", new SimpleAsyncTaskListener<String>() {
            @Override
            public void onFinished(AsyncTaskKey key, AsyncTaskResult<String> result) {
                otherResults.add(result);
            }
        });

        manager.startAsyncTask(new AsyncTaskKey("TASK"), false, task(new AsyncTaskResult<>("done")));
        runUntilFinished(1);
        final AsyncTaskResult<String> failed = new AsyncTaskResult<>();
        failed.setError(new AsyncTaskError(7, "broken"));
        manager.startAsyncTask(new AsyncTaskKey("TASK"), false, task(failed));
        runUntilFinished(2);

        assertEquals(2, started.size());
        assertEquals("done", results.get(0).getData());
        assertNull(results.get(0).getError());
        assertNull(results.get(1).getData());
        assertEquals(7, results.get(1).getError().getErrorCode());
        assertEquals("broken", results.get(1).getError().getErrorMessage());
        assertEquals(0, otherResults.size());
    }

    @Test
    public void unregisteredListenerHearsNothing() throws InterruptedException {
        manager.registerListener("TASK", listener);
        manager.unregisterListener("TASK", listener);
        manager.startAsyncTask(new AsyncTaskKey("TASK"), false, task(new AsyncTaskResult<>("done")));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.size() + started.size());
    }
}
