package d.a.a.a.y.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A model that reads itself from a JSON array and writes itself back to one.
 */
public interface JsonArrayConvertible {

    void fromJSONArray(JSONArray json) throws JSONException;

    JSONArray toJSON() throws JSONException;
}
