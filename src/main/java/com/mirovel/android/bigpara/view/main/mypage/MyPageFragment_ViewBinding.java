/*
 * Connects MyPageFragment's annotated fields and handler methods to the views of its inflated
 * layout. The constructor looks up each view by id, casts it to the declared field type and stores
 * it on the fragment, then attaches listeners that forward spinner selections and clicks to the
 * fragment's methods. Views that carry listeners are also kept here, so unbind can detach those
 * listeners after clearing the fragment's fields. Every lookup is required, so a missing id fails
 * at bind time rather than later.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

import cv.FontTextView;

public class MyPageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which marks the bindings as cleared.
   */
  private MyPageFragment target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  private View firstSpinnerView;
  private View secondSpinnerView;
  private View thirdSpinnerView;
  private View fourthSpinnerView;
  private View fifthSpinnerView;
  private View licenseBuyView;
  private View editButtonView;

  /**
   * The description strings passed to each lookup name the field or method concerned and appear in
   * the failure message when a view is missing or has the wrong type.
   */
  public MyPageFragment_ViewBinding(final MyPageFragment target, View source) {
    this.target = target;

    // A view that carries no listener is looked up and cast in one call.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentMarketSymbolList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentMarketSymbolList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A spinner is looked up once, then cast, and the same view also gets the selection listener.
    View firstSpinner = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnFirst, "field 'spinner_dynamicColumnFirst' and method 'onFirstDynamicColumnSelect'");
    target.spinner_dynamicColumnFirst = Utils.castView(firstSpinner, R.id.layoutSymbolListHeader_spinner_dynamicColumnFirst, "field 'spinner_dynamicColumnFirst'", Spinner.class);
    this.firstSpinnerView = firstSpinner;
    ((AdapterView<?>) firstSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position arguments are ignored; the fragment reads the spinner's selected item
        // itself.
        target.onFirstDynamicColumnSelect();
      }

      // Losing the selection is ignored, so the adapter keeps the last chosen column.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    View secondSpinner = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnSecond, "field 'spinner_dynamicColumnSecond' and method 'onSecondDynamicColumnSelect'");
    target.spinner_dynamicColumnSecond = Utils.castView(secondSpinner, R.id.layoutSymbolListHeader_spinner_dynamicColumnSecond, "field 'spinner_dynamicColumnSecond'", Spinner.class);
    this.secondSpinnerView = secondSpinner;
    ((AdapterView<?>) secondSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSecondDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The third to fifth spinners are also required here, so a layout without them fails at bind
    // time.
    View thirdSpinner = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnThird, "method 'onThirdDynamicColumnSelect'");
    target.spinner_dynamicColumnThird = Utils.castView(thirdSpinner, R.id.layoutSymbolListHeader_spinner_dynamicColumnThird, "field 'spinner_dynamicColumnThird'", Spinner.class);
    this.thirdSpinnerView = thirdSpinner;
    ((AdapterView<?>) thirdSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onThirdDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    View fourthSpinner = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnFourth, "method 'onFourthDynamicColumnSelect'");
    target.spinner_dynamicColumnFourth = Utils.castView(fourthSpinner, R.id.layoutSymbolListHeader_spinner_dynamicColumnFourth, "field 'spinner_dynamicColumnFourth'", Spinner.class);
    this.fourthSpinnerView = fourthSpinner;
    ((AdapterView<?>) fourthSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onFourthDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    View fifthSpinner = Utils.findRequiredView(source, R.id.layoutSymbolListHeader_spinner_dynamicColumnFifth, "method 'onFifthDynamicColumnSelect'");
    target.spinner_dynamicColumnFifth = Utils.castView(fifthSpinner, R.id.layoutSymbolListHeader_spinner_dynamicColumnFifth, "field 'spinner_dynamicColumnFifth'", Spinner.class);
    this.fifthSpinnerView = fifthSpinner;
    ((AdapterView<?>) fifthSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onFifthDynamicColumnSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Assigned as a plain View, with no cast.
    target.view_licenseWarningContainer = Utils.findRequiredView(source, R.id.fragmentMarketSymbolList_layout_licenseWarning, "field 'view_licenseWarningContainer'");
    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    View licenseBuy = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
    target.frameLayout_licenseBuy = Utils.castView(licenseBuy, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    this.licenseBuyView = licenseBuy;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // opens the purchase flow once.
    licenseBuy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicenseButton();
      }
    });
    View editButton = Utils.findRequiredView(source, R.id.fragmentMyPage_imageButton_edit, "field 'imageButton_edit' and method 'onEditClicked'");
    target.imageButton_edit = Utils.castView(editButton, R.id.fragmentMyPage_imageButton_edit, "field 'imageButton_edit'", ImageButton.class);
    this.editButtonView = editButton;
    // Clicks go to onEditClicked, which chooses between the add-list and edit screens.
    editButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    target.typefaceTextView_noSymbol = Utils.findRequiredViewAsType(source, R.id.fragmentMyPage_typefaceTextView_noSymbol, "field 'typefaceTextView_noSymbol'", FontTextView.class);
    target.linearLayout_header = Utils.findRequiredViewAsType(source, R.id.fragmentMyPage_linearLayout_header, "field 'linearLayout_header'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before the fields.
   */
  @Override
  public void unbind() {
    MyPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference on the fragment so it no longer holds the inflated views.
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
    target.imageButton_edit = null;
    target.typefaceTextView_noSymbol = null;
    target.linearLayout_header = null;

    ((AdapterView<?>) firstSpinnerView).setOnItemSelectedListener(null);
    firstSpinnerView = null;
    ((AdapterView<?>) secondSpinnerView).setOnItemSelectedListener(null);
    secondSpinnerView = null;
    ((AdapterView<?>) thirdSpinnerView).setOnItemSelectedListener(null);
    thirdSpinnerView = null;
    ((AdapterView<?>) fourthSpinnerView).setOnItemSelectedListener(null);
    fourthSpinnerView = null;
    ((AdapterView<?>) fifthSpinnerView).setOnItemSelectedListener(null);
    fifthSpinnerView = null;
    licenseBuyView.setOnClickListener(null);
    licenseBuyView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
