/*
 * Drives a password reset. requestPasswordReset stores the email on the request object and hands
 * that object to the request executor. The request reports back through the listener, which
 * forwards each event to the view via runOnExecutor. A response with error code 0 reaches
 * onSuccess, any other parsed response reaches onFailure with its result string, and request
 * errors reach onError. The constructor registers the listener on the request, so construction
 * must finish before any request is sent.
 */
package com.mirovel.android.bigpara.passwordreset;

import com.mirovel.android.bigpara.passwordreset.request.PasswordResetRequestCallback;
import com.mirovel.android.bigpara.passwordreset.request.PasswordResetRequestable;
import com.mirovel.android.bigpara.passwordreset.response.PasswordResetResponse;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class PasswordResetPresenter extends AsyncBase {

    private RequestExecutor requestManager;
    private PasswordResetView view;
    private PasswordResetRequestable model;

    /**
     * Every handler checks the view first, so a null view throws IllegalStateException on the
     * calling thread, not later inside the posted runnable.
     */
    private PasswordResetRequestCallback requestListener = new PasswordResetRequestCallback() {
        @Override
        public void onSuccess(final PasswordResetResponse response) {
            ensureViewAttached();
            if (response.isSuccess()) {
                runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        view.onSuccess(response);
                    }
                });
            } else {
                runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        view.onFailure(response.getResultString());
                    }
                });
            }
        }

        @Override
        public void onComplete() {

            ensureViewAttached();
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    view.onComplete();
                }
            });
        }

        @Override
        public void onError(final RequestResult requestResult, final int errorCode, final String errorMessage, String payload) {

            ensureViewAttached();
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    view.onError(requestResult);
                }
            });
        }
    };

    protected PasswordResetPresenter(RequestExecutor requestManager, PasswordResetView view, PasswordResetRequestable model) {
        this.requestManager = requestManager;
        this.view = view;
        this.model = model;
        this.model.setCallback(requestListener);
    }

    private void ensureViewAttached() {
        if (view == null) {
            throw new IllegalStateException("The callback is null.");
        }
    }

    /**
     * Builds the presenter through the factory, using the SDK's shared module and a module
     * wrapping this view; the executor is obtained by ProvideLogger from that shared module.
     */
    public static PasswordResetPresenter create(PasswordResetView view) {
        PasswordResetPresenterFactory.PasswordResetPresenterFactoryBuilder passwordResetPresenterFactory = PasswordResetPresenterFactory.builder();
        passwordResetPresenterFactory.setService(CoreSdk.getModule());
        passwordResetPresenterFactory.setModule(new PasswordResetModule(view));
        return passwordResetPresenterFactory.build().get();
    }

    /**
     * The email is written onto the single request object before it runs, so a second call
     * overwrites it; null or empty input is not checked here.
     */
    public void requestPasswordReset(String email) {
        model.setEmail(email);
        requestManager.executeSingleRequest(model);
    }
}
