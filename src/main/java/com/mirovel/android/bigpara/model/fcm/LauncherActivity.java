/*
 * Base launch screen that reads push extras from the starting Intent, jumps straight to the
 * symbol, news, expert comment or main screen, and then finishes itself. Console pushes go through
 * openFromBundle. Other pushes that carry a symbol or newsCode go to openRalriRa. A launch with no
 * routing extras is left to the subclass through setContentAndContinue.
 */
package com.mirovel.android.bigpara.model.fcm;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.news.bigpara.detail.BigparaNewsDetailActivity;
import com.mirovel.android.bigpara.view.news.expertcomments.detail.ExpertCommentDetailActivity;
import com.mirovel.android.core.base.AppLogger;

import core.CoreSdk;

import java.util.ArrayList;

public abstract class LauncherActivity extends AppCompatActivity {

    /**
     * Requires a non-null bundle; keys are tested in the same order as in the push service, and a
     * news or expert_comment value that is not a number makes parseInt throw out of this method.
     */
    protected void openFromBundle(Bundle bundle) {
        Intent intent;
        if (bundle.containsKey("symbol")) {
            String symbol = bundle.getString("symbol");
            // A symbol unknown to the watchlist service falls back to the main screen instead of
            // the symbol screen.
            if (CoreSdk.getWatchlistService().getSymbol(symbol) != null) {
                intent = new Intent(this, RalriRaActivity.class);
                intent.putExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY, symbol);
                intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);
            } else {
                intent = new Intent(this, DataMainActivity.class);
            }
        } else if (bundle.containsKey("news")) {
            Integer currentNewsID = Integer.parseInt(bundle.getString("news"));
            ArrayList<Integer> newsIDList = new ArrayList<>();
            newsIDList.add(currentNewsID);
            intent = new Intent(this, BigparaNewsDetailActivity.class);
            intent.putExtra("newslist", newsIDList);
            intent.putExtra("currentNewsDetailID", currentNewsID);
            intent.putExtra("TITLE", getString(R.string.BIGPARA));
            intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);
        } else if (bundle.containsKey("expert_comment")) {
            Integer currentArticleID = Integer.parseInt(bundle.getString("expert_comment"));
            ArrayList<Integer> expertIdList = new ArrayList<>();
            expertIdList.add(currentArticleID);
            intent = new Intent(this, ExpertCommentDetailActivity.class);
            intent.putExtra("BUNDLE_TITLE", getString(R.string.UZMAN_YORUMLARI));
            intent.putExtra("article_id", currentArticleID);
            intent.putExtra("expert_comment_list", expertIdList);
            intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);
        } else if (bundle.containsKey("ak_yatirim")) {
            intent = new Intent(this, DataMainActivity.class);
            intent.putExtra("EXTRAS_FROM_NOTIFICATION", true);
        } else {
            intent = new Intent(this, DataMainActivity.class);
        }
        // CLEAR_TOP drops any activities above an existing copy of the target in the task, and
        // finish removes this launcher from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                AppLogger.error("LauncherActivity", "extras key: " + key + ", value: " + bundle.get(key));
            }
            AppLogger.error("LauncherActivity", "bundle: " + bundle.toString());
            if (bundle.containsKey("fromConsole")) {
                openFromBundle(bundle);
            } else {
                if (bundle.containsKey("symbol")) {
                    // A "*" symbol defers to newsCode unless newsCode reads "null" in any letter
                    // case: symbol "*" with newsCode "GARAN" opens GARAN, while newsCode "NULL"
                    // opens "*".
                    if (bundle.getString("symbol").equals("*") && bundle.containsKey("newsCode") && !bundle.getString("newsCode").toLowerCase().equals("null")) {
                        openRalriRa(bundle.getString("newsCode"));
                    } else {
                        openRalriRa(bundle.getString("symbol"));
                    }
                } else if (bundle.containsKey("newsCode")) {
                    openRalriRa(bundle.getString("newsCode"));
                } else {
                    setContentAndContinue();
                }
            }
        } else {
            setContentAndContinue();
        }
    }

    /**
     * Called when the launch carries no push routing; subclasses continue normal start-up from
     * here.
     */
    public abstract void setContentAndContinue();

    /**
     * Opens the symbol screen for the given code, whatever it holds, and finishes this activity.
     */
    public void openRalriRa(String symbolName) {
        Intent intent = new Intent(this, RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY, symbolName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
