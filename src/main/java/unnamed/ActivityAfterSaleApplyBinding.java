/*
 * Holds the views of the after-sale apply layout as public final fields for screen code to read.
 * It also holds a view model slot that only the concrete subclass writes. The included goods
 * layout is kept as a binding rather than a view, and it is registered as contained.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;
import com.zalvitro.pi.views.FloatOnKeyboardLayout;

/**
 * Views of layout/activity_after_sale_apply that the code reads: one final field per view, set
 * once by the concrete subclass ActivityAfterSaleApplyBindingImpl.
 */
public abstract class ActivityAfterSaleApplyBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final FloatOnKeyboardLayout keyboardLayout;

    @NonNull
    public final LayoutOrderGoodsNewBinding goodsLayout;

    @NonNull
    public final LinearLayout reasonLayout;

    @NonNull
    public final TextView orderFeeText;

    @NonNull
    public final EditText descriptionEdit;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final TextView submitButton;

    /** The chosen reason, inside reasonLayout. */
    @NonNull
    public final TextView reasonView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AfterSaleViewModel viewModel;

    /**
     * The views arrive in the subclass's slot order, 1 to 9. _localFieldCount goes to
     * ViewDataBinding as its number of observed fields, and the subclass passes 0.
     */
    protected ActivityAfterSaleApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            FloatOnKeyboardLayout keyboardLayout, LayoutOrderGoodsNewBinding goodsLayout, LinearLayout reasonLayout,
            TextView orderFeeText, EditText descriptionEdit, RecyclerView imageRecyclerView, TextView submitButton,
            TextView reasonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.keyboardLayout = keyboardLayout;
        this.goodsLayout = goodsLayout;
        // A contained binding is tracked with this one; the subclass relies on that when it
        // forwards invalidateAll, pending checks and the lifecycle owner to goodsLayout.
        setContainedBinding(this.goodsLayout);
        this.reasonLayout = reasonLayout;
        this.orderFeeText = orderFeeText;
        this.descriptionEdit = descriptionEdit;
        this.imageRecyclerView = imageRecyclerView;
        this.submitButton = submitButton;
        this.reasonView = reasonView;
    }

    /**
     * Implementations must store the model in viewModel, because getViewModel returns that field
     * unchanged.
     */
    public abstract void setViewModel(@Nullable AfterSaleViewModel viewModel);

    @Nullable
    public AfterSaleViewModel getViewModel() {
        return viewModel;
    }
}
