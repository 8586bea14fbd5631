/*
 * Describes a symbol news type parsed from JSON into an id, a count and a list of name/value post
 * parameters; isEmpty treats null, the shared EMPTY instance and a zero count alike.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolNewsType {
   public static final SymbolNewsType EMPTY = new SymbolNewsType();

   protected String id = null;

   protected int count = 0;

   protected List<NameValue> postParameters = new DefaultArrayList();

   public int getPostParametersSize() {
      return postParameters.size();
   }

   public NameValue getPostParameter(int index) {
      return postParameters.get(index);
   }

   public String getId() {
      return id;
   }


   public static boolean isEmpty(SymbolNewsType symbolNewsType) {
      return symbolNewsType == null || symbolNewsType == EMPTY || symbolNewsType.getCount() == 0;
   }

   public int getCount() {
      return count;
   }


   protected SymbolNewsType() {
   }


   public static SymbolNewsType createFromJSON(JSONObject json) throws JSONException {
      return new SymbolNewsType(json);
   }

   protected SymbolNewsType(JSONObject json) throws JSONException {
      // A missing "count" gives 1 here, unlike the no-argument constructor's 0, so a parsed object
      // is empty only when the JSON sets count to 0.
      this.count = json.optInt("count", 1);
      this.id = json.optString("sid", null);
      postParameters = new ArrayList();
      // getJSONObject throws JSONException when "postParams" is absent or not an object, so that
      // key is required.
      JSONObject rootOfParams = json.getJSONObject("postParams");
      Iterator<String> keys = rootOfParams.keys();

      // Each key becomes one NameValue; for example {"postParams":{"s":"X1"}} yields id X1, count
      // 1 and one parameter.
      while (keys.hasNext()) {
         String key = keys.next();
         String value = rootOfParams.getString(key);
         postParameters.add(NameValue.create(key, value));
         // the "s" parameter serves as the id when no "sid" was given
         if (key.equals("s") && (this.id == null || this.id.length() == 0)) {
            this.id = value;
         }
      }
   }
}
