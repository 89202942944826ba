/*
 * Abstract data-binding class for a user guide screen. It holds ten view references and a
 * UserGuideViewModel slot. Its static inflate and bind methods fill in the default component when
 * none is given, call ViewDataBinding with one shared numeric constant, and cast the result to
 * this type. setViewModel is left to a concrete subclass, and getViewModel only reads mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.UserGuideViewModel;

public abstract class ActivityUserGuideBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Stays null until a subclass writes it; this class never assigns it.
   */
  protected UserGuideViewModel mViewModel;

  /** The view fields that need to be directly accessed. */
  
  public final ProgressBar loadingBar;
  
  public final ImageView imageView1;
  
  public final ImageView imageView2;
  
  public final ImageView imageView3;
  
  public final ImageView imageView4;
  
  public final ImageView imageView5;
  
  public final TextView birthdayText;
  
  public final TextView submitText;
  
  public final TextView addressText;
  
  public final CommonTitleBar titleBar;

  /**
   * Parameter order (five image views, then loadingBar, titleBar, addressText, birthdayText,
   * submitText) differs from the field declaration order. Callers must pass views positionally in
   * this order.
   */
  protected ActivityUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ProgressBar loadingBar, CommonTitleBar titleBar, TextView addressText,
      TextView birthdayText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.loadingBar = loadingBar;
    this.titleBar = titleBar;
    this.addressText = addressText;
    this.birthdayText = birthdayText;
    this.submitText = submitText;
  }

  /**
   * Inflates with no parent, using the default component through the deprecated two-argument
   * overload.
   */
  public static ActivityUserGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the new view is added to parent; otherwise parent only supplies
   * layout parameters.
   */
  public static ActivityUserGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityUserGuideBinding) ViewDataBinding.inflateInternal(inflater, 2131493004, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityUserGuideBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityUserGuideBinding) ViewDataBinding.inflateInternal(inflater, 2131493004, null, false, component);
  }

  /**
   * Attaches to an existing view rather than inflating; the same constant as the inflate methods
   * identifies the layout to ViewDataBinding.bind.
   */
  public static ActivityUserGuideBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGuideBinding bind(View view, Object component) {
    return (ActivityUserGuideBinding) ViewDataBinding.bind(component, view, 2131493004);
  }

  /**
   * Declared only; whether getViewModel later returns this value depends on the implementation
   * writing mViewModel.
   */
  public abstract void setViewModel(UserGuideViewModel viewModel);

  public UserGuideViewModel getViewModel() {
        return mViewModel;
    }
}
