/*
 * Loads one news item's detail and passes its events to a NewsRequestCallback. loadNews runs the
 * detail request for the entity. On a forbidden response, if no cookie has been fetched yet, it
 * runs a one-item list request, copies that item's cookie onto the entity and calls loadNews
 * again. A second forbidden response, or an empty list, is reported through onError. formatBody
 * separately reflows the paragraphs of "FRKS" bodies when the display settings allow it.
 */
package app.news.inject;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.NewsDisplaySettings;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3DetailListener;
import com.mirovel.android.core.modulesportal.news3.request.News3DetailRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListListener;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.settings.PortalPropertyStore;

import core.CoreSdk;

import java.util.List;

public class NewsDetailPresenter extends AsyncBase {


    /**
     * Supplies the display settings that formatBody reads.
     */
    private PortalPropertyStore appData;

    /**
     * Detail request for the entity; its listener is requestCallback.
     */
    private News3DetailRequest requestModel;
    /**
     * List request that only onForbidden runs, narrowed by the constructor to one "FRKS" item, to
     * fetch a cookie.
     */
    private News3ListRequest request;
    private News3Entity entity;
    private RequestExecutor requestHelper;
    private NewsRequestCallback callback;
    /**
     * Set once the list request has put a cookie on the entity and never reset, so each presenter
     * fetches a cookie at most once.
     */
    private boolean cookieLoaded = false;

    /**
     * Forwards detail request events to the NewsRequestCallback through runOnExecutor; both
     * failures and forbidden-after-cookie responses arrive as onError.
     */
    private News3DetailListener requestCallback = new News3DetailListener() {
        private void reportResponse(RequestResponse response, String body) {
            callback.onResponse(response, body);
        }

        private void reportError(RequestResponse response) {
            callback.onError(response);
        }

        private void reportFailure(RequestResponse response) {
            callback.onError(response);
        }

        private void reportRequestStart(RequestStartEvent startEvent) {
            callback.onRequestStart(startEvent);
        }

        @Override
        public void onRequestStart(RequestStartEvent startEvent) {
            runOnExecutor(() -> reportRequestStart(startEvent));
        }

        @Override
        public void onFailure(RequestResponse response) {
            runOnExecutor(() -> reportError(response));
        }

        @Override
        public void onResponse(RequestResponse response, String body) {
            runOnExecutor(() -> reportResponse(response, body));
        }

        @Override
        public void onForbidden(RequestResponse response) {
            // Without a cookie yet, fetch one through the list request first.
            if (!cookieLoaded) {
                // listCallback calls loadNews again if this request returns at least one item.
                requestHelper.executeSingleRequest(request);
            } else {
                runOnExecutor(() -> reportFailure(response));
            }
        }
    };

    /**
     * Handles the cookie fetch: the first item's cookie goes onto the entity and the detail
     * request runs again, while an empty result goes to onError. The status code isn't checked
     * here, and request starts aren't forwarded.
     */
    private News3ListListener listCallback = new News3ListListener() {

        private void reportError(RequestResponse response) {
            callback.onError(response);
        }

        @Override
        public void onResponse(RequestResponse response, News3ListRequestType type, List<News3Entity> items, boolean hasMoreItems) {
            if (items.size() > 0) {
                String cookie = items.get(0).getCookie();
                entity.setCookie(cookie);
                cookieLoaded = true;

                loadNews();
            } else {
                runOnExecutor(() -> reportError(response));
            }
        }

        @Override
        public void onRequestStart(RequestStartEvent startEvent, News3ListRequestType type) {

        }
    };

    /**
     * Wires both requests: the detail request reports to requestCallback, and the list request
     * gets the options, the store and listCallback. The options object passed in is set to count 1
     * and sources "FRKS" before it is attached.
     */
    protected NewsDetailPresenter(News3DetailRequest requestModel, News3ListRequest detailRequest, News3Entity entity,
                                  RequestExecutor requestHelper, NewsRequestCallback callback, News3Options options,
                                  News3EntityStore model, PortalPropertyStore appData) {
        this.appData = appData;
        this.requestModel = requestModel;
        this.request = detailRequest;
        this.entity = entity;
        this.requestHelper = requestHelper;
        this.callback = callback;
        requestModel.setListener(requestCallback);
        options.setCount(1);
        options.setSources("FRKS");
        detailRequest.setOptions(options);
        detailRequest.setStore(model);
        detailRequest.setListener(listCallback);
    }

    /**
     * Builds the presenter through DaggerNewsPresenterComponent with the SDK's core module and a
     * module holding the callback and entity; each call gets new requests, options and store from
     * that module.
     */
    public static NewsDetailPresenter create(NewsRequestCallback callback, News3Entity entity) {
        DaggerNewsPresenterComponent.Builder builder = DaggerNewsPresenterComponent.create();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(new NewsPresenterModule(callback, entity));
        return builder.build().createPresenter();
    }

    /**
     * Reflows the body only when all of these hold: the settings use a text view for FRKS, the
     * entity source is "FRKS", pretty paragraphs are on, and either table fixing isn't disabled or
     * the title lacks "TABLO-". Otherwise the body is returned unchanged.
     */
    public String formatBody(String body) {
        NewsDisplaySettings displaySettings = this.appData.getNewsDetailFixes();
        if (displaySettings.getUseTextViewForFrks() && "FRKS".equals(entity.getSource())) {
            if (displaySettings.getMakePrettyParagraphs()) {
                if (!displaySettings.getDontFixTableNews() || !entity.getTitle().contains("TABLO-")) {
                    String footer = "";
                    String header = "";

                    // The tail from the first "******" marker, or else from the news-desk
                    // signature, is cut off as the footer and reattached unchanged after the
                    // reflow.
                    if (body.contains("******")) {
                        header = body.substring(0, body.indexOf("******"));
                        footer = body.substring(body.indexOf("******"));
                        body = header;
                    } else if (body.contains("Example News Desk ( desk@news.example )")) {
                        header = body.substring(0, body.indexOf("Example News Desk ( desk@news.example )"));
                        footer = body.substring(body.indexOf("Example News Desk ( desk@news.example )"));
                        body = header;
                    }
                    if (body.contains("<div class=\"Detay\"><br>")) {
                        body = body.replaceAll("<div class=\"Detay\"><br>", "<div class=\"Detay\">");
                    }
                    // Indented breaks are parked under a placeholder, every other <br> is removed,
                    // then each placeholder becomes a double break with an indent. For
                    // "A<br>B<br>&nbsp; &nbsp;C" the result is "AB<br><br>&nbsp; &nbsp;C".
                    // replaceAll takes regexes, but none of these patterns uses special
                    // characters.
                    body = body.replaceAll("<br><br>&nbsp; &nbsp;", "SpecialStringForTemporaryPlaceKeeping")
                            .replaceAll("<br>&nbsp; &nbsp;", "SpecialStringForTemporaryPlaceKeeping")
                            .replaceAll("<br>", "")
                            .replaceAll("SpecialStringForTemporaryPlaceKeeping", "<br><br>&nbsp; &nbsp;");

                    body += footer;
                }
            }
        }
        return body;
    }

    /**
     * Attaches the entity, including any cookie set on it, then cancels any pending run of the
     * detail request before running it again.
     */
    public void loadNews() {
        requestModel.setEntity(entity);
        requestHelper.cancelRequest(requestModel);
        requestHelper.executeSingleRequest(requestModel);
    }

}
