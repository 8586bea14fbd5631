/*
 * Supplies the rows of the news list under its header: news rows from a shared list, plus one ad
 * row at data position 4 once an ad has loaded. The constructor starts the ad load unless ads are
 * switched off. The load callback sets adLoaded and redraws the list, which adds one to the item
 * count when at least four news items exist. adjustPosition shifts positions at or after 4 back by
 * one to index the news list. The single pre-inflated ad holder is handed out whenever an ad row
 * is created.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.news.presenter.News;
import com.mirovel.android.bigpara.utils.AdManager;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterAdapter;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterViewHolder;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import cv.FontTextView;

import java.util.List;

public class BigparaNewsAdapter extends HeaderFooterAdapter<BigparaNewsAdapter.BigparaNewsBaseViewHolder> {
  private Context context;
  /**
   * Held by reference: the fragment refills this same list in place and then calls
   * notifyDataSetChanged.
   */
  private List<News> newsList;
  private boolean adLoaded = false;
  /**
   * Built once in initAd and returned for every ad row; resetAds sets it to null.
   */
  private BigparaNewsAdViewHolder adViewHolder;
  /**
   * Static, so once resetAds sets it, every adapter created later in the process skips the ad load
   * and shows only news rows.
   */
  private static boolean adsDisabled = false;

  public BigparaNewsAdapter(Context context, List<News> newsList, AdCloseListener adCloseListener) {
    this.context = context;
    this.newsList = newsList;
    if (!adsDisabled) initAd(adCloseListener);
  }

  private void initAd(AdCloseListener adCloseListener) {
    AppLogger.error("BigparaNewsAdapter", "initAd");
    // Inflated without a parent, so the view has no layout params until createDataViewHolder sets
    // them.
    View view = LayoutInflater.from(context).inflate(R.layout.row_bigpara_news_ad, null, false);
    adViewHolder = new BigparaNewsAdViewHolder(view, adCloseListener);
    adViewHolder.publisherAdView.setAdListener(new AdListener() {

      @Override public void onAdLoaded() {
        AppLogger.info("BigparaNewsAdapter", "onAddLoaded");
        // Loading changes both the item count and the view type at position 4, so the whole list
        // is redrawn rather than one item inserted.
        adLoaded = true;
        notifyDataSetChanged();
      }

      // A failed load leaves adLoaded false, so the list keeps showing news rows only.
      @Override public void onAdFailedToLoad(int errorCode) {
        AppLogger.info("BigparaNewsAdapter", "onAddFailedToLoad: " + errorCode);
      }
    });
    // The ad request is tagged with the simple class name of whatever context built the adapter.
    AdManager.create(adViewHolder.publisherAdView).loadAd(context.getClass().getSimpleName(), "bp_haberler_bigpara");
  }

  @Override public int getDataItemCount() {
    // With 10 news and a loaded ad, the count is 11. With 3 news no ad row is counted, because
    // position 4 would lie past the end.
    return newsList.size() + (adLoaded && newsList.size() >= 4 ? 1 : 0);
  }

  // 0: news row, 1: ad row
  @Override public int getDataItemViewType(int position) {
    // Only position 4 becomes the ad row, and only while adLoaded. Position 5 and every other
    // position fall through to a news row.
    if (adsDisabled) {
      return 0;
    } else if (adLoaded && position == 4) {
      return 1;
    } else if (adLoaded && position == 5) {
      return 0;
    } else {
      return 0;
    }
  }

  /**
   * With an ad loaded, position 6 reads news index 5 and position 5 reads index 4. Without an ad,
   * positions pass through unchanged. Position 4 maps to 3, so callers must skip the ad slot
   * themselves.
   */
  public int adjustPosition(int position) {
    if (adLoaded && position >= 4) {
      return position - 1;
    } else {
      return position;
    }
  }

  /**
   * Turns ads off for this adapter and all later ones and drops the ad holder. After the redraw,
   * the count falls back to the news size.
   */
  public void resetAds() {
    adsDisabled = true;
    adLoaded = false;
    adViewHolder = null;
    notifyDataSetChanged();
  }

  public boolean isAdLoaded() {
    return adLoaded;
  }

  @Override public void bindDataViewHolder(BigparaNewsBaseViewHolder dataViewHolder, int position) {
    int itemViewType = getDataItemViewType(position);
    // Only news rows are filled here; the ad row's content is driven by its own ad view.
    if (itemViewType == 0) {
      News news = newsList.get(adjustPosition(position));
      BigparaNewsContentViewHolder viewHolder = ((BigparaNewsContentViewHolder) dataViewHolder);
      viewHolder.textView_newsTitle.setText(news.getTitle());
      if (viewHolder.view_divider != null) {
        // Both branches set visibility because a recycled holder keeps whatever its last row
        // chose.
        if (position == 0 || position == 1) {
          viewHolder.view_divider.setVisibility(View.GONE);
        } else {
          viewHolder.view_divider.setVisibility(View.VISIBLE);
        }
      }
      if (news.getTags().size() > 0) {
        viewHolder.linearLayout_news_tagList.setVisibility(View.VISIBLE);
        // Clears tag views left by a recycled row before adding this item's tags; otherwise they
        // would pile up.
        viewHolder.linearLayout_news_tagList.removeAllViews();
        for (int i = 0; i < news.getTags().size(); i++) {
          View newsTagItemView = View.inflate(context, R.layout.layout_news_tag_item, null);
          // Each tag gets a freshly inflated view and a throwaway holder that is used only to
          // reach its text view.
          BigparaNewsTagListViewHolder bigparaNewsTagListViewHolder = new BigparaNewsTagListViewHolder(newsTagItemView);
          bigparaNewsTagListViewHolder.textView_news_tag.setText(news.getTags().get(i).getName());
          viewHolder.linearLayout_news_tagList.addView(newsTagItemView);
        }
      } else {
        viewHolder.linearLayout_news_tagList.removeAllViews();
        viewHolder.linearLayout_news_tagList.setVisibility(View.GONE);
      }
      viewHolder.textView_newsTime.setText(DateUtils.formatRelativeTime(news.getCreatedDate()));
      Picasso.get()
          .load(news.getPicture())
          .into(viewHolder.imageView_newsImage);
    }
  }

  @Override public BigparaNewsBaseViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
    // Every ad row reuses the one shared holder. It is detached from any earlier parent first,
    // because a view cannot be added to a second parent.
    if (viewType == 1) {
      if (adViewHolder.itemView.getParent() != null) {
        ((ViewGroup) adViewHolder.itemView.getParent()).removeView(adViewHolder.itemView);
      }
      // Gives the parentless ad view full width and content height.
      adViewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return adViewHolder;
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bigpara_news, parent, false);
    return new BigparaNewsContentViewHolder(view);
  }

  public interface AdCloseListener {
    void onAdClosed();
  }

  /**
   * A common type, so createDataViewHolder can return either a news holder or the ad holder.
   */
  protected static class BigparaNewsBaseViewHolder extends HeaderFooterViewHolder {

    public BigparaNewsBaseViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Not a RecyclerView holder; it only binds the text view of one inflated tag item.
   */
  protected static class BigparaNewsTagListViewHolder {
    @BindView(R.id.layoutBigparaNewsTagItem_textView_tag) TextView textView_news_tag;

    BigparaNewsTagListViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  protected static class BigparaNewsContentViewHolder extends BigparaNewsBaseViewHolder {

    @BindView(R.id.rowBigparaNews_view_divider) View view_divider;
    @BindView(R.id.rowBigparaNews_textView_title) FontTextView textView_newsTitle;
    @BindView(R.id.rowBigparaNews_linearLayout_tagList) LinearLayout linearLayout_news_tagList;
    @BindView(R.id.rowBigparaNews_textView_news_time) FontTextView textView_newsTime;
    @BindView(R.id.rowBigparaNews_imageview_itemImage) ImageView imageView_newsImage;

    public BigparaNewsContentViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  protected static class BigparaNewsAdViewHolder extends BigparaNewsBaseViewHolder {
    private AdCloseListener listener;

    @BindView(R.id.rowBigparaNewsAd_relativeLayout_adContent) RelativeLayout frameLayout_adContent;
    @BindView(R.id.rowBigparaNewsAd_publisherAdView) PublisherAdView publisherAdView;

    public BigparaNewsAdViewHolder(View view, AdCloseListener listener) {
      super(view);
      this.listener = listener;
      ButterKnife.bind(this, view);
    }

    /**
     * Forwards the tap to the listener given at construction.
     */
    @SuppressWarnings("unused") @OnClick(R.id.rowBigparaNewsAd_imageView_close) public void onCloseClicked() {
      listener.onAdClosed();
    }
  }
}
