/*
 * Holds a catalog of symbol records parsed from a JSON array, with each record indexed by its code
 * and by its legacy code, plus a second set of the same indexes built from a built-in JSON list.
 * Loading goes through fromJSONArray, which first fills the primary list and maps from the given
 * array and then parses the built-in list into the fallback list and maps. findByCode searches
 * both primary maps before either fallback map, so a supplied record wins over a built-in one with
 * the same key. Only primary records are counted by size and written out by toJSON. Instances come
 * from createDefault or fromJSONArray2, since the constructor is protected.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstitutionCatalog extends JsonArrayStorable {

    /**
     * Primary records in array order, including duplicates; this is the only collection that size
     * and toJSON read.
     */
    private List<SymbolInfo> entries = new ArrayList<>();
    /**
     * Primary records keyed by getCode; when two elements share a code, the later one replaces the
     * earlier one here while entries keeps both.
     */
    private Map<String, SymbolInfo> byCode = new HashMap<>();
    /**
     * Keyed by getLegacyCode, not by the record's name, and it follows the same rule that a later
     * duplicate replaces an earlier one.
     */
    private Map<String, SymbolInfo> byName = new HashMap<>();
    /**
     * Records parsed from defaultJson during fromJSONArray; they are used only for lookups and are
     * never counted or serialized.
     */
    private List<SymbolInfo> fallbackEntries = new ArrayList<>();
    /**
     * Fallback records keyed by getCode; it is consulted only after both primary maps miss.
     */
    private Map<String, SymbolInfo> fallbackByCode = new HashMap<>();
    /**
     * Fallback records keyed by getLegacyCode; this is the last map findByCode tries.
     */
    private Map<String, SymbolInfo> fallbackByName = new HashMap<>();

    protected InstitutionCatalog() {
    }

    /**
     * Builds a catalog whose primary records also come from the built-in list, so that list is
     * parsed twice: once here as primary data and once inside fromJSONArray as the fallback.
     */
    public static InstitutionCatalog createDefault() {
        InstitutionCatalog catalog = new InstitutionCatalog();
        try {
            JSONArray array = new JSONArray(defaultJson());
            // Any exception is logged and swallowed, and the catalog is still returned holding
            // whatever records were added before the failure, possibly none.
            catalog.fromJSONArray(array);
        } catch (Exception exception) {
            AppLogger.throwable(exception);
        }
        return catalog;
    }

    /**
     * Unlike createDefault, a JSONException from a non-object element or from the built-in list
     * reaches the caller and no catalog is returned.
     */
    public static InstitutionCatalog fromJSONArray2(JSONArray jsonArray) throws JSONException {
        InstitutionCatalog catalog = new InstitutionCatalog();
        catalog.fromJSONArray(jsonArray);
        return catalog;
    }

    /**
     * Returns the first hit from four maps in a fixed order: primary codes, primary legacy codes,
     * fallback codes, fallback legacy codes. For example, with a record of code XYZ and legacy
     * code XYZ.B only in the built-in list, and a catalog built from an empty array,
     * findByCode("XYZ.B") misses both primary maps and the fallback code map, then returns the
     * record from the fallback legacy-code map. A key no map holds returns null.
     */
    public SymbolInfo findByCode(String codeOrAlt) {
        SymbolInfo item = byCode.get(codeOrAlt);
        if (item == null) {
            item = byName.get(codeOrAlt);
            if (item == null) {
                item = fallbackByCode.get(codeOrAlt);
                if (item == null) {
                    item = fallbackByName.get(codeOrAlt);
                }
            }
        }
        return item;
    }

    @Override
    public void fromJSONArray(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException for an element that is not an object, which ends
            // the loop with earlier records already added and the fallback section never reached.
            JSONObject item = jsonArray.getJSONObject(i);
            SymbolInfo info = SymbolInfo.createFromJSON(item);
            entries.add(info);
            // The list and both maps hold the same SymbolInfo instance, so a record reached by
            // code or by legacy code is the same object stored in entries.
            byCode.put(info.getCode(), info);
            byName.put(info.getLegacyCode(), info);
        }

        // The built-in list is always loaded as a lookup fallback
        JSONArray fallbackArray = new JSONArray(defaultJson());
        // Runs only after the whole supplied array is read. Each call appends another set of
        // built-in records to fallbackEntries, while the fallback maps keep one record per key
        // because re-putting a key replaces its value.
        for (int i = 0; i < fallbackArray.length(); i++) {
            JSONObject item = fallbackArray.getJSONObject(i);
            SymbolInfo info = SymbolInfo.createFromJSON(item);
            fallbackEntries.add(info);
            fallbackByCode.put(info.getCode(), info);
            fallbackByName.put(info.getLegacyCode(), info);
        }
    }

    /**
     * Counts primary records only, including duplicates; after fromJSONArray2 on a three-element
     * array it returns 3, however many records the fallback holds.
     */
    public int size() {
        return entries.size();
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // A null or empty primary list yields an empty array rather than an exception.
        if (this.entries == null || this.entries.size() <= 0) {
            return jsonArray;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            jsonArray.put(this.entries.get(i).toJSON());
        }
        return jsonArray;
    }

    private static String defaultJson() {
        return "[{\"code\":\"ACA\",\"legacyCode\":\"ACA.B\",\"name\":\"ACAR\"},{\"code\":\"ACM\",\"legacyCode\":\"ACM.B\",\"name\":\"ALKHA\\u0130R CAP\\u0130TAL\"},{\"code\":\"ACP\",\"legacyCode\":\"ACP.B\",\"name\":\"A1 CAP\\u0130TAL\"},{\"code\":\"ADA\",\"legacyCode\":\"ADA.B\",\"name\":\"ADABANK\"},{\"code\":\"ADB\",\"legacyCode\":\"ADB.B\",\"name\":\"ANADOLUBANK\"},{\"code\":\"ADE\",\"legacyCode\":\"ADE.B\",\"name\":\"AK PORTFOY DEG.FON\"},{\"code\":\"ADY\",\"legacyCode\":\"ADY.B\",\"name\":\"ANADOLU\"},{\"code\":\"AFN\",\"legacyCode\":\"AFN.B\",\"name\":\"ASYABANK\"},{\"code\":\"AGO\",\"legacyCode\":\"AGO.B\",\"name\":\"ATAKULE GYO\"},{\"code\":\"AKB\",\"legacyCode\":\"AKB.B\",\"name\":\"AKBANK\"},{\"code\":\"AKG\",\"legacyCode\":\"AKG.B\",\"name\":\"AK\\u0130\\u015e GYO\"},{\"code\":\"AKM\",\"legacyCode\":\"AKM.B\",\"name\":\"AK\"},{\"code\":\"ALK\",\"legacyCode\":\"ALK.B\",\"name\":\"ALBARAKA\"},{\"code\":\"ALM\",\"legacyCode\":\"ALM.B\",\"name\":\"ALB\"},{\"code\":\"ALN\",\"legacyCode\":\"ALN.B\",\"name\":\"ALAN\"},{\"code\":\"ALO\",\"legacyCode\":\"ALO.B\",\"name\":\"ALARKO GYO\"},{\"code\":\"AMD\",\"legacyCode\":\"AMD.B\",\"name\":\"ASYA\"},{\"code\":\"AMK\",\"legacyCode\":\"AMK.B\",\"name\":\"ALTERNAT\\u0130F\"},{\"code\":\"ANC\",\"legacyCode\":\"ANC.B\",\"name\":\"ALNUS\"},{\"code\":\"ANF\",\"legacyCode\":\"ANF.B\",\"name\":\"ALTERNAT\\u0130F BANK\"},{\"code\":\"AOL\",\"legacyCode\":\"AOL.B\",\"name\":\"ATAONL\\u0130NE\"},{\"code\":\"APY\",\"legacyCode\":\"APY.B\",\"name\":\"ATA PORTFOY YON.\"},{\"code\":\"ARA\",\"legacyCode\":\"ARA.B\",\"name\":\"ARAP T\\u00dcRK BANKASI\"},{\"code\":\"ARO\",\"legacyCode\":\"ARO.B\",\"name\":\"AVRASYA GYO\"},{\"code\":\"ATA\",\"legacyCode\":\"ATA.B\",\"name\":\"ATA\"},{\"code\":\"ATG\",\"legacyCode\":\"ATG.B\",\"name\":\"ATA GYO\"},{\"code\":\"ATI\",\"legacyCode\":\"ATI.B\",\"name\":\"ATIG\"},{\"code\":\"ATL\",\"legacyCode\":\"ATL.B\",\"name\":\"ATLAS YAT.ORT.\"},{\"code\":\"BAH\",\"legacyCode\":\"BAH.B\",\"name\":\"BAHAR\"},{\"code\":\"BGC\",\"legacyCode\":\"BGC.B\",\"name\":\"BGC PARTNERS\"},{\"code\":\"BMK\",\"legacyCode\":\"BMK.B\",\"name\":\"B\\u0130Z\\u0130M\"},{\"code\":\"BMO\",\"legacyCode\":\"BMO.B\",\"name\":\"COSMOS YAT.ORT.\"},{\"code\":\"BSK\",\"legacyCode\":\"BSK.B\",\"name\":\"BA\\u015eKENT\"},{\"code\":\"BUR\",\"legacyCode\":\"BUR.B\",\"name\":\"BURGAN BANK\"},{\"code\":\"CAG\",\"legacyCode\":\"CAG.B\",\"name\":\"\\u00c7A\\u011eRI\"},{\"code\":\"CIM\",\"legacyCode\":\"CIM.B\",\"name\":\"C\\u0130T\\u0130\"},{\"code\":\"CIT\",\"legacyCode\":\"CIT.B\",\"name\":\"CITIBANK\"},{\"code\":\"CIY\",\"legacyCode\":\"CIY.B\",\"name\":\"CITIBANK YABANCI\"},{\"code\":\"DBI\",\"legacyCode\":\"DBI.B\",\"name\":\"DEUTSCHE BANK\"},{\"code\":\"DET\",\"legacyCode\":\"DET.B\",\"name\":\"DELTA\"},{\"code\":\"DNZ\",\"legacyCode\":\"DNZ.B\",\"name\":\"DEN\\u0130ZBANK\"},{\"code\":\"DSI\",\"legacyCode\":\"DSI.B\",\"name\":\"DEUTSCHE\"},{\"code\":\"DST\",\"legacyCode\":\"DST.B\",\"name\":\"DESTEK\"},{\"code\":\"DZO\",\"legacyCode\":\"DZO.B\",\"name\":\"DEN\\u0130Z GYO\"},{\"code\":\"DZY\",\"legacyCode\":\"DZY.B\",\"name\":\"DEN\\u0130Z\"},{\"code\":\"EFG\",\"legacyCode\":\"EFG.B\",\"name\":\"BURGAN\"},{\"code\":\"EGD\",\"legacyCode\":\"EGD.B\",\"name\":\"EGSBANK (B) DEG.FON\"},{\"code\":\"EGO\",\"legacyCode\":\"EGO.B\",\"name\":\"EGS GYO\"},{\"code\":\"EKM\",\"legacyCode\":\"EKM.B\",\"name\":\"EKSPRES\"},{\"code\":\"EKN\",\"legacyCode\":\"EKN.B\",\"name\":\"REEL KAP\\u0130TAL\"},{\"code\":\"EMO\",\"legacyCode\":\"EMO.B\",\"name\":\"EMLAK KONUT GYO\"},{\"code\":\"ESI\",\"legacyCode\":\"ESI.B\",\"name\":\"ERSTE \\u0130STANBUL\"},{\"code\":\"ETY\",\"legacyCode\":\"ETY.B\",\"name\":\"EURO TREND YAT.ORT.\"},{\"code\":\"EUO\",\"legacyCode\":\"EUO.B\",\"name\":\"EURO YAT.ORT.\"},{\"code\":\"FBB\",\"legacyCode\":\"FBB.B\",\"name\":\"F\\u0130BABANKA\"},{\"code\":\"FIN\",\"legacyCode\":\"FIN.B\",\"name\":\"F\\u0130NANSBANK\"},{\"code\":\"FNY\",\"legacyCode\":\"FNY.B\",\"name\":\"F\\u0130NANS\"},{\"code\":\"GAO\",\"legacyCode\":\"GAO.B\",\"name\":\"GARANT\\u0130 YAT.ORT.\"},{\"code\":\"GCM\",\"legacyCode\":\"GCM.B\",\"name\":\"GCM\"},{\"code\":\"GDK\",\"legacyCode\":\"GDK.B\",\"name\":\"GED\\u0130K\"},{\"code\":\"GIN\",\"legacyCode\":\"GIN.B\",\"name\":\"ING BANK\"},{\"code\":\"GLB\",\"legacyCode\":\"GLB.B\",\"name\":\"GLOBAL\"},{\"code\":\"GLT\",\"legacyCode\":\"GLT.B\",\"name\":\"GALATA\"},{\"code\":\"GNI\",\"legacyCode\":\"GNI.B\",\"name\":\"ING\"},{\"code\":\"GPY\",\"legacyCode\":\"GPY.B\",\"name\":\"GARANTI PORTFOY Y.\"},{\"code\":\"GRM\",\"legacyCode\":\"GRM.B\",\"name\":\"GARANT\\u0130\"},{\"code\":\"GSB\",\"legacyCode\":\"GSB.B\",\"name\":\"GSD YATIRIM BANKASI\"},{\"code\":\"HLY\",\"legacyCode\":\"HLY.B\",\"name\":\"HALK\"},{\"code\":\"HSB\",\"legacyCode\":\"HSB.B\",\"name\":\"HSBC BANK\"},{\"code\":\"HSY\",\"legacyCode\":\"HSY.B\",\"name\":\"HSBC\"},{\"code\":\"HYA\",\"legacyCode\":\"HYA.B\",\"name\":\"HSBC BANK (YABANCI)\"},{\"code\":\"IAZ\",\"legacyCode\":\"IAZ.B\",\"name\":\"INVEST AZ\"},{\"code\":\"ICB\",\"legacyCode\":\"ICB.B\",\"name\":\"ICBC TURKEY BANK\"},{\"code\":\"IGO\",\"legacyCode\":\"IGO.B\",\"name\":\"\\u0130\\u015e GYO\"},{\"code\":\"IHG\",\"legacyCode\":\"IHG.B\",\"name\":\"YE\\u015e\\u0130L GYO\"},{\"code\":\"IKN\",\"legacyCode\":\"IKN.B\",\"name\":\"IKON\"},{\"code\":\"IME\",\"legacyCode\":\"IME.B\",\"name\":\"I\\u015eIK\"},{\"code\":\"INM\",\"legacyCode\":\"INM.B\",\"name\":\"\\u0130NTEGRAL\"},{\"code\":\"IYF\",\"legacyCode\":\"IYF.B\",\"name\":\"\\u0130NFO\"},{\"code\":\"IYM\",\"legacyCode\":\"IYM.B\",\"name\":\"\\u0130\\u015e\"},{\"code\":\"IYO\",\"legacyCode\":\"IYO.B\",\"name\":\"\\u0130DEAL\\u0130ST GYO\"},{\"code\":\"KGO\",\"legacyCode\":\"KGO.B\",\"name\":\"K\\u0130LER GYO\"},{\"code\":\"KLN\",\"legacyCode\":\"KLN.B\",\"name\":\"KALKINMA BANKASI\"},{\"code\":\"KRE\",\"legacyCode\":\"KRE.B\",\"name\":\"KARE\"},{\"code\":\"KRG\",\"legacyCode\":\"KRG.B\",\"name\":\"K\\u00d6RFEZ GYO\"},{\"code\":\"MGO\",\"legacyCode\":\"MGO.B\",\"name\":\"MARTI GYO\"},{\"code\":\"MLM\",\"legacyCode\":\"MLM.B\",\"name\":\"MERR\\u0130LL LYNCH\"},{\"code\":\"MRS\",\"legacyCode\":\"MRS.B\",\"name\":\"MARBA\\u015e\"},{\"code\":\"MSA\",\"legacyCode\":\"MSA.B\",\"name\":\"MEKSA\"},{\"code\":\"MSI\",\"legacyCode\":\"MSI.B\",\"name\":\"MORGAN STANLEY\"},{\"code\":\"MTY\",\"legacyCode\":\"MTY.B\",\"name\":\"METRO\"},{\"code\":\"NOR\",\"legacyCode\":\"NOR.B\",\"name\":\"NOOR\"},{\"code\":\"NTA\",\"legacyCode\":\"NTA.B\",\"name\":\"NETA\"},{\"code\":\"NUO\",\"legacyCode\":\"NUO.B\",\"name\":\"NUROL GYO\"},{\"code\":\"ODB\",\"legacyCode\":\"ODB.B\",\"name\":\"ODEA BANK\"},{\"code\":\"OGY\",\"legacyCode\":\"OGY.B\",\"name\":\"DO\\u011eU\\u015e GYO\"},{\"code\":\"OMD\",\"legacyCode\":\"OMD.B\",\"name\":\"OSMANLI\"},{\"code\":\"OYA\",\"legacyCode\":\"OYA.B\",\"name\":\"OYAK\"},{\"code\":\"OYO\",\"legacyCode\":\"OYO.B\",\"name\":\"OYAK YAT.ORT.\"},{\"code\":\"PBT\",\"legacyCode\":\"PBT.B\",\"name\":\"PASHA YATIRIM BANK\"},{\"code\":\"PGO\",\"legacyCode\":\"PGO.B\",\"name\":\"PERA GYO\"},{\"code\":\"PGY\",\"legacyCode\":\"PGY.B\",\"name\":\"PANORA GYO\"},{\"code\":\"PHC\",\"legacyCode\":\"PHC.B\",\"name\":\"PH\\u0130LL\\u0130PCAP\\u0130TAL\"},{\"code\":\"PIT\",\"legacyCode\":\"PIT.B\",\"name\":\"P\\u0130RAM\\u0130T\"},{\"code\":\"PMK\",\"legacyCode\":\"PMK.B\",\"name\":\"PR\\u0130M\"},{\"code\":\"POL\",\"legacyCode\":\"POL.B\",\"name\":\"POLEN\"},{\"code\":\"REF\",\"legacyCode\":\"REF.B\",\"name\":\"REFERANS\"},{\"code\":\"REN\",\"legacyCode\":\"REN.B\",\"name\":\"RENAISSANCE CAPITAL\"},{\"code\":\"SEK\",\"legacyCode\":\"SEK.B\",\"name\":\"\\u015eEKERBANK\"},{\"code\":\"SEO\",\"legacyCode\":\"SEO.B\",\"name\":\"SERVET GYO\"},{\"code\":\"SGO\",\"legacyCode\":\"SGO.B\",\"name\":\"SAF GYO\"},{\"code\":\"SKY\",\"legacyCode\":\"SKY.B\",\"name\":\"\\u015eEKER\"},{\"code\":\"SNG\",\"legacyCode\":\"SNG.B\",\"name\":\"S\\u0130NPA\\u015e GYO\"},{\"code\":\"SNK\",\"legacyCode\":\"SNK.B\",\"name\":\"SANKO\"},{\"code\":\"STJ\",\"legacyCode\":\"STJ.B\",\"name\":\"STRATEJ\\u0130\"},{\"code\":\"TAC\",\"legacyCode\":\"TAC.B\",\"name\":\"TAC\\u0130RLER\"},{\"code\":\"TBA\",\"legacyCode\":\"TBA.B\",\"name\":\"TURKISH BANK\"},{\"code\":\"TBN\",\"legacyCode\":\"TBN.B\",\"name\":\"TURKLAND BANK\"},{\"code\":\"TBY\",\"legacyCode\":\"TBY.B\",\"name\":\"TEB\"},{\"code\":\"TCZ\",\"legacyCode\":\"TCZ.B\",\"name\":\"Z\\u0130RAAT BANKASI\"},{\"code\":\"TGO\",\"legacyCode\":\"TGO.B\",\"name\":\"TSKB GYO\"},{\"code\":\"TIO\",\"legacyCode\":\"TIO.B\",\"name\":\"\\u0130\\u015e YAT.ORT.\"},{\"code\":\"TKY\",\"legacyCode\":\"TKY.B\",\"name\":\"TURKISH\"},{\"code\":\"TLM\",\"legacyCode\":\"TLM.B\",\"name\":\"ICBC TURKEY\"},{\"code\":\"TRA\",\"legacyCode\":\"TRA.B\",\"name\":\"TERA\"},{\"code\":\"TRG\",\"legacyCode\":\"TRG.B\",\"name\":\"TORUNLAR GYO\"},{\"code\":\"UBS\",\"legacyCode\":\"UBS.B\",\"name\":\"UBS\"},{\"code\":\"UNS\",\"legacyCode\":\"UNS.B\",\"name\":\"\\u00dcNL\\u00dc\"},{\"code\":\"VGO\",\"legacyCode\":\"VGO.B\",\"name\":\"VAKIF GYO\"},{\"code\":\"VKY\",\"legacyCode\":\"VKY.B\",\"name\":\"VAKIF\"},{\"code\":\"VNB\",\"legacyCode\":\"VNB.B\",\"name\":\"VENBEY\"},{\"code\":\"VYO\",\"legacyCode\":\"VYO.B\",\"name\":\"VAKIF YAT.ORT.\"},{\"code\":\"XEM\",\"legacyCode\":\"XEM.B\",\"name\":\"EMEKLILIK FONLARI\"},{\"code\":\"XTB\",\"legacyCode\":\"XTB.B\",\"name\":\"X TRADE BROKERS\"},{\"code\":\"XYA\",\"legacyCode\":\"XYA.B\",\"name\":\"YATIRIM FONLARI\"},{\"code\":\"YAT\",\"legacyCode\":\"YAT.B\",\"name\":\"F\\u0130NANSMAN\"},{\"code\":\"YGO\",\"legacyCode\":\"YGO.B\",\"name\":\"YEN\\u0130G\\u0130MAT GYO\"},{\"code\":\"YKR\",\"legacyCode\":\"YKR.B\",\"name\":\"YAPI KRED\\u0130\"},{\"code\":\"ZRY\",\"legacyCode\":\"ZRY.B\",\"name\":\"Z\\u0130RAAT\"}]";
    }
}
