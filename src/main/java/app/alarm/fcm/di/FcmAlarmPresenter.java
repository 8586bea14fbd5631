/*
 * Turns alarm add, delete and list actions into requests run by a RequestExecutor and routes their
 * outcomes back to callbacks the caller sets. The add methods validate input first and, on errors,
 * report them through addCallback without sending anything. Otherwise addAlarm fills the alarm
 * item on an injected AddAlarmRequest and executes it. The constructor gives each injected request
 * an anonymous callback. Most of these hop through runOnExecutor to addCallback, listCallback or
 * deleteCallback, reading those fields when a result arrives. The three listener requests report
 * straight to alarmCallbacks. Callers should set the matching callback before starting an action,
 * since only some paths check it.
 */
package app.alarm.fcm.di;

import core.CoreSdk;
import app.alarm.add.AddAlarmRequest;
import app.alarm.add.AddAlarmRequestCallback;
import app.alarm.add.AddAlarmRequestCallbackAdapter;
import app.fcm.alarmlist.FcmAlarmListCallback;
import app.fcm.alarmlist.FcmAlarmListListener;
import app.fcm.alarmlist.FcmAlarmListRequest;
import app.alarm.delete.DeleteAlarmRequest;
import app.alarm.delete.DeleteAlarmRequestCallback;
import app.alarm.delete.DeleteAlarmRequestListener;
import app.settings.AppInfo;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMConditionType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMFieldType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarmCallbacks;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmRequestParams;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.ArrayList;
import java.util.List;

public class FcmAlarmPresenter extends AsyncBase {

    /**
     * Sent by addPriceAlarm; its results go through priceAlarmCallback.
     */
    protected AddAlarmRequest addPriceCommand;

    protected AddAlarmRequest addPriceListenerCommand;

    /**
     * Sent by addNewsAlarm; its results go through newsAlarmCallback.
     */
    protected AddAlarmRequest addNewsCommand;

    protected AddAlarmRequest addSignalCommand;

    protected AddAlarmRequest addSignalListenerCommand;

    protected AddAlarmRequest addNewsListenerCommand;

    /**
     * Sent by listAlarms; its outcome comes back through listRequestCallback.
     */
    protected FcmAlarmListRequest listCommand;

    /**
     * Shared by every deleteAlarm call; its alarm item is overwritten before each execution.
     */
    protected DeleteAlarmRequest deleteCommand;

    /**
     * Receives add results, the request-start events of all six add requests and validation
     * errors. isValidInput throws if this is null when errors are found.
     */
    protected AddAlarmRequestCallbackAdapter addCallback;

    protected FcmAlarmListCallback listCallback;

    protected DeleteAlarmRequestListener deleteCallback;

    protected AddAlarmRequestCallback priceAlarmCallback;

    protected AddAlarmRequestCallback priceAlarmListener;

    protected AddAlarmRequestCallback newsAlarmCallback;

    protected AddAlarmRequestCallback newsAlarmListener;

    protected AddAlarmRequestCallback signalAlarmCallback;

    protected AddAlarmRequestCallback signalAlarmListener;

    protected FcmAlarmListListener listRequestCallback;

    protected DeleteAlarmRequestCallback deleteRequestCallback;

    /**
     * Receives the results of the three listener requests, which call it directly rather than
     * through runOnExecutor.
     */
    private FcmAlarmCallbacks alarmCallbacks;

    /**
     * Runs every outgoing request through executeSingleRequest.
     */
    protected RequestExecutor requestExecutor;

    /**
     * Use this constructor to create a new FcmAlarmPresenter.
     *
     */

