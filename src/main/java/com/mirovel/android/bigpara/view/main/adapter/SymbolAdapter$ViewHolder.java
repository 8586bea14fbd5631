/*
 * Holds the views of one symbol row, which SymbolAdapter$ViewHolder_ViewBinding fills in from the
 * row's view ids.
 */
package com.mirovel.android.bigpara.view.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.bigpara.R;

class SymbolAdapter$ViewHolder {

    @BindView(R.id.rowSymbolItem_linearLayout_container)
    LinearLayout linearLayout_container;

    @BindView(R.id.rowSymbolItem_imageView_space)
    ImageView imageView_spacer;

    @BindView(R.id.rowSymbolItem_imageView_arrow)
    ImageView imageView_arrow;

    @BindView(R.id.rowSymbolItem_textView_symbolCode)
    TextView textView_symbolCode;

    @BindView(R.id.rowSymbolItem_textView_symbolSubTitle)
    TextView textView_symbolSubTitle;

    @BindView(R.id.rowSymbolItem_textView_firstColumn)
    TextView textView_firstColumn;

    @BindView(R.id.rowSymbolItem_textView_secondColumn)
    TextView textView_secondColumn;

    /**
     * The first two value columns are required by the binding, but the third to fifth columns are
     * looked up as optional and stay null when the row layout lacks them, so code writing to them
     * must check for null first.
     */
    @BindView(R.id.rowSymbolItem_textView_thirdColumn)
    TextView textView_thirdColumn;

    @BindView(R.id.rowSymbolItem_textView_fourthColumn)
    TextView textView_fourthColumn;

    @BindView(R.id.rowSymbolItem_textView_fifthColumn)
    TextView textView_fifthColumn;


}
