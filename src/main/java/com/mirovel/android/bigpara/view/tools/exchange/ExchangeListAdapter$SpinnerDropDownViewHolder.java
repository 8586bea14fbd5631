/*
 * Holds the flag image and description text of one dropdown row, and the BindView ids mark which
 * views fill each field.
 */
package com.mirovel.android.bigpara.view.tools.exchange;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.bigpara.R;

class ExchangeListAdapter$SpinnerDropDownViewHolder {
  @BindView(R.id.rowExhangeCalculation_imageView_flag) ImageView imageView_flag;
  @BindView(R.id.rowExhangeCalculation_textView_description) TextView textView_desc;
}
