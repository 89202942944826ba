/*
 * Inverse-binding listener that copies the current text of a binding's contentEdit view into its
 * view model's content field whenever the data binding library reports a change. It holds only the
 * binding it was built with.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.release.ReleaseQuestionViewModel;

class ReleaseQuestionTextWatcher implements InverseBindingListener {
    final ActivityReleaseQuestionBindingImpl binding;

    ReleaseQuestionTextWatcher(ActivityReleaseQuestionBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // push the edited text back into the view model
        String editTextContent = TextViewBindingAdapter.getTextString(binding.contentEdit);
        // The model is read fresh on each change, so a model swapped in after construction is
        // still used.
        ReleaseQuestionViewModel viewModel = binding.mViewModel;
        boolean androidDatabindingLibrarySdkVersionInt21ViewModelNotNull = false;
        boolean androidDatabindingLibrarySdkVersionInt21ViewModelContentNotNull = false;


        // If the model or its content holder is null, the edit is dropped and nothing is written.
        androidDatabindingLibrarySdkVersionInt21ViewModelNotNull = viewModel != null;
        if (androidDatabindingLibrarySdkVersionInt21ViewModelNotNull) {
            androidDatabindingLibrarySdkVersionInt21ViewModelContentNotNull = viewModel.content != null;

        }
        if (androidDatabindingLibrarySdkVersionInt21ViewModelContentNotNull) {
            // content receives the text as the String returned by
            // TextViewBindingAdapter.getTextString.
            viewModel.content.set(editTextContent);
        }

    }
}
