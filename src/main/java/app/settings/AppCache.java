/*
 * Keeps app-wide cached settings in two key-value stores: the check-status extras go to prefs and
 * everything else goes to storage. Several getters create a default object when nothing is stored
 * and write it back at once, so later reads and the matching save methods find a stored value. The
 * page list is kept per owner, with its key built from an owner id saved under a separate key. The
 * device id is generated on demand through updateDeviceId. Token setters ignore empty input, and
 * token getters fall back to an empty string.
 */
package app.settings;

import android.content.Context;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.LevelSettings;
import com.mirovel.android.core.configuration.model.OwnerEntry;
import com.mirovel.android.core.configuration.model.OwnerList;
import com.mirovel.android.core.configuration.model.ScreenColumnsMap;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.modulesportal.symbolsearch.RecentSymbolCodes;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchHistory;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

import d.a.a.a.x.f.settings.ExtraParams;
import app.device.DeviceIds;
import d.a.a.a.y.text.StringUtils;

public class AppCache {

    protected AppInfo environment;
    protected Context context;
    protected Storage storage;
    protected ObjectStore prefs;
    protected PortalPropertyStore userSettings;

    protected AppCache(AppInfo environment,
                       Context context,
                       Storage storage,
                       PortalPropertyStore userSettings,
                       ObjectStore prefs) {
        this.environment = environment;
        this.context = context;
        this.storage = storage;
        this.prefs = prefs;
        this.userSettings = userSettings;
    }

    public static AppCache create(AppInfo environment,
                                  Context context,
                                  Storage storage,
                                  PortalPropertyStore userSettings,
                                  ObjectStore prefs) {
        return new AppCache(environment, context, storage, userSettings, prefs);
    }

    public ExtraParams getCheckStatusExtra() {
        // On a miss, a fresh ExtraParams is created and put into prefs, so the next call finds a
        // stored value instead of creating another.
        ExtraParams extraParams = this.prefs.get(ExtraParams.class, "SP_CHECK_STATUS_EXTRA");
        if (extraParams == null) {
            extraParams = ExtraParams.create();
            this.prefs.put(ExtraParams.class, "SP_CHECK_STATUS_EXTRA", extraParams);
        }
        return extraParams;
    }

    public String getDeviceId() {
        String savedDeviceId = this.storage.getOrDefault(String.class, "SP_DEVICE_ID", "");

        // An empty stored id counts as missing. updateDeviceId(true) regenerates and stores an id
        // whatever the updated flag says, and the id is then read back so the caller gets the
        // stored value.
        if (savedDeviceId == null || savedDeviceId.length() == 0) {
            updateDeviceId(true);
            savedDeviceId = this.storage.getOrDefault(String.class, "SP_DEVICE_ID", "");
        }

        return savedDeviceId;
    }

    public String getFcmLastServerRegisterToken() {
        return this.storage.getOrDefault(String.class, "SP_FCM_LAST_SERVER_REGISTER_TOKEN", "");
    }

    public String getFcmToken() {
        return this.storage.getOrDefault(String.class, "SP_FCM_TOKEN", "");
    }

    public AppUpdateNotice.NoticeState getForceUpdateCache() {
        return storage.get(AppUpdateNotice.NoticeState.class, "SP_FORCE_UPDATE_CACHE");
    }

    public String getNotificationToken() {
        return this.storage.getOrDefault(String.class, "SP_NOTIFICATION_TOKEN", "");
    }

    public ScreenColumnsMap getSelectedColumnMap() {
        // A missing map is replaced by ScreenColumnsMap.create() and stored immediately, so the
        // entry is filled only once.
        ScreenColumnsMap selected = this.storage.getOrDefault(ScreenColumnsMap.class, "PD_USER_SELECTED_COLUMN_MAP", null);
        if (selected == null) {
            selected = ScreenColumnsMap.create();
            this.storage.putObject(ScreenColumnsMap.class, "PD_USER_SELECTED_COLUMN_MAP", selected);
        }
        return selected;
    }

    /**
     * @return Symbol Sorgula / tam liste
     */
    public SearchHistory getSymbolSearchHistory() {
        SearchHistory obj = this.storage.get(SearchHistory.class, "SP_SYMBOL_SEARCH_HISTORY");
        // Same lazy pattern as the suggestions below: a missing history is created and stored,
        // here with putCachedObject rather than putObject.
        if (obj == null) {
            obj = SearchHistory.create();
            this.storage.putCachedObject(SearchHistory.class, "SP_SYMBOL_SEARCH_HISTORY", obj);
        }
        return obj;

    }

    /**
     * @return Symbol Sorgula / canlılık tarafında gözüken listede önerilen semboller
     */
    public RecentSymbolCodes getSymbolSuggestion() {
        RecentSymbolCodes obj = this.storage.get(RecentSymbolCodes.class, "SP_SYMBOL_SUGGESTION");
        if (obj == null) {
            obj = RecentSymbolCodes.create();
            this.storage.putCachedObject(RecentSymbolCodes.class, "SP_SYMBOL_SUGGESTION", obj);
        }
        return obj;
    }

