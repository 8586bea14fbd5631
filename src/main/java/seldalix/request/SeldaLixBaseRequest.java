/*
 * Shared base for the depth and trades requests of one symbol. A SeldaLixRequestParser must be set
 * first, because setListener and setSymbol both call into it. Success and error responses alike go
 * to the subclass's requestData together with that parser. The symbol chooses the URL, the
 * subclass supplies the path and the etag sent as If-Modified-Since, and an optional depth type
 * adds a level form field.
 */
package seldalix.request;

import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixRequestParser;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixType;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SeldaLixBaseRequest extends BaseController {

    private DepthRequestListener listener;
    private Symbol symbol;
    private SeldaLixRequestParser seldaLixModel;
    private SeldaLixType depthType;

    @Override
    protected final void onRequestError(RequestResponse requestResponse, String json) {
        // Errors take the same route as successes, so the parser decides what an error body means;
        // being final, this keeps subclasses from splitting the two paths.
        this.requestData(seldaLixModel, requestResponse, json);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        // Requires setListener to have run first; with no listener set this throws
        // NullPointerException.
        listener.onRequestStart();
    }

    @Override
    protected final void onRequestSuccess(RequestResponse requestResponse, String json) {
        this.requestData(seldaLixModel, requestResponse, json);
    }

    protected abstract void requestData(SeldaLixRequestParser seldaLixRequestParser, RequestResponse response, String json);

    public void setListener(DepthRequestListener listener) {
        this.listener = listener;
        // The parser model must already be set, otherwise this throws NullPointerException.
        seldaLixModel.setCallback(listener);
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
        seldaLixModel.reset(symbol);
    }

    public void setSeldaLixModel(SeldaLixRequestParser seldaLixModel) {
        this.seldaLixModel = seldaLixModel;
        // Resets with whatever symbol is currently held, which is null if setSymbol has not run
        // yet; a later setSymbol resets the parser again with the real symbol.
        seldaLixModel.reset(this.symbol);
    }

    public void setDepthType(SeldaLixType depthType) {
        this.depthType = depthType;
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> headers = new ArrayList<>();
        headers.add(NameValue.create("If-Modified-Since", getLastModified(seldaLixModel)));
        return headers;
    }

    protected abstract String getLastModified(SeldaLixRequestParser parser);

    @Override
    public final RequestParameters getParameters() {
        if (depthType != null) {
            RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
            // DUZEY_1 and DUZEY_1_PLUS send level "1"; every other type sends the key with an
            // empty value.
            formBuilder.add("level",
                    depthType == SeldaLixType.DUZEY_1 || depthType == SeldaLixType.DUZEY_1_PLUS ? "1" : "");
            return formBuilder.build();
        } else {
            return null;
        }
    }

    @Override
    public final RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public final RequestURL getRequestUrl() {
        RequestURL requestURL = null;

        if (!Symbol.isEmpty(symbol)) {
            // A cloud code is preferred over a mobile code. For example, with an empty cloud code,
            // mobile code "XYZ" and path "depth", the URL is the data URL followed by "depth/XYZ".
            // With both codes empty or an empty symbol, null is returned.
            if (StringUtils.isNotEmpty(symbol.getCloudCode()) || StringUtils.isNotEmpty(symbol.getMobileCode())) {
                String mobileCode = StringUtils.isNotEmpty(symbol.getCloudCode()) ? symbol.getCloudCode() : symbol.getMobileCode();
                requestURL = RequestURL.fromUrl(getRequestInfo().getDataUrl() + getPath() + "/" + mobileCode);
            }
        }

        return requestURL;
    }

    protected abstract String getPath();
}
