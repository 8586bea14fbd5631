package d.a.a.a.y.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that reads itself from a JSON object and writes itself back to one.
 */
public interface JsonObjectConvertible {

    void fromJSON(JSONObject json) throws JSONException;

    JSONObject toJSON() throws JSONException;
}
