/*
 * A FrameLayout that inflates layout_investment_list into itself, binds its ListView and drives it
 * with an InvestmentListAdapter. setData replaces the adapter's items with those of an
 * InvestmentDataItemList. A tap on a row toggles that row's expanded state in the adapter.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentDataItemList;

public class InvestmentListView extends FrameLayout {

    @BindView(R.id.layoutInvestmentList_listView)
    ListView listView;

    /**
     * Created once in setUp and reused for every setData call, so the ListView never needs a new
     * adapter.
     */
    private InvestmentListAdapter adapter;

    public InvestmentListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setUp();
    }

    private void setUp() {
        // Inflating must come before ButterKnife.bind, because the ListView is found among the
        // inflated children.
        inflate(getContext(), R.layout.layout_investment_list, this);

        ButterKnife.bind(this);

        adapter = new InvestmentListAdapter(getContext());

        listView.setAdapter(adapter);
    }

    public void setData(InvestmentDataItemList data) {
        // data must be non-null; the adapter's items are replaced wholesale rather than merged.
        adapter.replaceItems(data.getItems());
    }

    @OnItemClick(R.id.layoutInvestmentList_listView)
    public void onClickListView(int position) {
        // The position comes straight from the ListView's item click and is passed to the adapter
        // unchanged.
        adapter.toggleExpanded(position);
    }
}
