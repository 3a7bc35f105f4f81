package at.solvonex.mobile.csslib.async;

/**
 * Names a task for {@link AsyncTaskManager}: listeners registered under the same key receive its
 * callbacks, and a running task with the same key can be cancelled.
 */
public class AsyncTaskKey {

    private final String key;

    public AsyncTaskKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AsyncTaskKey && key.equals(((AsyncTaskKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
