/*
 * Connects a summary fragment's fields and click handlers to its views: the pinned section list,
 * the license warning container and text, and the license buy frame. Item clicks on the list
 * forward only the position to onItemClick. Clicks on the buy frame go through a debouncing
 * listener to onClickLicenseButton. Both clickable views are kept in their own fields so unbind
 * can remove their listeners after nulling the fragment's fields, and a second unbind throws.
 */
package com.mirovel.android.bigpara.view.main.summary;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import de.halfbit.pinnedsection.PinnedSectionListView;

public class SummaryFragment_ViewBinding implements Unbinder {
    private SummaryFragment target;
    private View viewPinnedHeaderListView;
    private View viewLicenseBuy;

    public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used both for the typed field and for attaching the
        // listener; the message names both uses so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.fragmentSummary_pinnedHeaderListView, "field 'pinnedHeaderListView' and method 'onItemClick'");
        target.pinnedHeaderListView = Utils.castView(view, R.id.fragmentSummary_pinnedHeaderListView, "field 'pinnedHeaderListView'", PinnedSectionListView.class);
        viewPinnedHeaderListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on; the parent, clicked view and row id are dropped.
                target.onItemClick(p2);
            }
        });
        target.view_licenseWarningContainer = Utils.findRequiredView(source, R.id.fragmentSummary_layout_licenseWarning, "field 'view_licenseWarningContainer'");
        target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
        target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
        viewLicenseBuy = view;
        // The debouncing listener drops a click that arrives right after another one has been
        // handled, so a quick double tap calls onClickLicenseButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLicenseButton();
            }
        });
    }

    @Override
    public void unbind() {
        SummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.pinnedHeaderListView = null;
        target.view_licenseWarningContainer = null;
        target.textView_licenseWarning = null;
        target.frameLayout_licenseBuy = null;

        ((AdapterView<?>) viewPinnedHeaderListView).setOnItemClickListener(null);
        viewPinnedHeaderListView = null;
        viewLicenseBuy.setOnClickListener(null);
        viewLicenseBuy = null;
    }
}
