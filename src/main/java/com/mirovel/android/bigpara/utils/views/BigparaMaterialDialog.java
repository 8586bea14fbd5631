/*
 * Subclasses the Material Dialogs dialog so that show logs a warning and catches any exception
 * thrown by the normal show, logging it instead of letting it escape. The nested builder's show
 * builds this subclass through createDialog and calls that guarded show.
 */
package com.mirovel.android.bigpara.utils.views;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.core.base.AppLogger;

public class BigparaMaterialDialog extends MaterialDialog {

    protected BigparaMaterialDialog(BigparaDialogBuilder builder) {
        super(builder);
    }

    @Override
    public void show() {
        AppLogger.warning("BigparaMaterialDialog", "show");
        try {
            super.show();
        } catch (Exception ex) {
            AppLogger.throwable(ex);
        }
    }

    public static class BigparaDialogBuilder extends MaterialDialog.Builder {

        public BigparaDialogBuilder(Context context){
            super(context);
        }

        @Override
        public MaterialDialog show() {

            // The cast holds because createDialog returns a BigparaMaterialDialog, and any
            // override of createDialog has to keep returning that type.
            BigparaMaterialDialog dialog = (BigparaMaterialDialog) createDialog();
            dialog.show();
            return dialog;
        }

        public MaterialDialog createDialog() {
            return new BigparaMaterialDialog(this);
        }
    }

}
