package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.trust.ManagerTrustDeviceViewModel;

/**
 * Views of layout/activity_device that the code reads: one final field per view, set once by the
 * concrete subclass ActivityDeviceBindingImpl.
 */
public abstract class ActivityDeviceBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected ManagerTrustDeviceViewModel viewModel;

    protected ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ManagerTrustDeviceViewModel viewModel);

    @Nullable
    public ManagerTrustDeviceViewModel getViewModel() {
        return viewModel;
    }
}
