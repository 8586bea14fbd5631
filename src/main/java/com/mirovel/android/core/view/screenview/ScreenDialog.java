/*
 * Hosts a screen history inside an Android dialog: it has its own HistoryManager, which draws into
 * a transparent FrameLayout. The nested Builder collects the host activity, the first screen
 * class, the theme, the size and a result callback, and its show() builds and displays the dialog
 * in one step. Showing registers the history manager with the activity and sizes the window, and
 * dismissing unregisters it. Back presses go to the history first, and dismiss(Bundle) hands a
 * result to the callback before closing.
 */
package com.mirovel.android.core.view.screenview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.R;

public class ScreenDialog extends Dialog {
    /**
     * The parent BundleBuilder gathers the arguments for the first screen, and the dialog
     * constructor reads them as builder.arguments.
     */
    public static class Builder extends BundleBuilder<Builder> {
        private ScreenActivity screenActivity;
        private Class<? extends ScreenView> initialScreenView;
        /**
         * Zero leaves the choice of theme to the Dialog base class.
         */
        private int themeResId = 0;
        private boolean isFullScreen = false;
        private WidthHeightParams widthHeightParams;
        private ScreenDialogCallback screenDialogCallback;

        /**
         * Builder constructor
         *
         * @param screenActivity activity that hosts the dialog
         * @param firstClass     first ScreenView class name has to be provide for Dialog
         */
        public Builder(ScreenActivity screenActivity, Class<? extends ScreenView> firstClass) {
            this.screenActivity = screenActivity;
            this.initialScreenView = firstClass;
            this.widthHeightParams = new WidthHeightParams();
        }

        public Builder callback(ScreenDialogCallback screenDialogCallback) {
            this.screenDialogCallback = screenDialogCallback;
            return this;
        }

        public Builder fullscreen(boolean fullscreen) {
            this.isFullScreen = fullscreen;
            // Passing false keeps whatever theme was set before, and calling theme() after
            // fullscreen(true) replaces the full-screen style.
            if (fullscreen) {
                this.themeResId = R.style.full_screen_dialog;
            }
            return this;
        }

        public Builder height(int heightPixel) {
            widthHeightParams.height = heightPixel;
            return this;
        }

        public Builder heightPercentage(float heightPercentage) {
            widthHeightParams.heightPercentage = heightPercentage;
            return this;
        }

        /**
         * show a ScreenDialog on the screen
         *
         * @return the shown dialog
         */
        public ScreenDialog show() {
            ScreenDialog screenDialog = new ScreenDialog(this);
            screenDialog.show();
            return screenDialog;
        }

        public Builder theme(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder width(int widthPixel) {
            widthHeightParams.width = widthPixel;
            return this;
        }

        public Builder widthPercentage(float widthPercentage) {
            widthHeightParams.widthPercentage = widthPercentage;
            return this;
        }
    }

    public static class WidthHeightParams {
        /**
         * The -10 values mean unset: height then falls back to the fixed value, which starts as
         * WRAP_CONTENT, and width uses the 90% default.
         */
        private float heightPercentage = -10;
        private float widthPercentage = 0.90f;

        private float height = -2;//WRAP_CONTENT
        private float width = -10;

        /**
         * A percentage counts only in the range 0 to 1; for example, 0.5 on a 1920-pixel screen
         * gives 960. Outside that range the fixed height is used.
         */
        public float getHeight(int screenHeight) {
            return (heightPercentage >= 0 && heightPercentage <= 1) ? heightPercentage * screenHeight : height;
        }

        /**
         * Any fixed width above -10 wins, including -2 for WRAP_CONTENT and -1 for MATCH_PARENT.
         * Otherwise the default 0.90 on a 1080-pixel screen gives 972.
         */
        public float getWidth(int screenWidth) {
            return (width > -10) ? width : widthPercentage * screenWidth;
        }
    }

    /**
     * Receives the bundle passed to call(Bundle) or dismiss(Bundle).
     */
    public interface ScreenDialogCallback {
        void onResult(Bundle bundle);
    }

    private FrameLayout containerLayout;
    private HistoryManager historyManager;
    private Bundle initialArguments;
    private Class<? extends ScreenView> initialScreenView;
    private ScreenActivity screenActivity;
    private ScreenDialogCallback screenDialogCallback;
    private WidthHeightParams widthHeightParams;
    private boolean isFullscreen;

    ScreenDialog(Builder builder) {
        super(builder.screenActivity, builder.themeResId);
        this.isFullscreen = builder.isFullScreen;
        this.screenActivity = builder.screenActivity;
        containerLayout = new FrameLayout(getContext());
        containerLayout.setFitsSystemWindows(true);
        containerLayout.setBackgroundColor(Color.TRANSPARENT);
        // Keeps at most two strong and two soft screens. Registration with the activity is left to
        // show() and dismiss() rather than done at build time.
        historyManager =
                HistoryManager.createSingle("DIALOG_HISTORY", screenActivity, containerLayout)
                        .maxSoftSize(2)
                        .maxStrongSize(2)
                        .registerToActivity(false)
                        .screenDialog(this)
                        .build();

        initialArguments = builder.arguments;
        initialScreenView = builder.initialScreenView;
        widthHeightParams = builder.widthHeightParams;
        screenDialogCallback = builder.screenDialogCallback;
    }

    /**
     * Does nothing when no callback was given.
     */
    public void call(Bundle bundle) {
        if (screenDialogCallback != null) {
            screenDialogCallback.onResult(bundle);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the registration made in show().
        screenActivity.unregisterHistoryManager(historyManager);
    }

    public History history() {
        return historyManager.get();
    }

    public boolean isFullscreen() {
        return isFullscreen;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // The dialog closes only when there is no history or when the history does not consume the
        // back press.
        if (historyManager == null || historyManager.get() == null || !historyManager.get().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(containerLayout);
        // The builder's initial screen class and arguments reach the history only here, after the
        // container has become the dialog's content.
        history().resume().orInitWith(initialScreenView, initialArguments).commit();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog's start and stop are forwarded to the history the same way an activity's
        // would be.
        historyManager.onActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        historyManager.onActivityStop();
    }

    @Override
    public void show() {
        super.show();
        screenActivity.registerHistoryManager(historyManager);
        WindowManager.LayoutParams layoutParams = getWindow(). getAttributes(); // <-- get LayoutParams of the Window of this dialog

        if (isFullscreen) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Sizes are taken from the activity's decor view at the moment of showing, so
            // percentages follow the activity's current size. The float results are truncated to
            // whole pixels.
            layoutParams.width = (int) (widthHeightParams.getWidth(screenActivity.getWindow().getDecorView().getWidth()));
            layoutParams.height = (int) (widthHeightParams.getHeight(screenActivity.getWindow().getDecorView().getHeight()));
        }
        getWindow().setAttributes(layoutParams); // <-- apply the layoutParams on the window of this dialog

    }

    public void dismiss(Bundle result) {
        // The callback runs before dismissal, while the history is still registered with the
        // activity.
        call(result);
        dismiss();
    }
}
