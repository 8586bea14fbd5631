/*
 * Keeps an ordered list of Symbol objects together with lookup maps keyed by cloud, plain, mobile,
 * price-alarm and continuous codes, plus multi-valued lists keyed by code, group and market. Every
 * insertion, whether through add, append or the Parcel constructor, goes through insert, which
 * updates the list and all indexes together. remove takes entries back out of each index. Lookups
 * treat both null and the defaultSymbol instance as "not found". JSON conversion is not
 * implemented here: fromJSON and toJSON throw, so readFromStringify and writeToStringify only work
 * in a subclass that overrides them.
 */
package app.symbols2;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import com.mirovel.android.core.utilities.storage.StringifyContainer;

import app.settings.PortalPropertyStore;
import d.a.a.a.y.json.JsonObjectConvertible;
import d.a.a.a.y.text.StringUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class SymbolCollection<T extends Symbol> implements Parcelable, JsonObjectConvertible, Stringifiable {

  public static final Parcelable.Creator<SymbolCollection> CREATOR = new Parcelable.Creator<SymbolCollection>() {

    @Override
    public SymbolCollection createFromParcel(Parcel parcelable) {
      return new SymbolCollection(parcelable);
    }

    @Override
    public SymbolCollection[] newArray(int size) {
      return new SymbolCollection[size];
    }
  };

  private List<T> symbols;
  /**
   * Single-valued indexes; for cloud, mobile and price-alarm codes a later symbol with the same
   * key replaces an earlier one.
   */
  private Map<String, T> byCloudCode;
  private Map<String, T> byCode;
  private Map<String, T> byContinuousCode;
  private Map<String, T> byMobileCode;
  private Map<String, T> byPriceAlarmCode;

  /**
   * Multi-valued indexes keep every symbol that shares a key, in insertion order.
   */
  private Map<String, List<T>> listsByCode;
  private Map<String, List<T>> groupLists;
  private Map<String, List<T>> marketLists;

  /**
   * Sentinel passed to every list and map created here and returned by find and findBySerialCode
   * when nothing matches.
   */
  private T defaultSymbol;
  private final Object lock = new Object();

  public SymbolCollection(T object) {
    defaultSymbol = object;
    initIndexes();
  }

  /**
   * pos == -1 appends; any other value inserts at that list index and shifts later symbols.
   */
  private void insert(int pos, T symbol) {
    synchronized(lock) {
      if (pos == -1) {
        symbols.add(symbol);
      } else {
        symbols.add(pos, symbol);
      }

      // byCode keeps the first symbol seen for a code, unlike the other single-valued maps; all
      // symbols with that code stay reachable through listsByCode.
      if (!byCode.containsKey(symbol.getCode())) {
        byCode.put(symbol.getCode(), symbol);
      }
      byCloudCode.put(symbol.getCloudCode(), symbol);
      byMobileCode.put(symbol.getMobileCode(), symbol);
      byPriceAlarmCode.put(symbol.getPriceAlarmCode(), symbol);
      // An empty continuous code is not indexed, so symbols without one never collide under the ""
      // key.
      if (!symbol.getContinuousCode().isEmpty()) {
        byContinuousCode.put(symbol.getContinuousCode(), symbol);
      }
      addToIndex(symbol.getCode(), symbol, listsByCode);
      addToIndex(symbol.getGroupId(), symbol, groupLists);
      addToIndex(symbol.getSearchMarketId(), symbol, marketLists);
    }
  }

  /**
   * Creates the list for a key on first use, so every key present in the map has at least one
   * symbol.
   */
  private void addToIndex(String key, T symbol, Map<String, List<T>> map) {
    if (map.containsKey(key)) {
      map.get(key).add(symbol);
    } else {
      List<T> list = new DefaultArrayList<>(defaultSymbol);
      list.add(symbol);
      map.put(key, list);
    }
  }

  /**
   * The maps and lists are built with defaultSymbol, so it must be set before this runs.
   */
  private void initIndexes() {
    symbols = new DefaultArrayList<>(defaultSymbol);
    byCode = new DefaultHashMap<>(defaultSymbol);
    byCloudCode = new DefaultHashMap<>(defaultSymbol);
    byMobileCode = new DefaultHashMap<>(defaultSymbol);
    byPriceAlarmCode = new DefaultHashMap<>(defaultSymbol);
    byContinuousCode = new DefaultHashMap<>(defaultSymbol);

    listsByCode = new DefaultHashMap<>(new DefaultArrayList<T>(defaultSymbol));
    groupLists = new DefaultHashMap<>(new DefaultArrayList<T>(defaultSymbol));
    marketLists = new DefaultHashMap<>(new DefaultArrayList<T>(defaultSymbol));
  }

  /**
   * Compares by identity, so a distinct symbol equal to the default is not treated as missing.
   */
  private boolean isMissing(T symbol) {
    return symbol == defaultSymbol || symbol == null;
  }

  public void updateLabels(PortalPropertyStore settings) {
    for (int i = 0; i < symbols.size(); i += 1) {
      symbols.get(i).updateFromLabel(settings.getLabelList());
    }
  }

  public void add(int pos, T symbol) {
    insert(pos, symbol);
  }

  public void append(T symbol) {
    insert(-1, symbol);
  }

  public T get(int pos) {
    return symbols.get(pos);
  }

  @Override
  public void fromJSON(JSONObject instantiateDataTree) throws JSONException {
    throw new IllegalStateException("Must be overrided");
  }

  public T getByPriceAlarmCode(String alarmPriceCode) {
    return byPriceAlarmCode.get(alarmPriceCode);
  }

  public T getByCloudCode(String cloudCode) {
    return byCloudCode.get(cloudCode);
  }

  public T getByCode(String code) {
    return byCode.get(code);
  }

  public T getByContinuousCode(String continuousCode) {
    return byContinuousCode.get(continuousCode);
  }

  public T getByMobileCode(String mobileCode) {
    return byMobileCode.get(mobileCode);
  }

  public List<T> getSymbols() {
    return symbols;
  }

  /**
   * Returns the live index list, so changes to it alter the index; an unknown id yields a new
   * empty list instead.
   */
  public List<T> getByGroupId(String categoryId) {
    List<T> list = groupLists.get(categoryId);
    if (list == null) {
      return new DefaultArrayList<T>(defaultSymbol);
    }
    return list;
  }

  public List<T> getByMarketId(String marketId) {
    List<T> list = marketLists.get(marketId);
    if (list == null) {
      return new DefaultArrayList<T>(defaultSymbol);
    }
    return list;
  }

  @Override
  public void readFromStringify(StringifyContainer stringifyContainer) throws JSONException {
    fromJSON(new JSONObject(stringifyContainer.getContent()));
  }

  @Override
  public JSONObject toJSON() throws JSONException {
    throw new IllegalStateException("Must be overrided");
  }

  public void removeAt(int pos) {
    remove(symbols.get(pos));
  }

  /**
   * The byCode entry is dropped only when it points to this exact symbol, since another symbol
   * with the same code may own it.
   */
  public void remove(T symbol) {
    symbols.remove(symbol);
    if (byCode.get(symbol.getCode()) == symbol) {
      byCode.remove(symbol.getCode());
    }
    byCloudCode.remove(symbol.getCloudCode());
    byMobileCode.remove(symbol.getMobileCode());
    byPriceAlarmCode.remove(symbol.getPriceAlarmCode());
    // The multi-valued index lists are looked up and edited in place.
    listsByCode.get(symbol.getCode()).remove(symbol);
    byContinuousCode.remove(symbol.getContinuousCode());

    groupLists.get(symbol.getGroupId()).remove(symbol);
    marketLists.get(symbol.getSearchMarketId()).remove(symbol);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes a presence flag (1 or 0) before the default symbol so the Parcel constructor knows
    // whether to read one; the symbol count and each wrapped symbol follow.
    if (defaultSymbol != null) {
      dest.writeInt(1);
      dest.writeParcelable(Parcels.wrap(defaultSymbol), flags);
    } else {
      dest.writeInt(0);
    }
    dest.writeInt(symbols.size());
    if (symbols.size() > 0) {
      for (int i = 0; i < symbols.size(); i += 1) {
        dest.writeParcelable(Parcels.wrap(symbols.get(i)), flags);
      }
    }
  }

  @Override
  public StringifyContainer writeToStringify() throws JSONException {
    return StringifyContainer.create(FormatId.JSON_ARRAY, 0, toJSON().toString());
  }

  // Tries each code index in turn, then suffix-stripped codes, then (optionally) a substring match
  public T find(String searchableCode, boolean recursive) {
    // Lookup order is cloud code, plain code, mobile code, price-alarm code, the code with "EN"
    // removed, the code without a trailing V, G or F, the continuous code, and finally a substring
    // scan when recursive is true.
    if (StringUtils.isEmptyOrNullLiteral(searchableCode)) {
      return defaultSymbol;
    }
    T symbol = getByCloudCode(searchableCode);
    if (isMissing(symbol)) {
      symbol = getByCode(searchableCode);
    }
    if (isMissing(symbol)) {
      symbol = getByMobileCode(searchableCode);

      if (isMissing(symbol)) {
        symbol = getByPriceAlarmCode(searchableCode);
      }
      if (isMissing(symbol) && searchableCode.endsWith("EN")) {
        // replace removes every "EN", not only the suffix: "ABCEN" becomes "ABC".
        symbol = getByCode(searchableCode.replace("EN", ""));
      }
      if (isMissing(symbol) && (searchableCode.endsWith("V") || searchableCode.endsWith("G") || searchableCode.endsWith("F"))) {
        // "XYZF" is looked up as "XYZ".
        symbol = getByCode(searchableCode.substring(0, searchableCode.length() - 1));
      }
      if (isMissing(symbol)) {
        symbol = getByContinuousCode(searchableCode);
      }
      if (isMissing(symbol) && recursive) {
        Iterator<T> iterator = symbols.iterator();
        // The loop has no break, so when several codes contain the search text the last one in
        // list order wins.
        for (; iterator.hasNext(); ) {
          Symbol symbol1 = iterator.next();

          if (symbol1.getCode().contains(searchableCode)) {
            symbol = (T) symbol1;
          }
        }
      }
      return symbol;
    }
    return symbol;
  }

  /**
   * Returns the first symbol with exactly this code whose serial code is one of serialCodes, or
   * defaultSymbol when none qualifies: for code "ABC" with serial codes "1" and "2", symbols coded
   * "ABC" are checked in insertion order.
   */
  public T findBySerialCode(String code, String... serialCodes) {
    if (StringUtils.isEmptyOrNullLiteral(code)) {
      return defaultSymbol;
    }
    T symbol = null;
    List<T> symbolList = listsByCode.get(code);
    for (int i = 0; i < symbolList.size(); i += 1) {
      if (symbolList.get(i).getCode().equals(code) && Arrays.asList(serialCodes).contains(symbolList.get(i).getSerialCode())) {
        symbol = symbolList.get(i);
        break;
      }
    }
    return isMissing(symbol) ? defaultSymbol : symbol;
  }

  public int size() {
    return symbols.size();
  }

  /**
   * Reads in the same order writeToParcel writes: the flag and optional default first, because
   * initIndexes needs defaultSymbol, then the count and each symbol passed through insert so the
   * indexes are rebuilt.
   */
  protected SymbolCollection(Parcel in) {
    if (in.readInt() > 0) {
      defaultSymbol = (T) Parcels.unwrap(in.readParcelable(SymbolCollection.class.getClassLoader()));
    }
    initIndexes();
    int symbolSize = in.readInt();
    if (symbolSize > 0) {
      for (int i = 0; i < symbolSize; i += 1) {
        T symbol = (T) Parcels.unwrap(in.readParcelable(SymbolCollection.class.getClassLoader()));
        insert(-1, symbol);
      }
    }
  }
}
