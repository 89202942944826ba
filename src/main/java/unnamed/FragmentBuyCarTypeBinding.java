package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

/**
 * Views of layout/fragment_buy_car_type that the code reads: one final field per view, set once by
 * the concrete subclass FragmentBuyCarTypeBindingImpl.
 */
public abstract class FragmentBuyCarTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cartLayout;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BuyCarViewModel viewModel;

    protected FragmentBuyCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartLayout = cartLayout;
    }

    public abstract void setViewModel(@Nullable BuyCarViewModel viewModel);

    @Nullable
    public BuyCarViewModel getViewModel() {
        return viewModel;
    }
}
