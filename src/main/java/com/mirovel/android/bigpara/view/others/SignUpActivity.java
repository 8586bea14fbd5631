/*
 * Hosts the sign-up fragment and handles its events. Both a request to log in and a completed
 * registration open the login screen and close this one. Back requests from the fragment are
 * ignored.
 */
package com.mirovel.android.bigpara.view.others;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

public class SignUpActivity extends NavigationDrawerBaseActivity implements SignUpFragment.SignUpFragmentEventListener {

  @Override
  public void onLoginRequested() {
    startActivity(new Intent(this, LoginActivity.class));
    // Finishing here means pressing back on the login screen does not return to sign-up.
    finish();
  }

  @Override
  public void onBackRequested() {

  }

  @Override
  public void onRegistrationCompleted() {
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_up);

    setTitle(R.string.UYE_OL);

    // The toolbar is set up before the navigation item is selected and before the fragment is
    // added.
    initToolbar();

    selectNavigationItem(NavigationItemType.HESABIM.getIndex());

    // The fragment is added only on a fresh start, so recreation keeps the restored instance
    // rather than adding a second one.
    if (savedInstanceState == null) {
    FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();

    SignUpFragment fragment=new SignUpFragment();

    fragmentTransaction.add(R.id.activitySignUp_frameLayout_container,fragment);
    fragmentTransaction.commit();
    }
  }

  @Override
  protected String getScreenName() {
    return "bp_bigparam_uyeol";
  }

  @Override
  protected String getAdCategory() {
    return null;
  }

  @Override
  protected NavigationItemType getNavigationItemType() {
    return NavigationItemType.HESABIM;
  }
}
