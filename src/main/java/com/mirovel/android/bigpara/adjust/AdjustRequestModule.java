/*
 * Holds the callback and event for one request, and turns the event into an
 * AddLicensePackageRequest on demand. AdjustRequestComponent reads both values through the two
 * factory classes.
 */
package com.mirovel.android.bigpara.adjust;

import com.mirovel.android.bigpara.license.request.AddLicensePackageRequest;
import com.mirovel.android.bigpara.license.request.AddLicensePackageRequestImpl;

public class AdjustRequestModule {

    private AdjustRequestCallback callback;
    private AdjustEvent2 event;

    public AdjustRequestModule(AdjustRequestCallback callback, AdjustEvent2 event) {
        this.callback = callback;
        this.event = event;
    }

    public AdjustRequestCallback getCallback() {
        return callback;
    }


    /**
     * Called once for each AdjustRequestComponent.get.
     */
    public AddLicensePackageRequest providePresenter() {
        return AddLicensePackageRequestImpl.create(event);
    }
}
