package com.mirovel.android.bigpara.view.symbolselection.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Symbol picker: searches the locally cached symbol list while the user types.
 * A single pick returns the clicked symbol to the caller, a multi select returns the selected ones.
 * The caller may narrow the search to a group (with a serial code) or to a search market.
 */
public abstract class BaseSymbolSearchActivity extends NavigationDrawerBaseActivity {

    public static final int SYMBOL_SEARCH_REQUEST_CODE = 1;

    protected static final String EXTRAS_CLICKED_SYMBOL = "EXTRAS_CLICKED_SYMBOL";
    protected static final String EXTRAS_SELECTED_SYMBOLS = "EXTRAS_SELECTED_SYMBOLS";

    protected EditText editText_search;
    protected RecyclerView recyclerView_list;
    protected TextView textView_empty;

    private SymbolSearchManager searchManager;
    private SymbolSearchAdapter adapter;
    private final List<Symbol> selectedSymbols = new ArrayList<>();
    // true when the caller gave a group or a market: an empty query then lists all of its symbols
    private boolean hasScope;

    private SymbolSearchManager.SearchCallback searchCallback = new SymbolSearchManager.SearchCallback() {
        @Override
        public void onResults(List<SymbolSearchItem> result, SymbolSearchResponse response) {
            showItems(result);
        }
    };

    private SymbolSearchAdapter.ItemActionListener itemActionListener = new SymbolSearchAdapter.ItemActionListener() {
        @Override
        public void onSelectionChanged(SymbolSearchItem item, boolean checked) {
            if (requiresLogin()) {
                refreshList();
                return;
            }
            onItemSelectionChanged(item, checked);
        }

        @Override
        public void onContentClick(SymbolSearchItem item) {
            if (requiresLogin()) {
                return;
            }
            onItemClicked(item);
        }
    };

