/*
 * Builds a request URL string from a base address and ordered name/value parameters. In REST style
 * each parameter becomes a "/name/value" path segment; in GET style the parameters form a
 * "?name=value&..." query. toString assembles the string on first use and caches it in the
 * instance. fromUrl sets no end point type, so its URL is the base unchanged.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.model.NameValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestURL {

	public enum EndPointType {
		GET,
		REST
	}

	private final String baseUrl;
	private final List<NameValue> parameters;
	private final EndPointType endPointType;
	/**
	 * Filled lazily by toString; an empty result is rebuilt on every call.
	 */
	private String cachedUrl;
	public static RequestURL fromUrl(String baseUrl) {
		return new RequestURL(baseUrl, null, null);
	}

	public static RequestURL fromUrlParts(String baseUrl, String path) {
		return fromUrl(baseUrl + path);
	}

	public static RequestURLBuilder restBuilder(String baseUrl) {
		return new RequestURLBuilder(baseUrl, EndPointType.REST);
	}

	public static RequestURLBuilder restBuilderParts(String baseUrl, String path) {
		return restBuilder(baseUrl + path);
	}

	public static RequestURLBuilder getBuilder(String baseUrl) {
		return new RequestURLBuilder(baseUrl, EndPointType.GET);
	}

	public static RequestURLBuilder getBuilderParts(String baseUrl, String path) {
		return getBuilder(baseUrl + path);
	}

	@Override public String toString() {
		if (cachedUrl == null || cachedUrl.length() == 0) {
			StringBuilder urlBuilder = new StringBuilder(baseUrl);
			if (endPointType != null) {

				try {
					if (endPointType == EndPointType.REST) {
						if (parameters != null && parameters.size() > 0) {
							for (int i = 0; i < parameters.size(); i++) {
								if (i != 0 || !baseUrl.substring(baseUrl.length() - 1).equals("/")) {
									urlBuilder.append("/");
								}
								urlBuilder.append(parameters.get(i).getName());
								urlBuilder.append("/");
								// Only values are URL-encoded; names are appended as given.
								urlBuilder.append(URLEncoder.encode(parameters.get(i).getValue(), "UTF-8"));
							}
						}
					} else {
						for (int i = 0; i < parameters.size(); i++) {
							if (i == 0 && !baseUrl.substring(baseUrl.length() - 1).equals("?")) {
								urlBuilder.append("?");
							} else {
								urlBuilder.append("&");
							}
							urlBuilder.append(parameters.get(i).getName());
							urlBuilder.append("=");
							urlBuilder.append(URLEncoder.encode(parameters.get(i).getValue(), "UTF-8"));
						}
					}
				} catch (UnsupportedEncodingException ex) {
					// On failure the exception is logged and the URL keeps whatever was appended
					// before it.
					AppLogger.exceptionWithMessage("RequestURL", "", ex);
				}

			}

			cachedUrl = urlBuilder.toString();
		}
		return cachedUrl;
	}

	/**
	 * Private, so instances come only from the static factories and the builder.
	 */
	private RequestURL(String baseUrl, List<NameValue> parameters, EndPointType endPointType) {

		this.baseUrl = baseUrl;
		if (baseUrl != null)
			baseUrl.replace("//", "/").replace("??", "?").replace("?&", "?");

		this.parameters = parameters;
		this.endPointType = endPointType;

	}

	/**
	 * Collects parameters in insertion order, which is the order they appear in the URL.
	 */
	public static class RequestURLBuilder {

		private String baseUrl;
		private List<NameValue> parameters;
		private EndPointType endPointType;

		public RequestURL build() {
			return new RequestURL(baseUrl, parameters, endPointType);
		}

		public RequestURLBuilder addParameter(String name, Object value) {
			// The value goes through String.valueOf, so a null value becomes the text "null".
			parameters.add(NameValue.create(name, String.valueOf(value)));
			return this;
		}

		private RequestURLBuilder(String baseUrl, EndPointType endPointType) {
			this.baseUrl = baseUrl;
			parameters = new ArrayList<NameValue>();
			this.endPointType = endPointType;
		}
	}
}
