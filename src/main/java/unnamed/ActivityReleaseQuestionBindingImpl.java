/*
 * Keeps the question editor's text box and counter label in step with the content and
 * contentLengthText fields of ReleaseQuestionViewModel. setViewModel, invalidateAll and
 * onFieldChange only set bits in dirtyFlags and ask for a rebind. Later, executeBindings takes and
 * clears those bits, re-registers observers on the current fields and pushes their text into the
 * views. The bits are 0x1 for a content change, 0x2 for a length text change, 0x4 for a replaced
 * view model and 0x8 for a full rebind, which alone attaches the two text watchers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.release.ReleaseQuestionViewModel;

/**
 * Concrete binding of layout/activity_release_question: finds the views by id, tag and include,
 * and hands them to ActivityReleaseQuestionBinding.
 */
public class ActivityReleaseQuestionBindingImpl extends ActivityReleaseQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view and title bar are found by id, at slots 3 and 4. Slots 0 to 2, 5
        // and 6 are found by tag.
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * These are handed to setTextWatcher on a full rebind only, so they are attached once rather
     * than on every text change.
     */
    private InverseBindingListener contentEditTextWatcher = new ReleaseQuestionTextWatcher(this);
    private InverseBindingListener countTextTextWatcher = new ReleaseQuestionLengthListener(this);

    /**
     * -1 marks every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    public ActivityReleaseQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityReleaseQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match registration slots 0 and 1 and the dirty bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[3]
            , (CommonTitleBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used. The recycler view and title bar were found by id and
        // are not touched.
        this.rootLayout.setTag(null);
        this.contentEdit.setTag(null);
        this.progressBar.setTag(null);
        this.submitText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ReleaseQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReleaseQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 reruns both text branches without reattaching the watchers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed text field of the view model owns one dirty bit, in registration order.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                // For example, a change on slot 1 sets 0x2. That passes the 0xe test in
                // executeBindings but not 0xd, so only countText is rewritten. Other slots or
                // field ids return false and queue nothing.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives during
            // binding sets fresh bits and is handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReleaseQuestionViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.content : null;
            // With no view model or no field this registers null, dropping the old listener, and
            // the edit text gets null text.
            updateRegistration(0, content);
            TextViewBindingAdapter.setText(this.contentEdit, content != null ? content.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> contentLengthText = viewModel != null ? viewModel.contentLengthText : null;
            updateRegistration(1, contentLengthText);
            TextViewBindingAdapter.setText(this.countText, contentLengthText != null ? contentLengthText.get() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentEditTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.countText, null, null, null, countTextTextWatcher);
        }
    }
}
