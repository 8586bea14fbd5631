package com.mirovel.android.core.configuration.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mirovel.android.core.utilities.storage.StringifyContainer;

import d.a.a.a.y.json.JsonObjectConvertible;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class OwnerListJsonTest {

    private static final String MY_PAGES = "{\"ownerId\":\"user-1\",\"list\":["
            + "{\"id\":\"Piyasalarım\",\"symbols\":["
            + "{\"cod\":\"SISE\",\"def\":\"Türkiye Şişe ve Cam\",\"gro\":\"000\",\"tke\":\"SISE.E\"},"
            + "{\"cod\":\"USD/TRL\",\"def\":\"Amerikan Doları\",\"gro\":\"4\"}]},"
            + "{\"id\":\"Boş\",\"symbols\":[]}]}";

    @Test
    public void myPageListsAreReadFromJsonAndWrittenBackTheSame() throws JSONException {
        JsonObjectConvertible lists = new OwnerList();
        lists.fromJSON(new JSONObject(MY_PAGES));
        OwnerList read = (OwnerList) lists;

        assertEquals("user-1", read.getOwnerId());
        assertEquals(2, read.getCount());
        OwnerEntry pages = read.findById("Piyasalarım");
        assertEquals(2, pages.size());
        assertEquals("SISE.E", pages.getSymbol(0).getMobileCode());
        assertEquals("sise", pages.getSymbol(0).getSearchCode());
        assertTrue(OwnerEntry.isValid(pages));
        assertFalse(OwnerEntry.isValid(read.findById("Boş")));
        assertSame(OwnerEntry.INDEXER, read.findById("yok"));

        JSONObject written = lists.toJSON();
        OwnerList again = new OwnerList();
        again.readFromStringify(StringifyContainer.create(read.writeToStringify().getFormat(), 0, written.toString()));
        assertEquals(written.toString(), again.toJSON().toString());
        assertEquals("USD/TRL", again.findById("Piyasalarım").getSymbol(1).getCode());
    }

    @Test
    public void symbolsAreAddedAndRemovedByCode() throws JSONException {
        OwnerList lists = new OwnerList();
        lists.fromJSON(new JSONObject(MY_PAGES));
        OwnerEntry pages = lists.getFirst();

        Symbol sameSymbolFromSearch = Symbol.createFromJSON(new JSONObject().put("cod", "SISE"));
        assertTrue(pages.contains(sameSymbolFromSearch));
        pages.add(sameSymbolFromSearch);
        assertEquals(2, pages.size());

        pages.remove(sameSymbolFromSearch);
        pages.add(Symbol.createFromJSON(new JSONObject().put("cod", "THYAO")));
        assertEquals("USD/TRL", pages.getItem(0).getCode());
        assertEquals("THYAO", pages.getItem(1).getCode());
    }

    @Test(expected = JSONException.class)
    public void anEntryWithoutIdIsRejected() throws JSONException {
        new OwnerList().fromJSON(new JSONObject("{\"ownerId\":\"u\",\"list\":[{\"symbols\":[]}]}"));
    }
}
