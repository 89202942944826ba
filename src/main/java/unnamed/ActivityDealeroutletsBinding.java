/*
 * Holds the views of a layout with an AMap MapView, a title bar, a content LinearLayout and four
 * TextViews, and its view model is typed to the generic BaseViewModel. The inflate and bind
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one. Those deprecated overloads call ViewDataBinding with one
 * shared layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityDealeroutletsBinding extends ViewDataBinding {
  /**
   * The view is only held here, and the AMap MapView expects its owner to forward lifecycle calls
   * such as onCreate and onDestroy.
   */
  public final MapView mapView;

  public final LinearLayout contentLayout;

  public final CommonTitleBar titleBar;

  public final TextView leftText;

  public final TextView rightText;

  public final TextView subtitleText;

  public final TextView bottomText;

  /**
   * Null until the subclass's setViewModel writes it, and because it is typed to BaseViewModel,
   * any subclass of that model can be stored.
   */
  protected BaseViewModel viewModel;

  /**
   * The four TextView parameters sit side by side, so the subclass must pass them in exactly this
   * order, because a swap still compiles.
   */
  protected ActivityDealeroutletsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, LinearLayout contentLayout, CommonTitleBar titleBar, TextView leftText,
      TextView rightText, TextView subtitleText, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.leftText = leftText;
    this.rightText = rightText;
    this.subtitleText = subtitleText;
    this.bottomText = bottomText;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityDealeroutletsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealeroutletsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root is used only to
    // build layout parameters.
    return ViewDataBinding.<ActivityDealeroutletsBinding>inflateInternal(inflater, 2131492918, root, attachToRoot, component);
  }

  public static ActivityDealeroutletsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealeroutletsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityDealeroutletsBinding>inflateInternal(inflater, 2131492918, null, false, component);
  }

  public static ActivityDealeroutletsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealeroutletsBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityDealeroutletsBinding)bind(component, view, 2131492918);
  }
}
