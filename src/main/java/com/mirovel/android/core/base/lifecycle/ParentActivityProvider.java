/*
 * Lets other lifecycle owners supply their Activity so that visibility checks also consult it.
 */
package com.mirovel.android.core.base.lifecycle;

import android.app.Activity;

public interface ParentActivityProvider {
    Activity getParentActivity();
}
