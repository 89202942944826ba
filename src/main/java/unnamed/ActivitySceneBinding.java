/*
 * Abstract data-binding class for a scene screen. It keeps final references to seven views of the
 * layout and a protected view model, and provides static inflate and bind factories. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking versions. Those inflate or bind the same layout constant through
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.scene.SceneViewModel;

public abstract class ActivitySceneBinding extends ViewDataBinding {
  public final View statusBarSpace;

  public final View dividerView;

  public final RelativeLayout leftLayout;

  public final View lowerDivider;

  public final RelativeLayout rightLayout;

  public final CommonTitleBar titleBar;

  public final TextView titleText;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  protected SceneViewModel viewModel;

  /**
   * Subclasses must pass the views in this parameter order; several share the type View, so a
   * mix-up still compiles.
   */
  protected ActivitySceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarSpace, View dividerView, RelativeLayout leftLayout, View lowerDivider,
      RelativeLayout rightLayout, CommonTitleBar titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarSpace = statusBarSpace;
    this.dividerView = dividerView;
    this.leftLayout = leftLayout;
    this.lowerDivider = lowerDivider;
    this.rightLayout = rightLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(SceneViewModel viewModel);

  public SceneViewModel getViewModel() {
    return viewModel;
  }

  public static ActivitySceneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySceneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every factory here uses the same layout constant; changing it in one place alone would make
    // inflate and bind disagree.
    return ViewDataBinding.<ActivitySceneBinding>inflateInternal(inflater, 2131492992, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivitySceneBinding inflate(LayoutInflater inflater, Object component) {
    // Detached inflation: no parent, not attached.
    return ViewDataBinding.<ActivitySceneBinding>inflateInternal(inflater, 2131492992, null, false, component);
  }

  public static ActivitySceneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneBinding bind(View view, Object component) {
    // Casts the binding found for view to this type.
    return (ActivitySceneBinding) ViewDataBinding.bind(component, view, 2131492992);
  }
}
