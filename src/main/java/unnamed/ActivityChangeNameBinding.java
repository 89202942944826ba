/*
 * Abstract data-binding class for the activity_change_name layout. It holds typed references to
 * the layout's ClearEditText and CommonTitleBar, plus the ChangeMyInfoViewModel variable that a
 * concrete subclass stores and rebinds. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the Deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with the activity_change_name layout id, so every creation path resolves
 * the same layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.ChangeMyInfoViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityChangeNameBinding extends ViewDataBinding {
  public final ClearEditText editText;

  public final CommonTitleBar titleBar;

  /**
   * Written only by the concrete subclass's setViewModel, so getViewModel returns null until that
   * setter has run.
   */
  protected ChangeMyInfoViewModel mViewModel;

  /**
   * The subclass finds the views in the inflated hierarchy and passes them in, so the public
   * fields stay fixed for the binding's life; _localFieldCount tells the base class how many
   * observable slots to track.
   */
  protected ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText editText, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(ChangeMyInfoViewModel viewModel);

  public ChangeMyInfoViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityChangeNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_change_name, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityChangeNameBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attachToRoot false yields a detached hierarchy, so the caller must add
    // the root view itself.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_change_name, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityChangeNameBinding bind(View view, Object bindingComponent) {
    // The base method builds the binding from the given layout id, so view must be the root of an
    // activity_change_name hierarchy for the cast to hold.
    return (ActivityChangeNameBinding) ViewDataBinding.bind(bindingComponent, view, com.zalvitro.databinding.R.layout.activity_change_name);
  }
}
