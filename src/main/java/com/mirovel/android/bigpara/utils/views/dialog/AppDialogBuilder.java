package com.mirovel.android.bigpara.utils.views.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.Theme;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;

/**
 * Dialog builder in the app's colours: light dialog, orange confirm button
 */
public class AppDialogBuilder extends BigparaMaterialDialog.BigparaDialogBuilder {

    public AppDialogBuilder(Context context) {
        super(context);
        theme(Theme.LIGHT);
        backgroundColorRes(R.color.dialog_background);
        titleColorRes(R.color.colorPrimary);
        contentColorRes(R.color.dialog_text);
        positiveColorRes(R.color.bigparaOrange);
        negativeColorRes(R.color.dialog_button_text);
        neutralColorRes(R.color.dialog_button_text);
        linkColorRes(R.color.bigparaOrange);
    }
}
