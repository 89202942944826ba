/*
 * Declares the topic list screen's binding: it holds the included refresh-layout binding and a
 * protected TopicViewModel. It also provides static factories that inflate or bind layout
 * 2131492999. The generated subclass supplies setViewModel. Every inflate overload ends in
 * inflateInternal, and every bind overload ends in the base class bind, both with the same layout
 * id, so all entry points yield the same binding type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.topic.TopicViewModel;

public abstract class ActivityTopicListBinding extends ViewDataBinding {
  /**
   * Binding of the included refresh layout, passed in by the subclass constructor.
   */
  public final LayoutBaseRefreshLayoutBinding baseRefreshLayout;

  protected TopicViewModel viewModel;

  protected ActivityTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseRefreshLayoutBinding baseRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRefreshLayout = baseRefreshLayout;
    // Registers the included binding as a child, so its pending bindings and lifecycle are handled
    // together with this binding.
    setContainedBinding(this.baseRefreshLayout);
  }

  public abstract void setViewModel(TopicViewModel viewModel);

  public TopicViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityTopicListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTopicListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Same layout id as in bind, so an inflated view and a bound view produce the same binding
    // class.
    return (ActivityTopicListBinding)ViewDataBinding.inflateInternal(inflater, 2131492999, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTopicListBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityTopicListBinding)ViewDataBinding.inflateInternal(inflater, 2131492999, null, false, component);
  }

  public static ActivityTopicListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicListBinding bind(View view, Object component) {
    // Casts the result to this type; a view from a different layout would not yield this class.
    return (ActivityTopicListBinding)bind(component, view, 2131492999);
  }
}
