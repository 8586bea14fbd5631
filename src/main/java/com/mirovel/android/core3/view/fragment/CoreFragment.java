package com.mirovel.android.core3.view.fragment;

/**
 * Fragment that knows when the user sees it: resumed, not hidden and, inside a pager, the current page
 */
public class CoreFragment extends BaseFragment {

    private boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    private void updateVisibility() {
        boolean visible = isResumed() && !isRemoving() && !isHidden() && getUserVisibleHint();
        if (visible != userVisible) {
            userVisible = visible;
            onVisibilityChanged(visible);
        }
    }

    /**
     * Called each time the fragment comes into the user's sight or leaves it
     */
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            onUserVisibilityChanged(true);
        } else {
            onPageHidden();
        }
    }

    /**
     * The user now sees the fragment: load or refresh what it shows
     */
    public void onUserVisibilityChanged(boolean isVisible) {
    }

    /**
     * The user left the fragment: stop what only runs while it is seen (polling, updates)
     */
    public void onPageHidden() {
    }

    /**
     * Asks the fragment to reload its content
     */
    public void onRefresh() {
    }
}
