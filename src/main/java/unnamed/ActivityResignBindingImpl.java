/*
 * Concrete data binding for the resign layout, with a LinearLayout root plus five views that
 * mapBindings finds and the constructor passes by position to ActivityResignBinding. Construction
 * clears the view tags and tags the root, then invalidateAll sets a dirty flag and requests a
 * rebind. executeBindings later clears the flag, so hasPendingBindings turns false. The view model
 * is only stored, since no expression here reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.databinding.BR;
import com.zalvitro.pi.ui.account.taskcenter.TaskCenterViewModel;

/**
 * Concrete binding of layout/activity_resign: finds the views by id, tag and include, and hands
 * them to ActivityResignBinding.
 */
public class ActivityResignBindingImpl extends ActivityResignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityResignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: slot 0 is the root and 1 to 5 are the views. Both the id map and the
        // includes are null, so the views are located through their tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityResignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ViewPager) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags used to locate the views are cleared once they are mapped. setRootTag then
        // marks the root so that a later bind on it finds this binding.
        this.rootLayout.setTag(null);
        this.monthText.setTag(null);
        this.signPager.setTag(null);
        this.signDaysText.setTag(null);
        this.reissueCardText.setTag(null);
        this.signButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings writes 0. 0x2
            // is the only bit ever set here.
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
            setViewModel((TaskCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
