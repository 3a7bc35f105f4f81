package at.solvonex.mobile.csslib.provider.dataobjects;

import java.io.InputStream;
import java.util.HashMap;

/**
 * An HTTP request and the way its response is read.
 *
 * @param <R> the type a response becomes
 */
public abstract class Request<R> {

    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }

    private final String url;
    private final HttpMethod httpMethod;
    private HashMap<String, String> headerFields = new HashMap<>();

    public Request(String url, HttpMethod httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public HashMap<String, String> getHeaderFields() {
        return headerFields;
    }

    public void setHeaderFields(HashMap<String, String> headerFields) {
        this.headerFields = headerFields;
    }

    /**
     * The response to a request that failed with an HTTP error status.
     */
    public abstract R getResponse(int errorCode, String message, ResponseHeader responseHeader);

    /**
     * The response to a successful request, read from its body.
     */
    public abstract R getResponse(InputStream body, ResponseHeader responseHeader);
}
