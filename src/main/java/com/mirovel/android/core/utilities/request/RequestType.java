/*
 * Catalogues the kinds of request, each fixed to one HTTP method and one parameter encoding at
 * declaration. The predicates group the constants by hand-written identity checks, so the groups
 * overlap: the cloud authorization types count as historical too. A new constant belongs to no
 * group until it is added to the relevant predicates.
 */
package com.mirovel.android.core.utilities.request;

public enum RequestType {

	// #MOBILE SERVER START

	MOBILE_SERVER(RequestMethod.GET, 				 RequestParametersType.FORM),
	MOBILE_SERVER_NOT_ENCRYPTED(RequestMethod.GET,   RequestParametersType.FORM),
	MOBILE_SERVER_POST(RequestMethod.POST, 			 RequestParametersType.FORM),
	MOBILE_SERVER_DELETE(RequestMethod.DELETE, 		 RequestParametersType.FORM),

	MOBILE_SERVER_VERTX(RequestMethod.GET, 			 RequestParametersType.FORM),
	MOBILE_SERVER_VERTX_NOT_ENCRYPTED(RequestMethod.GET, RequestParametersType.FORM),

	TRADE_SERVER_GET(RequestMethod.GET, RequestParametersType.STRING),
	TRADE_SERVER_POST(RequestMethod.POST, RequestParametersType.STRING),

	// #MOBILE SERVER END

	// #HISTORICAL_SERVER START

	HISTORICAL_GET(RequestMethod.GET, 	 RequestParametersType.FORM),
	HISTORICAL_POST(RequestMethod.POST,  RequestParametersType.FORM),

	// #HISTORICAL_SERVER END

	// #CLOUD_AUTHORIZATION START

	CLOUD_GET_AUTHORIZATION(RequestMethod.GET,   RequestParametersType.FORM),
	CLOUD_POST_AUTHORIZATION(RequestMethod.POST, RequestParametersType.FORM),

	// #CLOUD_AUTHORIZATION END

	// #GENERIC START

	GENERIC_GET(RequestMethod.GET, RequestParametersType.FORM),

	GENERIC_POST_FORM(RequestMethod.POST, RequestParametersType.FORM),
	GENERIC_POST_JSON(RequestMethod.POST, RequestParametersType.JSON),

	GENERIC_POST_JSON_OBFUSCATED(RequestMethod.POST, RequestParametersType.JSON),

	GENERIC_GET_DELETE(RequestMethod.DELETE, RequestParametersType.FORM),

	GENERIC_PUT_JSON(RequestMethod.PUT, RequestParametersType.JSON),
	GENERIC_PUT_JSON_OBFUSCATED(RequestMethod.PUT, RequestParametersType.JSON);

	// #GENERIC END


	private RequestMethod requestMethod;
	private RequestParametersType requestParametersType;

	/**
	 * The pair is stored once per constant and never changes afterwards.
	 */
	private RequestType(RequestMethod requestMethod, RequestParametersType requestParameterType) {
		this.requestMethod = requestMethod;
		this.requestParametersType = requestParameterType;
	}

	public RequestMethod getRequestMethod() {
		return requestMethod;
	}

	public RequestParametersType getParametersType() {
		return requestParametersType;
	}

	/**
	 * True for the two historical types and also for both cloud authorization types, so
	 * CLOUD_GET_AUTHORIZATION returns true here and from isCloudAuthorization.
	 */
	public boolean isHistorical() {
		return this == RequestType.HISTORICAL_GET || this == RequestType.HISTORICAL_POST || this == CLOUD_POST_AUTHORIZATION || this == CLOUD_GET_AUTHORIZATION;
	}

	public boolean isCloudAuthorization() {
		return this == CLOUD_GET_AUTHORIZATION || this == CLOUD_POST_AUTHORIZATION;
	}

	/**
	 * Covers the six MOBILE_SERVER* constants; the TRADE_SERVER types share the same block of
	 * declarations but return false.
	 */
	public boolean isMobileServer() {
		return this == RequestType.MOBILE_SERVER || this == RequestType.MOBILE_SERVER_NOT_ENCRYPTED || this == RequestType.MOBILE_SERVER_POST ||
			this == MOBILE_SERVER_DELETE || this == MOBILE_SERVER_VERTX || this == MOBILE_SERVER_VERTX_NOT_ENCRYPTED;
	}

	/**
	 * Only four mobile server types and the two generic types with the matching suffix return
	 * true; the NOT_ENCRYPTED variants return false. GENERIC_POST_JSON and its suffixed twin have
	 * the same method and encoding, so this predicate is all that tells them apart.
	 */
	protected boolean isObfuscated() {
		return this == RequestType.MOBILE_SERVER || this == MOBILE_SERVER_POST || this == MOBILE_SERVER_DELETE || this == MOBILE_SERVER_VERTX ||
			this == RequestType.GENERIC_POST_JSON_OBFUSCATED || this == RequestType.GENERIC_PUT_JSON_OBFUSCATED;
	}
}
