/*
 * Builds a new ContactUsPresenter on each get() call from a CoreSdkModule and a ContactUsModule.
 * Both must be set on the nested builder before build() returns the component as a
 * ContactUsPresenterProvider.
 */
package com.mirovel.android.bigpara.contactus;

import dagger.internal.Preconditions;

import core.CoreSdkModule;
import core.ProvideLogger;

public final class ContactUsComponent implements ContactUsPresenterProvider {
  private final CoreSdkModule appComponent;

  private final ContactUsModule module;

  private ContactUsComponent(CoreSdkModule appComponent, ContactUsModule module) {

    this.appComponent = appComponent;
    this.module = module;
  }

  public static ContactUsComponentBuilder builder() {
    return new ContactUsComponentBuilder();
  }

  @Override
  public ContactUsPresenter get() {
    // The request executor comes from ProvideLogger with the app component, and the request and
    // view come from the module. Each call makes a fresh request through
    // ContactUsModule.createRequest, so presenters never share a ContactUsRequest or its listener
    // slot.
    return new ContactUsPresenter(ProvideLogger.provideLogger(appComponent), ContactUsRequestFactory.proxyProvideRequest(module), ContactUsViewFactory.proxyProvideView(module));
  }


  public static final class ContactUsComponentBuilder {
    private CoreSdkModule appComponent;

    private ContactUsModule module;

    private ContactUsComponentBuilder() {
    }

    /**
     * Fails if either setter was not called. Unlike the request component, no default module is
     * made here.
     */
    public ContactUsPresenterProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(module, ContactUsModule.class);
      return new ContactUsComponent(appComponent, module);
    }

    public ContactUsComponentBuilder setModule(ContactUsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ContactUsComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
