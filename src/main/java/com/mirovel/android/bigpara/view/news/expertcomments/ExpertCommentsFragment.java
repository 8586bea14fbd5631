/*
 * Shows expert comments as a swipe-to-refresh list, with some articles in an image slider used as
 * the list header, and opens a detail screen on any tap. onCreate makes three lists that live as
 * long as the fragment. onCreateView binds views, builds the adapter over one of these lists and
 * creates the presenter, and onActivityCreated starts the first load. The presenter reports back
 * through viewListener, and showArticles refills the lists, refreshes the adapter and rebuilds the
 * slider. The lists must exist before onCreateView, and the presenter before onActivityCreated.
 */
package com.mirovel.android.bigpara.view.news.expertcomments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.bigpara.expertcomment.ExpertCommentPresenter;
import com.mirovel.android.bigpara.expertcomment.ExpertCommentView;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.TextSliderView;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.view.news.expertcomments.detail.ExpertCommentDetailActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.screen.ScreenHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpertCommentsFragment extends SharingBaseFragment {

  @BindView(R.id.fragmentNewsExpertComments_stateLayout) StateLayout stateLayout;

  @BindView(R.id.fragmentNewsExpertComments_swipeRefreshLayout_expertCommentListContainer)
  SwipeRefreshLayout swipeRefreshLayout_expertCommentListContainer;

  @BindView(R.id.fragmentNewsExpertComments_recyclerView_expertCommentList)
  RecyclerView recyclerView_expertCommentList;

  private ExpertCommentListAdapter adapter;
  private ExpertCommentPresenter presenter;

  /**
   * A pull-down reloads through the presenter. The spinner is turned off again in showArticles.
   */
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

    @Override public void onRefresh() {
      presenter.loadArticles();
    }
  };

  private ExpertCommentView viewListener = new ExpertCommentView() {

    @Override public void showLoading() {
      stateLayout.showProgress();
    }



    // processResult turns the result into a message resource. The retry button runs the same load
    // as a refresh.
    @Override public void showError(RequestResult result) {
      stateLayout.showMessageResIds(processResult(result), R.string.Tekrar_Dene, new View.OnClickListener() {

        @Override public void onClick(View v) {
          presenter.loadArticles();
        }
      });
    }

    @Override public void showArticles(List<Article> sliderItems, List<Article> commentItems) {
      stateLayout.showContent();

      if (swipeRefreshLayout_expertCommentListContainer.isRefreshing()) {
        swipeRefreshLayout_expertCommentListContainer.setRefreshing(false);
      }

      // The lists are cleared and refilled rather than replaced. The adapter keeps a reference to
      // listComments, so a new list object would leave it showing the old data.
      listComments.clear();
      sliderComments.clear();
      commentIds.clear();

      listComments.addAll(commentItems);
      sliderComments.addAll(sliderItems);

      // Slider ids go first and list ids after them. For example, slider ids [5, 7] and list ids
      // [9] give [5, 7, 9], and this order is what the detail screen receives.
      for (Article article : sliderItems) {
        commentIds.add(article.getId());
      }
      for (Article article : commentItems) {
        commentIds.add(article.getId());
      }

      // The adapter is notified only after listComments is fully refilled, then the header is
      // rebuilt from sliderComments.
      adapter.notifyDataSetChanged();

      updateSlider();
    }
  };

  /**
   * The ids of every loaded article, slider and list together, sent whole to the detail screen.
   */
  private List<Integer> commentIds;

  private List<Article> listComments;

  private List<Article> sliderComments;

  private ItemClickListener itemClickListener = new ItemClickListener() {

    @Override public void onItemClick(int position, int viewType, View view) {
      AppLogger.info("ExpertCommentsFragment", "onItemClick: " + position);
      // position indexes listComments directly, so it must be the data position that does not
      // count the slider header.
      openCommentDetail(listComments.get(position).getId());
    }
  };

  private BaseSliderView.OnSliderClickListener sliderClickListener = new BaseSliderView.OnSliderClickListener() {

    @Override public void onSliderClick(BaseSliderView slider) {
      // The key and id come from the bundle that updateSlider attaches to each slide.
      int articleId = slider.getBundle().getInt("imageSliderExtra");
      AppLogger.info("ExpertCommentsFragment", "onSliderClick: " + articleId);
      openCommentDetail(articleId);
    }
  };

  private SliderLayout sliderLayout;

  private PagerIndicator pagerIndicator;

  private ViewGroup sliderContainer;

  /**
   * Rebuilds every slide from sliderComments each time. When there are none, the header is removed
   * so the list starts at the first comment.
   */
  private void updateSlider() {
    if (sliderComments.size() > 0) {
      sliderLayout.removeAllSliders();
      for (Article article : sliderComments) {
        BaseSliderView textSliderView = new TextSliderView(getActivity());
        textSliderView.description(article.getTitle());

        AppLogger.error("ExpertCommentsFragment", "BigPictureUri: " + article.getBigPicture());
        // A null or empty big-picture value falls back to the bundled placeholder drawable.
        if (article.getBigPicture() != null && article.getBigPicture().toString().length() != 0){
          textSliderView.image(article.getBigPicture().toString());
        } else {
          textSliderView.image(R.drawable.image_placeholder_bigpara_news);
        }

        textSliderView.setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(sliderClickListener);
        // The slide carries its article id so a click can open the detail
        textSliderView.bundle(new Bundle());
        textSliderView.getBundle().putInt("imageSliderExtra", article.getId());
        sliderLayout.addSlider(textSliderView);
      }
      sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
      sliderLayout.setCustomIndicator(pagerIndicator);
      // The slider goes back to the first slide and is then set as the adapter's header. Setting
      // it again after each load reuses the same container.
      sliderLayout.setCurrentPosition(0);
      adapter.setHeaderView(sliderContainer);
    } else {
      adapter.removeHeader();
    }
  }

  /**
   * The detail screen gets the tapped id and the full id list. The cast to Serializable holds
   * because commentIds is the ArrayList made in onCreate.
   */
  private void openCommentDetail(int articleId) {
    Intent intent = new Intent(getContext(), ExpertCommentDetailActivity.class);
    intent.putExtra("BUNDLE_TITLE", getContext().getString(R.string.UZMAN_YORUMLARI));
    intent.putExtra("article_id", articleId);
    intent.putExtra("expert_comment_list", (Serializable) commentIds);
    startActivity(intent);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The load starts only here, once the views and presenter from onCreateView exist.
    presenter.loadArticles();
    stateLayout.showProgress();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The lists are created once per fragment instance, so adapters and listeners built in later
    // onCreateView calls share the same list objects.
    listComments = new ArrayList<>();
    sliderComments = new ArrayList<>();
    commentIds = new ArrayList<>();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_news_expert_comments, container, false);
    ButterKnife.bind(this, view);
    swipeRefreshLayout_expertCommentListContainer.setOnRefreshListener(refreshListener);
    adapter = new ExpertCommentListAdapter(listComments);
    adapter.setItemClickListener(itemClickListener);
    // The presenter is rebuilt on every onCreateView with viewListener as its callback, and
    // getUiRunner is its executor.
    presenter = ExpertCommentPresenter.create(viewListener, 30, ScreenHelper.isTablet(getActivity()));
    presenter.setExecutor(getUiRunner());
    // The slider layout is inflated with no parent. It stays detached until updateSlider hands it
    // to the adapter as a header.
    sliderContainer = (ViewGroup) inflater.inflate(R.layout.layout_image_slider, null, false);
    sliderLayout = (SliderLayout) sliderContainer.findViewById(R.id.layoutImagerSlider_sliderLayout);
    pagerIndicator = (PagerIndicator) sliderContainer.findViewById(R.id.layoutImagerSlider_pagerIndicator);
    recyclerView_expertCommentList.setAdapter(adapter);
    return view;
  }

  @Override public String getScreenName() {
    return "bp_haberler_uzman";
  }
}
