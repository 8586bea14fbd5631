/*
 * Sends a filled ContactUsForm through the injected request executor and relays the request's
 * callbacks to the ContactUsView. The constructor registers the inner listener on the request, so
 * every outcome reaches the view through that listener. A server-reported error, delivered as
 * invalid parameters, reaches the view as onFailure with RequestResult.FAIL_PARAMETERS.
 */
package com.mirovel.android.bigpara.contactus;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class ContactUsPresenter extends AsyncBase{

	protected ContactUsPresenter(RequestExecutor requestManager,
								 ContactUsRequest request,
								 ContactUsView view){

		this.requestManager = requestManager;
		this.view = view;
		this.request = request;
		// Field initializers run before the constructor body, so listener is already assigned here
		// and is never null.
		this.request.setListener(listener);
	}

	private ContactUsRequest request;

	private RequestExecutor requestManager;

	private ContactUsView view;

	public static ContactUsPresenter create(ContactUsView view){
		return ContactUsComponent.builder()
				.setAppComponent(CoreSdk.getModule())
				.setModule(new ContactUsModule(view))
				.build()
				.get();
	}

	public void send(ContactUsForm form){
		// The form is kept on the one request this presenter owns, and the request reads it in
		// getParameters. A later send replaces the form used.
		request.setForm(form);
		requestManager.executeSingleRequest(request);
	}

	// Request callbacks are forwarded to the view through runOnExecutor
	private ContactUsListener listener = new ContactUsListener() {

		@Override
		public void onRequestStarted() {
			runOnExecutor(() -> notifyRequestStarted());
		}

		@Override
		public void onFailure(RequestResult result, int errorCode, String errorMessage, String errorBody) {
			// The status code and response body are dropped, so the view gets only the result and
			// the message.
			runOnExecutor(() -> notifyFailure(result, errorMessage));
		}

		@Override
		public void onInvalidParameters(String message) {
			runOnExecutor(() -> notifyInvalidParameters(message));
		}

		@Override
		public void onSuccess(String message) {
			runOnExecutor(() -> notifySuccess(message));
		}


		private void notifySuccess(String message) {
			view.onSuccess(message);
		}

		private void notifyFailure(RequestResult result, String errorMessage){
			view.onFailure(result, errorMessage);
		}

		private void notifyInvalidParameters(String message){ view.onFailure(RequestResult.FAIL_PARAMETERS, message); }

		private void notifyRequestStarted(){
			view.onRequestStarted();
		}
	};
}
