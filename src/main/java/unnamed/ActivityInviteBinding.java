/*
 * Declares the view fields and factory methods for a binding with a tab bar, a pager, a title bar
 * and three text views. Concrete subclasses supply setViewModel, while the static inflate and bind
 * overloads all funnel into ViewDataBinding with the same layout id. They use the default
 * DataBindingComponent when none is passed. The constructor copies each view reference into a
 * final field once, so the fields stay fixed for the binding's lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.invite.InviteViewModel;

public abstract class ActivityInviteBinding extends ViewDataBinding {


    protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btInvite,
            TabLayout tabLayout,
            CommonTitleBar titleBar,
            TextView tvPointCount,
            TextView tvRule,
            ViewPager viewPager
    ) {
        // The superclass is initialised first; each final view field below is then assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);

        this.btInvite = btInvite;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvPointCount = tvPointCount;
        this.tvRule = tvRule;
        this.viewPager = viewPager;

    }



    public abstract void setViewModel(InviteViewModel viewModel);

    public InviteViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Holds the model set by a subclass's setViewModel; it is null until then and is returned as
     * is by getViewModel.
     */
    protected InviteViewModel viewModel;


    public static ActivityInviteBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public final TextView btInvite;
    public final TabLayout tabLayout;
    public final CommonTitleBar titleBar;
    public final TextView tvPointCount;
    public final TextView tvRule;
    public final ViewPager viewPager;

    @Deprecated
    public static ActivityInviteBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout and returns the binding built for it; when attachToRoot is false,
        // root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, 2131492938, root, attachToRoot, bindingComponent);
    }

    public static ActivityInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, 2131492938, null, false, bindingComponent);
    }

    public static ActivityInviteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityInviteBinding) ViewDataBinding.bind(bindingComponent, view, 2131492938);
    }
}
