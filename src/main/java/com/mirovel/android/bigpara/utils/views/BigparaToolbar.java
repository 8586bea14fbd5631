package com.mirovel.android.bigpara.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.mirovel.android.bigpara.R;

/**
 * The app's orange action bar: white title and subtitle
 */
public class BigparaToolbar extends Toolbar {

    public BigparaToolbar(Context context) {
        this(context, null);
    }

    public BigparaToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public BigparaToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context, R.color.bigparaOrange));
        setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        setSubtitleTextColor(ContextCompat.getColor(context, R.color.white));
    }
}
