/*
 * Holds a response's status code and header fields as the connection gave them.
 */
package at.solvonex.mobile.csslib.provider.dataobjects;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The status and the header fields of an HTTP response.
 */
public class ResponseHeader {

    private final int statusCode;
    private final Map<String, List<String>> headerFields;

    public ResponseHeader(int statusCode, Map<String, List<String>> headerFields) {
        this.statusCode = statusCode;
        // A null map becomes an empty immutable map, so getHeaderFields never returns null and
        // callers can look up keys directly.
        this.headerFields = headerFields != null ? headerFields : Collections.<String, List<String>>emptyMap();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaderFields() {
        return headerFields;
    }
}
