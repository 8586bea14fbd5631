/*
 * Contract for a page indicator that creates its view, sets a page count and highlights one page.
 */
package com.mirovel.android.bigpara.view.intro;

import android.content.Context;
import android.view.View;

public interface PageIndicator {
    void setCount(int count);

    void setSelected(int position);

    View createView(Context context);
}
