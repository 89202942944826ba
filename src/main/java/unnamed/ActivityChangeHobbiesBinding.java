/*
 * Holds the RecyclerView, CommonTitleBar and TextView of one layout, together with the usual
 * inflate and bind factories. The forms without a component supply
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated forms, which call
 * ViewDataBinding with one layout id shared by all three.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.ChangeMyInfoViewModel;

public abstract class ActivityChangeHobbiesBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Null until the subclass's setViewModel stores a model, and getViewModel returns it unchanged.
   */
  protected ChangeMyInfoViewModel mViewModel;

  /** The view fields that need to be directly accessed. */
  
  public final RecyclerView recyclerView;
  
  public final CommonTitleBar titleBar;
  
  public final TextView titleView;

  /**
   * The three view parameters have distinct types, so the subclass cannot pass them in the wrong
   * order without a compile error.
   */
  protected ActivityChangeHobbiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonTitleBar titleBar, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.titleView = titleView;
  }

  public static ActivityChangeHobbiesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeHobbiesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeHobbiesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the inflated tree is added to parent; when false, parent only
    // supplies layout parameters.
    return (ActivityChangeHobbiesBinding) ViewDataBinding.inflateInternal(inflater, 2131492913, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityChangeHobbiesBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root element's XML layout parameters are not applied until the view is
    // added to a container.
    return (ActivityChangeHobbiesBinding) ViewDataBinding.inflateInternal(inflater, 2131492913, null, false, component);
  }

  public static ActivityChangeHobbiesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeHobbiesBinding bind(View view, Object component) {
    // Binds to an existing tree, and the cast succeeds only if that tree's layout maps to this
    // class.
    return (ActivityChangeHobbiesBinding) ViewDataBinding.bind(component, view, 2131492913);
  }

  public abstract void setViewModel(ChangeMyInfoViewModel viewModel);

  public ChangeMyInfoViewModel getViewModel() {
        return mViewModel;
    }
}
