/*
 * Binds a DynamicEditViewModel to two views, topicEditText and textView4. The constructor resolves
 * the views into a bindings array and hands them to the base class. The setter and the observable
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, then pushes only the affected values into the views. Bit 0x1
 * tracks content, 0x2 contentLengthText, 0x4 maxContentLength, 0x8 the view model itself and 0x10
 * a full invalidation. The two watcher fields are installed as the text-change listeners of those
 * two views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.information.recommend.DynamicEditViewModel;
import com.zalvitro.pi.views.TopicEditText;

public class ActivityDynamicEditBindingImpl extends ActivityDynamicEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. It lists slots 3
     * to 17 of the 18; slots 0 to 2 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297677, 3);
        sViewsWithIds.put(2131297313, 4);
        sViewsWithIds.put(2131297514, 5);
        sViewsWithIds.put(2131297180, 6);
        sViewsWithIds.put(2131297038, 7);
        sViewsWithIds.put(2131297039, 8);
        sViewsWithIds.put(2131297040, 9);
        sViewsWithIds.put(2131296544, 10);
        sViewsWithIds.put(2131296897, 11);
        sViewsWithIds.put(2131297682, 12);
        sViewsWithIds.put(2131297538, 13);
        sViewsWithIds.put(2131297708, 14);
        sViewsWithIds.put(2131297728, 15);
        sViewsWithIds.put(2131297709, 16);
        sViewsWithIds.put(2131297924, 17);
    }

    private InverseBindingListener contentWatcher = new ContentWatcher(this);
    private InverseBindingListener secondContentWatcher = new SecondaryContentWatcher(this);

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs. After that it is only read or written inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public ActivityDynamicEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the length of the bindings array: slot 0 plus the highest index, 17, in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityDynamicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding uses: ids 0 to 2 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
                , (ProgressBar) bindings[10], (TopicEditText) bindings[1], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[8]
                , (ImageView) bindings[9], (ConstraintLayout) bindings[6], (ProgressBar) bindings[4], (RelativeLayout) bindings[0], (RecyclerView) bindings[5]
                , (HorizontalScrollView) bindings[13], (CommonTitleBar) bindings[3], (RelativeLayout) bindings[12], (TextView) bindings[14], (TextView) bindings[16]
                , (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[17]);

        topicEditText.setTag(null);
        containerRelative.setTag(null);
        textView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the watchers are installed and all three values are
        // pushed in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 lies inside every mask that executeBindings tests, so
            // it forces every block, including the watcher installation that no other bit reaches.
            dirtyFlags = 0x10L;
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
            // Only variable id 2 is accepted; any other id returns false and leaves the binding
            // unchanged.
            case 2:
                setViewModel((DynamicEditViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DynamicEditViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three value masks (0x19, 0x1a, 0x1c) but not in 0x10. So a new view
            // model rereads and re-registers all three fields without reinstalling the text
            // watchers.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private boolean onChangeViewModelMaxContentLength(ObservableInt viewModelMaxContentLength, int fieldId) {
        switch (fieldId) {
            // Only a notification with field id 0 marks the bit and returns true, which leads to a
            // rebind. Any other field id returns false. The two methods below follow the same rule
            // with bits 0x2 and 0x1.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContentLengthText(ObservableField<String> viewModelContentLengthText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 content, 1
        // contentLengthText, 2 maxContentLength. The casts rely on that pairing, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelContentLengthText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMaxContentLength((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen inside the lock, so a bit set while the views are being
        // updated is kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelContentGet = null;
        // These defaults are what gets applied when the view model or one of its fields is null:
        // null text and a limit of 0.
        int viewModelMaxContentLengthGet = 0;
        java.lang.String viewModelContentLengthTextGet = null;
        // Read once into a local so every block below sees the same view model.
        DynamicEditViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a content change sets only 0x1. Then 0x1 & 0x19 is nonzero, while 0x1 &
            // 0x1a and 0x1 & 0x1c are zero, so only the text of topicEditText is reread and
            // reapplied.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> viewModelContent = null;

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Called even with null, which drops the listener left on slot 0 from a
                    // previous view model. Otherwise it listens to the new field so its changes
                    // reach onFieldChange.
                    updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> viewModelContentLengthText = null;

                    if (viewModel != null) {
                        // read viewModel.contentLengthText
                        viewModelContentLengthText = viewModel.contentLengthText;
                    }
                    updateRegistration(1, viewModelContentLengthText);


                if (viewModelContentLengthText != null) {
                    // read viewModel.contentLengthText.get()
                    viewModelContentLengthTextGet = viewModelContentLengthText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableInt viewModelMaxContentLength = null;

                    if (viewModel != null) {
                        // read viewModel.maxContentLength
                        viewModelMaxContentLength = viewModel.maxContentLength;
                    }
                    updateRegistration(2, viewModelMaxContentLength);


                if (viewModelMaxContentLength != null) {
                    // read viewModel.maxContentLength.get()
                    viewModelMaxContentLengthGet = viewModelMaxContentLength.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Max length is applied before the text, so the text set below passes through the new
            // length filter.
            TextViewBindingAdapter.setMaxLength(this.topicEditText, viewModelMaxContentLengthGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.topicEditText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation. The adapter calls each InverseBindingListener
            // after that view's text changes.
            TextViewBindingAdapter.setTextWatcher(this.topicEditText, null, null, null, contentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.textView4, null, null, null, secondContentWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.textView4, viewModelContentLengthTextGet);
        }
    }

}
