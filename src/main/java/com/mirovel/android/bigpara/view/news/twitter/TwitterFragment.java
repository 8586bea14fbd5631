/*
 * Shows a pull-to-refresh list of tweets for one news type, switching a state layout between
 * progress and content. newInstance stores the type in the arguments and onCreate reads it back
 * and builds the presenter with the callback. onViewCreated binds the views, creates the adapter
 * and starts the first refresh. The callback then stops the refresh indicator, picks which state
 * to show and hands the loaded entities to the adapter. Tapping a row opens that tweet's URL.
 */
package com.mirovel.android.bigpara.view.news.twitter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.model.twitter.TwitterEntity;
import com.mirovel.android.bigpara.model.twitter.TwitterNewsCallback;
import com.mirovel.android.bigpara.model.twitter.TwitterNewsType;
import com.mirovel.android.bigpara.model.twitter.TwitterTimelinePresenter;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import cv.RefreshLayout;

import org.parceler.Parcels;

import java.util.List;

public class TwitterFragment extends SharingBaseFragment {

  /**
   * Key under which newInstance stores the wrapped type and onCreate unwraps it.
   */
  private static final String EXTRAS_NEWS_TYPE = "EXTRAS_NEWS_TYPE";

  /**
   * Stays null when the arguments lack the key, and is passed to the presenter as it is.
   */
  private TwitterNewsType newsType;

  @BindView(R.id.holderTwitterTimeline_stateLayout) StateLayout stateLayout;
  @BindView(R.id.holderTwitterTimeline_listView) ListView listView;
  @BindView(R.id.holderTwitterTimeline_refreshLayout) RefreshLayout refreshLayout;

  private TwitterTimelineAdapter adapter;

  private TwitterTimelinePresenter timelineRequest;

  /**
   * Every callback method reads the bound views and the adapter, which exist only after
   * onViewCreated; the first refresh is started there, after they are set.
   */
  private TwitterNewsCallback callback = new TwitterNewsCallback() {
    @Override public void onStarted() {
      refreshLayout.setRefreshing(false);
      // Full-screen progress is shown only for an empty list, so rows already shown stay visible
      // while a reload runs.
      if (adapter.getCount() == 0) {
        stateLayout.showProgress();
      }
    }

    @Override public void onError(RequestResponse requestResponse) {
      stateLayout.showContent();
      refreshLayout.setRefreshing(false);
      adapter.getCount();
    }

    @Override public void onSuccess(RequestResponse requestResponse, List<TwitterEntity> twitterEntities) {
      refreshLayout.setRefreshing(false);
      stateLayout.showContent();
      // The loaded list replaces the adapter's contents rather than being appended to them.
      adapter.replaceEntities(twitterEntities);
    }
  };

  public TwitterFragment() {
  }

  public static TwitterFragment newInstance(TwitterNewsType type) {
    Bundle args = new Bundle();
    // Parcels.wrap produces a Parcelable wrapper, so the type can go into the Bundle; onCreate
    // reverses it with Parcels.unwrap.
    args.putParcelable(EXTRAS_NEWS_TYPE, Parcels.wrap(type));
    TwitterFragment fragment = new TwitterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void openTweet(TwitterEntity entity) {
    // Hands the tweet URL to whatever activity handles ACTION_VIEW for it.
    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getUrl())));
  }

  /**
   * Called by pull-to-refresh; it runs the same refresh as the initial load.
   */
  private void reloadTimeline() {
    timelineRequest.refresh();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null && getArguments().containsKey(EXTRAS_NEWS_TYPE)) {
      this.newsType = (TwitterNewsType) Parcels.unwrap(getArguments().getParcelable(EXTRAS_NEWS_TYPE));
    }

    // The presenter is built once for each fragment instance, so it outlives view recreation.
    timelineRequest = TwitterTimelinePresenter.create(newsType, callback);
    // Results are delivered through the UI runner, so the callback can touch views directly.
    timelineRequest.setExecutor(getUiRunner());
  }

  @Override public String getScreenName() {
    return null;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_twitter, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must run before any bound field is used below.
    ButterKnife.bind(this, view);

    // The adapter has to exist before refresh, because onStarted reads its count.
    adapter = new TwitterTimelineAdapter(getContext(), this::openTweet);
    listView.setAdapter(adapter);
    stateLayout.showProgress();

    refreshLayout.setOnRefreshListener(this::reloadTimeline);

    // Starts the first load; later loads come from pull-to-refresh.
    timelineRequest.refresh();
  }
}
