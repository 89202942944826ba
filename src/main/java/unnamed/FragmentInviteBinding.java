/*
 * Offers static inflate and bind helpers that create or attach the concrete binding for the fixed
 * layout id 2131493068, using DataBindingUtil's default component when none is given. setViewModel
 * is left to that concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.invite.InviteViewModel;

/**
 * Abstract base for the invite layout. It holds an included LayoutBaseRefreshLayoutBinding and the
 * InviteViewModel variable.
 */
public abstract class FragmentInviteBinding extends ViewDataBinding {

  public final LayoutBaseRefreshLayoutBinding bindingComponent;
  /**
   * The first parameter is the binding component passed to the base class. The included binding
   * arrives as bindingComponent0 and is stored in the public field that shares the first
   * parameter's name.
   */
  protected FragmentInviteBinding(Object bindingComponent, View root, int localFieldCount, LayoutBaseRefreshLayoutBinding bindingComponent0) {
    super(bindingComponent, root, localFieldCount);
    this.bindingComponent= bindingComponent0 ;

    // Marks the included binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.bindingComponent);

  }


  protected InviteViewModel viewModel;

  public abstract void setViewModel(InviteViewModel viewModel);
  public InviteViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The overloads without a parent inflate with a null parent and do not attach.
   */
  public static FragmentInviteBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentInviteBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (FragmentInviteBinding) ViewDataBinding.inflateInternal(inflater, 2131493068, null, false, bindingComponent);
  }
  public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (FragmentInviteBinding) ViewDataBinding.inflateInternal(inflater, 2131493068, parent, attachToParent, bindingComponent);
  }

  public static FragmentInviteBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentInviteBinding bind(View view, Object bindingComponent) {
    // The result is cast to FragmentInviteBinding, so the view must come from that layout.
    return (FragmentInviteBinding) ViewDataBinding.bind(bindingComponent, view, 2131493068);
  }
}
