/*
 * Holds typed references to the views of an identity-verification form (two text inputs, their
 * labels, six images, a progress bar, a title bar and a submit view) and creates them through the
 * data binding library. A concrete subclass implements setViewModel and writes the protected
 * viewModel field. The static factories come in pairs: each plain overload supplies
 * DataBindingUtil's default component and delegates to the deprecated overload. That overload then
 * calls ViewDataBinding with one fixed numeric constant, so inflate and bind always resolve the
 * same target.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.realname.RealNameViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityRealNameBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ClearEditText idCardEdit;

  public final ClearEditText nameEdit;

  public final TextView idCardText;

  public final ImageView backImage;

  public final ImageView frontImage;

  public final ImageView handheldImage;

  public final ImageView sampleImage1;

  public final ImageView sampleImage2;

  public final ImageView sampleImage3;

  public final ProgressBar loadingBar;

  public final TextView nameText;

  public final CommonTitleBar titleBar;

  public final TextView submitButton;

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until a view model
   * has been set.
   */
  protected RealNameViewModel viewModel;

  /**
   * The view fields are final and stored exactly as passed. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed local fields from it.
   */
  protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ClearEditText idCardEdit, ClearEditText nameEdit, TextView idCardText,
      ImageView backImage, ImageView frontImage, ImageView handheldImage, ImageView sampleImage1,
      ImageView sampleImage2, ImageView sampleImage3, ProgressBar loadingBar, TextView nameText,
      CommonTitleBar titleBar, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.idCardEdit = idCardEdit;
    this.nameEdit = nameEdit;
    this.idCardText = idCardText;
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.handheldImage = handheldImage;
    this.sampleImage1 = sampleImage1;
    this.sampleImage2 = sampleImage2;
    this.sampleImage3 = sampleImage3;
    this.loadingBar = loadingBar;
    this.nameText = nameText;
    this.titleBar = titleBar;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(RealNameViewModel viewModel);

  public RealNameViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The parent and attachToRoot follow LayoutInflater rules: the inflated tree joins root only
   * when attachToRoot is true.
   */
  public static ActivityRealNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRealNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal returns a generic binding typed by the call site, so the caller receives
    // this subclass without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, 2131492978, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityRealNameBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToRoot false leaves the root unattached, so the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, 2131492978, null, false, component);
  }

  public static ActivityRealNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameBinding bind(View view, Object component) {
    // The cast assumes the view was built from the same constant used by inflate; a view from
    // another source would not map to this type.
    return (ActivityRealNameBinding) ViewDataBinding.bind(component, view, 2131492978);
  }
}
