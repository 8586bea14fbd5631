/*
 * Adapts a list of News3Entity items to rows of row_allnews_headerlist, showing each item's title
 * and its formatted date. The list is stored as given, so count and items follow whatever that
 * list holds. Rows are recycled through a holder kept as the view tag, so the view lookups run
 * once per inflated row.
 */
package com.mirovel.android.bigpara.view.commons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.List;

public class NewsListViewAdapter extends BaseAdapter {

    private Context context;
    private List<News3Entity> news;


    public NewsListViewAdapter(final Context context, final List<News3Entity> news) {
        this.context = context;
        this.news = news;
    }


    @Override
    public int getCount() {
        return news.size();
    }


    @Override
    public Object getItem(final int i) {
        return news.get(i);
    }


    @Override
    public long getItemId(final int i) {
        // The row position doubles as the item id, so an item's id changes when entries before it
        // are added or removed.
        return i;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        AllNewsHeaderListViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_allnews_headerlist, null);
            holder = new AllNewsHeaderListViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            // The holder was stored on this row when it was inflated, so the cast holds while only
            // this adapter fills these rows.
            holder = (AllNewsHeaderListViewHolder) convertView.getTag();
        }
        final News3Entity item = (News3Entity) getItem(position);
        // A null title is shown as an empty string.
        holder.textView_title.setText(item.getTitle() != null ? item.getTitle() : "");

        // getDateUnix is turned into a date with FDate.fromMillisOrNull and formatted with the
        // day, month, year and time pattern given here.
        holder.textView_time.setText(DateUtils.formatWith(FDate.fromMillisOrNull(item.getDateUnix()),
                "DD.MM.YYYY, hh:mm:ss"));

        return convertView;
    }


    static class AllNewsHeaderListViewHolder {

        @BindView(R.id.rowAllNewsHeaderlist_textView_title)
        TextView textView_title;

        @BindView(R.id.rowAllNewsHeaderlist_textView_news_time)
        TextView textView_time;


        AllNewsHeaderListViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }

    }

}
