/*
 * Two-way binding listener for a question-answer editor: when the content field's text changes, it
 * copies that text into the view model's content observable. If the binding has no view model yet,
 * or its content field is null, the edit is dropped.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.question.QuestionAnswerEditViewModel;

class QuestionAnswerInputWatcher implements InverseBindingListener {
    final ActivityQuestionAnswerEditBindingImpl owner;

    QuestionAnswerInputWatcher(ActivityQuestionAnswerEditBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String textString = TextViewBindingAdapter.getTextString(this.owner.contentEdit);
        QuestionAnswerEditViewModel obj = this.owner.viewModel;
        if ((obj != null ? 1 : 0) != 0) {
            ObservableField<String> observable = obj.content;
            if ((observable != null ? 1 : 0) != 0) {
                observable.set(textString);
            }
        }
    }
}