    public LevelSettings getUserLicenseList() {
        // Returns null when no license list has been saved, because no default object is created
        // here.
        return this.storage.getOrDefault(LevelSettings.class, "SP_USER_LICENSE_LIST", null);
    }

    public OwnerEntry getMyPages() {
        // Goes through loadMyPageList, so a missing or mismatched list is rebuilt first, and then
        // returns that list's first entry.
        OwnerList list = loadMyPageList();

        return list.getFirst();
    }

    public OwnerList loadMyPageList() {
        // The key ends with the current owner id. For example, owner "42" reads
        // SP_USER_MY_PAGE_LIST_42, and with no owner saved the key is SP_USER_MY_PAGE_LIST_0.
        OwnerList list = this.storage.getOrDefault(OwnerList.class, "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner(), null);
        // A stored list whose owner id differs from the current owner is discarded. It is rebuilt
        // from the app title and the default pages in userSettings, then stored under the owner's
        // key.
        if (list == null || !list.getOwnerId().equals(getMyPageListOwner())) {
            list = OwnerList.create(getMyPageListOwner(), this.environment.getAppTitle(), this.userSettings.getMyPageDefaults());
            this.storage.putObject(OwnerList.class, "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner(), list);
        }
        return list;
    }

    public String getMyPageListOwner() {
        // "0" is the owner used until saveMyPageListOwner has been called.
        return this.storage.getOrDefault(String.class, "SP_USER_MY_PAGE_LIST_OWNER", "0");
    }

    public void saveCheckStatusExtra() {
        // Writes back whatever getCheckStatusExtra returns, so changes made on that object reach
        // prefs. If nothing was stored yet, a new default is created and written.
        this.prefs.put(ExtraParams.class, "SP_CHECK_STATUS_EXTRA", getCheckStatusExtra());
    }

    public void saveFcmLastServerRegisterToken(String token) {
        // Null or empty tokens are ignored, leaving the previously saved token in place;
        // saveFcmToken below follows the same rule.
        if (StringUtils.isNotEmpty(token)) {
            this.storage.putString2(String.class, "SP_FCM_LAST_SERVER_REGISTER_TOKEN", token);
        }
    }

    public void saveFcmToken(String token) {
        if (StringUtils.isNotEmpty(token)) {
            this.storage.putString2(String.class, "SP_FCM_TOKEN", token);
        }
    }

    public void saveForceUpdateCache(AppUpdateNotice.NoticeState appUpdateNotice) {
        this.storage.putCachedObject(AppUpdateNotice.NoticeState.class, "SP_FORCE_UPDATE_CACHE", appUpdateNotice);
    }

    public ScreenColumnsMap persistSelectedColumnMap() {
        // Reads the current map through getSelectedColumnMap, which may create it, and writes that
        // same object back under the same key before returning it.
        ScreenColumnsMap selected = getSelectedColumnMap();

        this.storage.putObject(ScreenColumnsMap.class, "PD_USER_SELECTED_COLUMN_MAP", selected);

        return selected;
    }

    public void saveUserLicenseList(LevelSettings levels) {
        this.storage.putCachedObject(LevelSettings.class, "SP_USER_LICENSE_LIST", levels);
    }

    public OwnerList persistMyPageList() {
        // Same as persistSelectedColumnMap, but for the page list: it is loaded (or rebuilt for
        // the current owner) and then written back.
        OwnerList list = loadMyPageList();

        this.storage.putObject(OwnerList.class, "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner(), list);

        return list;
    }

    public OwnerList saveMyPageList(OwnerList list) {
        // The list is stored under the key of the owner currently saved, not under the list's own
        // owner id. When switching owners, save the owner first; otherwise loadMyPageList will
        // reject the list and rebuild it.
        this.storage.putObject(OwnerList.class, "SP_USER_MY_PAGE_LIST_" + getMyPageListOwner(), list);

        return list;
    }

    public void saveMyPageListOwner(String myPageListOwner) {
        this.storage.putString2(String.class, "SP_USER_MY_PAGE_LIST_OWNER", myPageListOwner);
    }

    public void updateDeviceId(boolean forceRegenerate) {
        // The flag defaults to false, so on first run an id is generated even without
        // forceRegenerate.
        boolean deviceIdUpdated = this.storage.getOrDefault(Boolean.class, "SP_IS_DEVICE_ID_UPDATED", Boolean.FALSE);

        if (!deviceIdUpdated || forceRegenerate) {
            // The id, the flag and the log entry are written together. Once the flag is true,
            // later calls without forceRegenerate do nothing.
            String deviceId = DeviceIds.resolveId(this.context, this.environment.isDebug());

            this.storage.putString2(String.class, "SP_DEVICE_ID", deviceId);
            this.storage.putSecureBoolean(Boolean.class, "SP_IS_DEVICE_ID_UPDATED", Boolean.TRUE);

            AppLogger.udid(deviceId);
        }
    }
}
