/*
 * View holder that turns a click on its item view into an ItemClickListener callback. Holders
 * flagged as header or footer call their own hooks. Data holders report a position that is shifted
 * by one when the adapter has a header, so listeners receive a data index. The adapter sets the
 * flags, offset and listener on bind.
 */
package com.mirovel.android.bigpara.utils.views.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private boolean isHeader = false;
    private boolean isFooter = false;

    /**
     * True when the adapter shows a header, so adapter positions run one ahead of data indexes.
     */
    private boolean hasHeaderOffset = false;
    private ItemClickListener itemClickListener;

    public HeaderFooterViewHolder(View itemView) {

        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setHasHeaderOffset(boolean hasHeaderOffset) {
        this.hasHeaderOffset = hasHeaderOffset;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {

            if (isHeader)
                itemClickListener.onHeaderClick();
            else
                if (isFooter)
                    itemClickListener.onFooterClick();
                else {
                    // Example: with a header, adapter position 3 is reported as data index 2.
                    int position = (hasHeaderOffset ? getAdapterPosition() - 1 : getAdapterPosition());

                    // A negative result, for example when getAdapterPosition returns NO_POSITION,
                    // is dropped without a callback.
                    if (position >= 0)
                        itemClickListener.onItemClick(position, getItemViewType(), v);
                }
        }
    }

    /**
     * Called on bind with the adapter's footer state.
     *
     * @param hasFooter true when the adapter has a footer
     */
    public void onHasFooterChanged(boolean hasFooter) {
    }
}
