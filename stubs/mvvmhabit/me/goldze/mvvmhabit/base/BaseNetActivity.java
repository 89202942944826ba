// Stands in for the app's MVVMHabit fork: the activity base of pages that load over the network, with a title bar and loading / error / empty states.
package me.goldze.mvvmhabit.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The page's layout sits under a title bar (mBaseBinding.titleBar) and starts shown; showPageLoading,
 * showPageError and showPageEmpty put a state in its place until showPageContent. A tap on the error state shows
 * loading and calls onRefresh.
 */
public abstract class BaseNetActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    public NetPageContainer mBaseBinding;
    private PageStates pageStates;

    @Override
    public View getLayoutContentView() {
        pageStates = new PageStates(this, binding.getRoot(), () -> {
            showPageLoading();
            onRefresh();
        });
        mBaseBinding = new NetPageContainer(this, pageStates.getView());
        mBaseBinding.backView.setOnClickListener(v -> onBackPressed());
        mBaseBinding.rightImageView.setOnClickListener(v -> onRightClick());
        return mBaseBinding.root;
    }

    public void hideDefaultTitleBar() {
        mBaseBinding.titleBar.setVisibility(View.GONE);
    }

    public void showDefaultTitleBar() {
        mBaseBinding.titleBar.setVisibility(View.VISIBLE);
    }

    public void setCenterTextViewText(int resId) {
        mBaseBinding.centerTextView.setText(resId);
    }

    public void setCenterTextViewText(String text) {
        mBaseBinding.centerTextView.setText(text);
    }

    /** Shows the image as the title bar's right action; a tap calls onRightClick. */
    public void setRightImageView(int resId) {
        mBaseBinding.rightImageView.setImageResource(resId);
        mBaseBinding.rightImageView.setVisibility(View.VISIBLE);
    }

    /** The title bar's right action was tapped. */
    protected void onRightClick() {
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
