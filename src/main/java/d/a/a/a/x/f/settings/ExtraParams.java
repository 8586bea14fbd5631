/*
 * A string-to-string map stored as a flat JSON object. Entries come in through putValue or
 * fromJSON and go out through toJSON. fromJSON merges into the current map instead of clearing it:
 * a key already present is overwritten and every other key is kept.
 */
package d.a.a.a.x.f.settings;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraParams extends JsonObjectStorable {
    private Map<String, String> values = new HashMap<>();

    private ExtraParams() {
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance, and each
     * call starts with an empty map.
     */
    public static ExtraParams create() {
        return new ExtraParams();
    }

    public void putValue(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void fromJSON(JSONObject jSONObject) throws JSONException {
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            // getString converts non-string JSON values, such as numbers or booleans, to their
            // string form.
            values.put(str, jSONObject.getString(str));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            jSONObject.put(entry.getKey(), entry.getValue());
        }
        return jSONObject;
    }
}
