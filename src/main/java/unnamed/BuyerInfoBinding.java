package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_car_buyer that the code reads: one final field per view, set once
 * by the concrete subclass DetailInfoBinding.
 */
public abstract class BuyerInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mainCarInfoDetailLayout;

    @NonNull
    public final LinearLayout cooperatorInfoTitle;

    @NonNull
    public final TextView carInfoTitle;

    @NonNull
    public final TextView carInfoDetailLayout;

    @NonNull
    public final TextView newCarInfoDetailLayout;

    @NonNull
    public final TextView mainCarInfoTitle;

    @NonNull
    public final TextView tradeTotalMoneyText;

    @NonNull
    public final TextView tradingOrderTitle;

    @NonNull
    public final TextView tradeInfoTitle;

    @NonNull
    public final TextView applyFollowDesText;

    @NonNull
    public final TextView applyFollowDesEditLayout;

    @NonNull
    public final TextView cooperatorEditLayout;

    @NonNull
    public final TextView detailInfoTitle;

    protected BuyerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mainCarInfoDetailLayout, LinearLayout cooperatorInfoTitle, TextView carInfoTitle,
            TextView carInfoDetailLayout, TextView newCarInfoDetailLayout, TextView mainCarInfoTitle,
            TextView tradeTotalMoneyText, TextView tradingOrderTitle, TextView tradeInfoTitle,
            TextView applyFollowDesText, TextView applyFollowDesEditLayout, TextView cooperatorEditLayout,
            TextView detailInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCarInfoDetailLayout = mainCarInfoDetailLayout;
        this.cooperatorInfoTitle = cooperatorInfoTitle;
        this.carInfoTitle = carInfoTitle;
        this.carInfoDetailLayout = carInfoDetailLayout;
        this.newCarInfoDetailLayout = newCarInfoDetailLayout;
        this.mainCarInfoTitle = mainCarInfoTitle;
        this.tradeTotalMoneyText = tradeTotalMoneyText;
        this.tradingOrderTitle = tradingOrderTitle;
        this.tradeInfoTitle = tradeInfoTitle;
        this.applyFollowDesText = applyFollowDesText;
        this.applyFollowDesEditLayout = applyFollowDesEditLayout;
        this.cooperatorEditLayout = cooperatorEditLayout;
        this.detailInfoTitle = detailInfoTitle;
    }
}
