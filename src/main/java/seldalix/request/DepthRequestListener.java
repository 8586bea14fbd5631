/*
 * SeldaLixBaseRequest calls this listener when a request starts, and also registers it with its
 * parser, which supplies the result and snapshot.
 */
package seldalix.request;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface DepthRequestListener {
    void onRequestStart();

    void onRequestResult(RequestResult result, SeldaLixSnapshot seldaLix);
}
