package com.mirovel.android.bigpara.view.tools.ecalendar.row;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.calendar.model.Country;
import com.mirovel.android.core.modulesportal.calendar.model.Importance;
import com.mirovel.android.core.view.flag.CountryFlagMap;

import java.util.EnumMap;
import java.util.Map;

/**
 * Images of the calendar rows: an icon per importance, a flag per country
 */
public class CalendarResources {

    private static Map<Importance, Integer> importanceIcons;
    private static Map<Country, Integer> countryFlags;

    private CalendarResources() {
    }

    public static Map<Importance, Integer> getImportanceIcons() {
        if (importanceIcons == null) {
            importanceIcons = new EnumMap<>(Importance.class);
            importanceIcons.put(Importance.NONE, R.drawable.icon_calendar_importance_none);
            importanceIcons.put(Importance.LOW, R.drawable.icon_calendar_importance_low);
            importanceIcons.put(Importance.MEDIUM, R.drawable.icon_calendar_importance_medium);
            importanceIcons.put(Importance.HIGH, R.drawable.icon_calendar_importance_high);
        }
        return importanceIcons;
    }

    public static Map<Country, Integer> getCountryFlags() {
        if (countryFlags == null) {
            countryFlags = new EnumMap<>(Country.class);
            for (Country country : Country.values()) {
                String code = country.getCode();
                if (country == Country.EUROPE) {
                    code = "EU";
                }
                int resourceId = CountryFlagMap.getResourceId(code);
                if (resourceId == 0) {
                    resourceId = CountryFlagMap.getResourceId("UNDEFINED");
                }
                countryFlags.put(country, resourceId);
            }
        }
        return countryFlags;
    }
}
