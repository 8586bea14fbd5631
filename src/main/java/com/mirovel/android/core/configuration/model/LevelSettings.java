/*
 * Reads six integer level values from a JSON object and writes them back under the same keys.
 * Instances come only from createFromJSON, which builds an empty object and fills it with
 * fromJSON. Every level starts at 0 and stays 0 when its key is absent.
 */
package com.mirovel.android.core.configuration.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class LevelSettings extends JsonObjectStorable {
    private int akdAnlikHisseLevel = 0;
    private int akdHisseLevel = 0;
    private int akdViopLevel = 0;
    private int endeksLevel = 0;
    private int imkbLevel = 0;
    private int viopLevel = 0;

    private LevelSettings() {
    }

    public static LevelSettings createFromJSON(JSONObject json) {
        LevelSettings none = new LevelSettings();
        none.fromJSON(json);
        return none;
    }

    @Override
    public void fromJSON(JSONObject json) {
        // optInt also accepts numeric strings, so a value of "2" is stored as 2, while a value
        // that can't be read as a number falls back to 0.
        this.imkbLevel = json.optInt("imkbLevel", 0);
        this.endeksLevel = json.optInt("endeksLevel", 0);
        this.viopLevel = json.optInt("viopLevel", 0);
        this.akdHisseLevel = json.optInt("akdHisseLevel", 0);
        this.akdAnlikHisseLevel = json.optInt("akdAnlikHisseLevel", 0);
        this.akdViopLevel = json.optInt("akdViopLevel", 0);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("imkbLevel", this.imkbLevel);
        jsonObject.put("endeksLevel", this.endeksLevel);
        jsonObject.put("viopLevel", this.viopLevel);
        jsonObject.put("akdHisseLevel", this.akdHisseLevel);
        jsonObject.put("akdAnlikHisseLevel", this.akdAnlikHisseLevel);
        jsonObject.put("akdViopLevel", this.akdViopLevel);
        return jsonObject;
    }
}
