/*
 * Connects a rich text editor layout to its binding fields without evaluating any data
 * expressions. The constructor locates 14 views through the id table, hands them to the
 * superclass, and invalidateAll schedules a pass. executeBindings then only clears the pending
 * flags, and onFieldChange reports no change. setViewModel stores the model without scheduling
 * anything, so the view model is never read here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.richtext.RichTextViewModel;

public class ActivityRichTextEditorBindingImpl extends ActivityRichTextEditorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps resource ids to slots 1 to 13; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131296657, 2);
        sViewsWithIds.put(2131297536, 3);
        sViewsWithIds.put(2131297385, 4);
        sViewsWithIds.put(2131297682, 5);
        sViewsWithIds.put(2131297538, 6);
        sViewsWithIds.put(2131297708, 7);
        sViewsWithIds.put(2131297728, 8);
        sViewsWithIds.put(2131297709, 9);
        sViewsWithIds.put(2131298141, 10);
        sViewsWithIds.put(2131297924, 11);
        sViewsWithIds.put(2131298235, 12);
        sViewsWithIds.put(2131296938, 13);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityRichTextEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityRichTextEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, so no updateRegistration or onFieldChange traffic is
        // expected.
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[13], (LinearLayout) bindings[4],
                (RelativeLayout) bindings[0], (NestedScrollView) bindings[3], (HorizontalScrollView) bindings[6],
                (CommonTitleBar) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[7],
                (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10],
                (View) bindings[12]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                    // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns
                    // false until invalidateAll sets 2 again.
                    long dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 2; other ids return false.
        if (2 == variableId) {
            setViewModel((RichTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RichTextViewModel ViewModel) {
        // No dirty bit or rebind follows, which matches executeBindings reading nothing.
        this.viewModel = ViewModel;
    }
}
