/*
 * Pushes the text of ActivityReleaseDynamicBindingImpl's contentEdit into the content field of the
 * owner's current ReleaseDynamicViewModel.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.release.ReleaseDynamicViewModel;

class TextChangeListener implements InverseBindingListener {
    final ActivityReleaseDynamicBindingImpl mOwner;
    TextChangeListener(ActivityReleaseDynamicBindingImpl value) {
        mOwner = value;
    }

    // Writes the text of the content input back into the view model
    @Override
    public void onChange() {
        String androidWidgetsTextViewContentInputGetTextString = TextViewBindingAdapter.getTextString(mOwner.contentEdit);
        // The view model is looked up on each change, so after the owner gets a new view model,
        // edits go to it. With no view model, or with a null content field, the text is dropped.
        ReleaseDynamicViewModel viewModel = mOwner.viewModel;
        if (viewModel != null) {
            ObservableField<String> androidDatabindingViewsViewDataBindingViewModel = viewModel.content;
            if (androidDatabindingViewsViewDataBindingViewModel != null) {
                androidDatabindingViewsViewDataBindingViewModel.set(androidWidgetsTextViewContentInputGetTextString);
            }
        }
    }
}
