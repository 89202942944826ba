/*
 * Gives typed access to the views of one inflated layout plus a slot for its FeedbackViewModel,
 * and offers static factories that either inflate that layout or bind an existing view tree. Each
 * non-deprecated factory only adds DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated overload. Those overloads pass one constant id to ViewDataBinding, so every path
 * yields this binding type. A concrete subclass supplies setViewModel and hands the views in
 * through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.setting.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the references stay fixed
   * for the binding's lifetime.
   */
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tipText;

  protected FeedbackViewModel viewModel;

  /**
   * The subclass passes the views it located and _localFieldCount straight through;
   * _localFieldCount is the number of observable fields ViewDataBinding will track for it.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackInput, LinearLayout contentLayout, LinearLayout imageLayout,
      RecyclerView imageList, CommonTitleBar titleBar, TextView submitButton, TextView countText,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackInput = feedbackInput;
    this.contentLayout = contentLayout;
    this.imageLayout = imageLayout;
    this.imageList = imageList;
    this.titleBar = titleBar;
    this.submitButton = submitButton;
    this.countText = countText;
    this.tipText = tipText;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  /**
   * Returns the protected field as last assigned, which stays null until a setViewModel
   * implementation or same-package code stores a model.
   */
  @Nullable
  public FeedbackViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the deprecated overload inflates with a null root and attachToRoot
    // false, leaving the tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, 2131492926, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, 2131492926, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, 2131492926);
  }
}
