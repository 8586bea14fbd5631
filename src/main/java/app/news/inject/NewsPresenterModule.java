/*
 * Supplies the detail presenter's dependencies: it returns the callback and entity it was built
 * with, and creates a new store, options object, detail request or list request on every call.
 * provideDetailRequest returns a News3ListRequest and provideRequestModel returns a
 * News3DetailRequest, and the factories pass each to the matching constructor slot.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3DetailRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

import app.settings.SymbolStore;

public class NewsPresenterModule {
    private News3Entity entity;
    private NewsRequestCallback callback;

    public NewsPresenterModule(NewsRequestCallback callback, News3Entity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    public News3EntityStore provideNewsModel(SymbolStore symbolStore) {
        return new News3EntityStore(symbolStore);
    }


    public News3Options provideOptions() {
        return new News3Options();
    }

    public NewsRequestCallback provideCallback() {
        return callback;
    }

    public News3DetailRequest provideRequestModel() {
        return News3DetailRequest.create();
    }

    public News3Entity provideEntity() {
        return entity;
    }

    public News3ListRequest provideDetailRequest() {
        return News3ListRequest.create();
    }
}
