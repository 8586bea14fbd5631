/*
 * Extends the settings update task so that loaded settings rebuild the news category list, and
 * extra server JSON is written into a ConfigCache. The cache is given at construction and is the
 * only state this class keeps. onExtrasParsed saves the Twitter type list and key, then the
 * converter lists. applyLoadedSettings reads the Twitter type list back from the cache, so it
 * merges whatever list was last saved there.
 */
package com.mirovel.android.bigpara.config;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.model.twitter.TwitterNewsTypeList;
import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.configuration.model.CodeLabelList;
import app.request.settings.ConfigurationUpdateTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Config extends ConfigurationUpdateTask {

    private ConfigCache cache;

    protected Config(ConfigCache cache) {
        this.cache = cache;
    }

    @Override
    protected void applyLoadedSettings(AppMessage message, AppUpdateNotice appUpdateNotice) {
        super.applyLoadedSettings(message, appUpdateNotice);

        // Merges the news types from getQuery with the cached Twitter types; if no Twitter list
        // was ever stored, the cache creates and saves a default first.
        cache.getNewsCategoryList().updateCategories(getQuery().getNewsTypeList().getNewsTypes(),
                cache.getTwitterNewsTypeList().getTypes());
    }

    @Override
    protected void onExtrasParsed(JSONObject response) throws JSONException {
        super.onExtrasParsed(response);

        if (response.has("twitter")) {
            // optJSONObject yields null when "twitter" is not an object, so both checks below
            // guard against null and such a value is skipped without error.
            final JSONObject twitter = response.optJSONObject("twitter");

            if (twitter != null && twitter.has("list")) {
                cache.saveTwitterNewsTypeList(TwitterNewsTypeList.parse(twitter.optJSONArray("list")));
            }

            if (twitter != null && twitter.has("apiKeyBasic")) {
                // A built-in fallback is passed to optString, and the result is stored whenever
                // the field is present.
                cache.saveTwitterApiKey(twitter.optString("apiKeyBasic", "V1VSaEDZQnsPPW3pFWu1UyzOOMAsPDWeGCoOdjBjJDkDXHe9nPjLuCzEXmJNB1eYxQIkpzJTM2HSaZipQMSZPM2FJCOJPAo4BLwSEy"));
            }
        }

        if(response.has("converter")){
            // Unlike the twitter block, getJSONObject throws JSONException if "converter" is not
            // an object, and that exception propagates out of this method.
            parseConverterDefinitions(response.getJSONObject("converter"));
        }
    }

    /**
     * "golds" feeds gold converter definition 1 and "currencies" feeds definition 2. A missing key
     * keeps the stored list, while a non-array value throws from getJSONArray.
     */
    private void parseConverterDefinitions(JSONObject converterDefinitions) throws JSONException {
        if(converterDefinitions.has("golds")){
            cache.saveGoldConverterDefinition1(CodeLabelList.parse(converterDefinitions.getJSONArray("golds")));
        }

        if(converterDefinitions.has("currencies")){
            cache.saveGoldConverterDefinition2(CodeLabelList.parse(converterDefinitions.getJSONArray("currencies")));
        }
    }


}
