package com.mirovel.android.core.view.flag;

import com.mirovel.android.core.view.R;

/**
 * Icon of a free market (serbest piyasa) item: the gold icon for the golds, otherwise the flag
 * of the currency's country (SUSD, USD -> US)
 */
public class SerbestPiyasaIcon {

    private static final String[] GOLD_NAMES = {"ALTIN", "CEYREK", "YARIM", "TAM", "CUMHURIYET", "ATA", "RESAT", "HAMIT", "GREMSE", "ONS", "BILEZIK"};

    private final int resId;

    private SerbestPiyasaIcon(int resId) {
        this.resId = resId;
    }

    public static SerbestPiyasaIcon get(String code) {
        if (code == null || code.isEmpty()) {
            return new SerbestPiyasaIcon(CountryFlagMap.getResourceId("UNDEFINED"));
        }
        String upperCode = code.toUpperCase();
        if (isGold(upperCode)) {
            return new SerbestPiyasaIcon(R.drawable.icon_summary_gold);
        }
        // free market codes carry an "S" before the currency code: SUSD, SEUR
        String currency = upperCode.length() == 4 && upperCode.startsWith("S") ? upperCode.substring(1) : upperCode;
        if (currency.equals("TRY") || currency.equals("TL")) {
            return new SerbestPiyasaIcon(CountryFlagMap.getResourceId("TR"));
        }
        int flag = currency.length() >= 2 ? CountryFlagMap.getResourceId(currency.substring(0, 2)) : 0;
        return new SerbestPiyasaIcon(flag != 0 ? flag : CountryFlagMap.getResourceId("UNDEFINED"));
    }

    private static boolean isGold(String code) {
        if (code.startsWith("SGLD") || code.startsWith("GLD") || code.startsWith("XAU")) {
            return true;
        }
        for (String name : GOLD_NAMES) {
            if (code.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public int getResId() {
        return resId;
    }
}
