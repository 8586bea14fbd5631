/*
 * Backs a scrolling list of symbol search results. setItems fills a private copy of the list, and
 * onBindViewHolder shows each item's code and description. In selection mode it also shows a
 * checkbox whose tick comes from the SelectionPredicate. Row taps and checkbox clicks go through
 * the ViewHolder to the ItemActionListener, along with the item at the holder's current position.
 * The adapter also supplies the fast-scroll bubble letter for a position.
 */
package com.mirovel.android.bigpara.view.symbolselection.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.fastscroll.BubbleTextProvider;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;

import java.util.ArrayList;
import java.util.List;

public class SymbolSearchAdapter extends RecyclerView.Adapter<SymbolSearchAdapter.ViewHolder> implements BubbleTextProvider {

    private Context context;
    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list are not
     * shown until setItems is called again.
     */
    private List<SymbolSearchItem> items = new ArrayList<>();

    private ItemActionListener listener;
    private boolean selectionMode = false;
    private SelectionPredicate selectionPredicate;

    public SymbolSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public String getBubbleText(int pos) {
        // The bubble text is the first character of the item's code, so a code starting with X
        // yields "X". The code must be non-empty, or charAt(0) throws.
        return Character.toString(items.get(pos).getCode().charAt(0));
    }



    /**
     * Without a predicate, every item counts as unselected.
     */
    protected boolean isItemSelected(SymbolSearchItem item){
        boolean selected = false;
        if (selectionPredicate != null){
            selected = selectionPredicate.isSelected(item);
        }
        return selected;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SymbolSearchItem item = items.get(position);
        holder.textView_desc.setText(item.getDisplayDesc().trim());
        holder.textView_code.setText(item.getDisplayCode());
        // The checked state is set in both branches because rows are recycled and would otherwise
        // keep the previous item's tick.
        if (selectionMode){
            holder.checkBox_addRemove.setVisibility(View.VISIBLE);
            if (isItemSelected(item)){
                holder.checkBox_addRemove.setChecked(true);
            } else {
                holder.checkBox_addRemove.setChecked(false);
            }
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout is the same
            // in both modes.
            holder.checkBox_addRemove.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_symbol_search, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setSelectionPredicate(SelectionPredicate selectionPredicate) {
        this.selectionPredicate = selectionPredicate;
    }

    /**
     * Does not rebind rows, so rows already on screen show the new mode only after they are bound
     * again, for example after setItems.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setItems(List<SymbolSearchItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface ItemActionListener{
        void onSelectionChanged(SymbolSearchItem item, boolean checked);
        void onContentClick(SymbolSearchItem item);
    }

    public interface SelectionPredicate{
        boolean isSelected(SymbolSearchItem item);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rowSymbolSearch_relativeLayout_container)
        RelativeLayout relativeLayout_container;
        @BindView(R.id.rowSymbolSearch_textView_symbolCode)
        TextView textView_code;
        @BindView(R.id.rowSymbolSearch_textView_symbolDesc)
        TextView textView_desc;
        @BindView(R.id.rowSymbolSearch_checbox)
        CheckBox checkBox_addRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowSymbolSearch_relativeLayout_container)
        public void onClickContent(){
            // getAdapterPosition is NO_POSITION while the item is being removed or a data change
            // is pending layout. Such clicks are dropped rather than indexing items with -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION){
                listener.onContentClick(items.get(position));
            }
        }

        @OnClick(R.id.rowSymbolSearch_checbox)
        public void onCheckChanged(){
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION){
                // isChecked already reflects the toggle made by this click.
                listener.onSelectionChanged(items.get(position), checkBox_addRemove.isChecked());
            }
        }

    }
}