    protected FcmAlarmPresenter(RequestExecutor requestExecutor,
                                AppInfo appInfo,
                                AddAlarmRequest addPrice,
                                AddAlarmRequest addNews,
                                AddAlarmRequest addSignal,

                                AddAlarmRequest addPriceListener,

                                AddAlarmRequest addNewsListener,
                                AddAlarmRequest addSignalListener,
                                FcmAlarmListRequest list,
                                DeleteAlarmRequest delete) {

        // Handles price add results. Both outcomes hop through runOnExecutor before touching
        // addCallback. Only this success path passes the parsed FcmAlarm on; the news and signal
        // callbacks drop it.
        priceAlarmCallback = new AddAlarmRequestCallback() {
            @Override
            public void onParsedResult(RequestResponse response, FcmAlarm item) {

                runOnExecutor(() -> notifySuccess(response, item));
            }

            @Override
            public void onResult(RequestResponse response, FcmAlarm item, String message) {

                runOnExecutor(() -> notifyFailure(response, message));
            }

            private void notifyFailure(RequestResponse response, String message) {
                // A null or empty server message is replaced by a fixed price-alarm failure text,
                // so the callback always gets a non-empty message.
                addCallback.onPriceAlarmAddFail(response, message == null || message.isEmpty() ? "Fiyat alarmı kurulurken bir hata oluştu." : message);
            }

            private void notifySuccess(RequestResponse response, FcmAlarm item) {
                addCallback.onPriceAlarmAddSuccess(response, item, "Fiyat alarmı eklendi.");
            }

            @Override
            public void onRequestStart(RequestStartEvent item) {

                runOnExecutor(() -> notifyRequestStart(item));
            }

            private void notifyRequestStart(RequestStartEvent item) {
                addCallback.onRequestStart(item);
            }
        };
        // Listener variant: results go straight to alarmCallbacks as FcmRequestParams with a
        // success flag, on the thread that delivers them. Start events still reach addCallback
        // through the executor.
        priceAlarmListener = new AddAlarmRequestCallback() {
            @Override
            public void onParsedResult(RequestResponse response, FcmAlarm item) {

                alarmCallbacks.notifyPriceAlarmAddResult(new FcmRequestParams(true, response, "Fiyat alarmı eklendi."));
            }

            @Override
            public void onResult(RequestResponse response, FcmAlarm item, String message) {

                alarmCallbacks.notifyPriceAlarmAddResult(new FcmRequestParams(false, response, message == null || message.isEmpty() ? "Fiyat alarmı kurulurken bir hata oluştu." : message));
            }

            @Override
            public void onRequestStart(RequestStartEvent item) {

                runOnExecutor(() -> notifyRequestStart(item));
            }

            private void notifyRequestStart(RequestStartEvent item) {
                addCallback.onRequestStart(item);
            }
        };
        // Handles news add results. Unlike the price callback, success carries only the response,
        // not the FcmAlarm item.
        newsAlarmCallback = new AddAlarmRequestCallback() {
            @Override
            public void onParsedResult(RequestResponse response, FcmAlarm item) {

                runOnExecutor(() -> notifySuccess(response));
            }

            @Override
            public void onResult(RequestResponse response, FcmAlarm item, String message) {

                runOnExecutor(() -> notifyFailure(response, message));
            }

            private void notifyFailure(RequestResponse response, String message) {
                addCallback.onNewsAlarmAddFail(response, message == null || message.isEmpty() ? "Haber alarmı kurulurken bir hata oluştu." : message);
            }

            private void notifySuccess(RequestResponse response) {
                addCallback.onNewsAlarmAddSuccess(response, "Haber alarmı eklendi.");
            }

            @Override
            public void onRequestStart(RequestStartEvent item) {

                runOnExecutor(() -> notifyRequestStart(item));
            }

            private void notifyRequestStart(RequestStartEvent item) {
                addCallback.onRequestStart(item);
            }
        };
        // Same shape as priceAlarmListener, reporting through notifyNewsAlarmAddResult with the
        // news texts.
        newsAlarmListener = new AddAlarmRequestCallback() {
            @Override
            public void onParsedResult(RequestResponse response, FcmAlarm item) {

                alarmCallbacks.notifyNewsAlarmAddResult(new FcmRequestParams(true, response, "Haber alarmı eklendi."));

            }

            @Override
            public void onResult(RequestResponse response, FcmAlarm item, String message) {

                alarmCallbacks.notifyNewsAlarmAddResult(new FcmRequestParams(false, response, message == null || message.isEmpty() ? "Haber alarmı kurulurken bir hata oluştu." : message));
            }

            @Override
            public void onRequestStart(RequestStartEvent item) {

                runOnExecutor(() -> notifyRequestStart(item));
            }

            private void notifyRequestStart(RequestStartEvent item) {
                addCallback.onRequestStart(item);
            }
        };

        // Handles signal add results, forwarded like the news callback but to the signal methods
        // of addCallback.
        signalAlarmCallback = new AddAlarmRequestCallback() {
            @Override
            public void onParsedResult(RequestResponse response, FcmAlarm item) {

                runOnExecutor(() -> notifySuccess(response));
            }

            @Override
            public void onResult(RequestResponse response, FcmAlarm item, String message) {

                runOnExecutor(() -> notifyFailure(response, message));
            }

            private void notifyFailure(RequestResponse response, String message) {
                addCallback.onSignalAlarmAddFail(response, message == null || message.isEmpty() ? "Sinyal alarmı kurulurken bir hata oluştu." : message);
            }

            private void notifySuccess(RequestResponse response) {
                addCallback.onSignalAlarmAddSuccess(response, "Sinyal alarmı eklendi.");
            }

            @Override
            public void onRequestStart(RequestStartEvent item) {

                runOnExecutor(() -> notifyRequestStart(item));
            }

            private void notifyRequestStart(RequestStartEvent item) {
                addCallback.onRequestStart(item);
            }
        };
        signalAlarmListener = new AddAlarmRequestCallback() {
            @Override
            public void onParsedResult(RequestResponse response, FcmAlarm item) {

                alarmCallbacks.notifySignalAlarmAddResult(new FcmRequestParams(true, response, "Sinyal alarmı eklendi."));

            }

            @Override
            public void onResult(RequestResponse response, FcmAlarm item, String message) {

                alarmCallbacks.notifySignalAlarmAddResult(new FcmRequestParams(false, response, message == null || message.isEmpty() ? "Sinyal alarmı kurulurken bir hata oluştu." : message));
            }

            @Override
            public void onRequestStart(RequestStartEvent item) {

                runOnExecutor(() -> notifyRequestStart(item));
            }

            private void notifyRequestStart(RequestStartEvent item) {
                addCallback.onRequestStart(item);
            }
        };

        // Handles list outcomes. Failures and start events hop through runOnExecutor here, while
        // loaded alarms go through notifyAlarmList, which makes the hop itself.
        listRequestCallback = new FcmAlarmListListener() {
            @Override
            public void onRequestFailure(RequestResponse response, String errorMessage) {

                runOnExecutor(() -> notifyFailure(response, errorMessage));
            }

            private void notifyFailure(RequestResponse response, String errorMessage) {
                listCallback.onRequestFailure(response, errorMessage);
            }

            @Override
            public void onRequestStart(RequestStartEvent requestStartEvent) {

                runOnExecutor(() -> notifyRequestStart(requestStartEvent));
            }

            private void notifyRequestStart(RequestStartEvent requestStartEvent) {
                listCallback.onRequestStart(requestStartEvent);
            }

            @Override
            public void onAlarmsLoaded(RequestResponse response, List<FcmAlarm> alarms) {
                // No runOnExecutor here, because notifyAlarmList already wraps the call.
                notifyAlarmList(response, alarms);
            }
        };

        // Handles delete outcomes. onParsedResult ignores the message and reports success through
        // notifyAlarmDeleted. onResult passes the raw message to onRequestFail with no default
        // text.
        deleteRequestCallback = new DeleteAlarmRequestCallback() {
            @Override
            public void onParsedResult(RequestResponse response, FcmAlarm item, String message) {
                notifyAlarmDeleted(response);
            }

            @Override
            public void onResult(RequestResponse response, FcmAlarm item, String message) {

                runOnExecutor(() -> notifyFailure(response, message));
            }

            private void notifyFailure(RequestResponse response, String message) {
                deleteCallback.onRequestFail(response, message);
            }

            @Override
            public void onRequestStart(RequestStartEvent item) {

                runOnExecutor(() -> notifyRequestStart(item));
            }

            private void notifyRequestStart(RequestStartEvent item) {
                deleteCallback.onRequestStart(item);
            }
        };

        // The callbacks are built first so each setCallback below receives a non-null object. They
        // read the callback fields only when a result arrives, so the setters may still run after
        // construction.
        this.requestExecutor = requestExecutor;
        this.addPriceCommand = addPrice;
        // Each injected request must be non-null, since a callback or listener is set on it right
        // away.
        this.addPriceCommand.setCallback(priceAlarmCallback);
        this.addPriceListenerCommand = addPriceListener;
        this.addPriceListenerCommand.setCallback(priceAlarmListener);
        this.addNewsCommand = addNews;
        this.addNewsCommand.setCallback(newsAlarmCallback);
        this.addSignalCommand = addSignal;
        this.addSignalCommand.setCallback(signalAlarmCallback);
        this.addNewsListenerCommand = addNewsListener;
        this.addNewsListenerCommand.setCallback(newsAlarmListener);
        this.addSignalListenerCommand = addSignalListener;
        this.addSignalListenerCommand.setCallback(signalAlarmListener);
        this.listCommand = list;
        this.listCommand.setListener(listRequestCallback);
        this.deleteCommand = delete;
        this.deleteCommand.setCallback(deleteRequestCallback);

    }

