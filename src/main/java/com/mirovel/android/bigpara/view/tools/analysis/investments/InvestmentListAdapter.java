/*
 * Shows investment data items in a list where each row has a summary and an extra section that can
 * be expanded. getView reuses row views through a ViewHolder kept in the view's tag and fills all
 * texts. It colors the gain/loss by sign and shows or hides the extra section using an
 * expanded-state map keyed by row position. toggleExpanded flips that state for one row, and
 * replaceItems swaps in new data; both redraw the list.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestmentListAdapter extends ArrayAdapter<InvestmentDataItem> {

  /**
   * Keys are row positions, not items, and replaceItems never clears this map. After new data
   * arrives, the rows at the same positions keep their expanded state.
   */
  private Map<Integer, Boolean> checkedPositions;
  private Context context;

  public InvestmentListAdapter(Context context) {
    // Resource id 0 is never used because getView inflates the row itself.
    super(context, 0, new ArrayList<>());
    this.context = context;
    checkedPositions = new HashMap<>();
  }

  /**
   * A missing position counts as collapsed and is stored as false, so reading also fills the map.
   */
  private boolean isExpanded(int pos) {
    if (checkedPositions.get(pos) == null) {
      checkedPositions.put(pos, false);
      return false;
    } else {
      return checkedPositions.get(pos);
    }
  }

  /**
   * Positive gives the positive color and an up icon, and negative gives the negative color and a
   * down icon. Zero gives black and a no-change icon. Every branch sets both color and icon, so a
   * recycled row never keeps its old look.
   */
  private void bindGainLoss(int position, ViewHolder viewHolder) {
    if (getItem(position).getGainLoss() > 0) {
      viewHolder.textView_gainLoss
          .setTextColor(context.getResources().getColor(R.color.valuePositive));
      viewHolder.textView_gainLoss.setCompoundDrawablesWithIntrinsicBounds(null, null,
          context.getResources().getDrawable(R.drawable.icon_value_up), null);
    } else if (getItem(position).getGainLoss() < 0) {
      viewHolder.textView_gainLoss
          .setTextColor(context.getResources().getColor(R.color.valueNegative));
      viewHolder.textView_gainLoss.setCompoundDrawablesWithIntrinsicBounds(null, null,
          context.getResources().getDrawable(R.drawable.icon_value_down), null);
    } else {
      viewHolder.textView_gainLoss.setTextColor(ContextCompat.getColor(context, R.color.black));
      viewHolder.textView_gainLoss.setCompoundDrawablesWithIntrinsicBounds(null, null,
          ContextCompat.getDrawable(context, R.drawable.icon_value_nochange), null);
    }
  }

  /**
   * Same sign rule for the percentage, but it sets the text color only.
   */
  private void bindExtraGainLoss(int position, ViewHolder viewHolder) {
    if (getItem(position).getGainLossPercentage() > 0) {
      viewHolder.textView_extraGainLoss
          .setTextColor(context.getResources().getColor(R.color.valuePositive));
    } else if (getItem(position).getGainLossPercentage() < 0) {
      viewHolder.textView_extraGainLoss
          .setTextColor(context.getResources().getColor(R.color.valueNegative));
    } else {
      viewHolder.textView_extraGainLoss
          .setTextColor(context.getResources().getColor(R.color.black));
    }
  }

  /**
   * For a position never seen before, isExpanded stores false and returns it. The position then
   * becomes true, and the row opens on redraw.
   */
  public void toggleExpanded(int pos) {
    checkedPositions.put(pos, !isExpanded(pos));
    notifyDataSetChanged();
  }

  /**
   * Clears and re-adds so that the adapter's own list holds the new items.
   */
  public void replaceItems(List<InvestmentDataItem> investments) {
    clear();
    for (InvestmentDataItem investment : investments) {
      add(investment);
    }
    notifyDataSetChanged();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // A new row gets a holder stored in its tag, and a recycled row reuses its holder. Every field
    // below is set on each call to overwrite the old content.
    if (convertView == null) {
      convertView = LayoutInflater.from(context)
          .inflate(R.layout.row_investment_list, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    InvestmentDataItem item = getItem(position);

    // data
    viewHolder.textView_symbolCode.setText(item.getSymbol().getDisplayCode());
    viewHolder.textView_time.setText(item.getCloseString());
    viewHolder.textViewCost.setText(item.getTotalCostString());
    viewHolder.textView_gainLoss.setText(item.getGainLossString());

    // extra data
    viewHolder.textView_extraAmount.setText(item.getAmountString());
    viewHolder.textView_extraBuyPrice.setText(item.getBuyPriceString());
    viewHolder.textView_extraLast.setText(item.getLastString());
    // The percent sign is placed before the number.
    viewHolder.textView_extraGainLoss.setText("%" + item.getGainLossPercentageString());

    // gain/loss colors
    bindGainLoss(position, viewHolder);
    bindExtraGainLoss(position, viewHolder);

    // Visibility is set in both cases, since a recycled view may carry the other state.
    if (isExpanded(position)) {
      viewHolder.viewGroup_extraContent.setVisibility(View.VISIBLE);
    } else {
      viewHolder.viewGroup_extraContent.setVisibility(View.GONE);
    }

    return convertView;
  }

  /**
   * Static and plain: it is not a RecyclerView holder, only a cache of the row's views.
   */
  protected static class ViewHolder {

    @BindView(R.id.rowInvestmentList_textView_symbolCode)
    TextView textView_symbolCode;
    @BindView(R.id.rowInvestmentList_textView_time)
    TextView textView_time;
    @BindView(R.id.rowInvestmentList_textView_cost)
    TextView textViewCost;
    @BindView(R.id.rowInvestmentList_textView_gainLoss)
    TextView textView_gainLoss;
    @BindView(R.id.rowInvestmentList_linearLayout_extraContent)
    ViewGroup viewGroup_extraContent;
    @BindView(R.id.rowInvestmentList_textView_extraAmount)
    TextView textView_extraAmount;
    @BindView(R.id.rowInvestmentList_textView_extraBuyPrice)
    TextView textView_extraBuyPrice;
    @BindView(R.id.rowInvestmentList_textView_extraLast)
    TextView textView_extraLast;
    @BindView(R.id.rowInvestmentList_textView_extraGainLossPercentage)
    TextView textView_extraGainLoss;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
