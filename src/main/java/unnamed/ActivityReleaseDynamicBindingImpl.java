/*
 * Keeps a post editor in step with a ReleaseDynamicViewModel. executeBindings reads three
 * observables from the model: content text, length text and max length. It registers each in its
 * own local slot so later changes come back through onFieldChange, and then pushes the values into
 * contentEdit and contentLengthView. Each observable change sets one dirty bit, setViewModel sets
 * a shared bit, and invalidateAll sets the full-rebind bit. Each branch of executeBindings checks
 * a mask, so only the values whose bits are set are re-read. Text watchers are attached only on a
 * full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.release.ReleaseDynamicViewModel;
import com.zalvitro.pi.views.TopicEditText;

public class ActivityReleaseDynamicBindingImpl extends ActivityReleaseDynamicBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Entries begin at slot 3. Slots 0 to 2 are not listed here and are left to mapBindings' own
     * lookup.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297677, 3);
        viewIdMap.put(2131297313, 4);
        viewIdMap.put(2131297514, 5);
        viewIdMap.put(2131297180, 6);
        viewIdMap.put(2131297038, 7);
        viewIdMap.put(2131297039, 8);
        viewIdMap.put(2131297040, 9);
        viewIdMap.put(2131296544, 10);
        viewIdMap.put(2131296897, 11);
        viewIdMap.put(2131297682, 12);
        viewIdMap.put(2131297538, 13);
        viewIdMap.put(2131297708, 14);
        viewIdMap.put(2131297728, 15);
        viewIdMap.put(2131297709, 16);
        viewIdMap.put(2131297924, 17);
    }


    /**
     * Dirty bits, read and cleared under this lock. Their meaning is noted inside executeBindings.
     */
    private long pendingFlags;


    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock means a change flagged after this point triggers
        // its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Read once after the snapshot, so every branch below uses the same model even if
        // setViewModel runs meanwhile.
        ReleaseDynamicViewModel viewModel = this.viewModel;
        ObservableInt viewModelDynamicContentLength = null;
        String viewModelDynamicContentLengthTextGet = null;
        String viewModelDynamicContentGet = null;
        ObservableField<String> viewModelDynamicContentLengthText = null;
        int viewModelDynamicContentLengthGet = 0;
        ObservableField<String> viewModelDynamicContent = null;

        // 0x1/0x2/0x4: observable fields changed, 0x8: view model set, 0x10: full rebind
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is content, view model or full rebind. For example, a content edit alone sets
            // 0x1: only this branch and the setText below run, while length text, max length and
            // watchers stay untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelDynamicContent = viewModel.content;
                }
                // Registers slot 0 so that changes to content reach onFieldChange with
                // localFieldId 0. With a null model, null is passed and any earlier subscription
                // in that slot is dropped.
                updateRegistration(0, viewModelDynamicContent);


                if (viewModelDynamicContent != null) {
                    viewModelDynamicContentGet = viewModelDynamicContent.get();
                }
            }
            // 0x1a is the length-text bit 0x2 together with the shared view-model and full-rebind
            // bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelDynamicContentLengthText = viewModel.contentLengthText;
                }
                updateRegistration(1, viewModelDynamicContentLengthText);


                if (viewModelDynamicContentLengthText != null) {
                    viewModelDynamicContentLengthTextGet = viewModelDynamicContentLengthText.get();
                }
            }
            // 0x1c covers max length. With a null model the ObservableInt stays null, and 0 is
            // applied as the limit.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelDynamicContentLength = viewModel.maxContentLength;
                }
                updateRegistration(2, viewModelDynamicContentLength);


                if (viewModelDynamicContentLength != null) {
                    viewModelDynamicContentLengthGet = viewModelDynamicContentLength.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setMaxLength(this.contentEdit, viewModelDynamicContentLengthGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, viewModelDynamicContentGet);
        }
        // Only the full-rebind bit installs watchers. invalidateAll sets it, so the watchers are
        // not reinstalled on every content change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, this.contentEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contentLengthView, null, null, null, this.lengthWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.contentLengthView, viewModelDynamicContentLengthTextGet);
        }
    }

    /**
     * Passed to setTextWatcher as the attribute-changed callback for contentEdit. It is an
     * instance initializer, so it is set before the constructor body calls invalidateAll, and the
     * first full rebind installs a non-null listener.
     */
    private InverseBindingListener contentEditTextandroidTextAttrChanged = new TextChangeListener(this);

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the -1 from the constructor is replaced by just the
            // full-rebind bit.
            pendingFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is taken. Any other id returns false.
        if (2 == variableId) {

            setViewModel((ReleaseDynamicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ReleaseDynamicViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is part of all three masks, so a new model makes every branch re-read its
            // observable and move its registration to the new model's field.
            this.pendingFlags |= 0x8L;
        }
        // Fires a change for id 2, the same id setVariable accepts, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    public ActivityReleaseDynamicBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 18 slots, indexes 0 to 17, which fits the highest slot in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includes, viewIdMap));
    }


    private ActivityReleaseDynamicBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 3 reserves the registration slots 0, 1 and 2 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, view, 3
                , (ProgressBar) bindings[10]
                , (TopicEditText) bindings[1]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (FrameLayout) bindings[6]
                , (ProgressBar) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (HorizontalScrollView) bindings[13]
                , (CommonTitleBar) bindings[3]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
        );
        // Every bit is set until invalidateAll below narrows them to 0x10.
        this.pendingFlags = -1;


        this.contentEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.contentLengthView.setTag(null);

        setRootTag(view);


        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots other than 0 to 2 fall
        // through and return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDynamicContentObs(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeViewModelDynamicContentLengthObs(((ObservableField<String>) object), fieldId);
            case 2:
                return onChangeViewModelDynamicContentLength(((ObservableInt) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDynamicContentObs(ObservableField<String> ViewModelDynamicContentObs, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true reports that the change affects this
        // binding, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDynamicContentLengthObs(ObservableField<String> ViewModelDynamicContentLengthObs, int fieldId) {
        // Same pattern as slot 0, but for the length text, bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDynamicContentLength(ObservableInt ViewModelDynamicContentLength, int fieldId) {
        // Same pattern for max length, bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Attribute-changed callback that the full rebind installs on contentLengthView.
     */
    private InverseBindingListener lengthWatcher = new DynamicContentLengthWatcher(this);


}
