/*
 * Supplies the analysis menu grid with one row per AnalysisType, showing that type's icon and text
 * resources. getView inflates R.layout.row_analysis_menu only when no recycled view is given,
 * stores a ViewHolder in the view's tag, and on reuse refills the same holder with the item at the
 * new position.
 */
package com.mirovel.android.bigpara.view.tools.analysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

import java.util.List;

public class AnalysisAdapter extends ArrayAdapter<AnalysisType> {

    private LayoutInflater inflater;

    public AnalysisAdapter(Context context, List<AnalysisType> list) {
        // getView is overridden below, so grid rows come from R.layout.row_analysis_menu rather
        // than this layout id; the superclass keeps the list and context.
        super(context, android.R.layout.simple_gallery_item, list);
        inflater = LayoutInflater.from(context);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_analysis_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set in the branch above, because every row view
            // this adapter creates gets its tag there.
            holder = (ViewHolder) convertView.getTag();
        }

        // Icon and text are resource ids taken from the AnalysisType, so both setters receive ids
        // rather than drawables or strings.
        holder.imageView_icon.setImageResource(getItem(position).getIconId());
        holder.typefaceTextView_text.setText(getItem(position).getTextId());
        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.rowAnalysisMenu_typefaceTextView_text)
        FontTextView typefaceTextView_text;
        @BindView(R.id.rowAnalysisMenu_imageView_icon)
        ImageView imageView_icon;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
