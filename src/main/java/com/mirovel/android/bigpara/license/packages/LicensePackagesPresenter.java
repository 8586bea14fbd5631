/*
 * Loads license packages and reports the result to a LicensePackagesCallback view. create() builds
 * the presenter through DaggerLicensePackagesComponent, the constructor registers an inner
 * LicensePackageCallback on the repository, and execute() hands the repository to the
 * RequestExecutor. Repository events then reach the listener, which passes each one to the
 * matching view method through runOnExecutor from AsyncBase; onComplete becomes onPackagesLoaded
 * and onFail becomes onFailure.
 */
package com.mirovel.android.bigpara.license.packages;

import core.CoreSdk;

import com.mirovel.android.bigpara.license.request2.LicensePackageCallback;
import com.mirovel.android.bigpara.license.request2.LicensePackageRequest;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public class LicensePackagesPresenter extends AsyncBase {

    private RequestExecutor request;
    private LicensePackageRequest repository;
    private LicensePackagesCallback view;

    // Forwards every request event to the view through runOnExecutor
    private LicensePackageCallback listener = new LicensePackageCallback() {

        @Override
        public void onStart() {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    view.onStart();
                }
            });
        }

        @Override
        public void onError(RequestResult error) {
            // The final copy lets the Runnable capture the argument, because the Runnable runs
            // later.
            final RequestResult result = error;
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    view.onError(result);
                }
            });
        }

        @Override
        public void onComplete(List<LicensePackage> packages) {
            final List<LicensePackage> licensePackages = packages;
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    view.onPackagesLoaded(licensePackages);
                }
            });
        }

        @Override
        public void onFail(String status, String message) {
            final String statusFinal = status;
            final String messageFinal = message;
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    view.onFailure(statusFinal, messageFinal);
                }
            });
        }
    };

    protected LicensePackagesPresenter(
            RequestExecutor executor,
            LicensePackageRequest repository,
            LicensePackagesCallback view) {
        this.request = executor;
        this.repository = repository;
        this.view = view;
        // The listener field is initialised before this constructor body runs, so the repository
        // receives a non-null callback before execute() can be called.
        repository.setCallback(listener);
    }

    /**
     * Takes the executor from the shared CoreSdk module and wraps the view in a new
     * LicensePackagesModule, so each call builds a new presenter bound to the given view.
     */
    public static LicensePackagesPresenter create(LicensePackagesCallback view) {
        return DaggerLicensePackagesComponent.builder()
                .setNetworkModule(CoreSdk.getModule())
                .setModule(new LicensePackagesModule(view))
                .build().get();
    }

    /**
     * Results come back later through the view methods, not as a return value.
     */
    public void execute() {
        request.executeSingleRequest(repository);
    }
}
