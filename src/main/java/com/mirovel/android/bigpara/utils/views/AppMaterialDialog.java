package com.mirovel.android.bigpara.utils.views;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class AppMaterialDialog extends BigparaMaterialDialog {

    protected AppMaterialDialog(AppDialogBuilder builder) {
        super(builder);
    }

    public static class AppDialogBuilder extends com.mirovel.android.bigpara.utils.views.dialog.AppDialogBuilder {

        public AppDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public MaterialDialog createDialog() {
            return new AppMaterialDialog(this);
        }
    }
}
