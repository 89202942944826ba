// Stands in for the app's MVVMHabit fork: the fragment base of pages that load over the network, with loading / error / empty states.
package me.goldze.mvvmhabit.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The fragment's layout starts shown; showPageLoading, showPageError and showPageEmpty put a state in its place
 * until showPageContent. A tap on the error state shows loading and calls onRefresh.
 */
public abstract class BaseNetFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {
    private PageStates pageStates;

    @Override
    public View getLayoutContentView() {
        pageStates = new PageStates(requireContext(), binding.getRoot(), () -> {
            showPageLoading();
            onRefresh();
        });
        return pageStates.getView();
    }

    /** The page is asked to load again (a tap on the error state). */
    protected void onRefresh() {
    }

    public void showPageContent() {
        pageStates.showContent();
    }

    public void showPageLoading() {
        pageStates.showLoading();
    }

    public void showPageError() {
        pageStates.showError();
    }

    protected void showPageEmpty() {
        pageStates.showEmpty(-1, -1);
    }

    /** The empty state with a picture and a hint string; -1 keeps no picture or the default hint. */
    public void showPageCustomEmpty(int drawableId, int hint) {
        pageStates.showEmpty(drawableId, hint);
    }
}
