/*
 * Sets up an authenticated GET request for a result of type T with no type reference. It adds the
 * same HTTP Basic Authorization header, built from the user name and password, as the JSON request
 * base.
 */
package com.pelberio.shared.web.base;

import android.util.Base64;

import at.solvonex.mobile.csslib.provider.dataobjects.Request;

import java.util.HashMap;

public abstract class BaseZipRequest<T> extends Request<T> {

	private static final String TAG = BaseZipRequest.class.getSimpleName();

	public BaseZipRequest(final String serviceEndpoint, final String urlPath, final String userName, final String password) {
		// The path is appended directly to the endpoint, with no separator added.
		super(serviceEndpoint + urlPath, Request.HttpMethod.GET);

		final String credentials = String.format("%s:%s", userName, password);
		// NO_WRAP prevents a trailing newline from entering the header.
		final String base64Credentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

		final HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", String.format("Basic %s", base64Credentials));

		setHeaderFields(headers);
	}
}
