/*
 * Drives one Elliot request for a symbol and passes its outcome to the caller's ElliotListener.
 * create assembles the presenter through ElliotPresenterComponent, using the core SDK module and a
 * module that holds the listener and symbol. The constructor registers an inner
 * ElliotRequestListener on the request, and execute hands that request to the request executor.
 * Each outcome then goes through runOnExecutor before it reaches the caller's listener.
 */
package com.mirovel.android.bigpara.elliot.model;

import com.mirovel.android.bigpara.elliot.request.ElliotPresenterRequest;
import com.mirovel.android.bigpara.elliot.request.ElliotRequestListener;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

import org.json.JSONObject;

public class ElliotPresenter extends AsyncBase {


    public static ElliotPresenter create(ElliotListener listener, ElliotSymbol model) {
        ElliotPresenterComponent.ElliotPresenterComponentBuilder builder = ElliotPresenterComponent.newBuilder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setPresenterModule(new ElliotPresenterModule(listener, model));
        // Each call builds a fresh component and a fresh presenter, so presenters made by separate
        // create calls share no request.
        return builder.build().get();
    }

    /**
     * Field initializers run before the constructor body, so this relay already exists when the
     * constructor registers it on the request.
     */
    private ElliotRequestListener listener = new ElliotRequestListener() {

        @Override
        public void onError(final String errorCode, final String resultString) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onError(errorCode, resultString);
                }
            });

        }

        @Override
        public void onFailure() {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure();
                }
            });

        }

        @Override
        public void onResult(final RequestResult requestResult) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(requestResult);
                }
            });

        }


        @Override
        public void onSuccess(final ElliotResponse response) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });

        }

    };
    private ElliotListener callback;
    private ElliotPresenterRequest request;
    private JSONObject json;
    private ElliotSymbol model;
    private RequestExecutor requestExecutor;

    /**
     * The RequestExecutor arrives as the parameter named logger and is stored as requestExecutor,
     * which execute uses.
     */
    protected ElliotPresenter(ElliotSymbol model, ElliotPresenterRequest elliotPresenterRequest, ElliotListener callback, RequestExecutor logger, JSONObject json) {
        this.model = model;
        this.request = elliotPresenterRequest;
        this.callback = callback;
        this.json = json;
        this.requestExecutor = logger;
        request.setListener(listener);
    }


    public JSONObject getJson() {
        return json;
    }

    public ElliotSymbol getModel() {
        return model;
    }

    public void execute() {
        requestExecutor.executeSingleRequest(request);
    }

    /**
     * Also updates the request's symbol, so the next execute sends parameters for the new symbol;
     * changing only this field would leave the request on the old one.
     */
    public void setModel(ElliotSymbol model) {
        this.model = model;
        this.request.setModel(model);
    }
}
