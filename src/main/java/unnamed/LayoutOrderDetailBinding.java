/*
 * Declares typed view fields for an order-detail layout, plus static factories that bind or
 * inflate that layout through the data binding library. Every factory funnels into
 * ViewDataBinding.bind or inflateInternal with the same layout resource id. The cast assumes the
 * library builds an instance of this type for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout orderPayLayout;
    @NonNull
    public final ConstraintLayout orderLogisticsLayout;
    @NonNull
    public final TextView orderNumView;
    @NonNull
    public final TextView createTimeView;
    @NonNull
    public final TextView payTimeView;
    @NonNull
    public final TextView payTypeView;
    @NonNull
    public final TextView logisticsInfoView;
    @NonNull
    public final TextView orderNumCopyView;
    @NonNull
    public final TextView deliveryTimeView;
    @NonNull
    public final TextView logisticsInfoCopyView;

    /**
     * Subclasses pass the views already located in the inflated layout. _localFieldCount is the
     * number of observable slots the subclass tracks; FragmentMyBindingImpl, for instance, passes
     * 7 for its own layout.
     */
    protected LayoutOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout contentLayout, ConstraintLayout orderPayLayout, ConstraintLayout orderLogisticsLayout, TextView orderNumView,
                                   TextView createTimeView, TextView payTimeView, TextView payTypeView, TextView logisticsInfoView,
                                   TextView orderNumCopyView, TextView deliveryTimeView, TextView logisticsInfoCopyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.orderPayLayout = orderPayLayout;
        this.orderLogisticsLayout = orderLogisticsLayout;
        this.orderNumView = orderNumView;
        this.createTimeView = createTimeView;
        this.payTimeView = payTimeView;
        this.payTypeView = payTypeView;
        this.logisticsInfoView = logisticsInfoView;
        this.orderNumCopyView = orderNumCopyView;
        this.deliveryTimeView = deliveryTimeView;
        this.logisticsInfoCopyView = logisticsInfoCopyView;
    }

    /**
     * Binds a view that is already inflated; the view must be the root of this same layout for the
     * cast to succeed.
     */
    public static LayoutOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderDetailBinding bind(@NonNull View view,
                                            @Nullable Object bindingComponent) {
        return (LayoutOrderDetailBinding) ViewDataBinding.bind(bindingComponent, view, 2131493223);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493223, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, the same as passing null and false.
     */
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        return (LayoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493223, null, false, bindingComponent);
    }
}
