package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

/**
 * Views of layout/activity_maintenance that the code reads: one final field per view, set once by
 * the concrete subclass ActivityMaintenanceBindingImpl.
 */
public abstract class ActivityMaintenanceBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MaintenanceViewModel mViewModel;

    protected ActivityMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
            CommonTitleBar titleBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

    @Nullable
    public MaintenanceViewModel getViewModel() {
        return mViewModel;
    }
}
