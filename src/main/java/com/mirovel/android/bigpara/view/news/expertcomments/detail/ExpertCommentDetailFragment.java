/*
 * Shows one expert comment article inside the pager: header image, author, relative time, title,
 * spot text and an HTML body in a WebView, plus share buttons, previous/next buttons and a comment
 * section. onCreate builds a CommentDetailPresenter for the article id from the arguments.
 * onCreateView binds the views and wires the listeners, and onActivityCreated starts loading. The
 * presenter answers through presenterCallback, which switches the StateLayout and fills the views
 * via bindArticle. Page buttons forward to the hosting activity, which must implement
 * OnChangePageButtonClickListener; on phones the bottom footer slides in or out as the scroll
 * position changes.
 */
package com.mirovel.android.bigpara.view.news.expertcomments.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.bigpara.news.comment.CommentDetailCallback;
import com.mirovel.android.bigpara.news.comment.CommentDetailPresenter;
import com.mirovel.android.bigpara.model.comments.model.ArticleType;
import com.mirovel.android.bigpara.utils.views.ThemedMaterialDialog;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.screen.ScreenHelper;
import com.mirovel.android.core.view.linearlist.LinearListView;
import com.squareup.picasso.Picasso;

public class ExpertCommentDetailFragment extends SharingBaseFragment {

