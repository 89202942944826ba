/*
 * Holds the views of a detail layout plus two included layouts, whose own bindings are exposed as
 * fields rather than views. The constructor stores every view and registers both include bindings
 * as contained bindings. It declares no view model or variable setter. Its inflate and bind
 * overloads only route to ViewDataBinding with one layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  public final ImageView likeButton;

  public final ImageView likeImage;

  public final LinearLayout bottomContainer;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final TextView violationText;

  /**
   * This field is the included list layout's binding, not a view, so its views are reached through
   * that binding's own fields.
   */
  public final LayoutBaseRefreshLayoutBinding includeList;

  public final ImageView editImage;

  public final TextView commentHintText;

  public final TextView commentCountText;

  public final TextView likeCountText;

  public final ConstraintLayout rootLayout;

  public final LinearLayout topContainer;

  public final LayoutCustomTitleBarBinding includeTitle;

  public final FrameLayout frameContainer;

  /**
   * There are three ImageView, four TextView, two LinearLayout and two ConstraintLayout
   * parameters. The subclass must keep this order, because swapping two parameters of the same
   * type still compiles.
   */
  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseRefreshLayoutBinding includeList, ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, ImageView likeImage, TextView commentCountText,
      LayoutCustomTitleBarBinding includeTitle, TextView likeCountText, ImageView editImage,
      ImageView likeButton, TextView violationText, LinearLayout topContainer,
      FrameLayout frameContainer, LinearLayout bottomContainer, TextView commentHintText,
      View dividerView) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeList = includeList;
    // Registering the included binding makes it take part in this binding's rebinds. Without it,
    // the list include would not be rebound with the page.
    setContainedBinding(this.includeList);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.likeImage = likeImage;
    this.commentCountText = commentCountText;
    this.includeTitle = includeTitle;
    // Same registration, for the title include.
    setContainedBinding(this.includeTitle);
    this.likeCountText = likeCountText;
    this.editImage = editImage;
    this.likeButton = likeButton;
    this.violationText = violationText;
    this.topContainer = topContainer;
    this.frameContainer = frameContainer;
    this.bottomContainer = bottomContainer;
    this.commentHintText = commentHintText;
    this.dividerView = dividerView;
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout parameters from the XML are not applied until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityDynamicDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131492921, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityDynamicDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131492921, null, false, component);
  }

  public static ActivityDynamicDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(View view, Object component) {
    // The cast holds only when view was inflated from this layout.
    return (ActivityDynamicDetailBinding) ViewDataBinding.bind(component, view, 2131492921);
  }
}
