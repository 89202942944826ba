/*
 * Binds a layout with a root CoordinatorLayout and twelve child views, and stores an optional view
 * model without binding any expression to it. The refresh layout and toolbar are found by id
 * through sViewsWithIds, and the rest by tag. mapBindings fills a thirteen-slot array that the
 * private constructor casts and hands to the base constructor in its parameter order. The
 * constructor then clears tags, records the binding on the root and calls invalidateAll to request
 * the first pass, which only resets the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.my.about.AboutViewModel;

/**
 * Concrete binding of layout/activity_vote: finds the views by id, tag and include, and hands them
 * to ActivityVoteBinding.
 */
public class ActivityVoteBindingImpl extends ActivityVoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 8 must line up with the SmartRefreshLayout and Toolbar casts in the
        // constructor; a wrong slot throws ClassCastException there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed: slot 0 for the root plus one for each of the twelve views
        // passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageView) bindings[5]
            , (SmartRefreshLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (Toolbar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Tags are cleared only for the tag-matched views; refreshLayout and toolbar were found by
        // id and are skipped.
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any id other than the viewModel id returns false, and a value that is not an
            // AboutViewModel throws ClassCastException.
            setViewModel((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags and writes no view, since no expression reads the view model.
            dirtyFlags = 0;
        }
    }
}
