package com.pelberio.shared.helper;

import java.util.Date;

/**
 * Builds the url paths of the web service requests.
 */
public final class RequestHelper {

    private RequestHelper() {
    }

    /**
     * The path alone when no release date is known, else the path asking for data released after
     * that date: {@code path?releaseDate=<epoch ms>}.
     */
    public static String getUrlPathForReleaseDate(String urlPath, Date releaseDate) {
        if (releaseDate == null) {
            return urlPath;
        }
        return urlPath + "?releaseDate=" + releaseDate.getTime();
    }
}
