package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.release.ReleaseQuestionViewModel;

class ReleaseQuestionLengthListener implements InverseBindingListener {
    final ActivityReleaseQuestionBindingImpl binding;

    ReleaseQuestionLengthListener(ActivityReleaseQuestionBindingImpl binding) {
        this.binding = binding;
    }

    /**
     * Inverse binding that copies the count text back into contentLengthText. If the view model or
     * the field is null, the typed text is not stored.
     */
    @Override
    public void onChange() {
        java.lang.String x = TextViewBindingAdapter.getTextString(binding.countText);
        ReleaseQuestionViewModel viewModel = binding.mViewModel;
        if(viewModel != null){
            ObservableField<String> content = viewModel.contentLengthText;
            if(content != null){
                content.set(x);
            }
        }
    }

}
