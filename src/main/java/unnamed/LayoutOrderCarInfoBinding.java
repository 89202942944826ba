/*
 * Holds fourteen views of one layout, four ImageViews, two RelativeLayouts and eight TextViews, as
 * public final fields. LayoutOrderCarInfoBindingImpl maps them into slots 1 to 14 with mapBindings
 * and passes them by position to the protected constructor, which assigns each field once. The
 * root stays in slot 0 and is kept by the subclass, not here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_car_info that the code reads: one final field per view, set once by
 * the concrete subclass LayoutOrderCarInfoBindingImpl.
 */
public abstract class LayoutOrderCarInfoBinding extends ViewDataBinding {
    /**
     * Supplied from slot 10. Views whose names start with Blind occupy slots 8 and 10 to 14; the
     * rest occupy 1 to 7 and 9.
     */
    @NonNull
    public final ImageView ivBlindCarImg;

    @NonNull
    public final ImageView ivCarImg;

    @NonNull
    public final ImageView orderBg;

    @NonNull
    public final ImageView orderBg1;

    @NonNull
    public final RelativeLayout rlBlindBuyCar;

    @NonNull
    public final RelativeLayout rlBuyCar;

    @NonNull
    public final TextView tvBlindCarDetail;

    @NonNull
    public final TextView tvBlindCarPrice;

    @NonNull
    public final TextView tvBlindCarPriceNum;

    @NonNull
    public final TextView tvBlindCarType;

    @NonNull
    public final TextView tvCarDescribe;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvCarPrice;

    @NonNull
    public final TextView tvCarPriceTips;

    /**
     * The subclass casts each argument from a fixed slot. A wrong slot fails with
     * ClassCastException only when the types differ, and mixes up views without any error when
     * they match.
     */
    protected LayoutOrderCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBlindCarImg,
            ImageView ivCarImg, ImageView orderBg, ImageView orderBg1, RelativeLayout rlBlindBuyCar,
            RelativeLayout rlBuyCar, TextView tvBlindCarDetail, TextView tvBlindCarPrice, TextView tvBlindCarPriceNum,
            TextView tvBlindCarType, TextView tvCarDescribe, TextView tvCarName, TextView tvCarPrice,
            TextView tvCarPriceTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBlindCarImg = ivBlindCarImg;
        this.ivCarImg = ivCarImg;
        this.orderBg = orderBg;
        this.orderBg1 = orderBg1;
        this.rlBlindBuyCar = rlBlindBuyCar;
        this.rlBuyCar = rlBuyCar;
        this.tvBlindCarDetail = tvBlindCarDetail;
        this.tvBlindCarPrice = tvBlindCarPrice;
        this.tvBlindCarPriceNum = tvBlindCarPriceNum;
        this.tvBlindCarType = tvBlindCarType;
        this.tvCarDescribe = tvCarDescribe;
        this.tvCarName = tvCarName;
        this.tvCarPrice = tvCarPrice;
        this.tvCarPriceTips = tvCarPriceTips;
    }
}
