/*
 * Maps server-supplied country codes or names to fixed constants, each with a Turkish display name
 * and a list of slug forms accepted as that name. fromCodeOrName first matches the exact constant
 * name as a code, then falls back to fromName, which slugs the input and returns the first
 * constant, in declaration order, that lists that slug; otherwise it returns UNDEFINED. Each
 * constant also carries a mutable server name that, once set, replaces the built-in name in
 * getDisplayName. Because enum constants are single shared instances, that server name is visible
 * to every user of the constant.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import d.a.a.a.y.text.StringUtils;

public enum Country {

    AD("Andora", new String[] {"andora"}),
    AE("Birleşik Arap Emirlikleri", new String[] {"birlesikarapemirlikleri", "bae"}),
    AF("Afganistan", new String[] {"afganistan"}),
    AG("Antigua ve Barbuda", new String[] {"antiguavebarbuda"}),
    AL("Arnavutluk", new String[] {"arnavutluk"}),
    AM("Ermenistan", new String[] {"ermenistan"}),
    AO("Angola", new String[] {"angola"}),
    AR("Arjantin", new String[] {"arjantin"}),
    AS("Amerikan Samoası", new String[] {"amerikansamoasi"}),
    AT("Avusturya", new String[] {"avusturya"}),
    AU("Avustralya", new String[] {"avustralya"}),
    AZ("Azerbaycan", new String[] {"azerbaycan"}),
    BA("Bosna Hersek", new String[] {"bosnahersek"}),
    BB("Barbados", new String[] {"barbados"}),
    BD("Bangladeş", new String[] {"banglades"}),
    BE("Belçika", new String[] {"belcika"}),
    BF("Burkina Faso", new String[] {"burkinafaso"}),
    BG("Bulgaristan", new String[] {"bulgaristan"}),
    BH("Bahreyn", new String[] {"bahreyn"}),
    BI("Burundi", new String[] {"burundi"}),
    BJ("Benin", new String[] {"benin"}),
    BN("Brunei", new String[] {"brunei"}),
    BO("Bolivya", new String[] {"bolivya"}),
    BR("Brezilya", new String[] {"brezilya"}),
    BS("Bahamalar", new String[] {"bahamalar"}),
    BT("Bhutan", new String[] {"bhutan"}),
    BW("Botsvana", new String[] {"botsvana"}),
    BY("Beyaz Rusya", new String[] {"beyazrusya"}),
    BZ("Belize", new String[] {"belize"}),
    CA("Kanada", new String[] {"kanada"}),
    /**
     * The slug "kongo" also appears under CG below; since fromName stops at the first match in
     * declaration order, "Kongo" resolves to CD, and CG is reached by its code "CG".
     */
    CD("Kongo Demokratik Cumhuriyeti", new String[] {"kongodemokratikcumhuriyeti", "kongo", "kongocumhuriyeti"}),
    CF("Orta Afrika Cumhuriyeti", new String[] {"ortaafrikacumhuriyeti", "ortaafrika"}),
    CG("Kongo", new String[] {"kongo"}),
    CH("İsviçre", new String[] {"isvicre"}),
    CI("Fildişi Sahilleri", new String[] {"fildisisahilleri", "fildisisahili"}),
    CL("Şili", new String[] {"sili"}),
    CM("Kamerun", new String[] {"kamerun"}),
    /**
     * Matching is on the whole slug, so "Hong Kong SAR - Çin" and "Makao S.A.R. Çin" do not
     * resolve to CN; only these exact forms do.
     */
    CN("Çin", new String[] {"cin", "cinhalkcumhuriyeti", "cinhalk", "cinhc", "cinhalkcum"}),
    CO("Kolombiya", new String[] {"kolombiya"}),
    CR("Kosta Rika", new String[] {"kostarika"}),
    /**
     * A bare "kibris" is listed only under CY, so it never resolves here; this constant needs the
     * full form, "kuzeykibris" or "kktc".
     */
    CT("Kuzey Kıbrıs Türk Cumhuriyeti", new String[] {"kuzeykibristurkcumhuriyeti", "kuzeykibris", "kktc"}),
    CU("Küba", new String[] {"kuba"}),
    CY("Güney Kıbrıs Rum Kesimi", new String[] {"guneykibrisrumkesimi", "guneykibris", "kibris", "gkry","gkrk", "guneykibrisrumyonetimi"}),
    CZ("Çekya", new String[] {"cekcumhuriyeti", "cekya"}),
    DE("Almanya", new String[] {"almanya"}),
    DK("Danimarka", new String[] {"danimarka"}),
    DM("Dominik", new String[] {"dominik"}),
    DO("Dominik Cumhuriyeti", new String[] {"dominikcumhuriyeti", "dominikcum"}),
    DZ("Cezayir", new String[] {"cezayir"}),
    EC("Ekvator", new String[] {"ekvator", "ekvador"}),
    EE("Estonya", new String[] {"estonya"}),
    EG("Mısır", new String[] {"misir"}),
    ER("Eritre", new String[] {"eritre"}),
    ES("İspanya", new String[] {"ispanya"}),
    ET("Etiyopya", new String[] {"etiyopya"}),
    FI("Finlandiya", new String[] {"finlandiya"}),
    FJ("Fiji", new String[] {"fiji"}),
    FR("Fransa", new String[] {"fransa"}),
    GA("Gabon", new String[] {"gabon"}),
    /**
     * All of the regional and shortened names listed here resolve to the single GB constant.
     */
    GB("Birleşik Krallık", new String[] {"birlesikkrallik", "ingiltere", "iskocya", "galler", "kuzeyirlanda","kirlanda", "bkrallik", "britanya", "bbritanya", "buyukbritanya"}),
    GE("Gürcistan", new String[] {"gurcistan"}),
    GH("Gana", new String[] {"gana"}),
    GM("Gambia", new String[] {"gambia"}),
    GN("Gine", new String[] {"gine"}),
    GR("Yunanistan", new String[] {"yunanistan"}),
    GW("Gine-Bissau", new String[] {"ginebissau"}),
    HK("Hong Kong SAR - Çin", new String[] {"hongkongsarcin", "hongkong"}),
    HN("Honduras", new String[] {"honduras"}),
    HR("Hırvatistan", new String[] {"hirvatistan"}),
    HT("Haiti", new String[] {"haiti"}),
    HU("Macaristan", new String[] {"macaristan"}),
    ID("Endonezya", new String[] {"endonezya"}),
    IE("İrlanda", new String[] {"irlanda"}),
    IL("İsrail", new String[] {"israil"}),
    IN("Hindistan", new String[] {"hindistan"}),
    IQ("Irak", new String[] {"irak"}),
    IR("İran", new String[] {"iran"}),
    IS("İzlanda", new String[] {"izlanda"}),
    IT("İtalya", new String[] {"italya"}),
    JM("Jamaika", new String[] {"jamaika"}),
    JO("Ürdün", new String[] {"urdun"}),
    JP("Japonya", new String[] {"japonya"}),
    KE("Kenya", new String[] {"kenya"}),
    KG("Kırgızistan", new String[] {"kirgizistan"}),
    KH("Kamboçya", new String[] {"kambocya"}),
    KI("Kiribati", new String[] {"kiribati"}),
    KP("Kuzey Kore", new String[] {"kuzeykore"}),
    KR("Güney Kore", new String[] {"guneykore"}),
    KW("Kuveyt", new String[] {"kuveyt"}),
    KZ("Kazakistan", new String[] {"kazakistan"}),
    LA("Laos", new String[] {"laos"}),
    LB("Lübnan", new String[] {"lubnan"}),
    LI("Liechtenstein", new String[] {"liechtenstein"}),
    LK("Sri Lanka", new String[] {"srilanka"}),
    LR("Liberya", new String[] {"liberya"}),
    LS("Lesotho", new String[] {"lesotho"}),
    LT("Litvanya", new String[] {"litvanya"}),
    LU("Lüksemburg", new String[] {"luksemburg"}),
    LV("Letonya", new String[] {"letonya"}),
    LY("Libya", new String[] {"libya"}),
    MA("Fas", new String[] {"fas"}),
    MC("Monako", new String[] {"monako"}),
    MD("Moldovya Cumhuriyeti", new String[] {"moldovyacumhuriyeti", "moldovya", "moldova"}),
    ME("Karadağ", new String[] {"karadag"}),
    MG("Madagaskar", new String[] {"madagaskar"}),
    MK("Kuzey Makedonya", new String[] {"makedonya", "kuzeymakedonya"}),
    ML("Mali", new String[] {"mali"}),
    MM("Myanmar", new String[] {"myanmar"}),
    MN("Moğolistan", new String[] {"mogolistan"}),
    MO("Makao S.A.R. Çin", new String[] {"makao", "macau"}),
    MR("Moritanya", new String[] {"moritanya"}),
    MT("Malta", new String[] {"malta"}),
    MU("Mauritius", new String[] {"mauritius"}),
    MV("Maldivler", new String[] {"maldivler"}),
    MW("Malavi", new String[] {"malavi"}),
    MX("Meksika", new String[] {"meksika"}),
    MY("Malezya", new String[] {"malezya"}),
    MZ("Mozambik", new String[] {"mozambik"}),
    NA("Namibya", new String[] {"namibya"}),
    NE("Nijer", new String[] {"nijer"}),
    NG("Nijerya", new String[] {"nijerya"}),
    NI("Nikaragua", new String[] {"nikaragua"}),
    NL("Hollanda", new String[] {"hollanda"}),
    NO("Norveç", new String[] {"norvec"}),
    NP("Nepal", new String[] {"nepal"}),
    NR("Nauru", new String[] {"nauru"}),
    NZ("Yeni Zelanda", new String[] {"yenizelanda","yenizellenda","yzelenda","yzellenda"}),
    OM("Umman", new String[] {"umman"}),
    PA("Panama", new String[] {"panama"}),
    PE("Peru", new String[] {"peru"}),
    PG("Papua Yeni Gine", new String[] {"papuayenigine"}),
    PH("Filipinler", new String[] {"filipinler"}),
    PK("Pakistan", new String[] {"pakistan"}),
    PL("Polonya", new String[] {"polonya"}),
    PT("Portekiz", new String[] {"portekiz"}),
    PS("Filistin", new String[] {"filistin"}),
    PW("Palau", new String[] {"palau"}),
    PY("Paraguay", new String[] {"paraguay"}),
    QA("Katar", new String[] {"katar"}),
    RO("Romanya", new String[] {"romanya"}),
    RS("Sırbistan", new String[] {"sirbistan"}),
    RU("Rusya Federasyonu", new String[] {"rusyafederasyonu", "rusya"}),
    SA("Suudi Arabistan", new String[] {"suudiarabistan", "sarabistan"}),
    SC("Seyşeller", new String[] {"seyseller"}),
    SD("Sudan", new String[] {"sudan"}),
    SE("İsveç", new String[] {"isvec"}),
    SG("Singapur", new String[] {"singapur"}),
    SI("Slovenya", new String[] {"slovenya"}),
    SK("Slovakya", new String[] {"slovakya"}),
    SL("Sierra Leone", new String[] {"sierraleone"}),
    SM("San Marino", new String[] {"sanmarino"}),
    SN("Senegal", new String[] {"senegal"}),
    SO("Somali", new String[] {"somali"}),
    SR("Surinam", new String[] {"surinam"}),
    SV("El Salvador", new String[] {"elsalvador"}),
    SY("Suriye", new String[] {"suriye"}),
    TD("Çad", new String[] {"cad"}),
    TG("Togo", new String[] {"togo"}),
    TH("Tayland", new String[] {"tayland"}),
    TJ("Tacikistan", new String[] {"tacikistan"}),
    TM("Türkmenistan", new String[] {"turkmenistan"}),
    TN("Tunus", new String[] {"tunus"}),
    TO("Tonga", new String[] {"tonga"}),
    TR("Türkiye", new String[] {"turkiye"}),
    TT("Trinidad ve Tobago", new String[] {"trinidadvetobago"}),
    TV("Tuvalu", new String[] {"tuvalu"}),
    TW("Tayvan", new String[] {"tayvan"}),
    TZ("Tanzanya", new String[] {"tanzanya"}),
    UA("Ukrayna", new String[] {"ukrayna"}),
    UG("Uganda", new String[] {"uganda"}),
    US("Amerika Birleşik Devletleri", new String[] {"amerikabirlesikdevletleri", "abd", "birlesikdevletler"}),
    UY("Uruguay", new String[] {"uruguay"}),
    UZ("Özbekistan", new String[] {"ozbekistan"}),
    VA("Vatikan", new String[] {"vatikan"}),
    VE("Venezuela", new String[] {"venezuela"}),
    VN("Vietnam", new String[] {"vietnam"}),
    VU("Vanuatu", new String[] {"vanuatu"}),
    WS("Samoa", new String[] {"samoa"}),
    YE("Yemen", new String[] {"yemen"}),
    ZA("Güney Afrika", new String[] {"guneyafrika", "gafrika"}),
    ZM("Zambiya", new String[] {"zambiya"}),
    ZW("Zimbabve", new String[] {"zimbabve"}),
    TL("Doğu Timör", new String[] {"", "dogu timor", "dogutimor"}),
	XK("Kosova", new String[] {"kosovo", "kosova"}),
    /**
     * This constant and OECD have codes longer than two letters; fromCodeOrName still matches them
     * because a code is compared with the constant's name, e.g. "EUROPE".
     */
    EUROPE("Avrupa", new String[] {"avrupa", "avrupabirligi", "avrupab", "avrupabirl", "eurozone", "eurobolgesi", "eurobolg", "avrobolgesi", "avrobolg", "eurob", "avrob"}),
    OECD("OECD", new String[] {"oecd"}),
    /**
     * Its variant array is empty, so the name loop never returns it; it comes back only as the
     * no-match result, and CalendarFeed leaves it out of country lists.
     */
    UNDEFINED("", new String[]{});

    /**
     * Built-in Turkish display name, used until a server name is set.
     */
    private String fullName;
    /**
     * Filled by setServerName, for example from CalendarFeed.load; stays null until then, so
     * getDisplayName falls back to fullName.
     */
    private String serverName;
    /**
     * Lower-case slug forms that fromName accepts for this constant; compared by exact equality
     * with the slug of the input.
     */
    private String[] strippedNameVariants;

    Country(String fullName, String[] strippedNameVariants) {
        this.fullName = fullName;
        this.strippedNameVariants = strippedNameVariants;
    }

    /**
     * Code matching is exact and case-sensitive: "TR" gives TR, while "tr" or an empty code falls
     * through to the name. Example: code "XX", name "Türkiye" yields TR via the slug "turkiye".
     */
    public static Country fromCodeOrName(String code, String name) {
        if (StringUtils.isNotEmpty(code)) {
            for (int i = 0; i < Country.values().length; i++) {
                if (code.equals(Country.values()[i].getCode())) {
                    return Country.values()[i];
                }
            }
        }
        return fromName(name);
    }

    /**
     * Example: "Birleşik Krallık" slugs to "birlesikkrallik", found in GB's list; an unknown name
     * yields UNDEFINED. Constants are scanned in declaration order, so when two constants share a
     * slug the earlier one wins.
     */
    public static Country fromName(String name) {
        String strippedName = StringUtils.toSlug(name);
        for (int i = 0; i < Country.values().length; i++) {
            for (int j = 0; j < Country.values()[i].getStrippedNameVariants().length; j++) {
                if (Country.values()[i].getStrippedNameVariants()[j].equals(strippedName)) {
                    return Country.values()[i];
                }
            }
        }
        return Country.UNDEFINED;
    }

    /**
     * The code is the constant's Java name, e.g. "TR" or "EUROPE".
     */
    public String getCode() {
        return super.name();
    }

    /**
     * A non-empty server name wins; otherwise the built-in name is used, which for UNDEFINED is
     * empty.
     */
    public String getDisplayName() {
        return StringUtils.isNotEmpty(serverName)? serverName: fullName;
    }

    public String[] getStrippedNameVariants() {
        return strippedNameVariants;
    }

    /**
     * Changes the shared constant, not a copy, so the new name shows through getDisplayName
     * everywhere, including CalendarFeed's sorting by display name.
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
