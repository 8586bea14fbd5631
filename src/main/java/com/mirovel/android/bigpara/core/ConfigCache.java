/*
 * Reads and writes app configuration through a Storage under fixed string keys. It covers news
 * categories, Twitter news types, the Twitter API key and token, two converter code-label lists
 * and license settings. The category and Twitter type getters create and persist a default when
 * nothing is stored. The converter getters instead return a fresh empty list without saving it.
 * Config fills this cache from server extras.
 */
package com.mirovel.android.bigpara.core;

import com.mirovel.android.bigpara.model.news.common.NewsCategoryList;
import com.mirovel.android.bigpara.model.twitter.TwitterNewsTypeList;
import com.mirovel.android.core.configuration.model.CodeLabelList;
import com.mirovel.android.core.utilities.storage.Storage;
import app.settings.AppInfo;

import org.json.JSONObject;

public class ConfigCache {

    private AppInfo appInfo;
    private Storage storage;

    /**
     * Starts true in the constructor; only setReady changes it afterwards.
     */
    private boolean ready;

    public ConfigCache(AppInfo appInfo,
                              Storage storage,
                              JSONObject serverExtras) {
        this.appInfo = appInfo;
        this.storage = storage;
        ready = true;
    }

    /**
     * The null default lets the check below create and store a new list, so later reads find the
     * key populated.
     */
    public NewsCategoryList getNewsCategoryList() {
        NewsCategoryList list = storage.getOrDefault(NewsCategoryList.class,
                "SP_BIGPARA_NEWS_CATEGORY_LIST",
                null);

        if (list == null) {
            list = NewsCategoryList.create();
            saveNewsCategoryList(list);
        }

        return list;
    }

    /**
     * A new list is returned but not saved, so the key stays absent until
     * saveGoldConverterDefinition1 runs; definition 2 behaves the same.
     */
    public CodeLabelList getGoldConverterDefinition1() {
        CodeLabelList definitions = storage.get(CodeLabelList.class,
                "SP_GOLD_CONVERTER_DEFINITION1");
        if(definitions == null){
            definitions = CodeLabelList.create();
        }
        return definitions;
    }

    public CodeLabelList getGoldConverterDefinition2() {
        CodeLabelList definitions = storage.get(CodeLabelList.class,
                "SP_GOLD_CONVERTER_DEFINITION2");
        if(definitions == null){
            definitions = CodeLabelList.create();
        }
        return definitions;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Returns the stored key, or a built-in default when none has been saved.
     */
    public String getTwitterApiKey() {
        return storage.getOrDefault(String.class, "SP_TWITTER_API_KEY",
                "cEx1UnNNUEFEWVdhdlVaUHpnald3anNaeTo3NEp5YnRXR2hkMFF4NDhnWFhsSWFlNlZoNmczYjd4NmVva2tqZ1J0UGtOR21tYndtag==");
    }

    public TwitterNewsTypeList getTwitterNewsTypeList() {
        TwitterNewsTypeList types = storage.get(TwitterNewsTypeList.class,
                "SP_TWITTER_NEWS_TYPE_LIST");
        if (types == null) {
            types = TwitterNewsTypeList.create();
            saveTwitterNewsTypeList(types);
        }

        return types;
    }

    /**
     * Returns an empty string when no token has been saved.
     */
    public String getTwitterToken() {
        return storage.getOrDefault(String.class, "SP_TWITTER_TOKEN", "");
    }

    /**
     * Writes back whatever getNewsCategoryList returns, which also stores the default list if none
     * existed.
     */
    public void refreshNewsCategoryList() {
        saveNewsCategoryList(getNewsCategoryList());
    }

    public void saveNewsCategoryList(NewsCategoryList categoryList) {
        storage.putCachedObject(NewsCategoryList.class, "SP_BIGPARA_NEWS_CATEGORY_LIST", categoryList);
    }

    public void saveGoldConverterDefinition1(CodeLabelList definitions) {
        storage.putCachedObject(CodeLabelList.class, "SP_GOLD_CONVERTER_DEFINITION1", definitions);
    }

    public void saveGoldConverterDefinition2(CodeLabelList definitions) {
        storage.putCachedObject(CodeLabelList.class, "SP_GOLD_CONVERTER_DEFINITION2", definitions);
    }

    /**
     * Besides the license page type and random flag, records appInfo's current settings version
     * under the server extras version key.
     */
    public void saveLicenseSettings(String page, boolean showRandom) {
        storage.putString2(String.class, "SP_SHOW_LICENSE_PAGE_TYPE", page);
        storage.putBoolean2(Boolean.class, "SP_SHOW_LICENSE_PAGE_RANDOM", showRandom);
        storage.putNumber(Integer.class, "SP_SERVER_EXTRAS_VERSION",
                appInfo.getSettingsVersion());
    }

    public void saveTwitterApiKey(String apiKey) {
        storage.putString2(String.class, "SP_TWITTER_API_KEY", apiKey);
    }

    public void saveTwitterNewsTypeList(TwitterNewsTypeList types) {
        storage.putCachedObject(TwitterNewsTypeList.class, "SP_TWITTER_NEWS_TYPE_LIST", types);
    }

    public void saveTwitterToken(String token) {
        storage.putString2(String.class, "SP_TWITTER_TOKEN", token);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
