/*
 * Supplies the data rows of a header/footer RecyclerView adapter from a list of news entities,
 * showing each item's title and formatted time. The list is held by reference, not copied. The
 * owner therefore changes it in place and then calls notifyDataSetChanged. Size and contents are
 * read live on every count and bind.
 */
package com.mirovel.android.bigpara.view.news.foreksnews.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterAdapter;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterViewHolder;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import java.util.List;

public class MirovelNewsListAdapter
    extends HeaderFooterAdapter<MirovelNewsListAdapter.AllNewsHeaderListViewHolder> {

  private List<News3Entity> items;

  public MirovelNewsListAdapter(List<News3Entity> items) {
    this.items = items;
  }

  @Override public int getDataItemCount() {
    return items.size();
  }

  @Override public void bindDataViewHolder(AllNewsHeaderListViewHolder holder, int position) {
    News3Entity news = items.get(position);
    // A null entry leaves a recycled row showing whatever title and time it displayed before.
    if (news != null) {
      holder.textView_title.setText(news.getTitle());
      holder.textView_time.setText(news.getDateFormatted("DD.MM.YYYY, hh:mm:ss"));
    }
  }

  @Override public AllNewsHeaderListViewHolder createDataViewHolder(ViewGroup parent, int type) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_allnews_headerlist, parent, false);
    return new AllNewsHeaderListViewHolder(view);
  }

  protected static class AllNewsHeaderListViewHolder extends HeaderFooterViewHolder {

    @BindView(R.id.rowAllNewsHeaderlist_textView_title) TextView textView_title;
    @BindView(R.id.rowAllNewsHeaderlist_textView_news_time) TextView textView_time;

    protected AllNewsHeaderListViewHolder(View convertView) {
      super(convertView);
      // Binds this holder's two fields to views inside its own row, so bindDataViewHolder can set
      // text without looking views up.
      ButterKnife.bind(this, convertView);
    }
  }
}
