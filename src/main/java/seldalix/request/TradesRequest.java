/*
 * Trades variant of the shared request. It fetches the data URL followed by "trades/" and the
 * symbol code, sends the parser's transaction etag as If-Modified-Since, and passes every
 * response, success or error, to the parser's transaction handler.
 */
package seldalix.request;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixRequestParser;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

public class TradesRequest extends SeldaLixBaseRequest {
    protected TradesRequest() {
    }

    @Override
    protected void requestData(SeldaLixRequestParser seldaLixRequestParser, RequestResponse response, String json) {
        seldaLixRequestParser.processTransactionResponse(response, getResponseHeaders(), json);
    }

    @Override
    protected String getLastModified(SeldaLixRequestParser parser) {
        return parser.getTransactionEtag();
    }

    @Override
    protected String getPath() {
        return "trades";
    }

    @Override
    public String getTag() {
        return "SeldaLixTransactionRequest";
    }
}
