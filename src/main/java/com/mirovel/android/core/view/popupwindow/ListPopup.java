/*
 * Builds and shows a modal drop-down list anchored to a view, for any item type. Callers get a
 * Builder from createBuilder, chain the optional settings and call show(). show() fills in
 * defaults (empty list, the default row layout and an Adapter), creates the ListPopupWindow and
 * returns it. A click passes the item to the select listener, if any, and always dismisses the
 * window. The Adapter writes each item's text into a TextView found by id in the row layout, using
 * the text provider or toString().
 */
package com.mirovel.android.core.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.mirovel.android.core.view.R;

import java.util.ArrayList;
import java.util.List;

public class ListPopup {
    /**
     * Casts each item to String, for lists that already hold their display text.
     */
    public static final TextProvider<String> STRING_TEXT_PROVIDER = StringTextProvider.INSTANCE;

    /**
     * Returns true for the item to preselect; see Builder.selectedItem.
     */
    public interface EqualProvider<T> {
        boolean equal(final T item);
    }

    public interface OnItemSelectListener<T> {
        void onSelect(final T item);
    }

    public interface TextProvider<T> {
        String provide(final T item);
    }

    public static class Builder<T> {
        private BaseAdapter adapter;
        private Context context;
        private View anchor;
        private List<T> objects;
        private int layoutResourceId;
        private int textResourceId;
        private TextProvider<T> textProvider;
        private OnItemSelectListener<T> onItemSelectListener;
        private int dropdownOffsetX;
        private int dropdownOffsetY;
        /**
         * -1 means no item is preselected.
         */
        private int selectedIndex;

        private Builder(final Context context, final View anchor) {
            this.dropdownOffsetX = 0;
            this.dropdownOffsetY = 0;
            this.selectedIndex = -1;
            this.context = context;
            this.anchor = anchor;
            this.layoutResourceId = R.layout.row_column_dropdown;
            this.textResourceId = R.id.rowColumnDropdown_textView_name;
        }

        /**
         * A position inside the objects list reads from that list. A higher position, possible
         * with a custom adapter that has more rows, falls back to the adapter's item, cast
         * unchecked to T. The window is dismissed whether or not a listener is set.
         */
        private void handleItemSelect(final ListPopupWindow popupWindow, final AdapterView<?> parent, final View view, final int position, final long id) {
            if (this.onItemSelectListener != null) {
                @SuppressWarnings("unchecked")
                final T item = position < this.objects.size() ? this.objects.get(position) : (T) parent.getItemAtPosition(position);
                this.onItemSelectListener.onSelect(item);
            }
            popupWindow.dismiss();
        }

        public Builder<T> adapter(final BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder<T> dropdownOffset(final int dropdownOffsetX, final int dropdownOffsetY) {
            this.dropdownOffsetX = dropdownOffsetX;
            this.dropdownOffsetY = dropdownOffsetY;
            return this;
        }

        public Builder<T> layoutResourceId(final int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
            return this;
        }

        public Builder<T> objects(final List<T> objects) {
            this.objects = objects;
            return this;
        }

        public Builder<T> onItemSelectListener(final OnItemSelectListener<T> onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }

        /**
         * objects must be set first, or the loop throws NullPointerException. The first match
         * wins, e.g. items [a, b, b] matching b give index 1; with no match the previous index, -1
         * by default, stays.
         */
        public Builder<T> selectedItem(final EqualProvider<T> equalFactory) {
            for (int i = 0; i < this.objects.size(); ++i) {
                if (equalFactory.equal(this.objects.get(i))) {
                    this.selectedIndex = i;
                    break;
                }
            }
            return this;
        }

        public ListPopupWindow show() {
            if (this.objects == null) {
                this.objects = new ArrayList<T>();
            }
            // A custom adapter replaces the default one, so layoutResourceId, textResourceId and
            // textProvider then have no effect; the default adapter built here is kept in the
            // builder and reused by later show() calls.
            if (this.adapter == null) {
                this.adapter = new Adapter<T>(this.context, this.layoutResourceId, this.textResourceId, this.objects, this.textProvider);
            }
            ListPopupWindow modalPopupWindow = new ListPopupWindow(this.context);
            modalPopupWindow.setAnchorView(this.anchor);
            modalPopupWindow.setAdapter(this.adapter);
            modalPopupWindow.setModal(true);
            modalPopupWindow.setOnItemClickListener((parent, view, position, id) -> handleItemSelect(modalPopupWindow, parent, view, position, id));
            modalPopupWindow.setHorizontalOffset(this.dropdownOffsetX);
            modalPopupWindow.setVerticalOffset(this.dropdownOffsetY);
            modalPopupWindow.show();
            // Selection is applied after show(), since the list view of a ListPopupWindow exists
            // only once it is shown.
            if (this.selectedIndex != -1) {
                modalPopupWindow.setSelection(this.selectedIndex);
            }
            return modalPopupWindow;
        }

        public Builder<T> textProvider(final TextProvider<T> textProvider) {
            this.textProvider = textProvider;
            return this;
        }

        public Builder<T> textResourceId(final int textResourceId) {
            this.textResourceId = textResourceId;
            return this;
        }
    }

    public static class Adapter<T> extends ArrayAdapter<T> {
        private Context context;
        private int layoutResourceId;
        private int textResourceId;
        private TextProvider<T> textProvider;

        public Adapter(final Context context, final int layoutResourceId, final int textResourceId, final List<T> objects, final TextProvider<T> textProvider) {
            // Resource 0 is passed because getView inflates layoutResourceId itself.
            super(context, 0, objects);
            this.context = context;
            this.layoutResourceId = layoutResourceId;
            this.textResourceId = textResourceId;
            this.textProvider = textProvider;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(this.layoutResourceId, parent, false);
                viewHolder = new ViewHolder(convertView, this.textResourceId);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Without a text provider toString() is called, so items must then be non-null.
            viewHolder.textView.setText(this.textProvider == null ? this.getItem(position).toString() : this.textProvider.provide(this.getItem(position)));
            // The row's content description is set to its position, e.g. "2" for the third row.
            convertView.setContentDescription(Integer.toString(position));
            return convertView;
        }

        private static class ViewHolder {
            private TextView textView;

            public ViewHolder(final View rowView, final int textViewId) {
                this.textView = (TextView) rowView.findViewById(textViewId);
                // A row layout lacking textResourceId fails on the first inflated row rather than
                // later at setText.
                if (this.textView == null) {
                    throw new IllegalArgumentException("View with id " + textViewId + " does not exists in the rootView");
                }
            }
        }
    }

    /**
     * Each call returns a fresh Builder with offsets 0, no selection and the default row layout
     * and text id.
     */
    public static <T> Builder<T> createBuilder(final Context context, final View anchor) {
        return new Builder<T>(context, anchor);
    }
}
