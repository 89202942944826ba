package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

/**
 * Views of layout/fragment_buy_car_out_look that the code reads: one final field per view, set
 * once by the concrete subclass FragmentBuyCarOutLookBindingImpl.
 */
public abstract class FragmentBuyCarOutLookBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cartLayout;

    @NonNull
    public final TextView checkoutButton;

    @NonNull
    public final TextView lineText;

    @NonNull
    public final TextView tipText;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BuyCarViewModel viewModel;

    protected FragmentBuyCarOutLookBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cartLayout,
            TextView checkoutButton, TextView lineText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartLayout = cartLayout;
        this.checkoutButton = checkoutButton;
        this.lineText = lineText;
        this.tipText = tipText;
    }

    public abstract void setViewModel(@Nullable BuyCarViewModel viewModel);

    @Nullable
    public BuyCarViewModel getViewModel() {
        return viewModel;
    }
}
