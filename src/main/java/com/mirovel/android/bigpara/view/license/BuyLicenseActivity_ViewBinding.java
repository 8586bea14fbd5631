package com.mirovel.android.bigpara.view.license;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class BuyLicenseActivity_ViewBinding implements Unbinder {
    private BuyLicenseActivity target;

    private View viewLinearLayoutBuyContainer;
    private View viewTextViewLicenseInterval;
    private View viewTextViewLicensePackage;
    private View viewTextViewRestore;
    private View viewIconSmallTraderName;

    public BuyLicenseActivity_ViewBinding(final BuyLicenseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activityBuyLicense_linearLayout_buy_container, "field 'linearLayout_buy_container' and method 'onLicenseBuyClicked'");
        target.linearLayout_buy_container = Utils.castView(view, R.id.activityBuyLicense_linearLayout_buy_container, "field 'linearLayout_buy_container'", LinearLayout.class);
        viewLinearLayoutBuyContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLicenseBuyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.activityBuyLicense_textView_licensePackage, "field 'textView_licensePackage' and method 'onLicensePackageClicked'");
        target.textView_licensePackage = Utils.castView(view, R.id.activityBuyLicense_textView_licensePackage, "field 'textView_licensePackage'", TextView.class);
        viewTextViewLicensePackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLicensePackageClicked();
            }
        });
        target.webView_description = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_webView_description, "field 'webView_description'", WebView.class);
        view = Utils.findRequiredView(source, R.id.activityBuyLicense_textView_licenseInterval, "field 'textView_licensePInterval' and method 'onLicenseIntervalClicked'");
        target.textView_licensePInterval = Utils.castView(view, R.id.activityBuyLicense_textView_licenseInterval, "field 'textView_licensePInterval'", TextView.class);
        viewTextViewLicenseInterval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLicenseIntervalClicked();
            }
        });
        target.textView_licensePrice = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_licensePrice, "field 'textView_licensePrice'", TextView.class);
        target.textView_licenseType = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_licenseType, "field 'textView_licenseType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activityBuyLicense_textView_restore, "field 'textView_restore' and method 'onRestoreClick'");
        target.textView_restore = Utils.castView(view, R.id.activityBuyLicense_textView_restore, "field 'textView_restore'", TextView.class);
        viewTextViewRestore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestoreClick();
            }
        });
        target.linearLayout_descriptionContainer = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_linearLayout_description_container, "field 'linearLayout_descriptionContainer'", LinearLayout.class);
        target.textView_description_licensePackage = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_description_licensePackage, "field 'textView_description_licensePackage'", TextView.class);
        target.textView_description_period = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_description_period, "field 'textView_description_period'", TextView.class);
        target.textView_description_startDate = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_description_startDate, "field 'textView_description_startDate'", TextView.class);
        target.textView_description_endDate = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_description_endDate, "field 'textView_description_endDate'", TextView.class);
        target.textView_description_status = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_description_status, "field 'textView_description_status'", TextView.class);
        target.textView_description_price = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_description_price, "field 'textView_description_price'", TextView.class);
        target.textView_description_information = Utils.findRequiredViewAsType(source, R.id.activityBuyLicense_textView_description_information, "field 'textView_description_information'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_iconSmall_traderName, "method 'onTraderNameClicked'");
        viewIconSmallTraderName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTraderNameClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BuyLicenseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_buy_container = null;
        target.textView_licensePackage = null;
        target.webView_description = null;
        target.textView_licensePInterval = null;
        target.textView_licensePrice = null;
        target.textView_licenseType = null;
        target.textView_restore = null;
        target.linearLayout_descriptionContainer = null;
        target.textView_description_licensePackage = null;
        target.textView_description_period = null;
        target.textView_description_startDate = null;
        target.textView_description_endDate = null;
        target.textView_description_status = null;
        target.textView_description_price = null;
        target.textView_description_information = null;

        viewLinearLayoutBuyContainer.setOnClickListener(null);
        viewLinearLayoutBuyContainer = null;
        viewTextViewLicenseInterval.setOnClickListener(null);
        viewTextViewLicenseInterval = null;
        viewTextViewLicensePackage.setOnClickListener(null);
        viewTextViewLicensePackage = null;
        viewTextViewRestore.setOnClickListener(null);
        viewTextViewRestore = null;
        viewIconSmallTraderName.setOnClickListener(null);
        viewIconSmallTraderName = null;
    }
}
