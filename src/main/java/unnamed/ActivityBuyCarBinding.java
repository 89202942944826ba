/*
 * Exposes six views of one inflated layout as final fields and keeps a BuyCarViewModel slot that a
 * concrete subclass fills through setViewModel. Views come either from the static inflate methods,
 * which build the layout from an integer constant, or from bind, which wraps views already on
 * screen. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that do the work. getViewModel only returns what the subclass stored, so it
 * is null before setViewModel runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.BuyCarViewModel;
import com.zalvitro.pi.views.ControlScrollViewPage;

public abstract class ActivityBuyCarBinding extends ViewDataBinding {
    @NonNull
    public final ControlScrollViewPage scrollPage;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final CommonTitleBar titleBar;

    protected BuyCarViewModel viewModel;

    protected ActivityBuyCarBinding(Object _bindingComponent, View _root, int _localFieldCount, ControlScrollViewPage scrollPage,
                             ImageView imageLeft, ImageView imageRight, LinearLayout layoutBottom,
                             RelativeLayout layoutTop, CommonTitleBar titleBar) {
        // The base class receives the component, the root and the number of observed local fields
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollPage = scrollPage;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable BuyCarViewModel viewModel);

    @Nullable
    public BuyCarViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityBuyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBuyCarBinding) ViewDataBinding.inflateInternal(inflater, 2131492907, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root view gets no layout params from a container.
        return (ActivityBuyCarBinding) ViewDataBinding.inflateInternal(inflater, 2131492907, null, false, component);
    }

    public static ActivityBuyCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyCarBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same integer constant as both inflate paths, so all three must change together.
        return (ActivityBuyCarBinding) ViewDataBinding.bind(component, view, 2131492907);
    }
}
