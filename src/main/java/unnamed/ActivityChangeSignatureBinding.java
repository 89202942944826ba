/*
 * Abstract data-binding base for a screen with a text input, a title bar and two text views, which
 * it keeps as final fields together with a ChangeMyInfoViewModel variable. Every static inflate
 * and bind helper ends in ViewDataBinding with the same id, and a concrete subclass must implement
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.ChangeMyInfoViewModel;

public abstract class ActivityChangeSignatureBinding extends ViewDataBinding {
  public final EditText textInput;

  public final CommonTitleBar titleBar;

  public final TextView countView;

  public final TextView maxView;

  /**
   * Protected so that the subclass's setViewModel can assign it; getViewModel returns whatever was
   * stored last, and null before any set.
   */
  protected ChangeMyInfoViewModel viewModel;

  /**
   * The views arrive already located, and the local field count goes to ViewDataBinding unchanged.
   */
  protected ActivityChangeSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText textInput, CommonTitleBar titleBar, TextView countView, TextView maxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.titleBar = titleBar;
    this.countView = countView;
    this.maxView = maxView;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(ChangeMyInfoViewModel viewModel);

  public ChangeMyInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Supplies DataBindingUtil's default component, so this gives the same result as the
   * four-argument form called with that component.
   */
  public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast is needed because inflateInternal returns the general ViewDataBinding type.
    return (ActivityChangeSignatureBinding) ViewDataBinding.inflateInternal(inflater, 2131492915, root, attachToRoot, component);
  }

  public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeSignatureBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false for attach, the returned root is detached, and the caller must
    // add it to a hierarchy.
    return (ActivityChangeSignatureBinding) ViewDataBinding.inflateInternal(inflater, 2131492915, null, false, component);
  }

  public static ActivityChangeSignatureBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeSignatureBinding bind(View view, Object component) {
    // Binds a view that is already inflated instead of inflating a new one.
    return (ActivityChangeSignatureBinding) ViewDataBinding.bind(component, view, 2131492915);
  }
}
