/*
 * Connects UserIntroSymbolSelectFragment's views and clicks. The constructor finds each required
 * view in source by id, assigns the four TextViews and four ImageViews to the fragment's fields,
 * and attaches debounced listeners that call the fragment's matching on-click method. The five
 * clicked views are kept here so unbind can detach their listeners after clearing the fragment's
 * fields. unbind works only once; a second call throws.
 */
package com.mirovel.android.bigpara.view.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class UserIntroSymbolSelectFragment_ViewBinding implements Unbinder {
    private UserIntroSymbolSelectFragment target;

    /**
     * The continue button has no fragment field, so continueButtonView is the only handle unbind
     * has on it.
     */
    private View parityButtonView;
    private View warrantButtonView;
    private View viopButtonView;
    private View stockButtonView;
    private View continueButtonView;

    public UserIntroSymbolSelectFragment_ViewBinding(final UserIntroSymbolSelectFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time with an error naming the field and method if the id is
        // missing from source. castView also fails if the view is not a TextView. The layout must
        // therefore contain every id listed here.
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroSymbol_textView_buttonParity, "field 'textView_buttonParity' and method 'onClickParity'");
        target.textView_buttonParity = Utils.castView(view, R.id.fragmentUserIntroSymbol_textView_buttonParity, "field 'textView_buttonParity'", TextView.class);
        parityButtonView = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled, so one quick tap reports one selection.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickParity();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroSymbol_textView_buttonWarrant, "field 'textView_buttonWarrant' and method 'onClickWarrant'");
        target.textView_buttonWarrant = Utils.castView(view, R.id.fragmentUserIntroSymbol_textView_buttonWarrant, "field 'textView_buttonWarrant'", TextView.class);
        warrantButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWarrant();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroSymbol_textView_buttonViop, "field 'textView_buttonViop' and method 'onClickViop'");
        target.textView_buttonViop = Utils.castView(view, R.id.fragmentUserIntroSymbol_textView_buttonViop, "field 'textView_buttonViop'", TextView.class);
        viopButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViop();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroSymbol_textView_buttonStock, "field 'textView_buttonStock' and method 'onClickStock'");
        target.textView_buttonStock = Utils.castView(view, R.id.fragmentUserIntroSymbol_textView_buttonStock, "field 'textView_buttonStock'", TextView.class);
        stockButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStock();
            }
        });
        // The check-mark images only change visibility and need no listener;
        // findRequiredViewAsType finds and casts each one in a single call.
        target.imageView_buttonStock = Utils.findRequiredViewAsType(source, R.id.fragmentUserIntroSymbol_imageView_buttonStock, "field 'imageView_buttonStock'", ImageView.class);
        target.imageView_buttonWarrant = Utils.findRequiredViewAsType(source, R.id.fragmentUserIntroSymbol_imageView_buttonWarrant, "field 'imageView_buttonWarrant'", ImageView.class);
        target.imageView_buttonViop = Utils.findRequiredViewAsType(source, R.id.fragmentUserIntroSymbol_imageView_buttonViop, "field 'imageView_buttonViop'", ImageView.class);
        target.imageView_buttonParity = Utils.findRequiredViewAsType(source, R.id.fragmentUserIntroSymbol_imageView_buttonParity, "field 'imageView_buttonParity'", ImageView.class);
        // The continue id is bound only to a method, not to a field.
        view = Utils.findRequiredView(source, R.id.fragmentUserIntroSymbol_textView_mainButtonText, "method 'onClickContinue'");
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContinue();
            }
        });
    }

    @Override
    public void unbind() {
        UserIntroSymbolSelectFragment target = this.target;
        // A null target marks the bindings as already cleared, so a repeated unbind fails
        // immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all eight view fields on the fragment so it keeps no references to its destroyed
        // view hierarchy.
        target.textView_buttonParity = null;
        target.textView_buttonWarrant = null;
        target.textView_buttonViop = null;
        target.textView_buttonStock = null;
        target.imageView_buttonStock = null;
        target.imageView_buttonWarrant = null;
        target.imageView_buttonViop = null;
        target.imageView_buttonParity = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the fragment.
        parityButtonView.setOnClickListener(null);
        parityButtonView = null;
        warrantButtonView.setOnClickListener(null);
        warrantButtonView = null;
        viopButtonView.setOnClickListener(null);
        viopButtonView = null;
        stockButtonView.setOnClickListener(null);
        stockButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
