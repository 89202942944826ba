/*
 * Resolves views for a WebViewModel but binds no values. The constructor maps eight slots through
 * mapBindings, clears the root LinearLayout's tag and schedules one rebind. setViewModel only
 * stores the model, and executeBindings only clears the dirty flags. No observable is registered,
 * so model changes never trigger a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.rules.WebViewModel;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 1 to 7; slot 0 is the root read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297679, 1);
        sViewsWithIds.put(2131297065, 2);
        sViewsWithIds.put(2131296866, 3);
        sViewsWithIds.put(2131297010, 4);
        sViewsWithIds.put(2131297098, 5);
        sViewsWithIds.put(2131298153, 6);
        sViewsWithIds.put(2131297742, 7);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Set to 0x2 by invalidateAll in the constructor, and back to 0 by the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[5]
                , (CommonTitleBar) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 2 is accepted; others return false and change nothing.
            case 2:
                setViewModel((WebViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WebViewModel ViewModel) {

        // No dirty bit or rebind follows, so hasPendingBindings is unaffected.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
