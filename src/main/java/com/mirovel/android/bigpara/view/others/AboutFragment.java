/*
 * Lists the about-screen actions and shows the app's version name. onCreateView binds five
 * tappable rows and the version label, registers the fragment as the click listener for each row,
 * and reads versionName from the PackageManager. onClick identifies the row by reference. It then
 * opens the contact form, the store page, or the risk notice in a web view activity. It can also
 * open the privacy or agreement URL, read from the market service config, in a custom tab.
 */
package com.mirovel.android.bigpara.view.others;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.core.base.AppLogger;

import core.CoreSdk;

public class AboutFragment extends SharingBaseFragment implements View.OnClickListener {

    @BindView(R.id.fragmentAbout_relativeLayout_contactUs)
    RelativeLayout relativeLayout_contactUs;
    @BindView(R.id.fragmentAbout_relativeLayout_rateApp)
    RelativeLayout relativeLayout_rateApp;
    @BindView(R.id.fragmentAbout_relativeLayout_risk)
    RelativeLayout relativeLayout_risk;
    @BindView(R.id.fragmentAbout_relativeLayout_privacyPolicy)
    RelativeLayout relativeLayout_privacyPolicy;
    @BindView(R.id.fragmentAbout_relativeLayout_userAgreement)
    RelativeLayout relativeLayout_userAgreement;
    @BindView(R.id.fragmentAbout_textView_versionName)
    TextView textView_versionName;

    /**
     * Takes no arguments, so there is no state to restore from a Bundle.
     */
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding must come before the listener calls below, or the fields would still be null.
        ButterKnife.bind(this, v);
        relativeLayout_contactUs.setOnClickListener(this);
        relativeLayout_rateApp.setOnClickListener(this);
        relativeLayout_risk.setOnClickListener(this);
        relativeLayout_privacyPolicy.setOnClickListener(this);
        relativeLayout_userAgreement.setOnClickListener(this);
        try {
            // Reads the version of the app's own package; if the lookup fails, the error is logged
            // and the label keeps its layout text.
            textView_versionName.setText(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.exceptionWithMessage("AboutFragment", "", e);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        // Compares view references, so only the five bound rows match and any other view falls
        // through with no action.
        if (v == relativeLayout_contactUs) {
            startActivity(new Intent(getActivity(), ContactUsActivity.class));
        } else if (v == relativeLayout_rateApp) {
            // Opens the store listing through ACTION_VIEW, leaving the choice of handling app to
            // the system.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mirovel.android.bigpara")));
        } else if (v == relativeLayout_risk) {
            Intent intent = new Intent(getActivity(), SingleWebViewActivity.class);
            // The URL is read from config on each tap, and the extras use literal keys that the
            // receiving activity has to read under the same names.
            intent.putExtra("EXTRAS_URL", CoreSdk.getMarketService().getConfigValue("bistWarningURL"));
            intent.putExtra("EXTRAS_TITLE", getString(R.string.CEKINCE_IBARESI));
            intent.putExtra("EXTRAS_AD_CATEGORY", "bp_cekinceibaresi");
            startActivity(intent);
        } else if (v == relativeLayout_privacyPolicy) {
            // The privacy and agreement rows share openUrlInCustomTab and differ only in the
            // config key read.
            openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("privacyBigparaURL"));
        } else if (v == relativeLayout_userAgreement) {
            openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("agreementBigparaURL"));
        }
    }

    @Override
    public String getScreenName() {
        // Returns the same screen name as AboutActivity.
        return "bp_bigparam_hakkimizda";
    }
}
