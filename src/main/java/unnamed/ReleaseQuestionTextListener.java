/*
 * Inverse-binding listener that copies contentEdit's current text into the view model's content
 * ObservableField on each change. It does nothing when the binding has no view model or content is
 * null.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.release.ReleaseQuestionViewModel;

class ReleaseQuestionTextListener implements InverseBindingListener {
  final ActivityReleaseQuestionBindingImpl binding;
  
  ReleaseQuestionTextListener(ActivityReleaseQuestionBindingImpl owner)
  {
    binding = owner;
  }
  
  @Override
  public void onChange()
  {
    String value = TextViewBindingAdapter.getTextString(binding.contentEdit);
    ReleaseQuestionViewModel vm = binding.mViewModel;
    boolean hasViewModel = vm != null ? true : false;
    if (hasViewModel) {
      ObservableField<String> text = vm.content;
      boolean hasField = text == null ? false : true;
      if (hasField) {
        text.set(value);
      }
    }
  }
}
