/*
 * Shows the promotion screen and passes its four taps (close, already-user login, promotion and
 * license purchase) to the host activity through PromotionListener. onAttach casts the activity to
 * that interface, so any host must implement it, and every tap depends on it. onCreateView hides
 * the promotion and license containers unless their argument flags are true, so arguments must be
 * set before the view is created.
 */
package com.mirovel.android.bigpara.view.intro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;

public class UserIntroPromotionFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentUserIntroPromotion_textView_close)
    TextView textView_close;


    @BindView(R.id.fragmentUserIntroPromotion_textView_alreadyUser)
    TextView textView_alreadyUser;

    @BindView(R.id.fragmentUserIntroPromotion_linearLayout_promotionContainer)
    LinearLayout linearLayout_promotionContainer;

    @BindView(R.id.fragmentUserIntroPromotion_linearLayout_licenseBuyContainer)
    LinearLayout linearLayout_licenseBuyContainer;

    private PromotionListener listener;

    public UserIntroPromotionFragment() {
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that does not implement PromotionListener makes this cast throw
        // ClassCastException.
        listener = (PromotionListener) activity;
    }

    @OnClick(R.id.fragmentUserIntroPromotion_textView_close)
    public void onClickClose() {
        listener.onCloseClicked();
    }

    @OnClick(R.id.fragmentUserIntroPromotion_textView_alreadyUser)
    public void onClickLogin() {
        listener.onLoginClicked();
    }

    @OnClick(R.id.fragmentUserIntroPromotion_textView_promotionButton)
    public void onClickPromotion() {
        listener.onPromotionClicked();
    }

    @OnClick(R.id.fragmentUserIntroPromotion_textView_licenseBuyButton)
    public void onClickLicenseBuy() {
        listener.onLicenseBuyClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout's root are not resolved
        // against container.
        View root = inflater.inflate(R.layout.fragment_user_intro_promotion, null);

        // Must run before the visibility checks below, because they read the bound container
        // fields.
        ButterKnife.bind(this, root);

        // getArguments() must not be null. Missing flags default to false, so both containers stay
        // hidden unless a flag is explicitly true.
        if (!getArguments().getBoolean("EXTRAS_SHOW_PROMOTION_CONTENT", false)) {
            linearLayout_promotionContainer.setVisibility(View.GONE);
        }

        if (!getArguments().getBoolean("EXTRAS_SHOW_LICENSE_BUY_CONTENT", false)) {
            linearLayout_licenseBuyContainer.setVisibility(View.GONE);
        }

        return root;
    }

    public interface PromotionListener {
        void onLoginClicked();

        void onLicenseBuyClicked();

        void onPromotionClicked();

        void onCloseClicked();
    }
}
