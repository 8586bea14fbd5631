/*
 * A base Android dialog that inflates a layout described by a MirovelDialogLayoutConfig.Base and
 * shows its title and button parts only when content is given for them. The constructor inflates
 * the layout at once, looks up each optional part by id, hides it, and then calls the subclass
 * hook initContentView. The setter methods fill a part and reveal it along with its container.
 * onCreate installs the inflated view. show() sizes the window against the activity's decor view,
 * retrying once if that view has not been measured yet.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.view.dialog.listener.OnDialogButtonClick;

public abstract class MirovelDialog extends Dialog {

    /**
     * Built by initBaseView and passed to setContentView in onCreate; stays null when the config
     * is null or its layout id is -1.
     */
    private View rootView;
    private MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig;

    private ImageView titleIconImageView;
    private TextView titleTextView;
    private TextView positiveButtonView;
    private TextView negativeButtonView;
    private TextView neutralButtonView;
    private View closeView;

    private ViewGroup buttonContainerViewGroup;
    private ViewGroup titleContainerViewGroup;

    /**
     * Assigned through setDialogSize and read only by adjustSize, so it must be set before show()
     * can size the window.
     */
    private MirovelDialogSize mirovelDialogSize;
    /**
     * Set when the single deferred retry is scheduled and never cleared, so each instance retries
     * sizing at most once in its lifetime.
     */
    private boolean delayShowFlag = false;
    private Activity activity;

    public MirovelDialog(Activity context, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
        super(context);
        activity = context;
        this.mirovelDialogLayoutConfig = mirovelDialogLayoutConfig;
        this.rootView = initBaseView();
    }

    /**
     * Called from initBaseView during the base constructor, after the layout is inflated; subclass
     * field initializers have not yet run at that point.
     */
    public abstract void initContentView();

    /**
     * Hook checked at the start of every show(); returning false makes show() do nothing.
     */
    protected boolean shouldShow() {
        return true;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Both sizes are computed from the activity's measured decor view, then cast to int and
     * written back to the window attributes.
     */
    private void adjustSize(int parentWidth, int parentHeight) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) mirovelDialogSize.getWidth(parentWidth);
        layoutParams.height = (int) mirovelDialogSize.getHeight(parentHeight);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The callback runs before dismiss(), so it sees the dialog still showing; a null callback
     * just dismisses.
     */
    private void onNegativeClick(OnDialogButtonClick cb, View view) {
        if (cb != null) {
            cb.onButtonClick(this);
        }
        dismiss();
    }

    private void onNeutralClick(OnDialogButtonClick cb, View view) {
        if (cb != null) {
            cb.onButtonClick(this);
        }
        dismiss();
    }

    private void onPositiveClick(OnDialogButtonClick cb, View view) {
        if (cb != null) {
            cb.onButtonClick(this);
        }
        dismiss();
    }

    public Activity getActivity() {
        return activity;
    }

    protected MirovelDialogLayoutConfig.Base getMirovelDialogLayoutConfig() {
        return mirovelDialogLayoutConfig;
    }

    protected View getRootView() {
        return rootView;
    }

    public void hideButtons() {
        if (buttonContainerViewGroup != null) {
            buttonContainerViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * inflate dialog layout
     * <p>
     * mirovelDialogLayoutConfig located in constructor parameter
     */
    public View initBaseView() {
        // A layout id of -1 means no layout, and null is returned without calling initContentView.
        if (mirovelDialogLayoutConfig == null || mirovelDialogLayoutConfig.getLayoutBaseDialog() == -1) {
            return null;
        }

        rootView = View.inflate(getContext(), mirovelDialogLayoutConfig.getLayoutBaseDialog(), null);

        // An id of -1 means that part is absent; its field stays null and the matching setter
        // ignores later calls. Button ids are only read when a button container exists, so a
        // button id paired with a container id of -1 is never looked up.
        if (mirovelDialogLayoutConfig.getIdButtonContainerViewGroup() != -1) {
            buttonContainerViewGroup = rootView.findViewById(mirovelDialogLayoutConfig.getIdButtonContainerViewGroup());
            // Every optional part starts GONE, and a setter reveals only the parts that get
            // content.
            buttonContainerViewGroup.setVisibility(View.GONE);

            if (mirovelDialogLayoutConfig.getIdPositiveButton() != -1) {
                positiveButtonView = rootView.findViewById(mirovelDialogLayoutConfig.getIdPositiveButton());
                positiveButtonView.setVisibility(View.GONE);
            }

            if (mirovelDialogLayoutConfig.getIdNegativeButton() != -1) {
                negativeButtonView = rootView.findViewById(mirovelDialogLayoutConfig.getIdNegativeButton());
                negativeButtonView.setVisibility(View.GONE);
            }

            if (mirovelDialogLayoutConfig.getIdNeutralButton() != -1) {
                neutralButtonView = rootView.findViewById(mirovelDialogLayoutConfig.getIdNeutralButton());
                neutralButtonView.setVisibility(View.GONE);
            }
        }

        if (mirovelDialogLayoutConfig.getIdTitleContainerViewGroup() != -1) {
            titleContainerViewGroup = rootView.findViewById(mirovelDialogLayoutConfig.getIdTitleContainerViewGroup());
            titleContainerViewGroup.setVisibility(View.GONE);

            if (mirovelDialogLayoutConfig.getIdTitleTextView() != -1) {
                titleTextView = rootView.findViewById(mirovelDialogLayoutConfig.getIdTitleTextView());
                titleTextView.setVisibility(View.GONE);
            }

            if (mirovelDialogLayoutConfig.getIdTitleIconImageView() != -1) {
                titleIconImageView = rootView.findViewById(mirovelDialogLayoutConfig.getIdTitleIconImageView());
                titleIconImageView.setVisibility(View.GONE);
            }

            // The close view is wired only when a title container id is configured.
            if (mirovelDialogLayoutConfig.getIdCloseView() != -1) {
                closeView = rootView.findViewById(mirovelDialogLayoutConfig.getIdCloseView());
                closeView.setOnClickListener(this::onCloseClick);
            }
        }

        initContentView();

        return rootView;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
    }

    public void setDialogSize(MirovelDialogSize mirovelDialogSize) {
        this.mirovelDialogSize = mirovelDialogSize;
    }

    public void setGravity(int gravity) {
    }

    /**
     * Reveals the button container with the button; calling it again replaces the text and the
     * click listener.
     */
    public void setNegative(String str, OnDialogButtonClick cb) {
        if (negativeButtonView != null) {
            negativeButtonView.setText(str);
            negativeButtonView.setVisibility(View.VISIBLE);
            negativeButtonView.setOnClickListener(v -> onNegativeClick(cb, v));
            buttonContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }

    public void setNeutral(String str, OnDialogButtonClick cb) {
        if (neutralButtonView != null) {
            neutralButtonView.setText(str);
            neutralButtonView.setVisibility(View.VISIBLE);
            neutralButtonView.setOnClickListener(v -> onNeutralClick(cb, v));
            buttonContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }

    public void setPositive(String str, OnDialogButtonClick cb) {
        if (positiveButtonView != null) {
            positiveButtonView.setText(str);
            positiveButtonView.setVisibility(View.VISIBLE);
            positiveButtonView.setOnClickListener(v -> onPositiveClick(cb, v));
            buttonContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * use setTitleText(...)
     */
    @Override
    public final void setTitle(int titleId) {
        // Titles go through setTitleText so they land in the layout's own title view rather than
        // the window title.
        throw new UnsupportedOperationException("Use setTitleText(...)");
    }

    public void setTitleIcon(Drawable drawable) {
        if (titleIconImageView != null) {
            titleIconImageView.setImageDrawable(drawable);
            titleIconImageView.setVisibility(View.VISIBLE);
            titleContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(String str) {
        if (titleTextView != null) {
            titleTextView.setText(str);
            titleTextView.setVisibility(View.VISIBLE);
            titleContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        try {
            if (shouldShow()) {
                super.show();
                // The decor view reports 0 until its first layout pass, which is common when
                // show() is called early in the activity lifecycle.
                int parentHeight = activity.getWindow().getDecorView().getHeight();
                int parentWidth = activity.getWindow().getDecorView().getWidth();
                // For example, a 1080×1920 decor sizes the window against those values; if either
                // dimension is 0, the retry branch runs instead.
                if (parentHeight != 0 && parentWidth != 0) {
                    adjustSize(parentWidth, parentHeight);
                } else if (!delayShowFlag) {
                    // activity window not measured yet: retry once after a short delay
                    hide();
                    // new Handler() binds to the calling thread's looper. If the decor is still
                    // unmeasured on the retry, the dialog stays visible at its default window
                    // size, because the flag blocks a second retry.
                    new Handler().postDelayed(this::show, 100);
                    delayShowFlag = true;
                }
            }
        } catch (Exception e) {
            // Any exception from showing or sizing is logged and swallowed, so the caller gets no
            // error.
            AppLogger.throwable(e);
            AppLogger.logException(e);
        }
    }

    /**
     * use setTitleText(...)
     */
    @Override
    public final void setTitle(CharSequence title) {
        throw new UnsupportedOperationException("Use setTitleText(...)");
    }
}
