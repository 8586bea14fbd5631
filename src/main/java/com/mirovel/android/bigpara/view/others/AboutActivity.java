/*
 * Shows the about screen inside the navigation drawer by hosting AboutFragment in a frame layout.
 * When the address manager reports a component, onCreate sends one address check. The dialog opens
 * only if the check succeeds with error code "0" and the manager then has addresses. The other
 * callbacks only log. The dialog window is set to six sevenths of the screen width.
 */
package com.mirovel.android.bigpara.view.others;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.checkaddress.request.AddressQuery;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestCallback;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestManager;
import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.bigpara.utils.views.AdressDialog;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public class AboutActivity extends NavigationDrawerBaseActivity {

  /**
   * Created in onCreate before any request is sent; onCheckSuccess reads it when results arrive.
   */
  private AddressRequestManager addressHelper;

  @Override protected NavigationItemType getNavigationItemType() {
    return NavigationItemType.HAKKIMIZDA;
  }

  @Override protected String getAdCategory() {
    return null;
  }

  @Override protected String getScreenName() {
    return "bp_bigparam_hakkimizda";
  }

  /**
   * Only onCheckSuccess acts; the other three callbacks just write debug logs.
   */
  private AddressRequestCallback addressCallback = new AddressRequestCallback() {
    @Override public void onRequestStart(RequestStartEvent requestStartEvent) {
      AppLogger.debug("CheckAddressHelperCallback", "onStart " + requestStartEvent);
    }

    @Override public void onRequestError(RequestResponse response) {
      AppLogger.debug("CheckAddressHelperCallback", "onError " + response);
    }

    @Override public void onErrorResponse(RequestResponse requestResponse, AddressResponse addressResponse) {
      AppLogger.debug("CheckAddressHelperCallback", "onFail " + requestResponse);
    }

    @Override public void onCheckSuccess(RequestResponse response, AddressResponse addressResponse) {
      // Both checks are required: an error code other than "0", or no stored addresses, leaves the
      // screen without a dialog.
      if (addressResponse.getErrorCode().equals("0")) {
        if (addressHelper.hasAddresses()) {
          showAddressDialog();
        }
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before setContentView and before the hasComponent check that decides whether to send
    // the request.
    addressHelper = AddressRequestManager.create(addressCallback);
    setContentView(R.layout.activity_about);
    setTitle(R.string.HAKKIMIZDA);
    selectNavigationItem(NavigationItemType.HAKKIMIZDA.getIndex());

    AboutFragment fragment = AboutFragment.newInstance();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // After recreation the fragment manager restores the existing fragment, so adding again would
    // stack a second copy; the new instance is then discarded.
    if (savedInstanceState == null)
      transaction.add(R.id.activityAbout_frameLayout, fragment);
    // Commits even if state was already saved, in which case the transaction may be lost without
    // an exception.
    transaction.commitAllowingStateLoss();

    // Runs on every onCreate, including recreation, so a check can be sent more than once in an
    // activity's life.
    if (addressHelper.hasComponent()) {
      requestAddressCheck();
    }
  }

  private void requestAddressCheck() {
    addressHelper.sendRequest(AddressQuery.of("mirovel"));
  }

  private void showAddressDialog() {
    AdressDialog dialog = new AdressDialog(this, R.style.AddressDialogStyle);
    dialog.show();

    int width = getResources().getDisplayMetrics().widthPixels;
    // Multiplying before dividing keeps precision: 1080 pixels gives 6480/7 = 925, whereas
    // 1080/7*6 would give 924.
    dialog.getWindow().setLayout(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}
