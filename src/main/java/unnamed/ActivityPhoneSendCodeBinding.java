/*
 * Holds the views of a phone-entry screen, each passed to the constructor in a fixed order and
 * kept in a final field, plus the view model slot. The concrete binding writes that slot in
 * setViewModel, and getViewModel reads back whatever it last stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.resetpwd.PhoneSendCodeViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

/**
 * Views of layout/activity_phone_send_code that the code reads: one final field per view, set once
 * by the concrete subclass ActivityPhoneSendCodeBindingImpl.
 */
public abstract class ActivityPhoneSendCodeBinding extends ViewDataBinding {
    /**
     * The concrete binding writes to this view: it sets the text from phoneNumber and the max
     * length from phoneLength, and it attaches the text watcher.
     */
    @NonNull
    public final ClearEditText phoneEditText;

    @NonNull
    public final View ivLoginLine;

    @NonNull
    public final ImageView ivRegister;

    @NonNull
    public final ConstraintLayout retPhone;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvResetPsw;

    @NonNull
    public final TextView tvRulesTip1;

    @NonNull
    public final TextView sendCodeButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected PhoneSendCodeViewModel viewModel;

    protected ActivityPhoneSendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearEditText phoneEditText, View ivLoginLine, ImageView ivRegister, ConstraintLayout retPhone,
            CommonTitleBar titleBar, TextView tvResetPsw, TextView tvRulesTip1, TextView sendCodeButton) {
        // The local field count sizes the base class's table of observed fields. The concrete
        // subclass passes 2, one slot for the phone number and one for the length.
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEditText = phoneEditText;
        this.ivLoginLine = ivLoginLine;
        this.ivRegister = ivRegister;
        this.retPhone = retPhone;
        this.titleBar = titleBar;
        this.tvResetPsw = tvResetPsw;
        this.tvRulesTip1 = tvRulesTip1;
        this.sendCodeButton = sendCodeButton;
    }

    /**
     * In the concrete binding this marks the view-model bit 0x4 dirty and requests a rebind, so
     * both observables are read again.
     */
    public abstract void setViewModel(@Nullable PhoneSendCodeViewModel viewModel);

    @Nullable
    public PhoneSendCodeViewModel getViewModel() {
        return viewModel;
    }
}
