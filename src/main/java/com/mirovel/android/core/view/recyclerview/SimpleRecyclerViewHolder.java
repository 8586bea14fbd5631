/*
 * Holder whose whole item view reports clicks through one OnRowClickListener made in the
 * constructor. The adapter fills in its position and item at bind time, and a click forwards them
 * to the list listener set on the holder.
 */
package com.mirovel.android.core.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleRecyclerViewHolder<K> extends RecyclerView.ViewHolder {

    private OnRowClickListener onRowClickListener;
    private OnListItemClickListener<K> onListItemClickListener;

    public SimpleRecyclerViewHolder(View itemView) {
        super(itemView);
        onRowClickListener = new OnRowClickListener();
        itemView.setOnClickListener(onRowClickListener);
    }

    OnRowClickListener getOnRowClickListener() {
        return onRowClickListener;
    }

    void setOnListItemClickListener(OnListItemClickListener<K> onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public class OnRowClickListener implements View.OnClickListener {

        private int position;
        private Object item;

        public OnRowClickListener() {
            // -1 marks a holder that has not been bound yet, so clicks before the first bind are
            // ignored.
            this.position = -1;
            this.item = null;
        }

        public Object getItem() {
            return item;
        }

        public void setItem(Object item) {
            this.item = item;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // A click is dropped when no list listener is set or no position has been stamped;
            // otherwise the stored Object is cast back to K and passed on.
            if (onListItemClickListener == null || position == -1) {
                return;
            }

            onListItemClickListener.onItemClick(position, (K) item);
        }
    }
}
