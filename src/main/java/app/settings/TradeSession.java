/*
 * Tracks the signed-in trading user in storage and expires it after a timeout. getUser checks the
 * login flag and loads the user from secure storage. Once login time plus the timeout plus ten
 * seconds has passed, it clears the user, the login time and the flag before returning. The
 * selected trader code is read from storage and resolved through TradeDefinitions. isSessionValid
 * requires both a non-empty user and a non-empty trader definition.
 */
package app.settings;

import com.mirovel.android.core.configuration.trademodel.TradeSessionModel;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

public class TradeSession {

    protected TradeDefinitions tradeDefinitions;
    protected Storage storage;
    protected ObjectStore prefs;
    protected int timeoutMinutes;

    protected TradeSession(TradeDefinitions tradeDefinitions,
                           Storage storage,
                           ObjectStore prefs,
                           int timeoutMinutes) {
        this.tradeDefinitions = tradeDefinitions;
        this.storage = storage;
        this.prefs = prefs;
        this.timeoutMinutes = timeoutMinutes;

        //timeout ayarlarının yakalanmadığı durumda min session süresi hesaplanıyor
        if ((this.timeoutMinutes <= 60 || this.timeoutMinutes >= 300)) {
            this.timeoutMinutes = 120;
        }
    }

    public static TradeSession create(TradeDefinitions tradeDefinitions,
                                      Storage storage,
                                      ObjectStore prefs,
                                      int timeoutMinutes) {
        return new TradeSession(tradeDefinitions, storage, prefs, timeoutMinutes);
    }

    /**
     * @return seçili alt kullanıcının kodu
     */
    public String getLastSelectedTrader() {
        // Empty string when no trader has been selected; getTrader then looks up the definition
        // with an empty username.
        return (String) this.storage.getOrDefault(String.class, "PDATA_LAST_SELECTED_TRADER", "");
    }

    public boolean isLogoutOnBackground() {
        return (boolean) this.storage.getOrDefault(Boolean.class, "PDATA_TRADE_LOGOUT_ON_BACKGROUND", Boolean.FALSE);
    }

    public TraderDefinition getTrader() {
        return this.tradeDefinitions.getTraderDefinition(this.getLastSelectedTrader());
    }

    public long getTimeoutSeconds() {
        // A stored seconds value takes precedence. Otherwise the constructor's minutes are
        // converted, e.g. 120 minutes gives 7200 seconds.
        return ((long) this.storage.getOrDefault(Long.class, "PDATA_TRADE_TIMEOUT_IN_SECONDS", Long.valueOf(this.timeoutMinutes * 60)));
    }

    public TradeSessionModel getUser() {

        boolean loggedIn = this.storage.getOrDefault(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", Boolean.FALSE);
        TradeSessionModel user = TradeSessionModel.EMPTY;
        if (loggedIn) {
            user = loadUser(this.storage, "PDATA_TRADE_USER");
            if (!TradeSessionModel.isNullOrEmpty(user)) {
                // Expiry time in epoch seconds. With login time 1000 and timeout 7200, diff is
                // 8200, and the user is cleared once the current time passes 8210 because of the
                // extra ten seconds allowed.
                long diff = ((long) this.storage.getOrDefault(Long.class, "PDATA_TRADE_USER_LOGIN_TIME", 0L)) + getTimeoutSeconds();
                if (System.currentTimeMillis() / 1000 > diff + 10) {
                    // The returned object is cleared too, so the caller receives an emptied user
                    // rather than the expired one.
                    user.clear();
                    clearUser(this.storage, "PDATA_TRADE_USER");
                    this.storage.remove(Long.class, "PDATA_TRADE_USER_LOGIN_TIME");
                    this.storage.putBoolean2(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", Boolean.valueOf(false));
                }
            } else {
                // The login flag is set but no usable user is stored, so the empty model is
                // written back; the flag itself is left unchanged.
                saveUser(this.storage, "PDATA_TRADE_USER", TradeSessionModel.EMPTY);
            }
        }
        return user;
    }

    public TradeSessionModel loadUser(Storage storage, String tag) {
        // Falls back to TradeSessionModel.EMPTY when nothing is stored under the tag.
        return (TradeSessionModel) storage.getSecure(TradeSessionModel.class, tag, TradeSessionModel.EMPTY);
    }

    public boolean isSessionValid() {
        // Calling getUser here can expire and clear the session as a side effect, so this check
        // also changes stored state.
        return !TradeSessionModel.isNullOrEmpty(getUser()) && !TraderDefinition.isEmpty(getTrader());
    }

    public void saveUser(Storage storage, String tag, TradeSessionModel user) {
        storage.putSecureObject(TradeSessionModel.class, tag, user);
    }

    // always clears the fixed user key, whatever tag is given
    public void clearUser(Storage storage, String tag) {
        storage.putSecureObject(TradeSessionModel.class, "PDATA_TRADE_USER", TradeSessionModel.EMPTY);
    }

    public void logout() {

        // getUser may already have cleared an expired session. The steps below repeat the clearing
        // unconditionally, so logout always ends with no user, no login time and the flag set to
        // false.
        getUser().clear();
        clearUser(this.storage, "PDATA_TRADE_USER");
        storage.remove(Long.class, "PDATA_TRADE_USER_LOGIN_TIME");
        this.storage.putBoolean2(Boolean.class, "PDATA_TRADE_USER_IS_LOGIN", Boolean.valueOf(false));
    }

    // broker list changed: the user and the selected trader stay in the storage, getTrader() reads them anew
    public void clearViews() {
    }

    public void clearBrokers() {
    }
}
