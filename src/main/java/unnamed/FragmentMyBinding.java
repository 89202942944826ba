/*
 * Abstract binding that exposes nineteen views of one layout as public final fields: four avatars,
 * three RelativeLayouts, a divider, four labels, three values and four icons. It also holds a
 * protected MyViewModel that getViewModel reads. A subclass supplies the view instances through
 * the protected constructor and implements setViewModel. The static inflate overloads create a new
 * view tree and bind wraps an existing one. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.my.MyViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarOne;

  @NonNull
  public final ImageView avatarTwo;

  @NonNull
  public final ImageView avatarThree;

  @NonNull
  public final ImageView avatarFour;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  protected MyViewModel viewModel;

  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarOne, ImageView avatarTwo, ImageView avatarThree, ImageView avatarFour,
      RelativeLayout layoutOne, RelativeLayout layoutTwo, View divider, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, RelativeLayout layoutThree,
      TextView valueOne, TextView valueTwo, TextView valueThree, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour) {
    // _localFieldCount sizes the superclass's table of observed fields. This call must come first,
    // as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.avatarFour = avatarFour;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.layoutThree = layoutThree;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
  }

  /**
   * Left to the subclass, which decides whether to store the model in viewModel and refresh the
   * views.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    // May return null when no model has been stored.
    return viewModel;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so the four-argument form can be used without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must place the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout constant is shared with the other inflate and bind overloads. Changing one
    // without the others would pair this class with a different layout.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, 2131493071, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, 2131493071, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, for example by setContentView, instead of inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this class's layout.
    return (FragmentMyBinding)bind(component, view, 2131493071);
  }
}
