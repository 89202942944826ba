/*
 * Abstract holder for ten views of one layout and an optional view model, each view assigned once
 * by the constructor from arguments the subclass supplies. ActivityVote3BindingImpl builds those
 * arguments from bindings-array slots in a non-sequential order, so the slot order there and the
 * parameter order here must agree.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.my.about.AboutViewModel;

/**
 * Views of the layout that ActivityVote3BindingImpl binds: one final field per view, set once in the
 * constructor.
 */
public abstract class ActivityVote3Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bt03Customer;

    @NonNull
    public final FrameLayout bt02Feedback;

    @NonNull
    public final FrameLayout bt2Loginhistory;

    @NonNull
    public final FrameLayout bt1Usercoupons;

    @NonNull
    public final FrameLayout bt0Sign;

    @NonNull
    public final ImageView tv3Loginaccount;

    @NonNull
    public final TextView tv5Name;

    @NonNull
    public final TextView tv6Account;

    @NonNull
    public final TextView tv7Logout;

    @NonNull
    public final TextView img4Header;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AboutViewModel viewModel;

    /**
     * Five FrameLayouts come first and four TextViews last, so swapping same-typed arguments still
     * compiles but silently binds the wrong view.
     */
    protected ActivityVote3Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bt03Customer,
            FrameLayout bt02Feedback, FrameLayout bt2Loginhistory, FrameLayout bt1Usercoupons, FrameLayout bt0Sign,
            ImageView tv3Loginaccount, TextView tv5Name, TextView tv6Account, TextView tv7Logout, TextView img4Header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bt03Customer = bt03Customer;
        this.bt02Feedback = bt02Feedback;
        this.bt2Loginhistory = bt2Loginhistory;
        this.bt1Usercoupons = bt1Usercoupons;
        this.bt0Sign = bt0Sign;
        this.tv3Loginaccount = tv3Loginaccount;
        this.tv5Name = tv5Name;
        this.tv6Account = tv6Account;
        this.tv7Logout = tv7Logout;
        this.img4Header = img4Header;
    }

    /**
     * ActivityVote3BindingImpl only stores the model here; it sets no dirty flag and requests no
     * rebind.
     */
    public abstract void setViewModel(@Nullable AboutViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, including null.
     */
    @Nullable
    public AboutViewModel getViewModel() {
        return viewModel;
    }
}
