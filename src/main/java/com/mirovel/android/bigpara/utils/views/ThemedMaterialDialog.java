package com.mirovel.android.bigpara.utils.views;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.dialog.AppDialogBuilder;

/**
 * App dialog whose inputs and choices are drawn in the app's colours too
 */
public class ThemedMaterialDialog extends BigparaMaterialDialog {

    protected ThemedMaterialDialog(ThemedDialogBuilder builder) {
        super(builder);
    }

    public static class ThemedDialogBuilder extends AppDialogBuilder {

        public ThemedDialogBuilder(Context context) {
            super(context);
            widgetColorRes(R.color.bigparaOrange);
            itemsColorRes(R.color.dialog_text);
        }

        @Override
        public MaterialDialog createDialog() {
            return new ThemedMaterialDialog(this);
        }
    }
}
