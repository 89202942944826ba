/*
 * Resolves views for a MainViewModel but binds no values to them. The constructor maps seven slots
 * through mapBindings, clears the root's tag and schedules one rebind. setViewModel only stores
 * the model, onFieldChange always returns false, and executeBindings only clears the dirty flags,
 * so nothing set here reaches a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.home.MainViewModel;
import com.zalvitro.pi.views.ControlScrollViewPage;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 1 to 6; slot 0 is the root ConstraintLayout read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131296558, 2);
        sViewsWithIds.put(2131297312, 3);
        sViewsWithIds.put(2131297391, 4);
        sViewsWithIds.put(2131296994, 5);
        sViewsWithIds.put(2131296993, 6);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Replaced by 0x2 in the constructor's invalidateAll. executeBindings resets it to 0, after
     * which hasPendingBindings returns false until the next invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is ever registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (ControlScrollViewPage) bindings[2], (ImageView) bindings[6], (ImageView) bindings[5], (PageNavigationView) bindings[3]
                , (RelativeLayout) bindings[4], (CommonTitleBar) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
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
            // Only id 2 is accepted; other ids return false.
            case 2:
                setViewModel((MainViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {

        // No dirty bit is set and no rebind is requested, so assigning a model leaves
        // hasPendingBindings unchanged.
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
