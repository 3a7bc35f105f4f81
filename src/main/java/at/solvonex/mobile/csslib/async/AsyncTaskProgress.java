package at.solvonex.mobile.csslib.async;

/**
 * A part of a task's result published while the task runs.
 */
public class AsyncTaskProgress<T> {

    private final T data;

    public AsyncTaskProgress(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
