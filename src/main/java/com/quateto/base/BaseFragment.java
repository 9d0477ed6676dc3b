package com.quateto.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: tells a page when it becomes visible or invisible to the user
 * (resumed and not hidden) and whether it is still usable.
 */
public abstract class BaseFragment extends Fragment {
    private boolean pageVisible;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            changeVisible(!hidden);
        }
    }

    private void changeVisible(boolean visible) {
        if (pageVisible == visible) {
            return;
        }
        pageVisible = visible;
        if (visible) {
            // Each page sets its own status bar style when it comes into view.
            initImmersionBar();
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** Sets the page's status bar style (ImmersionBar); called each time the page comes into view. */
    public void initImmersionBar() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /**
     * True when the page can no longer touch its views: not added, detached, or view or activity gone.
     * A view being created (in onCreateView) counts as there.
     */
    public boolean isFragmentInvalid() {
        FragmentActivity activity = getActivity();
        return !isAdded() || isDetached() || !hasView() || activity == null
                || activity.isFinishing() || activity.isDestroyed();
    }

    /** The view lifecycle's owner is made before onCreateView and dropped with the view. */
    private boolean hasView() {
        try {
            getViewLifecycleOwner();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
