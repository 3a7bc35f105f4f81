package com.pelberio.mobileballistics.web;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.provider.dataobjects.Response;
import at.solvonex.mobile.csslib.provider.dataobjects.ResponseHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Response object that saves the received zip data into the given file
 */
public class ZipDataResponse<T> extends Response<File> {

    private static final String TAG = ZipDataResponse.class.getSimpleName();

    /**
     * Set only by the file constructor. It stays null for error responses, and callers treat that
     * as no data.
     */
    File responseData;

    public ZipDataResponse(ResponseHeader responseHeader) {
        super(responseHeader);
    }

    public ZipDataResponse(File responseData, ResponseHeader responseHeader){
        this(responseHeader);
        this.responseData = responseData;
    }

    public ZipDataResponse(int errorCode, String message, ResponseHeader responseHeader) {
        super(errorCode, message, responseHeader);
    }

    @Override
    public File getResponseData() {
        return responseData;
    }

    @Override
    public void parse(InputStream body) {
        try{
            // Overwrites any existing file. Errors are only logged and the file is removed, so it
            // may be empty or missing and callers check its length.
            OutputStream out = new FileOutputStream(responseData);
            try {
                // Copying in 4 KB chunks keeps the whole zip out of memory.
                byte[] b = new byte[4096];
                int n;
                while ((n = body.read(b)) != -1) {
                    out.write(b, 0, n);
                }
                out.flush();
            } finally {
                out.close();
            }
        }catch (Exception e){
            Log.e(TAG, "Unable to save zip file to disk.", e);
            if (responseData != null) {
                responseData.delete();
            }
        }
    }
}
