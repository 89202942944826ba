package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.information.YudoDayViewModel;

/**
 * Views of layout/fragment_yudo_day that the code reads: one final field per view, set once by the
 * concrete subclass FragmentYudoDayBindingImpl.
 */
public abstract class FragmentYudoDayBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView scrollTopView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected YudoDayViewModel viewModel;

    protected FragmentYudoDayBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, ImageView scrollTopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollTopView = scrollTopView;
    }

    public abstract void setViewModel(@Nullable YudoDayViewModel viewModel);

    @Nullable
    public YudoDayViewModel getViewModel() {
        return viewModel;
    }
}
