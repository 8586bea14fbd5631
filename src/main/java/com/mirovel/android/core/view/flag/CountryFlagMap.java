/*
 * Maps short region codes to drawable resource ids for flag images and hands those ids out as
 * plain ints. A single static map is shared by every caller, and getMap fills it on first use.
 * getResourceId is the lookup entry point and reads through getMap, so no setup call is needed
 * before the first lookup. Lookups are exact string matches, and any code without an entry yields
 * 0 instead of an exception or a null. Several keys share one drawable, so codes and images are
 * not matched one-to-one.
 */
package com.mirovel.android.core.view.flag;

import com.mirovel.android.core.view.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and is used without creating an instance; all of its state lives in
 * the shared map field below.
 */
public class CountryFlagMap {

    /**
     * Shared lookup table, null until getMap first runs. Because the field is public and not
     * final, other code can replace it or add entries. A non-null map assigned before the first
     * lookup stops getMap from filling in the defaults, so only that map's entries would be found.
     * Setting the field back to null makes the next lookup rebuild the full default table from
     * scratch.
     */
    public static Map<String, Integer> defaultFlagDrawableMap;

    /**
     * Builds the table lazily and returns the same instance on every later call. The long run of
     * puts therefore executes once rather than on each lookup, as long as nothing resets the field
     * to null.
     */
    private static Map<String, Integer> getMap() {

        // The null test is the only guard against refilling. Once a map exists, it is returned as
        // it stands, even if entries were removed or it was emptied; the defaults are not
        // restored.
        if (defaultFlagDrawableMap == null) {

            // A HashMap keeps keys case-sensitive and accepts a null key in get, which matters for
            // getResourceId: a lowercase "us" or a null code simply finds nothing here rather than
            // failing.
            defaultFlagDrawableMap = new HashMap<>();

            // Keys here are mostly two-letter uppercase codes. The order of these puts does not
            // affect lookups, but a later put with a key that already exists would silently
            // overwrite the earlier drawable.
            defaultFlagDrawableMap.put("AD", R.drawable.image_flag_andorra);
            defaultFlagDrawableMap.put("AE", R.drawable.image_flag_united_arab_emirates);
            defaultFlagDrawableMap.put("AF", R.drawable.image_flag_afghanistan);
            defaultFlagDrawableMap.put("AG", R.drawable.image_flag_antigua_and_barbuda);
            defaultFlagDrawableMap.put("AL", R.drawable.image_flag_albania);
            defaultFlagDrawableMap.put("AM", R.drawable.image_flag_armenia);
            defaultFlagDrawableMap.put("AO", R.drawable.image_flag_angola);
            defaultFlagDrawableMap.put("AR", R.drawable.image_flag_argentina);
            // The same samoa drawable is stored again under WS further down, so both codes resolve
            // to an identical resource id.
            defaultFlagDrawableMap.put("AS", R.drawable.image_flag_samoa);
            defaultFlagDrawableMap.put("AT", R.drawable.image_flag_austria);
            defaultFlagDrawableMap.put("AU", R.drawable.image_flag_australia);
            defaultFlagDrawableMap.put("AZ", R.drawable.image_flag_azerbaijan);
            defaultFlagDrawableMap.put("BA", R.drawable.image_flag_bosnia_and_herzegovina);
            defaultFlagDrawableMap.put("BB", R.drawable.image_flag_barbados);
            defaultFlagDrawableMap.put("BD", R.drawable.image_flag_bangladesh);
            defaultFlagDrawableMap.put("BE", R.drawable.image_flag_belgium);
            defaultFlagDrawableMap.put("BF", R.drawable.image_flag_burkina_faso);
            defaultFlagDrawableMap.put("BG", R.drawable.image_flag_bulgaria);
            defaultFlagDrawableMap.put("BH", R.drawable.image_flag_bahrain);
            defaultFlagDrawableMap.put("BI", R.drawable.image_flag_burundi);
            defaultFlagDrawableMap.put("BJ", R.drawable.image_flag_benin);
            defaultFlagDrawableMap.put("BN", R.drawable.image_flag_brunei);
            defaultFlagDrawableMap.put("BO", R.drawable.image_flag_bolivia);
            defaultFlagDrawableMap.put("BR", R.drawable.image_flag_brazil);
            defaultFlagDrawableMap.put("BS", R.drawable.image_flag_bahamas);
            defaultFlagDrawableMap.put("BT", R.drawable.image_flag_bhutan);
            defaultFlagDrawableMap.put("BW", R.drawable.image_flag_botswana);
            defaultFlagDrawableMap.put("BY", R.drawable.image_flag_belarus);
            defaultFlagDrawableMap.put("BZ", R.drawable.image_flag_belize);
            defaultFlagDrawableMap.put("CA", R.drawable.image_flag_canada);
            defaultFlagDrawableMap.put("CD", R.drawable.image_flag_congo_democratic);
            defaultFlagDrawableMap.put("CF", R.drawable.image_flag_central_african_republic);
            defaultFlagDrawableMap.put("CG", R.drawable.image_flag_congo_republic);
            defaultFlagDrawableMap.put("CH", R.drawable.image_flag_switzerland);
            defaultFlagDrawableMap.put("CI", R.drawable.image_flag_cote_divoire);
            defaultFlagDrawableMap.put("CL", R.drawable.image_flag_chile);
            defaultFlagDrawableMap.put("CM", R.drawable.image_flag_cameroon);
            defaultFlagDrawableMap.put("CN", R.drawable.image_flag_china);
            defaultFlagDrawableMap.put("CO", R.drawable.image_flag_colombia);
            defaultFlagDrawableMap.put("CR", R.drawable.image_flag_costa_rica);
            defaultFlagDrawableMap.put("CT", R.drawable.image_flag_north_cyprus);
            defaultFlagDrawableMap.put("CU", R.drawable.image_flag_cuba);
            defaultFlagDrawableMap.put("CY", R.drawable.image_flag_cyprus);
            defaultFlagDrawableMap.put("CZ", R.drawable.image_flag_czech_republic);
            // CS reuses the czech_republic drawable already mapped to CZ on the line above, so
            // either code returns the same id. The two entries are independent: pointing one at a
            // different drawable leaves the other unchanged.
            defaultFlagDrawableMap.put("CS", R.drawable.image_flag_czech_republic);
            defaultFlagDrawableMap.put("DE", R.drawable.image_flag_germany);
            defaultFlagDrawableMap.put("DK", R.drawable.image_flag_denmark);
            defaultFlagDrawableMap.put("DM", R.drawable.image_flag_dominica);
            defaultFlagDrawableMap.put("DO", R.drawable.image_flag_dominican_republic);
            defaultFlagDrawableMap.put("DZ", R.drawable.image_flag_algeria);
            defaultFlagDrawableMap.put("EC", R.drawable.image_flag_ecuador);
            defaultFlagDrawableMap.put("EE", R.drawable.image_flag_estonia);
            defaultFlagDrawableMap.put("EG", R.drawable.image_flag_egypt);
            defaultFlagDrawableMap.put("ER", R.drawable.image_flag_eritrea);
            defaultFlagDrawableMap.put("ES", R.drawable.image_flag_spain);
            defaultFlagDrawableMap.put("ET", R.drawable.image_flag_ethiopia);
            defaultFlagDrawableMap.put("FI", R.drawable.image_flag_finland);
            defaultFlagDrawableMap.put("FJ", R.drawable.image_flag_fiji);
            defaultFlagDrawableMap.put("FR", R.drawable.image_flag_france);
            defaultFlagDrawableMap.put("GA", R.drawable.image_flag_gabon);
            defaultFlagDrawableMap.put("GB", R.drawable.image_flag_united_kingdom);
            defaultFlagDrawableMap.put("GE", R.drawable.image_flag_georgia);
            defaultFlagDrawableMap.put("GH", R.drawable.image_flag_ghana);
            defaultFlagDrawableMap.put("GM", R.drawable.image_flag_gambia);
            defaultFlagDrawableMap.put("GN", R.drawable.image_flag_guinea);
            defaultFlagDrawableMap.put("GR", R.drawable.image_flag_greece);
            defaultFlagDrawableMap.put("GW", R.drawable.image_flag_guinea_bissau);
            defaultFlagDrawableMap.put("HK", R.drawable.image_flag_hong_kong);
            defaultFlagDrawableMap.put("HN", R.drawable.image_flag_honduras);
            defaultFlagDrawableMap.put("HR", R.drawable.image_flag_croatia);
            defaultFlagDrawableMap.put("HT", R.drawable.image_flag_haiti);
            defaultFlagDrawableMap.put("HU", R.drawable.image_flag_hungary);
            defaultFlagDrawableMap.put("ID", R.drawable.image_flag_indonesia);
            defaultFlagDrawableMap.put("IE", R.drawable.image_flag_ireland);
            defaultFlagDrawableMap.put("IL", R.drawable.image_flag_israel);
            defaultFlagDrawableMap.put("IN", R.drawable.image_flag_india);
            defaultFlagDrawableMap.put("IQ", R.drawable.image_flag_iraq);
            defaultFlagDrawableMap.put("IR", R.drawable.image_flag_iran);
            defaultFlagDrawableMap.put("IS", R.drawable.image_flag_iceland);
            defaultFlagDrawableMap.put("IT", R.drawable.image_flag_italy);
            defaultFlagDrawableMap.put("JM", R.drawable.image_flag_jamaica);
            defaultFlagDrawableMap.put("JO", R.drawable.image_flag_jordan);
            defaultFlagDrawableMap.put("JP", R.drawable.image_flag_japan);
            defaultFlagDrawableMap.put("KE", R.drawable.image_flag_kenya);
            defaultFlagDrawableMap.put("KG", R.drawable.image_flag_kyrgyzstan);
            defaultFlagDrawableMap.put("KH", R.drawable.image_flag_cambodia);
            defaultFlagDrawableMap.put("KI", R.drawable.image_flag_kiribati);
            defaultFlagDrawableMap.put("KP", R.drawable.image_flag_korea_north);
            defaultFlagDrawableMap.put("KR", R.drawable.image_flag_korea_south);
            defaultFlagDrawableMap.put("KW", R.drawable.image_flag_kuwait);
            defaultFlagDrawableMap.put("KZ", R.drawable.image_flag_kazakhstan);
            defaultFlagDrawableMap.put("LA", R.drawable.image_flag_laos);
            defaultFlagDrawableMap.put("LB", R.drawable.image_flag_lebanon);
            defaultFlagDrawableMap.put("LI", R.drawable.image_flag_liechtenstein);
            defaultFlagDrawableMap.put("LK", R.drawable.image_flag_sri_lanka);
            defaultFlagDrawableMap.put("LR", R.drawable.image_flag_liberia);
            defaultFlagDrawableMap.put("LS", R.drawable.image_flag_lesotho);
            defaultFlagDrawableMap.put("LT", R.drawable.image_flag_lithuania);
            defaultFlagDrawableMap.put("LU", R.drawable.image_flag_luxembourg);
            defaultFlagDrawableMap.put("LV", R.drawable.image_flag_latvia);
            defaultFlagDrawableMap.put("LY", R.drawable.image_flag_libya);
            defaultFlagDrawableMap.put("MA", R.drawable.image_flag_morocco);
            defaultFlagDrawableMap.put("MC", R.drawable.image_flag_monaco);
            defaultFlagDrawableMap.put("MD", R.drawable.image_flag_moldova);
            defaultFlagDrawableMap.put("ME", R.drawable.image_flag_montenegro);
            defaultFlagDrawableMap.put("MG", R.drawable.image_flag_madagascar);
            defaultFlagDrawableMap.put("MK", R.drawable.image_flag_macedonia);
            defaultFlagDrawableMap.put("ML", R.drawable.image_flag_mali);
            defaultFlagDrawableMap.put("MM", R.drawable.image_flag_myanmar);
            defaultFlagDrawableMap.put("MN", R.drawable.image_flag_mongolia);
            defaultFlagDrawableMap.put("MO", R.drawable.image_flag_macau);
            defaultFlagDrawableMap.put("MR", R.drawable.image_flag_mauritania);
            defaultFlagDrawableMap.put("MT", R.drawable.image_flag_malta);
            defaultFlagDrawableMap.put("MU", R.drawable.image_flag_mauritius);
            defaultFlagDrawableMap.put("MV", R.drawable.image_flag_maldives);
            defaultFlagDrawableMap.put("MW", R.drawable.image_flag_malawi);
            defaultFlagDrawableMap.put("MX", R.drawable.image_flag_mexico);
            defaultFlagDrawableMap.put("MY", R.drawable.image_flag_malaysia);
            defaultFlagDrawableMap.put("MZ", R.drawable.image_flag_mozambique);
            defaultFlagDrawableMap.put("NA", R.drawable.image_flag_namibia);
            defaultFlagDrawableMap.put("NE", R.drawable.image_flag_niger);
            defaultFlagDrawableMap.put("NG", R.drawable.image_flag_nigeria);
            defaultFlagDrawableMap.put("NI", R.drawable.image_flag_nicaragua);
            defaultFlagDrawableMap.put("NL", R.drawable.image_flag_netherlands);
            defaultFlagDrawableMap.put("NO", R.drawable.image_flag_norway);
            defaultFlagDrawableMap.put("NP", R.drawable.image_flag_nepal);
            defaultFlagDrawableMap.put("NR", R.drawable.image_flag_nauru);
            defaultFlagDrawableMap.put("NZ", R.drawable.image_flag_new_zealand);
            defaultFlagDrawableMap.put("OM", R.drawable.image_flag_oman);
            defaultFlagDrawableMap.put("PA", R.drawable.image_flag_panama);
            defaultFlagDrawableMap.put("PE", R.drawable.image_flag_peru);
            defaultFlagDrawableMap.put("PG", R.drawable.image_flag_papua_new_guinea);
            defaultFlagDrawableMap.put("PH", R.drawable.image_flag_philippines);
            defaultFlagDrawableMap.put("PK", R.drawable.image_flag_pakistan);
            defaultFlagDrawableMap.put("PL", R.drawable.image_flag_poland);
            defaultFlagDrawableMap.put("PS", R.drawable.image_flag_palestine);
            defaultFlagDrawableMap.put("PT", R.drawable.image_flag_portugal);
            defaultFlagDrawableMap.put("PW", R.drawable.image_flag_palau);
            defaultFlagDrawableMap.put("PY", R.drawable.image_flag_paraguay);
            defaultFlagDrawableMap.put("QA", R.drawable.image_flag_qatar);
            defaultFlagDrawableMap.put("RO", R.drawable.image_flag_romania);
            defaultFlagDrawableMap.put("RS", R.drawable.image_flag_serbia);
            defaultFlagDrawableMap.put("RU", R.drawable.image_flag_russia);
            defaultFlagDrawableMap.put("SA", R.drawable.image_flag_saudi_arabia);
            defaultFlagDrawableMap.put("SC", R.drawable.image_flag_seychelles);
            defaultFlagDrawableMap.put("SD", R.drawable.image_flag_sudan);
            defaultFlagDrawableMap.put("SE", R.drawable.image_flag_sweden);
            defaultFlagDrawableMap.put("SG", R.drawable.image_flag_singapore);
            defaultFlagDrawableMap.put("SI", R.drawable.image_flag_slovenia);
            defaultFlagDrawableMap.put("SK", R.drawable.image_flag_slovakia);
            defaultFlagDrawableMap.put("SL", R.drawable.image_flag_sierra_leone);
            defaultFlagDrawableMap.put("SM", R.drawable.image_flag_san_marino);
            defaultFlagDrawableMap.put("SN", R.drawable.image_flag_senegal);
            defaultFlagDrawableMap.put("SO", R.drawable.image_flag_somalia);
            defaultFlagDrawableMap.put("SR", R.drawable.image_flag_suriname);
            defaultFlagDrawableMap.put("SV", R.drawable.image_flag_el_salvador);
            defaultFlagDrawableMap.put("SY", R.drawable.image_flag_syria);
            defaultFlagDrawableMap.put("TD", R.drawable.image_flag_chad);
            defaultFlagDrawableMap.put("TG", R.drawable.image_flag_togo);
            defaultFlagDrawableMap.put("TH", R.drawable.image_flag_thailand);
            defaultFlagDrawableMap.put("TJ", R.drawable.image_flag_tajikistan);
            defaultFlagDrawableMap.put("TM", R.drawable.image_flag_turkmenistan);
            defaultFlagDrawableMap.put("TN", R.drawable.image_flag_tunisia);
            defaultFlagDrawableMap.put("TO", R.drawable.image_flag_tonga);
            defaultFlagDrawableMap.put("TR", R.drawable.image_flag_turkey);
            defaultFlagDrawableMap.put("TT", R.drawable.image_flag_trinidad_and_tobago);
            defaultFlagDrawableMap.put("TV", R.drawable.image_flag_tuvalu);
            defaultFlagDrawableMap.put("TW", R.drawable.image_flag_taiwan);
            defaultFlagDrawableMap.put("TZ", R.drawable.image_flag_tanzania);
            defaultFlagDrawableMap.put("UA", R.drawable.image_flag_ukraine);
            defaultFlagDrawableMap.put("UG", R.drawable.image_flag_uganda);
            defaultFlagDrawableMap.put("US", R.drawable.image_flag_united_states);
            defaultFlagDrawableMap.put("UY", R.drawable.image_flag_uruguay);
            defaultFlagDrawableMap.put("UZ", R.drawable.image_flag_uzbekistan);
            defaultFlagDrawableMap.put("VA", R.drawable.image_flag_vatican_city);
            defaultFlagDrawableMap.put("VE", R.drawable.image_flag_venezuela);
            defaultFlagDrawableMap.put("VN", R.drawable.image_flag_vietnam);
            defaultFlagDrawableMap.put("VU", R.drawable.image_flag_vanuatu);
            // Second key for the samoa drawable, matching the AS entry near the top; both return
            // the same int.
            defaultFlagDrawableMap.put("WS", R.drawable.image_flag_samoa);
            defaultFlagDrawableMap.put("YE", R.drawable.image_flag_yemen);
            defaultFlagDrawableMap.put("ZA", R.drawable.image_flag_south_africa);
            defaultFlagDrawableMap.put("ZM", R.drawable.image_flag_zambia);
            defaultFlagDrawableMap.put("ZW", R.drawable.image_flag_zimbabwe);
            // TL and XK sit after the alphabetical run rather than in place. A HashMap keeps no
            // order, so this has no effect on lookups, but anyone scanning alphabetically for
            // these codes will find them here.
            defaultFlagDrawableMap.put("TL", R.drawable.image_flag_east_timor);
            defaultFlagDrawableMap.put("XK", R.drawable.image_flag_kosovo);
            // From here on the keys are not two-letter codes. EUROPE and EU both give the europe
            // drawable, OECD has its own, and UNDEFINED gives the global drawable.
            defaultFlagDrawableMap.put("EUROPE", R.drawable.image_flag_europe);
            defaultFlagDrawableMap.put("EU", R.drawable.image_flag_europe);
            defaultFlagDrawableMap.put("OECD", R.drawable.image_flag_oecd);
            // Callers can pass "UNDEFINED" to get a generic image instead of the 0 that an unknown
            // code produces; nothing in this class substitutes it automatically.
            defaultFlagDrawableMap.put("UNDEFINED", R.drawable.image_flag_global);
        }

        // Returns the live shared map, not a copy, so every lookup sees any entries added or
        // replaced through the public field since it was built.
        return defaultFlagDrawableMap;

    }

    /**
     * Looks up the code exactly as given and unboxes the stored Integer. For example, "US" returns
     * the id of image_flag_united_states, and "EU" and "EUROPE" return the same europe id. Codes
     * such as "us", "" or null find no entry and return 0. Android never assigns 0 to a resource,
     * so callers can treat 0 as "no flag" and choose their own fallback, such as the id stored
     * under UNDEFINED.
     */
    public static int getResourceId(String countryCode) {
        // The map is queried twice, once for the null test and once for the value, and each call
        // goes through getMap. The null test has to come first because unboxing a missing entry
        // straight to int would throw a NullPointerException instead of yielding 0.
        return getMap().get(countryCode) != null ? getMap().get(countryCode) : 0;
    }


}
