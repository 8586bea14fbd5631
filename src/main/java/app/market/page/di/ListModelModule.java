/*
 * Asks the page module for a new list view model and returns it, throwing a NullPointerException
 * if the module produced null.
 */
package app.market.page.di;

import app.mypage.request.SignalListView;

public final class ListModelModule {
  public static SignalListView provideListModel(PageModule instance) {
    SignalListView listModel = instance.createListModel();
    dagger.internal.Preconditions.checkNotNull(listModel, "Cannot return null from a non-@Nullable @Provides method");
    return listModel;
  }
}
