/*
 * Offers four choice buttons plus a continue button and reports each choice to the host activity
 * through SymbolSelectListener. Stock and warrant both report Group.BIST and differ only by serial
 * code, while the VIOP and parity buttons report their group with a null serial code. After each
 * choice, the check-mark image beside the tapped button becomes visible 300 ms later. Check marks
 * are only ever shown, never hidden, so several can be visible at the same time.
 */
package com.mirovel.android.bigpara.view.intro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;

public class UserIntroSymbolSelectFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentUserIntroSymbol_textView_buttonParity)
    TextView textView_buttonParity;

    @BindView(R.id.fragmentUserIntroSymbol_textView_buttonWarrant)
    TextView textView_buttonWarrant;

    @BindView(R.id.fragmentUserIntroSymbol_textView_buttonViop)
    TextView textView_buttonViop;

    @BindView(R.id.fragmentUserIntroSymbol_textView_buttonStock)
    TextView textView_buttonStock;

    @BindView(R.id.fragmentUserIntroSymbol_imageView_buttonStock)
    ImageView imageView_buttonStock;

    @BindView(R.id.fragmentUserIntroSymbol_imageView_buttonWarrant)
    ImageView imageView_buttonWarrant;

    @BindView(R.id.fragmentUserIntroSymbol_imageView_buttonViop)
    ImageView imageView_buttonViop;

    @BindView(R.id.fragmentUserIntroSymbol_imageView_buttonParity)
    ImageView imageView_buttonParity;

    private SymbolSelectListener listener;

    public UserIntroSymbolSelectFragment() {
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A host that does not implement SymbolSelectListener makes this cast throw
        // ClassCastException. Every click handler relies on listener being set here.
        listener = (SymbolSelectListener) activity;
    }

    @OnClick(R.id.fragmentUserIntroSymbol_textView_buttonStock)
    public void onClickStock() {
        // The listener is notified first; the check mark appears only after the delay in
        // showSelectedIndicator.
        listener.onSymbolSelected(Group.BIST, SerialCode.OLD);
        showSelectedIndicator(textView_buttonStock);
    }

    @OnClick(R.id.fragmentUserIntroSymbol_textView_buttonWarrant)
    public void onClickWarrant() {
        listener.onSymbolSelected(Group.BIST, SerialCode.WARRANT);
        showSelectedIndicator(textView_buttonWarrant);
    }

    @OnClick(R.id.fragmentUserIntroSymbol_textView_buttonViop)
    public void onClickViop() {
        // No serial code applies to this group, so null is passed, and listeners must accept a
        // null SerialCode.
        listener.onSymbolSelected(Group.VIOP_VADELI, null);
        showSelectedIndicator(textView_buttonViop);
    }

    @OnClick(R.id.fragmentUserIntroSymbol_textView_buttonParity)
    public void onClickParity() {
        listener.onSymbolSelected(Group.PARITE, null);
        showSelectedIndicator(textView_buttonParity);
    }

    @OnClick(R.id.fragmentUserIntroSymbol_textView_mainButtonText)
    public void onClickContinue() {
        // Continue only signals the host; nothing here checks that a choice was made first.
        listener.onContinue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so root layout params in the layout are not resolved
        // against container.
        View root = inflater.inflate(R.layout.fragment_user_intro_symbol_select, null);

        ButterKnife.bind(this, root);

        return root;
    }

    // Shows the check mark next to the tapped button after a short delay
    private void showSelectedIndicator(final TextView textView) {
        // new Handler() binds to the calling thread's looper, which is the main thread for click
        // callbacks. The runnable matches textView by reference against the bound TextViews, so a
        // view that matches none of them changes no image.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (textView == textView_buttonStock) {
                    imageView_buttonStock.setVisibility(View.VISIBLE);
                } else if (textView == textView_buttonWarrant) {
                    imageView_buttonWarrant.setVisibility(View.VISIBLE);
                } else if (textView == textView_buttonViop) {
                    imageView_buttonViop.setVisibility(View.VISIBLE);
                } else if (textView == textView_buttonParity) {
                    imageView_buttonParity.setVisibility(View.VISIBLE);
                }
            }
        }, 300);
    }

    /**
     * Implemented by the host activity. serialCode is null for the groups that have none.
     */
    public interface SymbolSelectListener {
        void onSymbolSelected(Group group, SerialCode serialCode);

        void onContinue();
    }
}
