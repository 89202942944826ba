/*
 * Holds seven views of one layout: a RelativeLayout, an image, a RecyclerView, the root
 * LinearLayout and three texts. The protected constructor stores each in its field for callers to
 * read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/layout_order_logistics_new that the code reads: one final field per view, set
 * once by the concrete subclass LayoutOrderLogisticsNewBindingImpl.
 */
public abstract class LayoutOrderLogisticsNewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout img0Top;

    @NonNull
    public final ImageView itemSelectImage;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * The root view itself is a public base field here, so the subclass clears its tag through
     * this field.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView itemIsSelected;

    @NonNull
    public final TextView itemSelectName;

    @NonNull
    public final TextView itemSelectHint;

    /**
     * The three TextView parameters can be swapped without a compile error, so the subclass's cast
     * order decides which text lands in which field.
     */
    protected LayoutOrderLogisticsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout img0Top,
            ImageView itemSelectImage, RecyclerView recyclerview, LinearLayout rootLayout, TextView itemIsSelected,
            TextView itemSelectName, TextView itemSelectHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img0Top = img0Top;
        this.itemSelectImage = itemSelectImage;
        this.recyclerview = recyclerview;
        this.rootLayout = rootLayout;
        this.itemIsSelected = itemIsSelected;
        this.itemSelectName = itemSelectName;
        this.itemSelectHint = itemSelectHint;
    }
}
