/*
 * Builds and parses a form request to getSymbolsByName.jsp for the one cached My Page list chosen
 * by setMarketId(). The request sends that list's symbol codes, the field list, the realtime
 * parameter string and the last server time. A successful response updates the time from "z",
 * feeds the "l" array into the shared MarketSymbolList model, merges any signals passed through
 * setSignals() and forwards the items to the SignalListCallback. setCallback() must come before
 * any callback path runs, and setMarketId() before getParameters(), hasData() or showEmpty().
 */
package app.mypage.request;

import core.CoreSdk;
import app.symbols.SymbolSelector;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import d.a.a.a.y.text.StringUtils;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.signals.model.Signal;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request implementation that fetches and manages My Page symbol data and/or signals data.
 */
public class MyPageRequest extends BaseController implements SignalListView {

    /**
     * Required by every response path; checkCallback() throws IllegalStateException while it is
     * unset.
     */
    protected SignalListCallback callback;
    protected SymbolSelector paramsProvider;
    /**
     * The server time sent as "time". "0" marks a fresh start: it is updated from "z" on each
     * successful parse and reset to "0" by showEmpty().
     */
    protected String time = "0";
    protected AppCache dataSource;
    protected MarketSymbolList model;
    /**
     * How many slots of fieldNames buildFieldList() scans. It may exceed the array's length,
     * because the loop bounds-checks each index.
     */
    private int fieldCount = 0;
    /**
     * Fixed at 20 slots. setField() silently ignores any higher index, and unset slots stay null
     * and are skipped.
     */
    private String[] fieldNames;
    private String cacheKey;
    /**
     * Pending signals, consumed by the next successful parse and then cleared, so each batch is
     * merged at most once.
     */
    private List<Signal> signals = null;
    private boolean hasSignals = false;
    /**
     * Seeded into the duplicate set of buildFieldList(), so these three names are never sent even
     * if set or added.
     */
    private Set<String> defaultFields;
    /**
     * A HashSet, so duplicates collapse and the order of extra fields in the joined list is not
     * fixed.
     */
    private Set<String> extraFields;
    /**
     * Null until showEmpty() fills it from the selector's joined mobile codes.
     */
    private String realtimeParams;

    /**
     * Constructs a new {@link MyPageRequest} with the given dependencies.
     *
     * @param cache    the global cache.
     * @param store    the My Page value store.
     * @param list     the model for displaying symbol list data.
     * @param selector the parameter generator for symbols.
     */
    protected MyPageRequest(final AppCache cache, final PortalPropertyStore store,
                            final MarketSymbolList list, final SymbolSelector selector) {
        this.dataSource = cache;
        this.model = list;
        this.paramsProvider = selector;

        list.updateLabels(store);

        this.fieldNames = new String[20];
        this.defaultFields = new HashSet<>(Arrays.asList("tke", "clo", "las"));
        this.extraFields = new HashSet<>();
    }

    /**
     * @return a new request instance.
     */
    public static MyPageRequest create() {
        // Assembles the request through the presenter factory builder with a new request module, a
        // new MyPageModule and the core SDK module, then returns the built request from get().
        MarketAndMyPagePresenterFactory.Builder builder = MarketAndMyPagePresenterFactory.builder();

        builder.requestModule(new RequestModule());
        builder.module(new MyPageModule());
        builder.component(CoreSdk.getModule());

        return builder.build().get();
    }

    /**
     * Mutates and returns the same list. Nothing happens when no signals are pending.
     */
    private List<SymbolDataItem> mergeSignals(final List<SymbolDataItem> list) {
        if (signals != null) {
            for (final Signal signal : signals) {
                for (final SymbolDataItem item : list) {
                    // First pass: every item sharing a signal's cloud code takes that signal's
                    // data through mergeIfNotContains, so one signal can reach several items.
                    if (item.getCloudCode().equals(signal.getSymbol().getCloudCode())) {
                        item.mergeIfNotContains(signal.getDataMap());
                    }
                }
            }

            // Second pass: an item is flagged as having signal data when any signal matches its
            // cloud code. An empty signal list flags nothing.
            for (final SymbolDataItem item : list) {
                boolean found = false;

                for (final Signal signal : signals) {
                    if (signal.getSymbol().getCloudCode().equals(item.getCloudCode())) {
                        found = true;
                    }
                }

                if (found) {
                    item.setHasSignalData(true);
                }
            }

            // Cleared even when nothing matched, so stale signals are never merged into a later
            // response.
            signals = null;
        }

        return list;
    }

    /**
     * Forwards the response to the callback's failure method.
     */
    @Override
    protected void onRequestError(final RequestResponse requestResponse, final String response) {
        checkCallback();
        callback.onRequestFail(requestResponse);
    }

    /**
     * Forwards the start event to the callback.
     *
     * @param requestStartEvent the start event.
     */
    @Override
    protected void onRequestStart(final RequestStartEvent requestStartEvent) {
        checkCallback();
        callback.onRequestStart(requestStartEvent);
    }

    /**
     * Parses the response body, merges the pending signals into the parsed items and passes
     * them to the callback.
     */
    @Override
    protected void onRequestSuccess(final RequestResponse requestResponse, final String body) {
        checkCallback();

        try {
            JSONObject json = new JSONObject(body);

            // Read before the list, so a body missing "z" fails the parse without touching the
            // model.
            this.time = json.getString("z");
            JSONArray array = json.getJSONArray("l");

            SignalListCallback callback2 = this.callback;
            // The model update runs before the signal merge, so signals are merged into the
            // freshly updated items.
            List<SymbolDataItem> updatedList = model.updateFromJson(
                getPaging(), array, false, this.hasSignals, getQuery().getLabelList());

            mergeSignals(updatedList);
            callback2.onSignalsReceived(requestResponse, updatedList);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("MyPageRequestImpl", "", e);

            // On a parse error the callback is not given a list for this response; the request is
            // failed with FAIL_PARSE instead.
            fail(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified());
        }
    }

