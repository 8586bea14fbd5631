/*
 * Shows the user's investment list in an editable recycler view and sends each edit elsewhere.
 * Tapping a row opens InvestmentEditActivity in EDIT mode with the item attached. The add button
 * opens the same screen with no extras. Removing a row goes through the presenter. The presenter
 * created in onCreate hands each new list to investmentsListener, which pushes it into the
 * recycler view. The list is reloaded in onCreate and on every onResume, so edits made on the
 * other screen appear on return, and onPause tells the presenter to save.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.model.tools.investments.Investment;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentListener;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentPresenter;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;

import org.parceler.Parcels;

import java.util.List;

public class InvestmentListEditActivity extends BaseActivity {

    @BindView(R.id.activityInvestmentEditList_investmentEditListRecyclerView)
    InvestmentEditListRecyclerView investmentEditListRecyclerView;

    @BindView(R.id.activityInvestmentEditList_textView_ok)
    TextView textView_ok;

    @BindView(R.id.navigationToolbar_bigparaToolbar)
    BigparaToolbar bigparaToolbar;

    @BindView(R.id.navigationToolbar_textView_title)
    TextView textView_title;

    /**
     * Assigned in onCreate before the first refresh; onPause, onResume and both listeners rely on
     * that having happened.
     */
    private InvestmentPresenter investmentManager;

    private InvestmentEditListRecyclerView.ItemListener itemListener = new InvestmentEditListRecyclerView.ItemListener() {
        @Override
        public void onItemClick(Investment item) {
            Intent intent = new Intent(InvestmentListEditActivity.this, InvestmentEditActivity.class);
            intent.putExtra("BUNDLE_MODE", InvestmentEditActivity.Mode.EDIT);
            // The item travels as a Parceler-wrapped extra; no onActivityResult is overridden
            // here, so the result is not read and the onResume refresh is what shows the changed
            // item.
            intent.putExtra("BUNDLE_INVESTMENT", Parcels.wrap(item));
            startActivityForResult(intent, 12);
        }

        @Override
        public void onItemRemove(Investment item, int position) {
            // Nothing here removes the row from the view directly; the refresh after removal is
            // what reloads the list the recycler view shows.
            investmentManager.removeInvestment(item);

            investmentManager.refresh();
        }
    };

    private InvestmentListener investmentsListener = new InvestmentListener() {
        @Override
        public void onInvestmentsChanged(List<Investment> investments) {
            // Replaces the whole displayed list with each list the presenter reports.
            investmentEditListRecyclerView.setInvestments(investments);
        }
    };

    private void onClickBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.activityInvestmentEditList_textView_addNew)
    public void onClickAdd() {
        Intent intent = new Intent(InvestmentListEditActivity.this, InvestmentEditActivity.class);
        startActivityForResult(intent, 33);
    }

    @OnClick(R.id.activityInvestmentEditList_textView_ok)
    protected void onClickOk() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_investment_edit_list);

        ButterKnife.bind(this);

        setTitle("DÜZENLE");

        // The recycler view gets its callback before any data arrives, so rows are clickable from
        // the first list onward.
        investmentEditListRecyclerView.setCallback(itemListener);

        investmentManager = InvestmentPresenter.create(investmentsListener);
        investmentManager.refresh();

        Bundle extras = getIntent().getExtras();

        // Opens the add screen right away when requested by the caller
        if (extras != null && savedInstanceState == null) {
            // Only the presence of the key is checked, not its value; the savedInstanceState check
            // above keeps a recreated activity from opening the add screen a second time.
            if (extras.containsKey("EXTRAS_OPEN_ADD")) {
                onClickAdd();
            }
        }

        textView_title.setText("DÜZENLE");
        bigparaToolbar.setNavigationIcon(R.drawable.icon_top_back_white);
        bigparaToolbar.setNavigationOnClickListener(v -> onClickBack(v));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause stores removals even if the activity is never finished through the
        // OK button.
        investmentManager.save();
    }

    @Override
    protected void onResume() {
        super.onResume();
        investmentManager.refresh();
    }

}
