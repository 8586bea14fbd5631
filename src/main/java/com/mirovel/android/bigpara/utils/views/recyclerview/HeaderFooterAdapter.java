package com.mirovel.android.bigpara.utils.views.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header veya header'sız kullanıma imkan veren ve diğer convenient metotları barındıran
 * recyclerview adapteri
 */
public abstract class HeaderFooterAdapter<VH extends HeaderFooterViewHolder> extends RecyclerView.Adapter<HeaderFooterViewHolder> {

    /**
     * Adapter positions are the header at 0 when present, then the data items, then the footer
     * last.
     */
    private StaticViewHolder headerHolder;
    private StaticViewHolder footerHolder;
    private ItemClickListener itemClickListener;

    /**
     * adjusts position for data array index position
     */
    private int getDataPosition(int position) {
        // Example: with a header, adapter position 1 is data index 0.
        return position - (hasHeader() ? 1 : 0);
    }

    /**
     * Receives the adapter position unchanged. The default comes from
     * RecyclerView.Adapter.getItemId.
     */
    public long getDataItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * @return the number of data items. This should equal to your dataset size.
     */
    public abstract int getDataItemCount();

    /**
     * @param position data array index
     * @return the view type of the data item at the given position
     */
    public int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * @return a new view holder for a data item of the given view type
     */
    public abstract VH createDataViewHolder(ViewGroup parent, int viewType);

    /**
     * @param position data array index
     */
    public abstract void bindDataViewHolder(VH holder, int position);

    /**
     * @param footer the footer's view
     */
    public void setFooterView(View footer) {
        // A new holder is made only for a different view. The adapter is not notified, so callers
        // must refresh it.
        if (footerHolder == null || footer != footerHolder.itemView) {
            footerHolder = new StaticViewHolder(footer);
            footerHolder.setFooter(true);
        }
    }

    /**
     * @return true if this adapter is to use a view for the footer
     */
    public boolean hasFooter() {
        return footerHolder != null;
    }

    /**
     * @return true if this adapter is to use a view for the header
     */
    public boolean hasHeader() {
        return headerHolder != null;
    }

    /**
     * disposes headerHolder and updates the data.
     */
    public void removeHeader() {
        if (headerHolder != null) {
            headerHolder = null;
            notifyDataSetChanged();
        }
    }

    /**
     * @param header the header's view
     */
    public void setHeaderView(View header) {

        // Unlike removeHeader, this does not notify the adapter.
        if (headerHolder == null || header != headerHolder.itemView) {
            headerHolder = new StaticViewHolder(header);
            headerHolder.setHeader(true);
        }
    }

    @Override
    public final int getItemCount() {

        // Example: 10 data items with a header and a footer give 12.
        int count = getDataItemCount();
        if (hasHeader()) count += 1;
        if (hasFooter()) count += 1;

        return count;
    }

    @Override
    public final long getItemId(int position) {

        // Header and footer get fixed ids, independent of getDataItemId.
        if (isHeaderPosition(position))
            return -1221270899;
        if (isFooterPosition(position))
            return -1268861541;


        return getDataItemId(position);
    }

    /**
     * @return true when a footerholder has been configured and its position is passed
     */
    public boolean isFooterPosition(int position) {
        // Example: 10 data items with a header put the footer at 11.
        return hasFooter() && position == getDataItemCount() + (hasHeader() ? 1 : 0);
    }

    /**
     * @return true when a headerholder has been configured and its position is passed
     */
    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    @Override
    public final void onBindViewHolder(HeaderFooterViewHolder holder, int position) {

        // Header and footer holders also receive these calls and the listener.
        holder.onHasFooterChanged(hasFooter());
        holder.setHasHeaderOffset(hasHeader());

        holder.setItemClickListener(itemClickListener);

        // Header and footer views are fixed views and are never bound.
        if (isHeaderPosition(position) || isFooterPosition(position))
            return;

        bindDataViewHolder((VH) holder, getDataPosition(position));
    }

    @Override
    public final int getItemViewType(int position) {

        // Integer.MIN_VALUE and 0x80000001 are reserved for header and footer, so
        // getDataItemViewType must not return them.
        if (isHeaderPosition(position))
            return Integer.MIN_VALUE;
        if (isFooterPosition(position))
            return 0x80000001;

        return getDataItemViewType(getDataPosition(position));
    }

    @Override
    public final HeaderFooterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Returns the one stored holder instead of inflating, so only one header view and one
        // footer view ever exist.
        if (viewType == Integer.MIN_VALUE) {
            return headerHolder;
        }
        if (viewType == 0x80000001) {
            return footerHolder;
        }

        VH createDataViewHolder = createDataViewHolder(parent, viewType);
        // The listener is set again on every bind, so a later setItemClickListener reaches
        // existing holders when they rebind.
        createDataViewHolder.setItemClickListener(itemClickListener);
        return createDataViewHolder;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected static class StaticViewHolder extends HeaderFooterViewHolder {

        public StaticViewHolder(View itemView) {
            super(itemView);
        }
    }


}
