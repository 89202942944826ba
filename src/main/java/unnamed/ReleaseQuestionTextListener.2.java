package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.release.ReleaseQuestionViewModel;

class ReleaseQuestionTextListener implements InverseBindingListener {
    final ReleaseQuestionBindingImpl binding;

    ReleaseQuestionTextListener(ReleaseQuestionBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * Inverse binding that copies the edit text back into contentLengthText. If the view model or
     * the field is null, the typed text is not stored.
     */
    @Override
    public void onChange() {
        java.lang.String x = TextViewBindingAdapter.getTextString(binding.editText);
        ReleaseQuestionViewModel viewModel = binding.viewModel;
        if(viewModel != null){
            ObservableField<String> content = viewModel.contentLengthText;
            if(content != null){
                content.set(x);
            }
        }
    }

}
