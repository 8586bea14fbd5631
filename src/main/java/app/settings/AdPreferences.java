/*
 * Writes the banner and interstitial ad switches into the shared Storage as booleans under fixed
 * keys; nothing here reads them back, and each call overwrites the previous value for its key.
 */
package app.settings;

import com.mirovel.android.core.utilities.storage.Storage;

public class AdPreferences {
    protected Storage storage;

    protected AdPreferences(Storage storage) {
        this.storage = storage;
    }

    public static AdPreferences create(Storage storage){
        return new AdPreferences(storage);
    }

    public void setShowBanner(boolean showBanner){
        storage.putBoolean2(Boolean.class, "SP_SHOW_BANNER", showBanner);
    }

    public void setShowInterstitial(boolean showInterstitial){
        storage.putBoolean2(Boolean.class, "SP_SHOW_INTERSTITIAL", showInterstitial);
    }
}