    /**
     * Implemented by AlarmPresenterFactory, where each get() returns a new presenter with new
     * requests.
     */
    public interface Provider {
        /**
         * Creates a Presenter from the injected modules.
         */
        FcmAlarmPresenter get();
    }

    /**
     * Returns a assembled {@link FcmAlarmPresenter}.
     */
    public static FcmAlarmPresenter create() {
        // Uses CoreSdk's module as the app component and a fresh AlarmModule. A null from
        // getModule would be rejected by checkNotNull in setAppComponent.
        return AlarmPresenterFactory.builder()
                .setAppComponent(CoreSdk.getModule())
                .setAlarmModule(new AlarmModule()).build().get();
    }

    /**
     * Passes the validation errors of an alarm add to the add callback.
     *
     * @param errors
     */
    private void showAddErrors(List<AlarmValidationError> errors) {
        addCallback.onValidationFailed(errors);
    }

    private void notifyDeleteSuccess(RequestResponse response) {

        deleteCallback.onAlarmDeleteSuccess(response);
    }

    private void notifyListSuccess(RequestResponse response, List<FcmAlarm> items) {

        listCallback.onAlarmsLoaded(response, items);
    }

    private void notifyDeleteFailure() {

        deleteCallback.onAlarmDeleteValidationError();
    }

