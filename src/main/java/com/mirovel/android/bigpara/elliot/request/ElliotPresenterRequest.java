/*
 * A request task that the presenter can point at a listener and retarget to a new symbol before it
 * runs.
 */
package com.mirovel.android.bigpara.elliot.request;

import com.mirovel.android.bigpara.elliot.model.ElliotSymbol;
import com.mirovel.android.core.utilities.request.RequestTask;

public interface ElliotPresenterRequest extends RequestTask {

    void setListener(ElliotRequestListener listener);

    void setModel(ElliotSymbol model);
}
