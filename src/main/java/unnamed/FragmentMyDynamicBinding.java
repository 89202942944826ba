/*
 * Abstract data binding over one fragment's view tree. The protected constructor stores eight
 * views, and the static inflate and bind factories create or attach an instance through
 * ViewDataBinding using the single id 2131493072. Its one variable is a RecommendViewModel,
 * written through the abstract setViewModel and read back with getViewModel. The factories without
 * a component argument pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, so every route ends in inflateInternal or ViewDataBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.information.recommend.RecommendViewModel;

public abstract class FragmentMyDynamicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected RecommendViewModel viewModel;

    /**
     * The arguments arrive in field order and each is assigned once, so the view references never
     * change for the life of the binding.
     */
    protected FragmentMyDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImage, View divider, FrameLayout loadingContainer, FrameLayout errorContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView backImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.divider = divider;
        this.loadingContainer = loadingContainer;
        this.errorContainer = errorContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

    @Nullable
    public RecommendViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached, the same as a null root with
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding produced for id 2131493072 is of this type; a
        // mismatch fails here with ClassCastException.
        return (FragmentMyDynamicBinding) ViewDataBinding.inflateInternal(inflater, 2131493072, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMyDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMyDynamicBinding) ViewDataBinding.inflateInternal(inflater, 2131493072, null, false, component);
    }

    public static FragmentMyDynamicBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same id as both inflate paths, so every route yields this binding type.
        return (FragmentMyDynamicBinding) ViewDataBinding.bind(component, view, 2131493072);
    }
}
