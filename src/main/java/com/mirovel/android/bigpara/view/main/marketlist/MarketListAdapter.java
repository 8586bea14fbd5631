/*
 * Shows markets in a header/footer recycler list, one row per market with its name and, when the
 * market allows it, its short description. The list passed in is held by reference, so the owner
 * changes it in place and notifies the adapter to refresh.
 */
package com.mirovel.android.bigpara.view.main.marketlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterAdapter;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterViewHolder;
import com.mirovel.android.core.configuration.model.Market;

import java.util.List;

public class MarketListAdapter extends HeaderFooterAdapter<MarketListAdapter.MarketListViewHolder> {

    private List<Market> markets;

    public MarketListAdapter(List<Market> markets) {
        this.markets = markets;
    }
    @Override
    public int getDataItemCount() {
        return markets.size();
    }

    @Override
    public void bindDataViewHolder(MarketListViewHolder holder, int position) {

        Market market = markets.get(position);
        holder.textView_name.setText(market.getName());

        // Rows are recycled, so when the description is hidden it is cleared rather than left
        // holding a previous market's text.
        if (market.isShowDesc())
            holder.textView_marketDesc.setText(market.getShortDesc());
        else
            holder.textView_marketDesc.setText("");


    }

    @Override
    public MarketListViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.View.inflate(parent.getContext(), R.layout.row_market_list, null);
        return new MarketListViewHolder(view);
    }

    public static class MarketListViewHolder extends HeaderFooterViewHolder {

        @BindView(R.id.rowMarketList_textView_marketName)
        TextView textView_name;
        @BindView(R.id.rowMarketList_textView_marketDesc)
        TextView textView_marketDesc;



        public MarketListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class named after this nested class plus
            // _ViewBinding, which fills the two text fields.
            ButterKnife.bind(this,itemView);
        }
    }
}
