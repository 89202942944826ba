/*
 * Builds the car-control binding from a twelve-slot array: slot 0 is the root, and slots 1 to 11
 * go to the base in order. With no id map, mapBindings locates every view through its tag, and the
 * constructor then clears all twelve tags. invalidateAll sets the flags to 0x2 and requests a
 * rebind, while executeBindings only clears them. setVariable stores a CarViewModel for the
 * viewModel id alone.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.databinding.BR;
import com.zalvitro.pi.ui.pi.CarViewModel;

/**
 * Concrete binding of layout/activity_control: finds the views by id, tag and include, and hands
 * them to ActivityControlBinding.
 */
public class ActivityControlBindingImpl extends ActivityControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits set until invalidateAll runs; any nonzero value makes hasPendingBindings return
     * true.
     */
    private long dirtyFlags = -1L;

    public ActivityControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the eleven control views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // These clears must follow the super call, because the view fields are only assigned
        // there.
        this.rootLayout.setTag(null);
        this.backLayout.setTag(null);
        this.controlPanel.setTag(null);
        this.lockImage.setTag(null);
        this.lightImage.setTag(null);
        this.beepImage.setTag(null);
        this.beepText.setTag(null);
        this.airColdImage.setTag(null);
        this.airHotImage.setTag(null);
        this.defrostImage.setTag(null);
        this.spareImage.setTag(null);
        this.carImage.setTag(null);
        setRootTag(root);
        // Requested after all fields and tags are settled, so the first rebind runs on a complete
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
        // Only the viewModel id is accepted; a value of another type under that id throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarViewModel viewModel) {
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
