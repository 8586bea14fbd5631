package d.a.a.a.y.json;

import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * A JSON array of the items: convertible models as their JSON, anything else as it is.
     */
    public static JSONArray toJsonArray(Collection<?> items) throws JSONException {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof JsonObjectConvertible) {
                    array.put(((JsonObjectConvertible) item).toJSON());
                } else if (item instanceof JsonArrayConvertible) {
                    array.put(((JsonArrayConvertible) item).toJSON());
                } else {
                    array.put(item);
                }
            }
        }
        return array;
    }

    /**
     * Copies every key of {@code source} into {@code target}, replacing the values already there.
     */
    public static JSONObject merge(JSONObject target, JSONObject source) throws JSONException {
        if (source != null) {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        }
        return target;
    }
}
