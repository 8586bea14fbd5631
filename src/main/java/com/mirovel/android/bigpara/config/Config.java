package com.mirovel.android.bigpara.config;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.model.twitter.TwitterNewsTypeList;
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
    protected void onResponseParsed() {
        super.onResponseParsed();

        cache.getNewsCategoryList().updateCategories(getQuery().getNewsSettings().getCategories(),
                cache.getTwitterNewsTypeList().getTypes());
    }

    @Override
    protected void parseResponse(JSONObject response) throws JSONException {
        super.parseResponse(response);

        if (response.has("twitter")) {
            final JSONObject twitter = response.optJSONObject("twitter");

            if (twitter != null && twitter.has("list")) {
                cache.saveTwitterNewsTypeList(TwitterNewsTypeList.parse(twitter.optJSONArray("list")));
            }

            if (twitter != null && twitter.has("apiKeyBasic")) {
                cache.saveTwitterApiKey(twitter.optString("apiKeyBasic", "V1VSaSRSHdyFWJ4hLUt6UdbKCPYuWLOzMMsJmfVcVZvSQTx2uBxQkUvUUfGNS1bEpOKpcsWRA9PCsHwnBIGNBM2GNDUNIWp0GZpLEo"));
            }
        }

        if(response.has("converter")){
            parseConverterDefinitions(response.getJSONObject("converter"));
        }
    }

    private void parseConverterDefinitions(JSONObject converterDefinitions) throws JSONException {
        if(converterDefinitions.has("golds")){
            cache.saveGoldConverterDefinition1(CodeLabelList.parse(converterDefinitions.getJSONArray("golds")));
        }

        if(converterDefinitions.has("currencies")){
            cache.saveGoldConverterDefinition2(CodeLabelList.parse(converterDefinitions.getJSONArray("currencies")));
        }
    }


}
