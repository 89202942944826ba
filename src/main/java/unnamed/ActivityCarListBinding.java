/*
 * Holds fourteen views of one layout as public final fields, assigned once in the constructor. It
 * declares no view model and no inflate or bind methods, so a subclass must be built directly from
 * a view. The subclass supplies both the local field count and the views, in the constructor's
 * parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Views of layout/activity_car_list that the code reads: one final field per view, set once by the
 * concrete subclass ActivityCarListBindingImpl.
 */
public abstract class ActivityCarListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCarTypeName;

    @NonNull
    public final ConstraintLayout defaultCarLayout;

    @NonNull
    public final ImageView controlImage;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCarType;

    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final TextView tvPlateNum;

    /**
     * ActivityCarListBindingImpl fills this from slot 14, the last of its 15 slots.
     */
    @NonNull
    public final RecyclerView rvVehicle;

    /**
     * The title bar comes from slot 1 in ActivityCarListBindingImpl.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final TextView tvListTitle;

    @NonNull
    public final TextView tvTip2;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView tvVin;

    /**
     * Views are matched by position. ActivityCarListBindingImpl passes slot 7 to ivBg and slot 2
     * to emptyView. Swapping two parameters of the same type, such as two ImageViews, still
     * compiles but puts the views into the wrong fields.
     */
    protected ActivityCarListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCarTypeName,
            ConstraintLayout defaultCarLayout, ImageView controlImage, ImageView ivBg, ImageView ivCarType,
            ImageView emptyView, TextView tvPlateNum, RecyclerView rvVehicle, CommonTitleBar titleBar,
            TextView emptyHint, TextView tvListTitle, TextView tvTip2, ConstraintLayout contentLayout, TextView tvVin) {
        // ActivityCarListBindingImpl passes 0 here because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCarTypeName = tvCarTypeName;
        this.defaultCarLayout = defaultCarLayout;
        this.controlImage = controlImage;
        this.ivBg = ivBg;
        this.ivCarType = ivCarType;
        this.emptyView = emptyView;
        this.tvPlateNum = tvPlateNum;
        this.rvVehicle = rvVehicle;
        this.titleBar = titleBar;
        this.emptyHint = emptyHint;
        this.tvListTitle = tvListTitle;
        this.tvTip2 = tvTip2;
        this.contentLayout = contentLayout;
        this.tvVin = tvVin;
    }
}
