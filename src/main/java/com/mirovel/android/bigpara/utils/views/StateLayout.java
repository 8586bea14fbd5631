/*
 * Switches a container between three states: a loading view, a message area with text and an
 * action button, and the single content child declared for it in layout XML. The constructor
 * inflates the loading and message views as children 0 and 1; onAttachedToWindow then checks for
 * exactly one extra child, stores it as the content and applies the current state. Every show or
 * set method records a state and calls updateVisibility, which shows the one view for that state
 * and hides the other two. Message calls made before attachment return without changing anything,
 * because the message views are looked up only on attach.
 */
package com.mirovel.android.bigpara.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.base.AppLogger;

public class StateLayout extends RelativeLayout {

    private LoadingView loadingView;

    private LinearLayout contentLayout;

    private TextView messageText;

    private Button actionButton;

    private View contentView;

    /**
     * Stays null until a show or set method runs; while null, updateVisibility changes nothing.
     */
    private State state;

    private enum State {
        PROGRESS,
        CONTENT,
        MESSAGE;
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    /**
     * Relies on the inflated layout adding the loading view at index 0 and the message layout at
     * index 1; other orders fail the casts.
     */
    private void inflateViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_fragment_state, this, true);

        loadingView = (LoadingView) getChildAt(0);
        contentLayout = (LinearLayout) getChildAt(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppLogger.info("StateLayout", "onAttachedToWindow");

        // The two inflated views already take indexes 0 and 1, so the checks pass only when
        // exactly one child from XML is added, as index 2.
        if (getChildCount() > 3) {
            throw new IllegalStateException("State layout can only have '1' child");
        } else if (getChildCount() == 2) {
            throw new IllegalStateException("State layout must have at least 1 child");
        }

        contentView = getChildAt(2);

        messageText = (TextView) contentLayout.getChildAt(0);
        actionButton = (Button) contentLayout.getChildAt(1);

        // Starts with loading and message hidden, so with no state yet set only the content child
        // stays visible.
        loadingView.setVisibility(GONE);
        contentLayout.setVisibility(GONE);

        updateVisibility();
    }

    private void updateVisibility() {
        if (state == State.PROGRESS) {
            setVisibilityIfChanged(loadingView, VISIBLE);
            setVisibilityIfChanged(contentLayout, GONE);
            setVisibilityIfChanged(contentView, GONE);
        } else if (state == State.CONTENT) {
            setVisibilityIfChanged(loadingView, GONE);
            setVisibilityIfChanged(contentLayout, GONE);
            setVisibilityIfChanged(contentView, VISIBLE);
        } else if (state == State.MESSAGE) {
            setVisibilityIfChanged(loadingView, GONE);
            setVisibilityIfChanged(contentLayout, VISIBLE);
            setVisibilityIfChanged(contentView, GONE);
        }
    }

    /**
     * Null views are skipped, which lets showProgress or showContent run before attachment, when
     * contentView is still null.
     */
    private void setVisibilityIfChanged(View view, final int visibility) {
        if (view == null) {
            return;
        }

        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Shows the text without the action button; before attachment the views are null and the call
     * is ignored, leaving the state as it was.
     */
    public void setStateMessage(String message) {
        if (messageText == null || actionButton == null) {
            return;
        }

        messageText.setText(message);
        actionButton.setVisibility(GONE);

        state = State.MESSAGE;
        updateVisibility();
    }

    /**
     * If the resource lookup throws, a fixed fallback sentence is used as both the text and the
     * button label, with no click listener.
     */
    public void setStateMessage(int messageRes) {
        try {
            final String message = getContext().getString(messageRes);
            setStateMessage(message);
        } catch (Exception ex) {
            AppLogger.throwable(ex);
            showMessageWithDefault("Veri işleme sırasında hata oluştu. Lütfen tekrar deneyiniz.", null);
        }
    }

    /**
     * The title goes into the message text view and the message becomes the button label.
     */
    public void showMessage(String title, String message, OnClickListener listener) {
        AppLogger.info("StateLayout", "setStateMessage");
        if (messageText == null || actionButton == null) {
            return;
        }

        messageText.setText(title);
        actionButton.setVisibility(VISIBLE);
        actionButton.setText(message);

        // A null listener leaves any click listener set by an earlier call on the button.
        if (listener != null) {
            actionButton.setOnClickListener(listener);
        }

        state = State.MESSAGE;
        updateVisibility();
    }

    public void showMessageResIds(int titlRes, int messageRes, OnClickListener listener) {
        try {
            final String title = getContext().getString(titlRes);
            final String message = getContext().getString(messageRes);
            showMessage(title, message, listener);
        } catch (Exception ex) {
            AppLogger.throwable(ex);
            showMessageWithDefault("Bigpara Mobil", listener);
        }
    }

    public void showMessageWithRes(String title, int messageRes, OnClickListener listener) {
        try {
            final String message = getContext().getString(messageRes);
            showMessage(title, message, listener);
        } catch (Exception ex) {
            AppLogger.throwable(ex);
            showMessageWithDefault(title, listener);
        }
    }

    /**
     * Uses the fixed fallback sentence as the button label, under the given title.
     */
    private void showMessageWithDefault(String title, OnClickListener listener) {
        final String message = "Veri işleme sırasında hata oluştu. Lütfen tekrar deneyiniz.";
        showMessage(title, message, listener);
    }

    public void showProgress() {
        AppLogger.info("StateLayout", "setStateProgress");
        state = State.PROGRESS;
        updateVisibility();
    }

    public void showContent() {
        AppLogger.info("StateLayout", "setStateContent");
        state = State.CONTENT;
        updateVisibility();
    }

}
