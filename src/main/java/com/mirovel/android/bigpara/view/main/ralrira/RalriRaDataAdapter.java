/*
 * Feeds a sectioned linear list from a list of RalriRaData sections. Each section supplies a
 * header with a title and subtitle, plus indexed RalriRaDataItem rows that each hold a name and a
 * value. The count and lookup methods read straight from the stored list. The two view methods
 * inflate a row only when no recycled view is passed; otherwise they reuse the holder kept in that
 * view's tag.
 */
package com.mirovel.android.bigpara.view.main.ralrira;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRaData;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRaDataItem;
import com.mirovel.android.core.view.linearlist.LinearListSectionAdapter;

import java.util.List;

public class RalriRaDataAdapter implements LinearListSectionAdapter<RalriRaData, RalriRaDataItem> {

    private Context context;
    /**
     * The list is held by reference as passed to create, so later changes to it show on the next
     * count or view call. Out-of-range indexes surface as the list's IndexOutOfBoundsException.
     */
    private List<RalriRaData> sections;

    private RalriRaDataAdapter(Context context, List<RalriRaData> sections) {
        this.context = context;
        this.sections = sections;
    }

    public static RalriRaDataAdapter create(Context context, List<RalriRaData> sections) {
        return new RalriRaDataAdapter(context, sections);
    }

    @Override
    public RalriRaDataItem getItem(int sectionIndex, int itemIndex) {
        return sections.get(sectionIndex).get(itemIndex);
    }

    @Override
    public RalriRaData getSection(int sectionIndex) {
        return sections.get(sectionIndex);
    }

    @Override
    public int getItemCount(int sectionIndex) {
        return sections.get(sectionIndex).size();
    }

    @Override
    public View getItemView(int sectionIndex, int itemIndex, View convertView, ViewGroup parent) {
        RalriRaDataItem item = getItem(sectionIndex, itemIndex);
        RalriRaItemViewHolder itemViewHolder;
        // A null convertView means a new row: the holder binds its TextViews once and is stored in
        // the tag. A recycled row must therefore have come from this same method for the cast
        // below to succeed.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.row_symbol_detail_data, null);
            itemViewHolder = new RalriRaItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (RalriRaItemViewHolder) convertView.getTag();
        }

        // The name is written only when it differs. For example, a recycled row showing "Open"
        // that is reused for an item named "Open" keeps its text, while an item named "Close"
        // replaces it. The value is written every time.
        if (!item.getName().equals(itemViewHolder.textView_name.getText().toString())) {
            itemViewHolder.textView_name.setText(item.getName());
        }
        itemViewHolder.textView_value.setText(item.getValue());

        return convertView;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public View getSectionView(int index, View convertView, ViewGroup parent) {
        RalriRaData section = getSection(index);
        RalriRaHeaderViewHolder headerHolder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.row_symbol_detail_data_header, null);
            headerHolder = new RalriRaHeaderViewHolder(convertView);
            convertView.setTag(headerHolder);
        } else {
            headerHolder = (RalriRaHeaderViewHolder) convertView.getTag();
        }

        // Headers follow the same rule: the title is replaced only when it differs from what the
        // recycled header shows, and the time line always takes the section's subtitle.
        if (!section.getTitle().equals(headerHolder.textView_title.getText().toString())) {
            headerHolder.textView_title.setText(section.getTitle());
        }
        headerHolder.textView_time.setText(section.getSubTitle());

        return convertView;
    }

    static class RalriRaHeaderViewHolder {
        @BindView(R.id.rowRalriRaDataHeader_textView_title)
        TextView textView_title;
        @BindView(R.id.rowRalriRaDataHeader_textView_time)
        TextView textView_time;

        protected RalriRaHeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class RalriRaItemViewHolder {
        @BindView(R.id.rowRalriRaData_textView_name)
        TextView textView_name;
        @BindView(R.id.rowRalriRaData_textView_value)
        TextView textView_value;

        protected RalriRaItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
