/*
 * Holds thirteen views of one layout, two LinearLayouts and eleven TextViews, as public final
 * fields so callers reach them without looking them up. LayoutOrderCarBuyerBindingImpl finds the
 * views through mapBindings and hands them to the protected constructor, which stores each one
 * exactly once.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_car_buyer that the code reads: one final field per view, set once
 * by the concrete subclass LayoutOrderCarBuyerBindingImpl.
 */
public abstract class LayoutOrderCarBuyerBinding extends ViewDataBinding {
    /**
     * Supplied from slot 9 of the subclass's mapped views; each field below likewise comes from
     * one fixed slot.
     */
    @NonNull
    public final LinearLayout companyLayout;

    @NonNull
    public final LinearLayout personLayout;

    @NonNull
    public final TextView cardNoText;

    @NonNull
    public final TextView cardTypeText;

    @NonNull
    public final TextView companyCodeText;

    @NonNull
    public final TextView companyNameText;

    @NonNull
    public final TextView deliveryStoreText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView listedCityText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView infoTitleText;

    @NonNull
    public final TextView phoneText;

    /**
     * Taken from slot 1, the first id in the subclass's table.
     */
    @NonNull
    public final TextView buyerTypeText;

    /**
     * Arguments arrive by position; two swapped TextViews still compile but put the wrong views in
     * the fields. The subclass passes 0 for _localFieldCount.
     */
    protected LayoutOrderCarBuyerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout companyLayout,
            LinearLayout personLayout, TextView cardNoText, TextView cardTypeText, TextView companyCodeText,
            TextView companyNameText, TextView deliveryStoreText, TextView genderText, TextView listedCityText,
            TextView nameText, TextView infoTitleText, TextView phoneText, TextView buyerTypeText) {
        // Runs the base constructor first, which takes the root and the count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.companyLayout = companyLayout;
        this.personLayout = personLayout;
        this.cardNoText = cardNoText;
        this.cardTypeText = cardTypeText;
        this.companyCodeText = companyCodeText;
        this.companyNameText = companyNameText;
        this.deliveryStoreText = deliveryStoreText;
        this.genderText = genderText;
        this.listedCityText = listedCityText;
        this.nameText = nameText;
        this.infoTitleText = infoTitleText;
        this.phoneText = phoneText;
        this.buyerTypeText = buyerTypeText;
    }
}
