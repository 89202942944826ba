package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.sendcode.SendCodeViewModel;
import com.zalvitro.pi.views.CodeInputView;

/**
 * Views of layout/activity_send_code that the code reads: one final field per view, set once by
 * the concrete subclass ActivitySendCodeBindingImpl.
 */
public abstract class ActivitySendCodeBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final CodeInputView codeInput;

    @NonNull
    public final TextView submitText;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected SendCodeViewModel viewModel;

    protected ActivitySendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            TextView sendCodeText, CodeInputView codeInput, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.sendCodeText = sendCodeText;
        this.codeInput = codeInput;
        this.submitText = submitText;
    }

    public abstract void setViewModel(@Nullable SendCodeViewModel viewModel);

    @Nullable
    public SendCodeViewModel getViewModel() {
        return viewModel;
    }
}
