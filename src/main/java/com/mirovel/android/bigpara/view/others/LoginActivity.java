/*
 * Hosts the login fragment and acts as its event listener, deciding where the user goes after a
 * successful login. When started with the boolean extra EXTRAS_RETURN_LAST set to true, it returns
 * result code 34 to its caller. Otherwise it opens the account screen. In both cases it then
 * finishes itself.
 */
package com.mirovel.android.bigpara.view.others;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

public class LoginActivity extends NavigationDrawerBaseActivity implements LoginFragment.LoginFragmentEventListener {


  /**
   * Read once from the launching intent in onCreate. It stays false when the intent carries no
   * extras or lacks the key.
   */
  private boolean returnLastRequested;

  @Override
  public void openSignUp() {

    startActivity(new Intent(this, SignUpActivity.class));
    // Finishing after starting sign-up means back from sign-up does not return to this login
    // screen.
    finish();
  }

  @Override
  public void onBackRequested() {

  }

  @Override
  public void onLoginSucceeded() {

    if (!this.returnLastRequested) {
      startActivity(new Intent(this, HurpassAccountActivity.class));
    } else {
      setResult(34);
    }
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    setTitle(R.string.GIRIS_YAP);

    selectNavigationItem(NavigationItemType.HESABIM.getIndex());

    if(getIntent().getExtras()!=null)
      this.returnLastRequested = getIntent().getExtras().getBoolean("EXTRAS_RETURN_LAST");

    FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();

    LoginFragment fragment=new LoginFragment();

    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // the existing fragment, and the commit then carries an empty transaction.
    if (savedInstanceState == null)
      fragmentTransaction.add(R.id.activityLogin_frameLayout_container,fragment);
    fragmentTransaction.commit();
  }

  @Override
  protected String getScreenName() {
    return "bp_bigparam_uyegirisi";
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
