package at.solvonex.mobile.csslib.async;

/**
 * What a task delivers: its data, or an error when it failed.
 */
public class AsyncTaskResult<T> {

    private T data;
    private AsyncTaskError error;

    public AsyncTaskResult() {
    }

    public AsyncTaskResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public AsyncTaskError getError() {
        return error;
    }

    public void setError(AsyncTaskError error) {
        this.error = error;
    }
}
