/*
 * Base binding for layout activity_joined. It holds four view references as final fields, plus the
 * YudoDayViewModel, and offers static factories that either inflate the layout or wrap a view that
 * already exists. The short overloads fill in the default DataBindingComponent and pass to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_joined and cast the result. The subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.information.YudoDayViewModel;

public abstract class ActivityJoinedBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ImageView imageView;
    public final CommonTitleBar titleBar;
    // variables
    protected YudoDayViewModel viewModel;

    protected ActivityJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ImageView imageView
        , CommonTitleBar titleBar
    ) {
        // The local field count goes to ViewDataBinding unchanged; ActivityJoinedBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(YudoDayViewModel viewModel);
    public YudoDayViewModel getViewModel() {
        return viewModel;
    }
    /**
     * With attachToParent true, the inflated root is added to root; otherwise root only supplies
     * layout params.
     */
    public static ActivityJoinedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJoinedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of creating one. The same layout id is passed,
     * so the view is expected to come from activity_joined.
     */
    public static ActivityJoinedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJoinedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        // The cast depends on the binding looked up for R.layout.activity_joined being an
        // ActivityJoinedBinding.
        return (ActivityJoinedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_joined, root, attachToParent, component);
    }
    @Deprecated
    public static ActivityJoinedBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root is inflated detached and gets no
        // parent layout params.
        return (ActivityJoinedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_joined, null, false, component);
    }

    @Deprecated
    public static ActivityJoinedBinding bind(View view, Object component) {
        return (ActivityJoinedBinding)ViewDataBinding.bind(component, view, R.layout.activity_joined);
    }
}
