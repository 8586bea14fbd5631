/*
 * Depth variant of the shared request. It fetches the data URL followed by "depth/" and the symbol
 * code, sends the parser's depth etag as If-Modified-Since, and hands every response, success or
 * error, to the parser's depth handler.
 */
package seldalix.request;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixRequestParser;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

public class DepthRequest extends SeldaLixBaseRequest {
    protected DepthRequest() {
    }

    @Override
    protected void requestData(SeldaLixRequestParser seldaLixRequestParser, RequestResponse response, String json) {
        seldaLixRequestParser.processDepthResponse(response, getResponseHeaders(), json);
    }

    @Override
    protected String getLastModified(SeldaLixRequestParser parser) {
        return parser.getDepthEtag();
    }

    @Override
    protected String getPath() {
        return "depth";
    }

    @Override
    public String getTag() {
        return "SeldaLixLevelRequest";
    }
}
