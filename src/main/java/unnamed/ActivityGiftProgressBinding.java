/*
 * Holds the RecyclerView and title bar of one layout, tied to a GiftViewModel through the
 * subclass's setViewModel. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads. Those deprecated
 * overloads reach ViewDataBinding with one shared layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.giftbox.GiftViewModel;

public abstract class ActivityGiftProgressBinding extends ViewDataBinding {
  public final RecyclerView giftList;

  public final CommonTitleBar titleBar;

  /**
   * Null until setViewModel is called on the subclass.
   */
  protected GiftViewModel viewModel;

  protected ActivityGiftProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView giftList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftList = giftList;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(GiftViewModel viewModel);

  public GiftViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityGiftProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGiftProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // No cast is needed here, because the generic result of inflateInternal is inferred from the
    // method's return type.
    return ViewDataBinding.inflateInternal(inflater, 2131492932, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityGiftProgressBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the root element's layout parameters from the XML are not applied.
    return ViewDataBinding.inflateInternal(inflater, 2131492932, null, false, component);
  }

  public static ActivityGiftProgressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftProgressBinding bind(View view, Object component) {
    // Binds an existing tree, and the cast relies on that tree coming from this layout.
    return (ActivityGiftProgressBinding) ViewDataBinding.bind(component, view, 2131492932);
  }
}
