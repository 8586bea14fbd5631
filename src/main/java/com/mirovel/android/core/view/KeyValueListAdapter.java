/*
 * Shows each list item as one row of TextViews, where every TextView id is mapped to a string key.
 * While a row is being bound, the ValueProvider turns each (item, key) pair into that TextView's
 * text. The Builder collects the context, row layout, backing list and column map, then passes
 * them to the adapter. Recycled rows reuse a ViewHolder that keeps the TextViews found when the
 * row was first inflated.
 */
package com.mirovel.android.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyValueListAdapter<T> extends ArrayAdapter<T> {

    private int rowResId;
    /**
     * Keyed by TextView id. When it comes from the Builder it is a LinkedHashMap, so columns are
     * looked up in the order they were added.
     */
    private Map<Integer, String> columnKeys;
    private LayoutInflater inflater;
    private ValueProvider<T> valueProvider;

    public KeyValueListAdapter(Builder<T> builder) {
        // getView is overridden to inflate rowResId, so this built-in layout does not shape the
        // rows it returns. The builder's list becomes the adapter's backing list.
        super(builder.context, android.R.layout.simple_dropdown_item_1line, builder.list);

        this.rowResId = builder.rowResId;
        this.columnKeys = builder.columnKeys;
        this.inflater = LayoutInflater.from(builder.context);
        this.valueProvider = builder.valueProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(rowResId, parent, false);
            // TextViews are looked up only when a row is inflated, so ids added later through
            // setKey are not picked up by rows that already exist.
            holder = new ViewHolder(columnKeys.size());
            for (Map.Entry<Integer, String> entry : columnKeys.entrySet()) {
                holder.textViewList.add((TextView) convertView.findViewById(entry.getKey()));
            }
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();


        T item = getItem(position);

        for (TextView textView : holder.textViewList) {
            // The key is read from the TextView's own id on every bind. Changing the key of an
            // existing id with setKey therefore shows up on the next bind, even in recycled rows.
            textView.setText(valueProvider.getValue(item, columnKeys.get(textView.getId())));
        }

        // The row's position is stored as its content description, so position 3 gives "3".
        convertView.setContentDescription(Integer.toString(position));
        return convertView;
    }

    public void setKey(int textViewId, String key) {
        columnKeys.put(textViewId, key);
    }

    private static class ViewHolder {
        private List<TextView> textViewList;

        private ViewHolder(int size) {
            this.textViewList = new ArrayList<>(size);
        }
    }

    public interface ValueProvider<T> {
        String getValue(T item, String key);
    }

    public static class Builder<T> {
        private Context context;
        private int rowResId;
        private List<T> list;
        private Map<Integer, String> columnKeys;
        ValueProvider<T> valueProvider;

        public Builder(Context context, ValueProvider<T> valueProvider, int rowResId) {
            this.context = context;
            this.valueProvider = valueProvider;
            this.rowResId = rowResId;
            this.list = new ArrayList<>();
            this.columnKeys = new LinkedHashMap<>();
        }

        /**
         * Adding the same textViewId again replaces its key but keeps its first place in the
         * order.
         */
        public Builder addColumn(int textViewId, String key) {
            columnKeys.put(textViewId, key);
            return this;
        }

        public KeyValueListAdapter build() {
            return new KeyValueListAdapter<>(this);
        }

        public Builder list(List<T> list) {
            this.list = list;
            return this;
        }
    }
}
