/*
 * Runs a batch of HTTP calls through OkHttp and hands all their outcomes to a subclass at once.
 * run() asks the subclass for its RequestCall list and stamps each call with the api code, unique
 * tag, authorization and device id. It also allocates a responses list of the same length, filled
 * with nulls. executeRequests then builds every call and enqueues it on one lazily created client.
 * Each ResponseCallback writes its outcome into the slot matching its call's index while holding a
 * lock on this object, and deliverResponses passes the list to onResponsesReady once no slot is
 * null and the request is not cancelled; cancel() sets a flag that each stage checks and cancels
 * in-flight calls by their tags.
 */
package com.mirovel.android.core.utilities.request.execution;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.OkHttpClientFactory;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestStatusListener;
import com.mirovel.android.core.utilities.request.RequestTask;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.SslFactory;
import com.mirovel.android.core.utilities.request.response.BodyParser;
import com.mirovel.android.core.utilities.request.response.ResponseDecoder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractRequest implements RequestTask {

    /**
     * The collaborator fields below are package-private so RequestFieldSetters can inject them;
     * clientFactory must be set before run or cancel, because obtainClient dereferences it.
     */
    OkHttpClientFactory clientFactory;
    /**
     * Decodes bodies of MOBILE_SERVER and MOBILE_SERVER_POST responses; tradeParser handles the
     * two trade server types instead.
     */
    ResponseDecoder parser;
    /**
     * Optional, since every use is null-checked; for each completed call it receives 200, 204 or
     * the raw HTTP code.
     */
    RequestStatusListener listener;
    /**
     * Created on first use by obtainClient, then reused for every call and for cancel.
     */
    private OkHttpClient httpClient;
    SslFactory requestSettings;
    BodyParser tradeParser;

    /**
     * These are parallel lists: responses.get(i) holds the outcome of requestCalls.get(i), and
     * ResponseCallback relies on that shared index.
     */
    private List<RequestCall> requestCalls;
    private List<RequestOutcome> responses;

    /**
     * Counts executeRequests invocations on this instance and is only logged.
     */
    private AtomicInteger iterationCount = new AtomicInteger(0);
    /**
     * Set by cancel and cleared by onPrepare; run, executeRequests, prepareRequests,
     * deliverResponses and onFailure all read it and skip or change their work when it is set.
     */
    private boolean cancelled = false;
    /**
     * Holds the priority given through setPriority, with -1 until then; it is also the suffix of
     * getUrl.
     */
    private int tagIndex = -1;

    /**
     * On the first call, builds the client from the subclass's connect and read timeouts and
     * caches it, so later changes to those values do not affect this instance. Exceptions from the
     * factory propagate to the caller.
     */
    private OkHttpClient obtainClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        if(httpClient == null) {
            httpClient = clientFactory.getClient(getConnectTimeout(), getReadTimeout(), false, "");
        }
        return httpClient;
    }

    /**
     * Called after every slot write, on callback threads, while the lock on this object is held.
     * Delivery needs every slot to be non-null, so normally the call that fills the last empty
     * slot is the one that triggers onResponsesReady.
     */
    private void deliverResponses() {
        RequestResult resultStatus = RequestResult.SUCCESS;

        for (int index = 0; index < responses.size(); index++) {
            if (responses.get(index) != null) {
                responses.get(index).getResult();
                resultStatus = RequestResult.SUCCESS;
            }
        }
        // Example with three calls: the first two callbacks each find a null slot and only log,
        // and the third fills the last slot and delivers, unless cancel ran in between.
        if (!responses.contains(null) && !cancelled) {
            onResponsesReady(responses);
        } else {
            AppLogger.info(getLogTag(), "Response property is corrupted or request is cancelled.");
        }
    }

    /**
     * Checks cancellation again because cancel may run between run's check and this point. It then
     * lets the subclass prepare and enqueues each call with a callback bound to that call's index.
     */
    private void executeRequests() {
        AppLogger.error(getLogTag(), ">> RequestInformationStart");

        AppLogger.info(getLogTag(), "UniqueTag is: " + getUrl());
        AppLogger.info(getLogTag(), "Iteration Count: " + iterationCount.incrementAndGet());

        if (!cancelled) {
            prepareRequests();

            AppLogger.info(getLogTag(), "requestPropertyListSize: " + requestCalls.size());

            for (int index = 0; index < requestCalls.size(); index++) {
                AppLogger.error(getLogTag(), "NEW CALL ENQUEUE");
                AppLogger.info(getLogTag(), requestCalls.get(index));
                Request request = null;
                try {
                    // If a request cannot be built, the failure is logged and the call is skipped;
                    // nothing is enqueued for it, so its responses slot stays null and this batch
                    // is never delivered.
                    request = requestCalls.get(index).buildRequest();
                } catch (Exception e) {
                    AppLogger.exception(getLogTag(), e);
                }
                OkHttpClient client = null;
                // The client is obtained only when a request exists; a factory failure is printed
                // and that call is skipped in the same way.
                try {
                    if (request != null) {
                        client = obtainClient();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (client != null) {
                    // enqueue returns at once; the outcome arrives later on an OkHttp dispatcher
                    // thread through ResponseCallback, which carries the index of the slot to
                    // fill.
                    client.newCall(request).enqueue(new ResponseCallback(requestCalls.get(index), index));
                }
            }
        } else {
            AppLogger.info(getLogTag(), "Request is cancelled. Further operations " +
                    "will not occur.");
        }
    }

    /**
     * A second cancellation guard around the subclass hook onPrepare2.
     */
    private void prepareRequests() {
        if (!cancelled) {
            onPrepare2();
        }
    }

    /**
     * Scans both the dispatcher's waiting calls and its executing calls, because a call may be in
     * either state when cancel runs. It cancels those whose request tag equals the given tag,
     * which is the tag RequestCall.buildRequest attached.
     */
    private static void cancelCallsByTag(OkHttpClient client, String tag) {

        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
    }

    /**
     * Turns the result of one enqueued call into a RequestOutcome for slot index; this.call is the
     * RequestCall, while the parameter named call is the OkHttp Call.
     */
    private class ResponseCallback implements Callback {
        private RequestCall call;
        private int index;

        public ResponseCallback(RequestCall call, int index) {
            this.call = call;
            this.index = index;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            RequestOutcome requestOutcome;
            if (response == null) {
                requestOutcome = RequestOutcome.ofFailure(
                        this.call, RequestResult.FAIL_RESPONSE_EMPTY, 0, "No-Content", "");

                if (listener != null) {
                    listener.onRequestStatus(ResponseCallback.class,
                            204, getLogTag());
                }
            }
            // SUCCESS
            else if (response.code() == 200 && response.body() != null) {

                // Only code 200 with a body counts as success. Mobile server types are decoded by
                // parser.decode, and trade server types by tradeParser.split, whose first element
                // is the response and second the debug data; any other type is read as a plain
                // string.
                String responseText = "";
                String debugData = "";
                try {
                    if (RequestType.MOBILE_SERVER == this.call.getRequestType()
                            || RequestType.MOBILE_SERVER_POST == this.call.getRequestType()) {
                        responseText 
                                = parser.decode(this.call.getRequestName(), response.body().bytes());

                    } else if (RequestType.TRADE_SERVER_GET == this.call.getRequestType()
                            || RequestType.TRADE_SERVER_POST == this.call.getRequestType()) {
                        String[] responseAll = tradeParser.split(this.call.getRequestName(),
                                response.body().bytes());
                        responseText = responseAll[0];
                        debugData = responseAll[1];
                    } else {
                        responseText = response.body().string();
                    }
                } catch (Exception e) {
                    // A read or decode failure is only logged. responseText stays empty, so the
                    // branch below records FAIL_RESPONSE_EMPTY and reports 204, just as it does
                    // for a genuinely empty body.
                    AppLogger.exceptionWithMessage(getLogTag(),
                            this.call.getRequestName() + ": Exception occured on read operation", e);
                }

                // Non-empty text produces a success outcome and a 200 status for the listener.
                if (responseText.length() > 0) {
                    AppLogger.dumpLines(getLogTag(),
                            this.call.getRequestName() + ": Response: " + responseText);
                    AppLogger.dumpLines(getLogTag(),
                            this.call.getRequestName() + ": DebugData: " + debugData);

                    if (listener != null) {
                        listener.onRequestStatus(ResponseCallback.class,
                                200, getLogTag());
                    }
                    requestOutcome = RequestOutcome.ofSuccess(this.call,
                            responseText, debugData);
                } else {
                    AppLogger.info(getLogTag(),
                            this.call.getRequestName() + ": Response is empty");
                    if (listener != null) {
                        listener.onRequestStatus(ResponseCallback.class,
                                204, getLogTag());
                    }
                    requestOutcome = RequestOutcome.ofFailure(
                            this.call, RequestResult.FAIL_RESPONSE_EMPTY, 0, "No-Content", "");
                }

            } else if (response.code() >= 201 && response.code() <= 299) {
                // Other 2xx codes, such as 201, are recorded as FAIL_SERVER; the outcome keeps the
                // code, message and body text for the subclass.
                AppLogger.info(getLogTag(), this.call.getRequestName() + ": Response http status is not 200. It is: "
                        + response.code());

                if (listener != null) {
                    listener.onRequestStatus(ResponseCallback.class,
                            response.code(), getLogTag());
                }
                requestOutcome = RequestOutcome.ofFailure(
                        this.call, RequestResult.FAIL_SERVER, response.code(),
                        response.message(), response.body().string());
            } else if (response.code() >= 300 && response.code() <= 399) {
                // The 3xx, 4xx and 5xx branches build the same FAIL_SERVER outcome with code,
                // message and body, and differ only in the range they match.
                AppLogger.info(getLogTag(), this.call.getRequestName() + ": Response http status is not 200. It is: ");

                if (listener != null) {
                    listener.onRequestStatus(ResponseCallback.class,
                            response.code(), getLogTag());
                }
                requestOutcome = RequestOutcome.ofFailure(
                        this.call, RequestResult.FAIL_SERVER, response.code(), response.message(),
                        response.body().string());
            } else if (response.code() >= 400 && response.code() <= 499) {
                AppLogger.info(getLogTag(), this.call.getRequestName() + ": Response http status is not 200. It is: ");

                if (listener != null) {
                    listener.onRequestStatus(ResponseCallback.class,
                            response.code(), getLogTag());
                }
                requestOutcome = RequestOutcome.ofFailure(
                        this.call, RequestResult.FAIL_SERVER, response.code(), response.message(),
                        response.body().string());
            } else if (response.code() >= 500 && response.code() <= 599) {
                AppLogger.info(getLogTag(), this.call.getRequestName() + ": Response http status is not 200. It is: ");

                if (listener != null) {
                    listener.onRequestStatus(ResponseCallback.class,
                            response.code(), getLogTag());
                }
                requestOutcome = RequestOutcome.ofFailure(
                        this.call, RequestResult.FAIL_SERVER, response.code(), response.message(),
                        response.body().string());
            } else {
                // A code that matches none of the ranges above ends here as FAIL_SERVER with a
                // fixed message.
                AppLogger.info(getLogTag(), this.call.getRequestName() + ": Unknown network error");
                if (listener != null) {
                    listener.onRequestStatus(ResponseCallback.class,
                            response.code(), getLogTag());
                }
                requestOutcome = RequestOutcome.ofFailure(
                        this.call, RequestResult.FAIL_SERVER, response.code(), "Unknown network error", response.body().string());
            }
            // The lock serializes the slot write and the completeness check across dispatcher
            // threads, so when two calls finish together only the later one sees a full list.
            synchronized (AbstractRequest.this) {
                responses.set(this.index, requestOutcome);
                deliverResponses();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Connection failures, including calls stopped by cancel, are stored as
            // FAIL_CONNECTION with code 0. This fills the slot so the completeness check still
            // runs, and deliverResponses then suppresses delivery if the request is cancelled.
            synchronized (AbstractRequest.this) {
            responses.set(this.index, RequestOutcome.ofFailure(this.call,
                    RequestResult.FAIL_CONNECTION, 0, "", ""));
            if (!cancelled) {
                AppLogger.exceptionWithMessage(getLogTag(), "", e);
            } else {
                AppLogger.error(getLogTag(), "Failed request is already cancelled.");
            }
            deliverResponses();
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // region ABSRACT METHODS
    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Tag used for logging; also the prefix of {@link #getUrl()}.
     *
     * @return log tag of this request
     */
    public abstract String getLogTag();

    /**
     * Creates requests and return them in a list
     * @return list of requests
     */
    protected abstract List<RequestCall> createRequests();

    /**
     * Callback is invoked after all requests are completed
     * @param responses Responses of all requests that are created before
     */
    protected abstract void onResponsesReady(List<RequestOutcome> responses);

    /**
     * Called before the requests are enqueued, unless the request is cancelled
     */
    protected abstract void onPrepare2();

    /**
     * @return api code set on every request
     */
    protected abstract String getApiCode();

    /**
     * @return value of the Authorization header
     */
    protected abstract String getAuthorization();

    /**
     * @return device id sent as udid
     */
    protected abstract String getDeviceId();

    /////////////////////////////////////////////////////////////////////////////////////////////
    // region PROTECTED METHODS TO OVERRIDE
    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Callback is invoked after an error occurs while creating request
     */
    protected void onRunError() {

    }

    /**
     * Both timeouts are read only when obtainClient first creates the client.
     */
    protected abstract long getReadTimeout();

    protected abstract long getConnectTimeout();

    /**
     * Callback is invoked if current request is cancelled.
     */
    protected void onCancelled() {

    }

    /**
     * @return false to skip running; {@link #onCancelled()} is then invoked
     */
    protected boolean shouldRun() {
        // By default every run proceeds.
        return true;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // region PUBLIC METHODS
    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Clears the cancelled state
     */
    @Override
    public void onPrepare() {
        // Resetting the flag lets a previously cancelled instance run again; requestCalls and
        // responses are left as they are, because run rebuilds them.
        cancelled = false;
    }

    /**
     * @return log tag followed by the priority index
     */
    @Override
    public String getUrl() {
        // Example: log tag "Feed" with priority 3 gives "Feed-3", and before setPriority it gives
        // "Feed--1".
        return getLogTag() + "-" + tagIndex;
    }

    /**
     * Marks this request as cancelled and cancels its queued and running calls
     */
    @Override
    public void cancel() {
        // The flag is set first, so callbacks already on their way see it and deliverResponses
        // skips onResponsesReady even for a call the tag scan misses.
        cancelled = true;
        try {
            // obtainClient creates the client if none exists yet. requestCalls is null until run
            // has created the calls; in that case only a log line is written and onCancelled is
            // not invoked.
            if (obtainClient() != null && requestCalls != null) {
                AppLogger.info(getLogTag(), "Request(s) will be cancelled");

                // Each call's unique tag matches the tag that buildRequest put on its OkHttp
                // request.
                for (int index = 0; index < requestCalls.size(); index++) {
                    cancelCallsByTag(obtainClient(),
                            requestCalls.get(index).getUniqueTag());
                }
                onCancelled();
            } else {
                AppLogger.info(getLogTag(), "OkHttpClient or requestPropertyList is null");
            }
        } catch (Exception e) {
            // Exceptions from obtainClient or the scan are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * @return Priority of request
     */
    @Override
    public int getPriority() {
        return tagIndex;
    }

    @Override
    public void setPriority(int priority) {
        this.tagIndex = priority;
    }

    /**
     * Creates the requests and enqueues them unless cancelled.
     */
    @Override
    public void run() {
        if (shouldRun()) {

            AppLogger.info(getLogTag(), "run()");

            try {
                // If createRequests returns null, the size() call below throws, and the catch
                // turns that into onRunError.
                requestCalls = createRequests();

                // A fresh list is made each run and pre-filled with one null per call, so
                // ResponseCallback can set its index and deliverResponses can tell which calls are
                // still pending.
                responses = new ArrayList<>();

                for (int index = 0; index < requestCalls.size(); index++) {
                    responses.add(null);
                    // Every call gets the same api code, authorization and device id from the
                    // subclass getters, and they must be set before buildRequest reads them.
                    requestCalls.get(index).setApiCode(getApiCode());
                    // The tag comes from the position: index 2 gives "34", which initUniqueTag
                    // turns into the request name followed by " - 34". cancel uses these tags to
                    // find the calls.
                    String uniqueTagOfRequest = Integer.toString(index * 17);
                    requestCalls.get(index).initUniqueTag(uniqueTagOfRequest);
                    requestCalls.get(index).setAuthorization(getAuthorization());
                    requestCalls.get(index).setUdid(getDeviceId());
                }
            } catch (Exception e) {
                // Any exception while creating or stamping the calls aborts the run before
                // anything is enqueued and is reported through onRunError.
                AppLogger.exceptionWithMessage(getLogTag(), "", e);
                onRunError();
                return;
            }

            AppLogger.debug(getLogTag(), "run, Requests: " +
                    requestCalls.size() + " - Responses: " + responses.size());
            // A cancellation that happened during createRequests stops the run here, before any
            // call is built.
            if (!cancelled) {
                executeRequests();
            } else {
                AppLogger.info(getLogTag(), "Request is cancelled");
            }
        } else {
            // When shouldRun returns false, it is reported like a cancellation, through
            // onCancelled.
            AppLogger.info(getLogTag(), "Request is cancelled");
            onCancelled();
        }
    }
}
