/*
 * Builds fully wired license package requests. The Builder collects three modules, and build()
 * fills in defaults and checks the one that is required. get() then creates a
 * LicensePackageRequestImpl from a repository supplied by the license module, and sets its request
 * and controller fields from the other two modules. Every call to get() returns a new, freshly
 * injected instance, and nothing is cached between calls.
 */
package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.base.BaseControllerInjector;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideMarketService;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideStreamService;
import core.ProvideTradeService;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class DaggerLicensePackageRequestComponent implements LicensePackageRequestProvider {
  /**
   * Required source of the core services injected into the controller fields; build() throws if it
   * was never set.
   */
  private final CoreSdkModule appComponent;

  /**
   * Supplies the repository passed to the request constructor; defaults to a new
   * LicensePackageModule.
   */
  private final LicensePackageModule module;

  /**
   * Supplies the decoder, body parser and error logger for the request-level fields; defaults to a
   * new RequestModule.
   */
  private final RequestModule requestModule;

  private DaggerLicensePackageRequestComponent(LicensePackageModule licensePackageModuleParam,
      CoreSdkModule appComponentParam, RequestModule requestModuleParam) {
    this.module = licensePackageModuleParam;
    this.appComponent = appComponentParam;
    this.requestModule = requestModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets the request plumbing fields first, from requestModule and the app component's request
   * factory, and then the BaseController fields, all from appComponent. Each provider is called
   * again on every injection, so whether instances are shared depends on those providers. The same
   * object is returned.
   */
  private LicensePackageRequestImpl injectMembers(
      LicensePackageRequestImpl licensePackageRequestImpl) {
    RequestFieldSetter.setClientProvider(licensePackageRequestImpl, ProvideRequestFactory.provideRequestFactory(appComponent));
    RequestFieldSetter.setDecoder(licensePackageRequestImpl, PayloadDecoderProvider.providePayloadDecoder(requestModule));
    RequestFieldSetter.setBodyParser(licensePackageRequestImpl, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
    RequestFieldSetter.setErrorListener(licensePackageRequestImpl, LoggerProvider.provideLogger(requestModule));
    BaseControllerInjector.setConfig(licensePackageRequestImpl, ProvideSessionManager.provideSessionManager(appComponent));
    BaseControllerInjector.setRequestInfo(licensePackageRequestImpl, ProvideMarketService.provideMarketService(appComponent));
    BaseControllerInjector.setEndpoint(licensePackageRequestImpl, ProvideAlertService.provideAlertService(appComponent));
    BaseControllerInjector.setPresenter(licensePackageRequestImpl, ProvidePortfolioService.providePortfolioService(appComponent));
    BaseControllerInjector.setParser(licensePackageRequestImpl, ProvideTradeService.provideTradeService(appComponent));
    BaseControllerInjector.setQuery(licensePackageRequestImpl, ProvideQuoteService.provideQuoteService(appComponent));
    BaseControllerInjector.setPaging(licensePackageRequestImpl, ProvideWatchlistService.provideWatchlistService(appComponent));
    BaseControllerInjector.setSession(licensePackageRequestImpl, ProvideStreamService.provideStreamService(appComponent));
    BaseControllerInjector.setPreferences(licensePackageRequestImpl, ProvideFileStorage.provideFileStorage(appComponent));
    BaseControllerInjector.setLocalStorage(licensePackageRequestImpl, ProvideKeyValueStore.provideKeyValueStore(appComponent));
    BaseControllerInjector.setDataProvider(licensePackageRequestImpl, ProvideSettings.provideSettings(appComponent));
    return licensePackageRequestImpl;
  }

  @Override
  public LicensePackageRequestImpl get() {
    // The repository comes from the module through a null-checking provider, so a module whose
    // createRepository returns null makes this throw before any request object exists.
    LicensePackageRequestImpl instance = LicensePackageRequestImplFactory.provideRequest(LicensePackageRepositoryProvider.provideRepository(module));
    // Injection happens after construction, so the constructor must not rely on any injected
    // field.
    injectMembers(instance);
    return instance;
  }

  public static final class Builder {
    private LicensePackageModule licensePackageModule;

    private CoreSdkModule appComponent;

    private RequestModule requestModule;

    private Builder() {
    }

    /**
     * Only the app component is mandatory; the other two modules fall back to default instances.
     * Example: builder().setAppComponent(m).build() succeeds, while builder().build() throws from
     * checkBuilderRequirement.
     */
    public LicensePackageRequestProvider build() {
      if (licensePackageModule == null) {
        this.licensePackageModule = new LicensePackageModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new DaggerLicensePackageRequestComponent(licensePackageModule, appComponent, requestModule);
    }

    /**
     * Each setter rejects null at once, so a null argument fails here rather than in build().
     */
    public Builder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(LicensePackageModule licensePackageModuleParam) {
      this.licensePackageModule = Preconditions.checkNotNull(licensePackageModuleParam);
      return this;
    }

    public Builder setRequestModule(RequestModule requestModuleParam) {
      this.requestModule = Preconditions.checkNotNull(requestModuleParam);
      return this;
    }
  }
}
