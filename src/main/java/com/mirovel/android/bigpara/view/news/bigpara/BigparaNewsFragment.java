/*
 * Shows the news list. The first topCount items of each load go into an image slider used as the
 * list header, and the rest go into otherNews, which the adapter renders. onCreate builds the
 * presenter, the three lists and the adapter. onCreateView binds the views and attaches the
 * header, plus a custom span and inset layout on tablet screens, and onActivityCreated starts the
 * first load. Each result clears and refills all three lists in place before the slider and
 * adapter refresh, and taps on a slide or row open the detail screen.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.news.presenter.News;
import com.mirovel.android.bigpara.news.presenter.NewsListener;
import com.mirovel.android.bigpara.news.presenter.NewsPresenter;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.TextSliderView;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.view.news.bigpara.detail.BigparaNewsDetailActivity;
import com.mirovel.android.bigpara.view.others.SingleWebViewActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.screen.DeviceScreenType;
import com.mirovel.android.core.utilities.screen.ScreenHelper;

import cv.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BigparaNewsFragment extends SharingBaseFragment implements BaseSliderView.OnSliderClickListener {
  @BindView(R.id.fragmentNewsBigpara_stateLayout) StateLayout stateLayout;
  @BindView(R.id.fragmentBigparaNews_recyclerView) BigparaRecyclerView recyclerView;
  @BindView(R.id.fragmentBigparaNews_swipe_refresh_layout) RefreshLayout swipeRefreshLayout;

  /**
   * Passed to the presenter when onCreate creates it.
   */
  private int pageSize = 30;
  /**
   * If a load returns 30 items, items 0 to 4 feed the slider and items 5 to 29 become the 25 list
   * rows.
   */
  private int topCount = 5;
  private List<News> otherNews;
  private List<News> topNews;
  /**
   * Ids of every item of the last load in order, top news first, including zeros.
   */
  private ArrayList<Integer> newsIds;
  private BigparaNewsAdapter adapter;

  private SliderLayout sliderLayout;
  private PagerIndicator pagerIndicator;
  private NewsPresenter presenter;

  private ItemClickListener onItemClickListener = new ItemClickListener() {
    @Override public void onItemClick(int position, int rawPosition, View view) {
      // While an ad is loaded, position 4 is the ad row and opens nothing. Other positions go
      // through adjustPosition, so position 5 opens otherNews index 4.
      if (!(adapter.isAdLoaded() && position == 4)) {
        News news = otherNews.get(adapter.adjustPosition(position));
        // Items with id 0 open their headline link in a web view. Only non-zero ids go to the
        // detail screen, which is also why openNewsDetail drops zeros.
        if (news.getId() == 0) {
          startActivity(SingleWebViewActivity.newIntent(getContext(), "BIGPARA", news.getHeadlineLink(), "bp_haberler_haberdetay", false));
        } else {
          openNewsDetail(news.getId());
        }
      }
    }
  };

  private void showSlider() {
    // Each load rebuilds the slides from scratch; an empty top list leaves the previous slides in
    // place.
    if (topNews.size() > 0) {
      sliderLayout.removeAllSliders();
      for (News news : topNews) {
        final TextSliderView allSlider = new TextSliderView(getActivity());
        allSlider.description(news.getTitle());
        allSlider.image(news.getPicture());
        allSlider.setScaleType(BaseSliderView.ScaleType.Fit);
        allSlider.setOnSliderClickListener(BigparaNewsFragment.this);
        allSlider.bundle(new Bundle());
        // The news id travels in the slide's bundle so onSliderClick can read it back.
        allSlider.getBundle().putInt("imageSliderExtra", news.getId());
        sliderLayout.addSlider(allSlider);
      }
      sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
      sliderLayout.setCustomIndicator(pagerIndicator);
      sliderLayout.setCurrentPosition(0);
    }
  }

  @Override public void onSliderClick(BaseSliderView baseSliderView) {
    openNewsDetail(baseSliderView.getBundle().getInt("imageSliderExtra"));
  }

  private void openNewsDetail(int newsId) {
    // The detail screen receives every non-zero id of the last load, in load order, plus the
    // tapped id as the current one.
    final ArrayList<Integer> newsIdList = new ArrayList<>();
    for (Integer id : newsIds) {
      if (id != 0) {
        newsIdList.add(id);
      }
    }
    final Intent intent = new Intent(getActivity(), BigparaNewsDetailActivity.class);
    intent.putExtra("newslist", newsIdList);
    intent.putExtra("currentNewsDetailID", newsId);
    intent.putExtra("TITLE", getString(R.string.BIGPARA));
    getActivity().startActivity(intent);
  }

  private NewsListener requestCallback = new NewsListener() {
    @Override public void onCancelled() {
      AppLogger.info("BigparaNewsFragment", "onStart");
      // A cancelled request puts the progress view back.
      stateLayout.showProgress();
    }

    @Override public void onNewsLoaded(List<News> newsList) {
      stateLayout.showContent();
      AppLogger.info("BigparaNewsFragment", "onComplete");
      swipeRefreshLayout.setRefreshing(false);
      // Clearing in place matters because otherNews is the adapter's own list instance. A new list
      // object here would leave the adapter showing stale rows.
      topNews.clear();
      otherNews.clear();
      newsIds.clear();

      for (int i = 0; i < newsList.size(); i++) {
        if (i < topCount) {
          topNews.add(newsList.get(i));
        } else {
          otherNews.add(newsList.get(i));
        }
        newsIds.add(newsList.get(i).getId());
      }
      showSlider();
      adapter.notifyDataSetChanged();
    }

    @Override public void onError(RequestResult requestResult) {
      AppLogger.info("BigparaNewsFragment", "onError: " + requestResult);
      // Retry reruns the same presenter, whose results come back through this callback.
      stateLayout.showMessage("Bir hata oluştu", getString(R.string.Tekrar_Dene), new View.OnClickListener() {
        @Override public void onClick(View v) {
          presenter.execute();
        }
      });
    }

    @Override public void onErrorCode(String errorCode, String resultString) {
      AppLogger.info("BigparaNewsFragment", "errorCode: " + errorCode);
      AppLogger.error("BigparaNewsFragment", "resultString: " + resultString);
      // Shows the text that arrived with the error code.
      stateLayout.showMessage(resultString, getString(R.string.Tekrar_Dene), new View.OnClickListener() {
        @Override public void onClick(View v) {
          presenter.execute();
        }
      });
    }
  };

  private BigparaNewsAdapter.AdCloseListener adCloseListener = new BigparaNewsAdapter.AdCloseListener() {
    @Override public void onAdClosed() {
      // Closing the ad turns ads off. Every row after position 4 then moves back one place, so the
      // grid must be laid out again.
      adapter.resetAds();
      refreshScreen();
    }
  };

  /**
   * Lays the list out again once the ad row is gone: the rows' positions, spans and offsets shift
   */
  private void refreshScreen() {
    if (recyclerView.getGridLayoutManager() != null) {
      // Clears span indexes that were worked out while the ad's full-width cell was still in
      // place.
      recyclerView.getGridLayoutManager().getSpanSizeLookup().invalidateSpanIndexCache();
    }
    // Item offsets also depend on isAdLoaded, so every decoration is asked again.
    recyclerView.invalidateItemDecorations();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The progress view stays until a callback reports content or an error.
    stateLayout.showProgress();
    presenter.execute();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = NewsPresenter.create(requestCallback, pageSize);
    presenter.setExecutor(getUiRunner());
    topNews = new ArrayList<>();
    otherNews = new ArrayList<>();
    newsIds = new ArrayList<>();
    // The adapter is given otherNews itself, so refilling that list is what feeds the rows.
    // Building the adapter here also starts its ad load.
    adapter = new BigparaNewsAdapter(getActivity(), otherNews, adCloseListener);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppLogger.info("BigparaNewsFragment", "onCreateView");
    View view = inflater.inflate(R.layout.fragment_news_bigpara, container, false);
    ButterKnife.bind(this, view);
    swipeRefreshLayout.setColorSchemeResources(R.color.bigparaDarkOrange, R.color.bigparaOrange);
    
    // The header is inflated against the recycler view for its layout params but not attached; the
    // adapter adds it as its header.
    final ViewGroup headerView = ((ViewGroup) inflater.inflate(R.layout.layout_image_slider, recyclerView, false));
    sliderLayout = headerView.findViewById(R.id.layoutImagerSlider_sliderLayout);
    pagerIndicator = headerView.findViewById(R.id.layoutImagerSlider_pagerIndicator);
    adapter.setHeaderView(headerView);
    adapter.setItemClickListener(onItemClickListener);
    recyclerView.setAdapter(adapter);
    recyclerView.removeAllViews();

    if (ScreenHelper.getScreenType(getActivity()) == DeviceScreenType.TABLET_600) {
      AppLogger.info("BigparaNewsFragment", "DeviceScreenType: " + DeviceScreenType.TABLET_600);
      // i counts the header. With the header at position 0, raw position 5 is data position 4, the
      // ad row. Header, footer and ad cells span the full width; everything else takes one span.
      recyclerView.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override public int getSpanSize(int i) {
          if ((adapter.hasHeader() && adapter.isHeaderPosition(i)) || (adapter.hasFooter() && adapter.isFooterPosition(i))) {
            return recyclerView.getGridLayoutManager().getSpanCount();
          } else if (adapter.isAdLoaded() && i == 5) {
            return recyclerView.getGridLayoutManager().getSpanCount();
          } else {
            return 1;
          }
        }
      });
      // Drops the recycler's default grid decoration so only the offsets below apply.
      recyclerView.removeGridDecoration();
      recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
          int pos = parent.getChildAdapterPosition(view);
          // Converts 20 dp to pixels on each call; every cell gets this gap below it.
          int insetSpace = ((int) SizeUnit.DP.toPixelsFloat(getActivity(), 20));
          outRect.top = 0;
          outRect.bottom = insetSpace;
          // The header and the ad cell get no side insets.
          if (pos == 0 || (adapter.isAdLoaded() && pos == 5)) {
            outRect.left = 0;
            outRect.right = 0;
          } else if (pos >= 5 && adapter.isAdLoaded()) {
            boolean collumn1 = false;
            boolean collumn2 = false;
            if (pos <= 5) {
            } else {
              // Here both the header and the ad precede the cell, so two positions are subtracted.
              // Position 6 gives 4, even, and takes the left column with a full left inset and a
              // half right inset; position 7 takes the right column.
              if ((pos - 2) % 2 == 0) {
                collumn1 = true;
              }
              if ((pos - 2) % 2 == 1) {
                collumn2 = true;
              }
            }
            if (collumn1) {
              outRect.left = insetSpace;
              outRect.right = insetSpace / 2;
            } else if (collumn2) {
              outRect.left = insetSpace / 2;
              outRect.right = insetSpace;
            } else {
              outRect.right = outRect.left = insetSpace / 2;
            }
          } else {
            boolean collumn1 = false;
            boolean collumn2 = false;
            // Here only the header precedes the cell. Position 1 is the left column and position 2
            // the right; this branch also covers positions 1 to 4 while an ad is loaded.
            if ((pos - 1) % 2 == 0) {
              collumn1 = true;
            }
            if ((pos - 1) % 2 == 1) {
              collumn2 = true;
            }
            if (collumn1) {
              outRect.left = insetSpace;
              outRect.right = insetSpace / 2;
            } else if (collumn2) {
              outRect.left = insetSpace / 2;
              outRect.right = insetSpace;
            } else {
              outRect.right = outRect.left = insetSpace / 2;
            }
          }
        }
      });
    }
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // A pull reruns the presenter; onNewsLoaded stops the spinner.
        presenter.execute();
      }
    });
    return view;
  }

  @Override public String getScreenName() {
    // The same string the adapter passes as its ad slot name.
    return "bp_haberler_bigpara";
  }
}
