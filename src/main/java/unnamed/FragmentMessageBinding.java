/*
 * Base for a messages screen binding that holds twenty views from one layout, plus a
 * MessageViewModel reference. A subclass resolves the views and passes them to the protected
 * constructor, which stores each in a public final field. The static inflate and bind methods
 * create or attach a binding for layout 2131493070. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. setViewModel is left
 * abstract, so whether assigning a model schedules a rebind depends on the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.message.MessageViewModel;

public abstract class FragmentMessageBinding extends ViewDataBinding {


    /**
     * Stores each view in its matching final field. _localFieldCount goes to ViewDataBinding as
     * the number of observable slots the subclass may register.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvActivityRedPoint,
            TextView tvCarRedPoint,
            TextView tvCommunityRedPoint,
            ImageView ivActivity,
            ImageView ivCar,
            ImageView ivClose,
            ImageView ivCommunity,
            ImageView ivSystem,
            RelativeLayout rlPermission,
            TextView tvSystemRedPoint,
            CommonTitleBar titleBar,
            TextView tvActivityRemind,
            TextView tvActivityTime,
            TextView tvCarRemind,
            TextView tvCarTime,
            TextView tvCommunityRemind,
            TextView tvCommunityTime,
            TextView tvShow,
            TextView tvSystemRemind,
            TextView tvSystemTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvActivityRedPoint = tvActivityRedPoint;
        this.tvCarRedPoint = tvCarRedPoint;
        this.tvCommunityRedPoint = tvCommunityRedPoint;
        this.ivActivity = ivActivity;
        this.ivCar = ivCar;
        this.ivClose = ivClose;
        this.ivCommunity = ivCommunity;
        this.ivSystem = ivSystem;
        this.rlPermission = rlPermission;
        this.tvSystemRedPoint = tvSystemRedPoint;
        this.titleBar = titleBar;
        this.tvActivityRemind = tvActivityRemind;
        this.tvActivityTime = tvActivityTime;
        this.tvCarRemind = tvCarRemind;
        this.tvCarTime = tvCarTime;
        this.tvCommunityRemind = tvCommunityRemind;
        this.tvCommunityTime = tvCommunityTime;
        this.tvShow = tvShow;
        this.tvSystemRemind = tvSystemRemind;
        this.tvSystemTime = tvSystemTime;

    }



    /**
     * Implementations decide whether assigning also marks bits dirty or requests a rebind.
     */
    public abstract void setViewModel(MessageViewModel viewModel);

    /**
     * Returns whatever the subclass last stored. It is null before setViewModel has run.
     */
    public MessageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Protected so that subclass setViewModel implementations can write it directly.
     */
    protected MessageViewModel viewModel;


    /**
     * Delegates to the four-argument form with the default component.
     */
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public final TextView tvActivityRedPoint;
    public final TextView tvCarRedPoint;
    public final TextView tvCommunityRedPoint;
    public final ImageView ivActivity;
    public final ImageView ivCar;
    public final ImageView ivClose;
    public final ImageView ivCommunity;
    public final ImageView ivSystem;
    public final RelativeLayout rlPermission;
    public final TextView tvSystemRedPoint;
    public final CommonTitleBar titleBar;
    public final TextView tvActivityRemind;
    public final TextView tvActivityTime;
    public final TextView tvCarRemind;
    public final TextView tvCarTime;
    public final TextView tvCommunityRemind;
    public final TextView tvCommunityTime;
    public final TextView tvShow;
    public final TextView tvSystemRemind;
    public final TextView tvSystemTime;

    @Deprecated
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns its result typed by the caller, so this method's return type
        // provides the cast to FragmentMessageBinding.
        return ViewDataBinding.inflateInternal(inflater, 2131493070, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, by way of the two-argument form.
     */
    public static FragmentMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Same layout with a null root and attachToRoot false, so the caller must add the returned
        // root to a container.
        return ViewDataBinding.inflateInternal(inflater, 2131493070, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bind(View view, Object bindingComponent) {
        // Looks up the binding for layout 2131493070 on an existing view and casts the result to
        // this type.
        return (FragmentMessageBinding) ViewDataBinding.bind(bindingComponent, view, 2131493070);
    }
}
