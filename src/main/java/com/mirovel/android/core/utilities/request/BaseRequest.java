/*
 * Runs one HTTP call through OkHttp for a subclass that supplies the URL, parameters, request
 * type, credentials and callbacks, and turns the outcome into a RequestResult passed to
 * onRequestSuccess or onRequestError. run() resets the RequestBuilder record, skips the call when
 * the task is cancelled or shouldRun() is false, and otherwise calls execute(). execute() builds
 * the request from buildUrl, buildRequestBody and buildHeaders, sends it synchronously, and hands
 * the Response to handleResponse, which dispatches on the status code. The decoder, body parser,
 * client factory and status listener are package fields filled by RequestFieldSetter; execute()
 * calls errorListener and getOkHttpClient() calls clientProvider without null checks, so both must
 * be set before run(). The counters and the lazily built OkHttpClient persist across runs of the
 * same instance.
 */
package com.mirovel.android.core.utilities.request;

import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_CANNOT_REACH_SERVER;
import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_CONNECTION;
import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_NOT_CONNECTED;
import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_PARAMETERS;
import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_PARSE;
import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_RESPONSE_EMPTY;
import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_RESPONSE_EXCEPTION;
import static com.mirovel.android.core.utilities.request.RequestResult.FAIL_SERVER;
import static com.mirovel.android.core.utilities.request.RequestResult.NOT_AUTHORIZED;
import static com.mirovel.android.core.utilities.request.RequestResult.NOT_MODIFIED;
import static com.mirovel.android.core.utilities.request.RequestResult.SUCCESS;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.RequestBuilder;
import com.mirovel.android.core.utilities.request.response.BodyParser;
import com.mirovel.android.core.utilities.request.response.RequestBody;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.request.response.ResponseDecoder;
import d.a.a.a.y.text.StringUtils;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest implements RequestTask {

    /**
     * Collaborators are package-private so RequestFieldSetter can assign them directly; decoder is
     * only used when isEncrypted() is true, and bodyParser only for the two trade-server request
     * types.
     */
    RequestStatusListener errorListener;
    ResponseDecoder decoder;
    BodyParser bodyParser;
    OkHttpClientFactory clientProvider;

    /**
     * Set just before execute(); handleError and onSuccess subtract it from the current time to
     * log the duration, and handleError then zeroes it.
     */
    private long startTime;
    /**
     * Created lazily by getRequestInfo(), reset at the start of each run(), filled with request
     * and response details during the call, and finally passed to onFinished.
     */
    private RequestBuilder requestInfo;
    private boolean started = false;
    /**
     * Cleared by onPrepare and set by cancel(); while it is true, run() skips the call and no
     * start, debug, success or error callback reaches the subclass, although the counters still
     * change.
     */
    private boolean cancelled = false;
    /**
     * A value of -1 means no id has been assigned yet; RequestManager replaces it through
     * setPriority, and getUrl() appends it to the tag to form both the map key and the OkHttp call
     * tag.
     */
    private int requestId = -1;

    /**
     * Built once by getOkHttpClient and reused afterwards, so the timeouts and pinning chosen on
     * the first call stay fixed for this instance; cancel() searches this client for live calls.
     */
    private OkHttpClient okHttpClient;
    private Headers responseHeaders;

    /**
     * attemptCount counts execute() calls; successStreak and failureStreak each reset the other,
     * and execute() checks failureStreak == 0 to decide whether a network error should trigger a
     * ping.
     */
    private AtomicInteger attemptCount = new AtomicInteger(0);
    private AtomicInteger successStreak = new AtomicInteger(0);
    private AtomicInteger failureStreak = new AtomicInteger(0);
    private AtomicInteger successCount = new AtomicInteger(0);
    private AtomicInteger failureCount = new AtomicInteger(0);

    /**
     * Called by RequestManager before scheduling, so a task that was cancelled earlier can run
     * again.
     */
    @Override
    public void onPrepare() {
        this.cancelled = false;
    }

    /**
     * Hook called at the end of every run(), including skipped or cancelled runs, with the filled
     * RequestBuilder.
     */
    protected void onFinished(RequestBuilder requestInfo) {
    }

    /**
     * Removes pairs with a null name or value in place through the iterator, because OkHttp's
     * Headers.of rejects null entries.
     */
    private void removeInvalidParams(List<NameValue> params) {
        Iterator<NameValue> iter = params.iterator();
        NameValue param;
        while (iter.hasNext()) {
            param = iter.next();
            if (param.getName() == null || param.getValue() == null) {
                iter.remove();
            }
        }
    }

    protected abstract RequestParameters getParameters();

    protected abstract long getConnectTimeout();

    protected abstract long getReadTimeout();

    protected abstract RequestURL getRequestUrl();

    protected abstract RequestType getRequestType();

    protected abstract String getApiCode();

    protected abstract String getAuthorization();

    protected abstract String getUdid();

    protected abstract String getDeviceInfo();

    protected abstract String getClientVersion();

    protected abstract String getTradeServerBody();

    /**
     * Extra headers appended after the built-in ones, with null meaning none; buildHeaders calls
     * this twice, once to test for null and once to add the list.
     */
    protected List<NameValue> getHeaders() {
        return null;
    }

    public abstract String getTag();

    /**
     * No-op hook that receives the debug part of a trade-server response split by bodyParser.
     */
    protected void onDebugResponse(RequestResponse requestResponse, String body) {
    }

    protected abstract void onRequestError(RequestResponse requestResponse, String body);

    protected abstract void onRequestStart(RequestStartEvent requestStartEvent);

    protected abstract void onRequestSuccess(RequestResponse requestResponse, String body);

    /**
     * Supplies the text stored in the RequestResponse for an error result; handleError calls it
     * once per reported error.
     */
    protected abstract String getHeaderMessage(RequestResult result);

    /**
     * Checked by run() after markStarted; returning false calls cancel(), which also cancels any
     * live OkHttp calls that carry this task's tag.
     */
    public boolean shouldRun() {
        return true;
    }

    private RequestBuilder getRequestInfo() {
        if (this.requestInfo == null) {
            this.requestInfo = new RequestBuilder();
        }
        return requestInfo;
    }

    /**
     * Builds the OkHttp Request, logs it, and records it in the RequestBuilder; any exception
     * thrown here is reported by execute() as FAIL_PARAMETERS.
     */
    private Request buildRequest() {
        String url = buildUrl();
        RequestBody requestBody = buildRequestBody();
        Headers headers = buildHeaders();

        RequestMethod method = getRequestType().getRequestMethod();
        // The body is kept in three forms for logging and recording: its string form, the encoded
        // body, and the encrypted body.
        String body = requestBody.toString();
        String bodyEncoded = requestBody.getBody();
        String bodyEncrypted = requestBody.getEncrypted();
        String headersStr;

        // Trade-server POSTs carry the body hash in a bodychecksum header, creating a header set
        // if buildHeaders returned null.
        if (getRequestType() == RequestType.TRADE_SERVER_POST) {
            Headers.Builder builder;
            if (headers != null) {
                builder = headers.newBuilder();
            } else {
                builder = new Headers.Builder();
            }
            if (requestBody.getHash() != null) {
                builder.add("bodychecksum", requestBody.getHash());
                // Headers are rebuilt only when a hash exists; otherwise the original value is
                // kept, which may be null.
                headers = builder.build();
            }

        }

        if (headers != null) {
            headersStr = headers.toString();
        } else {
            headersStr = "";
        }

        // The authorization token is masked in the log
        String loggedHeaders = headers != null && headers.get("Authorization") != null
                ? headers.newBuilder().set("Authorization", "***").build().toString()
                : headersStr;

        AppLogger.warning(getTag(), "RequestInformation Start >>");
        AppLogger.info(getTag(), "URL: " + url);
        AppLogger.info(getTag(), "RequestMethod: " + method);
        AppLogger.info(getTag(), "Headers: " + loggedHeaders);
        AppLogger.info(getTag(), "Body: " + body);
        AppLogger.debug(getTag(), "Body (Encoded): " + bodyEncoded);
        AppLogger.debug(getTag(), "Body (Encrypted): " + bodyEncrypted);
        AppLogger.warning(getTag(), "RequestInformation End <<<");

        // The RequestBuilder receives the unmasked header string; only the log output uses the
        // masked copy.
        getRequestInfo().setUrl(url);
        getRequestInfo().setMethod(method);
        getRequestInfo().setHeaders(headersStr);
        getRequestInfo().setBody(body);
        getRequestInfo().setEncodedBody(bodyEncoded);

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null) {
            builder.headers(headers);
        }

        // A method other than these four leaves the builder at OkHttp's default, GET; only POST
        // and PUT attach the body.
        if (method == RequestMethod.POST) {
            builder.post(requestBody.getRequestBody());
        } else if (method == RequestMethod.PUT) {
            builder.put(requestBody.getRequestBody());
        } else if (method == RequestMethod.DELETE) {
            builder.delete();
        } else if (method == RequestMethod.GET) {
            builder.get();
        }

        // The tag is getUrl(), the tag-plus-id string that cancelCalls compares against when
        // cancelling.
        builder.tag(getUrl());

        return builder.build();
    }

    /**
     * Builds the body from getParameters(), adding apicode, udid, deviceinfo and clientversion
     * only for a POST when shouldSendApiCode() is true. For example, params "a=1" with apicode X
     * give "a=1&apicode=X&udid=...". Values are concatenated as they are, without encoding, and a
     * null getter yields the text "null".
     */
    private RequestBody buildRequestBody() {
        RequestParameters params = getParameters();
        String paramsStr;
        String apiCodeParamsStr;

        if (params != null) {
            paramsStr = params.toString();
        } else {
            paramsStr = "";
        }

        if (getRequestType().getRequestMethod() == RequestMethod.POST && shouldSendApiCode()) {
            apiCodeParamsStr = paramsStr;
            if (apiCodeParamsStr.length() > 0) {
                apiCodeParamsStr += "&";
            }

            apiCodeParamsStr +=
                    "apicode"
                            + "="
                            + getApiCode()
                            + "&"
                            + "udid"
                            + "="
                            + getUdid()
                            + "&"
                            + "deviceinfo"
                            + "="
                            + getDeviceInfo()
                            + "&"
                            + "clientversion"
                            + "="
                            + getClientVersion();

        } else {
            apiCodeParamsStr = paramsStr;
        }

        // The content type follows the parameter type (FORM, JSON, XML) and stays text/plain when
        // the params are null or of any other type.
        String bodyContentType = "text/plain; charset=utf-8";
        if (params != null) {
            if (params.getType() == RequestParametersType.FORM) {
                bodyContentType = "application/x-www-form-urlencoded; charset=utf-8";
            } else if (params.getType() == RequestParametersType.JSON) {
                bodyContentType = "application/json; charset=utf-8";
            } else if (params.getType() == RequestParametersType.XML) {
                bodyContentType = "text/xml; charset=utf-8";
            }
        }

        // Only TRADE_SERVER_POST supplies a trade-server body; every other type passes an empty
        // string to RequestBody.create.
        final String tradeServerBody = getRequestType() == RequestType.TRADE_SERVER_POST ?
                getTradeServerBody()
                : "";

        return RequestBody.create(MediaType.parse(bodyContentType),
                tradeServerBody,
                apiCodeParamsStr);
    }

    /**
     * Mobile-server types get apicode, Accept and Client-Version, cloud-authorization types get
     * Authorization, and subclass headers follow; pairs with a null value are then removed.
     * Returns null instead of an empty Headers when nothing is left, and buildRequest checks for
     * that.
     */
    private Headers buildHeaders() {
        List<NameValue> params = new ArrayList<>();
        if (getRequestType().isMobileServer()) {
            params.add(NameValue.create("apicode", getApiCode()));
            params.add(NameValue.create("Accept", "application/json"));
            params.add(NameValue.create("Client-Version", getClientVersion()));
        }
        if (getRequestType().isCloudAuthorization()) {
            params.add(NameValue.create("Authorization", getAuthorization()));
        }
        if (getHeaders() != null) {
            params.addAll(getHeaders());
        }
        removeInvalidParams(params);

        // Names and values interleaved, as Headers.of expects them
        String[] namesAndValues = new String[params.size() * 2];
        int index = 0;
        int pairIndex = 0;
        // For example, the pairs (A,1) and (B,2) fill the array as [A, 1, B, 2].
        while (index < params.size()) {
            namesAndValues[pairIndex] = params.get(index).getName();
            namesAndValues[pairIndex + 1] = params.get(index).getValue();
            index++;
            pairIndex += 2;
        }

        if (params.size() > 0) {
            return Headers.of(namesAndValues);
        }
        return null;
    }

    /**
     * Only GET and DELETE put parameters into the query string; POST and PUT get the bare URL
     * because their parameters travel in the body. Here deviceinfo is the fixed text ANDROID
     * rather than getDeviceInfo().
     */
    private String buildUrl() {
        RequestURL requestURL = getRequestUrl();
        // A null RequestURL becomes an empty string.
        String url = requestURL == null ? "" : requestURL.toString();

        if (RequestMethod.GET == getRequestType().getRequestMethod() ||
                RequestMethod.DELETE == getRequestType().getRequestMethod()) {
            RequestParameters params = getParameters();
            String paramsStr;
            String apiCodeParamsStr;

            if (params != null) {
                paramsStr = params.toString();
            } else {
                paramsStr = "";
            }

            if (shouldSendApiCode()) {
                StringBuilder paramsSb = new StringBuilder(paramsStr);

                if (paramsStr.length() > 0) {
                    paramsSb.append("&");
                }

                paramsSb
                        .append("apicode")
                        .append("=")
                        .append(getApiCode())
                        .append("&")
                        .append("udid")
                        .append("=")
                        .append(getUdid())
                        .append("&")
                        .append("deviceinfo")
                        .append("=")
                        .append("ANDROID")
                        .append("&")
                        .append("clientversion")
                        .append("=")
                        .append(getClientVersion());

                apiCodeParamsStr = paramsSb.toString();
            } else {
                apiCodeParamsStr = paramsStr;
            }

            if (apiCodeParamsStr.length() > 0) {
                final StringBuilder urlSb = new StringBuilder(url);
                if (url.charAt(url.length() - 1) != '?') {
                    urlSb.append("?");
                }
                urlSb.append(apiCodeParamsStr);
                url = urlSb.toString();
            }
        }

        return url;
    }

    /**
     * By default only mobile-server request types send the apicode, udid, deviceinfo and
     * clientversion set, both in the query and in the POST body.
     */
    protected boolean shouldSendApiCode() {
        return getRequestType().isMobileServer();
    }

    /**
     * When true, success bodies are decoded from their bytes and non-empty error bodies are
     * decoded inside handleError.
     */
    protected boolean isEncrypted() {
        return getRequestType().isObfuscated();
    }

    /**
     * This is not the HTTP URL but the tag plus "-" plus requestId; for tag T and id 7 it returns
     * "T-7". It serves as the key in RequestManager's maps and as the OkHttp call tag.
     */
    @Override
    public String getUrl() {
        return getTag() + "-" + requestId;
    }

    /**
     * Returns the request id, so -1 tells RequestManager the task has not been registered yet.
     */
    @Override
    public int getPriority() {
        return requestId;
    }

    @Override
    public void setPriority(int id) {
        requestId = id;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public void run() {
        AppLogger.debug(getTag(), "Request runs. isCancelled: " + cancelled);
        // The record is cleared first, so onFinished only ever sees data from this run.
        getRequestInfo().reset();

        markStarted();
        if (!shouldRun()) {
            cancel();
        }
        if (!cancelled) {
            startTime = System.currentTimeMillis();
            execute();
        }

        // The finish date is set and onFinished is called whether or not the request was sent.
        getRequestInfo().setFinishDate(new Date().toString());
        onFinished(getRequestInfo());
    }

    /**
     * Cancels every queued and running call on the client whose tag equals the given string; a
     * null client makes the first loop throw, and cancel() catches that.
     */
    private static void cancelCalls(OkHttpClient okHttpClient, String tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }

        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
    }

    private void markStarted() {
        if (!started) {
            started = true;
        }
    }

    /**
     * Notifies the subclass that a run is starting, unless the task has been cancelled.
     */
    protected void notifyStart() {
        AppLogger.debug(getTag(), "Request Start");
        if (!this.cancelled) {
            onRequestStart(RequestStartEvent.create(this));
        }
    }

    private void execute() {
        // Limits the counter: the attempt after number 5000 resets it to 2, so getTotalCount stays
        // bounded.
        if (this.attemptCount.incrementAndGet() > 5000) {
            this.attemptCount.set(2);
        }
        notifyStart();
        Request request = null;
        try {
            request = buildRequest();
        } catch (Exception e) {
            AppLogger.exception(getTag(), e);
            // Exceptions whose message mentions a cancel are treated as cancellation and reported
            // to nobody.
            if (!isCancellation(e)) {
                getRequestInfo().setRequestError(e.toString());
                handleError(FAIL_PARAMETERS, 0, "", "", null, e);
                errorListener.onRequestStatus(getClass(), -1, getTag());
            }
            return;
        }

        Response response = null;

        try {
            // Exceptions thrown while the client is being built (key store or SSL setup) land in
            // the same catch as network errors.
            Call call = getOkHttpClient().newCall(request);
            response = call.execute();
        } catch (Exception e) {
            AppLogger.exceptionTrace(getTag(), e, false);
            closeResponse(response);
            if (!isCancellation(e)) {

                // The first failure after a success, or the first failure ever, probes the
                // network: if the ping succeeds the server is reported unreachable (-1), otherwise
                // the device is reported offline (-2). Later consecutive failures skip the ping
                // and report FAIL_CONNECTION (-3), because handleError has already raised
                // failureStreak.
                if (failureStreak.get() == 0) {
                    if (pingServer()) {
                        handleError(FAIL_CANNOT_REACH_SERVER,
                                0,
                                "",
                                "",
                                null,
                                e);
                        errorListener.onRequestStatus(getClass(), -1, getTag());
                    } else {
                        handleError(FAIL_NOT_CONNECTED,
                                0,
                                "",
                                "",
                                null,
                                e);
                        errorListener.onRequestStatus(getClass(), -2, getTag());
                    }
                } else {
                    handleError(FAIL_CONNECTION,
                            0,
                            "",
                            "",
                            null,
                            e);
                    errorListener.onRequestStatus(getClass(), -3, getTag());
                }
                getRequestInfo().setResponseError(e.toString());
            }
            return;
        }

        // If OkHttp returns no Response, the run is reported as FAIL_RESPONSE_EMPTY with status
        // 204.
        if (response != null) {
            handleResponse(response);
        } else {
            getRequestInfo().setResponseError("Response Empty");
            fail(FAIL_RESPONSE_EMPTY,
                    0,
                    "",
                    "",
                    null);
            errorListener.onRequestStatus(getClass(), 204, getTag());
        }
    }

    /**
     * Records the status and headers, then dispatches: 200 or 201 read and deliver the body, 204
     * counts as an empty response, 304 and 401 map to NOT_MODIFIED and NOT_AUTHORIZED with
     * Last-Modified passed along, and any other code is FAIL_SERVER. The response is closed after
     * every branch.
     */
    private void handleResponse(Response response) {
        String debugStr = null;

        int statusCode = response.code();
        responseHeaders = response.headers();
        String headersStr = response.headers().toString();

        String lastModified = response.headers().get("Last-Modified");
        AppLogger.debug(getTag(), "Response");
        AppLogger.dumpLines(getTag(), headersStr);

        getRequestInfo().setResponseHeaders(headersStr);
        getRequestInfo().setStatusCode(statusCode);

        if (statusCode == 200 || statusCode == 201) {
            String bodyStr;
            Exception bodyException = null;

            try {
                // Encrypted types decode the raw bytes, trade-server types split them into a body
                // and a debug part, and all other types read the body as text.
                if (this.isEncrypted()) {
                    byte[] byteArray = response.body().bytes();
                    bodyStr = decoder.decode(getTag(), byteArray);
                    getRequestInfo().setResponseBody(bodyStr);
                } else {
                    if (getRequestType() == RequestType.TRADE_SERVER_GET
                            || getRequestType() == RequestType.TRADE_SERVER_POST) {
                        byte[] byteArray = response.body().bytes();
                        // split returns the body at index 0 and the debug text at index 1.
                        String[] result = bodyParser.split(getTag(), byteArray);
                        bodyStr = result[0];
                        debugStr = result[1];
                        getRequestInfo().setResponseBody(bodyStr);
                        getRequestInfo().setDebugBody(debugStr);
                    } else {
                        bodyStr = response.body().string();
                        getRequestInfo().setResponseBody(bodyStr);
                    }
                }
            } catch (Exception e) {
                // A failure while reading or decoding the body becomes FAIL_RESPONSE_EXCEPTION,
                // still reported with the real status code.
                bodyStr = null;
                debugStr = null;
                bodyException = e;
            }

            if (bodyException != null) {
                getRequestInfo().setSuccess(false);
                getRequestInfo().setResponseError(bodyException.toString());
                AppLogger.exception(getTag(), bodyException);
                handleError(FAIL_RESPONSE_EXCEPTION,
                        statusCode,
                        "",
                        "",
                        lastModified,
                        bodyException);
                errorListener.onRequestStatus(getClass(), statusCode, getTag());
            } else {
                getRequestInfo().setSuccess(true);

                // Debug output is delivered before the success callback.
                if (debugStr != null && debugStr.length() > 0) {
                    logDebugResponse(debugStr, lastModified);
                }

                // A 200 or 201 with an empty body is reported as FAIL_RESPONSE_EMPTY, not as a
                // success.
                if (bodyStr != null && bodyStr.length() > 0) {
                    onSuccess(bodyStr, lastModified);
                } else {
                    getRequestInfo().setSuccess(false);
                    getRequestInfo().setResponseError("Response Empty");
                    fail(FAIL_RESPONSE_EMPTY,
                            statusCode,
                            "",
                            "",
                            null);
                    errorListener.onRequestStatus(getClass(), statusCode, getTag());
                }
            }
        } else if (statusCode == 204) {
            getRequestInfo().setSuccess(false);
            getRequestInfo().setResponseError("Response Empty");
            fail(FAIL_RESPONSE_EMPTY,
                    statusCode,
                    "",
                    "",
                    null);
            errorListener.onRequestStatus(getClass(), statusCode, getTag());
        } else if (statusCode == 304) {
            handleError(NOT_MODIFIED,
                    statusCode,
                    "",
                    "",
                    lastModified,
                    null);
            errorListener.onRequestStatus(getClass(), statusCode, getTag());
        } else if (statusCode == 401) {
            handleError(NOT_AUTHORIZED,
                    statusCode,
                    "",
                    "",
                    lastModified,
                    null);
            errorListener.onRequestStatus(getClass(), statusCode, getTag());
        } else {
            // The raw error body becomes bodyMessage, and handleError decodes it when the type is
            // encrypted. If reading it throws, the catch reports FAIL_SERVER again with empty
            // texts and the exception.
            try {
                getRequestInfo().setSuccess(false);
                getRequestInfo().setResponseError(
                        "Response Empty"
                );
                handleError(FAIL_SERVER,
                        response.code(),
                        response.message(),
                        response.body() != null ? response.body().string() : "",
                        lastModified,
                        null);
                errorListener.onRequestStatus(getClass(), statusCode, getTag());

            } catch (Exception bodyException) {
                getRequestInfo().setSuccess(false);
                getRequestInfo().setResponseError(bodyException.toString());
                AppLogger.exception(getTag(), bodyException);
                handleError(FAIL_SERVER,
                        statusCode,
                        "",
                        "",
                        lastModified,
                        bodyException);
                errorListener.onRequestStatus(getClass(), statusCode, getTag());
            }
        }

        closeResponse(response);
    }

    /**
     * Logs the debug part and passes it to onDebugResponse with a SUCCESS result and status 200,
     * unless the task is cancelled.
     */
    protected void logDebugResponse(String debugStr, String lastModified) {
        AppLogger.debug(getTag(), "Request Debug");
        AppLogger.dumpLines(getTag(), debugStr);
        if (!this.cancelled) {
            onDebugResponse(
                    RequestResponse.create(
                            SUCCESS,
                            "",
                            200,
                            "",
                            lastModified,
                            this,
                            null
                    ),
                    debugStr
            );
        }
    }

    /**
     * Same as handleError, but without an exception.
     */
    protected void fail(RequestResult result,
                        int statusCode,
                        String headerMessage,
                        String bodyMessage,
                        String lastModified) {
        handleError(result, statusCode, headerMessage, bodyMessage, lastModified, null);
    }

    /**
     * Subclasses call this when they cannot parse a delivered body; it reports FAIL_PARSE with the
     * debug text as the body, and sends -5 to the listener.
     */
    protected void onParseError(String debug) {
        handleError(
                FAIL_PARSE,
                0,
                "",
                debug,
                "",
                null);
        errorListener.onRequestStatus(getClass(), -5, getTag());
    }

    private void closeResponse(Response response) {
        if (response != null) {
            try {
                // Any failure while closing is recorded as the response error and logged, not
                // thrown.
                response.body().close();
            } catch (Exception e) {
                getRequestInfo().setResponseError(e.toString());
                AppLogger.exception(getTag(), e);
            }
        }
    }

    /**
     * Case-insensitive substring test: messages such as "Canceled" match, and a null message never
     * does.
     */
    private boolean isCancellation(Exception exception) {
        return exception != null &&
                exception.getMessage() != null &&
                exception.getMessage().toLowerCase().contains("cancel");
    }

    /**
     * Shared failure path: it decodes an encrypted error body when possible, logs the result and
     * the duration, sets successStreak to 0 and raises both failure counters. Unless the task is
     * cancelled, it then notifies the listener and calls onRequestError.
     */
    protected void handleError(RequestResult result,
                               int statusCode,
                               String headerMessage,
                               String bodyMessage,
                               String lastModified,
                               Exception exception) {
        // Decrypting encrypted error body
        if (isEncrypted() && StringUtils.isNotEmpty(bodyMessage)) {
            try {
                // If decoding fails, the exception is only logged and the undecoded body is passed
                // on.
                bodyMessage = decoder.decode(getTag(), bodyMessage.getBytes());
            } catch (Exception e) {
                AppLogger.throwable(e);
            }
        }

        // startTime is zeroed, so only the first error of a run measures from the actual start.
        long duration = System.currentTimeMillis() - startTime;
        startTime = 0;

        AppLogger.debug(getTag(),
                "RequestError: "
                        + result
                        + " - statusCode: "
                        + statusCode
                        + " - headerMessage: "
                        + headerMessage
                        + " - "
                        + duration
                        + "ms");
        AppLogger.dumpLines(getTag(), bodyMessage);
        this.successStreak.set(0);
        this.failureStreak.incrementAndGet();
        this.failureCount.incrementAndGet();
        if (!this.cancelled) {
            if (errorListener != null) {
                errorListener.onRequestStatus(getClass(), statusCode, getTag());
            }
            onRequestError(
                    RequestResponse.create(
                            result,
                            getHeaderMessage(result),
                            statusCode,
                            headerMessage,
                            lastModified,
                            this,
                            exception),
                    bodyMessage
            );
        }
    }

    /**
     * Logs the duration, raises the success counters and clears failureStreak, so the next network
     * error triggers a ping again; callbacks are skipped when the task is cancelled.
     */
    protected void onSuccess(String bodyStr, String lastModified) {
        long duration = System.currentTimeMillis() - startTime;

        AppLogger.debug(getTag(), "Request Success: " + duration + "ms");
        AppLogger.dumpLines(getTag(), bodyStr);

        this.successStreak.incrementAndGet();
        this.successCount.incrementAndGet();
        this.failureStreak.set(0);
        if (!this.cancelled) {
            if (this.errorListener != null) {
                this.errorListener.onRequestStatus(getClass(), 200, getTag());
            }
            onRequestSuccess(
                    RequestResponse.create(
                            SUCCESS,
                            "",
                            200,
                            "",
                            lastModified,
                            this,
                            null),
                    bodyStr
            );
        }
    }

    /**
     * Number of successes since the last error.
     */
    public int getSuccessCountSequential() {
        return this.successStreak.get();
    }

    /**
     * Number of errors since the last success.
     */
    public int getErrorCountSequential() {
        return this.failureStreak.get();
    }

    public int getSuccessCount() {
        return successCount.get();
    }

    public int getErrorCount() {
        return failureCount.get();
    }

    /**
     * Number of execute() calls, subject to the reset to 2 after 5000.
     */
    public int getTotalCount() {
        return attemptCount.get();
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        try {
            cancelCalls(this.okHttpClient, getUrl());
        } catch (Exception e) {
            AppLogger.warning(getTag(), "OkHttpClient is null");
        }
    }

    /**
     * Builds the client once through clientProvider; the https flag comes from buildUrl(), and the
     * pinned certificate is passed only for SSLVerifyType.PINNED, otherwise an empty string.
     */
    protected OkHttpClient getOkHttpClient()
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        if (this.okHttpClient == null) {
            this.okHttpClient = clientProvider.getClient(
                    getConnectTimeout(),
                    getReadTimeout(),
                    buildUrl().startsWith("https"),
                    getSslVerifyType() == SSLVerifyType.PINNED ?
                            getPinnedCertificate() : "");
        }
        return this.okHttpClient;
    }

    /**
     * Default is null; it is used only when getSslVerifyType() returns PINNED.
     */
    protected String getPinnedCertificate() {
        return null;
    }

    protected SSLVerifyType getSslVerifyType() {
        return SSLVerifyType.VERIFY;
    }

    /**
     * Runs the system ping command once against google.com and blocks until it exits; exit code 0
     * counts as network available, and a non-zero code or any exception counts as no network.
     */
    private boolean pingServer() {
        try {
            Runtime runtime = Runtime.getRuntime();
            Process ipProcess = runtime.exec("ping -c 1 google.com");
            int exitValue = ipProcess.waitFor();
            if (exitValue == 0) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.throwable(e);
        }
        return false;
    }
}
