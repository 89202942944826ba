/*
 * Binds the scan-result layout and accepts one variable, vm, which setVariable routes to setVm.
 * Views come from mapBindings: the title bar by its id, and the rest by binding tags that the
 * constructor then clears. The dirty flag follows a cycle of set, rebind request and reset in
 * executeBindings. setVm only stores the model and does not change the flag or request a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.scan.ScanViewModel;

/**
 * Concrete binding of layout/layout_scan_result: finds the views by id, tag and include, and hands
 * them to LayoutScanResultBinding.
 */
public class LayoutScanResultBindingImpl extends LayoutScanResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, in slot 1; slots 2 to 8 depend on binding tags in the
        // layout.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public LayoutScanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 holds the root in slot 0 and the eight views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleBar is left out of the tag clearing because it was looked up by id, not by tag.
        this.ivResultIcon.setTag(null);
        this.tvResultTitle.setTag(null);
        this.tvResultMessage.setTag(null);
        this.layoutLoginConfirm.setTag(null);
        this.btnConfirmLogin.setTag(null);
        this.layoutResultFailure.setTag(null);
        this.btnRescan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This class uses 0x2 as its nonzero mark, so hasPendingBindings reports true until
            // executeBindings resets the flag to 0.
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
        // BR.vm is the generated id of the vm variable; any other id leaves the model unchanged
        // and returns false. The cast throws ClassCastException for an object of another type
        // passed with this id, while null passes the cast and clears the model.
        if (BR.vm == variableId) {
            setVm((ScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ScanViewModel vm) {
        this.vm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads vm, so executing bindings only clears the flag.
            dirtyFlags = 0;
        }
    }
}
