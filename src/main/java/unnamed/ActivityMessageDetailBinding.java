/*
 * Abstract data-binding holder for a layout with two images, a RecyclerView, two RelativeLayouts,
 * a SmartRefreshLayout and a CommonTitleBar, plus a MessageViewModel slot. A concrete subclass
 * supplies the views through the protected constructor. The bind and inflate overloads delegate
 * through the default component to ViewDataBinding with one fixed integer constant and cast the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.message.MessageViewModel;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final SmartRefreshLayout refreshLayout;
    public final CommonTitleBar titleBar;
    /**
     * Null until assigned; this class never writes it, so only a subclass's setViewModel can set
     * what getViewModel returns.
     */
    protected MessageViewModel viewModel;

    /**
     * The subclass passes the views in field order and each one is stored under the field of the
     * same name.
     */
    protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, RecyclerView recyclerView, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, SmartRefreshLayout refreshLayout, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(MessageViewModel viewModel);


    public static ActivityMessageDetailBinding bind(View view) {
        // Uses DataBindingUtil's default component, then reaches ViewDataBinding.bind through the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public MessageViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static ActivityMessageDetailBinding bind(View view, Object bindingComponent) {
        // This constant must equal the one in both inflateInternal calls; a binding of another
        // class makes the cast throw ClassCastException.
        return (ActivityMessageDetailBinding) ViewDataBinding.bind(bindingComponent, view, 2131492956);
    }

    @Deprecated
    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityMessageDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131492956, root, attachToRoot, component);
    }

    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater) {
        // Ends in inflateInternal with a null root and attachToRoot false, so the returned view
        // has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityMessageDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131492956, null, false, component);
    }
}
