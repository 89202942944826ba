/*
 * Wires the about-me panel to its views without binding any data. The constructor collects 21
 * views through mapBindings, passes 20 of them to the base class, clears their binding tags and
 * marks the binding dirty. The view model is only stored, and executeBindings merely resets the
 * flags, so no observed field or expression in this class updates a view. Dirty state lives in
 * dirtyFlags and is read and written under this object's lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.my.MyInfoViewModel;
import com.zalvitro.pi.views.MyFlowLayout;

/**
 * Concrete binding of layout/fragment_about_me: finds the views by id, tag and include, and hands
 * them to FragmentAboutMeBinding.
 */
public class FragmentAboutMeBindingImpl extends FragmentAboutMeBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // right_icon is found by id into slot 3, which becomes rightIcon. Having no binding tag,
        // it is the one view left out of the setTag(null) calls below.
        sViewsWithIds.put(R.id.right_icon, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit starts set, so hasPendingBindings is true even before invalidateAll replaces the
     * value with 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentAboutMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: index 0 is the root LinearLayout, and 1 to 20 are the views passed
        // to the base class in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentAboutMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are registered, which is why onFieldChange can
        // return false.
        super(bindingComponent, root, 0
            , (MyFlowLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags by which mapBindings matched each view.
        this.rootLayout.setTag(null);
        this.flowLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.topRow.setTag(null);
        this.middleRow.setTag(null);
        this.bottomRow.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.recyclerViewTop.setTag(null);
        this.recyclerViewBottom.setTag(null);
        this.labelOne.setTag(null);
        this.valueOne.setTag(null);
        this.labelTwo.setTag(null);
        this.valueTwo.setTag(null);
        this.labelThree.setTag(null);
        this.valueThree.setTag(null);
        this.labelFour.setTag(null);
        this.valueFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this binding sets. requestRebind then schedules
            // executeBindings, which clears it.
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
        // Only BR.viewModel is accepted, and any other id returns false. A non-null object of
        // another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MyInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyInfoViewModel viewModel) {
        // Only stores the model. Nothing is marked dirty and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the work here, and no view is written.
            dirtyFlags = 0;
        }
    }
}
