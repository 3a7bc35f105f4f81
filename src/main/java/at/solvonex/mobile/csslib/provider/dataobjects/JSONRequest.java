/*
 * Maps both outcomes of a request onto Response<T>. An error status gives a Response holding only
 * the status and message. A successful body is read by an anonymous Response whose parse passes
 * the stream and the stored type to the shared Jackson mapper.
 */
package at.solvonex.mobile.csslib.provider.dataobjects;

import at.solvonex.mobile.csslib.helper.DefaultObjectMapper;
import at.solvonex.mobile.csslib.log.Log;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.io.InputStream;

/**
 * A request whose response body is JSON, read with {@link DefaultObjectMapper} into T.
 */
public class JSONRequest<T> extends Request<Response<T>> {

    /**
     * Keeps the full generic type, for example List<Item>, which a plain Class cannot carry past
     * erasure.
     */
    private final TypeReference<T> typeReference;

    public JSONRequest(String url, HttpMethod httpMethod, TypeReference<T> typeReference) {
        super(url, httpMethod);
        this.typeReference = typeReference;
    }

    @Override
    public Response<T> getResponse(int errorCode, String message, ResponseHeader responseHeader) {
        return new Response<>(errorCode, message, responseHeader);
    }

    @Override
    public Response<T> getResponse(InputStream body, ResponseHeader responseHeader) {
        final Response<T> response = new Response<T>(responseHeader) {
            @Override
            public void parse(InputStream body) {
                try {
                    setResponseData(DefaultObjectMapper.getInstance().readValue(body, typeReference));
                } catch (IOException e) {
                    // the data stays null: the caller sees a response without data
                    Log.e(JSONRequest.this, "Could not read the JSON response of " + getUrl(), e);
                }
            }
        };
        // The body is read fully before this method returns, because DefaultWebDataProvider closes
        // the stream as soon as getResponse is done.
        response.parse(body);
        return response;
    }
}
