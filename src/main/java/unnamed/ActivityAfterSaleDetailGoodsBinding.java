/*
 * Holds the views of the after-sale goods screen: an included progress layout that is itself a
 * binding, a goods RecyclerView and a SmartRefreshLayout. It also offers static inflate and bind
 * factories. The public factories without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones, so the layout reference appears only in those three deprecated calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;

/**
 * Base binding for activity_after_sale_detail_goods; the subclass decides what each variable binds.
 */
public abstract class ActivityAfterSaleDetailGoodsBinding extends ViewDataBinding {

    /**
     * An included layout's own binding, not a plain view; the constructor registers it with
     * setContainedBinding.
     */
    @NonNull
    public final LayoutOrderConfirmBinding progressLayout;
    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel just returns it.
     */
    protected AfterSaleViewModel viewModel;
    // items
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The arguments map to fields as container to progressLayout, recycler to goodsList and
     * refresh to refreshLayout, and plane is passed to the superclass as its local field count.
     */
    protected ActivityAfterSaleDetailGoodsBinding(Object components, View view, int plane, LayoutOrderConfirmBinding container, RecyclerView recycler, SmartRefreshLayout refresh) {
        super(components, view, plane);
        this.progressLayout = container;
        // Registers the included binding as a child of this one, so it is tied to this binding
        // instead of standing apart.
        setContainedBinding(this.progressLayout);
        this.goodsList = recycler;
        this.refreshLayout = refresh;
    }

    @Deprecated
    @Nullable
    public static ActivityAfterSaleDetailGoodsBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z, Object obj) {
        // inflateInternal returns a general ViewDataBinding, so the cast assumes the layout's
        // binding class is a subclass of this one.
        return (ActivityAfterSaleDetailGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_sale_detail_goods, group, z, obj);
    }

    @Deprecated
    @Nullable
    public static ActivityAfterSaleDetailGoodsBinding inflate(LayoutInflater inflater, Object obj) {
        return (ActivityAfterSaleDetailGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_after_sale_detail_goods, null, false, obj);
    }

    @Deprecated
    @Nullable
    public static ActivityAfterSaleDetailGoodsBinding bind(View view, Object obj) {
        // Binds an existing view that was inflated from activity_after_sale_detail_goods.
        return (ActivityAfterSaleDetailGoodsBinding) ViewDataBinding.bind(obj, view, R.layout.activity_after_sale_detail_goods);
    }

    @NonNull
    public static ActivityAfterSaleDetailGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSaleDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAfterSaleDetailGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable AfterSaleViewModel afterSaleViewModel);

    @Nullable
    public AfterSaleViewModel getViewModel() {
        return this.viewModel;
    }
}
