/*
 * Exposes eleven views of one layout as final fields: three RelativeLayouts, three ImageViews,
 * three TextViews, a ViewPager and a title bar. It also keeps a MaintenanceViewModel slot that a
 * concrete subclass sets. Instances come only from the static inflate or bind methods, which reach
 * ViewDataBinding with one shared integer constant. The constructor takes the views in a fixed
 * order that subclasses must follow when they call it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

public abstract class ActivityMaintenanceTimeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layoutFirst;

    @NonNull
    public final RelativeLayout layoutSecond;

    @NonNull
    public final RelativeLayout layoutThird;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
     */
    protected MaintenanceViewModel viewModel;

    /**
     * Many parameters share a type, so swapping two of the same type still compiles but stores the
     * wrong view in a field.
     */
    protected ActivityMaintenanceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutFirst,
                                  RelativeLayout layoutSecond, RelativeLayout layoutThird, ImageView imageFirst, ImageView imageSecond,
                                  ImageView imageThird, ViewPager pager, CommonTitleBar titleBar, TextView textFirst,
                                  TextView textSecond, TextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.pager = pager;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    /**
     * Abstract here; the concrete binding decides whether setting it also triggers a rebind.
     */
    public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

    @Nullable
    public MaintenanceViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityMaintenanceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMaintenanceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only borrows root's layout params.
        return (ActivityMaintenanceTimeBinding) ViewDataBinding.inflateInternal(inflater, 2131492953, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMaintenanceTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMaintenanceTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the view is created detached, with no parent layout params.
        return (ActivityMaintenanceTimeBinding) ViewDataBinding.inflateInternal(inflater, 2131492953, null, false, component);
    }

    public static ActivityMaintenanceTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMaintenanceTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The constant must equal the one in both inflate overloads.
        return (ActivityMaintenanceTimeBinding) ViewDataBinding.bind(component, view, 2131492953);
    }
}
