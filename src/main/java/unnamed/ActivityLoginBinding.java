/*
 * Holds the login screen's views that the code uses (title bar, environment trigger, get-code
 * button, agreement icon and text, and two login buttons) plus the LoginViewModel slot, whose
 * getter returns whatever the subclass last stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.login.LoginViewModel;

/**
 * Views of layout/activity_login that the code reads: one final field per view, set once by the
 * concrete subclass ActivityLoginBindingImpl.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final View environmentTrigger;

    @NonNull
    public final TextView btnGetCode;

    @NonNull
    public final ImageView ivAgreement;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView btnAccountLogin;

    @NonNull
    public final TextView btnWechatLogin;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected LoginViewModel viewModel;

    /**
     * The views arrive as slots 1 to 7 of the subclass's bindings array, in this order; three
     * neighbouring TextViews share a type, so a swapped argument still compiles. _localFieldCount
     * goes straight to ViewDataBinding and is 1 in the subclass.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            View environmentTrigger, TextView btnGetCode, ImageView ivAgreement,
            TextView tvAgreement, TextView btnAccountLogin, TextView btnWechatLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.environmentTrigger = environmentTrigger;
        this.btnGetCode = btnGetCode;
        this.ivAgreement = ivAgreement;
        this.tvAgreement = tvAgreement;
        this.btnAccountLogin = btnAccountLogin;
        this.btnWechatLogin = btnWechatLogin;
    }

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
