package com.mirovel.android.core.utilities.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class NameValueParsingTest {

    @Test
    public void parameterListsParseEachEntryAndStopAtAMalformedOne() throws JSONException {
        JSONArray entries = new JSONArray("[{\"name\":\"vade\",\"value\":\"12\"},"
                + "{\"name\":\"tutar\"},"
                + "{\"value\":\"adı yok\"},"
                + "{\"name\":\"faiz\",\"value\":\"1,89\"}]");

        List<NameValue> parsed = new ArrayList<>();
        try {
            for (int i = 0; i < entries.length(); i++) {
                parsed.add(NameValue.createFromJSON(entries.getJSONObject(i)));
            }
            fail("an entry without a name must not parse");
        } catch (JSONException expected) {
            // the entry without "name"
        }

        assertEquals(2, parsed.size());
        assertEquals("vade", parsed.get(0).getName());
        assertEquals("12", parsed.get(0).getValue());
        assertEquals("", parsed.get(1).getValue());
        assertEquals("{\"name\":\"vade\",\"value\":\"12\"}", parsed.get(0).toJSON().toString());
        assertEquals("tutar", NameValue.createFromJSON(parsed.get(1).toJSON()).getIndex());
    }

    @Test
    public void modulePermissionParamsBecomeNameValues() throws JSONException {
        ModulePermission permission = ModulePermission.createFromJSON(ModulePermissionType.UNKNOWN,
                new JSONObject("{\"permitted\":\"1\",\"params\":{\"delay\":\"15\",\"nac\":\"NEWS-7\"}}"));

        assertEquals("15", permission.getParams().get("delay").getValue());
        assertEquals("nac", permission.getParams().get("nac").getName());
        assertEquals("NEWS-7", permission.toJSON().getJSONObject("params").getString("nac"));

        try {
            ModulePermission.createFromJSON(ModulePermissionType.UNKNOWN, new JSONObject("{\"params\":[\"delay\",\"15\"]}"));
            fail("params must be an object");
        } catch (JSONException expected) {
            // "params" given as an array
        }
    }
}
