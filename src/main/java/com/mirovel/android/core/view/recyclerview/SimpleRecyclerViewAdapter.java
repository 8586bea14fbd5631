/*
 * Base adapter that wires row clicks. On each bind it gives the holder its list listener and
 * stamps the holder's click target with the current position and item, then calls the
 * three-argument bind that subclasses implement.
 */
package com.mirovel.android.core.view.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleRecyclerViewAdapter<K, T extends SimpleRecyclerViewHolder<K>> extends RecyclerView.Adapter<T> {

    private OnListItemClickListener<K> onListItemClickListener;

    public void setOnListItemClickListener(OnListItemClickListener<K> onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    /**
     * Final, so subclasses cannot skip the click wiring. Listener, position and item are set again
     * on every bind because a recycled holder would otherwise report a previous row's values.
     */
    @Override
    public final void onBindViewHolder(T holder, int position) {
        final K item = getItem(position);
        holder.setOnListItemClickListener(onListItemClickListener);
        holder.getOnRowClickListener().setPosition(position);
        holder.getOnRowClickListener().setItem(item);
        onBindViewHolder(holder, position, item);
    }

    public abstract void onBindViewHolder(T holder, int position, K item);

    public abstract K getItem(int position);

    @Override
    public abstract int getItemCount();

    @Override
    public abstract T onCreateViewHolder(ViewGroup parent, int viewType);
}
