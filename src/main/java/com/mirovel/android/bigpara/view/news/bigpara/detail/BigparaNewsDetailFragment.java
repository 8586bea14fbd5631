/*
 * Shows one news article inside a pager hosted by an activity and lets the reader page, share and
 * comment on it. onCreate reads the news id from the arguments and builds a NewsDetailPresenter
 * whose callback, articleListener, switches the StateLayout between progress and content.
 * onActivityCreated starts the load after the views are bound, and a successful load fills the
 * tags, header image, time, titles and a styled HTML body in the WebView. The previous and next
 * arrows go to the host activity, which must implement FragmentChangeListener, and the share
 * buttons use the stored article URL and title. The WebView's chrome client puts fullscreen
 * content in a dialog, and its web client sends http and https links to an outside app.
 */
package com.mirovel.android.bigpara.view.news.bigpara.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.news.article.NewsDetail;
import com.mirovel.android.bigpara.news.article.NewsDetailCallback;
import com.mirovel.android.bigpara.news.article.NewsDetailPresenter;
import com.mirovel.android.bigpara.model.comments.model.CommentArticle;
import com.mirovel.android.bigpara.model.comments.model.ArticleType;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog.BigparaDialogBuilder;
import com.mirovel.android.bigpara.view.commons.CommentAdapter;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.screen.ScreenHelper;
import com.mirovel.android.core.view.linearlist.LinearListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BigparaNewsDetailFragment extends SharingBaseFragment implements View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static String NEWS_ID_KEY = "newsID";
    public static String FRAGMENT_INDEX_KEY = "currentfragmentindex";
    /**
     * ButterKnife injects these view fields in onCreateView, so they are null before that call and
     * must not be touched earlier.
     */
    @BindView(R.id.fragmentBigparaNewsDetail_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.fragmentBigparaNewsDetail_scrollView)
    ScrollView scrollView;
    @BindView(R.id.fragmentBigparaNewsDetail_relativeLayout_swipeGuide)
    RelativeLayout relativeLayout_swipeGuide;
    @BindView(R.id.fragmentBigparaNewsDetail_relativeLayout_content)
    View view_content;
    @BindView(R.id.fragmentBigparaNewsDetail_textView_spotTitle)
    TextView textView_spot_title;
    @BindView(R.id.fragmentBigparaNewsDetail_textView_news_time)
    TextView textView_time;
    @BindView(R.id.fragmentBigparaNewsDetail_textView_title)
    TextView textView_title;
    @BindView(R.id.fragmentBigparaNewsDetail_webView)
    WebView webView;
    @BindView(R.id.fragmentBigparaNewsDetail_textView_commentCount)
    TextView textView_commentCount;
    @BindView(R.id.fragmentBigparaNewsDetail_textView_commentCountTitle)
    TextView textView_commentCountTitle;
    @BindView(R.id.fragmentBigparaNewsDetail_textView_bottomCommentCount)
    TextView textView_bottomCommentCount;
    @BindView(R.id.fragmentBigparaNewsDetail_linearListView_commentContainer)
    LinearListView linearListView_commentContainer;
    @BindView(R.id.fragmentBigparaNewsDetail_relativeLayout_addComment)
    RelativeLayout relativeLayout_addComment;
    @BindView(R.id.fragmentBigparaNewsDetail_relativeLayout_readComment)
    RelativeLayout relativeLayout_readComment;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_bottomAddComment)
    ImageView imageView_bottomAddComment;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_facebook_share)
    ImageView imageView_facebook_share;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_twitter_share)
    ImageView imageView_twitter_share;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_mail_share)
    ImageView imageView_mail_share;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_linkedIn_share)
    ImageView imageView_linkedIn_share;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_whatsApp_share)
    ImageView imageView_whatsApp_share;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_header)
    ImageView imageViewHeader;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_page_back)
    ImageView imageView_page_back;
    @BindView(R.id.fragmentBigparaNewsDetail_imageView_page_forward)
    ImageView imageView_page_forward;
    @BindView(R.id.fragmentBigparaNewsDetail_linearLayout_viewPager_footer)
    LinearLayout linearLayout_viewPager_footer;
    @BindView(R.id.fragmentBigparaNewsDetail_linearLayout_tagList)
    LinearLayout linearLayout_tag_list;
    @BindView(R.id.fragmentBigparaNewsDetail_linearLayout_commentsTitle)
    LinearLayout linearLayout_commentsTitle;
    /**
     * Created in onCreate and executed in onActivityCreated; it reports progress, failure and the
     * loaded article through articleListener.
     */
    private NewsDetailPresenter articleLoader;
    /**
     * The same list instance is handed to commentAdapter, and that adapter feeds
     * linearListView_commentContainer.
     */
    private List<CommentArticle> comments;
    private CommentAdapter commentAdapter;
    /**
     * Holds -1 when the arguments carry no news id.
     */
    private int newsId;
    /**
     * Set to an empty string in onCreate and replaced by the article's URL on success, so a share
     * before loading finishes sends an empty link.
     */
    private String articleUrl;
    /**
     * Set in onAttach and cleared in onDetach, so paging clicks only reach an attached host.
     */
    private FragmentChangeListener changeListener;
    /**
     * Kept from onCreateView so showNewsDetail can inflate one tag label per tag.
     */
    private LayoutInflater layoutInflater;

    /**
     * Non-null only while a fullscreen custom view dialog exists; onHideCustomView uses it to know
     * whether there is anything to tear down.
     */
    private Dialog fullscreenDialog;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private WebChromeClient chromeClient = new WebChromeClient() {
        // Closing the dialog (for example with the back key) goes through onHideCustomView, so the
        // WebView is told that the custom view was hidden.
        private void onDialogDismissed(DialogInterface dialogInterface) {
            onHideCustomView();
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // The field is cleared before dismiss because dismiss fires the dismiss listener,
            // which calls this method again; with the field already null, that second call skips
            // the block and onCustomViewHidden runs once.
            if (fullscreenDialog != null) {
                Dialog dialog = fullscreenDialog;
                fullscreenDialog = null;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                customViewCallback.onCustomViewHidden();
            }

        }

        @Override
        public void onShowCustomView(View view, int i, CustomViewCallback customViewCallback) {
            // The overload that takes an orientation forwards to the two-argument version, so both
            // paths share one implementation.
            onShowCustomView(view, customViewCallback);

        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // Ignores a second show request while a fullscreen dialog is already visible, keeping
            // the first callback and view.
            if (fullscreenDialog != null && fullscreenDialog.isShowing()) {
                return;
            }

            // The callback is kept so onHideCustomView can report back to the WebView when the
            // dialog closes.
            customViewCallback = callback;
            fullscreenDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            fullscreenDialog.setContentView(view);

            fullscreenDialog.setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));

            fullscreenDialog.show();

        }
    };

    private NewsDetailCallback articleListener = new NewsDetailCallback() {

        @Override
        public void onLoading() {
            stateLayout.showProgress();
        }

        @Override
        public void onFailure(RequestResult requestResult) {
            // A failed request shows the generic error title and message string resources.
            forwardIntPair(R.string.Hata, R.string.Beklenmedik_bir_hata_olustu);
        }

        @Override
        public void onSuccess(NewsDetail articleDetailResponse) {
            // Content is revealed before it is filled, replacing the progress view started in
            // onCreateView.
            stateLayout.showContent();
            showNewsDetail(articleDetailResponse);

            ArticleType articleType = ArticleType.BIGPARA;
            int articleId = newsId;
        }

        @Override
        public void onServiceError(String code, String message) {
            // A service error shows the server's own message text under the error title.
            forwardIntString(R.string.Hata, message);
        }

    };


    /**
     * Hides the page footer once the comments area has been scrolled into view, shows it otherwise.
     */
    private void updateFooterVisibility() {

        // The drawing rect of the scroll view is its visible window in content coordinates, so its
        // top equals the current scroll offset.
        Rect scrollBounds = new Rect();
        scrollView.getDrawingRect(scrollBounds);

        float topOfReadComment = relativeLayout_readComment.getY();

        // A zero top means the view is not scrolled, so the footer stays visible there even if the
        // comments row already fits on screen. Example: top 0, bottom 1800, row at 1200 shows the
        // footer; top 500, bottom 2300 hides it.
        if ((scrollBounds.top != 0) && scrollBounds.bottom > topOfReadComment) {
            // Returning when the state already matches stops the slide animation from replaying on
            // every scroll event.
            if (linearLayout_viewPager_footer.getVisibility() == View.GONE) {
                return;
            }
            Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
            linearLayout_viewPager_footer.startAnimation(slideDown);
            linearLayout_viewPager_footer.setVisibility(View.GONE);
        } else {
            if (linearLayout_viewPager_footer.getVisibility() == View.VISIBLE) {
                return;
            }
            Animation downToUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
            linearLayout_viewPager_footer.startAnimation(downToUp);
            linearLayout_viewPager_footer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makaleye ait detayları ekrana yüklemek için bu metot kullanılmaktadır.
     *
     * @param items Makaleye ait bilgiler.
     */
    private void showNewsDetail(NewsDetail items) {

        // Old tag labels are removed first, so loading again does not stack duplicate tags.
        linearLayout_tag_list.removeAllViews();

        for (int i = 0; i < items.getTags().size(); i++) {
            // Inflated with a null parent, so the label's own layout params from XML are dropped
            // and addView applies the container's defaults.
            View tagLabel = layoutInflater.inflate(R.layout.layout_news_tag_item, null);
            TextView textView = (TextView) tagLabel.findViewById(R.id.layoutBigparaNewsTagItem_textView_tag);
            textView.setBackgroundResource(R.drawable.background_newstag);
            textView.setText(items.getTags().get(i).getName());
            linearLayout_tag_list.addView(tagLabel);
        }

        // With a null or empty picture, Picasso is not called and the header image keeps whatever
        // it showed before.
        if (items.getPicture() != null && !"".equals(items.getPicture())) {
            Picasso.get().load(items.getPicture()).into(imageViewHeader);
        }


        textView_time.setText(DateUtils.formatRelativeTime(items.getDate()));
        textView_title.setText(items.getTitle());
        // The spot title arrives as HTML and is turned into styled text for the TextView.
        textView_spot_title.setText(Html.fromHtml(items.getSpotTitle()));

        // The body is wrapped in a full page: the viewport fits the device width, an asset font is
        // declared, margins are zeroed, horizontal overflow is hidden and images are capped at
        // 100% width.
        String news_details = "<html><head><meta name=\"viewport\" content=\"width=device-width\">" +
                "<style type=\"text/css\">@font-face {font-family: Gotham Narrow;src: url(\"file:///android_asset/fonts/MirovelGothamNarrow-Book.ttf\")}" +
                "body {margin:0px; padding:0px; font-family: Gotham Narrow;font-size: 14pt; overflow-x:hidden;} " +
                "img { max-width: 100%; height:auto;} " +
                "</style></head><body>"
                + items.getBody() + "</body></html>";

        // Loaded as HTML data in UTF-8 with no base URL rather than fetched from the network.
        webView.loadDataWithBaseURL(null, news_details, "text/html", "UTF-8", null);

        AppLogger.info("Information", news_details);

        // Saved for the share buttons in onClick.
        articleUrl = items.getNewsUrl();

    }

    /**
     * The id and index go into the arguments Bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static BigparaNewsDetailFragment newInstance(int newsId, int fragmentIndex) {
        BigparaNewsDetailFragment fragment = new BigparaNewsDetailFragment();
        Bundle args = new Bundle();
        args.putInt(NEWS_ID_KEY, newsId);
        args.putInt(FRAGMENT_INDEX_KEY, fragmentIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the page with a blank one so the article content stops running, then returns false
     * so the caller goes on with its normal back handling.
     */
    public boolean onBackPressed() {
        webView.loadUrl("about:blank");
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreate so the presenter callbacks find the bound views from
        // onCreateView.
        articleLoader.execute();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Casting on attach makes a host without the interface fail at once with a clear message
        // instead of on the first paging click.
        try {
            changeListener = (FragmentChangeListener) activity;
        } catch (ClassCastException e) {

            throw new ClassCastException(
                    activity.toString() + " must implement FragmentChangeCallback");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing the view with the bound fields; the share actions
        // read the title from textView_title, so they use whatever text it shows at that moment.
        if (view == imageView_page_back) {
            changeListener.onPreviousPage();
        } else if (view == imageView_page_forward) {
            changeListener.onNextPage();
        } else if (view == imageView_facebook_share) {
            shareOnFacebook(articleUrl);
        } else if (view == imageView_twitter_share) {
            shareOnTwitter(textView_title.getText().toString(), articleUrl);
        } else if (view == imageView_linkedIn_share) {
            shareOnLinkedIn(articleUrl);
        } else if (view == imageView_whatsApp_share) {
            shareOnWhatsApp(textView_title.getText().toString(), articleUrl);
        } else if (view == imageView_mail_share) {
            sendEmail(textView_title.getText().toString(), articleUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the key is absent, and this value is passed to the presenter.
        newsId = getArguments().getInt(NEWS_ID_KEY, -1);
        getArguments().getInt(FRAGMENT_INDEX_KEY, 0);
        articleLoader = NewsDetailPresenter.create(articleListener, newsId);
        // The presenter is given the executor from getUiRunner for its work.
        articleLoader.setExecutor(getUiRunner());

        articleUrl = "";
        comments = new ArrayList<>();
        // The adapter wraps the same comments list created on the line above.
        commentAdapter = new CommentAdapter(getActivity(), comments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bigpara_news_detail, container, false);
        ButterKnife.bind(this, v);

        layoutInflater = inflater;


        imageView_page_back.setOnClickListener(this);
        imageView_page_forward.setOnClickListener(this);
        imageView_facebook_share.setOnClickListener(this);
        imageView_twitter_share.setOnClickListener(this);
        imageView_linkedIn_share.setOnClickListener(this);
        imageView_whatsApp_share.setOnClickListener(this);
        imageView_mail_share.setOnClickListener(this);

        linearListView_commentContainer.setAdapter(commentAdapter);

        // The footer hides and shows with scrolling only on phones; on tablets no scroll listener
        // is added.
        if (!ScreenHelper.isTablet(getActivity())) {

            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {

                    updateFooterVisibility();

                }
            });
        }

        // Shows progress until the presenter reports loading, success or failure.
        stateLayout.showProgress();

        // Links are handled by NewsWebViewClient, and fullscreen requests by chromeClient.
        webView.setWebViewClient(new NewsWebViewClient());
        webView.setWebChromeClient(chromeClient);

        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        changeListener = null;
    }

    @OnClick({R.id.fragmentBigparaNewsDetail_relativeLayout_addComment,
            R.id.fragmentBigparaNewsDetail_texView_addcomment})
    public void relativeLayout_addComment_onClick() {

        // Assumes the host is a NavigationDrawerBaseActivity and treats a non-null session user as
        // logged in.
        if (((NavigationDrawerBaseActivity) getActivity()).getSession().getUser() != null) {
            MaterialDialog.Builder dialogBuilder = new
                    BigparaDialogBuilder(getActivity());

            dialogBuilder.title(R.string.Yorum_Ekle);
            dialogBuilder.inputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // With empty hint and prefill and allowEmptyInput set to false, the dialog does not
            // accept an empty comment.
            dialogBuilder.input("", "", false, new MaterialDialog.InputCallback() {

                @Override
                public void onInput(MaterialDialog dialog,
                                    CharSequence input) {
                    ArticleType articleType = ArticleType.BIGPARA;
                    int articleId = newsId;
                    input.toString();

                }
            });

            dialogBuilder.show();
        } else {

            // A reader who is not logged in gets a close or log in prompt instead of the input
            // dialog.
            MaterialDialog.Builder dialogBuilder = new
                    BigparaDialogBuilder(getActivity());
            dialogBuilder.content(R.string.Yorum_yapabilmek_icin_giris_yapmaniz_gerekmektedir);
            dialogBuilder.negativeText(R.string.KAPAT);
            dialogBuilder.positiveText(R.string.GIRIS_YAP);
            dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);

                    Intent intent
                            = new Intent(getActivity(), LoginActivity.class);
                    // Starts LoginActivity with EXTRAS_RETURN_LAST set to true.
                    intent.putExtra("EXTRAS_RETURN_LAST", true);
                    startActivity(intent);

                }

            });

            dialogBuilder.show();
        }

    }

    @OnClick({R.id.fragmentBigparaNewsDetail_relativeLayout_readComment,
            R.id.fragmentBigparaNewsDetail_textView_readcomment})
    public void relativeLayout_readComment_onClick() {
        // Swaps the read-comments button for the comment list, hides the swipe guide and scrolls
        // so the add-comment row sits at the top.
        relativeLayout_readComment.setVisibility(View.GONE);
        linearListView_commentContainer.setVisibility(View.VISIBLE);
        relativeLayout_swipeGuide.setVisibility(View.GONE);
        scrollView.scrollTo(0, relativeLayout_addComment.getTop());
    }

    @Override
    public void onUserVisibilityChanged(boolean isUserVisible) {
        super.onUserVisibilityChanged(isUserVisible);

        // Resumes the WebView on every visibility change, whether it became visible or hidden.
        webView.onResume();

    }

    @Override
    public String getScreenName() {
        // Fixed screen name returned by this fragment.
        return "bp_haberler_haberdetay";
    }

    /**
     * The host activity implements this so the arrow buttons can move the pager back and forward.
     */
    public interface FragmentChangeListener {
        void onNextPage();

        void onPreviousPage();
    }

    /**
     * WebView Web sayfası yüklendiğinde, url yönlendirildiğinde vb. işlerin gerçekleştirilmesi için bu bölüm kullanılır.
     */
    private class NewsWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Invalidating after the page loads forces the WebView to redraw its new content.
            view.invalidate();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url != null && (url.startsWith("http://")
                    || url.startsWith("https://"))) {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // A failure to start the outside app, such as no app handling the link, is
                    // logged and the click is still consumed.
                    AppLogger.throwable(e);
                }
                return true;
            } else {
                return false;
            }
        }

    }
}
