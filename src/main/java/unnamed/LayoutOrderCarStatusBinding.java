/*
 * Holds eight views of one layout, two ImageViews and six TextViews, as public final fields.
 * LayoutOrderCarStatusBindingImpl collects them from slots 1 to 8 of its mapped bindings and
 * passes them to the protected constructor, which assigns each field once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_car_status that the code reads: one final field per view, set once
 * by the concrete subclass LayoutOrderCarStatusBindingImpl.
 */
public abstract class LayoutOrderCarStatusBinding extends ViewDataBinding {
    /**
     * Taken from slot 2; the step-1 views use slots 1, 2, 3 and 5.
     */
    @NonNull
    public final ImageView ivStatusStep1;

    @NonNull
    public final ImageView ivStatusStep2;

    @NonNull
    public final TextView tvBuyCarPrice;

    @NonNull
    public final TextView tvSigningStatus;

    @NonNull
    public final TextView tvStatusStep1Countdown;

    @NonNull
    public final TextView tvStatusStep1Title1;

    @NonNull
    public final TextView tvStatusStep1Title2;

    /**
     * From slot 7, next to ivStatusStep2 in slot 6.
     */
    @NonNull
    public final TextView tvStatusStep2Countdown;

    /**
     * The subclass passes 0 for _localFieldCount, so no field is observed.
     */
    protected LayoutOrderCarStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStatusStep1,
            ImageView ivStatusStep2, TextView tvBuyCarPrice, TextView tvSigningStatus, TextView tvStatusStep1Countdown,
            TextView tvStatusStep1Title1, TextView tvStatusStep1Title2, TextView tvStatusStep2Countdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatusStep1 = ivStatusStep1;
        this.ivStatusStep2 = ivStatusStep2;
        this.tvBuyCarPrice = tvBuyCarPrice;
        this.tvSigningStatus = tvSigningStatus;
        this.tvStatusStep1Countdown = tvStatusStep1Countdown;
        this.tvStatusStep1Title1 = tvStatusStep1Title1;
        this.tvStatusStep1Title2 = tvStatusStep1Title2;
        this.tvStatusStep2Countdown = tvStatusStep2Countdown;
    }
}
