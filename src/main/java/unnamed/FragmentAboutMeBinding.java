/*
 * Binding for the panel layout that goes with MyInfoViewModel. It exposes twenty views as final
 * fields, a bindable view-model slot and static factories. inflate(inflater, root, attachToRoot)
 * and inflate(inflater) add DataBindingUtil's default component and forward to their deprecated
 * counterparts, which inflate the layout through ViewDataBinding.inflateInternal. bind(View) does
 * the same for a view inflated elsewhere, through ViewDataBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.ui.my.MyInfoViewModel;
import com.zalvitro.pi.views.MyFlowLayout;

/**
 * Abstract base with one final field per view of the panel layout; the concrete subclass
 * implements setViewModel. Unlike ActivityProfileBinding, it holds no included binding, so nothing
 * is registered with setContainedBinding.
 */
public abstract class FragmentAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final MyFlowLayout flowLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView valueFour;

  @Bindable
  protected MyInfoViewModel viewModel;

  /**
   * Takes the twenty views in the same order as the fields are declared, from flowLayout first to
   * valueFour last, with each label directly before its value.
   */
  protected FragmentAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyFlowLayout flowLayout, ImageView leftIcon, ImageView rightIcon, LinearLayout topRow,
      LinearLayout middleRow, LinearLayout bottomRow, RelativeLayout rowOne, RelativeLayout rowTwo,
      RelativeLayout rowThree, RelativeLayout rowFour, RecyclerView recyclerViewTop,
      RecyclerView recyclerViewBottom, TextView labelOne, TextView valueOne, TextView labelTwo,
      TextView valueTwo, TextView labelThree, TextView valueThree, TextView labelFour,
      TextView valueFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.recyclerViewTop = recyclerViewTop;
    this.recyclerViewBottom = recyclerViewBottom;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.labelThree = labelThree;
    this.valueThree = valueThree;
    this.labelFour = labelFour;
    this.valueFour = valueFour;
  }

  public abstract void setViewModel(@Nullable MyInfoViewModel viewModel);

  /**
   * Returns null until a subclass has assigned the field.
   */
  @Nullable
  public MyInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot unchanged to the deprecated overload, with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other inflate and bind paths, so all of them produce bindings
    // of one layout.
    return ViewDataBinding.<FragmentAboutMeBinding>inflateInternal(inflater, 2131493054, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller gets a detached root and must add it to a container
    // itself.
    return ViewDataBinding.<FragmentAboutMeBinding>inflateInternal(inflater, 2131493054, null, false, component);
  }

  public static FragmentAboutMeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component before the view, the reverse of this method's
    // parameter order.
    return (FragmentAboutMeBinding)ViewDataBinding.bind(component, view, 2131493054);
  }
}
