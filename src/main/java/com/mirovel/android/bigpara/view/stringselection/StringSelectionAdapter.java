/*
 * Turns a list of strings into rows that show either a radio button (SELECT) or a check box
 * (CHECK), keeping each string's checked state in a SelectableItem. The constructor builds the
 * items in list order and marks those found in selectedList. StringSelectionActivity changes those
 * states through getItem, selectPosition and setChecked, then calls notifyDataSetChanged so
 * getView redraws. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.mirovel.android.bigpara.view.stringselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class StringSelectionAdapter extends BaseAdapter {

    /**
     * One entry per input string, in the same order, so adapter positions match the source list.
     */
    private List<SelectableItem> items;
    private LayoutInflater inflater;
    private StringSelectionType selectionType;

    /**
     * clears all the selection
     */
    private void clearSelection() {
        for (SelectableItem item : items) {
            item.setChecked(false);
        }
    }

    /**
     * constructor for the StringSelectionAdapter class
     * @param context context used for inflating the rows
     * @param list list to show
     * @param selectedList list with the selected items
     */
    public StringSelectionAdapter(Context context, List<String> list, List<String> selectedList, StringSelectionType selectionType) {

        items = new ArrayList<>();

        // A null selectedList leaves every item unchecked. contains compares with equals, so if
        // "A" is selected, every "A" in the list starts checked.
        if (null == selectedList) {
            for (String data : list) {
                items.add(new SelectableItem(data, false));
            }
        } else {
            for (String data : list) {
                items.add(new SelectableItem(data, selectedList.contains(data)));
            }
        }

        inflater = LayoutInflater.from(context);

        this.selectionType = selectionType;
    }

    @Override
    public SelectableItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Single-choice rule: it clears all items and then checks the given one, so exactly one item
     * is checked afterwards.
     */
    public void selectPosition(int position) {
        clearSelection();
        items.get(position).setChecked(true);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (null == convertView) {

            convertView = inflater.inflate(R.layout.row_string_selection, parent, false);
            holder = new ViewHolder(convertView);

            // Control visibility is set only when a row is inflated, and recycled rows keep it.
            // This holds because selectionType is set once in the constructor and never changes.
            switch (selectionType) {
                case SELECT:
                    holder.checkBox_check.setVisibility(View.INVISIBLE);
                    holder.radioButton_check.setVisibility(View.VISIBLE);
                    break;
                case CHECK:
                    holder.checkBox_check.setVisibility(View.VISIBLE);
                    holder.radioButton_check.setVisibility(View.INVISIBLE);
                    break;
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Text and checked state are rewritten on every call, because a recycled row still shows
        // its previous item.
        holder.typefaceTextView_text.setText(getItem(position).getText());

        switch (selectionType) {
            case SELECT:
                holder.radioButton_check.setChecked(getItem(position).isChecked());
                break;
            case CHECK:
                holder.checkBox_check.setChecked(getItem(position).isChecked());
                break;
        }

        return convertView;
    }

    /**
     * class for keeping selectable strings in the list
     */
    public static class SelectableItem {

        private String text;
        private boolean checked;

        public SelectableItem(String text, boolean checked) {
            this.text = text;
            this.checked = checked;
        }

        public String getText() {
            return text;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Holds one row's views. It is bound once when the row is inflated and reused through the
     * row's tag.
     */
    public static class ViewHolder {

        @BindView(R.id.rowStringSelection_typefaceTextView_text)
        FontTextView typefaceTextView_text;

        @BindView(R.id.rowStringSelection_checkBox_check)
        CheckBox checkBox_check;

        @BindView(R.id.rowStringSelection_radioButton_check)
        RadioButton radioButton_check;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
