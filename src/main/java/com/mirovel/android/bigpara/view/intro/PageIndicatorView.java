/*
 * Draws one image per page inside an inflated LinearLayout, grey for every page except the
 * selected one, which is white. createView must run first, because setCount and setSelected both
 * use the context and container it stores.
 */
package com.mirovel.android.bigpara.view.intro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

class PageIndicatorView implements PageIndicator {
    private Context context;

    private LinearLayout container;

    private List<ImageView> indicators;

    private int count;

    /**
     * Builds a fresh list of count grey images, appends each to the container at wrap-content
     * size, then selects page 0. With count 0 no view is added and the selection loop does
     * nothing.
     */
    @Override
    public void setCount(int count) {
        indicators = new ArrayList<>();
        this.count = count;

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(ResourceUtils.getDrawable(context, R.drawable.layer_list_indicator_grey));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            container.addView(imageView, params);

            indicators.add(imageView);
        }

        setSelected(0);
    }

    /**
     * Repaints every indicator, so only index selected ends up white. A value outside 0..count-1
     * leaves all of them grey. For count 3 and selected 1 the result is grey, white, grey.
     */
    @Override
    public void setSelected(int selected) {
        for (int i = 0; i < count; i++) {
            int resId;

            if (i == selected) {
                resId = R.drawable.layer_list_indicator_white;
            } else {
                resId = R.drawable.layer_list_indicator_grey;
            }

            Drawable drawable = ResourceUtils.getDrawable(context, resId);
            indicators.get(i).setImageDrawable(drawable);
        }


    }

    /**
     * Keeps the context and the inflated container, which setCount and setSelected use later.
     */
    @Override
    public View createView(Context context) {
        this.context = context;

        container = (LinearLayout) View.inflate(context, R.layout.layout_default_indicator, null);

        return container;
    }
}
