/*
 * Shows one symbol's detail screen: a price header, a chart, a tab area that switches between a
 * data list and a news list, and footer actions for the watchlist, investments, alarms, depth and
 * technical analysis. onCreate takes a Symbol or a bare symbol code from the arguments. It then
 * builds the SymbolGraphPresenter, the alarm and news presenters, and three list adapters over
 * lists the fragment owns and refills in place. Results come back through the anonymous listener
 * fields, which update the bound views. onCreateView runs after onCreate and relies on the symbol
 * and adapters set there. Chart data is requested on every visibility change unless the view has
 * redirected to the data main screen.
 */
package com.mirovel.android.bigpara.view.main.ralrira;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistEditListener;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistEditPresenter;
import com.mirovel.android.bigpara.model.comments.model.CommentArticle;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditType;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.alarm.SymbolAlarmAddActivity;
import com.mirovel.android.bigpara.view.commons.CommentAdapter;
import com.mirovel.android.bigpara.view.commons.NewsListViewAdapter;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.DataMainFragmentType;
import com.mirovel.android.bigpara.view.main.seldalix.SeldaLixActivity;
import com.mirovel.android.bigpara.view.main.ralrira.chart.RalriRaChartView;
import com.mirovel.android.bigpara.view.main.technicalanalysis.TechnicalAnaylsisActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.news.foreksnews.detail.MirovelNewsDetailActivity;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.bigpara.view.tools.analysis.investments.InvestmentEditActivity;
import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixType;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRaData;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.view.linearlist.LinearListView;

import org.parceler.Parcels;

import core.CoreSdk;
import app.alarm.fcm.di.FcmAlarmPresenter;
import app.alarm.add.AddAlarmRequestCallbackAdapter;
import app.news.inject.NewsListCallback;
import app.news.inject.NewsListPresenter;
import app.ralrira.graph.RalriRaBaseView;
import app.ralrira.graph.SymbolGraphPresenter;
import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists handed to the adapters are cleared and refilled, never replaced, so each adapter keeps
 * working on the same instance it was built with.
 */
public class RalriRaFragment extends SharingBaseFragment {

