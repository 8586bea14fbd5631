/*
 * Caches conversion rates and converts amounts with them, fetching new rates through one reused
 * ConverterRequest. fetchRates cancels any pending run of that request and sends it again. The
 * inner callback caches each received rate and its nested results, then notifies the client
 * listener through runOnExecutor. load refreshes the labels of both lists in a task and then
 * reports the lists. Conversion tries the direct pair, then the inverse pair, under the same lock
 * that cacheRate uses.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.CodeLabel;
import com.mirovel.android.core.configuration.model.CodeLabelList;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import app.settings.PortalPropertyStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateConverterBase extends AsyncBase {
    protected RequestExecutor requestManager;
    /**
     * Registered with the request in the constructor; start and error are relayed through
     * runOnExecutor, while a rate goes to handleRate, which subclasses may override.
     */
    protected ConverterRequestCallback listener = new ConverterRequestCallback() {
        private void reportStarted() {
            // converterListener is read when the call happens, so this works even though the
            // anonymous class is created before the constructor assigns the field.
            converterListener.onStarted();
        }

        @Override
        public void onStarted() {
            runOnExecutor(this::reportStarted);
        }

        private void reportError(RequestResponse requestResponse) {
            converterListener.onError(requestResponse);
        }

        @Override
        public void onError(RequestResponse requestResponse, String errorMessage) {
            // Only the response reaches ConverterListener.onError; the message string is not
            // passed on.
            runOnExecutor(() -> reportError(requestResponse));
        }

        @Override
        public void onRateReceived(RequestResponse requestResponse, ConverterRate rate) {
            handleRate(rate);
        }
    };
    protected CodeLabelList fromList;
    protected CodeLabelList toList;
    protected PortalPropertyStore labelSource;
    protected ConverterListener converterListener;
    protected ConverterRequest request;
    /**
     * Keyed by the from code followed by the to code, so "EUR" and "USD" give "EURUSD"; access is
     * guarded by synchronized(this).
     */
    protected Map<String, ConverterRate> rateCache;

    protected RateConverterBase(
            RequestExecutor requestManager,
            ConverterRequest converterRequest,
            PortalPropertyStore labelSource,
            CodeLabelList fromList,
            CodeLabelList toList,
            ConverterListener converterListener) {
        this.requestManager = requestManager;
        request = converterRequest;
        // The converter takes over the request's single callback slot; a later setListener on the
        // same request would redirect its results.
        converterRequest.setListener(listener);
        this.labelSource = labelSource;
        this.fromList = fromList;
        this.toList = toList;
        this.converterListener = converterListener;
        rateCache = new HashMap<>();
    }

    private void notifyConfigsReady() {
        converterListener.onConfigsReady(fromList.getItems(), toList.getItems());
    }

    private void notifyRateReceived(ConverterRate rate) {
        converterListener.onRateReceived(rate);
    }

    /**
     * Runs inside the load task: each item's label is refreshed in place from the store's label
     * list, and both lists are returned for the next step.
     */
    private CodeLabelList[] updateLabels() {
        for (int i = 0; i < fromList.getItems().size(); i++) {
            fromList.getItems().get(i).updateFromLabel(labelSource.getLabelList());
        }

        for (int i = 0; i < toList.getItems().size(); i++) {
            toList.getItems().get(i).updateFromLabel(labelSource.getLabelList());
        }

        return new CodeLabelList[]{fromList, toList};
    }

    /**
     * The array argument is not read; the listener gets the fields' current items through
     * runOnExecutor.
     */
    private void onConfigsUpdated(CodeLabelList[] codeLabelLists) {
        runOnExecutor(this::notifyConfigsReady);
    }

    public double convert(CodeLabel fromCodeLabel, CodeLabel toCodeLabel, double r) {
        String from = fromCodeLabel.getCode(), to = toCodeLabel.getCode();

        return convertByCodes(from, to, r);
    }

    /**
     * A result of 0 means either a zero amount or a pair that is in neither direction of the
     * cache.
     */
    public double convertByCodes(String from, String to, double r) {
        synchronized (this) {
            ConverterRate rate = rateCache.get(from + to);
            if (rate != null) {
                // Direct hit: with EURUSD cached at rate 1.1, converting 100 gives 110.
                return multiply(rate.getRate(), r);
            }

            // Fall back to the inverse pair
            rate = rateCache.get(to + from);
            if (rate != null) {
                // Inverse: if only USDEUR is cached at 0.8, a EUR to USD conversion uses 1/0.8 =
                // 1.25, so 100 gives 125.
                return multiply(1 / rate.getRate(), r);
            }

            return 0;
        }
    }

    protected void handleRate(ConverterRate rate) {
        // The rate is cached before notifying, so a listener that calls convert for the reported
        // pair finds it.
        cacheRate(rate);

        runOnExecutor(() -> notifyRateReceived(rate));
    }

    public void fetchRates(CodeLabel from, CodeLabel to, List<CodeLabel> toList) {
        // Cancelling first keeps only the latest pair in flight, because setParams overwrites the
        // fields of the single shared request.
        requestManager.cancelRequest(request);

        request.setParams(from, to, toList);
        requestManager.executeSingleRequest(request);
    }

    public void load() {
        // Label updating runs as a task, and onConfigsUpdated follows with its result, so
        // onConfigsReady fires after the labels are refreshed.
        createTask(this::updateLabels).then(this::onConfigsUpdated);
    }

    protected void cacheRate(ConverterRate rate) {
        synchronized (this) {
            // The top-level rate and each nested result are stored under their own from+to keys,
            // and a repeated pair replaces the older entry.
            rateCache.put(rate.getFrom() + rate.getTo(), rate);
            if (rate.getResults() != null && !rate.getResults().isEmpty()) {
                for (ConverterRate converterRate : rate.getResults()) {
                    rateCache.put(converterRate.getFrom() + converterRate.getTo(), converterRate);
                }
            }
        }
    }

    /**
     * Plain product of rate and amount, used by both the direct and the inverse conversion paths.
     */
    public double multiply(double d1, double d2) {
        return d1 * d2;
    }
}
