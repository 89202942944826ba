/*
 * Maps an item header's views into a typed handle that has no data to push. The constructor takes
 * the RelativeLayout root, one TextView found by id and two image views found by tag, then marks
 * itself dirty. Each later rebind only resets dirtyFlags to zero. So hasPendingBindings is true
 * from construction until the first executeBindings, and again after each invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.databinding.R;

/**
 * Concrete binding of layout/item_header_invitation: finds the views by id, tag and include, and
 * hands them to ItemHeaderInvitationBinding.
 */
public class ItemHeaderInvitationBindingImpl extends ItemHeaderInvitationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This fills slot 1 of the mapBindings array. Slots 2 and 3 are filled from tags, which is
        // why the array size below is 4.
        sViewsWithIds.put(R.id.text_view, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set, so the binding reads as pending even before invalidateAll narrows this to
     * one bit.
     */
    private long dirtyFlags = -1L;

    public ItemHeaderInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHeaderInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags that located the root and both images. textView was found by id, so it
        // is left as is.
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        return false;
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
