/*
 * Holds typed references to the views of a posting screen (an edit field, a progress bar, a list,
 * a title bar and two text views) and offers static factories that create or attach the binding
 * through the data binding library. Every factory ends in inflateInternal or bind with one fixed
 * integer key. The overloads lacking a component pass DataBindingUtil.getDefaultComponent(). The
 * model sits in mViewModel, which getViewModel returns and a subclass's setViewModel writes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.release.ReleaseQuestionViewModel;

public abstract class ActivityReleaseQuestionBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Null until a subclass stores a model, and getViewModel hands it back without checks.
   */
  protected ReleaseQuestionViewModel mViewModel;

  /** The view fields that need to be directly accessed. */
  
  public final EditText contentEdit;
  
  public final TextView countText;
  
  public final ProgressBar progressBar;
  
  public final RecyclerView recyclerView;
  
  public final TextView submitText;
  
  public final CommonTitleBar titleBar;

  /**
   * The parameter order differs from the field order. countText comes last here though it is
   * declared second, and titleBar comes before submitText. A subclass must follow this parameter
   * list, or views land in the wrong fields.
   */
  protected ActivityReleaseQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, ProgressBar progressBar, RecyclerView recyclerView,
      CommonTitleBar titleBar, TextView submitText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.submitText = submitText;
    this.countText = countText;
  }

  public static ActivityReleaseQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReleaseQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false, the parent, if given, still supplies layout parameters for the
    // inflated root view.
    return (ActivityReleaseQuestionBinding) ViewDataBinding.inflateInternal(inflater, 2131492981, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityReleaseQuestionBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityReleaseQuestionBinding) ViewDataBinding.inflateInternal(inflater, 2131492981, null, false, component);
  }

  public static ActivityReleaseQuestionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseQuestionBinding bind(View view, Object component) {
    // Rebinding uses the same integer key as the inflate methods, so both routes yield this
    // binding type.
    return (ActivityReleaseQuestionBinding) ViewDataBinding.bind(component, view, 2131492981);
  }

  public abstract void setViewModel(ReleaseQuestionViewModel viewModel);

  public ReleaseQuestionViewModel getViewModel() {
        return mViewModel;
    }
}
