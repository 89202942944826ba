/*
 * Builds the shopping-mall binding from the inflated view tree and tracks whether a rebind is
 * pending. The public constructor has mapBindings fill a five-slot array, and the private one
 * casts the slots to views for the base class. invalidateAll then marks the binding dirty, and
 * executeBindings clears that mark without writing any view, so the stored view model never
 * reaches the layout through this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.shopping.shoppingmall.ShoppingMallViewModel;

/**
 * Concrete binding of layout/fragment_shopping_mall: finds the views by id, tag and include, and
 * hands them to FragmentShoppingMallBinding.
 */
public class FragmentShoppingMallBindingImpl extends FragmentShoppingMallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, at slot 2; slots 1, 3 and 4 are filled from
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentShoppingMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentShoppingMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags of the root and of the three views mapped by tag; the refresh layout,
        // found by id, is left as it is.
        this.rootLayout.setTag(null);
        this.tvTitleToolbar.setTag(null);
        this.rvShoppingMallList.setTag(null);
        this.prvShoppingMall.setTag(null);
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
        // A null variable is stored as null; an object that is not a ShoppingMallViewModel throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ShoppingMallViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShoppingMallViewModel viewModel) {
        // No dirty bit is set and no rebind is requested.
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
