package at.solvonex.mobile.csslib.provider.web;

import at.solvonex.mobile.csslib.provider.dataobjects.Request;

/**
 * Performs web requests.
 */
public interface WebDataProvider {

    /**
     * Performs the request on the calling thread.
     *
     * @return the request's response, or null when no response could be had (no connection).
     */
    <R> R performRequest(Request<R> request);
}
