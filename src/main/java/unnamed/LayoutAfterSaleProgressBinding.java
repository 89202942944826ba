/*
 * Holds five views of an after-sale progress layout as public final fields: a ConstraintLayout, an
 * image RecyclerView and three TextViews. The constructor assigns each parameter to its field in
 * order, so a subclass must pass the views in exactly that sequence.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout/layout_after_sale_progress that the code reads: one final field per view, set
 * once by the concrete subclass LayoutAfterSaleProgressBindingImpl.
 */
public abstract class LayoutAfterSaleProgressBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout refundProgressLayout;

    @NonNull
    public final RecyclerView refundImageList;

    @NonNull
    public final TextView refundDescribeText;

    @NonNull
    public final TextView refundTimeText;

    @NonNull
    public final TextView refundTitleText;

    /**
     * Parameters are positional. Swapping two TextView arguments still compiles but puts the
     * title, time and description views in the wrong fields.
     */
    protected LayoutAfterSaleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout refundProgressLayout, RecyclerView refundImageList, TextView refundDescribeText,
            TextView refundTimeText, TextView refundTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refundProgressLayout = refundProgressLayout;
        this.refundImageList = refundImageList;
        this.refundDescribeText = refundDescribeText;
        this.refundTimeText = refundTimeText;
        this.refundTitleText = refundTitleText;
    }
}
