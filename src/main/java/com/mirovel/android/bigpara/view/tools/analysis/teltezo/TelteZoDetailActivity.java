/*
 * Shows one security's smart signals. onCreate reads the security that TelteZoListActivity wrapped
 * into the intent, puts its symbol code in the title and header and its description below. It then
 * hands the security to TelteZoDetailAdapter, which lists each signal of the security whose type
 * is not BOTH. Views are bound once in onCreate, and after that the security is only read.
 */
package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalSecurity;

import cv.FontTextView;

import org.parceler.Parcels;

/**
 * The type Smart signal detail activity.
 *
 * @see SmartSignalSecurity
 */
public class TelteZoDetailActivity extends NavigationDrawerBaseActivity {

    /**
     * Set once in onCreate from the intent extra and not reassigned afterwards.
     */
    private SmartSignalSecurity security;

    @BindView(R.id.activitySmartSignalAnalysisDetail_typefaceTextView_symbolCode)
    FontTextView typefaceTextView_symbolCode;

    @BindView(R.id.activitySmartSignalAnalysisDetail_typefaceTextView_ralriRa)
    FontTextView typefaceTextView_ralriRa;

    @BindView(R.id.activitySmartSignalAnalysisDetail_listView_list)
    ListView listView_list;

    @Override
    protected String getScreenName() {
        // Returns the same string as getAdCategory and as both identifiers in TelteZoListActivity.
        return "bp_bigparam_akillisinyaller";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_akillisinyaller";
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the bound fields' ids in
        // it; binding first would find no views.
        setContentView(R.layout.activity_smart_signal_analysis_detail);
        ButterKnife.bind(this);
        initToolbar();
        initNavigationDrawer();

        // Precondition: the intent carries the Parcels-wrapped security under this key, the same
        // key that TelteZoListActivity's click listener writes, so the two must change together.
        security = Parcels.unwrap(getIntent().getExtras().getParcelable("BUNDLE_SMART_SIGNAL_SECURITY"));
        String symbolCode = security.getSymbol().getCode();
        setTitle(symbolCode);
        typefaceTextView_symbolCode.setText(symbolCode);
        typefaceTextView_ralriRa.setText(security.getSymbol().getDescription());

        // The adapter is filled before it is attached, and it drops signals of type BOTH, so a
        // security whose signals are all BOTH shows an empty list.
        TelteZoDetailAdapter adapter = new TelteZoDetailAdapter(this);
        adapter.addActionableSignals(security);
        listView_list.setAdapter(adapter);
    }
}
