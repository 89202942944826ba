/*
 * Holds the views of an appointment order detail screen and a BuyCarApplicantInfoViewModel that
 * subclasses set through setViewModel. There are five images, two relative layouts and twelve text
 * views, one of which is an upload button. The static inflate and bind factories without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants. Those
 * variants hand the same integer layout reference to ViewDataBinding.inflateInternal or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;

public abstract class ActivityAppointmentOrderDetailBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final ImageView fifthImage;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final TextView seventhLabel;

  public final TextView eighthLabel;

  public final TextView ninthLabel;

  public final TextView tenthLabel;

  public final TextView uploadButton;

  public final TextView twelfthLabel;

  protected BuyCarApplicantInfoViewModel viewModel;

  /**
   * The parameters are positional. A subclass must pass the views in this exact order: images,
   * then layouts, then text views, where the eleventh text view is uploadButton and the twelfth is
   * twelfthLabel. A swapped argument of the same type would compile but land in the wrong field.
   */
  protected ActivityAppointmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, RelativeLayout firstLayout, RelativeLayout secondLayout,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel,
      TextView ninthLabel, TextView tenthLabel, TextView uploadButton, TextView twelfthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.uploadButton = uploadButton;
    this.twelfthLabel = twelfthLabel;
  }

  /**
   * Only the subclass decides how the model is stored and which views it updates.
   */
  public abstract void setViewModel(BuyCarApplicantInfoViewModel viewModel);

  /**
   * Returns null until a subclass has written the protected field.
   */
  public BuyCarApplicantInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Delegates to the four-argument variant with the default component.
   */
  public static ActivityAppointmentOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The same integer appears here and at the other two library calls, and all three must stay
    // identical.
    return (ActivityAppointmentOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492900, root, attachToRoot, component);
  }

  public static ActivityAppointmentOrderDetailBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the deprecated variant below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentOrderDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null root with attachToRoot false means the caller must add the returned root view
    // to a parent itself.
    return (ActivityAppointmentOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492900, null, false, component);
  }

  public static ActivityAppointmentOrderDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentOrderDetailBinding bind(View view, Object component) {
    // Binds a view that was already inflated, and casts the result under the same assumption as
    // the inflate variants.
    return (ActivityAppointmentOrderDetailBinding)ViewDataBinding.bind(component, view, 2131492900);
  }
}
