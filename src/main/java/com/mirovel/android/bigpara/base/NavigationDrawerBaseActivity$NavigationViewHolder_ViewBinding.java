/*
 * Binds the navigation drawer's view holder with ButterKnife. The constructor finds each menu
 * entry in source by resource id and stores four typed text views and the menu container in holder
 * fields. It gives each of the 21 clickable entries a debounced listener that calls the holder's
 * onClickNewsMain with the clicked view, so that one handler tells the entries apart by the view
 * it receives. Each clickable view is also kept in a field here so unbind, which may run only
 * once, can detach its listener; a second call throws.
 */
package com.mirovel.android.bigpara.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.sponsor.SponsorTextView;

public class NavigationDrawerBaseActivity$NavigationViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private NavigationDrawerBaseActivity.NavigationViewHolder target;

    /**
     * Each View field below holds one clickable entry only so unbind can remove its listener. The
     * holder itself gets no field for the entries from newsMain onward.
     */
    private View sponsorTextView;

    private View newsBigparaView;

    private View newsMirovelView;

    private View newsExpertView;

    private View newsMainView;

    private View buySellMainView;

    private View buySellPortfolioView;

    private View buySellOrderView;

    private View buySellDailyOrdersView;

    private View dataMainView;

    private View dataSummaryView;

    private View dataMarketView;

    private View dataMyPageView;

    private View toolsMainView;

    private View toolsCreditView;

    private View toolsCurrencyConverterView;

    private View toolsGoldCurrencyConverterView;

    private View toolsAnalysisView;

    private View toolsEconomicCalendarView;

    private View userMenuView;

    private View aboutMenuView;

    /**
     * target is final because every anonymous listener captures it; source is the view searched
     * for every id.
     */
    public NavigationDrawerBaseActivity$NavigationViewHolder_ViewBinding(
            final NavigationDrawerBaseActivity.NavigationViewHolder target, View source) {
        this.target = target;

        View view;
        // Looked up as a View first and then cast, so one reference serves both the holder field
        // and the listener. A missing view or a wrong type throws IllegalStateException with the
        // description string in its message.
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_sponsor, "field 'sponsorTextView' and method 'onClickNewsMain'");
        target.sponsorTextView = Utils.castView(view, R.id.layoutNavigationDrawer_textView_sponsor, "field 'sponsorTextView'", SponsorTextView.class);
        sponsorTextView = view;
        // The sponsor view uses the same handler as the menu rows and passes itself as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on unchanged so the handler can tell which entry
                // fired.
                target.onClickNewsMain(p0);
            }
        });
        // The container is bound without a listener, so it needs no stored copy for unbind.
        target.linearLayout_menuContainer = Utils.findRequiredViewAsType(source, R.id.layoutNavigationDrawer_linearLayout_menuContainer, "field 'linearLayout_menuContainer'", LinearLayout.class);
        // The three news rows below each get both a typed holder field and a click listener.
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_newsBigpara, "field 'newsBigpara' and method 'onClickNewsMain'");
        target.newsBigpara = Utils.castView(view, R.id.layoutNavigationDrawer_textView_newsBigpara, "field 'newsBigpara'", TextView.class);
        newsBigparaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_newsMirovel, "field 'newsMirovel' and method 'onClickNewsMain'");
        target.newsMirovel = Utils.castView(view, R.id.layoutNavigationDrawer_textView_newsMirovel, "field 'newsMirovel'", TextView.class);
        newsMirovelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_newsExpert, "field 'newsExpert' and method 'onClickNewsMain'");
        target.newsExpert = Utils.castView(view, R.id.layoutNavigationDrawer_textView_newsExpert, "field 'newsExpert'", TextView.class);
        newsExpertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        // From here on each entry is bound only for its click. The description names just the
        // method, and no cast is done.
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_newsMain, "method 'onClickNewsMain'");
        newsMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        // The buy-sell, data, tools, user and about entries repeat this pattern. Adding an entry
        // takes a new View field, a lookup with a listener here, and a matching pair of lines in
        // unbind; without that pair its listener stays attached after unbind.
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_buySellMain, "method 'onClickNewsMain'");
        buySellMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_buySellPortfoy, "method 'onClickNewsMain'");
        buySellPortfolioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_buySellOrder, "method 'onClickNewsMain'");
        buySellOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_buySellDailyOrders, "method 'onClickNewsMain'");
        buySellDailyOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_dataMain, "method 'onClickNewsMain'");
        dataMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_dataSummary, "method 'onClickNewsMain'");
        dataSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_dataMarket, "method 'onClickNewsMain'");
        dataMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_dataMyPage, "method 'onClickNewsMain'");
        dataMyPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_toolsMain, "method 'onClickNewsMain'");
        toolsMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_toolsCredit, "method 'onClickNewsMain'");
        toolsCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_toolsCurrencyConverter, "method 'onClickNewsMain'");
        toolsCurrencyConverterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_toolsGoldCurrencyConverter, "method 'onClickNewsMain'");
        toolsGoldCurrencyConverterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_toolsAnalysis, "method 'onClickNewsMain'");
        toolsAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_toolsEcomonicCalendar, "method 'onClickNewsMain'");
        toolsEconomicCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_user, "method 'onClickNewsMain'");
        userMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
        // This last entry also routes to onClickNewsMain, so that handler has to cover every id
        // bound above.
        view = Utils.findRequiredView(source, R.id.layoutNavigationDrawer_textView_about, "method 'onClickNewsMain'");
        aboutMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewsMain(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the holder fields be cleared after the binding's own reference has
        // been dropped.
        NavigationDrawerBaseActivity.NavigationViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the exception above.
        this.target = null;

        // Only the five holder fields set in the constructor are cleared; the other entries never
        // reached the holder.
        target.sponsorTextView = null;
        target.linearLayout_menuContainer = null;
        target.newsBigpara = null;
        target.newsMirovel = null;
        target.newsExpert = null;
        // Each listener captured target, so detaching it stops the view from referencing the
        // holder. The stored views are non-null here only because the constructor completed.
        sponsorTextView.setOnClickListener(null);
        sponsorTextView = null;
        newsBigparaView.setOnClickListener(null);
        newsBigparaView = null;
        newsMirovelView.setOnClickListener(null);
        newsMirovelView = null;
        newsExpertView.setOnClickListener(null);
        newsExpertView = null;
        newsMainView.setOnClickListener(null);
        newsMainView = null;
        buySellMainView.setOnClickListener(null);
        buySellMainView = null;
        buySellPortfolioView.setOnClickListener(null);
        buySellPortfolioView = null;
        buySellOrderView.setOnClickListener(null);
        buySellOrderView = null;
        buySellDailyOrdersView.setOnClickListener(null);
        buySellDailyOrdersView = null;
        dataMainView.setOnClickListener(null);
        dataMainView = null;
        dataSummaryView.setOnClickListener(null);
        dataSummaryView = null;
        dataMarketView.setOnClickListener(null);
        dataMarketView = null;
        dataMyPageView.setOnClickListener(null);
        dataMyPageView = null;
        toolsMainView.setOnClickListener(null);
        toolsMainView = null;
        toolsCreditView.setOnClickListener(null);
        toolsCreditView = null;
        toolsCurrencyConverterView.setOnClickListener(null);
        toolsCurrencyConverterView = null;
        toolsGoldCurrencyConverterView.setOnClickListener(null);
        toolsGoldCurrencyConverterView = null;
        toolsAnalysisView.setOnClickListener(null);
        toolsAnalysisView = null;
        toolsEconomicCalendarView.setOnClickListener(null);
        toolsEconomicCalendarView = null;
        userMenuView.setOnClickListener(null);
        userMenuView = null;
        aboutMenuView.setOnClickListener(null);
        aboutMenuView = null;
    }
}
