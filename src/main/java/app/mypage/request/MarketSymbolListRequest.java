/*
 * Requests a market's symbol list from getSymbolsByMarket.jsp and merges each reply into a
 * MarketSymbolList. Callers choose fields by slot through setField and setFieldCount, or by name
 * with addField. getParameters joins them into a comma-separated list alongside the market id, the
 * last server time and a limit. On success the reply's z value becomes the next time parameter,
 * and the l array goes to the symbol store, whose result reaches the callback. Every request event
 * requires setCallback to have been called first.
 */
package app.mypage.request;

import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketSymbolListRequest extends BaseController implements MarketSymbolListView {


    protected Market market;
    protected MarketSymbolList symbolDataStore;
    /**
     * Sent as the limit parameter; 0 until setLimit is called.
     */
    protected int limit = 0;
    protected MarketSymbolListCallback callback;
    /**
     * Server time from the last successful reply, sent back as the time parameter; it starts at
     * "0" and setMarket resets it to "0".
     */
    protected String time = "0";
    /**
     * Twenty fixed slots for index-addressed fields; only the first fieldCount slots are read.
     */
    private final String[] fieldSlots;
    /**
     * Fields counted as already requested, so buildFields never emits them.
     */
    private Set<String> defaultFields;
    private Set<String> extraFields;
    private int fieldCount = 0;
    private boolean pendingFlag = false;

    protected MarketSymbolListRequest(Market market,
            MarketSymbolList symbolDataStore) {
        this.market = market;
        this.symbolDataStore = symbolDataStore;
        fieldSlots = new String[20];
        defaultFields = new HashSet<>(Arrays.asList("tke", "clo", "las"));
        extraFields = new HashSet<>();
    }

    /**
     * Wires a ready request for the given market through MarketSymbolListPresenterFactory, using
     * CoreSdk's module and a fresh RequestModule. A callback must still be set before the request
     * reports any event.
     */
    public static MarketSymbolListRequest create(Market market) {
        return MarketSymbolListPresenterFactory.builder()
                .coreModule(CoreSdk.getModule())
                .requestModule(new RequestModule())
                .module(new MarketSymbolListModule(market))
                .build()
                .get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String failMessage) {
        checkCallback();
        callback.onRequestFail(response);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        checkCallback();
        callback.onRequestStart(requestStartEvent);
    }

    /**
     * Parses the reply as JSON, stores z as the next time value and reads the l array. That array
     * goes to symbolDataStore.updateFromJson with the paging service, the market's override flag,
     * pendingFlag and the query's label list, and the returned list goes to the callback. Because
     * time is assigned before l is read, a reply with z but no l still updates it. Any
     * JSONException is logged and reported as FAIL_PARSE through fail.
     */
    @Override
    protected void onRequestSuccess(RequestResponse response, String responseData) {
        checkCallback();
        JSONArray array = null;
        try {
            JSONObject jsonObject =
                    new JSONObject(responseData);
            time = jsonObject.getString("z");
            array = jsonObject.getJSONArray("l");
            // status is true unless the notallowed response header converts to true through
            // NumberUtilities.toBoolean.
            boolean status = !NumberUtilities.toBoolean(getResponseHeaders()
                    .get("notallowed"));
            callback.onSymbolsReceived(response,
                    symbolDataStore.updateFromJson(getPaging(),
                            array, market.isOverrideSymbols(),
                            pendingFlag,
                            getQuery().getLabelList()),
                    status);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("MarketSymbolListRequestImpl", "", e);
            fail(RequestResult.FAIL_PARSE, 0, "", "",
                    response.getLastModified());
        }
    }

    @Override
    public void setCallback(MarketSymbolListCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getTag() {
        return "MarketSymbolListRequestImpl";
    }

    /**
     * Throws IllegalStateException so a request run without setCallback fails with a clear message
     * instead of a NullPointerException inside a handler.
     */
    protected void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException(
                    "MarketSymbolListRequestCallback is null. Use setCallback(uiCall) method");
        }
    }

    /**
     * Holds the fieldSlots monitor, which setField also uses, so no slot changes during a build.
     * Example: with an empty store, slots ["las","bid","bid"], fieldCount 3 and no extras, the
     * result is "cod,gro,bid". las is skipped as a default field and the second bid as a
     * duplicate. Extra fields follow in HashSet order, which is not fixed, and an empty string
     * comes back when nothing is left to add.
     */
    protected String buildFields() {
        /*
         * default fields count as already requested, so they are never added to the list
         */
        synchronized (fieldSlots) {
            Set<String> filledFields = new HashSet<>(defaultFields);
            String field = "";

            // cod and gro are requested only while the store is null or empty, for example right
            // after setMarket clears it.
            if (symbolDataStore == null || symbolDataStore.size() == 0) {
                field += "cod,"; // ticker code
                field += "gro,"; // pazar id
                filledFields.add("cod");
                filledFields.add("gro");
            }

            for (int i = 0; i < fieldCount; i++) {
                // The length check keeps a fieldCount above 20 from reading past the array, and
                // null slots are skipped.
                if (i < fieldSlots.length && fieldSlots[i] != null &&
                        !filledFields.contains(fieldSlots[i])) {
                    field += fieldSlots[i] + ",";
                    filledFields.add(fieldSlots[i]);
                }
            }
            if (!extraFields.isEmpty()) {
                for (String f : extraFields) {
                    if (!filledFields.contains(f)) {
                        field += f + ",";
                        filledFields.add(f);
                    }
                }
            }

            // Drops the trailing comma left by the last appended field.
            field = field.isEmpty() ? "" : field.substring(0, field.length() - 1);
            return field;
        }
    }

    @Override
    public void addField(String field) {
        // Extra fields collect in a set, so adding one twice has no effect, and setMarket does not
        // clear them.
        extraFields.add(field);
    }

    @Override
    public void setField(int fieldIndex, String field) {
        synchronized (fieldSlots) {
            // Indexes 20 and above are ignored, while a negative index still throws
            // ArrayIndexOutOfBoundsException.
            if (fieldIndex < fieldSlots.length) {
                fieldSlots[fieldIndex] = field;
            }
        }
    }

    @Override
    public void setFieldCount(int last) {
        // Takes the last slot index, so setFieldCount(2) makes buildFields read slots 0 to 2.
        fieldCount = last + 1; //index degil sayi oldugundan +1
    }

    @Override
    public RequestParameters getParameters() {
        // Throws IllegalArgumentException when the market id or the built field list is judged
        // empty by StringUtils.isEmptyOrNullLiteral. With an empty store the list always holds cod
        // and gro, so the field check can only fail once the store has data.
        if (StringUtils.isEmptyOrNullLiteral(market.getId()) ||
                StringUtils.isEmptyOrNullLiteral(
                        buildFields())) {
            throw new IllegalArgumentException("Market ve/veya field listesi bo\u015f olamaz");
        }
        RequestParameters.FormBuilder formBuilder
                = RequestParameters.newFormBuilder();
        formBuilder.add("market", market.getId());
        formBuilder.add("time", time);
        formBuilder.add("fields", buildFields());
        //sayfalama icin limit alani ekleniyor
        formBuilder.add("limit", String.valueOf(limit));
        return formBuilder.build();
    }

    @Override
    public RequestType getRequestType() {
        // Chooses the server request type from the config's isVertx flag.
        return getConfig().isVertx() ? RequestType.MOBILE_SERVER_VERTX :
                RequestType.MOBILE_SERVER;
    }

    @Override
    public void setMarket(Market market) {
        // Switching markets resets time to "0" and clears the store, so the next buildFields asks
        // for cod and gro again.
        this.market = market;
        this.time = "0";
        symbolDataStore.clear();
    }

    @Override
    public RequestURL getRequestUrl() {
        return RequestURL
                .fromUrlParts(getRequestInfo().getDataUrl(),
                        "getSymbolsByMarket.jsp");
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }
}
