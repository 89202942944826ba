/*
 * Concrete data binding for the rich-text preview layout. A static table maps view ids to slots in
 * a 19-element array that mapBindings fills, and the private constructor hands those slots to the
 * base class as typed views. The only variable is the RichTextViewModel, which setViewModel
 * stores; no binding expression reads it, so executeBindings only clears the dirty flags. The
 * flags are read and written under a lock on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.richtext.RichTextViewModel;

public class ActivityRichTextPreviewBindingImpl extends ActivityRichTextPreviewBinding {

    /**
     * No included layouts, so null goes straight through to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a layout view id to its slot in the bindings array. Slot 0 has no entry
     * here, yet the constructor still reads bindings[0] as one of the RelativeLayouts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131297445, 2);
        sViewsWithIds.put(2131297420, 3);
        sViewsWithIds.put(2131296898, 4);
        sViewsWithIds.put(2131297410, 5);
        sViewsWithIds.put(2131296885, 6);
        sViewsWithIds.put(2131298141, 7);
        sViewsWithIds.put(2131297396, 8);
        sViewsWithIds.put(2131297434, 9);
        sViewsWithIds.put(2131298211, 10);
        sViewsWithIds.put(2131298210, 11);
        sViewsWithIds.put(2131298214, 12);
        sViewsWithIds.put(2131297276, 13);
        sViewsWithIds.put(2131297284, 14);
        sViewsWithIds.put(2131296978, 15);
        sViewsWithIds.put(2131296979, 16);
        sViewsWithIds.put(2131298024, 17);
        sViewsWithIds.put(2131297107, 18);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ActivityRichTextPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the array length, covering slots 0 through 18, which is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are copied and reset together under the lock; the copy is never read
            // because nothing here depends on the view model.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is set, and requestRebind schedules the pass that clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only accepted id. The value is cast to RichTextViewModel, so a different
        // type throws ClassCastException. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.richtext.RichTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvitro.pi.ui.richtext.RichTextViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    private ActivityRichTextPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count. Each slot is cast to the view type the base constructor
        // expects, so a layout with a different view at one of these indices fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            );
        // The tag used while mapping is cleared, then setRootTag links the root to this binding
        // and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
