/*
 * Callback for a tapped list item, given the dialog, the item and its position.
 */
package com.mirovel.android.core.view.dialog.listener;

import com.mirovel.android.core.view.dialog.MirovelDialog;

public interface OnDialogItemClick<T> {

    void onItemClick(MirovelDialog mirovelAlertDialog, T item, int position);
}
