package com.mirovel.android.core.modulesportal.symbolsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;

import d.a.a.a.y.text.StringUtils;
import d.a.a.a.y.text.TurkishStringComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class TurkishSymbolSearchTest {

    private static Symbol symbol(String code, String description) throws JSONException {
        return Symbol.createFromJSON(new JSONObject().put("cod", code).put("def", description).put("gro", "E"));
    }

    private static int score(String query, Symbol symbol) throws JSONException {
        Group group = Group.createFromJSON(new JSONObject().put("id", "E").put("name", "Hisse Senetleri"));
        return new DefaultSearchScorer().calculatePriority(StringUtils.toSlug(query), null, symbol, Symbol.EMPTY, group, 1);
    }

    @Test
    public void codesSortInTheTurkishAlphabet() {
        List<String> codes = new ArrayList<>(Arrays.asList(
                "ÜLKER", "SASA", "ÇAN", "İNCE", "OYAK", "ŞEKER", "IŞIK", "ÖZEL", "CAN", "UMUT", "GÜBRE", "ĞAZ", "HALK", "A1CAP"));
        Collections.sort(codes, TurkishStringComparator.DEFAULT);
        assertEquals(Arrays.asList(
                "A1CAP", "CAN", "ÇAN", "GÜBRE", "ĞAZ", "HALK", "IŞIK", "İNCE", "OYAK", "ÖZEL", "SASA", "ŞEKER", "UMUT", "ÜLKER"), codes);

        // lower case follows the same order; only an exact tie falls back to upper case first
        assertTrue(TurkishStringComparator.DEFAULT.compare("ırmak", "iğne") < 0);
        assertTrue(TurkishStringComparator.DEFAULT.compare("şeker", "sucuk") > 0);
        assertTrue(TurkishStringComparator.DEFAULT.compare("Şeker", "şeker") < 0);
        assertEquals(0, TurkishStringComparator.<String>of(null, true).compare("Şeker", "şeKER"));
    }

    @Test
    public void searchResultsSortByTheTurkishOrderOfTheirCodes() throws JSONException {
        List<SymbolSearchItem> items = new ArrayList<>();
        for (String code : new String[] {"ŞOK", "SISE", "ISCTR", "İZMİR", "CCOLA", "ÇIMSA"}) {
            items.add(SymbolSearchItem.create(symbol(code, code), "Hisse", false, false, 0));
        }
        Collections.sort(items, new SearchItemSortComparator().setSortType(0));
        List<String> sorted = new ArrayList<>();
        for (SymbolSearchItem item : items) {
            sorted.add(item.getCode());
        }
        assertEquals(Arrays.asList("CCOLA", "ÇIMSA", "ISCTR", "İZMİR", "SISE", "ŞOK"), sorted);
    }

    @Test
    public void queriesMatchWithOrWithoutTurkishLetters() throws JSONException {
        Symbol sise = symbol("SISE", "Türkiye Şişe ve Cam Fabrikaları");
        Symbol isctr = symbol("ISCTR", "İş Bankası (C)");

        assertEquals("turkiye sise ve cam fabrikalari", StringUtils.toSlug("  TÜRKİYE   ŞİŞE ve CAM FABRİKALARI "));
        assertEquals(StringUtils.toSlug("ığdır"), StringUtils.toSlug("IĞDIR"));

        assertEquals(SymbolSearchItem.Priority.EXACT_MATCH.getValue(), score("sise", sise));
        assertEquals(SymbolSearchItem.Priority.STARTS_WITH_CODE.getValue(), score("şiş", sise));
        assertEquals(SymbolSearchItem.Priority.STARTS_WITH_DESC.getValue(), score("TÜRKİYE", sise));
        assertEquals(SymbolSearchItem.Priority.CONTAINS_DESCRIPTION.getValue(), score("şişe ve cam", sise));
        assertEquals(SymbolSearchItem.Priority.STARTS_WITH_DESC.getValue(), score("iş bank", isctr));
        assertEquals(SymbolSearchItem.Priority.CONTAINS_GROUP.getValue(), score("senet", isctr));
        assertEquals(SymbolSearchItem.Priority.NONE.getValue(), score("garanti", isctr));
    }

    @Test
    public void namesAreShownInTurkishUpperCase() {
        assertEquals("İSTANBUL ALTIN RAFİNERİSİ", StringUtils.toTurkishUpperCase("istanbul altın rafinerisi"));
        assertEquals("", StringUtils.toTurkishUpperCase(null));
    }
}
