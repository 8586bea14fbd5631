/*
 * Supplies the last-modified strings for the label list, the settings and the symbol list, and
 * stores them after a download. Each getter returns a fixed default when the stored value has no
 * matching data behind it. That happens when there are no labels in PortalPropertyStore, no
 * symbols in SymbolStore, or the settings were saved under another version code. All values go
 * through the shared Storage under fixed keys.
 */
package app.settings;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

import app.labels.LabelStore;
import d.a.a.a.y.text.StringUtils;

public class LastModifiedStore {
    private AppInfo appInfo;
    private ObjectStore prefs;
    private Storage storage;
    private PortalPropertyStore portalProperty;
    private SymbolStore symbolStore;

    private LastModifiedStore(AppInfo appInfo, PortalPropertyStore portalProperty, SymbolStore symbolStore, Storage storage, ObjectStore prefs) {
        this.appInfo = appInfo;
        this.portalProperty = portalProperty;
        this.symbolStore = symbolStore;
        this.storage = storage;
        this.prefs = prefs;
    }

    public static LastModifiedStore create(AppInfo appInfo, PortalPropertyStore portalProperty, SymbolStore symbolStore, Storage storage, ObjectStore prefs){
        return new LastModifiedStore(appInfo, portalProperty, symbolStore, storage, prefs);
    }

    /**
     * A fixed HTTP-date string far in the past, returned whenever a stored timestamp may not be
     * used.
     */
    private String getDefaultLastModified(){
        return "Thu, 01 Jan 1970 12:00:00 GMT";
    }

    public String getLabelLastModified(){
        // A stored timestamp is used only while the cached label list is non-empty per
        // LabelStore.isNullOrEmpty, so dropping the labels also drops their timestamp.
        if (LabelStore.isNullOrEmpty(portalProperty.getLabelList())) {
            return getDefaultLastModified();
        } else {
            return storage.getOrDefault(String.class, "SP_LABLE_LAST_MODIFIED",  getDefaultLastModified());
        }
    }

    public String getSettingsLastModified2() {
        int CVC = appInfo.getVersionCode();
        int SLMVC = storage.getOrDefault(Integer.class, "SP_SETTINGS_LAST_MODIFIED_VERSION_CODE", 0);
        AppLogger.warning("SettingsRequest", "getSettingsLastModified(): CVC: " + CVC + " - SLMVC: " + SLMVC);
        // setSettingsLastModified records the version code next to the timestamp. If the app's
        // version code has changed since, for example recorded 41 and running 42, the default is
        // returned and the stored timestamp is ignored.
        if (SLMVC != CVC) {
            AppLogger.warning("SettingsRequest", "Last modified version code is not equal, return empty");
            return getDefaultLastModified();
        } else {
            AppLogger.warning("SettingsRequest", "Last modified version code is equal return");
            return storage.getOrDefault(String.class, "SP_SETTINGS_LAST_MODIFIED",  getDefaultLastModified());
        }
    }

    public String getSymbolListLastModified(){
        // Same rule as for labels, with emptiness decided by SymbolStore.isSymbolListEmpty.
        if(symbolStore.isSymbolListEmpty()) {
            return getDefaultLastModified();
        }else {
            return storage.getOrDefault(String.class, "SP_SYMBOL_LIST_LAST_MODIFIED",  getDefaultLastModified());
        }
    }

    public boolean hasLabelLastModified(){
        // These three are false only when the stored value itself is an empty string. The setters
        // write that for empty or null-literal input, because the default string is never empty.
        return StringUtils.isNotEmpty(getLabelLastModified());
    }

    public boolean hasSettingsLastModified(){
        return StringUtils.isNotEmpty(getSettingsLastModified2());
    }

    public boolean hasSymbolListLastModified(){
        return StringUtils.isNotEmpty(getSymbolListLastModified());
    }

    public void setLabelLastModified(String labelLastModified){
        // Input that StringUtils.isEmptyOrNullLiteral accepts is stored as an empty string. The
        // key spelling must stay identical to the one read in getLabelLastModified.
        storage.putString2(String.class, "SP_LABLE_LAST_MODIFIED",
                StringUtils.isEmptyOrNullLiteral(labelLastModified) ? "" : labelLastModified);
    }

    public void setSettingsLastModified(String lastModified){
        storage.putString2(String.class, "SP_SETTINGS_LAST_MODIFIED",
                StringUtils.isEmptyOrNullLiteral(lastModified) ? "" : lastModified);

        // This write is what lets getSettingsLastModified2 accept the stored timestamp; without it
        // the getter keeps returning the default.
        storage.putNumber(Integer.class, "SP_SETTINGS_LAST_MODIFIED_VERSION_CODE", appInfo.getVersionCode());
    }


    public void setSymbolListLastModified(String symbolListLastModified){
        storage.putString2(String.class, "SP_SYMBOL_LIST_LAST_MODIFIED",
                StringUtils.isEmptyOrNullLiteral(symbolListLastModified) ? "" : symbolListLastModified);
    }
}
