/*
 * Holds an ordered list of market symbol items that can be looked up both by position and by
 * symbol code, and keeps it in step with configuration, incoming JSON data and labels. A list
 * starts empty, from a configuration, or from a symbol list, and each item's priority is its
 * position in that source. updateFromJson either merges a JSON array into the current items or
 * rebuilds the list in the array's order. reorder rebuilds the list in a configuration's order.
 * updatePercentages then rates each item's daily change against the largest move in the same
 * direction.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.OwnerEntry;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import app.labels.LabelStore;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketSymbolList {

	/**
	 * Lookups by key use the "tke" value of JSON rows or the getMobileCode of configuration
	 * symbols, so an item is reused only when its index matches one of those strings.
	 */
	private IndexedParcelableList<SymbolDataItem> items = new IndexedParcelableList<SymbolDataItem>(SymbolDataItem.EMPTY);

	protected MarketSymbolList() {

	}

	public static MarketSymbolList createEmpty() {
		return new MarketSymbolList();
	}

	public static MarketSymbolList fromConfiguration(OwnerEntry configuration) {
		return new MarketSymbolList(configuration);

	}

	/**
	 * A null or empty input gives an empty list; otherwise each item's priority is its position in
	 * the input.
	 */
	public static MarketSymbolList fromSymbols(List<Symbol> items) {
		MarketSymbolList list = new MarketSymbolList();

		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				list.items.add(SymbolDataItem.createFromSymbol(items.get(i), i));
			}
		}

		return list;
	}

	public void clear() {
		items.clear();
	}

	public SymbolDataItem getItem(int index) {
		return items.getAt(index);
	}

	public int size() {
		return items.size();
	}

	/**
	 * Every existing item first gets updateNoData, so items missing from the array still have that
	 * call applied. In merge mode (replace false), items not in the array are kept and unknown
	 * symbols are appended at the end. In replace mode, the list is rebuilt in array order and
	 * anything absent from the array is dropped. A row that throws is logged and skipped without
	 * stopping the rest.
	 */
	public synchronized List<SymbolDataItem> updateFromJson(SymbolStore symbolStore, JSONArray array, boolean replace, boolean recalculate, LabelStore labelStore) {

		for (int i = 0; i < items.size(); i++) {
			items.getAt(i).updateNoData();
		}

		if (replace == false) {
			// update data
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject obj = array.getJSONObject(i);

					// optString yields an empty string when "tke" is missing, so such a row finds
					// no item and is later dropped by the empty-code check.
					String symbolCode = obj.optString("tke");

					if (items.containsIndex(symbolCode)) {
						// var olan listede
						SymbolDataItem item = items.getByIndex(symbolCode);
						item.updateDataFromJSONObject(obj);

					}
					else {
						// sonradan eklenmiş
						Symbol newSymbol = SymbolDataItem.createFromJSONObject(obj, i);
						// An unknown code is filled from the SymbolStore first, and from labels
						// only when the store returns an empty symbol that still needs a label.
						Symbol insymbol = symbolStore.getSymbolByIsin(symbolCode);
						newSymbol.updateFromSymbol(insymbol);
						if (Symbol.isEmpty(insymbol))
							if (newSymbol.needsLabelUpdate())
								newSymbol.updateFromLabel(labelStore);
						// New entries with an empty code are never added, so the list holds no
						// item keyed by an empty string.
						if (newSymbol.getCode().isEmpty() == false) {
							((IndexedParcelableList) items).add(newSymbol);
						}
					}

				}
				catch (Exception ex) {
					AppLogger.throwable(ex);
				}
			}
		}
		else {

			List<SymbolDataItem> newList = new ArrayList<SymbolDataItem>();

			for (int i = 0; i < array.length(); i++) {
				try {

					JSONObject obj = array.getJSONObject(i);

					// Unlike the merge branch, getString throws when "tke" is missing, so the row
					// is logged and left out of the rebuilt list.
					String symbolCode = obj.getString("tke");

					SymbolDataItem item;

					if (items.containsIndex(symbolCode)) {
						item = items.getByIndex(symbolCode);
						item.updateDataFromJSONObject(obj);
						// A reused item takes its array position as its new priority, matching the
						// priority given to items created below.
						item.setPriority(i);
					}
					else {
						item = SymbolDataItem.createFromJSONObject(obj, i);
						Symbol inSymbol = symbolStore.getSymbolByIsin(symbolCode);
						item.updateFromSymbol(inSymbol);
						if (Symbol.isEmpty(inSymbol))
							if (item.needsLabelUpdate())
								item.updateFromLabel(labelStore);

					}

					if (item.getCode().isEmpty() == false) {
						newList.add(item);
					}

				}
				catch (Exception ex) {
					AppLogger.throwable(ex);
				}
			}

			// The list is replaced only after the loop has finished, so failed rows simply do not
			// appear in the result.
			items.clear();
			items.addAll(newList);

		}

		if (recalculate) {
			updatePercentages();
		}

		return items.getList();
	}

	/**
	 * Passes the store's label list to each item in turn; an empty list does nothing.
	 */
	public void updateLabels(PortalPropertyStore labelStore) {
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				items.getAt(i).updateFromLabel(labelStore.getLabelList());
			}
		}
	}

	/**
	 * Builds the result in configuration order, reusing matching items (with their data) and
	 * creating the rest from the configuration; items whose code is not in the configuration are
	 * dropped.
	 */
	public List<SymbolDataItem> reorder(OwnerEntry unreorderedConfiguration) {

		List<SymbolDataItem> newList = new ArrayList<SymbolDataItem>();

		for (int i = 0; i < unreorderedConfiguration.size(); i++) {
			SymbolDataItem item;
			Symbol symbol = unreorderedConfiguration.getSymbol(i);
			if (items.containsIndex(symbol.getMobileCode())) {
				item = items.getByIndex(symbol.getMobileCode());
				item.setPriority(i);
			}
			else {
				item = SymbolDataItem.createFromSymbol(symbol, i);
			}
			newList.add(item);
		}

		Comparator<SymbolDataItem> customComparator = new Comparator<SymbolDataItem>() {
			@Override
			public int compare(SymbolDataItem lhs, SymbolDataItem rhs) {

				return lhs.getPriority() < rhs.getPriority() ? -1 : (lhs.getPriority() == rhs.getPriority() ? 0 : 1);
			}
		};
		// The sort is ascending by priority, and Collections.sort is stable, so items with equal
		// priority keep their configuration order.
		Collections.sort(newList, customComparator);

		items.clear();
		items.addAll(newList);

		return items.getList();
	}


	public void updatePercentages() {
		// percentages depends on daily change

		double minDailyChange = 0;
		// minDailyChange ends up holding the largest positive change and maxDailyChange the
		// largest absolute negative change; both stay 0 when no change has that sign.
		double maxDailyChange = 0;

		for (int i = 0; i < items.size(); i++) {
			double change = items.getAt(i).getDailyChange();
			if (change > 0 && change > minDailyChange) {
				minDailyChange = items.getAt(i).getDailyChange();
			}
			else if (change < 0 && Math.abs(change) > maxDailyChange) {
				maxDailyChange = Math.abs(change);
			}
		}

		for (int i = 0; i < items.size(); i++) {
			double change = items.getAt(i).getDailyChange();
			if (change > 0) {
				// The divisor is at least this item's own change, so the rate falls in (0, 1]. For
				// example, with changes 2 and 8 the rates are 0.25 (tier 2) and 1.0 (tier 5).
				items.getAt(i).percentageRate = (float) (change / minDailyChange);

				// group percentages with change ratio
				if (items.getAt(i).percentageRate < 0.2) {
					items.getAt(i).percentageTier = 1f;
				}
				else if (items.getAt(i).percentageRate >= 0.2 && items.getAt(i).percentageRate < 0.4) {
					items.getAt(i).percentageTier = 2f;
				}
				else if (items.getAt(i).percentageRate >= 0.4 && items.getAt(i).percentageRate < 0.6) {
					items.getAt(i).percentageTier = 3f;
				}
				else if (items.getAt(i).percentageRate >= 0.6 && items.getAt(i).percentageRate < 0.8) {
					items.getAt(i).percentageTier = 4f;
				}
				else if (items.getAt(i).percentageRate >= 0.8) {
					items.getAt(i).percentageTier = 5f;
				}

			}
			else if (change < 0) {
				// The rate is computed on the magnitude and then negated, so it falls in [-1, 0).
				// For example, with changes -1 and -4 the rates are -0.25 (tier -2) and -1.0 (tier
				// -5).
				items.getAt(i).percentageRate = (float) (Math.abs(change) / maxDailyChange);
				items.getAt(i).percentageRate = items.getAt(i).percentageRate * -1;

				if (items.getAt(i).percentageRate > -0.2) {
					items.getAt(i).percentageTier = -1f;
				}
				else if (items.getAt(i).percentageRate <= -0.2 && items.getAt(i).percentageRate > -0.4) {
					items.getAt(i).percentageTier = -2f;
				}
				else if (items.getAt(i).percentageRate <= -0.4 && items.getAt(i).percentageRate > -0.6) {
					items.getAt(i).percentageTier = -3f;
				}
				else if (items.getAt(i).percentageRate <= -0.6 && items.getAt(i).percentageRate > -0.8) {
					items.getAt(i).percentageTier = -4f;
				}
				else if (items.getAt(i).percentageRate <= -0.8) {
					items.getAt(i).percentageTier = -5f;
				}

			}
			else {
				// A zero change (or a NaN, which fails both sign tests) gets rate 0 and tier 0.
				items.getAt(i).percentageRate = 0;
				items.getAt(i).percentageTier = 0;
			}
		}

	}

	/**
	 * A null or empty configuration leaves the list empty.
	 */
	protected MarketSymbolList(OwnerEntry configuration) {
		this();

		if (configuration != null && configuration.size() > 0) {
			for (int i = 0; i < configuration.size(); i++) {
				Symbol symbolEntry = configuration.getSymbol(i);
				items.add(SymbolDataItem.createFromSymbol(symbolEntry, i));
			}
		}
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Override
	// ----------------------------------------------------------------------------------------------------------------

	@Override
	public String toString() {
		return "";
	}
}
