/*
 * Two list sort orders, each holding a string resource id that getLocalizedDescription resolves to
 * text through the given Context.
 */
package com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis.model;

import android.content.Context;

import com.mirovel.android.bigpara.R;

public enum ListOrderType
{
    INCREASING(R.string.Azalan), DECREASING(R.string.Artan);

    private int description;

    private ListOrderType(int description)
    {
        this.description = description;
    }

    public String getLocalizedDescription(Context context)
    {
        return context.getString(description);
    }
}
