/*
 * Builds the web request that asks the service for ammunition data by release date, and has the
 * JSON base class turn the reply body into an AmmunitionDatabaseResponse.
 */
package com.pelberio.shared.web;

import com.fasterxml.jackson.core.type.TypeReference;
import com.pelberio.shared.helper.RequestHelper;
import com.pelberio.shared.web.base.BaseWebJSONRequest;

import java.util.Date;

public class AmmunitionDatabaseRequest extends BaseWebJSONRequest<AmmunitionDatabaseResponse> {
    private static final String URL_PATH = "GetAmmunitionData";
    private static final String TAG = AmmunitionDatabaseRequest.class.getSimpleName();

    public AmmunitionDatabaseRequest(final String serviceEndpoint, final String serviceUsername,
            final String servicePassword, final Date lastReleaseDate) {
        // The request path is derived by RequestHelper from the fixed path and lastReleaseDate.
        // The empty anonymous TypeReference subclass keeps the full generic type at run time, so
        // Jackson can bind the body despite erasure.
        super(serviceEndpoint, RequestHelper.getUrlPathForReleaseDate(URL_PATH, lastReleaseDate),
                serviceUsername, servicePassword, new TypeReference<AmmunitionDatabaseResponse>() {
                });
    }
}
