/*
 * Requests field values for a list of symbols from getSymbolsByName.jsp on the data URL and parses
 * the JSON reply into a MarketSymbolList. Callers set symbols, field names, a field count, extra
 * fields and a listener, and getParameters joins these into form parameters. On a successful reply
 * the server's time value is stored for the next call, the cached list is updated and the listener
 * is notified. A parse failure is logged and reported as FAIL_PARSE.
 */
package app.symbolsearch;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolByNameRequest extends BaseController {
    protected List<Symbol> symbols = new ArrayList<>();
    /**
     * Starts at "0" and is overwritten by the reply's "z" value, which the next request sends back
     * as its time parameter.
     */
    protected String time = "0";
    protected MarketSymbolList symbolModel;
    protected SymbolByNameCallback listener;

    private int fieldCount = 0;
    private boolean fullList = false;
    private final String[] fieldNames = new String[20];
    /**
     * Holds names that are skipped whether they come from fieldNames or extraFields.
     * buildFieldList can add cod and gro to this set, and nothing in the class removes entries
     * from it.
     */
    private Set<String> excludedFields = new HashSet<>(Arrays.asList(new String[] { "tke", "clo", "las" }));
    private Set<String> extraFields = new HashSet<>();

    protected SymbolByNameRequest() {
    }

    public static SymbolByNameRequest create() {
        SymbolByNameRequestProvider.Builder builder = SymbolByNameRequestProvider.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    /**
     * Built lazily from symbols and reused until setSymbols clears it.
     */
    private MarketSymbolList getSymbolModel() {
        if (symbolModel == null)
            symbolModel = MarketSymbolList.fromSymbols(symbols);

        return symbolModel;
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestEvent) {
        // Nothing to do when the request starts
    }

    @Override
    protected void onRequestError(RequestResponse response, String errorMsg) {
        listener.onFailure(response, errorMsg);
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String message) {
        try {

            JSONObject docObj = new JSONObject(message);
            time = docObj.getString("z");
            // A missing z or l key, or malformed JSON, throws JSONException, so the listener is
            // not called for that reply.
            getSymbolModel().updateFromJson(getPaging(), docObj.getJSONArray("l"), false, fullList, getQuery().getLabelList());
            listener.onSymbolsLoaded(response, getSymbolModel());
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("SymbolByNameRequest", "", e);
            // Turns a parse error into a FAIL_PARSE failure through fail, passing on the
            // response's last-modified value.
            fail(RequestResult.FAIL_PARSE, 0, "", "", response.getLastModified());
        }
    }

    public void setSymbols(List<Symbol> symbols) {
        // Dropping the cached list means the next field list asks for cod and gro again, because
        // buildFieldList checks the symbolModel field directly.
        this.symbolModel = null;
        this.symbols = symbols;
    }

    public SymbolByNameRequest addField(String key) {
        extraFields.add(key);
        return this;
    }

    /**
     * Codes are joined with ~. When getConfig().isVertx() is true each item is just the mobile
     * code; otherwise it is group id, then |, then mobile code. So symbol A in group 1 and symbol
     * B in group 2 give "A~B" or "1|A~2|B". A null list yields an empty string.
     */
    protected String buildSymbolCodes() {
        StringBuilder builder = new StringBuilder();
        if (symbols != null) {
            if (getConfig().isVertx()) {
                for (int i = 0; i < symbols.size(); i++) {
                    if (i != 0)
                        builder.append("~");

                    builder.append(symbols.get(i).getMobileCode());
                }
            } else {
                for (int i = 0; i < symbols.size(); i++) {
                    if (i != 0)
                        builder.append("~");

                    builder.append(symbols.get(i).getGroupId()).append("|").append(symbols.get(i).getMobileCode());
                }
            }
        }

        return builder.toString();
    }

    protected String buildFieldList() {
        String contc = "";
        // With no list loaded, cod and gro are requested first and added to excludedFields so they
        // are not listed twice. For example, fieldCount 3, fieldNames cod, pri, null and extra
        // field vol give "cod,gro,pri,vol".
        if (symbolModel == null || symbolModel.size() == 0) {
            contc = contc + "cod,gro,";
            excludedFields.add("cod");
            excludedFields.add("gro");
        }

        for (int i = 0; i < fieldCount; i++) {
            if (i >= fieldNames.length || fieldNames[i] == null || excludedFields.contains(fieldNames[i]))
                continue;

            contc = contc + fieldNames[i] + ",";
        }

        if (!extraFields.isEmpty()) {
            for (final String item : extraFields) {
                if (!excludedFields.contains(item)) {
                    contc += item + ",";
                }
            }
        }

        // Drops the trailing comma. Extra fields come from a HashSet, so their order in the list
        // is not fixed.
        return !contc.isEmpty() ? contc.substring(0, contc.length() - 1) : "";
    }

    public void setListener(SymbolByNameCallback listener) {
        this.listener = listener;
    }

    /**
     * Positions of 20 or more are ignored, and a negative position throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setFieldName(int position, String fieldName) {
        if (position < fieldNames.length) {
            fieldNames[position] = fieldName;
        }
    }

    public void setFieldCount(int count) {
        fieldCount = count;
    }

    @Override
    protected RequestParameters getParameters() {
        String contc = buildSymbolCodes();
        String fieldList = buildFieldList();
        // If StringUtils.isEmptyOrNullLiteral matches either list, the request aborts with
        // IllegalArgumentException before any form is built.
        if (StringUtils.isEmptyOrNullLiteral(contc) || StringUtils.isEmptyOrNullLiteral(fieldList)) {
            throw new IllegalArgumentException("Sembol listesi ve/veya field listesi boş olamaz");
        }

        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.add("stcs", contc);
        builder.add("time", time);
        builder.add("fields", fieldList);
        return builder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "getSymbolsByName.jsp");
    }

    @Override
    public String getTag() {
        return "SymbolByNameRequest";
    }

}
