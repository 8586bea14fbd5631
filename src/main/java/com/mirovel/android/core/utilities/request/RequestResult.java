/*
 * Outcomes a request can end in, each carrying a label key string; SUCCESS carries an empty key.
 */
package com.mirovel.android.core.utilities.request;

public enum RequestResult {
	SUCCESS(""),
	FAIL_PARSE("request_error_parse_exception"),
	FAIL_CONNECTION("request_error_connection"),
	FAIL_NOT_CONNECTED("request_error_no_internet"),
	FAIL_CANNOT_REACH_SERVER("request_error_cannot_reach_server"),
	FAIL_SERVER("request_error_server"),
	FAIL_PARAMETERS("request_error_parameters_exception"),
	FAIL_RESPONSE_EMPTY("request_error_response_empty"),
	FAIL_RESPONSE_EXCEPTION("request_error_parse_exception"),
	FAIL_URL("request_error_url_exception"),
	NOT_AUTHORIZED("request_error_not_authorized"),
	NOT_MODIFIED("request_error_not_authorized");

	private String labelKey;
	private String fallback;
	private RequestResult(String labelKey) {
		this.labelKey = labelKey;
	}

	/**
	 * Several outcomes share a key, so the key alone cannot tell them apart.
	 */
	public String getLabelKey() {
		return labelKey;
	}



}
