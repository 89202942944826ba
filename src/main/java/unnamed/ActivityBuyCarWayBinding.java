/*
 * Holds the views of a data-bound screen and the static entry points that create it. The inflate
 * overloads build the view tree from the layout, and the bind overloads attach to a tree that was
 * already inflated. Both end in ViewDataBinding, which creates the concrete subclass whose
 * constructor fills the view fields. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take one, so the layout id
 * appears only in the three library calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.BuyCarViewModel;
import com.zalvitro.pi.views.MyFlowLayout;

public abstract class ActivityBuyCarWayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView instalmentRadio;

  @NonNull
  public final ImageView fullPayRadio;

  @NonNull
  public final TextView totalPaymentText;

  @NonNull
  public final LinearLayout instalmentDetailLayout;

  @NonNull
  public final MyFlowLayout downPaymentFlowLayout;

  @NonNull
  public final TextView carPriceText;

  @NonNull
  public final MyFlowLayout loanTermFlowLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Stays null until the subclass's setViewModel writes it, and getViewModel returns whatever is
   * held, so callers must handle null.
   */
  protected BuyCarViewModel mViewModel;

  @NonNull
  public final TextView downPaymentText;

  @NonNull
  public final TextView monthPaymentText;

  @NonNull
  public final RelativeLayout instalmentLayout;

  @NonNull
  public final RelativeLayout fullPayLayout;

  @NonNull
  public final TextView instalmentTipText;

  @NonNull
  public final TextView nextButton;

  /**
   * The parameters come in a different order from the field declarations, and the subclass must
   * pass each view in this order. The two MyFlowLayout, two ImageView, two RelativeLayout and six
   * TextView parameters share types, so a swap still compiles and puts views in the wrong fields.
   */
  protected ActivityBuyCarWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyFlowLayout downPaymentFlowLayout, MyFlowLayout loanTermFlowLayout, ImageView fullPayRadio,
      ImageView instalmentRadio, LinearLayout instalmentDetailLayout, RelativeLayout fullPayLayout,
      RelativeLayout instalmentLayout, CommonTitleBar titleBar, TextView carPriceText,
      TextView instalmentTipText, TextView downPaymentText, TextView totalPaymentText, TextView monthPaymentText,
      TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downPaymentFlowLayout = downPaymentFlowLayout;
    this.loanTermFlowLayout = loanTermFlowLayout;
    this.fullPayRadio = fullPayRadio;
    this.instalmentRadio = instalmentRadio;
    this.instalmentDetailLayout = instalmentDetailLayout;
    this.fullPayLayout = fullPayLayout;
    this.instalmentLayout = instalmentLayout;
    this.titleBar = titleBar;
    this.carPriceText = carPriceText;
    this.instalmentTipText = instalmentTipText;
    this.downPaymentText = downPaymentText;
    this.totalPaymentText = totalPaymentText;
    this.monthPaymentText = monthPaymentText;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(@Nullable BuyCarViewModel viewModel);

  @Nullable
  public BuyCarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBuyCarWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root, the inflater can build the root element's layout parameters from it, and when
    // attachToRoot is true the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyCarWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters from the XML are not
    // applied until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCarWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All three library calls must use the same layout id, or inflate and bind would resolve
    // different layouts.
    return ViewDataBinding.<ActivityBuyCarWayBinding>inflateInternal(inflater, 2131492910, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCarWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyCarWayBinding>inflateInternal(inflater, 2131492910, null, false, component);
  }

  public static ActivityBuyCarWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyCarWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout, and the cast holds only when that
    // layout maps to this binding class.
    return (ActivityBuyCarWayBinding)bind(component, view, 2131492910);
  }
}
