/*
 * Holds one trader's configuration: identity and display strings, feature flags, contact and web
 * login details, stock and VIOP portfolio columns, daily order views, order-related type settings
 * and login steps. parse reads it from a JSON object and, on request, swaps in debug values from
 * CoreSdk. update later folds shared TradeDefinitions into the nested parts. toJSON and
 * writeToStringify write the whole structure back through each nested part's own toJSON, so those
 * parts must have been set by fromJSON first.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityTypeSetting;
import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.StringifyContainer;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import core.CoreSdk;
import app.settings.TradeDefinitions;
import d.a.a.a.y.json.JsonObjectConvertible;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TraderDefinition implements JsonObjectConvertible, Stringifiable {

    /**
     * True for null, for the shared EMPTY instance, or for any definition whose id is null or the
     * empty string.
     */
    public static boolean isEmpty(TraderDefinition def) {
        return def == null || def == TraderDefinition.EMPTY || def.getId() == null || def.getId().length() == 0;
    }

    public static final TraderDefinition EMPTY = new TraderDefinition();

    /**
     * With correctFromCore false, the parsed values come back unchanged. With true in a debuggable
     * session, a debug broker id and web login URL from the market service replace the parsed
     * ones, unless StringUtils.isEmptyOrNullLiteral rejects them. webLoginKey is derived inside
     * fromJSON, before this override, so it keeps the parsed id. Example: JSON with id A and no
     * webLoginKey, plus debug id B, ends with id B and webLoginKey A.
     */
    public static TraderDefinition parse(JSONObject json, boolean correctFromCore) throws JSONException {
        TraderDefinition model = new TraderDefinition();
        model.fromJSON(json);

        if (correctFromCore) {
            if (CoreSdk.getSessionManager().isDebuggable()) {
                String tID = CoreSdk.getMarketService().getDebugFirstBrokerId();
                if (!StringUtils.isEmptyOrNullLiteral(tID)) {
                    model.id = tID;
                }
            }

            if (CoreSdk.getSessionManager().isDebuggable()) {
                String url = CoreSdk.getMarketService().getDebugFirstBrokerWebLoginUrl();
                if (!StringUtils.isEmptyOrNullLiteral(url)) {
                    model.webLoginUrl = url;
                }
            }
        }

        return model;
    }

    protected TraderDefinition() {

    }

    public String getId() {
        return id;
    }

    /**
     * Folds shared trade definitions into this trader's nested settings. Portfolio columns go
     * through PortfolioColumns.merge, which keeps its own non-empty default and column lists and
     * replaces the definitions. Daily order lists go through mergeFrom, and the six type settings
     * through copyFrom. Each part is skipped while it is still null, as on an instance fromJSON
     * never filled, such as EMPTY.
     */
    public void update(TradeDefinitions defs) {
        if (stockPortfolioColumns != null) {
            stockPortfolioColumns.merge(defs.getStockPortfolioDefinition());
        }

        if (viopPortfolioColumns != null) {
            viopPortfolioColumns.merge(defs.getViopPortfolioDefinition());
        }

        if (stockDailyOrders != null) {
            stockDailyOrders.mergeFrom(defs.getStockDailyOrderDefinition());
        }

        if (viopDailyOrders != null) {
            viopDailyOrders.mergeFrom(defs.getViopDailyOrderDefinition());
        }

        if (stockOrderTypes != null) {
            stockOrderTypes.copyFrom(defs.getStockOrderTypes());
        }

        if (viopOrderTypes != null) {
            viopOrderTypes.copyFrom(defs.getViopOrderTypes());
        }

        if (stockValidityTypes != null) {
            stockValidityTypes.copyFrom(defs.getStockValidityTypes());
        }

        if (viopValidityTypes != null) {
            viopValidityTypes.copyFrom(defs.getViopValidityTypes());
        }

        if (viopPriceTypes != null) {
            viopPriceTypes.copyFrom(defs.getViopPriceTypes());
        }

        if (viopConditionTypes != null) {
            viopConditionTypes.copyFrom(defs.getViopConditionTypes());
        }
    }

    /**
     * id and desc are required in the JSON. The other strings default to the empty string when
     * absent.
     */
    private String id;
    private String desc;
    private String banner;
    private String listIcon;

    /**
     * Both are read from integer JSON values and are true only for exactly 1.
     */
    private boolean hasStock;
    private boolean hasViop;

    /**
     * All of these except showNewsButton are read from 0/1 integers. showNewsButton is a JSON
     * boolean instead.
     */
    private boolean canChangePass;
    private boolean canSave;
    private boolean isConsolide;
    private boolean hasOpenSale;
    private boolean hasOpenSaleClose;
    private boolean hasTransferSale;
    private boolean hasChainOrder;
    private boolean hasVisibleAmount;
    private boolean showNewsButton;
    private boolean afterHoursSession;
    private String hasOpenSaleWarning;
    private String phoneNumber;
    private String showNumber;
    private String webPage;
    private String webLoginUrl;
    private String webLoginKey;
    private String passwordUrl;
    private String passwordButton;
    private String eMail;
    private String infoText;
    /**
     * Read from the JSON boolean BeCustomer, unlike the integer flags.
     */
    private boolean beCustomer;
    private String beCustomerText;
    private String beCustomerLink;
    private String tradeMsg;
    private String tradeMsgBtnLbl;
    /**
     * Read from a 0/1 integer, like the feature flags.
     */
    private boolean announcement;

    /**
     * Parsed in fromJSON from nested JSON objects and arrays, then adjusted by update with shared
     * definitions.
     */
    private PortfolioColumns stockPortfolioColumns;
    private PortfolioColumns viopPortfolioColumns;

    private TraderViewDefinitionList stockDailyOrders;
    private TraderViewDefinitionList viopDailyOrders;

    private StockOrderTypeSetting stockOrderTypes;
    private ViopOrderTypeSetting viopOrderTypes;
    private StockValidityTypeSetting stockValidityTypes;
    private ViopValidityTypeSetting viopValidityTypes;
    private ViopPriceTypeSetting viopPriceTypes;
    private ViopConditionTypeSetting viopConditionTypes;

    /**
     * Built by TraderLoginTypeStepList from the loginFields array. update does not touch it.
     */
    private TraderLoginTypeStepList loginFields;

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        id = json.getString("id");
        desc = json.getString("desc");
        banner = json.optString("banner", "");
        listIcon = json.optString("listIcon", "");
        // A flag is true only when its value is exactly 1. A missing key, 0 or any other number
        // gives false.
        hasStock = json.optInt("hasStock", 0) == 1;
        hasViop = json.optInt("hasViop", 0) == 1;
        canChangePass = json.optInt("canChangePass", 0) == 1;
        canSave = json.optInt("canSave", 0) == 1;
        isConsolide = json.optInt("isConsolide", 0) == 1;
        hasOpenSale = json.optInt("hasOpenSale", 0) == 1;
        hasOpenSaleClose = json.optInt("hasOpenSaleClose", 0) == 1;
        hasTransferSale = json.optInt("hasTransferSale", 0) == 1;
        hasChainOrder = json.optInt("hasChainOrder", 0) == 1;
        hasVisibleAmount = json.optInt("hasVisibleAmount", 0) == 1;
        afterHoursSession = json.optInt("afterHoursSession", 0) == 1;
        // Several keys start with a capital letter or spell URL in capitals. toJSON writes the
        // same spellings, so a key must change in both places together.
        phoneNumber = json.optString("PhoneNumber", "");
        showNumber = json.optString("showNumber", "");
        webPage = json.optString("WebPage", "");
        webLoginUrl = json.optString("webLoginURL", "");
        // An empty or missing webLoginKey falls back to the id read above, so this line must run
        // after id is set.
        webLoginKey = StringUtils.isNotEmpty(json.optString("webLoginKey", "")) ? json.optString("webLoginKey") : id;
        passwordUrl = json.optString("passwordURL", "");
        passwordButton = json.optString("passwordButton", "");
        eMail = json.optString("EMail", "");
        infoText = json.optString("InfoText", "");
        beCustomer = json.optBoolean("BeCustomer", false);
        beCustomerText = json.optString("BeCustomerText", "");
        beCustomerLink = json.optString("BeCustomerLink", "");
        tradeMsg = json.optString("tradeMsg", "");
        tradeMsgBtnLbl = json.optString("tradeMsgBtnLbl", "");
        showNewsButton = json.optBoolean("showNewsButton", false);
        hasOpenSaleWarning = json.optString("hasOpenSaleWarning", "");
        announcement = json.optInt("announcement", 0) == 1;
        // optJSONObject and optJSONArray return null for an absent key or a value of another type,
        // and that null is passed straight to each factory.
        stockPortfolioColumns = PortfolioColumns.parse(json.optJSONObject("stockPortfolioColumns"));
        viopPortfolioColumns = PortfolioColumns.parse(json.optJSONObject("viopPortfolioColumns"));
        stockDailyOrders = TraderViewDefinitionList.createFromJSON(json.optJSONArray("stockDailyOrders"));
        viopDailyOrders = TraderViewDefinitionList.createFromJSON(json.optJSONArray("viopDailyOrders"));
        stockOrderTypes = StockOrderTypeSetting.create(json.optJSONObject("stockOrderTypes"));
        viopOrderTypes = ViopOrderTypeSetting.create(json.optJSONObject("viopOrderTypes"));
        stockValidityTypes = StockValidityTypeSetting.create(json.optJSONObject("stockValidityTypes"));
        viopValidityTypes = ViopValidityTypeSetting.create(json.optJSONObject("viopValidityTypes"));
        viopPriceTypes = ViopPriceTypeSetting.create(json.optJSONObject("viopPriceTypes"));
        viopConditionTypes = ViopConditionTypeSetting.create(json.optJSONObject("viopConditionTypes"));
        loginFields = TraderLoginTypeStepList.createFromJSON(json.optJSONArray("loginFields"));
    }

    @Override
    public void readFromStringify(StringifyContainer container) throws JSONException {
        fromJSON(new JSONObject(container.getContent()));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("desc", desc);
        json.put("banner", banner);
        json.put("listIcon", listIcon);
        // Integer flags are written back as 1 or 0, the form fromJSON reads.
        json.put("hasStock", hasStock ? 1 : 0);
        json.put("hasViop", hasViop ? 1 : 0);
        json.put("hasOpenSale", hasOpenSale ? 1 : 0);
        json.put("hasOpenSaleClose", hasOpenSaleClose ? 1 : 0);
        json.put("hasTransferSale", hasTransferSale ? 1 : 0);
        json.put("hasChainOrder", hasChainOrder ? 1 : 0);
        json.put("hasVisibleAmount", hasVisibleAmount ? 1 : 0);
        json.put("isConsolide", isConsolide ? 1 : 0);
        json.put("hasOpenSaleWarning", hasOpenSaleWarning);
        json.put("afterHoursSession", afterHoursSession ? 1 : 0);
        json.put("canChangePass", canChangePass ? 1 : 0);
        json.put("canSave", canSave ? 1 : 0);
        json.put("PhoneNumber", phoneNumber);
        json.put("showNumber", showNumber);
        json.put("WebPage", webPage);
        json.put("EMail", eMail);
        json.put("InfoText", infoText);
        json.put("announcement", announcement ? 1 : 0);
        // beCustomer and beCustomerText are written twice, under these capitalised keys and again
        // under lower-case keys further down. fromJSON reads only the capitalised ones.
        json.put("BeCustomer", beCustomer);
        json.put("BeCustomerText", beCustomerText);
        json.put("BeCustomerLink", beCustomerLink);
        json.put("webLoginURL", webLoginUrl);
        json.put("webLoginKey", webLoginKey);
        json.put("passwordURL", passwordUrl);
        json.put("passwordButton", passwordButton);
        json.put("beCustomer", beCustomer);
        json.put("beCustomerText", beCustomerText);
        json.put("tradeMsg", tradeMsg);
        json.put("tradeMsgBtnLbl", tradeMsgBtnLbl);
        json.put("showNewsButton", showNewsButton);
        json.put("stockPortfolioColumns", stockPortfolioColumns.toJSON());
        json.put("viopPortfolioColumns", viopPortfolioColumns.toJSON());
        json.put("stockDailyOrders", stockDailyOrders.toJSON());
        json.put("viopDailyOrders", viopDailyOrders.toJSON());
        json.put("stockOrderTypes", stockOrderTypes.toJSON());
        json.put("stockValidityTypes", stockValidityTypes.toJSON());
        json.put("viopOrderTypes", viopOrderTypes.toJSON());
        json.put("viopValidityTypes", viopValidityTypes.toJSON());
        json.put("viopPriceTypes", viopPriceTypes.toJSON());
        json.put("viopConditionTypes", viopConditionTypes.toJSON());
        json.put("loginFields", loginFields.toJSON());
        return json;
    }

    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        // Tagged as a JSON object, so readFromStringify can rebuild the instance from the same
        // text through fromJSON.
        return StringifyContainer.create(FormatId.JSON_OBJECT, 0, toJSON().toString());
    }

    @Override
    public String toString() {
        return "";
    }
}
