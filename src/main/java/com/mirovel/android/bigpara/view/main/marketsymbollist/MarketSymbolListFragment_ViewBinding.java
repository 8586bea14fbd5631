/*
 * Links a MarketSymbolListFragment to its inflated view. The constructor looks up each view by id,
 * assigns it to the fragment's field and attaches listeners. The listeners send item selection on
 * each of the five header spinners to the fragment's handler for that slot, and clicks on the
 * license buy frame to onClickLicenseButton. Each view that has a listener is also kept in a field
 * of its own so that unbind can detach the listener. unbind clears the fragment's fields and may
 * run only once per binding.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class MarketSymbolListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the binding has already been released.
   */
  private MarketSymbolListFragment target;

  /**
   * view2131362856 holds the first spinner, view2131362858 the second, view2131362859 the third,
   * view2131362857 the fourth, view2131362855 the fifth and view2131362804 the license buy frame.
   */
  private View view2131362856;

  private View view2131362858;

  private View view2131362859;

  private View view2131362857;

  private View view2131362855;

  private View view2131362804;

  public MarketSymbolListFragment_ViewBinding(final MarketSymbolListFragment target, View source) {
    this.target = target;

    View view;
    // The Utils lookups throw when a view with the id is missing or has the wrong type. So every
    // field, including the third to fifth spinners, is non-null after construction.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentMarketSymbolList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentMarketSymbolList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnFirst, "field 'spinner_dynamicColumnFirst' and method 'onFirstDynamicColumnSelect'");
    target.spinner_dynamicColumnFirst = Utils.castView(view, R.id.layoutSymbolListHeader_spinner_dynamicColumnFirst, "field 'spinner_dynamicColumnFirst'", Spinner.class);
    view2131362856 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onFirstDynamicColumnSelect();
      }

      // Losing the selection is not passed on to the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnSecond, "field 'spinner_dynamicColumnSecond' and method 'onSecondDynamicColumnSelect'");
    target.spinner_dynamicColumnSecond = Utils.castView(view, R.id.layoutSymbolListHeader_spinner_dynamicColumnSecond, "field 'spinner_dynamicColumnSecond'", Spinner.class);
    view2131362858 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSecondDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // This spinner is wired the same way as the first two. Only the wording of the lookup error
    // message differs.
    view = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnThird, "method 'onThirdDynamicColumnSelect'");
    target.spinner_dynamicColumnThird = Utils.castView(view, R.id.layoutSymbolListHeader_spinner_dynamicColumnThird, "field 'spinner_dynamicColumnThird'", Spinner.class);
    view2131362859 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onThirdDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnFourth, "method 'onFourthDynamicColumnSelect'");
    target.spinner_dynamicColumnFourth = Utils.castView(view, R.id.layoutSymbolListHeader_spinner_dynamicColumnFourth, "field 'spinner_dynamicColumnFourth'", Spinner.class);
    view2131362857 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onFourthDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnFifth, "method 'onFifthDynamicColumnSelect'");
    target.spinner_dynamicColumnFifth = Utils.castView(view, R.id.layoutSymbolListHeader_spinner_dynamicColumnFifth, "field 'spinner_dynamicColumnFifth'", Spinner.class);
    view2131362855 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onFifthDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.view_licenseWarningContainer = Utils.findRequiredView(source, R.id.fragmentMarketSymbolList_layout_licenseWarning, "field 'view_licenseWarningContainer'");
    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
    target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    view2131362804 = view;
    // The debouncing listener drops rapid repeated clicks, so one burst of taps opens the license
    // purchase once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicenseButton();
      }
    });
  }

  @Override
  public void unbind() {
    MarketSymbolListFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to views after they are gone.
    target.stateLayout = null;
    target.recyclerView = null;
    target.spinner_dynamicColumnFirst = null;
    target.spinner_dynamicColumnSecond = null;
    target.spinner_dynamicColumnThird = null;
    target.spinner_dynamicColumnFourth = null;
    target.spinner_dynamicColumnFifth = null;
    target.view_licenseWarningContainer = null;
    target.textView_licenseWarning = null;
    target.frameLayout_licenseBuy = null;

    ((AdapterView<?>) view2131362856).setOnItemSelectedListener(null);
    view2131362856 = null;
    ((AdapterView<?>) view2131362858).setOnItemSelectedListener(null);
    view2131362858 = null;
    ((AdapterView<?>) view2131362859).setOnItemSelectedListener(null);
    view2131362859 = null;
    ((AdapterView<?>) view2131362857).setOnItemSelectedListener(null);
    view2131362857 = null;
    ((AdapterView<?>) view2131362855).setOnItemSelectedListener(null);
    view2131362855 = null;
    // The click listener of the license buy frame is detached last, in the same way.
    view2131362804.setOnClickListener(null);
    view2131362804 = null;
  }
}
