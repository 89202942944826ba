package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

/**
 * Views of layout/fragment_buy_car_version that the code reads: one final field per view, set once
 * by the concrete subclass FragmentBuyCarVersionBindingImpl.
 */
public abstract class FragmentBuyCarVersionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout chooseLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView confirmButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BuyCarViewModel viewModel;

    protected FragmentBuyCarVersionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
            LinearLayout chooseLayout, TextView priceText, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.chooseLayout = chooseLayout;
        this.priceText = priceText;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable BuyCarViewModel viewModel);

    @Nullable
    public BuyCarViewModel getViewModel() {
        return viewModel;
    }
}
