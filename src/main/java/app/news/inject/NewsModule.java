/*
 * Keeps the lifecycle owner and list callback given at construction and hands them back unchanged,
 * and builds news store, options and request objects on demand for the injection providers.
 */
package app.news.inject;

import app.settings.SymbolStore;

import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

public class NewsModule {
    private androidx.lifecycle.LifecycleOwner lifecycle;
    private NewsListCallback host;

    public NewsModule(androidx.lifecycle.LifecycleOwner lifecycle, NewsListCallback host) {
        this.lifecycle = lifecycle;
        this.host = host;
    }

    public androidx.lifecycle.LifecycleOwner getLifecycle() {
        return this.lifecycle;
    }


    /**
     * Each call constructs a new store over the given symbol store; nothing is cached on the
     * module.
     */
    public News3EntityStore createSource(SymbolStore symbolStore) {
        return new News3EntityStore(symbolStore);
    }

    public NewsListCallback getHost() {
        return this.host;
    }

    public News3Options createOptions() {
        return new News3Options();
    }

    public News3ListRequest createRequest() {
        return News3ListRequest.create();
    }
}
