/*
 * Holds the nine views of the after-sale shipment input screen as public final fields, plus a view
 * model slot. A subclass passes the views to the protected constructor in parameter order. The
 * constructor stores each view and links the included goods layout binding to this one.
 * getViewModel returns what the subclass's setViewModel stored, or null before it is called.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;

/**
 * Views of layout/activity_after_sale_input_shipment that the code reads: one final field per
 * view, set once by the concrete subclass ActivityAfterSaleInputShipmentBindingImpl.
 */
public abstract class ActivityAfterSaleInputShipmentBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LayoutOrderGoodsNewBinding goodsLayout;

    @NonNull
    public final TextView companyLabel;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final LinearLayout customCompanyLayout;

    @NonNull
    public final EditText customCompanyEdit;

    @NonNull
    public final TextView trackingLabel;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final EditText trackingNumberEdit;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AfterSaleViewModel viewModel;

    protected ActivityAfterSaleInputShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, LayoutOrderGoodsNewBinding goodsLayout, TextView companyLabel, TextView companyText,
            LinearLayout customCompanyLayout, EditText customCompanyEdit, TextView trackingLabel,
            TextView submitButton, EditText trackingNumberEdit) {
        // _localFieldCount is the number of observable slots the base class keeps for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.goodsLayout = goodsLayout;
        // Makes this binding the container of the included goods binding, so a rebind the child
        // requests is routed through this binding.
        setContainedBinding(this.goodsLayout);
        this.companyLabel = companyLabel;
        this.companyText = companyText;
        this.customCompanyLayout = customCompanyLayout;
        this.customCompanyEdit = customCompanyEdit;
        this.trackingLabel = trackingLabel;
        this.submitButton = submitButton;
        this.trackingNumberEdit = trackingNumberEdit;
    }

    /**
     * Subclasses decide whether setting the model marks anything dirty or schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AfterSaleViewModel viewModel);

    @Nullable
    public AfterSaleViewModel getViewModel() {
        return viewModel;
    }
}
