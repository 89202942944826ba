/*
 * Base binding for activity_like. It exposes eight views as final fields plus the bindable
 * MyInfoViewModel, and all of them are assigned once in the constructor from the values
 * ActivityLikeBindingImpl passes. barLayout is typed as a plain View. getViewModel returns
 * whatever the subclass's setViewModel last stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.MyInfoViewModel;

/**
 * Views of layout/activity_like that the code reads: one final field per view, set once by the
 * concrete subclass ActivityLikeBindingImpl.
 */
public abstract class ActivityLikeBinding extends ViewDataBinding {
    @NonNull
    public final View barLayout;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView privacyView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MyInfoViewModel viewModel;

    /**
     * Parameter order must match what the subclass passes. backView and emptyView are both
     * ImageView, so swapping them compiles but attaches the wrong view to each field.
     */
    protected ActivityLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, View barLayout,
            ImageView backView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            RelativeLayout listContainer, ImageView emptyView, CommonTitleBar titleBar, TextView privacyView) {
        // The local field count goes to ViewDataBinding unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barLayout = barLayout;
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.listContainer = listContainer;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
        this.privacyView = privacyView;
    }

    public abstract void setViewModel(@Nullable MyInfoViewModel viewModel);

    @Nullable
    public MyInfoViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return viewModel;
    }
}
