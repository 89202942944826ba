/*
 * Keeps two edit fields in two-way sync with a view model's name and idCard ObservableFields. Each
 * source of change sets its own bit in mDirtyFlags: name field 1, idCard field 2, view model swap
 * 4, full invalidation 8. executeBindings consumes the bits, re-reads and re-registers only the
 * affected fields and writes their text into the edits, while the two inverse listeners, attached
 * on full invalidation, carry user edits back. Field changes come in through onFieldChange, which
 * routes the local id given to updateRegistration to the matching handler.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.realname.RealNameViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public class ActivityRealNameBindingImpl extends ActivityRealNameBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Slots 3 to 14 come from this table; slot 0 is the root and slots 1 and 2 are the two
        // edit fields, giving the 15 slots passed to mapBindings.
        sViewsWithIds.put(2131297677, 3);
        sViewsWithIds.put(2131296506, 4);
        sViewsWithIds.put(2131297275, 5);
        sViewsWithIds.put(2131296780, 6);
        sViewsWithIds.put(2131296791, 7);
        sViewsWithIds.put(2131296795, 8);
        sViewsWithIds.put(2131296788, 9);
        sViewsWithIds.put(2131296794, 10);
        sViewsWithIds.put(2131296792, 11);
        sViewsWithIds.put(2131296796, 12);
        sViewsWithIds.put(2131297809, 13);
        sViewsWithIds.put(2131297186, 14);
    }
    // views
    private final RelativeLayout rootLayout;

    // variables
    private long mDirtyFlags;

    // Inverse Binding Event Handlers
    private InverseBindingListener mIdCardCallback;
    {
        // Built once per binding instance, so each binding's listeners refer back to that binding.
        mIdCardCallback = new IdCardTextSync(this);
    }
    private InverseBindingListener mRealNameCallback;
    {
        mRealNameCallback = new RealNameTextSync(this);
    }

    public ActivityRealNameBindingImpl(DataBindingComponent component, View view)
    {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameBindingImpl(DataBindingComponent pcomponent, View view, Object[] bindings)
    {
        // 2 tells the base class that two observable fields are tracked, matching local ids 0 and
        // 1 used in executeBindings and onFieldChange.
        super(pcomponent, view, 2,
                (LinearLayout) bindings[4],
                (ClearEditText) bindings[2],
                (ClearEditText) bindings[1],
                (TextView) bindings[6],
                (ImageView) bindings[9],
                (ImageView) bindings[7],
                (ImageView) bindings[11],
                (ImageView) bindings[10],
                (ImageView) bindings[8],
                (ImageView) bindings[12],
                (ProgressBar) bindings[14],
                (TextView) bindings[5],
                (CommonTitleBar) bindings[3],
                (TextView) bindings[13]);
        // All bits are set until the first pass; invalidateAll just below replaces this with bit
        // 8.
        this.mDirtyFlags = -1L;

        this.idCardEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    protected void executeBindings()
    {
        long dirtyFlag;
        synchronized (this)
        {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String viewModelIdCardGet = null;
        String viewModelNameGet = null;
        ObservableField<String> viewModelIdCard = null;
        ObservableField<String> viewModelName = null;
        RealNameViewModel viewModel = this.viewModel;

        // 0xf covers all four bits; inside it, 0xd (bits 1, 4, 8) selects a name refresh and 0xe
        // (bits 2, 4, 8) an idCard refresh. Example: an idCard set leaves flags at 2, and since 2
        // & 0xd is 0, the name edit is left alone.
        if((0xfL & dirtyFlag) != 0L)
        {
            if((dirtyFlag & 0xdL) != 0L)
            {
                if(viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Registering before reading makes later set calls on this field reach
                // onFieldChange as local id 0; a null argument drops any earlier registration for
                // that id.
                updateRegistration(0, viewModelName);
                if(viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if((0xeL & dirtyFlag) != 0L)
            {
                if(viewModel != null) {
                    viewModelIdCard = viewModel.idCard;
                }
                updateRegistration(1, viewModelIdCard);
                if(viewModelIdCard != null) {
                    viewModelIdCardGet = viewModelIdCard.get();
                }
            }
        }

        if((0xeL & dirtyFlag) != 0L)
        {
            // Uses the same 0xe mask as the read above, so the text written is the value just
            // fetched.
            TextViewBindingAdapter.setText(this.idCardEdit, viewModelIdCardGet);
        }
        // Bit 8 is set only by invalidateAll, so the inverse listeners are attached on the first
        // pass and after later invalidations, not on every field or model change.
        if((8L & dirtyFlag) != 0L)
        {
            TextViewBindingAdapter.setTextWatcher(this.idCardEdit,
                    null,
                    null,
                    null,
                    mIdCardCallback);

            TextViewBindingAdapter.setTextWatcher(this.nameEdit,
                    null,
                    null,
                    null,
                    mRealNameCallback);
        }
        if((dirtyFlag & 0xdL) != 0L)
        {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone passes all three masks in executeBindings, so
            // every part is redone.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // 2 is the only variable id this binding handles; any other id returns false.
        if (2 == variableId)
        {
            setViewModel((RealNameViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RealNameViewModel viewModel)
    {
        // Bit 4 refreshes both fields, because a new model brings new ObservableFields to
        // register; notifyPropertyChanged uses the same id 2.
        this.viewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Returning true tells the base class that the binding became dirty, so it requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object observable, int fieldId2) {
        switch (fieldId) {
            case 0:
                return onChangeViewModelRealName((ObservableField) observable, fieldId2);
            case 1:
                return onChangeViewModelIdCard((ObservableField) observable, fieldId2);
            default:
                return false;
        }
    }
    /**
     * Property id 0 is the whole-object notice that ObservableField.set sends; any other id is
     * ignored and the flags stay unchanged.
     */
    private boolean onChangeViewModelIdCard(ObservableField<String> idCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealName(ObservableField<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
