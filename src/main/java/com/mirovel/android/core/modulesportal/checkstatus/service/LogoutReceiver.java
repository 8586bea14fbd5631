/*
 * Logs the current session out of the portfolio service and announces it. Both the alarm set by
 * CheckStatusService (through onReceive) and its zero-delay branch (by calling logout directly)
 * end in logout. When a context and a non-empty trader exist, INTENT_FILTER_TRADE_LOGOUT is sent
 * locally with the trader's id.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;

import core.CoreSdk;

public class LogoutReceiver extends BroadcastReceiver {

    public static void logout(Context ctx){
        // Returns without logging out when the SDK is not initialized, for example when an alarm
        // fires in a fresh process.
        if(!CoreSdk.isInitialized()) return;
        AppLogger.debug("LogoutReceiver","MirovelCore is intialized");

        // The trader is read before logout() runs, so the broadcast carries the id held before the
        // session ended.
        TraderDefinition traderDefinition = CoreSdk.getPortfolioService().getTrader();
        CoreSdk.getPortfolioService().logout();

        // Without a context or a trader, logout still takes place but no broadcast is sent.
        if(ctx!=null && !TraderDefinition.isEmpty(traderDefinition)){
            Intent intent = new Intent("INTENT_FILTER_TRADE_LOGOUT");
            intent.putExtra("BUNDLE_TRADER_ID", traderDefinition.getId());
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("LogoutReceiver","logoutReceiver on Receive");
        logout(context);
    }

}
