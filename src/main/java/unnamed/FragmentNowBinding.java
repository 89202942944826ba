/*
 * Holds the three views of the fragment_now layout that code reads, plus a NowViewModel slot, and
 * creates instances by inflating or wrapping that layout. The non-deprecated inflate and bind
 * overloads forward to deprecated ones with DataBindingUtil.getDefaultComponent(). Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_now. The downcast assumes the
 * data-binding mapper returns a subtype of this class for that layout.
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
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.information.NowViewModel;

public abstract class FragmentNowBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ImageView imageView;
    // variables
    protected NowViewModel viewModel;

    /**
     * The argument order must match the subclass's casts of bindings[1], [2] and [3]; all three
     * fields are final and are set only here.
     */
    protected FragmentNowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
    }
    public abstract void setViewModel(NowViewModel viewModel);
    public NowViewModel getViewModel() {
        return viewModel;
    }
    /**
     * With attachToParent true, the inflated root is added to root; with false, root only supplies
     * layout params.
     */
    public static FragmentNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return (FragmentNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_now, root, attachToParent, component);
    }
    @Deprecated
    public static FragmentNowBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach set to false gives a detached root that has no parent layout
        // params.
        return (FragmentNowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_now, null, false, component);
    }

    @Deprecated
    public static FragmentNowBinding bind(View view, Object component) {
        return (FragmentNowBinding)ViewDataBinding.bind(component, view, R.layout.fragment_now);
    }
}
