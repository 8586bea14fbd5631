package com.mirovel.android.bigpara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import host.AppRunner;

@RunWith(AppRunner.class)
public class MaterialDialogTest {

    @Test
    public void jetifiedMaterialDialogShowsWithItsTextAndButtons() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        final boolean[] clicked = {false};

        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title("Güncelleme")
                .content("Yeni sürüm mevcut")
                .positiveText("Güncelle")
                .negativeText("Devam")
                .onNegative((d, which) -> clicked[0] = true)
                .show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("Yeni sürüm mevcut", ((TextView) dialog.getContentView()).getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(clicked[0]);
    }
}
