/*
 * Describes a binding made of final view references plus a bindable InviteViewModel. The views
 * include an app bar with a collapsing toolbar, several image and text views, a RecyclerView, a
 * SmartRefreshLayout, a CommonTitleBar and a Toolbar. Subclasses implement setViewModel, and the
 * static inflate and bind overloads share one layout id, falling back to the default
 * DataBindingComponent. Callers reach the views through these fields rather than by looking them
 * up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.invite.InviteViewModel;

public abstract class ActivityInviteGiftBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageView cloudLeft01Image;
    @NonNull
    public final AppCompatImageView cloudLeft02Image;
    @NonNull
    public final AppCompatImageView cloudRight01Image;
    @NonNull
    public final AppCompatImageView cloudRight02Image;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final TextView inviteButton;
    @NonNull
    public final AppCompatImageView giftImage;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final AppCompatImageView topImage;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected InviteViewModel viewModel;

    /**
     * Takes every view already cast by the subclass in a fixed positional order; swapping two
     * arguments of the same type, such as two of the image views, still compiles but wires the
     * wrong view to a field.
     */
    protected ActivityInviteGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, AppCompatImageView cloudLeft01Image, AppCompatImageView cloudLeft02Image, AppCompatImageView cloudRight01Image, AppCompatImageView cloudRight02Image, CollapsingToolbarLayout collapsingToolbar, AppCompatTextView emptyText, TextView inviteButton, AppCompatImageView giftImage, TextView ruleText, AppCompatImageView topImage, AppCompatImageView backImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CommonTitleBar titleBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cloudLeft01Image = cloudLeft01Image;
        this.cloudLeft02Image = cloudLeft02Image;
        this.cloudRight01Image = cloudRight01Image;
        this.cloudRight02Image = cloudRight02Image;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyText = emptyText;
        this.inviteButton = inviteButton;
        this.giftImage = giftImage;
        this.ruleText = ruleText;
        this.topImage = topImage;
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable InviteViewModel viewModel);

    @Nullable
    public InviteViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityInviteGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so whatever component was set there
        // also applies to views inflated here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInviteGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the result to this binding type; the layout id is the same one both
        // bind overloads use, so inflate and bind target the same layout.
        return (ActivityInviteGiftBinding) ViewDataBinding.inflateInternal(inflater, 2131492940, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityInviteGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return (ActivityInviteGiftBinding) ViewDataBinding.inflateInternal(inflater, 2131492940, null, false, component);
    }

    public static ActivityInviteGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that is already inflated; no new views are created.
        return (ActivityInviteGiftBinding) ViewDataBinding.bind(component, view, 2131492940);
    }
}
