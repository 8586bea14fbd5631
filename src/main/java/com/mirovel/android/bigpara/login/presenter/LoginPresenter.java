/*
 * Runs a login through a request model and turns the model's events into calls on the caller's
 * ResultCallback. create assembles the presenter through the factory, which supplies the callback,
 * a request executor and a fresh model. The constructor registers the inner ViewCallback on that
 * model. login sets the body and hands the model to the executor. Each event the model reports is
 * wrapped in a Runnable and passed to AsyncBase's runOnExecutor before it reaches the callback.
 */
package com.mirovel.android.bigpara.login.presenter;

import com.mirovel.android.bigpara.login.callback.ResultCallback;
import com.mirovel.android.bigpara.login.callback.ViewCallback;
import com.mirovel.android.bigpara.hurpass.register.data.RegisterBody;
import com.mirovel.android.bigpara.hurpass.register.data.RegisterResponse;
import com.mirovel.android.bigpara.hurpass.register.request.RegisterRequest;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class LoginPresenter extends AsyncBase {

    private ResultCallback callback;

    private RequestExecutor requestDispatcher;

    private RegisterRequest model;

    /**
     * Adapts model events to ResultCallback. Any model failure becomes FAIL_CONNECTION, and a
     * response is split by isSuccess into onSuccess or onError.
     */
    private ViewCallback viewCallback = new ViewCallback() {
        @Override
        public void onStart() {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }

        @Override
        public void onFail() {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(RequestResult.FAIL_CONNECTION);
                }
            });
        }

        @Override
        public void onResult(RegisterResponse response) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    // Example: when isSuccess is false, the caller receives only the message
                    // string through onError and not the response object.
                    if(response.isSuccess()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response.getMessage());
                    }
                }
            });
        }
    };

    protected LoginPresenter(ResultCallback callback, RequestExecutor requestDispatcher, RegisterRequest model) {
        this.callback = callback;
        this.requestDispatcher = requestDispatcher;
        this.model = model;
        // Wires the inner listener to the model so that the model's events are forwarded to
        // callback.
        model.setListener(viewCallback);
    }

    /**
     * Builds a presenter from the SDK's core module and a module wrapping callback, so each call
     * gets its own request model.
     */
    public static LoginPresenter create(ResultCallback callback) {
        LoginPresenterFactory.Builder builder = LoginPresenterFactory.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setPresenterModule(new LoginPresenterModule(callback));
        return builder.build().get();
    }

    /**
     * Overwrites the model's body before dispatch, so a repeated call reuses the same model with
     * the new body.
     */
    public void login(RegisterBody body) {
        model.setBody(body);
        requestDispatcher.executeSingleRequest(model);
    }
}
