/*
 * Binds the question-answer edit screen. The constructor collects six views through mapBindings.
 * After that, setViewModel, changes to the content field and invalidateAll each set a bit in
 * dirtyFlags and request a rebind. executeBindings then runs only the steps those bits select: bit
 * 0x1 means the content field changed, 0x2 that the view model was replaced, and 0x4 a full
 * invalidation. Content text flows into contentEdit, the submit command becomes submitButton's
 * click handler, and typed text goes back through contentEditTextWatcher.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zalvitro.pi.ui.question.QuestionAnswerEditViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding of layout/activity_question_answer_edit: finds the views by id, tag and
 * include, and hands them to ActivityQuestionAnswerEditBinding.
 */
public class ActivityQuestionAnswerEditBindingImpl extends ActivityQuestionAnswerEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title bar is found by id, and it lands in slot 1. Slot 0 is the root, and slots
        // 2 to 5 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Created once per binding and attached to contentEdit only during a full-invalidation pass.
     */
    private InverseBindingListener contentEditTextWatcher = new QuestionAnswerInputWatcher(this);

    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;

    public ActivityQuestionAnswerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityQuestionAnswerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field id 0, which executeBindings registers for the view model's
        // content field.
        super(bindingComponent, root, 1
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText.setTag(null);
        this.contentEdit.setTag(null);
        this.imageRecyclerView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR. 0x4 alone passes all three masks in
            // executeBindings, so every step runs.
            dirtyFlags = 0x4L;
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
            setViewModel((QuestionAnswerEditViewModel) variable);
        } else {
            // Any id other than BR.viewModel is reported as not handled and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionAnswerEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind request schedules executeBindings, which then finds bit 0x2 set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed text field of the view model owns one dirty bit, in registration order.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                // For localFieldId 0 this sets 1L << 0 = 0x1, which only the 0x7 mask in
                // executeBindings tests.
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
            dirtyFlags = this.dirtyFlags;
            // Clearing before the views are touched means a change arriving mid-pass sets a bit
            // for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        QuestionAnswerEditViewModel viewModel = this.viewModel;
        // Example: setViewModel alone leaves flags 0x2. That passes 0x7 and 0x6 but not 0x4, so
        // the text and click handler are rebound and the watcher stays as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> content = viewModel != null ? viewModel.content : null;
            // Moves the listener to the current content field, so a replaced model's field stops
            // marking this binding dirty. With null content, the old registration is just dropped.
            updateRegistration(0, content);
            // A null view model or null content field gives contentEdit null text.
            TextViewBindingAdapter.setText(this.contentEdit, content != null ? content.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.submitButton, viewModel != null ? viewModel.submitCommand : null, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, so the watcher is attached once, not on every
            // content or view model change.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentEditTextWatcher);
        }
    }
}
