/*
 * Connects a TechnicalAnaylsisActivity to its layout. The constructor looks up each required child
 * of the source view, stores it in the activity's fields and attaches click listeners that call
 * the matching activity handler. The thirteen views with listeners are also kept in this object's
 * own fields so unbind can detach them. unbind nulls every activity field, then clears each
 * listener, and it can run only once. All listeners extend DebouncingOnClickListener, so rapid
 * clicks across every bound view are throttled together.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.view.stockchart.StockChartView;

public class TechnicalAnaylsisActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private TechnicalAnaylsisActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener. Without that,
   * the anonymous listeners, which capture target, would keep the activity reachable through the
   * views.
   */
  private View viewIndicatorNext;

  private View viewIndicatorPrevious;

  private View viewIndicatorSwitchChartPart;

  private View viewSymbolSeriesType;

  private View viewStartDateSelect;

  private View viewEndDateSelect;

  private View viewBarSelect;

  private View viewPeriodSelect;

  private View viewAddTrend;

  private View viewAddSymbol;

  private View viewDateSelectOpen;

  private View viewDateSelectClose;

  private View viewDateApprove;

  /**
   * target is final because every anonymous listener captures it. A missing id or a wrong class
   * throws IllegalStateException, and the string naming the field and handler goes only into that
   * exception's message.
   */
  public TechnicalAnaylsisActivity_ViewBinding(final TechnicalAnaylsisActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the target field, kept for
    // unbind and given a listener.
    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.stockChartView = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_stockChartView, "field 'stockChartView'", StockChartView.class);
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_indicatorNext, "field 'imageButton_indicatorNext' and method 'onClickIndicatorSwitch'");
    target.imageButton_indicatorNext = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_indicatorNext, "field 'imageButton_indicatorNext'", ImageButton.class);
    viewIndicatorNext = view;
    // DebouncingOnClickListener keeps one static enabled flag. A click turns it off and posts the
    // reset to the main thread, so a click on this or any other bound view before the reset runs
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both indicator arrows and the chart-part text call onClickIndicatorSwitch with the
        // clicked view, so any difference in behaviour has to come from that view argument.
        target.onClickIndicatorSwitch(v);
      }
    });
    // Same handler as the next arrow; only the view passed to onClickIndicatorSwitch differs.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious, "field 'imageButton_indicatorPrevious' and method 'onClickIndicatorSwitch'");
    target.imageButton_indicatorPrevious = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious, "field 'imageButton_indicatorPrevious'", ImageButton.class);
    viewIndicatorPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIndicatorSwitch(v);
      }
    });
    // A TextView rather than an ImageButton, but it is bound and wired the same way.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart, "field 'textView_indicatorSwitchChartPart' and method 'onClickIndicatorSwitch'");
    target.textView_indicatorSwitchChartPart = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart, "field 'textView_indicatorSwitchChartPart'", TextView.class);
    viewIndicatorSwitchChartPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIndicatorSwitch(v);
      }
    });
    // Field only, with no listener, so unbind has no view of its own to clear for it.
    target.textView_indicatorSwitchName = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorSwitchCurrentName, "field 'textView_indicatorSwitchName'", TextView.class);
    // This handler takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType, "field 'imageButton_symbolSeriesType' and method 'onClickSymbolSeriesTypeButton'");
    target.imageButton_symbolSeriesType = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType, "field 'imageButton_symbolSeriesType'", ImageButton.class);
    viewSymbolSeriesType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSymbolSeriesTypeButton();
      }
    });
    // The three containers have no handlers and are bound by typed lookup only, so unbind just
    // nulls them.
    target.linearLayout_dateSelectContainer = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_linearLayout_dateSelectContainer, "field 'linearLayout_dateSelectContainer'", LinearLayout.class);
    target.linearLayout_leftButtonContainer = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_linearLayout_leftButtonContainer, "field 'linearLayout_leftButtonContainer'", LinearLayout.class);
    target.linearLayout_rightButtonContainer = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_linearLayout_rightButtonContainer, "field 'linearLayout_rightButtonContainer'", LinearLayout.class);
    // The start and end date texts each get their own no-argument handler. Because the debouncing
    // flag is shared, only the first of two near-simultaneous clicks on them fires.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_startDateSelect, "field 'textView_startDateSelect' and method 'onClickDateSelectStart'");
    target.textView_startDateSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_startDateSelect, "field 'textView_startDateSelect'", TextView.class);
    viewStartDateSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_endDateSelect, "field 'textView_endDateSelect' and method 'onClickDateSelectEnd'");
    target.textView_endDateSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_endDateSelect, "field 'textView_endDateSelect'", TextView.class);
    viewEndDateSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectEnd();
      }
    });
    // Symbol and description texts are display-only fields with no listener.
    target.textView_symbol = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_symbol, "field 'textView_symbol'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_description, "field 'textView_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_barSelect, "field 'textView_barSelect' and method 'onClickBarSelect'");
    target.textView_barSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_barSelect, "field 'textView_barSelect'", TextView.class);
    viewBarSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView for the handler's parameter and throws on
        // any other type. The same view was already cast into textView_barSelect, so the cast
        // matches.
        target.onClickBarSelect(Utils.castParam(v, "doClick", 0, "onClickBarSelect", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_periodSelect, "field 'textView_periodSelect' and method 'onClickPeriodSelect'");
    target.textView_periodSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_periodSelect, "field 'textView_periodSelect'", TextView.class);
    viewPeriodSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same TextView parameter cast as the bar selector, this time passing the clicked period
        // view.
        target.onClickPeriodSelect(Utils.castParam(v, "doClick", 0, "onClickPeriodSelect", 0, TextView.class));
      }
    });
    // The trend and add-symbol texts map to separate no-argument handlers, each kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_addTrend, "field 'textView_addTrend' and method 'onClickTrendButton'");
    target.textView_addTrend = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_addTrend, "field 'textView_addTrend'", TextView.class);
    viewAddTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTrendButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_addSymbol, "field 'textView_addSymbol' and method 'onClickAddSymbol'");
    target.textView_addSymbol = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_addSymbol, "field 'textView_addSymbol'", TextView.class);
    viewAddSymbol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddSymbol();
      }
    });
    // The open and close buttons of the date selection area bind as ImageButtons with separate
    // handlers. Both are cleared in unbind like every other listener view.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen, "field 'imageButton_dateSelectOpen' and method 'onClickDateSelectOpen'");
    target.imageButton_dateSelectOpen = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen, "field 'imageButton_dateSelectOpen'", ImageButton.class);
    viewDateSelectOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_dateSelectClose, "field 'imageButton_dateSelectClose' and method 'onClickDateSelectClose'");
    target.imageButton_dateSelectClose = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_dateSelectClose, "field 'imageButton_dateSelectClose'", ImageButton.class);
    viewDateSelectClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectClose();
      }
    });
    // The approve view gets a listener but no activity field, so it is reachable only through
    // viewDateApprove and its handler.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_dateApprove, "method 'onClickDateApprove'");
    viewDateApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateApprove();
      }
    });
    // Collects the fourteen indicator display TextViews in id order, from First through
    // Fourteenth. Each lookup is required and throws if the view is absent, so the list holds all
    // fourteen in that order.
    target.displayValueTextViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFirst, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplaySecond, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayThird, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFifth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplaySixth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplaySeventh, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayEigth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayNinth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayTenth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayEleventh, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayTwelveth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayThirteenth, "field 'displayValueTextViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourteenth, "field 'displayValueTextViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    TechnicalAnaylsisActivity target = this.target;
    // A second call throws. target is read into a local and this.target is nulled first, so the
    // fields are cleared through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; activity code that
    // reads them afterwards gets null.
    target.stateLayout = null;
    target.stockChartView = null;
    target.imageButton_indicatorNext = null;
    target.imageButton_indicatorPrevious = null;
    target.textView_indicatorSwitchChartPart = null;
    target.textView_indicatorSwitchName = null;
    target.imageButton_symbolSeriesType = null;
    target.linearLayout_dateSelectContainer = null;
    target.linearLayout_leftButtonContainer = null;
    target.linearLayout_rightButtonContainer = null;
    target.textView_startDateSelect = null;
    target.textView_endDateSelect = null;
    target.textView_symbol = null;
    target.textView_description = null;
    target.textView_barSelect = null;
    target.textView_periodSelect = null;
    target.textView_addTrend = null;
    target.textView_addSymbol = null;
    target.imageButton_dateSelectOpen = null;
    target.imageButton_dateSelectClose = null;
    target.displayValueTextViewList = null;

    // Listeners are removed after the fields are nulled. Each listener holds target, so clearing
    // them stops later clicks from reaching the activity and lets it be released even if a view
    // outlives it.
    viewIndicatorNext.setOnClickListener(null);
    viewIndicatorNext = null;
    viewIndicatorPrevious.setOnClickListener(null);
    viewIndicatorPrevious = null;
    viewIndicatorSwitchChartPart.setOnClickListener(null);
    viewIndicatorSwitchChartPart = null;
    viewSymbolSeriesType.setOnClickListener(null);
    viewSymbolSeriesType = null;
    viewStartDateSelect.setOnClickListener(null);
    viewStartDateSelect = null;
    viewEndDateSelect.setOnClickListener(null);
    viewEndDateSelect = null;
    viewBarSelect.setOnClickListener(null);
    viewBarSelect = null;
    viewPeriodSelect.setOnClickListener(null);
    viewPeriodSelect = null;
    viewAddTrend.setOnClickListener(null);
    viewAddTrend = null;
    viewAddSymbol.setOnClickListener(null);
    viewAddSymbol = null;
    viewDateSelectOpen.setOnClickListener(null);
    viewDateSelectOpen = null;
    viewDateSelectClose.setOnClickListener(null);
    viewDateSelectClose = null;
    // viewDateApprove is cleared like the others even though the activity has no field for it.
    viewDateApprove.setOnClickListener(null);
    viewDateApprove = null;
  }
}
