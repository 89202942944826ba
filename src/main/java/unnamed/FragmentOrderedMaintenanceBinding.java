package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

/**
 * Views of layout/fragment_ordered_maintenance that the code reads: one final field per view, set
 * once by the concrete subclass FragmentOrderedMaintenanceBindingImpl.
 */
public abstract class FragmentOrderedMaintenanceBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView addButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MaintenanceViewModel viewModel;

    protected FragmentOrderedMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout emptyView, TextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.addButton = addButton;
    }

    public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

    @Nullable
    public MaintenanceViewModel getViewModel() {
        return viewModel;
    }
}
