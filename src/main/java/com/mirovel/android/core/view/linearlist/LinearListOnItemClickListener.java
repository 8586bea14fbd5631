package com.mirovel.android.core.view.linearlist;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a
 * LinearListView is clicked.
 */
public interface LinearListOnItemClickListener {

    /**
     * Callback method to be invoked when a item in this LinearListView has
     * been clicked.
     *
     * @param linearListView The LinearListView where the click happened
     * @param view The view within the LinearListView that was clicked
     * @param position The position of the view in the adapter
     */
	void onItemClick(LinearListView linearListView, View view, int position);
}
