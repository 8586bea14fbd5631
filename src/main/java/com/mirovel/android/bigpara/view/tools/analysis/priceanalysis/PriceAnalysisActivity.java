/*
 * Shows a price-step analysis for one symbol in two tabs: a table in a RecyclerView and a
 * chart-style list in a ListView. The user picks a symbol through the top button's search screen.
 * The pick comes back in onActivityResult, which loads the symbol's detail and, if its price
 * analysis permission allows it, replaces priceAnalysisStream with a new presenter. Each onSuccess
 * from that stream stores the latest PriceAnalysis and redraws only the page named by viewType,
 * while a tab switch updates viewType and redraws the new page from the stored result. Once a
 * stream exists, it runs only between onResume and onPause.
 */
package com.mirovel.android.bigpara.view.tools.analysis.priceanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.AppMaterialDialog;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.symbolselection.PriceAnalysisSearchActivity;
import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep;
import com.mirovel.android.core.modulesportal.ralrira.model.EnabledFlag;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.ViewPagerItems;

import core.CoreSdk;

import cv.FontTextView;

import d.a.a.a.y.text.StringUtils;

import app.ralrira.graph.RalriRaBaseView;
import app.ralrira.graph.SymbolGraphPresenter;

import price.analysis.presenter.PriceAnalysisCallback;
import price.analysis.presenter.PriceAnalysisPresenter;

public class PriceAnalysisActivity extends NavigationDrawerBaseActivity {


  @BindView(R.id.activityPriceAnalysis_relativeLayout_topButton)
  RelativeLayout relativeLayout_topButton;

  @BindView(R.id.activityPriceAnalysis_typefaceTextView_topButtonText)
  FontTextView typefaceTextView_topButtonText;

  @BindView(R.id.activityPriceAnalysis_imageView_topButtonImage)
  ImageView imageView_topButtonImage;


  @BindView(R.id.activityPriceAnalysis_viewPager_pager)
  ViewPager viewPager_pager;

  @BindView(R.id.activityPriceAnalysis_smartTabLayout_tab)
  SmartTabLayout smartTabLayout_tab;

  /**
   * Holds the two tab pages in the order they are added in onCreate: getPage(0) is the table
   * RecyclerView and getPage(1) the chart ListView.
   */
  private PriceAnalysisPagerAdapter pagerAdapter;
  /**
   * Both adapters are created once in onCreate and reused for every result; populateList and
   * populateChart lock on them while refilling.
   */
  private PriceAnalysisAdapter tableAdapter;
  private PriceAnalysisDetailAdapter detailAdapter;

  // License warnings
  @BindView(R.id.activityPriceAnalysis_view_licenseContainer)
  View view_licenseContainer;

  @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
  TextView textView_licenseWarning;

  @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
  FrameLayout frameLayout_licenseBuy;


  private enum ViewType {
    LIST,
    CHART
  }

  /**
   * Records which tab is showing so onSuccess redraws only that page; it starts as LIST to match
   * the pager's first page.
   */
  private ViewType viewType = ViewType.LIST;
  /**
   * Null until a permitted symbol has loaded, so onResume and onPause skip it before then; it is
   * stopped and replaced for each newly permitted symbol.
   */
  private PriceAnalysisPresenter priceAnalysisStream;
  /**
   * Latest result from the stream, kept so a tab switch can redraw the new page without waiting
   * for the next update; null until the first onSuccess.
   */
  private PriceAnalysis priceAnalysis;


