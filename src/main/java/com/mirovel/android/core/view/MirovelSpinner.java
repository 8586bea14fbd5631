/*
 * A Spinner that always keeps its own internal listener registered and forwards selection events
 * to whatever listener the caller sets. The first onItemSelected call after construction is not
 * forwarded, so the selection the spinner reports during setup does not reach the caller. Every
 * later onItemSelected call is forwarded when a caller listener is set. Each constructor calls
 * init() so that the internal listener is installed whichever constructor is used.
 */
package com.mirovel.android.core.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class MirovelSpinner extends Spinner {
    /**
     * The listener set by the caller through setOnItemSelectedListener, and it may be null.
     */
    private OnItemSelectedListener onItemSelectedListenerUi;
    /**
     * Becomes true on the first onItemSelected call that is not forwarded. After that, selections
     * are passed on whenever a caller listener is present.
     */
    private boolean initialized = false;

    // Swallows the first selection event fired during setup; later ones go to the UI listener.
    private OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // If no caller listener is set yet, this branch sets initialized, so that selection is
            // dropped too.
            if (onItemSelectedListenerUi != null && initialized)
                onItemSelectedListenerUi.onItemSelected(parent, view, position, id);
            else
                initialized = true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Unlike onItemSelected, this is forwarded at once and does not depend on initialized.
            if (onItemSelectedListenerUi != null)
                onItemSelectedListenerUi.onNothingSelected(parent);
        }
    };

    public MirovelSpinner(Context context) {
        super(context);
        init();
    }

    public MirovelSpinner(Context context, int mode) {
        super(context, mode);
        init();
    }

    public MirovelSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MirovelSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MirovelSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MirovelSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mode) {
        super(context, attrs, defStyleAttr, defStyleRes, mode);
        init();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public MirovelSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, mode, popupTheme);
        init();
    }

    private void init() {
        // Calling super skips the override below, which would only store the listener and never
        // register it with Spinner.
        super.setOnItemSelectedListener(onItemSelectedListener);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListenerUi) {
        this.onItemSelectedListenerUi = onItemSelectedListenerUi;
    }
}
