/*
 * Builds and shows a popup list under an anchor view for items of any type, with labels drawn from
 * a TextProvider. The builder collects items, a select listener and a text provider; build
 * inflates the list layout, wraps the items in a DropdownAdapter, works out the size, wires
 * selection to call the listener and then dismiss, and shows the popup. The click handler reads
 * from the same items list the adapter shows, so positions match. Width defaults to the anchor
 * width plus 12 dp on each side, and the x offset moves the popup 12 dp left to centre it on the
 * anchor.
 */
package com.mirovel.android.bigpara.utils.views.dropdown;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.SizeUnit;

import java.util.ArrayList;
import java.util.List;

public class ColumnDropdown {

    public static <T> DropdownBuilder<T> create(Context context, View anchor) {

        return new DropdownBuilder<T>(context, anchor);
    }

    public static class DropdownBuilder<T> {
        private TextProvider<T> textProvider;
        private List<T> items;
        private OnSelectListener<T> onSelectListener;
        private Context context;
        // -1 means not set yet
        private int width = -1;
        private int height = -1;
        /**
         * Extra shift for the popup from the anchor; the x value is further reduced by 12 dp in
         * build.
         */
        private int xOffset = 0;
        private int yOffset = 0;
        private View anchorView;
        private int layoutResId;
        private int textViewId;
        private BaseAdapter adapter;

        private DropdownBuilder(Context context, View anchorView) {
            this.context = context;
            this.anchorView = anchorView;
            this.layoutResId = R.layout.row_column_dropdown;
            this.textViewId = R.id.rowColumnDropdown_textView_name;
        }

        public DropdownBuilder<T> setItems(List<T> items) {
            this.items = items;
            return this;
        }

        public DropdownBuilder<T> setOnSelectListener(OnSelectListener<T> onSelectListener) {
            this.onSelectListener = onSelectListener;
            return this;
        }

        public DropdownBuilder<T> setTextProvider(TextProvider<T> textProvider) {
            this.textProvider = textProvider;
            return this;
        }

        /**
         * Also shows the popup, so callers get one that is already showing; a null item list
         * becomes a new empty list.
         */
        public PopupWindow build() {
            View popupView = LayoutInflater.from(context).inflate(R.layout.layout_column_list, null, false);
            ListView listView = (ListView) popupView.findViewById(R.id.layoutColumnList_listView);
            if (items == null) {
                items = new ArrayList<>();
            }
            // The adapter is made on the first build only, and later builds reuse it with the
            // items and provider it first got.
            if (adapter == null) {
                adapter = new DropdownAdapter<T>(context, layoutResId, textViewId, items, textProvider);
            }
            listView.setAdapter(adapter);

            if (anchorView != null && width == -1) {
                // For a 300 px anchor, and 12 dp converting to 36 px, the width is 300 + 72 = 372.
                width = anchorView.getWidth() + 2 * (int)SizeUnit.DP.toPixelsFloat(context, 12);
            }
            if (height == -1) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            final PopupWindow popupWindow = new PopupWindow(popupView, width, height, false);
            // A background drawable is set so that touches outside dismiss the popup; focusable
            // lets it take focus from the window.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            if (null != onSelectListener) {
                listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        // The listener gets the item from the list, and the popup closes after
                        // each selection.
                        onSelectListener.onSelect(items.get(position));
                        popupWindow.dismiss();
                    }
                });
            }
            popupWindow.showAsDropDown(
                    anchorView,
                    xOffset - (int)SizeUnit.DP.toPixelsFloat(context, 12),
                    yOffset);

            return popupWindow;
        }
    }

    public interface OnSelectListener<T> {
        void onSelect(T item);
    }

    public interface TextProvider<T> {
        String provide(T item);
    }

    public static class DropdownAdapter<T> extends ArrayAdapter<T> {

        private Context context;
        private TextProvider<T> textProvider;
        private int layoutResId;
        private int textViewId;

        public DropdownAdapter(Context context, int layoutResId, int textViewId, List<T> items, TextProvider<T> textProvider) {
            // Passes 0 as the layout resource to ArrayAdapter because getView inflates layoutResId
            // itself.
            super(context, 0, items);
            this.context = context;
            this.layoutResId = layoutResId;
            this.textViewId = textViewId;
            this.textProvider = textProvider;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DropdownViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
                holder = new DropdownViewHolder(convertView, textViewId);
                convertView.setTag(holder);
            } else {
                holder = (DropdownViewHolder) convertView.getTag();
            }

            // With no text provider, every row shows an empty string.
            holder.textView.setText(null == textProvider ? "" : textProvider.provide(getItem(position)));
            return convertView;
        }

        private static class DropdownViewHolder {
            private TextView textView;

            /**
             * Fails at once when the row layout lacks the given text view id, instead of failing
             * later when text is set.
             */
            public DropdownViewHolder(View view, int textViewId) {
                this.textView = (TextView) view.findViewById(textViewId);
                if (null == textView) {
                    throw new IllegalArgumentException("View with id " + textViewId + " does not exists in the rootView");
                }
            }
        }

    }
}
