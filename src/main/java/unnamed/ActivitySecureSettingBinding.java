/*
 * Holds the views of the secure-settings screen and the view model bound to them, leaving the
 * binding logic to a subclass. The subclass's constructor maps the layout and passes each view
 * into this constructor, then its setViewModel stores the model in the protected field that
 * getViewModel reads.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.setting.SecureSettingViewModel;

/**
 * Views of layout/activity_secure_setting that the code reads: one final field per view, set once
 * by the concrete subclass ActivitySecureSettingBindingImpl.
 */
public abstract class ActivitySecureSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final View background1;

    @NonNull
    public final View background2;

    @NonNull
    public final View background3;

    @NonNull
    public final View background4;

    @NonNull
    public final TextView gestureText;

    /**
     * The subclass writes the view model's phone string here on each rebind that touches the phone
     * field or the model.
     */
    @NonNull
    public final TextView phoneText;

    @NonNull
    public final RelativeLayout wechatBindLayout;

    /**
     * This and the next four buttons get click commands from the view model; wechatBindLayout and
     * wechatBindButton get none in the subclass.
     */
    @NonNull
    public final RelativeLayout blackListButton;

    @NonNull
    public final RelativeLayout logoutButton;

    @NonNull
    public final RelativeLayout modifyPasswordButton;

    @NonNull
    public final RelativeLayout sendSmsButton;

    @NonNull
    public final RelativeLayout statusButton;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView wechatBindButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected SecureSettingViewModel viewModel;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
     * 1, for the phone field.
     */
    protected ActivitySecureSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout background, View background1, View background2, View background3, View background4,
            TextView gestureText, TextView phoneText, RelativeLayout wechatBindLayout, RelativeLayout blackListButton,
            RelativeLayout logoutButton, RelativeLayout modifyPasswordButton, RelativeLayout sendSmsButton,
            RelativeLayout statusButton, CommonTitleBar titleBar, TextView wechatBindButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.background1 = background1;
        this.background2 = background2;
        this.background3 = background3;
        this.background4 = background4;
        this.gestureText = gestureText;
        this.phoneText = phoneText;
        this.wechatBindLayout = wechatBindLayout;
        this.blackListButton = blackListButton;
        this.logoutButton = logoutButton;
        this.modifyPasswordButton = modifyPasswordButton;
        this.sendSmsButton = sendSmsButton;
        this.statusButton = statusButton;
        this.titleBar = titleBar;
        this.wechatBindButton = wechatBindButton;
    }

    /**
     * The subclass implementation also marks the model dirty, notifies property id 2 and requests
     * a rebind, so passing null binds null commands and null text.
     */
    public abstract void setViewModel(@Nullable SecureSettingViewModel viewModel);

    @Nullable
    public SecureSettingViewModel getViewModel() {
        // Returns whatever setViewModel last stored, including null.
        return viewModel;
    }
}
