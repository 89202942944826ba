/*
 * Exposes the views of the second vote layout (five frames, an icon and four labels) as final
 * fields. It creates the binding either by inflating that layout or by binding a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, and every deprecated one uses the same layout id. getViewModel
 * returns the AboutViewModel that a subclass stored through setViewModel, or null before that.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.my.about.AboutViewModel;

public abstract class ActivityVote2Binding extends ViewDataBinding {
  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final FrameLayout frameThree;

  public final FrameLayout frameFour;

  public final FrameLayout frameFive;

  public final ImageView iconView;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  /**
   * Protected so the concrete subclass can write it in setViewModel; Java leaves it null until
   * then.
   */
  protected AboutViewModel viewModel;

  protected ActivityVote2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour,
      FrameLayout frameFive, ImageView iconView, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.iconView = iconView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  public abstract void setViewModel(AboutViewModel viewModel);

  public AboutViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityVote2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Picks the four-argument overload, so root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVote2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityVote2Binding>inflateInternal(inflater, 2131493010, root, attachToRoot, component);
  }

  public static ActivityVote2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVote2Binding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityVote2Binding>inflateInternal(inflater, 2131493010, null, false, component);
  }

  public static ActivityVote2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVote2Binding bind(View view, Object component) {
    // Calls the inherited static ViewDataBinding.bind, which takes the component first, unlike the
    // public bind(View), which takes the view first.
    return (ActivityVote2Binding)bind(component, view, 2131493010);
  }
}
