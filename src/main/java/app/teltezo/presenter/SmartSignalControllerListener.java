package app.teltezo.presenter;

import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalExplorerState;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

/**
 * Calls arrive through the controller's executor. onUpdate receives active states. onSuccess
 * receives inactive states, including error bodies parsed into a state.
 */
public interface SmartSignalControllerListener {

    /**
     * Smart signal request başlatıldığında çağrılır.
     *
     * @param event request başlangıç bilgisi
     */
    void onStart(RequestStartEvent event);

    /**
     * Request fail olduğunda çağrılır.
     *
     * @param response request'e ait hata modeli
     */
    void onFail(RequestResponse response);

    /**
     * @param response request sonucu
     */
    void onSuccess(RequestResponse response, SmartSignalExplorerState model);

    /**
     * @param response request sonucu
     */
    void onUpdate(RequestResponse response, SmartSignalExplorerState model);
}