    /**
     * Id of the article this page shows; -1 when the arguments lack it.
     */
    private int articleId = 0;
    @BindView(R.id.fragmentBigparaExpertComment_scrollView)
    ScrollView scrollView;
    @BindView(R.id.fragmentBigparaExpertComment_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_page_back)
    ImageView imageView_page_back;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_page_forward)
    ImageView imageView_page_forward;
    @BindView(R.id.fragmentBigparaExpertComment_linearLayout_viewPager_footer)
    LinearLayout linearLayout_viewPager_footer;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_facebook_share)
    ImageView imageView_facebook_share;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_twitter_share)
    ImageView imageView_twitter_share;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_linkedIn_share)
    ImageView imageView_linkedIn_share;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_whatsApp_share)
    ImageView imageView_whatsApp_share;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_mail_share)
    ImageView imageView_mail_share;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_header)
    ImageView imageViewHeader;
    @BindView(R.id.fragmentBigparaExpertComment_textView_expertName)
    TextView textView_expertName;
    @BindView(R.id.fragmentBigparaExpertComment_textView_news_time)
    TextView textView_time;
    @BindView(R.id.fragmentBigparaExpertComment_textView_title)
    TextView textView_title;
    @BindView(R.id.fragmentBigparaExpertComment_textView_spotTitle)
    TextView textView_spot_title;
    @BindView(R.id.fragmentBigparaExpertComment_webView)
    WebView webView_body;
    @BindView(R.id.fragmentBigparaExpertComment_relativeLayout_swipeGuide)
    RelativeLayout relativeLayout_swipeGuide;
    @BindView(R.id.fragmentBigparaExpertComment_textView_commentCountTitle)
    TextView textView_commentCountTitle;
    @BindView(R.id.fragmentBigparaExpertComment_textView_commentCount)
    TextView textView_commentCount;
    @BindView(R.id.fragmentBigparaExpertComment_relativeLayout_readComment)
    RelativeLayout relativeLayout_readComment;
    @BindView(R.id.fragmentBigparaExpertComment_textView_bottomCommentCount)
    TextView textView_bottomCommentCount;
    @BindView(R.id.fragmentBigparaExpertComment_imageView_bottomAddComment)
    ImageView imageView_bottomAddComment;
    @BindView(R.id.fragmentBigparaExpertComment_linearLayout_commentsTitle)
    LinearLayout linearLayout_commentsTitle;
    @BindView(R.id.fragmentBigparaExpertComment_relativeLayout_addComment)
    RelativeLayout relativeLayout_addComment;
    @BindView(R.id.fragmentBigparaExpertComment_linearListView_commentContainer)
    LinearListView linearListView_commentContainer;

    /**
     * Link passed to the share buttons. It stays empty until bindArticle stores the article's URL,
     * so a share before loading sends an empty link.
     */
    private String shareUrl;
    private CommentDetailPresenter presenter;
    /**
     * Receives presenter results. The handlers touch bound views, which is why loading only starts
     * after onCreateView has bound them.
     */
    private CommentDetailCallback presenterCallback = new CommentDetailCallback() {
        @Override
        public void onEmpty() {
            stateLayout.showProgress();
        }

        @Override
        public void onError(RequestResult requestResult) {
            // Hands a title and message string resource pair to forwardIntPair from the base
            // fragment.
            forwardIntPair(R.string.Hata, R.string.Beklenmedik_bir_hata_olustu);
        }

        @Override
        public void onArticle(Article article) {
            stateLayout.showContent();
            bindArticle(article);
            ArticleType articleType = ArticleType.EXPERT_COMMENTS;
            int articleId = ExpertCommentDetailFragment.this.articleId;
        }
    };

    /**
     * Shows the footer while the top of the scroll content is in view or while the viewport ends
     * above the read-comments row, and hides it otherwise. For example, with that row at y=1200, a
     * viewport spanning 300..1100 keeps the footer, while 500..1300 hides it. Animations start
     * only when the visibility actually changes, so repeated scroll events don't restart them.
     */
    private void updateFooterVisibility() {
        Rect scrollBounds = new Rect();
        scrollView.getDrawingRect(scrollBounds);
        float addThreadTopEdge = relativeLayout_readComment.getY();
        if (scrollBounds.top == 0 || scrollBounds.bottom <= addThreadTopEdge) {
            if (linearLayout_viewPager_footer.getVisibility() != View.VISIBLE) {
                Animation up = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
                linearLayout_viewPager_footer.startAnimation(up);
                linearLayout_viewPager_footer.setVisibility(View.VISIBLE);
            }
        } else if (linearLayout_viewPager_footer.getVisibility() != View.GONE) {
            Animation down = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
            linearLayout_viewPager_footer.startAnimation(down);
            linearLayout_viewPager_footer.setVisibility(View.GONE);
        }
    }

    private class ExpertCommentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Forces a redraw once the HTML has loaded so the WebView paints the finished content.
            view.invalidate();
        }
    }

    /**
     * Implemented by the hosting activity; the fragment calls it for the back and forward buttons.
     */
    public interface OnChangePageButtonClickListener {
        void goToPreviousPage();

        void goToNextPage();
    }


    /**
     * Set from the host in onAttach and cleared in onDetach; null outside that window.
     */
    private OnChangePageButtonClickListener pageChangeListener;

    /**
     * Packs the id and page index into the arguments so they survive the pager recreating the
     * fragment.
     */
    public static ExpertCommentDetailFragment newInstance(int articleId, int selectedPageIndex) {
        ExpertCommentDetailFragment fragment = new ExpertCommentDetailFragment();
        Bundle args = new Bundle();
        args.putInt("article_id", articleId);
        args.putInt("BUNDLE_SELECTED_PAGE_INDEX", selectedPageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has bound the views that the callback fills.
        presenter.load();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time, with a message naming the host, when the activity does not
            // implement the listener.
            pageChangeListener = (OnChangePageButtonClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnChangePageButtonClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleId = getArguments().getInt("article_id", -1);
        int pageIndex = getArguments().getInt("BUNDLE_SELECTED_PAGE_INDEX", 0);

        // The presenter reports back through presenterCallback, using the executor from
        // getUiRunner to run those callbacks.
        presenter = CommentDetailPresenter.create(articleId, presenterCallback);
        presenter.setExecutor(getUiRunner());
        shareUrl = "";
    }

    @Override
    public String getScreenName() {
        return "bp_haberler_haberdetay";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View currentView = inflater.inflate(R.layout.fragment_bigpara_expertcomment_detail, container, false);
        ButterKnife.bind(this, currentView);

        // One listener serves page navigation and all the share buttons, telling them apart by
        // which view was clicked.
        imageView_page_back.setOnClickListener(shareClickListener);
        imageView_page_forward.setOnClickListener(shareClickListener);
        imageView_facebook_share.setOnClickListener(shareClickListener);
        imageView_twitter_share.setOnClickListener(shareClickListener);
        imageView_linkedIn_share.setOnClickListener(shareClickListener);
        imageView_whatsApp_share.setOnClickListener(shareClickListener);
        imageView_mail_share.setOnClickListener(shareClickListener);
        // The auto-hiding footer is wired only on non-tablet screens, so on tablets it keeps its
        // layout visibility.
        if (!ScreenHelper.isTablet(getActivity())) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    updateFooterVisibility();
                }
            });
        }


        // Starts in the progress state until the presenter delivers the article.
        stateLayout.showProgress();
        webView_body.setWebViewClient(new ExpertCommentWebViewClient());

        return currentView;
    }

    /**
     * Compares the clicked view with each bound field by identity, so it relies on
     * ButterKnife.bind having run for this hierarchy. Share calls use the current title text and
     * shareUrl.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == imageView_page_back) {
                pageChangeListener.goToPreviousPage();
            } else if (v == imageView_page_forward) {
                pageChangeListener.goToNextPage();
            } else if (v == imageView_facebook_share) {
                shareOnFacebook(shareUrl);
            } else if (v == imageView_twitter_share) {
                shareOnTwitter(textView_title.getText().toString(), shareUrl);
            } else if (v == imageView_linkedIn_share) {
                shareOnLinkedIn(shareUrl);
            } else if (v == imageView_whatsApp_share) {
                shareOnWhatsApp(textView_title.getText().toString(), shareUrl);
            } else if (v == imageView_mail_share) {
                sendEmail(textView_title.getText().toString(), shareUrl);
            }
        }
    };


    /**
     * Fills the header views and builds a full HTML page around the article body. The page has a
     * device-width viewport, a font-face loaded from the app assets, zero body margin, hidden
     * horizontal overflow, and images scaled down to fit the screen width.
     */
    private void bindArticle(Article article) {

        Picasso.get().load(article.getPicture()).into(imageViewHeader);
        textView_expertName.setText(article.getAuthorFullName());
        AppLogger.info("ExpertCommentDetailFragment", "DateTime: " + article.getArticleDate());
        textView_time.setText(DateUtils.formatRelativeTime(article.getArticleDate()));
        textView_title.setText(article.getTitle());
        // The spot title can carry HTML markup, so it is rendered through Html.fromHtml rather
        // than set as plain text.
        textView_spot_title.setText(Html.fromHtml(article.getSpotTitle()));
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width\">";
        head += "<style type=\"text/css\">@font-face {font-family: Gotham Narrow;src: url(\"file:///android_asset/fonts/GothamNarrow-Book.ttf\")}";
        head += "body {margin:0px; padding:0px; font-family: Gotham Narrow;font-size: 14pt; overflow-x:hidden;} img { max-width: 100%; height:auto;} </style></head><body>";
        head += article.getBody();
        head += "</body></html>";
        // Loaded as UTF-8 text with no base URL; the font is reached through an absolute
        // android_asset path.
        webView_body.loadDataWithBaseURL(null, head, "text/html", "UTF-8", null);

        shareUrl = article.getArticleUrl().toString();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the reference to the host activity taken in onAttach.
        pageChangeListener = null;
    }

    /**
     * The add-comment row and the bottom add icon open the same flow. The host is cast to
     * NavigationDrawerBaseActivity to reach its session, so this fragment must live in such an
     * activity.
     */
    @OnClick({R.id.fragmentBigparaExpertComment_relativeLayout_addComment, R.id.fragmentBigparaExpertComment_imageView_bottomAddComment})
    public void relativeLayout_addComment_onClick() {
        NavigationDrawerBaseActivity activity = ((NavigationDrawerBaseActivity) getActivity());
        // Commenting requires a logged-in user
        if (activity.getSession().getUser() == null) {
            // Without a user, offers a login dialog; its positive button opens LoginActivity with
            // EXTRAS_RETURN_LAST set to true.
            ThemedMaterialDialog.ThemedDialogBuilder dialog =
                    new ThemedMaterialDialog.ThemedDialogBuilder(getActivity());
            dialog.content(R.string.Yorum_yapabilmek_icin_giris_yapmaniz_gerekmektedir).negativeText(R.string.KAPAT).positiveText(R.string.GIRIS_YAP);
            dialog.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("EXTRAS_RETURN_LAST", true);
                    startActivity(intent);
                }
            });
            dialog.show();

        } else {
            ThemedMaterialDialog.ThemedDialogBuilder writeCommentDialog =
                    new ThemedMaterialDialog.ThemedDialogBuilder(getActivity());
            // Asks for multi-line text; the false argument to input disallows submitting empty
            // text.
            writeCommentDialog
                    .title(R.string.Yorum_Ekle).inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    .input("", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            ArticleType articleType = ArticleType.EXPERT_COMMENTS;
                            int articleId = ExpertCommentDetailFragment.this.articleId;
                            String comment = input.toString();
                        }
                    });

            writeCommentDialog.show();
        }
    }

    /**
     * Expands the comment section: hides the read-comments teaser and the swipe guide, shows the
     * list and its title, then scrolls to the add-comment row.
     */
    @OnClick({R.id.fragmentBigparaExpertComment_relativeLayout_readComment, R.id.fragmentBigparaExpertComment_linearLayout_commentsBottomTitle})
    public void relativeLayout_readComment_onClick() {
        relativeLayout_readComment.setVisibility(View.GONE);
        linearListView_commentContainer.setVisibility(View.VISIBLE);
        linearLayout_commentsTitle.setVisibility(View.VISIBLE);
        relativeLayout_swipeGuide.setVisibility(View.GONE);
        // Runs before the visibility changes have been laid out, so the offset comes from the
        // row's current position.
        scrollView.scrollTo(0, relativeLayout_addComment.getTop());
    }
}
