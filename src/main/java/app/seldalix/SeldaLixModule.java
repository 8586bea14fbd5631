/*
 * Holds the four values a seldalix screen is created with (symbol, lifecycle owner, callback and
 * depth type) and hands them to the static provider classes in this package. It also builds
 * request objects on each call. The depth and trade requests are each assembled from CoreSdk's
 * module and request manager, and the parser is bound to the stored symbol.
 */
package app.seldalix;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixRequestParser;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixType;

import app.request.settings.CloudTraderDefinitionRequest;
import app.settings.PortalPropertyStore;

import core.CoreSdk;

import seldalix.request.DepthRequest;
import seldalix.request.DepthRequestComponent;
import seldalix.request.TradesRequest;
import seldalix.request.TradesRequestComponent;

public class SeldaLixModule {
    private Symbol symbol;
    private SeldaLixCallback callback;
    private SeldaLixType depthType;
    private LifecycleOwner lifecycleOwner;

    public SeldaLixModule(Symbol symbol, LifecycleOwner lifecycleOwner, SeldaLixCallback callback, SeldaLixType depthType) {
        this.symbol = symbol;
        this.callback = callback;
        this.depthType = depthType;
        this.lifecycleOwner = lifecycleOwner;
    }

    public CloudTraderDefinitionRequest provideStreamer() {
        return CloudTraderDefinitionRequest.create();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public SeldaLixCallback getCallback() {
        return callback;
    }

    /**
     * Each call runs the component builder again with CoreSdk.getModule() and
     * CoreSdk.getRequestManager() before asking the built component for a request.
     */
    public DepthRequest provideDepthRequest() {
        DepthRequestComponent.DepthRequestComponentBuilder builder = DepthRequestComponent.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestConfig(CoreSdk.getRequestManager());
        return builder.build().createRequest();
    }

    /**
     * The parser takes the symbol fixed at construction, while the session argument comes from the
     * caller; in this package the caller is SeldaLixModelModule.
     */
    public SeldaLixRequestParser provideDepthModel(PortalPropertyStore session) {
        return new SeldaLixRequestParser(symbol, session);
    }

    public SeldaLixType getDepthType() {
        return depthType;
    }

    /**
     * Uses the same assembly as provideDepthRequest, but goes through TradesRequestComponent and
     * createTradesRequest.
     */
    public TradesRequest provideTradeRequest() {
        TradesRequestComponent.TradesRequestComponentBuilder builder = TradesRequestComponent.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestConfig(CoreSdk.getRequestManager());
        return builder.build().createTradesRequest();
    }

    public Symbol getSymbol() {
        return symbol;
    }
}
