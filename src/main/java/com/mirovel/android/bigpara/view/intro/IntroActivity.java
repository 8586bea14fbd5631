/*
 * Hosts the onboarding flow in one container, starting with ApplicationIntroFragment and swapping
 * in sign-up, login or symbol selection as the fragments call back. Sign-up and login are pushed
 * on the back stack with full-screen turned off; finishing registration or choosing symbol
 * selection clears the back stack, turns full-screen on and shows UserIntroSymbolSelectFragment.
 * Continuing, a login success or guest entry opens DataMainActivity on its first tab and finishes
 * this activity.
 */
package com.mirovel.android.bigpara.view.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.mypage.MyPageSearchSymbolActivity;
import com.mirovel.android.bigpara.view.others.LoginFragment;
import com.mirovel.android.bigpara.view.others.SignUpFragment;
import com.mirovel.android.bigpara.view.others.SingleWebViewFragment;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;

public class IntroActivity extends BaseActivity implements ApplicationIntroFragment
        .ApplicationIntroFragmentEventListener, SignUpFragment.SignUpFragmentEventListener, LoginFragment
        .LoginFragmentEventListener, UserIntroSymbolSelectFragment.SymbolSelectListener, SingleWebViewFragment
        .NavigationListener {

    @BindView(R.id.activityIntro_frameLayout_introContainer)
    FrameLayout frameLayout_introContainer;


    /**
     * Finishing here means Back from the main screen does not return to the intro.
     */
    private void openDataMain() {
        final Intent intent = new Intent(this, DataMainActivity.class);
        intent.putExtra("tab_page_index", 0);
        startActivity(intent);
        finish();
    }


    /**
     * Pops the top fragment at once, then hides the keyboard if some view still has focus; any
     * exception is logged instead of thrown.
     */
    @Override
    public void onBackRequested() {
        try {
            getSupportFragmentManager().popBackStackImmediate();
            final View view = getCurrentFocus();
            if (view != null) {
                final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (final Exception ex) {
            AppLogger.exception("IntroActivity", ex);
        }
    }


    @Override
    public void openSignUp() {
        // Clears only the full-screen bit and leaves the other window flags as they are.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Fragment fragment = new SignUpFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("showOwnToolbar", true);
        fragment.setArguments(bundle);
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // The first two animations play on enter and exit; the last two play when this entry is
        // popped, so Back slides the other way.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R
                .anim.slide_out_right);
        ft.replace(R.id.activityIntro_frameLayout_introContainer, fragment);
        // Back returns to the previous screen; once the stack is empty, the listener set in
        // onCreate turns full-screen on again.
        ft.addToBackStack(null);
        ft.commit();
    }


    @Override
    public void onLoginRequested() {
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Fragment fragment = new LoginFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("showOwnToolbar", true);
        fragment.setArguments(bundle);
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R
                .anim.slide_out_right);
        ft.replace(R.id.activityIntro_frameLayout_introContainer, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }


    @Override
    public void onLoginSucceeded() {
        openDataMain();
    }


    @Override
    public void onSymbolSelected(final Group group, final SerialCode symbol) {
        // Opens symbol search for the chosen group and symbol in a new activity.
        MyPageSearchSymbolActivity.startWithGroup(this, group, symbol);
    }


    @Override
    public void onContinue() {
        openDataMain();
    }


    @Override
    public void onRegistrationCompleted() {
        // Set here directly because the replacement below is not put on the back stack.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Fragment fragment2 = new UserIntroSymbolSelectFragment();
        // Clears every back stack entry so Back cannot return to sign-up or login; the pop is
        // queued before the replace commit, so it runs first.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft2 = fm.beginTransaction();
        ft2.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R
                .anim.slide_out_right);
        ft2.replace(R.id.activityIntro_frameLayout_introContainer, fragment2);
        ft2.commit();
    }


    @Override
    public void openSymbolSelect() {
        // Same steps as onRegistrationCompleted, reached when the intro fragment's login succeeds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Fragment fragment2 = new UserIntroSymbolSelectFragment();
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft2 = fm.beginTransaction();
        ft2.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R
                .anim.slide_out_right);
        ft2.replace(R.id.activityIntro_frameLayout_introContainer, fragment2);
        ft2.commit();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        final FragmentManager fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // An empty stack means the intro pager or symbol selection is showing, and both
                // use full-screen.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                            .FLAG_FULLSCREEN);
                }
            }
        });
        // Only on a fresh start; after recreation the fragment manager restores its fragments, and
        // adding here again would put a second intro fragment in the container.
        if (savedInstanceState == null) {
            final FragmentTransaction ft = fm.beginTransaction();
            final Fragment fragment = new ApplicationIntroFragment();
            ft.add(R.id.activityIntro_frameLayout_introContainer, fragment);
            ft.commit();
        }
    }


    @Override
    public void openLogin() {
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Fragment fragment = new LoginFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("showOwnToolbar", true);
        fragment.setArguments(bundle);
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R
                .anim.slide_out_right);
        ft.replace(R.id.activityIntro_frameLayout_introContainer, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }


    @Override
    public void openMainAsGuest() {
        // Same result as openDataMain: DataMainActivity on tab 0, and this activity finished.
        final Intent intent = new Intent(this, DataMainActivity.class);
        intent.putExtra("tab_page_index", 0);
        startActivity(intent);
        finish();
    }

}
