/*
 * Abstract base of the fragment_info_recommend binding, storing seven views handed over by the
 * subclass and a RecommendViewModel reference. Each non-deprecated factory looks up
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_info_recommend and casts the
 * result. The subclass supplies the views and implements setViewModel, and getViewModel only reads
 * back what it stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.information.recommend.RecommendViewModel;
import com.zalvitro.pi.views.DragFloatActionButton;

/**
 * Base binding for fragment_info_recommend. It holds the resolved views and the view model, and the
 * concrete subclass supplies setViewModel.
 */
public abstract class FragmentInfoRecommendBinding extends ViewDataBinding {

    /**
     * The view references are final and assigned once in the constructor, so holders may keep them
     * for the life of the binding.
     */
    public final DragFloatActionButton floatButton;

    public final ImageView topImage;

    /**
     * Typed only as View, so callers get no widget-specific methods from it.
     */
    public final View placeholderView;

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ImageView emptyImage;

    /**
     * Protected so the subclass can write it from setViewModel; in this class only getViewModel
     * reads it.
     */
    protected RecommendViewModel viewModel;

    /**
     * localFieldCount is the number of observables the subclass watches. The views arrive already
     * resolved from the layout.
     */
    protected FragmentInfoRecommendBinding(Object bindingComponent, View root, int localFieldCount
        , DragFloatActionButton floatButton, ImageView topImage, View placeholderView, FrameLayout container
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView emptyImage) {
        super(bindingComponent, root, localFieldCount);

        this.floatButton = floatButton;
        this.topImage = topImage;
        this.placeholderView = placeholderView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyImage = emptyImage;
    }

    /**
     * Uses whatever default component DataBindingUtil holds.
     */
    @NonNull
    public static FragmentInfoRecommendBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInfoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setViewModel has stored a view model.
     */
    public RecommendViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    @NonNull
    public static FragmentInfoRecommendBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast assumes root was laid out from fragment_info_recommend.
        return (FragmentInfoRecommendBinding)ViewDataBinding.bind(bindingComponent, root, com.zalvitro.pi.consumercar.R.layout.fragment_info_recommend);
    }

    @Deprecated
    @NonNull
    public static FragmentInfoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // If attachToParent is true, the inflated tree is added to root; a non-null root also
        // supplies the layout parameters.
        return (FragmentInfoRecommendBinding)ViewDataBinding.inflateInternal(inflater, com.zalvitro.pi.consumercar.R.layout.fragment_info_recommend, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentInfoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Makes the same inflateInternal call as the four-argument form, with root fixed to null and
     * attachToParent fixed to false.
     */
    @Deprecated
    @NonNull
    public static FragmentInfoRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentInfoRecommendBinding)ViewDataBinding.inflateInternal(inflater, com.zalvitro.pi.consumercar.R.layout.fragment_info_recommend, null, false, bindingComponent);
    }

    /**
     * FragmentInfoRecommendBindingImpl implements this by only storing the model, without marking
     * anything dirty.
     */
    public abstract void setViewModel(@Nullable RecommendViewModel viewModel);
}
