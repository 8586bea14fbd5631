/*
 * A FontTextView with only the context-and-attributes constructor, which is the one used when it
 * is inflated from layout XML.
 */
package com.mirovel.android.bigpara.view.sponsor;

import android.content.Context;
import android.util.AttributeSet;

import cv.FontTextView;

public class SponsorTextView extends FontTextView {

    public SponsorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
