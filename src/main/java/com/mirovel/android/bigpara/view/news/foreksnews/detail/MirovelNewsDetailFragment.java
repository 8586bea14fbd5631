package com.mirovel.android.bigpara.view.news.foreksnews.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import org.parceler.Parcels;

import app.news.inject.NewsDetailPresenter;
import app.news.inject.NewsRequestCallback;

public class MirovelNewsDetailFragment extends SharingBaseFragment implements View.OnClickListener {
    public static String NEWS_ENTITY_KEY = "newsEntity";
    public static String FRAGMENT_INDEX_KEY = "currentfragmentindex";
    public static String FRAGMENT_COUNT_KEY = "fragmentcount";

    StateLayout stateLayout;
    ScrollView scrollView;
    TextView textView_time;
    TextView textView_title;
    WebView webView;
    LinearLayout linearLayout_viewPager_footer;
    ImageView imageView_page_back;
    ImageView imageView_page_forward;
    LinearLayout linearLayoutShareContainer;
    ImageView imageView_facebook_share;
    ImageView imageView_twitter_share;
    ImageView imageView_whatsup_share;
    ImageView imageView_mail_share;
    RelativeLayout relativeLayoutSwipe;
    ImageView imageView_mirovelLogo;

    private News3Entity entity;
    private NewsDetailPresenter presenter;
    private FragmentChangeListener changeListener;
    private int fragmentIndex;
    private int fragmentCount;

    private NewsRequestCallback newsCallback = new NewsRequestCallback() {

        @Override
        public void onRequestStart(RequestStartEvent startEvent) {
            stateLayout.showProgress();
        }

        @Override
        public void onError(RequestResponse response) {
            AppLogger.info("MirovelNewsDetailFragment", "onError: " + response);
            stateLayout.showMessageResIds(R.string.Beklenmedik_bir_hata_olustu, R.string.Tekrar_Dene, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadNews();
                }
            });
        }

        @Override
        public void onResponse(RequestResponse response, String body) {
            stateLayout.showContent();
            showNewsBody(presenter.formatBody(body == null ? "" : body));
        }
    };

    private void showNewsBody(String body) {
        String news_details = "<html><head><meta name=\"viewport\" content=\"width=device-width\">" +
                "<style type=\"text/css\">@font-face {font-family: Gotham Narrow;src: url(\"file:///android_asset/fonts/MirovelGothamNarrow-Book.ttf\")}" +
                "body {margin:0px; padding:0px; font-family: Gotham Narrow;font-size: 14pt; overflow-x:hidden;} " +
                "img { max-width: 100%; height:auto;} " +
                "</style></head><body>"
                + body + "</body></html>";

        webView.loadDataWithBaseURL(null, news_details, "text/html", "UTF-8", null);
    }

    public static MirovelNewsDetailFragment newInstance(News3Entity entity, int fragmentIndex, int fragmentCount) {
        MirovelNewsDetailFragment fragment = new MirovelNewsDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(NEWS_ENTITY_KEY, Parcels.wrap(entity));
        args.putInt(FRAGMENT_INDEX_KEY, fragmentIndex);
        args.putInt(FRAGMENT_COUNT_KEY, fragmentCount);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean onBackPressed() {
        webView.loadUrl("about:blank");
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            changeListener = (FragmentChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement FragmentChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = Parcels.unwrap(getArguments().getParcelable(NEWS_ENTITY_KEY));
        fragmentIndex = getArguments().getInt(FRAGMENT_INDEX_KEY, 0);
        fragmentCount = getArguments().getInt(FRAGMENT_COUNT_KEY, 1);
        presenter = NewsDetailPresenter.create(newsCallback, entity);
        presenter.setExecutor(getUiRunner());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mirovel_news_detail, container, false);
        ButterKnife.bind(this, v);

        textView_title.setText(entity.getTitle());
        textView_time.setText(entity.getDateFormatted("DD.MM.YYYY hh:mm"));
        imageView_mirovelLogo.setVisibility("FRKS".equals(entity.getSource()) ? View.VISIBLE : View.GONE);
        relativeLayoutSwipe.setVisibility(fragmentCount > 1 ? View.VISIBLE : View.GONE);
        imageView_page_back.setVisibility(fragmentIndex > 0 ? View.VISIBLE : View.INVISIBLE);
        imageView_page_forward.setVisibility(fragmentIndex < fragmentCount - 1 ? View.VISIBLE : View.INVISIBLE);

        imageView_page_back.setOnClickListener(this);
        imageView_page_forward.setOnClickListener(this);
        imageView_facebook_share.setOnClickListener(this);
        imageView_twitter_share.setOnClickListener(this);
        imageView_whatsup_share.setOnClickListener(this);
        imageView_mail_share.setOnClickListener(this);

        stateLayout.showProgress();

        webView.setWebViewClient(new NewsWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.loadNews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        changeListener = null;
    }

    @Override
    public void onClick(View view) {
        String shareUrl = entity.getContentUrl();
        if (view == imageView_page_back) {
            changeListener.onPreviousPage();
        } else if (view == imageView_page_forward) {
            changeListener.onNextPage();
        } else if (view == imageView_facebook_share) {
            shareOnFacebook(shareUrl);
        } else if (view == imageView_twitter_share) {
            shareOnTwitter(entity.getTitle(), shareUrl);
        } else if (view == imageView_whatsup_share) {
            shareOnWhatsApp(entity.getTitle(), shareUrl);
        } else if (view == imageView_mail_share) {
            sendEmail(entity.getTitle(), shareUrl);
        }
    }

    @Override
    public String getScreenName() {
        return "bp_haberler_haberdetay";
    }

    public interface FragmentChangeListener {
        void onNextPage();

        void onPreviousPage();
    }

    /**
     * Links in the news body open in the browser
     */
    private class NewsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    AppLogger.throwable(e);
                }
                return true;
            }
            return false;
        }
    }
}
