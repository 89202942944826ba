/*
 * Binds a layout whose root LinearLayout holds a title bar, a ViewPager and a TabLayout, all found
 * by id rather than by tag. No view depends on a variable, so the only state is the dirty mask:
 * invalidateAll raises it, hasPendingBindings reports it and executeBindings clears it. The
 * viewModel variable is stored when set but triggers no rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityDiscoverQuestionBindingImpl extends ActivityDiscoverQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slot 0 is the root, and the three id-only views take slots 1 to 3, which gives the four
        // slots passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.vp_content, 2);
        VIEW_IDS.put(R.id.tabLayout, 3);
    }

    @NonNull
    private final LinearLayout containerLayout;
    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityDiscoverQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ActivityDiscoverQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, no observable is ever registered and onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[2]
                , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask is the whole pass; with no bound expressions there are no views to
        // update.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the single flag bit this binding uses; it only needs to be nonzero for
            // hasPendingBindings to return true.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