    /**
     * Argument key for a Parceler-wrapped Symbol. onCreate checks this key before
     * SYMBOL_CODE_ARG_KEY, so a bundle carrying both uses the Symbol.
     */
    public static String SYMBOL_ARG_KEY = "symbol_Detail_symbol";
    /**
     * Argument key for a bare symbol code; onCreate takes the Symbol from the presenter built for
     * this code.
     */
    public static String SYMBOL_CODE_ARG_KEY = "EXTRA_SYMBOL_CODE";
    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;
    @BindView(R.id.fragmentRalriRa_imageView_arrow)
    ImageView imageView_arrow;
    @BindView(R.id.fragmentRalriRa_linearLayout_footerAddToInvestment)
    LinearLayout linearLayout_footerAddToInvestment;
    @BindView(R.id.fragmentRalriRa_linearLayout_footerAddToMyPage)
    LinearLayout linearLayout_footerAddToMyPage;
    @BindView(R.id.fragmentRalriRa_linearLayout_footerBuysell)
    LinearLayout linearLayout_footerBuySell;
    @BindView(R.id.fragmentRalriRa_linearLayout_footerRemoveFromMyPage)
    LinearLayout linearLayout_footerRemoveFromMyPage;
    @BindView(R.id.fragmentRalriRa_linearListView_commentContainer)
    LinearListView linearListView_commentContainer;
    /**
     * Its visibility decides in onDetailLoaded whether dataList is refilled with the new detail
     * rows.
     */
    @BindView(R.id.fragmentRalriRa_linearListView_dataContainer)
    LinearListView linearListView_dataContainer;
    @BindView(R.id.fragmentRalriRa_linearListView_newsContainer)
    LinearListView linearListView_newsContainer;
    @BindView(R.id.fragmentRalriRa_scrollView)
    ScrollView scrollView;
    /**
     * Whole-screen state: onCreateView sets it to progress, and onDetailLoaded sets it to content
     * when isAnyError is true.
     */
    @BindView(R.id.fragmentRalriRa_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.fragmentRalriRa_stateLayout_commentsLayout)
    StateLayout stateLayout_commentsLayout;
    @BindView(R.id.fragmentRalriRa_stateLayout_news)
    StateLayout stateLayout_news;
    @BindView(R.id.fragmentRalriRa_ralriRaChartView)
    RalriRaChartView ralriRaChartView;
    @BindView(R.id.fragmentRalriRa_textView_changePercentage)
    TextView textView_changePercentage;
    @BindView(R.id.fragmentRalriRa_textView_changePrice)
    TextView textView_changePrice;
    @BindView(R.id.fragmentRalriRa_textView_commentCountTitle)
    TextView textView_commentCountTitle;
    /**
     * Shown or hidden from the DEPTH_1P permission of the loaded detail; a tap goes through
     * onClickDepthButton.
     */
    @BindView(R.id.fragmentRalriRa_textView_duzey1plus)
    TextView textView_duzey1Plus;
    /**
     * Its text is also passed as a string extra to the alarm add screen.
     */
    @BindView(R.id.fragmentRalriRa_textView_lastPrice)
    TextView textView_lastPrice;
    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;
    @BindView(R.id.fragmentRalriRa_textView_menuComments)
    TextView textView_menuComments;
    @BindView(R.id.fragmentRalriRa_textView_menuData)
    TextView textView_menuData;
    @BindView(R.id.fragmentRalriRa_textView_menuNews)
    TextView textView_menuNews;
    @BindView(R.id.fragmentRalriRa_textView_noCommentFound)
    TextView textView_noCommentFound;
    @BindView(R.id.fragmentRalriRa_textView_symbolCode)
    TextView textView_symbolCode;
    @BindView(R.id.fragmentRalriRa_textView_symbolDescription)
    TextView textView_symbolDescription;
    @BindView(R.id.fragmentRalriRa_layout_licenseWarning)
    View view_licenseWarningContainer;
    private FcmAlarmPresenter alarmController;
    /**
     * Stays null until the first onDetailLoaded; the alarm and technical analysis handlers check
     * for null before using it.
     */
    private RalriRa ralriRa;
    /**
     * Set in onCreate, either from the wrapped argument or from the presenter when only a code was
     * given.
     */
    private Symbol symbol;
    private List<RalriRaData> dataList;
    private RalriRaDataAdapter dataAdapter;
    private ArrayList<News3Entity> newsList;
    private NewsListViewAdapter newsAdapter;

    private List<CommentArticle> commentList;
    private CommentAdapter commentAdapter;
    /**
     * Set when the symbol's group is empty and the user was sent to DataMainActivity; it stops
     * onUserVisibilityChanged from loading chart data.
     */
    private boolean shouldRedirectToDataMain;
    private SymbolGraphPresenter ralriRaController;
    private NewsListPresenter news3Controller;
    /**
     * Replaced with a new presenter on each add or remove tap.
     */
    private WatchlistEditPresenter watchlistManager;

