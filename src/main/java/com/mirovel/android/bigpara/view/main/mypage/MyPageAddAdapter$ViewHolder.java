/*
 * Holds one add-list row's check box and its symbol code and description text views, filled by
 * ButterKnife from the row layout's ids.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.bigpara.R;

public class MyPageAddAdapter$ViewHolder {

    @BindView(R.id.rowMyPageAdd_checkBox_check)
    CheckBox checkBox_check;

    @BindView(R.id.rowMyPageAdd_typefaceTextView_code)
    TextView textView_symbolCode;

    @BindView(R.id.rowMyPageAdd_typefaceTextView_description)
    TextView textView_symbolDescription;
}
