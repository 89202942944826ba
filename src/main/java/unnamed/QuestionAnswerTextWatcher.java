package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.question.QuestionAnswerViewModel;

/**
 * Two-way binding of ActivityQuestionAnswerBindingImpl.answerInput: copies the edited text back into the view
 * model's content.
 */
class QuestionAnswerTextWatcher implements InverseBindingListener {
    final ActivityQuestionAnswerBindingImpl binding;

    QuestionAnswerTextWatcher(ActivityQuestionAnswerBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.answerInput);
        QuestionAnswerViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.content;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