    /**
     * Returns the symbol a single pick sent back, null if the result is not one
     */
    public static Symbol getClickedSymbolFromResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SYMBOL_SEARCH_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        Parcelable parcelable = data.getParcelableExtra(EXTRAS_CLICKED_SYMBOL);
        if (parcelable == null) {
            return null;
        }
        return Parcels.unwrap(parcelable);
    }

    /**
     * Returns the symbols a multi select sent back, null if the result is not one
     */
    public static List<Symbol> getSelectedSymbolsFromResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SYMBOL_SEARCH_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        ArrayList<Parcelable> parcelables = data.getParcelableArrayListExtra(EXTRAS_SELECTED_SYMBOLS);
        if (parcelables == null) {
            return null;
        }
        List<Symbol> symbols = new ArrayList<>();
        for (Parcelable parcelable : parcelables) {
            Symbol symbol = Parcels.unwrap(parcelable);
            if (!Symbol.isEmpty(symbol)) {
                symbols.add(symbol);
            }
        }
        return symbols;
    }

    protected static ArrayList<Parcelable> wrapSymbols(List<Symbol> symbols) {
        ArrayList<Parcelable> parcelables = new ArrayList<>();
        if (symbols != null) {
            for (Symbol symbol : symbols) {
                parcelables.add(Parcels.wrap(Symbol.class, symbol));
            }
        }
        return parcelables;
    }

    // Hooks of the pickers

    /**
     * True when the list shows check boxes and the screen returns every selected symbol
     */
    public boolean isMultiSelect() {
        return false;
    }

    /**
     * True when the picker edits the user's page: the toolbar shows "Tamam" and a login is needed
     */
    public boolean showsEditMenu() {
        return false;
    }

    /**
     * Tells which rows are checked
     */
    public SymbolSearchAdapter.SelectionPredicate getItemFilter() {
        return this::isSelected;
    }

    /**
     * Narrows the search of the picker; the default searches every cached symbol
     */
    protected void configureSearch(SearchOptions options) {
    }

    protected void onItemClicked(SymbolSearchItem item) {
        if (isMultiSelect()) {
            onItemSelectionChanged(item, !isSelected(item));
        } else {
            finishWithSymbol(item);
        }
    }

    protected void onItemSelectionChanged(SymbolSearchItem item, boolean itemSelected) {
        int index = indexOf(item);
        if (itemSelected && index < 0) {
            selectedSymbols.add(item);
        } else if (!itemSelected && index >= 0) {
            selectedSymbols.remove(index);
        }
        refreshList();
    }

    protected void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected List<Symbol> getSelectedSymbols() {
        return selectedSymbols;
    }

    protected boolean isSelected(Symbol symbol) {
        return indexOf(symbol) >= 0;
    }

    private int indexOf(Symbol symbol) {
        for (int i = 0; i < selectedSymbols.size(); i++) {
            Symbol selected = selectedSymbols.get(i);
            if (selected.getCode() != null && selected.getCode().equals(symbol.getCode())
                    && (selected.getGroupId() == null || selected.getGroupId().equals(symbol.getGroupId()))) {
                return i;
            }
        }
        return -1;
    }

    protected void finishWithSymbol(Symbol symbol) {
        Intent data = new Intent();
        data.putExtra(EXTRAS_CLICKED_SYMBOL, Parcels.wrap(Symbol.class, symbol));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    protected void finishWithSelection() {
        if (isMultiSelect() && !showsEditMenu()) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EXTRAS_SELECTED_SYMBOLS, wrapSymbols(selectedSymbols));
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    // A page edit needs a user: without one the user is sent to log in
    private boolean requiresLogin() {
        if (showsEditMenu() && getSession().getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void showItems(List<SymbolSearchItem> result) {
        List<SymbolSearchItem> items = new ArrayList<>();
        for (SymbolSearchItem item : result) {
            if (!Symbol.isEmpty(item)) {
                items.add(item);
            }
        }
        adapter.setItems(items);
        textView_empty.setVisibility(items.isEmpty() && getQuery().length() > 0 ? View.VISIBLE : View.GONE);
    }

    private String getQuery() {
        return editText_search.getText().toString().trim();
    }

    private void search() {
        String query = getQuery();
        if (!hasScope && query.length() < searchManager.getOptions().getResultType()) {
            // nothing typed yet: an unscoped picker lists nothing
            searchManager.cancel();
            showItems(new ArrayList<SymbolSearchItem>());
            return;
        }
        searchManager.search(query);
    }

    private void readExtras(SearchOptions options) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("EXTRAS_GROUP")) {
            Group group = Parcels.unwrap(extras.getParcelable("EXTRAS_GROUP"));
            if (group != null) {
                options.addGroup(group);
                hasScope = true;
            }
        }
        if (extras.containsKey("EXTRAS_SERIAL_CODE")) {
            options.addSerialCode((SerialCode) extras.getSerializable("EXTRAS_SERIAL_CODE"));
        }
        if (extras.containsKey("EXTRAS_SEARCH_MARKET")) {
            SearchMarket market = Parcels.unwrap(extras.getParcelable("EXTRAS_SEARCH_MARKET"));
            if (market != null) {
                options.addMarket(market);
                setTitle(market.getName());
                hasScope = true;
            }
        }
        if (extras.containsKey(EXTRAS_SELECTED_SYMBOLS)) {
            ArrayList<Parcelable> parcelables = extras.getParcelableArrayList(EXTRAS_SELECTED_SYMBOLS);
            if (parcelables != null) {
                for (Parcelable parcelable : parcelables) {
                    Symbol symbol = Parcels.unwrap(parcelable);
                    if (!Symbol.isEmpty(symbol)) {
                        selectedSymbols.add(symbol);
                    }
                }
            }
        }
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symbol_search);
        setTitle(R.string.symbolSearch_title);
        showBackButton();
        hideToolbarContent();

        editText_search = findViewById(R.id.activitySymbolSearch_editText_search);
        recyclerView_list = findViewById(R.id.activitySymbolSearch_recyclerView_list);
        textView_empty = findViewById(R.id.activitySymbolSearch_textView_empty);

        searchManager = SymbolSearchManager.create(searchCallback);
        readExtras(searchManager.getOptions());
        configureSearch(searchManager.getOptions());

        adapter = new SymbolSearchAdapter(this);
        adapter.setSelectionMode(isMultiSelect());
        adapter.setSelectionPredicate(getItemFilter());
        adapter.setListener(itemActionListener);
        recyclerView_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_list.setAdapter(adapter);

        if (isMultiSelect() || showsEditMenu()) {
            inflateToolbarMenu(R.menu.menu_my_page_edit_markets);
            getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.action_ok) {
                        finishWithSelection();
                        return true;
                    }
                    return false;
                }
            });
        }

        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        search();
    }

    @Override
    protected void onDestroy() {
        if (searchManager != null) {
            searchManager.cancel();
        }
        super.onDestroy();
    }
}
