/*
 * Shows a paged list of news headlines for one NewsType, which arrives through the launching
 * Intent, inside the navigation-drawer screen. onCreate reads the type, binds the views and sets
 * up a NewsListPresenter with the type's sources and categories. It then attaches an adapter that
 * shares the newsList instance and asks for the first page. The presenter reports back through
 * requestCallback: each success replaces the contents of newsList, shows or hides the footer
 * depending on whether older items exist, and redraws. Pull-to-refresh calls refresh, the footer
 * calls loadPrevious, and tapping a row opens the detail screen with the whole list and the tapped
 * position.
 */
package com.mirovel.android.bigpara.view.news.foreksnews.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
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

public class MirovelNewsListActivity extends NavigationDrawerBaseActivity {

  @Override
  protected NavigationItemType getNavigationItemType() {
    return NavigationItemType.TUM_HABERLER;
  }

  @Override
  protected String getScreenName() {
    // Until onCreate assigns newsDesc, this returns only the bare prefix. getAdCategory below
    // behaves the same way.
    return "bp_haberler_" + newsDesc;
  }

  @Override
  protected String getAdCategory() {
    return "bp_haberler_" + newsDesc;
  }

  @BindView(R.id.activityAllNewsHeaderlist_recyclerView) BigparaRecyclerView recyclerView;
  @BindView(R.id.activityAllNewsHeaderList_stateLayout) StateLayout stateLayout;
  @BindView(R.id.activityAllNewsHeaderlist_swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  private View footerView;

  private MirovelNewsListAdapter adapter;
  private NewsListPresenter newsPresenter;
  private NewsType newsType;

  /**
   * A single list instance shared with the adapter. Callbacks change its contents in place rather
   * than replacing it, because the adapter keeps the reference it was given at construction.
   */
  private ArrayList<News3Entity> newsList;

  /**
   * The empty default keeps the screen name and ad category from gaining the text "null" if they
   * are read before onCreate fills this in.
   */
  String newsDesc = "";

  private ItemClickListener itemClickListener = new ItemClickListener() {
    @Override
    public void onItemClick(int position, int itemId, View view) {
      Intent intent = new Intent(MirovelNewsListActivity.this, MirovelNewsDetailActivity.class);
      // The whole loaded list is parcelled, so the detail screen gets every item together with the
      // position reported by the click listener.
      intent.putExtra("newslist", Parcels.wrap(newsList));
      intent.putExtra("forekscurrentNewsDetailIDpos", position);
      intent.putExtra("EXTRAS_TITLE", newsType.getDesc());
      startActivity(intent);
    }

    @Override
    public void onFooterClick() {
      AppLogger.info("AllNewsHeaderListActivity", "onFooterClick");
      // Asks the presenter for older items. The result arrives in onSuccessList, which replaces
      // the displayed list.
      newsPresenter.loadPrevious();
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The launching Intent must carry extras holding bundle_news_type. If it does not, this line
    // or the getDesc call below fails with an exception.
    newsType = Parcels.unwrap(getIntent().getExtras().getParcelable("bundle_news_type"));
    newsDesc = newsType.getDesc();

    setContentView(R.layout.activity_allnews_headerlist);
    // Binding has to come after setContentView, because the ids are looked up in the layout
    // inflated there. Every bound field is used from here on.
    ButterKnife.bind(this);

    initNavigationDrawer();
    setTitle(newsType.getDesc());

    newsList = new ArrayList<>();

    // requestCallback is a field initializer, so it is already non-null when onCreate runs. The
    // adapter listener and refresh listener set up below both call into this presenter.
    newsPresenter = NewsListPresenter.create(this, requestCallback);

    newsPresenter.getOptions()
        .setSources(newsType.getSources())
        .setCategories(newsType.getCategory());

    // Inflated against the RecyclerView for its layout params but not attached (false). Placing it
    // in the list is left to the adapter through setFooterView.
    footerView = LayoutInflater.from(recyclerView.getContext())
        .inflate(R.layout.row_allnews_footer, recyclerView, false);
    adapter = new MirovelNewsListAdapter(newsList);
    adapter.setItemClickListener(itemClickListener);
    adapter.setFooterView(footerView);
    recyclerView.setAdapter(adapter);

    swipeRefreshLayout.setColorSchemeResources(R.color.bigparaDarkOrange, R.color.bigparaOrange);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        newsPresenter.refresh();
      }
    });

    // Progress is shown here and again in onRequestStart. Both onSuccessList and onError switch
    // back to content when the request ends.
    newsPresenter.loadInitial();
    stateLayout.showProgress();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  private NewsListCallback requestCallback = new NewsListCallback() {
    @Override public void onRequestStart(RequestStartEvent startEvent, News3ListRequestType requestType) {
      stateLayout.showProgress();
    }

    @Override
    public void onSuccessList(RequestResponse response,
        News3ListRequestType requestType,
        List<News3Entity> newsList,
        boolean hasPrevious) {

      // Clears and refills rather than appending, so each result from the presenter is treated as
      // the complete set to show, including after loadPrevious.
      MirovelNewsListActivity.this.newsList.clear();
      MirovelNewsListActivity.this.newsList.addAll(newsList);

      // The footer acts as the load-more control and is visible only while the presenter reports
      // older items.
      if (hasPrevious) {
        footerView.setVisibility(View.VISIBLE);
      } else {
        footerView.setVisibility(View.GONE);
      }

      adapter.notifyDataSetChanged();
      stateLayout.showContent();
      swipeRefreshLayout.setRefreshing(false);
    }

    // On failure the current list stays on screen unchanged. Only the progress state and the
    // refresh spinner are dismissed.
    @Override public void onError(RequestResponse response, News3ListRequestType requestType) {
      stateLayout.showContent();
      swipeRefreshLayout.setRefreshing(false);
    }
  };
}
