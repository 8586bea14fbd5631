/*
 * Drives a seldalix screen by keeping one depth request and one trade request polling for a symbol
 * and relaying their outcomes to a SeldaLixCallback. The constructor gives both requests the same
 * parser, listener, symbol and depth type, so each result from either request flows through
 * depthListener and then to the view via runOnExecutor. onPermissionChanged starts the loops and
 * unsubscribe cancels both; instances come from create, which goes through
 * SeldaLixPresenterProvider.
 */
package app.seldalix;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.InstitutionCatalog;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixRequestParser;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixType;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.request.settings.CloudTraderDefinitionListener;
import app.request.settings.CloudTraderDefinitionRequest;
import app.settings.PortalPropertyStore;

import core.CoreSdk;

import seldalix.request.DepthRequest;
import seldalix.request.DepthRequestListener;
import seldalix.request.TradesRequest;

public class SeldaLixPresenter extends AsyncBase {
	private DepthRequest depthRequest;
	private TradesRequest tradeRequest;
	private Symbol symbol;
	private SeldaLixCallback view;
	private RequestExecutor requestManager;
	private PortalPropertyStore userSession;
	private LifecycleOwner lifecycleOwner;

	private CloudTraderDefinitionRequest streamer;
	/**
	 * Both requests share this listener, so a start or result event does not say which of the two
	 * fired.
	 */
	private DepthRequestListener depthListener = new DepthRequestListener() {

		private void forwardResult(RequestResult result, SeldaLixSnapshot depth) {
			view.onResult(result, depth);
		}

		private void forwardClear() {
			view.onEmpty();
		}

		@Override
		public void onRequestStart() {
			// A request start clears the view before new data arrives; the call is posted through
			// runOnExecutor rather than made directly.
			runOnExecutor(() -> forwardClear());
		}

		@Override
		public void onRequestResult(RequestResult result, SeldaLixSnapshot depth) {
			runOnExecutor(() -> forwardResult(result, depth));

			// NOT_AUTHORIZED from either request cancels both, but the result itself is still
			// posted to the view first.
			if (result == RequestResult.NOT_AUTHORIZED) {
				unsubscribe();
			}
		}
	};

	private CloudTraderDefinitionListener cloudTraderListener = new CloudTraderDefinitionListener() {

		@Override
		public void onSuccess(RequestResponse resp, InstitutionCatalog model) {

		}

		@Override
		public void onFailure(RequestResponse resp) {

		}

		@Override
		public void onRequestStart(RequestStartEvent startEvent) {

		}
	};

	/**
	 * Uygulamada dept ekranlarını açabilmek için seldalix modulune ait gerekli
	 * requestleri ve view nesnelerini hazirlamak gerekmektedir. Bu islemleri
	 * create methodunu kullanarak yapabilirsiniz.
	 */
	protected SeldaLixPresenter(Symbol symbol, SeldaLixCallback view, SeldaLixType depthType,
								   LifecycleOwner lifecycleOwner, DepthRequest depthRequest, TradesRequest tradeRequest, RequestExecutor requestManager, CloudTraderDefinitionRequest streamer, SeldaLixRequestParser depthModel,
								   PortalPropertyStore userSession) {
		this.lifecycleOwner = lifecycleOwner;
		this.symbol = symbol;
		this.depthRequest = depthRequest;
		this.tradeRequest = tradeRequest;
		this.view = view;
		this.requestManager = requestManager;
		this.streamer = streamer;
		this.userSession = userSession;

		// Both requests are handed the same parser instance and the same listener, so the view
		// sees their results through one pair of callbacks.
		this.streamer.setListener(cloudTraderListener);

		this.depthRequest.setSeldaLixModel(depthModel);
		this.tradeRequest.setSeldaLixModel(depthModel);

		this.depthRequest.setListener(depthListener);
		this.tradeRequest.setListener(depthListener);

		this.depthRequest.setSymbol(symbol);
		this.tradeRequest.setSymbol(symbol);

		this.depthRequest.setDepthType(depthType);
		this.tradeRequest.setDepthType(depthType);
	}

	public static SeldaLixPresenter create(Symbol symbol, SeldaLixType depthType,
											  LifecycleOwner lifecycleOwner,
											  SeldaLixCallback callback) {
		SeldaLixPresenterProvider.Builder builder = SeldaLixPresenterProvider.builder();
		builder.setSeldaLixModule(new SeldaLixModule(symbol, lifecycleOwner, callback, depthType));
		builder.setAppComponent(CoreSdk.getModule());
		return builder.build().get();
	}

	/**
	 * A null permission skips the NOT_AUTHORIZED report, and a denied one sends NOT_AUTHORIZED
	 * with an empty snapshot. In both cases the polling branch below is still evaluated
	 * afterwards.
	 */
	public void onPermissionChanged(ModulePermission modulePermission) {
		if (modulePermission != null && !modulePermission.isPermitted()) {
			view.onResult(RequestResult.NOT_AUTHORIZED, new SeldaLixSnapshot());
		}

		if (!Symbol.isEmpty(symbol)) {
			// The cloud trader list is fetched as a single request, and only when the stored copy
			// reports itself expired; the two polling loops start either way.
			if (userSession.isCloudTraderListExpired())
				requestManager.executeSingleRequest(streamer);

			// Both loops are tied to lifecycleOwner and are given the same delay argument of 1.
			requestManager.executeLoopWithDelay(lifecycleOwner, depthRequest, 1);
			requestManager.executeLoopWithDelay(lifecycleOwner, tradeRequest, 1);
		}
	}

	/**
	 * Cancels through the same RequestExecutor that started the loops; depthListener also calls
	 * this on NOT_AUTHORIZED.
	 */
	public void unsubscribe() {
		requestManager.cancelRequest(depthRequest);
		requestManager.cancelRequest(tradeRequest);
	}

}
