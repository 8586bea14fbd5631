/*
 * Connects UserIntroPromotionFragment's views to its fields and click handlers. The constructor
 * finds each required view in source by id, stores it on the fragment where a field exists, and
 * attaches a debouncing listener that calls the matching on-click method. It keeps its own
 * references to the clickable views so that unbind can detach their listeners. unbind clears the
 * fragment's fields and those references, and works only once.
 */
package com.mirovel.android.bigpara.view.intro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class UserIntroPromotionFragment_ViewBinding implements Unbinder {
    private UserIntroPromotionFragment target;

    /**
     * Clickable views kept for unbind. The promotion and license-buy buttons have no field on the
     * fragment, so these are their only references.
     */
    private View closeView;
    private View alreadyUserView;
    private View promotionButtonView;
    private View licenseBuyButtonView;

    public UserIntroPromotionFragment_ViewBinding(final UserIntroPromotionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method if the id is missing
        // from source. castView fails the same way if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroPromotion_textView_close, "field 'textView_close' and method 'onClickClose'");
        target.textView_close = Utils.castView(view, R.id.fragmentUserIntroPromotion_textView_close, "field 'textView_close'", TextView.class);
        closeView = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled, so a quick double tap calls onClickClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroPromotion_textView_alreadyUser, "field 'textView_alreadyUser' and method 'onClickLogin'");
        target.textView_alreadyUser = Utils.castView(view, R.id.fragmentUserIntroPromotion_textView_alreadyUser, "field 'textView_alreadyUser'", TextView.class);
        alreadyUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        // The containers are found and cast in one call and get no click handler.
        target.linearLayout_promotionContainer = Utils.findRequiredViewAsType(source, R.id.fragmentUserIntroPromotion_linearLayout_promotionContainer, "field 'linearLayout_promotionContainer'", LinearLayout.class);
        target.linearLayout_licenseBuyContainer = Utils.findRequiredViewAsType(source, R.id.fragmentUserIntroPromotion_linearLayout_licenseBuyContainer, "field 'linearLayout_licenseBuyContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroPromotion_textView_promotionButton, "method 'onClickPromotion'");
        promotionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPromotion();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroPromotion_textView_licenseBuyButton, "method 'onClickLicenseBuy'");
        licenseBuyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLicenseBuy();
            }
        });
    }

    @Override
    public void unbind() {
        UserIntroPromotionFragment target = this.target;
        // target also acts as the bound flag, so a second unbind throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_close = null;
        target.textView_alreadyUser = null;
        target.linearLayout_promotionContainer = null;
        target.linearLayout_licenseBuyContainer = null;

        // Removing the listeners drops the anonymous classes that hold target, so views that
        // outlive the fragment no longer reach it.
        closeView.setOnClickListener(null);
        closeView = null;
        alreadyUserView.setOnClickListener(null);
        alreadyUserView = null;
        promotionButtonView.setOnClickListener(null);
        promotionButtonView = null;
        licenseBuyButtonView.setOnClickListener(null);
        licenseBuyButtonView = null;
    }
}