    /**
     * Builds the FcmAlarm and executes the given request. The bulletin branch makes a SIGNAL alarm
     * with NONE condition and field and an empty value, ignoring type, fieldType and value.
     * Otherwise isNews picks NEWS or PRICE, and the value is sent as String.valueOf of the double.
     * For example, 12.5 becomes "12.5" and the news path's zero becomes "0.0". Both shown callers
     * pass isBulletin false.
     */
    private void addAlarm(Symbol symbol,
                          FCMConditionType type,
                          FCMFieldType fieldType,
                          boolean isNews,
                          boolean isBulletin,
                          FNumber value,
                          AddAlarmRequest command) {

        // Read before the branch, so value must be non-null even on the bulletin path.
        double Value = value.getValue();
        if (isBulletin)
            command.setAlarmItem(FcmAlarm.createAlarm(symbol, FCMConditionType.NONE, FCMFieldType.NONE, FCMAlarmType.SIGNAL, ""));
        else
            command.setAlarmItem(FcmAlarm.createAlarm(symbol, type, fieldType, isNews ? FCMAlarmType.NEWS : FCMAlarmType.PRICE, String.valueOf(Value)));
        // The same request object serves every call, so the item set just above is the one sent.
        requestExecutor.executeSingleRequest(command);

    }

    /**
     * Hops onto runOnExecutor before calling deleteCallback; used by deleteRequestCallback.
     */
    protected void notifyAlarmDeleted(RequestResponse response) {
        runOnExecutor(() -> notifyDeleteSuccess(response));
    }

    /**
     * Called by listRequestCallback; the hop happens here rather than at the call site.
     */
    protected void notifyAlarmList(RequestResponse response, List<FcmAlarm> items) {
        runOnExecutor(() -> notifyListSuccess(response, items));
    }

    /**
     * Validates the input and returns a list with found errors.
     *
     * @param symbol
     * @param type
     * @param isNews
     * @param value
     * @return
     */
    private List<AlarmValidationError> validate(Symbol symbol,
                                                FCMConditionType type,
                                                boolean isNews,
                                                FNumber value) {

        // Collects every failed rule rather than stopping at the first. The symbol rule always
        // applies, and news alarms skip the value and operator rules. For example, a price alarm
        // with a valid value of 0 and type NONE yields VALUE_NOT_SET and OPERATOR_NOT_SET, plus
        // SYMBOL_NOT_SET if the symbol fails isSymbolValid.
        List<AlarmValidationError> result = new ArrayList<>();
        double Value = value.getValue();
        if (!isSymbolValid(symbol)) {
            result.add(AlarmValidationError.SYMBOL_NOT_SET);
        }


        if (!isNews) {
            if (!value.isValid()) {
                result.add(AlarmValidationError.VALUE_NOT_NUMBER);
            }

            // Zero and negatives are both treated as not set, so a valid -3 also gets
            // VALUE_NOT_SET.
            if (Value <= 0) {
                result.add(AlarmValidationError.VALUE_NOT_SET);
            }

            // Null and NONE both count as a missing operator.
            if (type == null || type == FCMConditionType.NONE) {
                result.add(AlarmValidationError.OPERATOR_NOT_SET);
            }
        }


        return result;
    }

    /**
     * Throws IllegalStateException at the call, rather than failing later inside runOnExecutor.
     */
    private void requireAddCallback() {
        if (addCallback == null) {
            throw new IllegalStateException("FCMAlarmAddCallback can not be null.");
        }
    }

