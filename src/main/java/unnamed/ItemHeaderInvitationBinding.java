/*
 * Base binding for an invitation header item with one text view and left and right images. Every
 * static factory fills in DataBindingUtil.getDefaultComponent() when no component is given, then
 * inflates or binds against item_header_invitation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for R.layout.item_header_invitation. Instances come from inflate or bind, which return the
 * concrete subclass.
 */
public abstract class ItemHeaderInvitationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  /**
   * The three view fields are assigned only here, from views the concrete subclass found;
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  protected ItemHeaderInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, AppCompatImageView leftImage, AppCompatImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @NonNull
  public static ItemHeaderInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the new
    // view is added to root, otherwise root is used only for layout parameters.
    return ViewDataBinding.<ItemHeaderInvitationBinding>inflateInternal(inflater, R.layout.item_header_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout parameters from a parent are
    // applied to the new root view.
    return ViewDataBinding.<ItemHeaderInvitationBinding>inflateInternal(inflater, R.layout.item_header_invitation, null, false, component);
  }

  public static ItemHeaderInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view having come from
    // item_header_invitation.
    return (ItemHeaderInvitationBinding)ViewDataBinding.bind(component, view, R.layout.item_header_invitation);
  }
}
