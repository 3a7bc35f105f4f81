/*
 * Builds the web request for one rifle scope data release and turns its reply into a
 * ZipDataResponse. A successful body is streamed into the zip file passed to the constructor,
 * while an error gives a response that carries only the code, message and header.
 */
package com.pelberio.mobileballistics.web;

import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.shared.helper.RequestHelper;
import com.pelberio.shared.web.base.BaseZipRequest;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

/**
 * Request object for retrieving rifle scope data from web api.
 *
 */
public class RifleScopeDatabaseRequest extends BaseZipRequest<ZipDataResponse> {

    private static final String TAG = RifleScopeDatabaseRequest.class.getSimpleName();
    private static final String URL_PATH = "GetRifleScopeData";

    private File zipFile;

    /**
     * Creates a new request object with an api endpoint based on the given parameters.
     */
    public RifleScopeDatabaseRequest(Date releaseDate, File zipFile) {
        // RequestHelper derives the URL path from the fixed GetRifleScopeData segment and the
        // release date, so each release date targets its own endpoint.
        super(Preferences.WEB_SERVICE_ENDPOINT, RequestHelper.getUrlPathForReleaseDate(URL_PATH, releaseDate), Preferences.WEB_SERVICE_USERNAME, Preferences.WEB_SERVICE_PASSWORD);
        this.zipFile = zipFile;
    }

    @Override
    public ZipDataResponse getResponse(int errorCode, String message, ResponseHeader responseHeader) {
        return new ZipDataResponse(errorCode, message, responseHeader);
    }

    @Override
    public ZipDataResponse getResponse(InputStream body, ResponseHeader responseHeader) {
        // parse writes the body into zipFile, and callers then read the zip back from that File.
        ZipDataResponse response = new ZipDataResponse(zipFile, responseHeader);
        response.parse(body);
        return response;
    }

}
