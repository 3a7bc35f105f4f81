/*
 * Performs a request synchronously. It opens a connection to the request's URL, copies the method
 * and header fields, then hands either the error status or the body stream to the request, which
 * builds its own response type. The body and connection are released afterwards in every case.
 */
package at.solvonex.mobile.csslib.provider.web;

import at.solvonex.mobile.csslib.helper.StreamHelper;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;
import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * {@link WebDataProvider} over HttpURLConnection. A 2xx status gives the request's response read
 * from the body, any other status its error response.
 */
public class DefaultWebDataProvider implements WebDataProvider {

    @Override
    public <R> R performRequest(Request<R> request) {
        HttpURLConnection connection = null;
        InputStream body = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getHttpMethod().name());
            for (Map.Entry<String, String> header : request.getHeaderFields().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Sending and reading the status happen here, so the method and headers must be set
            // before this line.
            final int statusCode = connection.getResponseCode();
            final ResponseHeader responseHeader = new ResponseHeader(statusCode, connection.getHeaderFields());
            // Only 200 to 299 count as success; 304 or 404, for example, take the error path and
            // no body is read.
            if (statusCode < 200 || statusCode > 299) {
                Log.w(this, "Request to " + request.getUrl() + " failed with status " + statusCode);
                return request.getResponse(statusCode, connection.getResponseMessage(), responseHeader);
            }
            body = connection.getInputStream();
            return request.getResponse(body, responseHeader);
        } catch (IOException e) {
            Log.e(this, "Request to " + request.getUrl() + " failed.", e);
            // Any IOException gives null, including a MalformedURLException from a bad URL.
            return null;
        } finally {
            StreamHelper.close(body);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
