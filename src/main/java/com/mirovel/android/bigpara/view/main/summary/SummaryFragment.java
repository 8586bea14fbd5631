/*
 * Fragment that shows the summary list and a license warning banner. onCreate builds a
 * MyPagePresenter with a UI-thread executor and the adapter. onCreateView binds the views and
 * attaches the adapter. When the presenter delivers groups, summaryListener hands the pending
 * requests to the adapter. The presenter is refreshed when the view is created, started on every
 * visibility change and stopped when the page is hidden. Each of those points, plus the status
 * check, re-reads the license text. Tapping a header row opens its market's symbol list, and
 * tapping a type 1 row opens the symbol detail screen.
 */
package com.mirovel.android.bigpara.view.main.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.view.main.marketsymbollist.MarketSymbolListActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;

import core.CoreSdk;
import app.marketwatch.MyPagePresenter;
import app.marketwatch.PendingRequest;
import app.marketwatch.RalriRaGroup;
import app.marketwatch.SymbolGroupCallback;

import de.halfbit.pinnedsection.PinnedSectionListView;

import org.parceler.Parcels;

import java.util.List;

public class SummaryFragment extends SharingBaseFragment {

    private MyPagePresenter presenter;
    private SummaryAdapter adapter;

    @BindView(R.id.fragmentSummary_pinnedHeaderListView)
    PinnedSectionListView pinnedHeaderListView;

    @BindView(R.id.fragmentSummary_layout_licenseWarning)
    View view_licenseWarningContainer;

    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;

    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;

    /**
     * Only the pending requests are used; the second list from the callback is ignored and the
     * adapter's whole list is replaced.
     */
    private SymbolGroupCallback summaryListener = new SymbolGroupCallback() {
        @Override
        public void onGroupsLoaded(List<PendingRequest> pendingRequests, List<RalriRaGroup> ralriRaGroups) {
            adapter.setItems(pendingRequests);
        }
    };

    /**
     * A null or empty license text hides the whole banner; otherwise the banner is shown with the
     * text.
     */
    private void updateLicenseWarning() {
        String warning = CoreSdk.getQuoteService().getServerInfo().getLicenseDesc();
        if (warning == null || warning.length() <= 0) {
            view_licenseWarningContainer.setVisibility(View.GONE);
            return;
        }
        view_licenseWarningContainer.setVisibility(View.VISIBLE);
        textView_licenseWarning.setText(warning);
    }

    @Override
    protected void onStatusCheckComplete() {
        super.onStatusCheckComplete();
        updateLicenseWarning();
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // Stopping here pairs with presenter.start in onUserVisibilityChanged.
        presenter.stop();
    }

    @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    public void onClickLicenseButton() {
        openLicensePurchase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The executor is set right after creation, so presenter results are delivered on the UI
        // thread. The adapter is built here, before onCreateView attaches it.
        presenter = MyPagePresenter.create(this, summaryListener);
        presenter.setExecutor(getUiRunner());
        adapter = new SummaryAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary, container, false);
        // Binding must come before setAdapter, because the list view field is only filled in by
        // ButterKnife.
        ButterKnife.bind(this, view);
        pinnedHeaderListView.setAdapter(adapter);
        return view;

    }

    @OnItemClick(R.id.fragmentSummary_pinnedHeaderListView)
    protected void onItemClick(int position) {
        PendingRequest pendingRequest = adapter.getItem(position);
        // A type 2 header opens the market's symbol list, but only when the market is not empty.
        // Type 1 opens the detail screen with the row item wrapped as a Symbol. Any other type
        // does nothing.
        if (pendingRequest.getType() == 2) {
            Market market = adapter.getItem(position).getMarket();
            if (!Market.isEmpty(market)) {
                Intent intent = new Intent(getActivity(), MarketSymbolListActivity.class);
                intent.putExtra("EXTRAS_MARKET", Parcels.wrap(Market.class, market));
                getActivity().startActivity(intent);
            }
        } else if (pendingRequest.getType() == 1) {
            Intent intent = new Intent(getActivity(), RalriRaActivity.class);
            intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, pendingRequest.getItem()));
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has bound the views, so updateLicenseWarning can touch the
        // banner.
        presenter.refresh();
        updateLicenseWarning();
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
        // start runs whether isVisible is true or false, and the license text is re-read on each
        // change.
        presenter.start();
        updateLicenseWarning();
    }

    @Override
    public String getScreenName() {
        // Fixed screen name string returned to the base fragment.
        return "bp_bigparam_gununozeti";
    }
}
