package com.mirovel.android.bigpara.utils.views;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.utils.views.dialog.AppDialogBuilder;

/**
 * Dialog of the start-up screens: a tap outside does not close it, only its buttons or the back key do
 */
public class AppDialog extends BigparaMaterialDialog {

    protected AppDialog(DialogBuilder builder) {
        super(builder);
    }

    public static class DialogBuilder extends AppDialogBuilder {

        public DialogBuilder(Context context) {
            super(context);
            canceledOnTouchOutside(false);
        }

        @Override
        public MaterialDialog createDialog() {
            return new AppDialog(this);
        }
    }
}
