/*
 * Receives item clicks. Header and footer clicks are optional and do nothing by default.
 */
package com.mirovel.android.bigpara.utils.views.recyclerview;

import android.view.View;

public abstract class ItemClickListener {

    public abstract void onItemClick(int position, int viewTypeCode, View view);

    public void onHeaderClick() {
    }

    public void onFooterClick() {
    }
}
