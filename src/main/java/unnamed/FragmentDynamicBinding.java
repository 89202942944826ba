/*
 * Declares the typed view references and the view-model slot of a data binding. The concrete
 * subclass resolves the views and passes them to the constructor. Callers read the public view
 * fields directly. The view model goes in through the abstract setViewModel and comes back out
 * through getViewModel, which reads the protected field the subclass writes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.information.recommend.RecommendViewModel;

/**
 * Views of layout/fragment_dynamic that the code reads: one final field per view, set once by the
 * concrete subclass FragmentDynamicBindingImpl.
 */
public abstract class FragmentDynamicBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout ownEmptyLayout;

    @NonNull
    public final LinearLayout otherEmptyLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ImageView scrollTopButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected RecommendViewModel viewModel;

    /**
     * The three consecutive LinearLayout parameters (own empty, other empty, error) would accept
     * swapped arguments without a compile error, so the subclass must pass them in exactly this
     * order.
     */
    protected FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, LinearLayout contentLayout, RecyclerView recyclerView,
            LinearLayout ownEmptyLayout, LinearLayout otherEmptyLayout, LinearLayout errorLayout,
            ImageView scrollTopButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.ownEmptyLayout = ownEmptyLayout;
        this.otherEmptyLayout = otherEmptyLayout;
        this.errorLayout = errorLayout;
        this.scrollTopButton = scrollTopButton;
    }

    /**
     * FragmentDynamicBindingImpl implements this, and its setVariable routes the viewModel id
     * here.
     */
    public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

    @Nullable
    public RecommendViewModel getViewModel() {
        return viewModel;
    }
}
