/*
 * Turns a list of markets into rows that show each market's name. The list is stored by reference,
 * not copied, so a caller that changes it in place and then calls notifyDataSetChanged sees the
 * new rows without making a new adapter.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterAdapter;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterViewHolder;
import com.mirovel.android.core.configuration.model.SearchMarket;

import cv.FontTextView;

import java.util.List;

public class MyPageAddMarketListAdapter extends HeaderFooterAdapter<MyPageAddMarketListAdapter.MyPageAddMarketViewHolder> {

    private Context context;
    private List<SearchMarket> marketList;

    public MyPageAddMarketListAdapter(Context context, List<SearchMarket> marketList) {
        this.context = context;
        this.marketList = marketList;
    }

    @Override
    public int getDataItemCount() {
        return marketList.size();
    }

    @Override
    public MyPageAddMarketViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.row_my_page_add_market_list, parent, false);
        return new MyPageAddMarketViewHolder(view);
    }

    @Override
    public void bindDataViewHolder(MyPageAddMarketViewHolder holder, int position) {
        // position is used directly as an index into marketList, so it must lie below
        // getDataItemCount.
        SearchMarket searchMarket = marketList.get(position);

        holder.typefaceTextView_text.setText(searchMarket.getName());
    }

    public static class MyPageAddMarketViewHolder extends HeaderFooterViewHolder {

        @BindView(R.id.rowMyPageAddMarketList_typefaceTextView_text)
        FontTextView typefaceTextView_text;

        public MyPageAddMarketViewHolder(View itemView) {
            super(itemView);

            // Looks up typefaceTextView_text once per holder, so each bind only has to set the
            // text.
            ButterKnife.bind(this, itemView);
        }
    }
}
