/*
 * Keeps the recent search texts, newest first, and converts them to and from a JSON array of
 * strings for storage.
 */
package com.mirovel.android.bigpara.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistory extends JsonArrayStorable {

  private List<String> items = new ArrayList<>();

  // Moves the text to the front of the list, keeping at most 30 entries
  public void addRecentSearch(String text) {
    Iterator<String> iterator = items.iterator();
    while (iterator.hasNext()) {
      String item = iterator.next();
      // Only the first equal entry is removed, and the match is exact and case-sensitive.
      if (item.equals(text)) {
        iterator.remove();
        break;
      }
    }
    items.add(0, text);

    if (items.size() > 30) {
      // Example: with 30 items, adding a new text makes 31, and the oldest is dropped. subList
      // returns a view backed by the longer list.
      items = items.subList(0, 30);
    }
  }

  public List<String> getItems() {
    return items;
  }

  @Override
  public void fromJSONArray(JSONArray array) throws JSONException {
    // Appends to the current items without clearing them, so loading into a non-empty history
    // keeps the old entries first.
    for (int i = 0; i < array.length(); i++) {
      items.add(array.getString(i));
    }
  }

  @Override
  public JSONArray toJSON() {
    JSONArray array = new JSONArray();
    for (String item : items) {
      array.put(item);
    }
    return array;
  }
}
