/*
 * Builds the request for rifle scope data by release date, where the reply body is a zip archive.
 * A reply that carries a stream is copied into the file given at construction. A reply built from
 * only a code and a message yields a ZipDataResponse with no file attached.
 */
package com.pelberio.shared.web;

import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import com.pelberio.shared.helper.RequestHelper;
import com.pelberio.shared.web.base.BaseZipRequest;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

public class RifleScopeDatabaseRequest extends BaseZipRequest<ZipDataResponse> {
    private static final String URL_PATH = "GetRifleScopeData";
    private static final String TAG = RifleScopeDatabaseRequest.class.getSimpleName();
    /**
     * Every response built from a stream by this request writes to this same file.
     */
    private File zipFile;

    public RifleScopeDatabaseRequest(final String serviceEndpoint, final String serviceUsername,
            final String servicePassword, final Date lastReleaseDate, final File zipFilePath) {
        super(serviceEndpoint, RequestHelper.getUrlPathForReleaseDate(URL_PATH, lastReleaseDate),
                serviceUsername, servicePassword);
        this.zipFile = zipFilePath;
    }

    @Override
    public ZipDataResponse getResponse(final int code, final String message,
            final ResponseHeader responseHeader) {
        // No destination file is set here, so getResponseData returns null and callers treat the
        // reply as carrying no archive.
        return new ZipDataResponse(code, message, responseHeader);
    }

    @Override
    public ZipDataResponse getResponse(final InputStream responseStream,
            final ResponseHeader responseHeader) {
        ZipDataResponse response = new ZipDataResponse(zipFile, responseHeader);
        // parse copies the whole stream into zipFile. If the copy fails, the file is deleted but
        // still referenced, so callers should check its length rather than null alone.
        response.parse(responseStream);
        return response;
    }

}
