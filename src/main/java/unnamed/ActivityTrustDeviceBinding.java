/*
 * Holds the views of the trust-device screen's layout as final fields and provides static
 * factories that either inflate that layout or bind a view that is already inflated. Each inflate
 * and bind overload without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload that takes one. That overload passes the fixed layout id to
 * ViewDataBinding. A subclass stores the view model through setViewModel, and getViewModel reads
 * it back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.trust.TrustDeviceViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityTrustDeviceBinding extends ViewDataBinding {
    public final ClearEditText inputEdit;
    public final View divider;

    public final ImageView iconView;
    public final CommonTitleBar titleBar;
    public final ConstraintLayout rootLayout;
    public final TextView getCodeButton;
    public final TextView titleText;
    public final TextView actionText;
    /**
     * Stays null until a subclass's setViewModel assigns it, so getViewModel can return null.
     */
    protected TrustDeviceViewModel viewModel;
    protected ActivityTrustDeviceBinding(Object obj, View view, int localFieldCount, ClearEditText inputEdit, View divider, ImageView iconView, CommonTitleBar titleBar,
                                 ConstraintLayout rootLayout, TextView getCodeButton, TextView titleText, TextView actionText) {
        // Java requires the base constructor to run first; it receives the root view and the
        // number of locally observed fields.
        super(obj, view, localFieldCount);
        this.inputEdit = inputEdit;
        this.divider = divider;
        this.iconView = iconView;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
        this.getCodeButton = getCodeButton;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public static ActivityTrustDeviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrustDeviceBinding bind(View view, Object obj) {
        return (ActivityTrustDeviceBinding)ViewDataBinding.bind(obj, view, 2131493001);
    }
    public static ActivityTrustDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup vg, boolean paramBoolean) {
        // Resolves to the four-argument overload below, so paramBoolean decides whether the
        // inflated view is added to vg.
        return (ActivityTrustDeviceBinding)inflate(layoutInflater, vg, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    public TrustDeviceViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(TrustDeviceViewModel viewModel);

    public static ActivityTrustDeviceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTrustDeviceBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToRoot false, the inflated root comes back unattached, and the
        // caller must add it to a hierarchy.
        return (ActivityTrustDeviceBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493001, null, false, obj);
    }
    @Deprecated
    public static ActivityTrustDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup vg, boolean paramBoolean, Object obj)
    {
        return (ActivityTrustDeviceBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493001, vg, paramBoolean, obj);
    }
}
