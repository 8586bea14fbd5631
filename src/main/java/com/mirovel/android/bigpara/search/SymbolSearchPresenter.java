/*
 * Runs symbol searches through the SymbolSearchManager base and shows the matching symbols, after
 * any matching recent searches, in a SymbolSearchListener. The callback passed in must also be a
 * SymbolSearchListener, because the constructor casts it. History comes from the injected
 * PreferencesStore. saveSearch moves a symbol to the front of the stored list and persists it, and
 * getRecentSearchItems returns up to five stored entries.
 */
package com.mirovel.android.bigpara.search;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.utils.views.searchbox.SearchOption;
import com.mirovel.android.bigpara.view.search.SymbolSearchListener;
import com.mirovel.android.core.modulesportal.symbolsearch.EmptyResultPolicy;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchModule;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchRunnable;

import core.CoreSdk;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class SymbolSearchPresenter extends SymbolSearchManager {

	protected SymbolSearchPresenter(SearchCallback callback,
								   PortalPropertyStore portalSettings,
								   AppCache appPreferences,
								   PreferencesStore history,
								   SymbolSearchRunnable searchManager,
								   ExecutorService executor,
								   SearchOptions options) {
		super(callback, portalSettings, appPreferences, searchManager, executor, options);
		// This cast throws ClassCastException if the callback does not also implement
		// SymbolSearchListener.
		this.searchView = (SymbolSearchListener) callback;
		this.history = history;
		// These two changes are made after the super call, on the options object that was passed
		// in.
		options.setEmptyResultPolicy(EmptyResultPolicy.RETURN_ALL);
		options.addDefaultSerialCodes();
	}

	public static SymbolSearchPresenter create(SymbolSearchListener listener){
		return SymbolSearchComponent.builder()
				.setAppComponent(CoreSdk.getModule())
				.setStorageModule(CoreHolder.get())
				.setPortalModule(new SearchModule(listener))
				.build()
				.get();
	}

	private SymbolSearchListener searchView;

	private PreferencesStore history;

	private List<String> getRecentSearches(){
		return history.getSuggestions().getItems();
	}

	// Recent searches matching the query come first, then the results, at most 6 items in all
	@Override
	protected void notifyResults(List<SymbolSearchItem> data, SymbolSearchResponse response) {
		List<SearchOption> items = new ArrayList<>();
		int index = 0;
		for (String recent : getRecentSearches()) {
			if (index == 6) {
				break;
			}
			// A recent entry counts only if its whole slug equals the query's slug; a prefix match
			// is not enough. Example: with 2 matching recents and 10 results, the list holds those
			// 2 and then the first 4 results.
			if (StringUtils.toSlug(recent).equals(StringUtils.toSlug(response.getQuery()))) {
				items.add(new SearchOption(recent, R.drawable.icon_time));
				index++;
			}
		}

		int i = 0;
		while (i < data.size()) {
			if (index == 6) {
				break;
			}
			items.add(new SearchOption(data.get(i).getDisplayCode(), R.drawable.icon_symbol));
			index++;
			i++;
		}
		// The list is built on the calling thread and handed to the view only inside
		// runOnExecutor.
		runOnExecutor(new Runnable() {
			@Override
			public void run() {
				searchView.setItems(items);
			}
		});
	}

	public void saveSearch(String symbol){
		// getSuggestions is called twice, and the add is saved only if both calls return the same
		// SearchHistory object.
		history.getSuggestions().addRecentSearch(symbol);
		history.saveSuggestions(history.getSuggestions());
	}

	public List<SearchOption> getRecentSearchItems(){
		List<SearchOption> items = new ArrayList<>();
		// Example: 30 stored entries give the first five, newest first, while 3 entries give all
		// 3.
		if (getRecentSearches().size() > 5) {
			for (String recent : getRecentSearches().subList(0, 5)) {
				items.add(new SearchOption(recent, R.drawable.icon_time));
			}
		} else {
			for (String recent : getRecentSearches()) {
				items.add(new SearchOption(recent, R.drawable.icon_time));
			}
		}
		return items;
	}


	/**
	 * SymbolSearchComponent implements this interface, and create uses it to get the presenter.
	 */
	protected interface SymbolSearchPresenterProvider{
		SymbolSearchPresenter get();
	}
}