    /**
     * Mode 1 selects the data tab, 2 the news tab and 3 the comments tab. Each case colors the
     * selected label, shows its container and hides the other two; any other value changes
     * nothing.
     */
    private void setMenuSelection(int displayMode) {
        switch (displayMode) {
            case 1:
                textView_menuData.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextSelected));
                textView_menuNews.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextUnSelected));
                textView_menuComments.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextUnSelected));
                linearListView_dataContainer.setVisibility(View.VISIBLE);
                stateLayout_news.setVisibility(View.GONE);
                stateLayout_commentsLayout.setVisibility(View.GONE);
                break;
            case 2:
                textView_menuData.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextUnSelected));
                textView_menuNews.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextSelected));
                textView_menuComments.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextUnSelected));
                linearListView_dataContainer.setVisibility(View.GONE);
                stateLayout_news.setVisibility(View.VISIBLE);
                // News loads lazily: only while newsList is empty does the tab show progress and
                // call loadInitial. A failed load leaves the list empty, so the next visit to the
                // tab tries again.
                if (newsList.size() == 0) {
                    stateLayout_news.showProgress();
                    news3Controller.loadInitial();
                }
                stateLayout_commentsLayout.setVisibility(View.GONE);
                break;
            case 3:
                textView_menuData.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextUnSelected));
                textView_menuNews.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextUnSelected));
                textView_menuComments.setTextColor(getResources().getColor(R.color.bigparaRalriRaMenuTextSelected));
                linearListView_dataContainer.setVisibility(View.GONE);
                stateLayout_news.setVisibility(View.GONE);
                stateLayout_commentsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Symbol is not Parcelable itself, so it is wrapped with Parcels.wrap before being stored in
     * the arguments.
     */
    public static RalriRaFragment newInstanceWithSymbol(Symbol symbol) {
        RalriRaFragment fragment = new RalriRaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the code is stored; onCreate resolves the Symbol through
     * SymbolGraphPresenter.createForSymbolCode.
     */
    public static RalriRaFragment newInstanceWithCode(String symbolCode) {
        RalriRaFragment fragment = new RalriRaFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SYMBOL_CODE_ARG_KEY, symbolCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the whole current newsList plus the tapped position, not a single item, to the news
     * detail screen.
     */
    private void onNewsItemClick(LinearListView linearListView, View view, int position) {
        Intent i = new Intent(getActivity(), MirovelNewsDetailActivity.class);
        i.putExtra("newslist", Parcels.wrap(newsList));
        i.putExtra("forekscurrentNewsDetailIDpos", position);
        i.putExtra("EXTRAS_TITLE", getString(R.string.HABERLER));
        startActivity(i);
    }

    /**
     * Both refresh helpers lock on the fragment instance and only ask the LinearListView to
     * rebuild its rows from the adapter.
     */
    private synchronized void refreshDataList() {
        linearListView_dataContainer.notifyDataSetChanged();
    }

    private synchronized void refreshNewsList() {
        linearListView_newsContainer.notifyDataSetChanged();
    }

    /**
     * Receives chart and detail callbacks from ralriRaController. Every callback that touches
     * views first checks getActivity(), so results arriving after the fragment is detached are
     * dropped.
     */
    private RalriRaBaseView ralriRaListener = new RalriRaBaseView() {
        @Override
        protected void onDataLoaded(RequestResponse requestResponse, List<PriceTick> priceTickList) {
            if (getActivity() != null) {
                if (priceTickList != null && priceTickList.size() > 0) {
                    ralriRaChartView.setChartData(priceTickList);
                } else {
                    ralriRaChartView.showMessage("Bu sembole ait grafik verisi bulunmamaktadır");
                }
            }
        }

        @Override
        protected void onRequestFinished(RequestResponse requestResponse) {
            if (getActivity() != null) {
                ralriRaChartView.showMessage(getString(R.string.Grafik_verisinde_hata_olustu_));
            }
        }

        @Override
        protected void onDetailLoaded(RequestResponse requestResponse, RalriRa ralriRa, boolean isAnyError) {
            if (getActivity() != null) {
                RalriRaFragment.this.ralriRa = ralriRa;

                // The news tab label is only ever made visible here and is never hidden again by
                // this class.
                if (ralriRa.hasNews() && textView_menuNews.getVisibility() == View.GONE) {
                    textView_menuNews.setVisibility(View.VISIBLE);
                }

                textView_lastPrice.setText(ralriRa.getLastPrice());
                textView_changePrice.setText(ralriRa.getDailyDifference());

                // Example: a percentage of 1.25 becomes "+" + "1.25" + "%", giving "+1.25%". Zero
                // or negative values are shown as returned, with no sign or percent added here.
                if (ralriRa.getPercentageDailyDifferenceAsDouble() > 0) {
                    textView_changePercentage.setText("+" + ralriRa.getPercentageDailyDifference() + "%");
                } else {
                    textView_changePercentage.setText(ralriRa.getPercentageDailyDifference());
                }

                // The arrow follows getUpdateDirection, while the percentage color below follows
                // getDailyChangeDirection, so the two can disagree. Neither positive nor negative
                // falls through to the no-change icon or black text.
                if (ralriRa.getUpdateDirection() == ValueDirection.POSITIVE) {
                    imageView_arrow.setImageResource(R.drawable.icon_value_up);
                } else if (ralriRa.getUpdateDirection() == ValueDirection.NEGATIVE) {
                    imageView_arrow.setImageResource(R.drawable.icon_value_down);
                } else {
                    imageView_arrow.setImageResource(R.drawable.icon_value_nochange);
                }

                if (ralriRa.getDailyChangeDirection() == ValueDirection.POSITIVE) {
                    textView_changePercentage.setTextColor(getResources().getColor(R.color.positive_color));
                } else if (ralriRa.getDailyChangeDirection() == ValueDirection.NEGATIVE) {
                    textView_changePercentage.setTextColor(getResources().getColor(R.color.negative_color));
                } else {
                    textView_changePercentage.setTextColor(getResources().getColor(R.color.black));
                }

                // A null or empty license description hides the warning container; any text shows
                // it.
                if (ralriRa.getLicenseDesc() != null && ralriRa.getLicenseDesc().length() > 0) {
                    view_licenseWarningContainer.setVisibility(View.VISIBLE);
                    textView_licenseWarning.setText(ralriRa.getLicenseDesc());
                } else {
                    view_licenseWarningContainer.setVisibility(View.GONE);
                }

                // Rows are replaced only while the data tab is visible; otherwise dataList keeps
                // its earlier rows until a detail arrives while that tab is shown.
                if (linearListView_dataContainer.getVisibility() == View.VISIBLE) {
                    dataList.clear();
                    dataList.addAll(ralriRa.getRalriRaDataList());
                    refreshDataList();
                }

                // The content state, the depth button visibility and the chart decimals are set
                // only inside this isAnyError branch. Both decimal arguments receive the same
                // digit count.
                if (isAnyError) {
                    stateLayout.showContent();

                    if (ralriRa.getPermission(ModulePermissionType.DEPTH_1P).isShow()) {
                        textView_duzey1Plus.setVisibility(View.VISIBLE);
                    } else {
                        textView_duzey1Plus.setVisibility(View.GONE);
                    }

                    ralriRaChartView.setDecimals(ralriRa.getDigitCount(), ralriRa.getDigitCount());
                }

                // The chart receives the detail last, after the header and lists are updated.
                ralriRaChartView.setRalriRa(ralriRa);
            }
        }

        @Override
        protected void onDetailRequestFail(RequestResponse requestResponse) {
            if (getActivity() != null && requestResponse.getStatusCode() == 5) {

                if (!errorShown) {
                    handleStringWithCallback(requestResponse.getResultMessage(), null);
                    errorShown = true;
                }
            }
        }

        @Override
        protected void onDataReceived(RequestResponse requestResponse, String data) {
            if (getActivity() != null && !errorShown) {
                handleStringWithCallback(data, null);
                errorShown = true;
            }

        }

        // No view change is needed here because onCreateView has already put the chart and screen
        // into progress.
        @Override
        protected void onDetailRequestStart(RequestStartEvent requestStartEvent) {

        }
    };

    /**
     * Shared one-shot flag for the two error paths above; it is reset to false on every visibility
     * change.
     */
    private boolean errorShown = false;

    /**
     * Feeds the news tab: a successful load replaces newsList's contents in place and refreshes
     * the list. The hasNext flag is not used here, so only the returned batch is shown.
     */
    private NewsListCallback news3Listener = new NewsListCallback() {
        @Override
        public void onSuccessList(RequestResponse response, News3ListRequestType type, List<News3Entity> newsList, boolean hasNext) {
            if (getActivity() != null) {
                stateLayout_news.showContent();
                RalriRaFragment.this.newsList.clear();
                RalriRaFragment.this.newsList.addAll(newsList);
                refreshNewsList();
            }
        }

        @Override
        public void onRequestStart(RequestStartEvent requestStartEvent, News3ListRequestType type) {
        }

        @Override
        public void onError(RequestResponse resp, News3ListRequestType type) {
            if (getActivity() != null) {
                stateLayout_news.showContent();
                handleStringWithCallback(getString(R.string.Haber_verisinde_hata_olustu_), null);
            }
        }
    };

    /**
     * Receives results of both price and news alarm requests made through alarmController; each
     * outcome ends in a dialog.
     */
    private AddAlarmRequestCallbackAdapter alarmListener = new AddAlarmRequestCallbackAdapter() {

        @Override
        public void onValidationFailed(List<AlarmValidationError> validationErrorList) {
            // Builds one message: a header ending in ": ", then one "\n - " line per error.
            // Example: [SYMBOL_NOT_SET, VALUE_NOT_NUMBER] gives the header followed by two lines.
            // VALUE_NOT_SET and VALUE_NOT_NUMBER map to the same text, and any value outside these
            // four cases adds nothing.
            String message = getString(R.string.Alarm_eklenirken_hata_olustu) + ": ";

            for (AlarmValidationError error : validationErrorList) {
                switch (error) {
                    case SYMBOL_NOT_SET:
                        message += "\n - " + getString(R.string.Sembol_secmediniz);
                        break;

                    case VALUE_NOT_SET:
                        message += "\n - " + getString(R.string.Gecerli_bir_fiyat_girilmedi);
                        break;

                    case VALUE_NOT_NUMBER:
                        message += "\n - " + getString(R.string.Gecerli_bir_fiyat_girilmedi);
                        break;

                    case ALARM_ITEM_NOT_SET:
                        message += "\n - " + getString(R.string.Beklenmedik_bir_hata_olustu);
                        break;
                }
            }

            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

            builder.content(message);
            builder.positiveText(getString(R.string.TAMAM));
            builder.show();
        }

        @Override
        public void onNewsAlarmAddFail(RequestResponse response, String uuid) {
            // Failure dialogs show the server's result message rather than a local string.
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

            builder.content(response.getResultMessage());
            builder.positiveText(getString(R.string.TAMAM));
            builder.show();
        }

        @Override
        public void onNewsAlarmAddSuccess(RequestResponse response, String requestUuid) {
            // Success dialogs are titled with the symbol code of this screen.
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

            builder.title(symbol.getCode());
            builder.content(getString(R.string.Alarminiz_basarili_birsekilde_eklenmistir));
            builder.positiveText(R.string.Tamam);
            builder.show();
        }

        @Override
        public void onPriceAlarmAddFail(RequestResponse response, String requestUuid) {
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

            builder.content(response.getResultMessage());
            builder.positiveText(getString(R.string.TAMAM));
            builder.show();
        }

        @Override
        public void onPriceAlarmAddSuccess(RequestResponse response, FcmAlarm fcmAlarm, String requestUuid) {
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

            builder.title(symbol.getCode());
            builder.content(getString(R.string.Alarminiz_basarili_birsekilde_eklenmistir));
            builder.positiveText(R.string.Tamam);
            builder.show();
        }

        @Override
        public void onRequestStart(RequestStartEvent event) {
            super.onRequestStart(event);
        }
    };
    /**
     * Handles add and remove results from watchlistManager. Failures and errors only hide
     * progress, so the footer keeps the buttons it showed before the tap.
     */
    private WatchlistEditListener watchlistListener = new WatchlistEditListener() {
        @Override
        public void onRequestFail(WatchlistEditType type, Symbol symbol, RequestResult result) {
            hideProgress();
        }

        @Override
        public void onError(WatchlistEditType type, Symbol symbol, String error) {
            hideProgress();
        }

        @Override
        public void onMaxReached() {
            // Reaching the watchlist limit shows the limit message and leaves the footer
            // unchanged.
            forwardString(getString(R.string.Sayfaniza_ekleyebileceginiz_sembol_limitini));
        }

        @Override
        public void onRequestStart() {
            hideLoading();
        }

        @Override
        public void onSymbolChanged(WatchlistEditType type, Symbol symbol) {
            if (type == WatchlistEditType.ADD) {
                linearLayout_footerAddToMyPage.setVisibility(View.GONE);
                linearLayout_footerRemoveFromMyPage.setVisibility(View.VISIBLE);
            } else {
                linearLayout_footerAddToMyPage.setVisibility(View.VISIBLE);
                linearLayout_footerRemoveFromMyPage.setVisibility(View.GONE);
            }
            hideProgress();
        }

        @Override
        public void onSessionMissing() {
            hideProgress();

            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());
            builder.content(R.string.Takip_etme_ozelligini_kullanabilmek_icin_uye_girisi_yapmalisiniz);
            builder.positiveText(R.string.GIRIS_YAP);
            builder.negativeText(R.string.KAPAT);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    i.putExtra("EXTRAS_RETURN_LAST", true);
                    startActivity(i);
                }
            });
            builder.show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A wrapped Symbol takes precedence; the code key is read only when no Symbol was
            // stored.
            if (getArguments().getParcelable(SYMBOL_ARG_KEY) != null) {
                Symbol sym = Parcels.unwrap(getArguments().getParcelable(SYMBOL_ARG_KEY));
                ralriRaController = SymbolGraphPresenter.createForSymbol(sym, this, ralriRaListener);
                symbol = sym;
            } else if (getArguments().getString(SYMBOL_CODE_ARG_KEY) != null) {
                ralriRaController = SymbolGraphPresenter.createForSymbolCode(getArguments().getString(SYMBOL_CODE_ARG_KEY), this, ralriRaListener);
                symbol = ralriRaController.getSymbol();
            }

            // The title is set only when the host is RalriRaActivity; other hosts keep their own
            // title.
            if (getActivity() instanceof RalriRaActivity) {
                getActivity().setTitle(symbol.getDisplayCode());
            }

            // These lists are created once and shared with their adapters; the listeners later
            // mutate them rather than assigning new ones.
            dataList = new ArrayList<>();
            newsList = new ArrayList<>();
            commentList = new ArrayList<>();
            newsAdapter = new NewsListViewAdapter(getActivity(), newsList);
            commentAdapter = new CommentAdapter(getActivity(), commentList);
            dataAdapter = RalriRaDataAdapter.create(getActivity(), dataList);

            alarmController = FcmAlarmPresenter.create();
            alarmController.setAddCallback(alarmListener);

            ralriRaController.getDetailModel().setEnabled(false);
            // All three presenters receive the fragment's getUiRunner() executor for delivering
            // their callbacks.
            ralriRaController.setExecutor(getUiRunner());
            alarmController.setExecutor(getUiRunner());
            news3Controller = NewsListPresenter.create(this, news3Listener);
            news3Controller.setExecutor(getUiRunner());

            if (symbol != null) {
                Group.NewsProperty newsProperty = null;
                // News for derivative symbols are requested for their underlying security
                if (StringUtils.isNotEmpty(symbol.getUnderlyingSecurity())) {
                    Symbol underlyingSymbol = CoreSdk.getWatchlistService().getSymbol(symbol.getUnderlyingSecurity());
                    // The group's news property and the symbols filter both come from the
                    // underlying symbol. Example: a derivative whose underlying security is X
                    // requests news for X's code, using the count and sources of X's group.
                    newsProperty = CoreSdk.getQuoteService().getGroupList().findById(underlyingSymbol.getGroupId()).getNewsProperty();
                    news3Controller.getOptions().setSymbols(underlyingSymbol.getCode());
                } else {
                    newsProperty = CoreSdk.getQuoteService().getGroupList().findById(symbol.getGroupId()).getNewsProperty();
                    news3Controller.getOptions().setSymbols(symbol.getCode());
                }
                // When the group has no news property, the news presenter keeps its default count
                // and sources.
                if (newsProperty != null) {
                    news3Controller.getOptions().setCount(newsProperty.getCount());
                    news3Controller.getOptions().setSources(newsProperty.getSources());
                }
            }
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();

        ralriRaController.loadHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_symbol_detail, container, false);
        ButterKnife.bind(this, view);

        textView_symbolCode.setText(symbol.getCode());
        textView_symbolDescription.setText(symbol.getDescription());
        setMenuSelection(1);

        linearListView_dataContainer.setAdapter(dataAdapter);
        linearListView_newsContainer.setAdapter(newsAdapter);
        linearListView_commentContainer.setAdapter(commentAdapter);

        // Rows of the news list open the detail screen through onNewsItemClick with the tapped
        // index.
        linearListView_newsContainer.setOnItemClickListener((linearListView, view1, i) -> onNewsItemClick(linearListView, view1, i));

        ralriRaChartView.showProgress();
        stateLayout.showProgress();

        // An empty group means this symbol cannot be shown here. The user is sent to
        // DataMainActivity's summary tab instead, and the flag set below stops chart loading in
        // onUserVisibilityChanged.
        Group group = CoreSdk.getQuoteService().getGroupList().findById(symbol.getGroupId());

        if (Group.isEmpty(group)) {
            Intent intent = new Intent(getActivity(), DataMainActivity.class);
            intent.putExtra("tab_page_index", DataMainFragmentType.SUMMARY.getIndex());
            intent.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
            // Adding the two flags equals OR-ing them, because each is a distinct single bit;
            // together they start the activity in a fresh task, clearing the current one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            shouldRedirectToDataMain = true;
        } else {
            // Footer watchlist buttons are set only when the group allows adding; otherwise they
            // keep their layout visibility. The remove button needs both a saved symbol and a
            // logged-in user.
            if (group.isCanAddToMyPage()) {
                if (ralriRaController.isSymbolSaved() && getNavigationController().getUser() != null) {
                    linearLayout_footerAddToMyPage.setVisibility(View.GONE);
                    linearLayout_footerRemoveFromMyPage.setVisibility(View.VISIBLE);
                } else {
                    linearLayout_footerAddToMyPage.setVisibility(View.VISIBLE);
                    linearLayout_footerRemoveFromMyPage.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    @OnClick(R.id.fragmentRalriRa_textView_duzey1plus)
    public void onClickDepthButton() {
        ModulePermission permission = ralriRa.getPermission(ModulePermissionType.DEPTH_1P);
        if (permission.isPermitted()) {
            Intent ralriRaIntent = new Intent(getActivity(), SeldaLixActivity.class);
            ralriRaIntent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, symbol));
            ralriRaIntent.putExtra("EXTRAS_SYMBOL_DEPTH_TYPE", SeldaLixType.DUZEY_1_PLUS);
            ralriRaIntent.putExtra("EXTRAS_MODULE_PERMISSION", Parcels.wrap(permission));
            startActivity(ralriRaIntent);
        } else {
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

            builder.title(R.string.Hata);
            builder.content(permission.getWarning());
            builder.negativeText(R.string.Tamam);
            builder.show();
        }
    }

    /**
     * Tab label clicks route through setMenuSelection, which also handles the first news load.
     */
    @OnClick(R.id.fragmentRalriRa_textView_menuData)
    public void onClickMenuData() {
        setMenuSelection(1);
    }

    @OnClick(R.id.fragmentRalriRa_textView_menuNews)
    public void onClickMenuNews() {
        setMenuSelection(2);
    }

    @OnClick(R.id.fragmentRalriRa_textView_menuComments)
    public void onClickMenuComments() {
    }

    @OnClick(R.id.fragmentRalriRa_linearLayout_footerAddToInvestment)
    public void onClickAddToInvestment() {
        Intent intent = new Intent(requireContext(), InvestmentEditActivity.class);
        intent.putExtra("BUNDLE_SYMBOL", Parcels.wrap(symbol));
        startActivity(intent);
    }

    @OnClick({R.id.fragmentRalriRa_linearLayout_footerBuysell})
    public void onBuySellClicked() {
    }

    @OnClick(R.id.fragmentRalriRa_linearLayout_footerRemoveFromMyPage)
    public void onClickRemoveFromPage() {
        watchlistManager = WatchlistEditPresenter.create(watchlistListener);
        watchlistManager.removeSymbol(symbol);
    }

    @OnClick(R.id.fragmentRalriRa_linearLayout_footerAddToMyPage)
    public void onClickAddToMyPage() {
        watchlistManager = WatchlistEditPresenter.create(watchlistListener);
        watchlistManager.addSymbol(symbol);
    }

    @OnClick(2131362594)
    public void onClickAddAlarm() {
        if (ralriRa != null) {
            ModulePermission permission = ralriRa.getPermission(ModulePermissionType.ALARM);

            if (permission != null) {
                if (permission.isPermitted()) {
                    NameValue newsAlarmEnable = permission.getParams().get("newsAlarmEnable");
                    if (newsAlarmEnable != null && "true".equals(newsAlarmEnable.getValue())) {
                        MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

                        builder.title(R.string.ALARM_EKLE);
                        builder.items(getActivity().getResources().getStringArray(R.array.alarm_ekle_menu));
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Item 0 opens the alarm add screen; item 1 sends a news alarm
                                // through alarmController, whose result arrives at alarmListener.
                                switch (which) {
                                    case 0:
                                        openAlarmAddScreen();
                                        break;
                                    case 1:
                                        alarmController.addNewsAlarm(ralriRa);
                                        break;
                                }
                            }
                        });
                        builder.negativeText(R.string.Vazgec);
                        builder.show();

                    } else {
                        openAlarmAddScreen();
                    }
                } else {
                    MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

                    builder.content(permission.getWarning());
                    builder.positiveText(R.string.Kapat);
                    builder.show();
                }
            } else {
                MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

                builder.content(R.string.Beklenmedik_bir_hata_olustu);
                builder.positiveText(R.string.Kapat);
                builder.show();
            }
        } else {
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());

            builder.content(R.string.Beklenmedik_bir_hata_olustu);
            builder.positiveText(R.string.Kapat);
            builder.show();
        }
    }

    /**
     * Passes the symbol and the last price text currently displayed. Callers reach this only after
     * a detail has loaded, so the text is the loaded last price.
     */
    private void openAlarmAddScreen() {
        Intent i = new Intent(getActivity(), SymbolAlarmAddActivity.class);
        i.putExtra("EXTRA_SYMBOL", Parcels.wrap(Symbol.class, symbol));
        i.putExtra("EXTRAS_SYMBOL_LAST_PRICE", textView_lastPrice.getText().toString());
        startActivity(i);
    }

    @OnClick(R.id.fragmentRalriRa_linearLayout_footerTeknikAnaliz)
    public void onClickTechnicalAnalysis() {
        // The technical analysis permission comes from the loaded detail, so taps before the first
        // onDetailLoaded are ignored.
        if (ralriRa == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), TechnicalAnaylsisActivity.class);
        intent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, symbol));
        intent.putExtra("EXTRAS_PERMISSION", Parcels.wrap(ModulePermissionTechnicalAnalysis.class, ralriRa.getPermission(ModulePermissionType.TECHNICAL_ANALYSIS)));
        startActivity(intent);
    }

    @OnClick(R.id.layoutLicenseWarning_button_licenseBuy)
    public void onClickLicenseButton() {
        openLicensePurchase();
    }

    @OnClick(2131362606)
    public void relativeLayout_addComment_onClick() {
        if (((NavigationDrawerBaseActivity) getActivity()).getSession().getUser() == null) {


            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());
            builder.content(R.string.Yorum_yapabilmek_icin_giris_yapmaniz_gerekmektedir);
            builder.negativeText(R.string.KAPAT);
            builder.positiveText(R.string.GIRIS_YAP);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("EXTRAS_RETURN_LAST", true);
                    startActivity(intent);
                }
            });
            builder.show();


        } else {
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(getActivity());
            builder.title(R.string.Yorum_Ekle);
            builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // In the MaterialDialogs input call the arguments are hint, prefill and
            // allowEmptyInput, so false keeps the positive action disabled while the field is
            // empty.
            builder.input(getString(R.string.Minimum_dort_karakter_olmalidir_), "", false, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {
                    Group group = CoreSdk.getQuoteService().getGroupList().findById(symbol.getGroupId());
                    String symbolName = symbol.getCode();
                    String comment = input.toString();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        errorShown = false;
        if (!shouldRedirectToDataMain) {
            ralriRaController.loadChartData();
        }
    }

    @Override
    public String getScreenName() {
        return "bp_bigparam_semboldetay";
    }
}
