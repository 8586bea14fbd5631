package com.mirovel.android.core.view.linearlist;

import android.content.Context;

/**
 * Abstract class defining a SectionedListAdapter which does nothing
 * to simplify creation of adapters.
 */
public abstract class LinearListSectionBaseAdapter<K, V> implements LinearListSectionAdapter<K, V> {

    private LinearListView linearListView;
    private Context context;


    /**
     * Construtor for subclasses
     */
    public LinearListSectionBaseAdapter(Context context){
        this.context = context;
    }

    /**
     * get the Context of the adapter
     */
    public Context getContext() {
        return context;
    }

    /**
     * Call whenever the underlying data set changes
     */
    public void notifyDataSetChanged() {
        // Does nothing until setLinearListView has been called. The view then reads the adapter
        // again.
        if (linearListView != null) {
            linearListView.notifyDataSetChanged();
        }
    }

    /**
     * LinearListView.setAdapter does not call this, so the caller must link the two.
     */
    public void setLinearListView(LinearListView linearListView) {
        this.linearListView = linearListView;
    }
}
