/*
 * Builds the enclosure binding from an inflated view tree and tracks whether a rebind is pending.
 * The public constructor lets mapBindings collect the root and nine views into a ten-slot array.
 * The private constructor casts that array into the superclass fields, clears binding tags and
 * schedules a first pass. invalidateAll, hasPendingBindings and executeBindings share the dirty
 * flags under the instance lock. The view model is only stored, never applied to views.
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
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.enclosure.EnclosureModle;

/**
 * Concrete binding of layout/activity_enclosure: finds the views by id, tag and include, and hands
 * them to ActivityEnclosureBinding.
 */
public class ActivityEnclosureBindingImpl extends ActivityEnclosureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the map and car status are found by id. Slots 3 to 9 come from the layout's binding
        // tags, which is why only those views have their tags cleared below.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.car_status, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so a pending bind is reported even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityEnclosureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityEnclosureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carAddress.setTag(null);
        this.enclosureConfig.setTag(null);
        this.switchEnclosure.setTag(null);
        this.addressEnclosure.setTag(null);
        this.gestureRestEnclosure.setTag(null);
        this.deploySettingEnclosure.setTag(null);
        this.navigationEnclosure.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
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
            // A value of another type throws ClassCastException. Null passes the cast and clears
            // the model.
            setViewModel((EnclosureModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EnclosureModle viewModel) {
        // Sets no dirty bit and requests no rebind, so a new model changes nothing on screen by
        // itself.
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
