package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.question.QuestionAnswerViewModel;

/**
 * Two-way binding of ActivityQuestionAnswerBindingImpl.submitButton: copies the edited text back into the
 * view model's contentLengthText.
 */
class AnswerLengthTextWatcher implements InverseBindingListener {
    final ActivityQuestionAnswerBindingImpl binding;

    AnswerLengthTextWatcher(ActivityQuestionAnswerBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.submitButton);
        QuestionAnswerViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.contentLengthText;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
