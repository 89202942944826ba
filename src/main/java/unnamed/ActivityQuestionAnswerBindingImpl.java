/*
 * Generated data-binding glue that keeps a question-and-answer screen in step with a
 * QuestionAnswerViewModel. A bit mask records what changed: setViewModel, invalidateAll and the
 * field-change handlers set bits, a rebind is requested, and executeBindings takes the mask,
 * re-reads only the view model members whose bits are set, re-registers observers on them and
 * pushes the values into the views. updateRegistration ties each observable to a local id from 0
 * to 3, and onFieldChange routes notifications back by the same ids, so those ids and the bit
 * positions must stay matched.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.question.QuestionAnswerViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityQuestionAnswerBindingImpl extends ActivityQuestionAnswerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the two views that carry no bound values in slots 5 and 6 of the bindings array;
     * mapBindings fills slots 0 to 4 with the bound views.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(com.zalvitro.databinding.R.id.title_bar, 5);
        viewIdsMap.put(com.zalvitro.databinding.R.id.recycler_view, 6);
    }

    // views
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener answerContentWatcher = new QuestionAnswerTextWatcher(this);

    /**
     * Both listeners are created once per binding and are attached only on a full invalidate; see
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener answerLengthWatcher = new AnswerLengthTextWatcher(this);
    // state field: bits 0-3 observable fields, bit 4 viewModel, bit 5 invalidate all
    private long dirtyFlags = -1L;

    public ActivityQuestionAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, one slot for each view index from 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }

    private ActivityQuestionAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 tells the base class how many observable local field ids this binding tracks (0 to 3),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (EditText) bindings[3]
                , (RecyclerView) bindings[6]
                , (CommonTitleBar) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clearing the tags that mapBindings matched leaves these views without leftover binding
        // tags.
        this.answerInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.countText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first pass fills all views and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x20 alone is enough, because every mask tested in
            // executeBindings includes it, so every read and view update runs.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, as the view model; any other id returns false and is
        // ignored.
        if (2 == variableId) {
            setViewModel((QuestionAnswerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionAnswerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marks only the view-model bit. Its observable fields are registered in the next
            // executeBindings, through the masks 0x31 to 0x38, which all include 0x10.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 question, 1 contentLengthText, 2
        // maxLength, 3 content. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuestionInfo((androidx.databinding.ObservableField<com.zalvitro.pi.model.question.QuestionInfo>) object, fieldId);
            case 1:
                return onChangeViewModelAnswerContentLengthObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelAnswerContentLength((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelAnswerContentObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuestionInfo(androidx.databinding.ObservableField<com.zalvitro.pi.model.question.QuestionInfo> ViewModelQuestionInfo, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField and ObservableInt report from
        // set; any other property id is ignored.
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

    private boolean onChangeViewModelAnswerContentLengthObs(androidx.databinding.ObservableField<java.lang.String> ViewModelAnswerContentLengthObs, int fieldId) {
        // Same pattern: bit 0x2 drives the text taken from contentLengthText.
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

    private boolean onChangeViewModelAnswerContentLength(androidx.databinding.ObservableInt ViewModelAnswerContentLength, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAnswerContentObs(androidx.databinding.ObservableField<java.lang.String> ViewModelAnswerContentObs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.zalvitro.pi.model.question.QuestionInfo> viewModelQuestionInfoGet = null;
        int viewModelAnswerContentLengthGet = 0;
        com.zalvitro.pi.model.question.QuestionInfo viewModelQuestionInfo = null;
        java.lang.String viewModelQuestionInfoGetContent = null;
        BindingCommand viewModelSubmitClick = null;
        java.lang.String viewModelAnswerContentLengthObsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnswerContentLengthObs = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAnswerContentObs = null;
        java.lang.String viewModelAnswerContentObsGet = null;
        androidx.databinding.ObservableInt viewModelAnswerContentLength = null;
        com.zalvitro.pi.ui.question.QuestionAnswerViewModel viewModel = this.viewModel;
        // 0x3f covers all six bits; if none is set, no view model member is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is question, view model and full invalidate. For example, a change to content
            // alone gives 0x8, and 0x8 & 0x31 is 0, so this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.question
                viewModelQuestionInfoGet = ((viewModel) != null) ? viewModel.question : null;
                // Registers on the current question field, or drops the old registration when it
                // is null, so later set calls on that field mark bit 0x1.
                updateRegistration(0, viewModelQuestionInfoGet);


                if (viewModelQuestionInfoGet != null) {
                    // read viewModel.question.get()
                    viewModelQuestionInfo = viewModelQuestionInfoGet.get();
                }


                // A null view model, field or value leaves the content null, which setText below
                // shows as empty text.
                if (viewModelQuestionInfo != null) {
                    // read viewModel.question.get().getContent()
                    viewModelQuestionInfoGetContent = viewModelQuestionInfo.getContent();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentLengthText
                    viewModelAnswerContentLengthObs = viewModel.contentLengthText;
                }
                updateRegistration(1, viewModelAnswerContentLengthObs);


                if (viewModelAnswerContentLengthObs != null) {
                    // read viewModel.contentLengthText.get()
                    viewModelAnswerContentLengthObsGet = viewModelAnswerContentLengthObs.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxLength
                    viewModelAnswerContentLength = viewModel.maxLength;
                }
                updateRegistration(2, viewModelAnswerContentLength);


                // Without a view model or field, the limit stays 0 and is still passed to
                // setMaxLength.
                if (viewModelAnswerContentLength != null) {
                    // read viewModel.maxLength.get()
                    viewModelAnswerContentLengthGet = viewModelAnswerContentLength.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelAnswerContentObs = viewModel.content;
                }
                updateRegistration(3, viewModelAnswerContentObs);


                if (viewModelAnswerContentObs != null) {
                    // read viewModel.content.get()
                    viewModelAnswerContentObsGet = viewModelAnswerContentObs.get();
                }
            }
            // The command comes straight off the view model and has no observable of its own, so
            // only a view-model change or a full invalidate (0x30) refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitClick = viewModel.submitCommand;
                }
            }
        }
        // View updates test the same masks as the reads above, so a view is touched only when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.answerInput, viewModelAnswerContentLengthGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the view already shows equal
            // text, so an unchanged value does not reset the input.
            TextViewBindingAdapter.setText(this.answerInput, viewModelAnswerContentObsGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidate (0x20), so the watchers are not re-attached on
            // every pass; each listener is invoked after its view's text changes.
            TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, answerContentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.submitButton, null, null, null, answerLengthWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // submitButton shows contentLengthText, and countText below shows the question's
            // content.
            TextViewBindingAdapter.setText(this.submitButton, viewModelAnswerContentLengthObsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelQuestionInfoGetContent);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Binds tipText clicks to submitCommand; when there is no view model, a null command
            // is passed.
            ViewAdapter.onClickCommand(this.tipText, viewModelSubmitClick, false);
        }
    }
}
