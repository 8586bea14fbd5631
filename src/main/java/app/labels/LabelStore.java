/*
 * Holds labels as a map from section key to country code to text, filled from JSON and written
 * back to it. Lookups use the country code TR set at construction. Any key or country without an
 * entry falls back to the key itself, so callers get a non-null string for any non-null key.
 */
package app.labels;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelStore extends JsonObjectStorable {
    /**
     * Shared empty instance, which isNullOrEmpty recognises by identity.
     */
    public static final LabelStore EMPTY = new LabelStore();
    private Map<String, Map<String, String>> labels;
    private String countryCode;

    private LabelStore() {
        this.labels = new HashMap<>();
        this.countryCode = "TR";
    }

    public static LabelStore parse(JSONObject json) {
        LabelStore labelStore = new LabelStore();
        labelStore.fromJSON(json);
        return labelStore;
    }

    public static boolean isNullOrEmpty(LabelStore labelStore) {
        return labelStore == null || labelStore == EMPTY || labelStore.labels.isEmpty();
    }

    public boolean hasSection(String sectionKey) {
        return this.labels.containsKey(sectionKey);
    }

    public String getLabel(String key) {
        return getLabelForCountry(key, this.countryCode);
    }

    public String getLabelForCountry(String key, String countryCode) {
        // Example: with {"title":{"TR":"A","EN":"B"}}, getLabel("title") returns "A" and
        // getLabelForCountry("title","DE") returns "title".
        if (this.labels.containsKey(key) && this.labels.get(key).containsKey(countryCode)) {
            return this.labels.get(key).get(countryCode);
        }
        return key;
    }

    @Override
    public void fromJSON(JSONObject payload) {
        Iterator<String> sectionIterator = payload.keys();
        while (sectionIterator.hasNext()) {
            String sectionKey = sectionIterator.next();
            // Entries whose value is not a JSON object are skipped. fromJSON adds to the existing
            // map without clearing it, so a repeated section replaces the earlier one.
            JSONObject sectionJSON = payload.optJSONObject(sectionKey);
            if (sectionJSON != null) {
                Iterator<String> translations = sectionJSON.keys();
                Map<String, String> localizedLabels = new HashMap<>();
                while (translations.hasNext()) {
                    String country = translations.next();
                    localizedLabels.put(country, sectionJSON.optString(country));
                }
                this.labels.put(sectionKey, localizedLabels);
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject storeMap = new JSONObject();
        for (Map.Entry<String, Map<String, String>> entry : this.labels.entrySet()) {
            storeMap.put(entry.getKey(), new JSONObject(entry.getValue()));
        }
        return storeMap;
    }
}
