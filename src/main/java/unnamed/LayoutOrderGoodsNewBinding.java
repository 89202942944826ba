/*
 * Holds the views of one layout: a cover image, an info container and four texts. The protected
 * constructor stores each of them for callers to read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_goods_new that the code reads: one final field per view, set once
 * by the concrete subclass LayoutOrderGoodsNewBindingImpl.
 */
public abstract class LayoutOrderGoodsNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView specText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    /**
     * Name, spec, price and count are all TextView, so only this parameter order keeps each text
     * in its own field. The subclass passes slots 3 to 6 in that order.
     */
    protected LayoutOrderGoodsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, LinearLayout infoLayout, TextView nameText, TextView specText, TextView priceText,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.specText = specText;
        this.priceText = priceText;
        this.countText = countText;
    }
}
