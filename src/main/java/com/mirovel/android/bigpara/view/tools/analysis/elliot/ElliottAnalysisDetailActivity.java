/*
 * Shows the Elliott analysis image for the symbol and response passed in by
 * ElliottAnalysisActivity, with a collapsible description footer. onCreate reads both parcelables
 * from the intent extras, then sets the title from the symbol with its name in parentheses. It
 * starts the image load last. loadImageListener shows progress in the StateLayout and loads
 * elliottItem.getElliot() into the image view with Picasso. On error it shows a message with a
 * retry action that runs the same listener again.
 */
package com.mirovel.android.bigpara.view.tools.analysis.elliot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.elliot.model.ElliotResponse;
import com.mirovel.android.bigpara.elliot.model.ElliotSymbol;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ElliottAnalysisDetailActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityElliotAnalysis_textView_descriptionContent)
    TextView textView_descriptionContent;

    @BindView(R.id.activityElliotAnalysis_imageView_descriptionArrow)
    ImageView imageView_descriptionArrow;

    @BindView(R.id.activityElliotAnalysis_stateLayout_content)
    StateLayout stateLayout_content;

    @BindView(R.id.activityElliottAnalysisDetail_imageView_analysis)
    ImageView imageView_analysis;

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    private ElliotResponse elliottItem;
    private ElliotSymbol elliottProperty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elliott_analysis_detail);
        ButterKnife.bind(this);
        initToolbar();
        showDrawerToggle();
        hideToolbarContent();


        // Sonucu degiskene set eden kisim
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // Keys match the putExtra calls in ElliottAnalysisActivity's onSuccess; the property
            // supplies the title and the item supplies the image.
            elliottProperty = extra.getParcelable("BUNDLE_ELLIOTT_PROPERTY");
            elliottItem = extra.getParcelable("BUNDLE_ELLIOTT");
        }

        // For example, getSymbol "ABC" and getName "USD" give the title "ABC (USD)".
        setTitle(elliottProperty.getSymbol() + " (" + elliottProperty.getName() + ")");

        // Calling onClick directly runs the first load through the same code path as the retry
        // action; the listener never reads its view argument, so null is accepted.
        loadImageListener.onClick(null);
    }

    private View.OnClickListener loadImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stateLayout_content.showProgress();
            Picasso.get().load(elliottItem.getElliot()).into(imageView_analysis, new Callback() {

                @Override
                public void onSuccess() {
                    AppLogger.info("DebugTag", "onSuccess!");
                    // Switching to content only after Picasso reports success keeps the progress
                    // state visible for the whole load.
                    stateLayout_content.showContent();
                }

                @Override
                public void onError(Exception e) {
                    // Passing loadImageListener as the retry action means each failed load offers
                    // another attempt, with no limit on the number of retries.
                    stateLayout_content.showMessageResIds(R.string.Baglanti_hatasi_olustu____, R.string.Tekrar_Dene, loadImageListener);
                }
            });
        }
    };


    @OnClick(R.id.activityElliotAnalysisDetail_linearLayout_footerContainer)
    protected void onDescriptionClick() {

        // Only VISIBLE counts as expanded; any other state, INVISIBLE included, falls to the else
        // branch and is expanded, with the arrow icon switched to match.
        if (textView_descriptionContent.getVisibility() == View.VISIBLE) {
            textView_descriptionContent.setVisibility(View.GONE);
            imageView_descriptionArrow.setImageResource(R.drawable.icon_action_up_brown);
        } else {
            textView_descriptionContent.setVisibility(View.VISIBLE);
            imageView_descriptionArrow.setImageResource(R.drawable.icon_action_down_brown);
        }
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_elliottanalizi";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_elliottanalizi";
    }
}
