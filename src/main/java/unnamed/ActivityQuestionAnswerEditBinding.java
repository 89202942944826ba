/*
 * Holds the answer-edit screen's views as final fields, plus one view model field. A subclass
 * passes the views to the constructor. The abstract setViewModel is where a subclass stores the
 * model that getViewModel then returns.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.question.QuestionAnswerEditViewModel;

/**
 * Views of layout/activity_question_answer_edit that the code reads: one final field per view, set
 * once by the concrete subclass ActivityQuestionAnswerEditBindingImpl.
 */
public abstract class ActivityQuestionAnswerEditBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final TextView submitButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected QuestionAnswerEditViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable registration
     * slots the subclass may use. Each view argument is stored unchanged in the field of the same
     * name.
     */
    protected ActivityQuestionAnswerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, TextView questionText, EditText contentEdit, RecyclerView imageRecyclerView,
            TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.questionText = questionText;
        this.contentEdit = contentEdit;
        this.imageRecyclerView = imageRecyclerView;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable QuestionAnswerEditViewModel viewModel);

    @Nullable
    public QuestionAnswerEditViewModel getViewModel() {
        return viewModel;
    }
}
