/*
 * Slider page for the image slider library that shows an image with a description text, and sets
 * its Picasso instance to Picasso.get() when it is created.
 */
package com.mirovel.android.bigpara.utils.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.mirovel.android.bigpara.R;
import com.squareup.picasso.Picasso;

public class TextSliderView extends BaseSliderView {
    public TextSliderView(Context context) {
        super(context);
        // the slider library asks Picasso.with(context), which the served Picasso has as get()
        setPicasso(Picasso.get());
    }

    @Override
    public View getView() {
        // Inflates with no parent, so the slider library places the view itself; the description
        // comes from the base slider view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_image_slider_render_type_text,null);
        ImageView target = (ImageView)v.findViewById(R.id.layoutImageSliderRenderType_slider_image);
        TextView description = (TextView)v.findViewById(R.id.layoutImageSliderRenderType_textView_description);
        description.setText(getDescription());

        // Gives the base class the root view and the image target, so it can load the image and
        // attach its events.
        bindEventAndShow(v,target);
        return v;
    }
}