  private View.OnClickListener topButtonClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The chosen symbol comes back through onActivityResult.
      PriceAnalysisSearchActivity.launch(PriceAnalysisActivity.this);
    }
  };

  @Override
  protected NavigationItemType getNavigationItemType() {
    return NavigationItemType.ANALIZLER;
  }

  @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
  public void onClickLicenseButton() {
    openLicensePurchase();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_price_analysis);
    // Has to follow setContentView so the bound views exist before the listeners below are
    // attached to them.
    ButterKnife.bind(this);

    setTitle(R.string.KADEME_ANALIZI);

    initToolbar();
    initNavigationDrawer();

    relativeLayout_topButton.setOnClickListener(topButtonClickListener);

    tableAdapter = new PriceAnalysisAdapter();
    detailAdapter = new PriceAnalysisDetailAdapter(PriceAnalysisActivity.this);

    // The add order fixes the positions used everywhere else: TABLO is position 0 (a RecyclerView
    // page) and GRAFIK is position 1 (a ListView page).
    ViewPagerItems.Creator adapter = ViewPagerItems.with(PriceAnalysisActivity.this);

    adapter.add(R.string.TABLO, R.layout.layout_price_analysis_list);
    adapter.add(R.string.GRAFIK, R.layout.layout_price_analysis_chart);

    ViewPagerItems items = adapter.create();

    pagerAdapter = new PriceAnalysisPagerAdapter(items);

    viewPager_pager.setAdapter(pagerAdapter);
    smartTabLayout_tab.setViewPager(viewPager_pager);

    viewPager_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageScrollStateChanged(int position) {

      }

      @Override
      public void onPageSelected(int position) {
        AppLogger.info("Information", "onPageSelected!");
        // The stored priceAnalysis may still be null here; populateList then only attaches the
        // adapter and populateChart does nothing.
        switch (position) {
          case 0:
            viewType = ViewType.LIST;
            populateList(pagerAdapter.getPage(position), priceAnalysis);
            break;
          case 1:
            viewType = ViewType.CHART;
            populateChart(pagerAdapter.getPage(position), priceAnalysis);
            break;
          default:
            break;
        }
      }
    });

    // Hidden at creation; onDetailLoaded toggles only the warning container, not this button.
    frameLayout_licenseBuy.setVisibility(View.GONE);
  }

  /**
   * Refills the chart list from the given analysis and gives the adapter a rounded maximum to
   * scale against; a null analysis leaves the list as it was.
   */
  private void populateChart(View v, PriceAnalysis priceAnalysis) {
    ListView listView = (ListView)v;
    if (priceAnalysis != null) {
      synchronized (detailAdapter) {
        // The header is added only once and before the adapter is first attached, so repeated
        // updates don't stack headers.
        if (listView.getHeaderViewsCount() == 0) {
          listView.addHeaderView(getLayoutInflater().inflate(R.layout.row_price_analysis_detail_header, null));
        }
        if (listView.getAdapter() == null) {
          listView.setAdapter(detailAdapter);
        }
        detailAdapter.clear();
        // Tracks the largest amountSum across steps while copying each step into the adapter.
        int maxAmount = 0;
        for (int i = 0; i < priceAnalysis.getPriceStepCount(); i++) {
          PriceStep priceStep = priceAnalysis.getPriceStepAt(i);
          if (priceStep.getAmountSum() > maxAmount) {
            maxAmount = priceStep.getAmountSum();
          }
          detailAdapter.add(priceStep);
        }
        // Brings the maximum down to about two leading digits before rounding, e.g. 4730: log10 is
        // about 3.67, minus 1 truncates to 2, so ex = 100, 4730/100 = 47, roundToStep gives 50,
        // and times 100 gives 5000.
        int ex = (int)Math.pow(10, (int)(Math.log10(maxAmount) - 1));
        // ex truncates to 0 when maxAmount is 0 or 1, so it falls back to 1; a maxAmount of 0, as
        // with no steps, ends up as roundToStep(0) = 5.
        if (ex == 0) {
          ex = 1;
        }
        maxAmount = (maxAmount/ex);
        maxAmount = roundToStep(maxAmount);
        maxAmount *= ex;
        detailAdapter.setMaxAmount(maxAmount);

        detailAdapter.notifyDataSetChanged();
      }
    }
  }

  // Rounds up to the next multiple of five strictly above the value
  private int roundToStep(int number) {
    String numberAsString = String.valueOf(number);
    // An even quotient by 5 means the last digit is 0 to 4, which is swapped for 5 (23 → 25, 0 →
    // 5); an odd quotient means 5 to 9, which goes up to the next ten (27 → 30, 25 → 30).
    if ((number/5) % 2 == 0) {
      String substring = numberAsString.substring(0, numberAsString.length() - 1);
      number = Integer.parseInt(substring.concat("5"));
    } else {
      number = ((number/10)+1)*10;
    }
    return number;
  }

  /**
   * Attaches the shared table adapter on every call, even before any result exists, then hands it
   * the analysis; setPriceAnalysis itself refreshes the RecyclerView.
   */
  private void populateList(View v, PriceAnalysis priceAnalysis) {
    RecyclerView rv = (RecyclerView) v;
    rv.setAdapter(tableAdapter);
    if (priceAnalysis != null) {
      synchronized (tableAdapter) {
        tableAdapter.setPriceAnalysis(priceAnalysis);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restarts updates only for a stream created earlier; onPause stops it so no results arrive
    // while the screen is hidden.
    if (priceAnalysisStream != null) {
      priceAnalysisStream.start();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (priceAnalysisStream != null) {
      priceAnalysisStream.stop();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A null symbol leaves the current stream and display unchanged.
    Symbol symbol = BaseSymbolSearchActivity.getClickedSymbolFromResult(requestCode, resultCode, data);
    if (symbol != null) {

      // The anonymous view reacts only to a loaded detail; failures, request starts and raw data
      // are ignored.
      SymbolGraphPresenter symbolGraphPresenter = SymbolGraphPresenter.createForSymbol(symbol, PriceAnalysisActivity.this,
        new RalriRaBaseView() {

          @Override
          protected void onDetailRequestFail(RequestResponse requestResponse) {
            // Nothing to do!
          }

          @Override
          protected void onDetailRequestStart(RequestStartEvent requestStartEvent) {
            // Nothing to do!
          }

          @Override
          protected void onDataReceived(RequestResponse requestResponse, String s) {
            // Nothing to do!
          }

          @Override
          protected void onDetailLoaded(RequestResponse requestResponse, RalriRa detail, boolean isEqual) {
            if (detail != null) {
              // A missing PRICE_ANALYSIS permission does nothing, and a present but denied one
              // shows its warning in a dialog instead of switching symbols.
              ModulePermission permission = detail.getPermission(ModulePermissionType.PRICE_ANALYSIS);
              if (permission != null) {
                if (permission.isPermitted()) {
                  if (priceAnalysisStream != null) {
                    // Stopping the previous stream first leaves only one presenter delivering into
                    // streamListener.
                    priceAnalysisStream.stop();
                  }
                  priceAnalysisStream = PriceAnalysisPresenter.create(detail, streamListener, permission);
                  priceAnalysisStream.start();

                  // The top button shows the new symbol's code only after the symbol has been
                  // accepted.
                  typefaceTextView_topButtonText.setText(symbol.getCode());

                  // Warning texts
                  if (StringUtils.isNotEmpty(permission.getWarning())) {
                    view_licenseContainer.setVisibility(View.VISIBLE);
                    // The warning key is translated through the quote service's warning map before
                    // display.
                    textView_licenseWarning.setText(CoreSdk.getQuoteService().getWarningMap().translate(permission.getWarning()));
                  } else {
                    view_licenseContainer.setVisibility(View.GONE);
                  }
                } else {
                  MaterialDialog.Builder builder = new AppMaterialDialog.AppDialogBuilder(PriceAnalysisActivity.this);
                  builder.content(permission.getWarning());
                  builder.positiveText(R.string.Kapat);
                  builder.show();
                }
              }
            }
          }
        });

      // The detail model's flags are set before loadIntraday starts the load that later calls
      // onDetailLoaded.
      EnabledFlag enabledFlag = symbolGraphPresenter.getDetailModel();
      enabledFlag.setEnabled(false);
      enabledFlag.ignoreFlag(false);

      symbolGraphPresenter.loadIntraday();
    }
  }

  /**
   * Shared by every presenter created in onDetailLoaded; empty successes are ignored, so the
   * screen keeps the previous analysis.
   */
  private PriceAnalysisCallback streamListener = new PriceAnalysisCallback() {
    @Override
    public void onEmptySuccess(RequestResponse response, PriceAnalysisParams priceAnalysisParams) {
      // Nothing to do!!
    }

    @Override
    public void onSuccess(RequestResponse response, PriceAnalysisParams params, PriceAnalysis priceAnalysis) {
      // Stored before redrawing so that a later tab switch shows the same data.
      PriceAnalysisActivity.this.priceAnalysis = priceAnalysis;
      switch (viewType) {
        case LIST:
          populateList(pagerAdapter.getPage(0), PriceAnalysisActivity.this.priceAnalysis);
          break;
        case CHART:
          populateChart(pagerAdapter.getPage(1), PriceAnalysisActivity.this.priceAnalysis);
          break;
        default:
          break;
      }
    }

    @Override
    public void onRequestStart(RequestStartEvent requestStartEvent) {
      // Nothing to do!
    }
  };

  /**
   * The screen name and the ad category use the same key.
   */
  @Override
  protected String getScreenName() {
    return "bp_bigparam_kademeanalizi";
  }

  @Override
  protected String getAdCategory() {
    return "bp_bigparam_kademeanalizi";
  }

  private class PriceAnalysisPagerAdapter extends ViewPagerItemAdapter {

    public PriceAnalysisPagerAdapter(ViewPagerItems pages) {
      super(pages);
    }

    /**
     * Only the list page at position 0 needs its layout manager set when it is instantiated; the
     * chart page is a ListView and needs none.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

      View view = (View)super.instantiateItem(container, position);

      if (position == 0) {
        RecyclerView rv = (RecyclerView)view;
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(PriceAnalysisActivity.this));
      }

      return view;
    }
  }
}
