package com.mirovel.android.bigpara.view.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.mirovel.android.bigpara.view.license.BuyLicenseActivity;
import com.mirovel.android.bigpara.view.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import host.AppRunner;

/** bigparaapp:// links: the manifest hands them to EmptyActivity, which opens the licence purchase or the start. */
@RunWith(AppRunner.class)
public class EmptyActivityTest {

    @Test
    public void theLicenceLinkOpensTheLicencePurchase() {
        Intent next = follow("bigparaapp://licenseBuy");
        assertEquals(BuyLicenseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anyOtherLinkOpensTheStart() {
        Intent next = follow("bigparaapp://news/12");
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    // as a browser opens the link: the system picks the activity from the manifest's filters
    private static Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(EmptyActivity.class.getName(), target.activityInfo.name);
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class,
                view.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
