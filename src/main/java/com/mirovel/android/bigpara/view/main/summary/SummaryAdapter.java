/*
 * List adapter for the summary screen; it draws a list of PendingRequest entries as header rows,
 * empty placeholder rows or symbol quote rows, picked by each entry's type. Header rows (type 2)
 * show the entry name, an icon chosen by market id and an extra text, and they are the pinned
 * sections of the PinnedSectionListView. Symbol rows fill up to five columns from the item's data
 * map through fixed keys, colour the change columns by daily direction, set an arrow by update
 * direction and flash the background when the item is marked updated. setItems swaps in the list
 * and triggers a redraw.
 */
package com.mirovel.android.bigpara.view.main.summary;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;

import app.marketwatch.PendingRequest;
import d.a.a.a.y.text.StringUtils;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PinnedSectionListAdapter lets the list keep the current section header pinned at
 * the top while scrolling.
 */
public class SummaryAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Holds the views of one symbol row so that a recycled row skips the id lookups. Columns three
     * to five and the spacer may be null.
     */
    static class SymbolViewHolder {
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
        @BindView(R.id.rowSymbolItem_textView_thirdColumn)
        TextView textView_thirdColumn;
        @BindView(R.id.rowSymbolItem_textView_fourthColumn)
        TextView textView_fourthColumn;
        @BindView(R.id.rowSymbolItem_textView_fifthColumn)
        TextView textView_fifthColumn;

        SymbolViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one header row; it is stored as the row's tag for reuse.
     */
    static class HeaderViewHolder {
        @BindView(R.id.rowSummaryTitle_textView_title)
        TextView textView_title;
        @BindView(R.id.rowSummaryTitle_textView_lastUpdateValue)
        TextView textView_lastUpdateValue;
        @BindView(R.id.rowSummaryTitle_imageView_icon)
        ImageView imageView_icon;
        @BindView(R.id.rowSummaryTitle_linearLayout_lastUpdateContainer)
        LinearLayout linearLayout_LastUpdateContainer;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    /**
     * Starts as an empty list so that getCount returns 0 before the first setItems. setItems
     * replaces it with the caller's list.
     */
    private List<PendingRequest> items;
    /**
     * Keys passed to SymbolDataItem.getData for columns one to five. isChangeColumnKey treats only
     * "pdd" and "ddi" as change columns, so with these values only the first and third columns get
     * direction colours.
     */
    private String firstColumnKey = "pdd";
    private String secondColumnKey = "las";
    private String thirdColumnKey = "ddi";
    private String fourthColumnKey = "hig";
    private String fifthColumnKey = "low";

    public SummaryAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public PendingRequest getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The list reference is stored as given and the view is told to redraw. A null list would make
     * getCount throw.
     */
    public void setItems(List<PendingRequest> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * ListView recycles rows per view type, so every value that PendingRequest.getType returns
     * must lie in 0..6.
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // The library passes a view type here, so it is compared with the header type 2, which
        // makes header rows the pinned sections.
        return position == 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        int viewType = getItemViewType(position);
        // Header rows reuse convertView and read its holder from the tag. ListView recycling by
        // type means a header view is only handed back for a header position.
        if (viewType == 2) {
            PendingRequest request = getItem(position);
            HeaderViewHolder headerViewHolder;
            if (convertView == null) {
                view = View.inflate(context, R.layout.row_summary_header, null);
                headerViewHolder = new HeaderViewHolder(view);
                view.setTag(headerViewHolder);
            } else {
                view = convertView;
                headerViewHolder = (HeaderViewHolder) view.getTag();
            }
            headerViewHolder.textView_title.setText(request.getName());

            // header icon is chosen by the market id
            switch (request.getMarket().getId()) {
                case "2":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_parity);
                    break;
                case "4":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_gold);
                    break;
                case "00":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_bist);
                    break;
                case "01":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_win);
                    break;
                case "02":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_lose);
                    break;
                case "03":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_volume);
                    break;
                case "04":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_volume);
                    break;
                case "39":
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_parity);
                    break;
                default:
                    headerViewHolder.imageView_icon.setImageResource(R.drawable.icon_summary_volume);
                    break;
            }
            // An empty or null-literal extra is shown as "-" so the last-update field is never
            // left blank.
            if (StringUtils.isEmptyOrNullLiteral(request.getExtra())) {
                headerViewHolder.textView_lastUpdateValue.setText("-");
            } else {
                headerViewHolder.textView_lastUpdateValue.setText(request.getExtra());
            }
        } else if (viewType == 6) {
            view = LayoutInflater.from(context).inflate(R.layout.row_summary_empty, parent, false);
        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.row_summary_empty, parent, false);
        } else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.row_summary_empty, parent, false);
        } else if (viewType == 5) {
            view = LayoutInflater.from(context).inflate(R.layout.row_summary_empty, parent, false);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.row_summary_empty, parent, false);
        } else {
            // Every type not handled above, such as 1, is drawn as a symbol row from the entry's
            // SymbolDataItem.
            SymbolDataItem item = items.get(position).getItem();

            SymbolViewHolder viewHolder;
            // The tag and instanceof checks make sure only a view that already carries a
            // SymbolViewHolder is reused. Anything else causes a fresh inflate and bind.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof SymbolViewHolder) {
                viewHolder = (SymbolViewHolder) (view = convertView).getTag();
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.row_symbol_item, parent, false);
                viewHolder = new SymbolViewHolder(view);
                view.setTag(viewHolder);
            }

            // The spacer exists only in some row layouts; when present it is hidden but keeps its
            // space.
            if (viewHolder.imageView_spacer != null) {
                viewHolder.imageView_spacer.setVisibility(View.INVISIBLE);
            }
            setColumnText(viewHolder.textView_symbolCode, item.getCode());
            setColumnText(viewHolder.textView_symbolSubTitle, item.getLastUpdate());

            setColumnText(viewHolder.textView_firstColumn, item.getData(firstColumnKey));
            setColumnText(viewHolder.textView_secondColumn, item.getData(secondColumnKey));
            setColumnText(viewHolder.textView_thirdColumn, item.getData(thirdColumnKey));
            setColumnText(viewHolder.textView_fourthColumn, item.getData(fourthColumnKey));
            setColumnText(viewHolder.textView_fifthColumn, item.getData(fifthColumnKey));

            // Only change columns are recoloured. With the default keys, "pdd" in column one is
            // coloured, while "las" in column two keeps whatever colour it already has.
            if (isChangeColumnKey(firstColumnKey)) {
                applyDirectionColor(viewHolder.textView_firstColumn, item.getDailyChangeDirection());
            }
            if (isChangeColumnKey(secondColumnKey)) {
                applyDirectionColor(viewHolder.textView_secondColumn, item.getDailyChangeDirection());
            }
            if (viewHolder.textView_thirdColumn != null && isChangeColumnKey(thirdColumnKey)) {
                applyDirectionColor(viewHolder.textView_thirdColumn, item.getDailyChangeDirection());
            }
            if (viewHolder.textView_fourthColumn != null && isChangeColumnKey(fourthColumnKey)) {
                applyDirectionColor(viewHolder.textView_fourthColumn, item.getDailyChangeDirection());
            }
            if (viewHolder.textView_fifthColumn != null && isChangeColumnKey(fifthColumnKey)) {
                applyDirectionColor(viewHolder.textView_fifthColumn, item.getDailyChangeDirection());
            }
            // POSITIVE shows the up arrow and NEGATIVE the down arrow. Any other direction,
            // including null, shows the no-change icon.
            if (item.getUpdateDirection() == ValueDirection.POSITIVE) {
                viewHolder.imageView_arrow.setImageResource(R.drawable.icon_value_up);

            } else if (item.getUpdateDirection() == ValueDirection.NEGATIVE) {
                viewHolder.imageView_arrow.setImageResource(R.drawable.icon_value_down);

            } else {
                viewHolder.imageView_arrow.setImageResource(R.drawable.icon_value_nochange);

            }
            // The container background must be a TransitionDrawable, otherwise this cast throws. A
            // 200 ms forward transition is started and is immediately followed by an 800 ms
            // reverse.
            if (item.isUpdated()) {
                TransitionDrawable drawable = (TransitionDrawable) viewHolder.linearLayout_container.getBackground();
                drawable.startTransition(200);
                drawable.reverseTransition(800);
            }
        }
        return view;
    }

    /**
     * A null view is skipped because the optional columns may be missing. POSITIVE and NEGATIVE
     * map to their colours, and any other value, including null, gives black.
     */
    private void applyDirectionColor(TextView textView, ValueDirection valueDirection) {
        if (textView == null) {
            return;
        }
        if (valueDirection == ValueDirection.POSITIVE) {
            textView.setTextColor(getContext().getResources().getColor(R.color.positive_color));
        } else if (valueDirection == ValueDirection.NEGATIVE) {
            textView.setTextColor(getContext().getResources().getColor(R.color.negative_color));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    /**
     * True only for "pdd" or "ddi". Null and empty keys give false; for example, "hig" gives
     * false.
     */
    private boolean isChangeColumnKey(String key) {
        return key != null && key.length() != 0 && (key.equals("pdd") || key.equals("ddi"));
    }

    /**
     * Null-safe so the same call works for columns that are absent from the inflated layout.
     */
    private void setColumnText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
