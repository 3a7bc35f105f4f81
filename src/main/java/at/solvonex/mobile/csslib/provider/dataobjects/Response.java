package at.solvonex.mobile.csslib.provider.dataobjects;

import java.io.InputStream;

/**
 * The result of a request: the data read from a successful response's body, or the error status
 * and message of a failed one.
 */
public class Response<T> {

    private final ResponseHeader responseHeader;
    private int errorCode;
    private String message;
    private T responseData;

    public Response(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    public Response(int errorCode, String message, ResponseHeader responseHeader) {
        this(responseHeader);
        this.errorCode = errorCode;
        this.message = message;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    /**
     * @return the HTTP status of a failed request, 0 for a successful one.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getResponseData() {
        return responseData;
    }

    protected void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    /**
     * Reads the response data from the body; this base keeps no data.
     */
    public void parse(InputStream body) {
    }
}
