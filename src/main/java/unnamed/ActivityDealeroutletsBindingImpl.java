/*
 * Concrete binding of the dealer-outlets layout. mapBindings fills eight slots: the title bar
 * through the one id entry, and the other views by tag, which the constructor then clears. Slots 1
 * to 7 go to the base in constructor order. The dirty flags start all set, become 0x2 on
 * invalidateAll and are zeroed by executeBindings, which writes no view. setVariable stores a
 * BaseViewModel only for the viewModel id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Concrete binding of layout/activity_dealeroutlets: finds the views by id, tag and include, and
 * hands them to ActivityDealeroutletsBinding.
 */
public class ActivityDealeroutletsBindingImpl extends ActivityDealeroutletsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, in slot 3; it is also the only view whose tag is not
        // cleared below.
        sViewsWithIds.put(R.id.title_bar, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityDealeroutletsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, then the map view, the content layout, the title bar and four
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDealeroutletsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; the four TextView slots 4
        // to 7 could be swapped without a compile error.
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (LinearLayout) bindings[2]
            , (CommonTitleBar) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mapView.setTag(null);
        this.contentLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.subtitleText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        // Last step, after every field is assigned, so the requested rebind sees the whole
        // binding.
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
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model only; nothing is rebound, because executeBindings reads no variable.
     */
    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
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
