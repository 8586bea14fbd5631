/*
 * Shared base for signal requests. It fixes the request type, builds the form parameters and
 * builds the URL from the vertx base URL. Subclasses supply the single symbol code and any extra
 * parameters.
 */
package app.signals.request;

import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;

import java.util.HashSet;
import java.util.Set;

/**
 * Bu request temel request sınıfı olmak için yazıldı<br>
 */
public abstract class SignalRequestBase extends BaseController {
    private Set<String> fieldNames = new HashSet<>();


    @Override
    protected final RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX;
    }

    @Override
    protected final RequestParameters getParameters() {
        RequestParameters.FormBuilder param = RequestParameters.newFormBuilder();
        // A "fields" entry is added only when the joined names are non-empty. Subclass parameters
        // are appended after it.
        if (!joinFieldNames().isEmpty()) {
            param.add("fields", joinFieldNames());
        }

        addRequestParams(param);
        return param.build();
    }

    /**
     * Parametre isteyen URl yapıları için url'e eklenir.
     *
     * @param builder request parameters builder
     */
    protected abstract void addRequestParams(RequestParameters.FormBuilder builder);

    /**
     * @return code of a single symbol.
     */
    protected abstract String getSingleSymbolCode();

    @Override
    protected final RequestURL getRequestUrl() {
        String symbolCode = getSingleSymbolCode();
        // A null code yields "<base>signals", while a code such as X yields "<base>signals/X".
        return RequestURL.fromUrl(getRequestInfo2().getVertxUrl() + "signals" + (symbolCode == null ? "" : "/" + symbolCode));
    }

    private String joinFieldNames() {
        if (fieldNames != null) {
            StringBuilder builder = new StringBuilder();
            for (String field : fieldNames) {
                builder.append(field).append(",");
            }
            String result = builder.toString();
            // Drops the trailing comma, so names a and b give "a,b". HashSet order is unspecified,
            // so the joined order may differ between runs.
            return result.isEmpty() ? "" : result.substring(0, result.length() - 1);
        }
        return "";
    }
}
