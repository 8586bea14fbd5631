/*
 * Gathers app identity once at construction, from the Android Context (package name, label,
 * version code and name, debuggable flag) and from the caller's arguments, and serves it through
 * getters. Other methods read and write persistent counters and flags in the shared Storage: run
 * count, first-run flag, initialization marker, settings and symbol versions, and server time.
 * Several of them compare a stored number with the current version code, so an app update can
 * change what they report. The ready and vertx flags live only in memory and are set by chained
 * setters.
 */
package app.settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.storage.Storage;

public class AppInfo {
    private String apiCode;
    private int apiLevel;

    private String appLabel;
    private String appTitle = "Sayfam";

    private String platformName;

    private int targetLevel;

    private String packageName;

    private String channel;

    private int versionCode;
    private String versionName;

    private boolean debug;

    private boolean debuggable;

    private Storage storage;

    private boolean ready;

    private boolean vertx;

    private String brandName = "";

    private AppInfo(){
        super();
    }

    public static AppInfo create(Context context, Storage storage, String apiCode, String platformName, boolean debug, String org, String channel, String appTitle, String brandName) {
        return new AppInfo(context, storage, apiCode, platformName, debug, org, channel, appTitle, brandName);
    }

    private AppInfo(Context context, Storage storage, String apiCode, String platformName, boolean debug, String org, String channel, String appTitle, String brandName) {
        super();

        // Taken from the manifest's FLAG_DEBUGGABLE bit, so it reflects how the package was built
        // and is kept apart from the debug argument the caller passes in.
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        this.apiCode = apiCode;
        this.platformName = platformName;

        apiLevel = Build.VERSION.SDK_INT;
        targetLevel = 3;

        packageName = context.getPackageName();
        appLabel = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

        this.storage = storage;
        this.debug = debug;
        this.appTitle = appTitle;
        this.channel = channel;
        this.brandName = brandName;
        // Both values come from the PackageManager entry for this package. Every character other
        // than a digit or a dot is stripped from the name, so "2.4.1-rc" becomes "2.4.1". Any
        // failure resets both to 1 and "1.0". A null version name makes replaceAll throw after the
        // code was already read, so it resets the code as well.
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            AppLogger.exception("AppInfo", e);
            versionCode = 1;
            versionName = "1.0";
        }

        Log.d("AppInfo", "Name: " + appLabel);
        Log.d("AppInfo", "ApiCode: " + apiCode);
        Log.d("AppInfo", "Android ApiLevel: " + apiLevel);
        Log.d("AppInfo", "PackageName: " + packageName);
        Log.d("AppInfo", "VersionCode: " + versionCode);
        Log.d("AppInfo", "VersionName: " + versionName);

    }

    @Override
    public String toString() {
        return "";
    }

    public String getApiCode() {
        return apiCode;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public int getSettingsVersion() {
        // The stored settings version counts only while the version code recorded with it equals
        // the running one. For example, recorded 41 while running 42 gives 0, whatever
        // SP_SETTINGS_VERSION holds.
        if (!(this.versionCode == this.getSettingsVersionCode())) return 0;
        return storage.getOrDefault(Integer.class, "SP_SETTINGS_VERSION", 0);
    }

    public int getSettingsVersionCode() {
        return storage.getOrDefault(Integer.class, "SP_SETTINGS_VERSION_CODE", 0);
    }

    public int getSymbolVersion() {
        return storage.getOrDefault(Integer.class, "SP_SYMBOL_VERSION", 0);
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getChannel() {
        return channel;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public FDate getServerTime() {
        String str = storage.get(String.class, "SP_SERVER_TIME");
        // The stored string is parsed with the yyyyMMddHHmmss pattern, and the current time is
        // passed as the default value.
        return DateUtils.parseOrDefault(str, "yyyyMMddHHmmss", DateUtils.now());
    }

    public String getBrandName() {
        return brandName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void incrementRunCount() {
        int count = storage.getOrDefault(Integer.class, "SP_APPLICATION_RUN_COUNT", 0);
        // A missing count starts at 0, so the first call stores 1.
        storage.putNumber(Integer.class, "SP_APPLICATION_RUN_COUNT", ++count);
    }

    public boolean isInitialized() {
        int result = storage.getOrDefault(Integer.class, "SP_IS_APPLICATION_INITIALIZED", 0);

        // True once markInitialized has stored a version code at least as high as the running one.
        // For example, stored 41 with version code 42 gives false until markInitialized writes 42.
        // A missing value reads as 0.
        return result >= getVersionCode();
    }

    public boolean consumeFirstRun() {

        // A missing flag reads as true and is turned to false on that same call. So only the first
        // call made while the key is absent returns true, and later calls return false.
        boolean result = storage.getOrDefault(Boolean.class, "SP_IS_APPLICATION_RUN_FIRST", Boolean.TRUE);
        if (result) {
            storage.putBoolean2(Boolean.class, "SP_IS_APPLICATION_RUN_FIRST", Boolean.FALSE);
        }

        return result;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isReady() {
        return ready;
    }

    public void markInitialized() {
        storage.putNumber(Integer.class, "SP_IS_APPLICATION_INITIALIZED", this.getVersionCode());
    }

    /**
     * Returns this so it can be chained with setVertx; neither flag is persisted.
     */
    public AppInfo setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    /**
     * @return true when the data server is the vertx one: symbols go by their code alone, settings come plain
     */
    public boolean isVertx() {
        return vertx;
    }

    public AppInfo setVertx(boolean vertx) {
        this.vertx = vertx;
        return this;
    }
}