    private void requireDeleteCallback() {
        if (deleteCallback == null) {
            throw new IllegalStateException("FCMAlarmDeleteCallback can not be null.");
        }
    }

    private void requireListCallback() {
        if (listCallback == null) {
            throw new IllegalStateException("FCMAlarmListCallback can not be null.");
        }
    }

    private boolean isValidInput(Symbol symbol,
                                 FCMConditionType type,
                                 boolean isNews,
                                 FNumber value) {

        // The add callback is checked only when errors exist, so valid input is sent even while
        // addCallback is unset.
        List<AlarmValidationError> errors = validate(symbol, type, isNews, value);
        if (errors.size() > 0) {
            requireAddCallback();
            runOnExecutor(() -> showAddErrors(errors));
            return false;
        }
        return true;
    }

    /**
     * Validates the symbol is null or not, There is also a check for symbol mobilecode and code.
     *
     * @param symbol item
     * @return true if symbol is valid.
     */
    private boolean isSymbolValid(Symbol symbol) {
        // Null checks come before the length checks, so a missing code or mobile code returns
        // false instead of throwing. A zero-length value fails too.
        return symbol != null &&
                symbol.getCode() != null &&
                symbol.getMobileCode() != null &&
                symbol.getCode().length() != 0 &&
                symbol.getMobileCode().length() != 0;
    }

    /**
     * Creates a price alarm.
     *
     * @param symbol
     * @param type
     * @param value
     */
    public void addPriceAlarm(Symbol symbol,
                              FCMConditionType type,
                              String value) {

        // validate reports VALUE_NOT_NUMBER for any parsed result whose isValid is false.
        FNumber number = FNumber.parse(value);
        if (isValidInput(symbol, type, false, number)) {
            // Price alarms always compare the LAST field and go through addPriceCommand.
            addAlarm(symbol, type, FCMFieldType.LAST, false, false, number, addPriceCommand);
        }
    }

    /**
     * Creates a news alarm.
     *
     * @param symbol
     */
    public void addNewsAlarm(Symbol symbol) {

        // With isNews true, validate checks only the symbol, so this zero value and NONE type
        // cannot raise errors. addAlarm then sends the value as "0.0".
        FNumber number = FNumber.of(0D);
        FCMConditionType type = FCMConditionType.NONE;
        if (isValidInput(symbol, type, true, number)) {
            addAlarm(symbol, type, FCMFieldType.NONE, true, false, FNumber.of(0D), addNewsCommand);
        }
    }

    /**
     * Deletes the selected item alarm. If the item is null, the delete callback is notified instead.
     *
     * @param item alarm to delete
     */
    public void deleteAlarm(FcmAlarm item) {
        // A null item sends no request. The delete callback is required here and is told through
        // onAlarmDeleteValidationError on the executor.
        if (item == null) {
            requireDeleteCallback();
            runOnExecutor(() -> notifyDeleteFailure());
            return;
        }
        // The shared deleteCommand is retargeted on each call, so the item set here is the one
        // executed.
        deleteCommand.setAlarmItem(item);
        requestExecutor.executeSingleRequest(deleteCommand);
    }

    /**
     * Get the list of alarms for the user. Sends an alarm list request to API.
     */
    public void listAlarms() {
        // Unlike the add and delete paths, listing always checks its callback up front and throws
        // IllegalStateException before sending if it is missing.
        requireListCallback();
        requestExecutor.executeSingleRequest(listCommand);
    }

    /**
     * Sets the add alarm callback.
     *
     * @param addCallback Add alarm adapter.
     */
    public void setAddCallback(AddAlarmRequestCallbackAdapter addCallback) {
        // Stored without a null check. The anonymous callbacks read this field when results
        // arrive, so replacing it redirects later results.
        this.addCallback = addCallback;
    }

    /**
     * Sets the delete alarm callback.
     *
     * @param deleteCallback Delete alarm requester.
     */
    public void setDeleteCallback(DeleteAlarmRequestListener deleteCallback) {
        // Read by deleteRequestCallback at result time. deleteAlarm's null-item path throws if
        // this is unset.
        this.deleteCallback = deleteCallback;
    }

    /**
     * Sets the alarm list callback.
     *
     * @param callback Alarm list callback
     */
    public void setListCallback(FcmAlarmListCallback callback) {
        // Read by listRequestCallback at result time. listAlarms throws if this is unset.
        this.listCallback = callback;
    }
}