    @Override
    public void setSignals(final List<Signal> signalList) {
        this.signals = signalList;
    }

    /**
     * Makes sure that the callback is not null.
     */
    protected void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Callback is null. Use setCallback() method");
        }
    }

    /**
     * Joins the set and extra field names, skipping duplicates and the default fields.
     *
     * @return the comma separated field names, or an empty string.
     */
    protected String buildFieldList() {
        // Starting from the defaults makes them count as already present. For example, fieldNames
        // ["las","bid",null] with fieldCount 3 and extras {"rtp","bid"} skip "las" and the null
        // slot, add "bid", then add only "rtp", giving "bid,rtp" in some order of the extras.
        Set<String> uniqueFields = new HashSet<>(this.defaultFields);
        String current = "";

        for (int i = 0; i < this.fieldCount; i++) {
            if ((i < this.fieldNames.length)
                && (this.fieldNames[i] != null)
                && !uniqueFields.contains(this.fieldNames[i])) {
                current = current + this.fieldNames[i] + ",";
                uniqueFields.add(this.fieldNames[i]);
            }
        }

        if (!this.extraFields.isEmpty()) {
            for (String field : this.extraFields) {
                if (!uniqueFields.contains(field)) {
                    current = current + field + ",";
                    uniqueFields.add(field);
                }
            }
        }

        // Strips the trailing comma left by the loops; when no field was added the result stays
        // empty.
        if (!current.isEmpty()) {
            current = current.substring(0, current.length() - 1);
        }

        return current;
    }

    /**
     * Creates the form parameters of this request.
     *
     * @return the new builder.
     */
    protected RequestParameters.FormBuilder buildFormParameters() {
        // Symbol codes come from the cached list selected by cacheKey, so setMarketId() must have
        // been called first.
        String symbols = this.dataSource.loadMyPageList().findById(this.cacheKey).getSymbolCodes(150, getConfig().isVertx());
        String fields = buildFieldList();

        // Throws IllegalArgumentException when isEmptyOrNullLiteral rejects either the symbol
        // codes or the field list, so no request is built without both.
        if (StringUtils.isEmptyOrNullLiteral(symbols)
            || StringUtils.isEmptyOrNullLiteral(fields)) {
            throw new IllegalArgumentException("Sembol listesi ve/veya field listesi boş olamaz");
        }

        final RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.add("stcs", symbols);
        builder.add("realtime", this.realtimeParams);
        builder.add("time", this.time);
        // The field list is built again here rather than reusing fields. Both calls read the same
        // state, so they yield the same set of names.
        builder.add("fields", buildFieldList());

        return builder;
    }

    /**
     * Adds a new field to the request.
     */
    @Override
    public void addField(final String name) {
        this.extraFields.add(name);
    }

    @Override
    public void setField(final int index, final String name) {
        // Indexes of 20 or more are dropped without error; a negative index would throw
        // ArrayIndexOutOfBoundsException.
        if (index < this.fieldNames.length) {
            this.fieldNames[index] = name;
        }
    }

    @Override
    public void setFieldCount(final int count) {
        this.fieldCount = count;
    }

    /**
     * Constructs the request parameters.
     */
    @Override
    public RequestParameters getParameters() {
        // Only on a fresh start (time "0") with isVertx(): the current paging is pushed into the
        // cached my pages, which are reloaded before the parameters are built.
        if (getConfig().isVertx() && "0".equals(this.time)) {
            this.dataSource.getMyPages().setPaging(this.getPaging());
            this.dataSource.getMyPages().reload();
        }

        return buildFormParameters().build();
    }

    /**
     * Sends the cached list to the callback and resets the request state.
     */
    @Override
    public void showEmpty() {
        checkCallback();

        // Emits the cached list, reordered by the model, as a success without any network
        // response.
        this.callback.onSignalsReceived(
            RequestResponse.success(),
            this.model.reorder(this.dataSource.loadMyPageList().findById(this.cacheKey)));

        // Resetting the time makes the next getParameters() treat the request as a fresh start.
        // The realtime string is rebuilt from the selector here.
        this.time = "0";
        this.realtimeParams = this.paramsProvider.joinMobileCodes();

        AppLogger.info("MyPageRequestImpl", "portfolioPamaterString: " + this.realtimeParams);
    }

    @Override
    public void setCallback(final SignalListCallback callback) {
        this.callback = callback;
    }

    @Override
    public RequestType getRequestType() {
        // The request type follows the same isVertx() flag that picks the symbol code format and
        // the paging reload.
        return getConfig().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }

    @Override
    public void setMarketId(final String id) {
        this.cacheKey = id;
    }

    @Override
    public RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "getSymbolsByName.jsp");
    }

    /**
     * Returns true if the selected list contains symbols.
     */
    @Override
    public boolean hasData() {
        // True only when the list selected by cacheKey holds at least one symbol.
        return this.dataSource.loadMyPageList().findById(this.cacheKey).size() > 0;
    }

    @Override
    public String getTag() {
        return "MyPageRequestImpl";
    }
}
