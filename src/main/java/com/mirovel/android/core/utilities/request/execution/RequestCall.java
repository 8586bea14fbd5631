/*
 * Describes one HTTP call and turns it into an OkHttp Request. create takes the name, type, URL,
 * parameters, extra headers and an opaque payload; the api code, authorization, device id and
 * unique tag are set afterwards, and buildRequest reads all of them. The request type drives each
 * choice: headers come from its mobile-server and cloud-authorization flags, GET places the
 * parameters in the URL, and POST places them in a body whose media type follows the type's
 * parameter kind.
 */
package com.mirovel.android.core.utilities.request.execution;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestMethod;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestParametersType;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestCall {

    private String requestName;
    private String uniqueTag;
    private RequestParameters parameters;
    private RequestURL url;
    private RequestType requestType;
    private List<NameValue> headers;
    /**
     * The payload is never sent; getPayload exposes it, and RequestOutcome copies it, so
     * onResponsesReady receives it alongside each outcome.
     */
    private Object payload;
    /**
     * apiCode, authorization and udid are set after creation by AbstractRequest.run; while unset
     * they are null, and string concatenation writes them into the parameters as "null".
     */
    private String apiCode;
    private String authorization;
    private String udid;

    private RequestCall(String requestName,
                                   RequestParameters parameters,
                                   RequestURL url,
                                   RequestType requestType,
                                   List<NameValue> headers, Object payload) {

        this.requestName = requestName;
        this.parameters = parameters;
        this.url = url;
        this.requestType = requestType;
        this.headers = headers;
        this.payload = payload;
    }

    /**
     * Takes the type before the URL and the parameters after it, and only reorders the arguments
     * for the private constructor.
     */
    public static RequestCall create(String requestName,
                                     RequestType requestType,
                                     RequestURL url,
                                     RequestParameters parameters,
                                     List<NameValue> headers,
                                     Object payload) {
        return new RequestCall(requestName, parameters, url, requestType, headers, payload);
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    // region Private Methods
    /////////////////////////////////////////////////////////////////////////////////////////////

    private RequestBody buildRequestBody() {
        // The parameters are rendered with their toString; null parameters give an empty string.
        String params = parameters != null ? parameters.toString() : "";

        // Only MOBILE_SERVER_POST gets the three fixed fields in the body. For example, "a=1"
        // becomes "a=1&apicode=K&udid=D&deviceinfo=ANDROID", where K and D are the set values;
        // empty parameters give the same string without the leading "a=1&".
        if (requestType == RequestType.MOBILE_SERVER_POST) {
            if (params.length() > 0) {
                params += "&";
            }
            params += "apicode" + "=" + apiCode + "&" +
                    "udid" + "=" + udid + "&" +
                    "deviceinfo" + "=" + "ANDROID";
        }

        MediaType mediaType;

        // The content type follows the parameter kind declared by the request type; anything other
        // than FORM or JSON is sent as UTF-8 plain text.
        if (requestType.getParametersType() == RequestParametersType.FORM) {
            mediaType = MediaType.parse("application/x-www-form-urlencoded");
        } else if (requestType.getParametersType() == RequestParametersType.JSON) {
            mediaType = MediaType.parse("application/json");
        } else {
            mediaType = MediaType.parse("text/plain; charset=utf-8");
        }

        AppLogger.info(requestName, "RequestMediaType: " + mediaType.toString());
        AppLogger.info(requestName, "RequestPostParameters: " + params);
        return RequestBody.create(mediaType, params);
    }

    private Headers buildHeaders() {

        // Built-in headers come first and the call's own headers are appended after them, so a
        // duplicate name is sent twice rather than replaced.
        List<NameValue> headerList = new ArrayList<>();

        if (requestType.isMobileServer()) {
            headerList.add(NameValue.of("apicode", apiCode));
            headerList.add(NameValue.of("Accept", "application/json"));
        }
        if (requestType.isCloudAuthorization()) {
            headerList.add(NameValue.of("Authorization", authorization));
        }

        if (headers != null) {
            headerList.addAll(headers);
        }
        AppLogger.debug(requestName, headerList.toString());
        // Headers.of takes a flat name, value, name, value array, so n headers need 2n slots;
        // inputNumber advances by two per header, and the third header, for example, fills slots 4
        // and 5.
        String[] headerArray = new String[headerList.size() * 2];
        // Same as headerArray with secret values hidden, used for logging only
        String[] loggedHeaderArray = new String[headerArray.length];

        AppLogger.debug(requestName, "Headers: >>");
        int inputNumber = 0;
        for (int index = 0; index < headerList.size(); index++, inputNumber += 2) {
            String loggedValue = maskSecret(headerList.get(index).getName(), headerList.get(index).getValue());
            AppLogger.info(requestName,
                    headerList.get(index).getName() + " : " + loggedValue);

            headerArray[inputNumber] = headerList.get(index).getName();
            headerArray[inputNumber + 1] = headerList.get(index).getValue();
            loggedHeaderArray[inputNumber] = headerArray[inputNumber];
            loggedHeaderArray[inputNumber + 1] = loggedValue;
        }

        AppLogger.debug(getRequestName(), Arrays.toString(loggedHeaderArray));

        return Headers.of(headerArray);
    }

    private static String maskSecret(String name, String value) {
        // Only an Authorization header, matched ignoring case and with a non-null value, is shown
        // as "***"; every other value, and a null one, is logged as it is.
        return "Authorization".equalsIgnoreCase(name) && value != null ? "***" : value;
    }

    private RequestMethod getMethod() {
        return this.requestType.getRequestMethod();
    }

    private String buildFullUrl() {
        // Only GET puts the parameters in the URL; every other method returns the URL unchanged,
        // and POST carries the parameters in its body.
        if (RequestMethod.GET == getMethod()) {
            String params = this.parameters != null ? this.parameters.toString() : "";

            // Unlike the POST body, this branch covers all four mobile server types that
            // isMobileServer lists.
            if (isMobileServer()) {

                final String API_CODE = "apicode";
                final String UDID = "udid";
                final String DEVICE_INFO = "deviceinfo";
                final String ANDROID = "ANDROID";
                final String EQUAL = "=";
                final String AND = "&";

                StringBuilder builder = new StringBuilder(params);
                if (params.length() > 0) {
                    builder.append(AND);
                }
                builder.append(API_CODE)
                        .append(EQUAL)
                        .append(apiCode)
                        .append(AND)
                        .append(UDID)
                        .append(EQUAL)
                        .append(udid)
                        .append(AND)
                        .append(DEVICE_INFO)
                        .append(EQUAL)
                        .append(ANDROID);

                params = builder.toString();
            }

            // Example: a URL ending in "/list" with params "a=1" gives "/list?a=1", and a URL
            // already ending in "/list?" also gives "/list?a=1"; with empty params the URL is
            // returned as it is.
            if (params.length() > 0) {
                String originalUrl = this.url.toString();
                // If last character is '?' then no need to add new '?' before params
                String addition = (originalUrl.charAt(originalUrl.length() - 1) == '?') ? "" : "?";
                return originalUrl + addition + params;
            }
        }
        return this.url.toString();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // region Other Methods
    /////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public String toString() {
        String buildString = "";

        return buildString;
    }

    public Object getPayload() {
        return payload;
    }

    /**
     * The tag set here is getUniqueTag, which is what AbstractRequest.cancel looks for in the
     * dispatcher; it is null unless initUniqueTag has been called first.
     */
    public Request buildRequest() {
        AppLogger.info(requestName, "Request Unique Tag: " + getUniqueTag());
        AppLogger.info(requestName, "RequestType: " + requestType.name());
        AppLogger.info(requestName, "RequestMethod: " + getMethod().name());
        AppLogger.info(requestName, "Full URL: " + buildFullUrl());

        Request.Builder requestBuilder = new Request.Builder();

        if (buildHeaders() != null) {
            requestBuilder.headers(buildHeaders());
        }
        // POST gets a body built from the parameters and GET gets none; any other method sets
        // neither, which leaves OkHttp's default method, GET.
        if (getMethod() == RequestMethod.POST && buildRequestBody() != null) {
            requestBuilder.post(buildRequestBody());
        } else if (getMethod() == RequestMethod.GET) {
            requestBuilder.get();
        }
        requestBuilder.url(buildFullUrl());
        requestBuilder.tag(getUniqueTag());

        return requestBuilder.build();
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getUniqueTag() {
        return uniqueTag;
    }

    /**
     * Used only by buildFullUrl; buildHeaders asks requestType.isMobileServer instead.
     */
    protected boolean isMobileServer() {
        return getRequestType() == RequestType.MOBILE_SERVER
                || getRequestType() == RequestType.MOBILE_SERVER_NOT_ENCRYPTED
                || getRequestType() == RequestType.MOBILE_SERVER_POST
                || getRequestType() == RequestType.MOBILE_SERVER_DELETE;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    /**
     * Example: request name "Quotes" with tag "34" gives "Quotes - 34".
     */
    public void initUniqueTag(String uniqueTag) {
        this.uniqueTag = getRequestName() + " - " + uniqueTag;
    }
}
