package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.question.QuestionAnswerViewModel;

/**
 * Two-way binding of QuestionAnswerBinding2.answerInput: copies the edited text back into the view
 * model's content.
 */
class QuestionAnswerTextWatcher implements InverseBindingListener {
    final QuestionAnswerBinding2 binding;

    QuestionAnswerTextWatcher(QuestionAnswerBinding2 binding) {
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
