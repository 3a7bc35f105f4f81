package com.pelberio.shared.web;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Response that saves the received zip stream to a destination file.
 */
public class ZipDataResponse<T> extends Response<File> {

    private static final String TAG = ZipDataResponse.class.getSimpleName();

    /**
     * Stays null when the response is built through the code/message or header-only constructors.
     */
    File responseData;

    public ZipDataResponse(final ResponseHeader header) {
        super(header);
    }

    public ZipDataResponse(final File destinationFile, final ResponseHeader responseHeader) {
        this(responseHeader);
        this.responseData = destinationFile;
    }

    public ZipDataResponse(final int code, final String message, final ResponseHeader header) {
        super(code, message, header);
    }

    @Override
    public File getResponseData() {
        return this.responseData;
    }

    /**
     * Copies the whole stream into responseData, truncating any existing file. Errors are logged
     * and not rethrown; the file is then removed, so callers find no archive rather than part of
     * one.
     */
    @Override
    public void parse(InputStream responseStream) {
        try {
            OutputStream out = new FileOutputStream(this.responseData);
            try {
                // The stream is copied in 4096-byte chunks, so the archive is never held in memory
                // as a whole.
                byte[] buf = new byte[4096];
                int len;
                while ((len = responseStream.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to save zip file to disk.",e);
            if (this.responseData != null) {
                this.responseData.delete();
            }
        }
    }

}
