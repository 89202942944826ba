package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Views of layout/activity_my_publish that the code reads: one final field per view, set once by
 * the concrete subclass ActivityMyPublishBindingImpl.
 */
public abstract class ActivityMyPublishBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BaseViewModel viewModel;

    protected ActivityMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
            CommonTitleBar titleBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
