/*
 * Concrete ActivityVote3Binding that finds its views once and then applies no expressions. The
 * public constructor has mapBindings collect the root plus ten views with ids into an eleven-slot
 * array. The private constructor then casts those slots into the superclass's positional
 * parameters, and invalidateAll schedules a first pass. That pass, executeBindings, only takes and
 * clears mDirtyFlags under the lock. setViewModel stores the AboutViewModel without asking for a
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.my.about.AboutViewModel;

/**
 * Concrete binding for ActivityVote3Binding with no bound expressions. executeBindings only clears the
 * dirty flags, so the view model never writes into any view here.
 */
public class ActivityVote3BindingImpl extends ActivityVote3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView mboundView0;
    static {
        sViewsWithIds.put(R.id.bt_2_loginhistory, 1);
        sViewsWithIds.put(R.id.tv_3_loginaccount, 2);
        sViewsWithIds.put(R.id.img_4_header, 3);
        sViewsWithIds.put(R.id.tv_5_name, 4);
        sViewsWithIds.put(R.id.tv_6_account, 5);
        sViewsWithIds.put(R.id.tv_7_logout, 6);
        sViewsWithIds.put(R.id.bt_0_sign, 7);
        sViewsWithIds.put(R.id.bt_1_usercoupons, 8);
        sViewsWithIds.put(R.id.bt_02_feedback, 9);
        sViewsWithIds.put(R.id.bt_03_customer, 10);
    }

    public ActivityVote3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVote3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in numeric order, because each must match the parameter
        // position the superclass constructor expects; for example, slot 10 goes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setViewModel; any other id returns false.
        if (2 == variableId) {
            setViewModel((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
