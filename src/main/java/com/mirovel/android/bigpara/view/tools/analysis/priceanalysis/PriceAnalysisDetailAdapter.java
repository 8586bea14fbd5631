package com.mirovel.android.bigpara.view.tools.analysis.priceanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep;
import com.mirovel.android.core.utilities.number.FNumber;

import cv.FontTextView;

// Price steps of the chart page: each row shows the step's bid and ask amounts as a bar scaled to the max amount.
public class PriceAnalysisDetailAdapter extends ArrayAdapter<PriceStep> {

  private LayoutInflater inflater;
  private int maxAmount = 0;

  public PriceAnalysisDetailAdapter(Context context) {
    super(context, 0);
    this.inflater = LayoutInflater.from(context);
  }

  public void setMaxAmount(int maxAmount) {
    this.maxAmount = maxAmount;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (view == null) {
      view = inflater.inflate(R.layout.row_price_analysis_detail, parent, false);
    }

    PriceStep priceStep = getItem(position);

    FontTextView typefaceTextView_price = (FontTextView) view.findViewById(R.id.rowPriceAnalysisDetail_typefaceTextView_price);
    FontTextView typefaceTextView_amount = (FontTextView) view.findViewById(R.id.rowPriceAnalysisDetail_typefaceTextView_amount);

    typefaceTextView_price.setText(FNumber.of(priceStep.getPrice()).setDecimals(3).setFixedDigits(true).toString());
    typefaceTextView_amount.setText(FNumber.of(priceStep.getAmountSum()).toIntegerString());

    float max = maxAmount > 0 ? maxAmount : Math.max(1, priceStep.getAmountSum());
    float bidWeight = priceStep.getBidAmountSum() / max;
    float askWeight = priceStep.getAskAmountSum() / max;
    float restWeight = Math.max(0F, 1F - bidWeight - askWeight);

    setWeight(view.findViewById(R.id.rowPriceAnalysisDetail_view_bid), bidWeight);
    setWeight(view.findViewById(R.id.rowPriceAnalysisDetail_view_ask), askWeight);
    setWeight(view.findViewById(R.id.rowPriceAnalysisDetail_view_rest), restWeight);

    return view;
  }

  private void setWeight(View view, float weight) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.weight = weight;
    view.setLayoutParams(params);
  }
}
