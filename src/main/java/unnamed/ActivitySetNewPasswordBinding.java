/*
 * Holds the password screen's view references and a PasswordResetViewModel for a data-binding
 * layout. A subclass resolves the views from the inflated tree and passes them to the constructor.
 * The constructor stores each view in a public final field and hands the root and observable count
 * to ViewDataBinding. The model is written through the subclass's setViewModel and read through
 * getViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.resetpwd.PasswordResetViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

/**
 * Views of layout/activity_password_reset that the code reads: one final field per view, set once
 * by the concrete subclass ActivityPasswordResetBindingImpl.
 */
public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {
    /**
     * The two password inputs and the toggle are the views the subclass binds to model data; the
     * other fields are plain references.
     */
    @NonNull
    public final ClearEditText passwordInput;

    @NonNull
    public final ClearEditText confirmInput;

    @NonNull
    public final ImageView togglePasswordButton;

    @NonNull
    public final View viewTopLine;

    @NonNull
    public final View viewLeftLine;

    @NonNull
    public final View viewRightLine;

    @NonNull
    public final ImageView icRequirement;

    @NonNull
    public final ImageView requirement;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvMiddleNumTitle;

    @NonNull
    public final TextView tvRequirementErrorTip;

    @NonNull
    public final TextView commitButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected PasswordResetViewModel viewModel;

    /**
     * Arguments are positional. The subclass must pass them in exactly this order, because
     * swapping two views of the same type still compiles but binds the wrong widgets.
     * _localFieldCount sizes the observable slots ViewDataBinding tracks.
     */
    protected ActivitySetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearEditText passwordInput, ClearEditText confirmInput, ImageView togglePasswordButton, View viewTopLine,
            View viewLeftLine, View viewRightLine, ImageView icRequirement, ImageView requirement,
            ProgressBar loadingView, ConstraintLayout content, CommonTitleBar titleBar, TextView tvMobile,
            TextView tvMiddleNumTitle, TextView tvRequirementErrorTip, TextView commitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.togglePasswordButton = togglePasswordButton;
        this.viewTopLine = viewTopLine;
        this.viewLeftLine = viewLeftLine;
        this.viewRightLine = viewRightLine;
        this.icRequirement = icRequirement;
        this.requirement = requirement;
        this.loadingView = loadingView;
        this.content = content;
        this.titleBar = titleBar;
        this.tvMobile = tvMobile;
        this.tvMiddleNumTitle = tvMiddleNumTitle;
        this.tvRequirementErrorTip = tvRequirementErrorTip;
        this.commitButton = commitButton;
    }

    /**
     * ActivitySetNewPasswordBindingImpl only assigns the field here. Its bindings read a separate
     * SetNewPasswordViewModel that setVariable stores.
     */
    public abstract void setViewModel(@Nullable PasswordResetViewModel viewModel);

    @Nullable
    public PasswordResetViewModel getViewModel() {
        // Null until setViewModel has stored a model.
        return viewModel;
    }
}
