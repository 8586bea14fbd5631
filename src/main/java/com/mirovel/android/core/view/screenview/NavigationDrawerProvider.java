/*
 * Gives access to an activity and its DrawerLayout for code that drives a navigation drawer.
 */
package com.mirovel.android.core.view.screenview;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

public interface NavigationDrawerProvider {
    Activity getActivity();
    DrawerLayout getDrawerLayout();
}
