package at.solvonex.mobile.csslib.async;

/**
 * Why a task failed: a code and a message.
 */
public class AsyncTaskError {

    private final int errorCode;
    private final String errorMessage;

    public AsyncTaskError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
