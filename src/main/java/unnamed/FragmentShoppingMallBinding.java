/*
 * Holds the four views of the shopping-mall screen that callers reach directly, plus a slot for
 * its view model, for the data-binding runtime. The concrete subclass maps the inflated layout to
 * views and passes them to the constructor, which stores each one in a final field before anything
 * can read it. The model is written only through the subclass's setViewModel and read back through
 * getViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.shopping.shoppingmall.ShoppingMallViewModel;

/**
 * Views of layout/fragment_shopping_mall that the code reads: one final field per view, set once
 * by the concrete subclass FragmentShoppingMallBindingImpl.
 */
public abstract class FragmentShoppingMallBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitleToolbar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvShoppingMallList;

    @NonNull
    public final ImageView prvShoppingMall;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected ShoppingMallViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0, so no observable
     * is watched.
     */
    protected FragmentShoppingMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitleToolbar, SmartRefreshLayout refreshLayout, RecyclerView rvShoppingMallList,
            ImageView prvShoppingMall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleToolbar = tvTitleToolbar;
        this.refreshLayout = refreshLayout;
        this.rvShoppingMallList = rvShoppingMallList;
        this.prvShoppingMall = prvShoppingMall;
    }

    public abstract void setViewModel(@Nullable ShoppingMallViewModel viewModel);

    @Nullable
    public ShoppingMallViewModel getViewModel() {
        return viewModel;
    }
}
