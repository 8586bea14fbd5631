/*
 * Shows the paged headline list for one NewsType as a fragment, with the type passed in through
 * arguments built by newInstance. onCreate restores the type. onViewCreated binds the views and
 * sets up a NewsListPresenter with the type's sources, categories and the fragment's UI runner as
 * executor. It then attaches an adapter sharing newsList and loads the first page. Results come
 * back through requestCallback, which replaces the list contents, shows or hides the load-more
 * footer and redraws. Pull-to-refresh calls refresh, the footer calls loadPrevious, and tapping a
 * row opens the detail screen with the full list and the tapped position.
 */
package com.mirovel.android.bigpara.view.news.foreksnews.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.view.news.foreksnews.detail.MirovelNewsDetailActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.news.inject.NewsListCallback;
import app.news.inject.NewsListPresenter;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class MirovelNewsListFragment extends SharingBaseFragment {

  @BindView(R.id.activityAllNewsHeaderlist_recyclerView) BigparaRecyclerView recyclerView;
  @BindView(R.id.activityAllNewsHeaderList_stateLayout) StateLayout stateLayout;
  @BindView(R.id.activityAllNewsHeaderlist_swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  private View footerView;

  private MirovelNewsListAdapter adapter;
  private NewsListPresenter newsPresenter;
  private NewsType newsType;

  private ArrayList<News3Entity> newsList;

  private ItemClickListener itemClickListener = new ItemClickListener() {
    @Override
    public void onItemClick(int position, int itemId, View view) {
      Intent intent = new Intent(getActivity(), MirovelNewsDetailActivity.class);
      intent.putExtra("newslist", Parcels.wrap(newsList));
      intent.putExtra("forekscurrentNewsDetailIDpos", position);
      intent.putExtra("EXTRAS_TITLE", newsType.getDesc());
      startActivity(intent);
    }

    @Override
    public void onFooterClick() {
      AppLogger.info("MirovelNewsListFragment", "onFooterClick");
      newsPresenter.loadPrevious();
    }
  };

  /**
   * Fragments need a public no-argument constructor so the framework can recreate them. Input
   * travels in the arguments bundle instead.
   */
  public MirovelNewsListFragment() {
  }

  /**
   * Parcels.wrap makes the NewsType storable in the Bundle. onCreate reads it back under the same
   * key.
   */
  public static MirovelNewsListFragment newInstance(NewsType newsType) {
    Bundle args = new Bundle();
    args.putParcelable("EXTRAS_NEWS_TYPE", Parcels.wrap(newsType));
    MirovelNewsListFragment fragment = new MirovelNewsListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getScreenName() {
    // newsType is null if the argument was missing or onCreate has not yet run, so a fixed
    // fallback name is returned.
    if (this.newsType != null) {
      return "bp_haberler_" + newsType.getDesc();
    } else {
      return "bp_haberler_tumhaberler";
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // newsType stays null when the argument is absent. onViewCreated dereferences it, so the
    // fragment has to be created through newInstance.
    if (getArguments() != null && getArguments().containsKey("EXTRAS_NEWS_TYPE")) {
      this.newsType = Parcels.unwrap(getArguments().getParcelable("EXTRAS_NEWS_TYPE"));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Reuses the list activity's layout, which is why the same view ids bind here.
    return inflater.inflate(R.layout.activity_allnews_headerlist, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // A new list and presenter are made each time the view is created, so a recreated view starts
    // empty and loads again from the first page.
    this.newsList = new ArrayList<>();
    this.newsPresenter = NewsListPresenter.create(this, this.requestCallback);
    this.newsPresenter.getOptions()
        .setSources(this.newsType.getSources())
        .setCategories(this.newsType.getCategory());

    // Unlike the activity, the fragment gives the presenter an executor, taken from getUiRunner,
    // on which to deliver its results.
    this.newsPresenter.setExecutor(this.getUiRunner());

    this.footerView = LayoutInflater.from(this.recyclerView.getContext()).inflate(R.layout.row_allnews_footer, this.recyclerView, false);
    this.adapter = new MirovelNewsListAdapter(this.newsList);
    this.adapter.setItemClickListener(this.itemClickListener);
    this.adapter.setFooterView(this.footerView);
    this.recyclerView.setAdapter(this.adapter);

    this.swipeRefreshLayout.setColorSchemeResources(R.color.bigparaDarkOrange, R.color.bigparaOrange);
    // The lambda reads this.newsPresenter at refresh time, so it uses the presenter created for
    // the current view.
    this.swipeRefreshLayout.setOnRefreshListener(() -> this.refreshNews());
    this.newsPresenter.loadInitial();
    this.stateLayout.showProgress();
  }

  private void refreshNews() {
    this.newsPresenter.refresh();
  }

  private NewsListCallback requestCallback = new NewsListCallback() {
    @Override public void onRequestStart(RequestStartEvent startEvent, News3ListRequestType requestType) {
      MirovelNewsListFragment.this.stateLayout.showProgress();
    }

    @Override
    public void onSuccessList(RequestResponse response, News3ListRequestType requestType, List<News3Entity> newsList, boolean hasPrevious) {
      // Refills the shared list in place so the adapter's reference stays valid. Each result is
      // treated as the full set to display.
      MirovelNewsListFragment.this.newsList.clear();
      MirovelNewsListFragment.this.newsList.addAll(newsList);
      // The footer is the load-more control and is shown only while older items are reported.
      if (hasPrevious) {
        MirovelNewsListFragment.this.footerView.setVisibility(View.VISIBLE);
      } else {
        MirovelNewsListFragment.this.footerView.setVisibility(View.GONE);
      }

      MirovelNewsListFragment.this.adapter.notifyDataSetChanged();
      MirovelNewsListFragment.this.stateLayout.showContent();
      MirovelNewsListFragment.this.swipeRefreshLayout.setRefreshing(false);
    }

    // On failure the current list stays unchanged. Only the progress state and the refresh spinner
    // are dismissed.
    @Override public void onError(RequestResponse response, News3ListRequestType requestType) {
      MirovelNewsListFragment.this.stateLayout.showContent();
      MirovelNewsListFragment.this.swipeRefreshLayout.setRefreshing(false);
    }
  };
}
