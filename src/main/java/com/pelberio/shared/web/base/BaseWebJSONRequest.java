/*
 * Sets up an authenticated GET request whose result of type T is described by a Jackson
 * TypeReference passed to the superclass. The constructor builds the full URL, encodes the
 * credentials, and installs an HTTP Basic Authorization header.
 */
package com.pelberio.shared.web.base;

import android.util.Base64;

import at.solvonex.mobile.csslib.provider.dataobjects.JSONRequest;
import at.solvonex.mobile.csslib.provider.dataobjects.Request;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

public abstract class BaseWebJSONRequest<T> extends JSONRequest<T> {

	private static final String TAG = BaseWebJSONRequest.class.getSimpleName();

	public BaseWebJSONRequest(final String serviceEndpoint, final String urlPath, final String userName, final String password, final TypeReference<T> typeReference) {
		// The URL is plain concatenation, so the endpoint or the path must supply the separating
		// slash.
		super(serviceEndpoint + urlPath, Request.HttpMethod.GET, typeReference);

		final String credentials = String.format("%s:%s", userName, password);
		// NO_WRAP keeps the Base64 text on one line, because a line break would corrupt the header
		// value.
		final String base64Credentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

		final HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", String.format("Basic %s", base64Credentials));

		setHeaderFields(headers);
	}
}
