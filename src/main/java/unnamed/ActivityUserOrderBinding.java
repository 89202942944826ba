package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Views of layout/activity_user_order that the code reads: one final field per view, set once by
 * the concrete subclass ActivityUserOrderBindingImpl.
 */
public abstract class ActivityUserOrderBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView carOrderLayout;

    @NonNull
    public final TextView goodsOrderLayout;

    @NonNull
    public final TextView loanBuyCarOrderLayout;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BaseViewModel viewModel;

    protected ActivityUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            TextView carOrderLayout, TextView goodsOrderLayout, TextView loanBuyCarOrderLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.carOrderLayout = carOrderLayout;
        this.goodsOrderLayout = goodsOrderLayout;
        this.loanBuyCarOrderLayout = loanBuyCarOrderLayout;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
