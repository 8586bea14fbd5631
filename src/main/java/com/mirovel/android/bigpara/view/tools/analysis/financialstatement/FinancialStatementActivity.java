package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import android.os.Bundle;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core3.view.fragment.BaseFragment;
import com.mirovel.android.core3.view.fragment.pager.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.statement.presenter.PeriodEntry;
import app.statement.presenter.StatementListener;
import app.statement.presenter.StatementPresenter;

import core.CoreSdk;
import cv.FontTextView;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Balance sheet, income statement and cash flows of one symbol, for the chosen period.
public class FinancialStatementActivity extends NavigationDrawerBaseActivity {

    public static final String BUNDLE_SYMBOL = "BUNDLE_SYMBOL";

    private FontTextView typefaceTextView_symbol;
    private FontTextView typefaceTextView_period;
    private CheckBox checkBox_consolidated;
    private ViewPager viewPager_pager;
    private SmartTabLayout smartTabLayout_tab;

    private StatementPagerAdapter pagerAdapter;
    private StatementPresenter periodLoader;

    private Symbol symbol;
    private List<String> periods = new ArrayList<>();
    private FinancialStatementOptions options = FinancialStatementOptions.createEmpty();

    // The last period of the symbol decides which periods can be chosen
    private StatementListener periodListener = new StatementListener() {
        @Override
        public void onSymbolsLoaded(RequestResponse requestResponse, List<String> loadedPeriods) {
            periods.clear();
            periods.addAll(loadedPeriods);
            if (!periods.isEmpty()) {
                selectPeriod(periods.get(0));
            }
        }

        @Override
        public void onPeriodsLoaded(RequestResponse requestResponse, String fromYear, String fromMonth, List<PeriodEntry> entries) {
        }

        @Override
        public void onOptionsRequestFail(RequestResponse requestResponse) {
            showMessage(getString(R.string.warning_internet_connection));
        }
    };

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_malitablolar";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_malitablolar";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_statement);

        setTitle(R.string.financialStatement_title);
        initToolbar();
        initNavigationDrawer();

        typefaceTextView_symbol = (FontTextView) findViewById(R.id.activityFinancialStatement_typefaceTextView_symbol);
        typefaceTextView_period = (FontTextView) findViewById(R.id.activityFinancialStatement_typefaceTextView_period);
        checkBox_consolidated = (CheckBox) findViewById(R.id.activityFinancialStatement_checkBox_consolidated);
        viewPager_pager = (ViewPager) findViewById(R.id.activityFinancialStatement_viewPager_pager);
        smartTabLayout_tab = (SmartTabLayout) findViewById(R.id.activityFinancialStatement_smartTabLayout_tab);

        typefaceTextView_symbol.setOnClickListener(this::onClickSymbol);
        typefaceTextView_period.setOnClickListener(this::onClickPeriod);
        checkBox_consolidated.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                options = FinancialStatementOptions.createClone(options).setConsolidated(checked);
                updatePages();
            }
        });

        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null && intentBundle.getParcelable(BUNDLE_SYMBOL) != null) {
            symbol = Parcels.unwrap(intentBundle.getParcelable(BUNDLE_SYMBOL));
        }

        options = FinancialStatementOptions.create("", checkBox_consolidated.isChecked());

        List<FragmentPagerItem> items = new ArrayList<>();
        items.add(BalanceSheetFragment.newInstance(getString(R.string.financialStatement_balanceSheet), symbol, options));
        items.add(IncomeStatementFragment.newInstance(getString(R.string.financialStatement_incomeStatement), symbol, options));
        items.add(CashFlowStatementFragment.newInstance(getString(R.string.financialStatement_cashFlow), symbol, options));

        pagerAdapter = new StatementPagerAdapter(getSupportFragmentManager(), items);
        viewPager_pager.setOffscreenPageLimit(items.size());
        viewPager_pager.setAdapter(pagerAdapter);
        smartTabLayout_tab.setViewPager(viewPager_pager);

        if (!Symbol.isEmpty(symbol)) {
            selectSymbol(symbol);
        }
    }

    private void onClickSymbol(View view) {
        MaterialDialog.Builder dialogBuilder = new BigparaMaterialDialog.BigparaDialogBuilder(this);
        dialogBuilder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        dialogBuilder.input(getString(R.string.financialStatement_symbolHint), symbol != null ? symbol.getCode() : "", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                Symbol found = CoreSdk.getWatchlistService().getSymbolByCode(input.toString().trim().toUpperCase(Locale.ROOT));
                if (Symbol.isEmpty(found)) {
                    showMessage(getString(R.string.financialStatement_symbolNotFound));
                } else {
                    selectSymbol(found);
                }
            }
        });
        dialogBuilder.positiveText(R.string.Tamam);
        dialogBuilder.show();
    }

    private void onClickPeriod(View view) {
        if (periods.isEmpty()) {
            showMessage(getString(R.string.Sembol_secmediniz));
            return;
        }

        MaterialDialog.Builder dialogBuilder = new BigparaMaterialDialog.BigparaDialogBuilder(this);
        dialogBuilder.title(R.string.financialStatement_selectPeriod);
        dialogBuilder.items(periods);
        dialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                selectPeriod(periods.get(which));
            }
        });
        dialogBuilder.positiveText(R.string.KAPAT);
        dialogBuilder.show();
    }

    private void selectSymbol(Symbol newSymbol) {
        symbol = newSymbol;
        typefaceTextView_symbol.setText(symbol.getCode());
        typefaceTextView_period.setText(R.string.Seciniz);
        periods.clear();

        // Clear the pages until the periods of the new symbol are known
        options = FinancialStatementOptions.create("", checkBox_consolidated.isChecked());
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getFragment(i);
            if (fragment instanceof FinancialStatementFragment) {
                ((FinancialStatementFragment) fragment).clearData();
            }
        }

        periodLoader = StatementPresenter.create(symbol, periodListener);
        periodLoader.startBalance();
    }

    private void selectPeriod(String period) {
        typefaceTextView_period.setText(period);
        options = FinancialStatementOptions.createClone(options).setSelectedTerm(period);
        updatePages();
    }

    private void updatePages() {
        pagerAdapter.setArguments(FinancialStatementFragment.createArguments(symbol, options));
    }

    private class StatementPagerAdapter extends FragmentStatePagerAdapter {

        private List<FragmentPagerItem> items;
        private SparseArray<Fragment> fragments = new SparseArray<>();
        private Bundle arguments;

        StatementPagerAdapter(FragmentManager fragmentManager, List<FragmentPagerItem> items) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = items.get(position).instantiate(FinancialStatementActivity.this, position);
            if (arguments != null) {
                fragment.getArguments().putAll(arguments);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTitle();
        }

        Fragment getFragment(int position) {
            return fragments.get(position);
        }

        // New pages get these arguments; the pages already made are told of them
        void setArguments(Bundle bundle) {
            arguments = bundle;
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.valueAt(i);
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).updateArguments(bundle);
                }
            }
        }
    }
}
