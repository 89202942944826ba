/*
 * Holds typed references to the views of one screen (a gesture lock view, three constraint
 * layouts, a title bar and five text views) and offers static factories that create or attach the
 * binding through the data binding library. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with one fixed integer key. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The view model is only read here, and a subclass's
 * setViewModel writes it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureViewModel;
import com.zalvitro.pi.views.yudogesture.GestureLockView;

public abstract class ActivityModifyGestureBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final GestureLockView gestureLockView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final CommonTitleBar titleBar;

  public final TextView titleText;

  public final TextView hintText;

  public final TextView resultText;

  public final TextView actionText;

  public final TextView subtitleText;

  /**
   * Null until a subclass's setViewModel stores a model, and getViewModel returns it unchecked.
   */
  protected ModifyGestureViewModel viewModel;

  /**
   * A subclass passes each view already found in the inflated hierarchy. The fields are final, so
   * these references stay fixed for the life of the binding.
   */
  protected ActivityModifyGestureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, GestureLockView gestureLockView,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, CommonTitleBar titleBar,
      TextView titleText, TextView hintText, TextView resultText, TextView actionText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.gestureLockView = gestureLockView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.hintText = hintText;
    this.resultText = resultText;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(ModifyGestureViewModel viewModel);

  public ModifyGestureViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityModifyGestureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityModifyGestureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyGestureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated views are added under root. Otherwise root, if not
    // null, only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, 2131492957, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityModifyGestureBinding inflate(LayoutInflater inflater,
      Object component) {
    // Acts like the four-argument form with a null parent and no attaching, so the caller must
    // place the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, 2131492957, null, false, component);
  }

  public static ActivityModifyGestureBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyGestureBinding bind(View view, Object component) {
    // Uses the same integer key as both inflate paths, so a view inflated through them binds back
    // to this type.
    return (ActivityModifyGestureBinding) ViewDataBinding.bind(component, view, 2131492957);
  }
}
