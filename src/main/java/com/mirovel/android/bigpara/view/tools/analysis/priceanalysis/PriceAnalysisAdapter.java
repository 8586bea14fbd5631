/*
 * Lays out a PriceAnalysis as a list with a header at position 0, a summary row at 1, a sub-header
 * at 2, and one row per price step from position 3 on. getItemViewType maps positions to types 0
 * to 3, onCreateViewHolder picks a layout per type, and onBindViewHolder fills text only for
 * summary and step rows. setPriceAnalysis swaps the whole data set and refreshes the list.
 */
package com.mirovel.android.bigpara.view.tools.analysis.priceanalysis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysis;
import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceStep;
import com.mirovel.android.core.utilities.number.FNumber;

import cv.FontTextView;

public class PriceAnalysisAdapter extends RecyclerView.Adapter<PriceAnalysisAdapter.PriceAnalysisRow> {

  public class PriceAnalysisRow extends RecyclerView.ViewHolder {
    /**
     * Stored so onBindViewHolder can choose what to fill without working the type out again from
     * the position.
     */
    private int viewType;

    @BindView(R.id.rowPriceAnalysis_typefaceTextView_weightedAverage)
    FontTextView typefaceTextView_weightedAverage;

    @BindView(R.id.rowPriceAnalysis_typefaceTextView_totalAmount)
    FontTextView typefaceTextView_totalAmount;

    @BindView(R.id.rowPriceAnalysis_typefaceTextView_buySellRatio)
    FontTextView typefaceTextView_buySellRatio;

    @BindView(R.id.rowPriceAnalysis_typefaceTextView_bidAverage)
    FontTextView typefaceTextView_bidAverage;

    @BindView(R.id.rowPriceAnalysis_typefaceTextView_askAverage)
    FontTextView typefaceTextView_askAverage;

    public PriceAnalysisRow(View itemView, int viewType) {
      super(itemView);
      this.viewType = viewType;
      // Header types 0 and 1 skip binding, so their text fields stay null and onBindViewHolder
      // must leave them untouched.
      if (viewType != 0 && viewType != 1) {
        ButterKnife.bind(this, itemView);
      }
    }
  }

  private PriceAnalysis priceAnalysis = null;

  @Override
  public void onBindViewHolder(PriceAnalysisRow holder, int position) {
    // Cases 0 and 1 are headers with nothing to fill, case 2 is the summary built from the
    // analysis totals, and any other type is a step row.
    switch (holder.viewType) {
      case 0:
        break;
      case 1:
        break;
      case 2:
        holder.typefaceTextView_weightedAverage.setText(FNumber.of(priceAnalysis.getWeightedAveragePrice())
                                                               .setDecimals(3).setFixedDigits(true).toString());
        holder.typefaceTextView_totalAmount.setText(FNumber.of(priceAnalysis.getTotalAmount()).toIntegerString());
        holder.typefaceTextView_buySellRatio.setText("%"+FNumber.of(priceAnalysis.getBidAskRatio()).toString());
        holder.typefaceTextView_bidAverage.setText(FNumber.of(priceAnalysis.getWeightedAverageBidPrice())
                                                          .setDecimals(3).setFixedDigits(true).toString());
        holder.typefaceTextView_askAverage.setText(FNumber.of(priceAnalysis.getWeightedAverageAskPrice())
                                                          .setDecimals(3).setFixedDigits(true).toString());
        break;
      default:
        // Step rows start at position 3, so with 4 steps positions 3 to 6 show steps 0 to 3.
        PriceStep priceStep = priceAnalysis.getPriceStepAt(position - 3);
        holder.typefaceTextView_weightedAverage.setText(FNumber.of(priceStep.getPrice())
                                                               .setDecimals(3).setFixedDigits(true).toString());
        holder.typefaceTextView_totalAmount.setText(FNumber.of(priceStep.getAmountSum()).toIntegerString());
        // Share of total volume: the double cast keeps the fraction, e.g. an amountSum of 250 out
        // of a total of 1000 gives 25, shown with two decimals after a % sign.
        holder.typefaceTextView_buySellRatio.setText("%" +
                                                     FNumber.of((priceStep.getAmountSum() / (double) priceAnalysis.getTotalAmount()) * 100)
                                                       .setDecimals(2).setFixedDigits(true).toString());
        // In step rows the bid and ask columns show each side's percentage of the step's own
        // amountSum, e.g. a bid sum of 150 out of 250 shows 60.
        holder.typefaceTextView_bidAverage.setText(FNumber.of((priceStep.getBidAmountSum() / (double) priceStep.getAmountSum()) * 100)
                                                          .setDecimals(3).setFixedDigits(true).toString());
        holder.typefaceTextView_askAverage.setText(FNumber.of((priceStep.getAskAmountSum() / (double) priceStep.getAmountSum()) * 100)
                                                          .setDecimals(3).setFixedDigits(true).toString());
        break;
    }
  }

  @Override
  public PriceAnalysisRow onCreateViewHolder(ViewGroup parent, int viewType) {

    View v;
    if (viewType == 0) {
      v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_analysis_header, parent, false);
    } else if (viewType == 1) {
      v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_analysis_header_sub, parent, false);
    } else {
      v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_price_analysis, parent, false);
    }
    return new PriceAnalysisRow(v, viewType);
  }

  public void setPriceAnalysis(PriceAnalysis priceAnalysis) {
    this.priceAnalysis = priceAnalysis;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null analysis gives an empty list; with steps the count is steps + 3 (header, summary,
    // sub-header), and with no steps it is 2, so the sub-header at position 2 is never requested.
    if (priceAnalysis == null) {
      return 0;
    }
    if (priceAnalysis.getPriceStepCount() > 0) {
      return priceAnalysis.getPriceStepCount() + 3;
    } else {
      return 2;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Position 1 is the summary (type 2) and position 2 the sub-header (type 1), so type numbers
    // don't follow position order.
    if (position == 0) {
      return 0;
    }

    if (position == 2) {
      return 1;
    }

    if (position == 1) {
      return 2;
    }

    return 3;
  }
}
