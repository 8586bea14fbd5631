/*
 * Encodings for request parameters, paired with a method by each RequestType.
 */
package com.mirovel.android.core.utilities.request;

public enum RequestParametersType {
	FORM,
	JSON,
	STRING,
	XML;
}
