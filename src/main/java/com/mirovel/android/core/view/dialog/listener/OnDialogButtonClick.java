/*
 * Callback run when a dialog button or row is tapped, receiving that dialog.
 */
package com.mirovel.android.core.view.dialog.listener;

import com.mirovel.android.core.view.dialog.MirovelDialog;

public interface OnDialogButtonClick {
    void onButtonClick(MirovelDialog mirovelAlertDialog);
}
