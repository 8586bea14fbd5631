/*
 * HTTP verbs that each RequestType pairs with its parameter encoding.
 */
package com.mirovel.android.core.utilities.request;

public enum RequestMethod {
	GET,
	POST,
	DELETE,
	PUT
}
