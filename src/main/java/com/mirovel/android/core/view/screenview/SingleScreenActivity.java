/*
 * An activity base that hosts one screen history in a ContainerLayout built in code and sends the
 * back key to that history before the activity's default handling.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cv.ContainerLayout;

public abstract class SingleScreenActivity extends ScreenActivity {
    private HistoryManager mainHistoryManager;
    private ContainerLayout containerLayout_mainContainer;

    protected History history() {
        return mainHistoryManager.get();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the history reports that it did not consume the
        // press.
        if (!history().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean fromRestore) {
        containerLayout_mainContainer = new ContainerLayout(this);
        setContentView(containerLayout_mainContainer);
        ButterKnife.bind(this);
        // The single history keeps at most one strong and one soft entry and is resumed right
        // away.
        mainHistoryManager = HistoryManager.createSingle("SINGLE_SCREEN", this, containerLayout_mainContainer)
                .maxStrongSize(1).maxSoftSize(1).build();
        mainHistoryManager.get().resume().commit();
        // onCreateScreen runs only when not restoring, and gets the launching intent's extras,
        // which may be null.
        if (!fromRestore) {
            onCreateScreen(getIntent().getExtras());
        }
    }


    protected abstract void onCreateScreen(@Nullable Bundle savedInstanceState);
}
