package com.mirovel.android.bigpara.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.core.AppCore;
import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.news.bigpara.detail.BigparaNewsDetailActivity;
import com.mirovel.android.bigpara.view.news.expertcomments.detail.ExpertCommentDetailActivity;
import com.mirovel.android.bigpara.view.news.foreksnews.detail.MirovelNewsDetailActivity;
import com.mirovel.android.bigpara.view.others.SingleWebViewActivity;
import com.mirovel.android.bigpara.view.splash.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The news screen's jobs against the stand-in server: Bigpara news, expert articles, the tab choice, the feed, crypto, Twitter. */
public class NewsActivityTest extends ScreenTest<Activity> {

    // the tabs the settings make: Bigpara, Uzman Yorumları, the newsTypes (Tüm, Şirket, Kripto), then twitter.list
    private static final int TAB_EXPERT = 1;
    private static final int TAB_ALL_NEWS = 2;
    private static final int TAB_CRYPTO = 4;
    private static final int TAB_TWITTER_BIGPARA = 5;

    @Test
    public void theNewsTabListsTheServedHeadlinesAndATapOpensTheDetail() throws Exception {
        Activity activity = open(0);
        // news.json: the five newest go to the slider, the rest are rows
        Ui.waitFor(activity, "the headlines", () -> Ui.findText(activity, "Avrupa borsaları karışık seyrediyor") != null);
        assertNotNull(Ui.findText(activity, "Aselsan yeni sözleşme imzaladı"));
        Ui.click(Ui.findText(activity, "Avrupa borsaları karışık seyrediyor"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigparaNewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(107, intent.getIntExtra("currentNewsDetailID", 0));
        ArrayList<Integer> ids = intent.getIntegerArrayListExtra("newslist");
        assertEquals(8, ids.size());

        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(BigparaNewsDetailActivity.class, intent).setup();
        Activity detail = controller.get();
        WebView body = detail.findViewById(R.id.fragmentBigparaNewsDetail_webView);
        Ui.waitFor(detail, "the news body", () -> body != null && shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Avrupa'da endeksler enflasyon verisi öncesinde yön arayışında."));
        assertNotNull(Ui.findText(detail, "Avrupa borsaları karışık seyrediyor"));
    }

    @Test
    public void aFailedNewsListOffersToTryAgain() throws Exception {
        Path news = sdk.getDataFile("news.json");
        byte[] data = Files.readAllBytes(news);
        Files.delete(news);
        Activity activity = open(0);
        Ui.waitFor(activity, "the error", () -> Ui.findText(activity, "Bir hata oluştu") != null);

        Files.write(news, data);
        TextView message = Ui.findText(activity, "Bir hata oluştu");
        TextView retry = (TextView) ((ViewGroup) message.getParent()).getChildAt(1);
        assertEquals("Tekrar Dene", retry.getText().toString());
        Ui.click(retry);
        Ui.waitFor(activity, "the headlines", () -> Ui.findText(activity, "Avrupa borsaları karışık seyrediyor") != null);
    }

    @Test
    public void theExpertTabListsTheArticlesAndATapOpensOne() throws Exception {
        Activity activity = open(TAB_EXPERT);
        Ui.waitFor(activity, "the articles", () -> Ui.findText(activity, "Faiz kararı öncesi beklentiler") != null);
        assertNotNull(Ui.findText(activity, "Mehmet Demir"));
        Ui.click(Ui.findText(activity, "Faiz kararı öncesi beklentiler"));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertCommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(ExpertCommentDetailActivity.class, intent).setup();
        Activity detail = controller.get();
        WebView body = detail.findViewById(R.id.fragmentBigparaExpertComment_webView);
        Ui.waitFor(detail, "the article's body", () -> body != null && shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Mehmet Demir yazdı."));
    }

    @Test
    public void switchingACategoryOffRemovesItsTab() throws Exception {
        NewsActivity activity = (NewsActivity) open(0);
        assertNotNull(Ui.findText(activity, "ŞİRKET"));

        // the toolbar's "edit" item
        activity.onMenuItemSelected(new RoboMenuItem(R.id.action_editNews));
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewsSourceEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        ActivityController<NewsSourceEditActivity> editController = Robolectric.buildActivity(NewsSourceEditActivity.class, edit.intent).setup();
        NewsSourceEditActivity editor = editController.get();
        TextView row = Ui.findText(editor, "Şirket");
        assertNotNull(row);
        // a switch toggles itself on a tap (Ui.click would tap the row)
        ((View) row.getParent()).findViewById(R.id.rowNewsSourceEdit_switch).performClick();
        Ui.click(editor.findViewById(R.id.activityNewsSourceEdit_textView_ok));
        assertTrue(editor.isFinishing());
        editController.pause().stop().destroy();

        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        Ui.idle();
        assertNull(Ui.findText(activity, "ŞİRKET"));
        assertNotNull(Ui.findText(activity, "TÜM HABERLER"));
        // the choice is kept over the settings load of a new start-up
        Activity splash = start(SplashScreenActivity.class, new Intent(activity, SplashScreenActivity.class));
        Ui.waitFor(splash, "the start-up", () -> shadowOf(splash).getNextStartedActivity() != null);
        controller.pause().stop().destroy();
        Activity reopened = open(0);
        assertNull(Ui.findText(reopened, "ŞİRKET"));
    }

    @Test
    public void theDrawersAllNewsOpensItsTabWhenTheExpertTabIsOff() throws Exception {
        // Config fills the categories after it reports the settings loaded; then as NewsSourceEditActivity keeps the choice
        ConfigCache cache = AppCore.create().getConfigCache();
        Ui.waitFor(null, "the categories", () -> cache.getNewsCategoryList().getCategories().size() > TAB_EXPERT);
        cache.getNewsCategoryList().getCategories().get(TAB_EXPERT).setActive(false);
        cache.refreshNewsCategoryList();
        Activity activity = open(0);
        Ui.click(activity.findViewById(R.id.layoutNavigationDrawer_textView_newsMirovel));
        ViewPager pager = activity.findViewById(R.id.activityNews_viewPager);
        assertEquals("TÜM HABERLER", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void aHeadlineWithALinkOpensItsPage() throws Exception {
        Activity activity = open(0);
        // news.json: the headline without an id of its own links to the crypto page
        Ui.waitFor(activity, "the headline", () -> Ui.findText(activity, "Kripto paralarda günün özeti") != null);
        Ui.click(Ui.findText(activity, "Kripto paralarda günün özeti"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = start(SingleWebViewActivity.class, intent);
        WebView web = page.findViewById(R.id.fragmentSingleWebView_webView);
        assertEquals(sdk.getServer().getBaseUrl() + "kripto", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theFeedsLoadMoreAppendsTheNextPage() throws Exception {
        Activity activity = open(TAB_ALL_NEWS);
        // news.json: bigpara and kap items 25 minutes apart; ten of each source, the newest half per page
        Ui.waitFor(activity, "the feed", () -> Ui.findText(activity, "Dış ticaret açığı daraldı") != null);
        assertNull(Ui.findText(activity, "Konut satışları yavaşladı"));

        // the list's footer row asks for the older page
        View row = Ui.findText(activity, "Dış ticaret açığı daraldı");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        Ui.click(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        Ui.waitFor(activity, "the next page", () -> Ui.findText(activity, "Konut satışları yavaşladı") != null);
        assertNotNull(Ui.findText(activity, "Dış ticaret açığı daraldı"));
        assertNotNull(Ui.findText(activity, "GARAN - GARAN sermaye piyasası aracı ihracı"));

        // an item's body comes from its content URL, with the feed's cookie
        Ui.click(Ui.findText(activity, "Konut satışları yavaşladı"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MirovelNewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MirovelNewsDetailActivity.class, intent).setup();
        Activity detail = controller.get();
        WebView body = detail.findViewById(R.id.fragmentMirovelNewsDetail_webView_content);
        Ui.waitFor(detail, "the item's body", () -> body != null && shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Konut satışları yavaşladı. Haberin tam metni."));
    }

    @Test
    public void theCryptoTabShowsTheConfiguredPage() throws Exception {
        Activity activity = open(TAB_CRYPTO);
        WebView page = activity.findViewById(R.id.fragmentCriptoParaNews_webview);
        assertEquals(sdk.getServer().getBaseUrl() + "kripto", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theTwitterTabListsTheServedPosts() throws Exception {
        Activity activity = open(TAB_TWITTER_BIGPARA);
        Ui.waitFor(activity, "the timeline", () -> Ui.findText(activity, "Borsa İstanbul günü yükselişle tamamladı. #borsa") != null);
        assertNotNull(Ui.findText(activity, "Dolar/TL güne yatay başladı."));
        // a retweet names its author and who retweeted it
        assertNotNull(Ui.findText(activity, "@ekonomimasasi"));
        assertNotNull(Ui.findText(activity, "Bigpara Gündem Retweetledi"));
        // a tap on a tweet opens it
        Ui.click(Ui.findText(activity, "Dolar/TL güne yatay başladı."));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("1866000000000000002"));
    }

    // as the drawer opens the news screen
    private Activity open(int tab) throws InterruptedException {
        Intent intent = new Intent(CoreSdk.getModule().getContext(), NewsActivity.class);
        intent.putExtra("tab_page_index", tab);
        intent.putExtra("navigationPageIndex", NavigationItemType.HABERLER.getIndex());
        controller = Robolectric.buildActivity(NewsActivity.class, intent).setup();
        Activity activity = controller.get();
        Ui.waitFor(activity, "the tabs", () -> Ui.findText(activity, "BİGPARA") != null);
        return activity;
    }
}
