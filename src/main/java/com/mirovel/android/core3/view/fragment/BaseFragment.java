package com.mirovel.android.core3.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment with an arguments bundle that can be changed while the fragment lives
 */
public class BaseFragment extends Fragment {

    /**
     * Makes the fragment ready to be added: it always has an arguments bundle to read and change
     */
    public void prepare() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    /**
     * Merges the given values into the arguments; a fragment already added is told of the change
     */
    public void updateArguments(Bundle bundle) {
        prepare();
        getArguments().putAll(bundle);
        if (isAdded()) {
            onArgumentsChanged(getArguments());
        }
    }

    public void onArgumentsChanged(Bundle bundle) {
    }
}
