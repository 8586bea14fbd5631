package com.mirovel.android.bigpara.view.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.mypage.MyPageSearchSymbolActivity;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;

import org.junit.Test;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** First run: the intro's sign-up leads to the symbol step, and a symbol picked there lands on My Page. */
public class IntroActivityTest extends ScreenTest<Activity> {

    @Test
    public void aStockPickedAfterSignUpIsOnMyPage() throws Exception {
        // as SplashScreenActivity opens it on the first run
        IntroActivity intro = start(IntroActivity.class, new Intent(CoreSdk.getModule().getContext(), IntroActivity.class));
        Ui.click(signUpButton(intro));
        Ui.waitFor(intro, "the sign-up form", () -> intro.findViewById(R.id.fragmentSignUp_editText_email) != null);
        ((EditText) intro.findViewById(R.id.fragmentSignUp_editText_nameSurname)).setText("Ayşe Demir");
        ((EditText) intro.findViewById(R.id.fragmentSignUp_editText_email)).setText("ayse@bigpara.test");
        ((EditText) intro.findViewById(R.id.fragmentSignUp_editText_password)).setText("sifre123");
        ((RadioButton) intro.findViewById(R.id.fragmentSignUp_radioButton_userAgreementAccept)).setChecked(true);
        Ui.click(intro.findViewById(R.id.fragmentSignUp_typefaceTextView_continueButton));

        // registered and logged in: the intro goes on to its symbol step
        Ui.waitFor(intro, "the symbol step", () -> intro.findViewById(R.id.fragmentUserIntroSymbol_textView_buttonStock) != null);
        Ui.click(Ui.findText(intro, "Hisse"));
        Intent pick = shadowOf(intro).getNextStartedActivity();
        assertNotNull(pick);
        assertEquals(MyPageSearchSymbolActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(Group.BIST, Parcels.unwrap(pick.getParcelableExtra("EXTRAS_GROUP")));
        assertEquals(SerialCode.OLD, pick.getSerializableExtra("EXTRAS_SERIAL_CODE"));

        // the picker lists the group's stocks; a tap adds one to the new user's page (settings.json
        // mypageDefaults hold THYAO and GARAN, not AKBNK)
        Activity picker = start(MyPageSearchSymbolActivity.class, pick);
        Ui.waitFor(picker, "AKBNK", () -> Ui.findText(picker, "AKBNK") != null);
        assertFalse(myPageCodes().contains("AKBNK"));
        Ui.click(Ui.findText(picker, "AKBNK"));
        Ui.waitFor(picker, "AKBNK on My Page", () -> myPageCodes().contains("AKBNK"));
    }

    @Test
    public void pariteListsThePairs() throws Exception {
        IntroActivity intro = start(IntroActivity.class, new Intent(CoreSdk.getModule().getContext(), IntroActivity.class));
        // as the sign-up does once registered
        intro.onRegistrationCompleted();
        Ui.waitFor(intro, "the symbol step", () -> intro.findViewById(R.id.fragmentUserIntroSymbol_textView_buttonParity) != null);
        Ui.click(intro.findViewById(R.id.fragmentUserIntroSymbol_textView_buttonParity));
        Intent pick = shadowOf(intro).getNextStartedActivity();
        assertEquals(Group.PARITE, Parcels.unwrap(pick.getParcelableExtra("EXTRAS_GROUP")));
        // markets.json's parity market: the pairs of symbols.json
        Activity picker = start(MyPageSearchSymbolActivity.class, pick);
        Ui.waitFor(picker, "the pairs", () -> Ui.findText(picker, "EURUSD") != null && Ui.findText(picker, "USDJPY") != null);
    }

    // the sign page is the intro's last slide
    private static View signUpButton(IntroActivity intro) {
        ViewGroup slides = intro.findViewById(R.id.fragmentIntro_viewPager_slideContainer);
        for (int i = 0; i < slides.getChildCount(); i++) {
            View button = slides.getChildAt(i).findViewById(R.id.slideApplicationIntro_textView_signUpButton);
            if (button != null && button.hasOnClickListeners()) {
                return button;
            }
        }
        throw new AssertionError("no sign page");
    }

    private static List<String> myPageCodes() {
        List<String> codes = new ArrayList<>();
        for (Symbol symbol : CoreSdk.getAlertService().getMyPages().getSymbols()) {
            codes.add(symbol.getCode());
        }
        return codes;
    }
}
