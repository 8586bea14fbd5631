package com.mirovel.android.bigpara.utils.views.dialog;

import android.content.Context;

import com.mirovel.android.bigpara.R;

/**
 * App dialog for choices: list items, radio buttons and check boxes in the app's colours
 */
public class StyledDialogBuilder extends AppDialogBuilder {

    public StyledDialogBuilder(Context context) {
        super(context);
        itemsColorRes(R.color.dialog_text);
        widgetColorRes(R.color.bigparaOrange);
        dividerColorRes(R.color.dialog_divider);
    }
}
