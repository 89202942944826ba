/*
 * Declares the essence list screen's binding type: twelve view references fixed once at
 * construction, plus a nullable view model slot. The views include an app bar, a collapsing
 * layout, a refresh layout and a recycler view. A subclass finds the views and passes them to the
 * protected constructor in parameter order. It then implements setViewModel to fill mViewModel,
 * which getViewModel returns unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.information.EssenceViewModel;

/**
 * Views of layout/activity_essence_list that the code reads: one final field per view, set once by
 * the concrete subclass ActivityEssenceListBindingImpl.
 */
public abstract class ActivityEssenceListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton toolbarIcon;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected EssenceViewModel mViewModel;

    /**
     * Two Toolbar, two ImageButton and two TextView parameters share types. Their order is the
     * only thing that keeps titleToolbar apart from toolbar, backButton from toolbarIcon, and
     * titleText from toolbarTitle.
     */
    protected ActivityEssenceListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingLayout, ImageButton backButton, ImageButton toolbarIcon,
            ImageView headerImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Toolbar titleToolbar,
            CommonTitleBar titleBar, Toolbar toolbar, TextView titleText, TextView toolbarTitle) {
        // Java requires the base class to be built before any field is assigned. _localFieldCount
        // is the number of observable fields it watches; ActivityEssenceListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingLayout = collapsingLayout;
        this.backButton = backButton;
        this.toolbarIcon = toolbarIcon;
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleToolbar = titleToolbar;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * In ActivityEssenceListBindingImpl, a null argument simply clears mViewModel.
     */
    public abstract void setViewModel(@Nullable EssenceViewModel viewModel);

    @Nullable
    public EssenceViewModel getViewModel() {
        return mViewModel;
    }
}
