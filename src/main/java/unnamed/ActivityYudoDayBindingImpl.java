/*
 * Binds the YudoDay screen's views to this binding. A static table maps each view id in the layout
 * to a slot. mapBindings fills a 37-element array from the inflated tree, and the constructor
 * casts those slots into the fields of ActivityYudoDayBinding. A single dirtyFlags long, guarded
 * by synchronized(this), records pending work: invalidateAll sets it and requests a rebind, while
 * executeBindings only reads and clears it, so no view is written from the view model. setVariable
 * routes variable id 2 to setViewModel, which stores the model without touching the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.information.YudoDayViewModel;

/**
 * Binding for the YudoDay layout. Slot 0 of the bindings array is the root FrameLayout and slots 1
 * to 36 are the views passed to ActivityYudoDayBinding.
 */
public class ActivityYudoDayBindingImpl extends ActivityYudoDayBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keyed by view id, with the slot index as the value; mapBindings uses it to place each view
     * with a listed id at its slot in the bindings array.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots begin at 1 because slot 0 holds the root layout, and each listed id needs its own
        // slot below 37.
        viewIds.put(2131296369, 1);
        viewIds.put(2131296519, 2);
        viewIds.put(2131296806, 3);
        viewIds.put(2131297683, 4);
        viewIds.put(2131296866, 5);
        viewIds.put(2131298180, 6);
        viewIds.put(2131297001, 7);
        viewIds.put(2131297281, 8);
        viewIds.put(2131297954, 9);
        viewIds.put(2131297807, 10);
        viewIds.put(2131298129, 11);
        viewIds.put(2131298029, 12);
        viewIds.put(2131297999, 13);
        viewIds.put(2131297174, 14);
        viewIds.put(2131296711, 15);
        viewIds.put(2131298014, 16);
        viewIds.put(2131298275, 17);
        viewIds.put(2131296907, 18);
        viewIds.put(2131298197, 19);
        viewIds.put(2131296696, 20);
        viewIds.put(2131296697, 21);
        viewIds.put(2131298215, 22);
        viewIds.put(2131296917, 23);
        viewIds.put(2131297870, 24);
        viewIds.put(2131297869, 25);
        viewIds.put(2131297712, 26);
        viewIds.put(2131297871, 27);
        viewIds.put(2131296698, 28);
        viewIds.put(2131296996, 29);
        viewIds.put(2131298023, 30);
        viewIds.put(2131297898, 31);
        viewIds.put(2131297704, 32);
        viewIds.put(2131298136, 33);
        viewIds.put(2131298105, 34);
        viewIds.put(2131298069, 35);
        viewIds.put(2131297818, 36);
    }
    /**
     * Starts with every bit set, so a binding is pending from construction; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    private final android.widget.FrameLayout rootLayout;

    public ActivityYudoDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 is the array size: the root in slot 0 plus the 36 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includes, viewIds));
    }
    private ActivityYudoDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of ActivityYudoDayBinding, not slot order. Reordering either
        // side hands the wrong view to a field, or throws ClassCastException. The 0 means there
        // are no observed local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[22]
            , (com.zalvitro.pi.views.ExpandGridView) bindings[17]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root layout's tag, and setRootTag then attaches this binding to the root view
        // so later lookups from that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so the rebind it schedules sees every field already assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The read and the clear happen under one lock, so a concurrent invalidateAll is
                // either seen here or left for the next pass; the local copy is not used further.
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier flags; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false and the value is ignored, and a value
        // that is not a YudoDayViewModel passed with id 2 throws ClassCastException.
        if (2 == variableId) {
            setViewModel((YudoDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(YudoDayViewModel ViewModel) {
        // Only stores the model; dirtyFlags is left as it is and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so no change is ever reported.
        return false;
    }
}
