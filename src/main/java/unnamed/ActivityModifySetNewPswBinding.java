/*
 * Declares the view fields and the view-model slot that ActivityModifySetNewPswBindingImpl fills.
 * That subclass maps the views from the layout and passes them up through the constructor, and
 * getViewModel returns whatever its setViewModel last stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.modify.password.ModifyPswViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

/**
 * Views of layout/activity_modify_set_new_psw that the code reads: one final field per view, set
 * once by the concrete subclass ActivityModifySetNewPswBindingImpl.
 */
public abstract class ActivityModifySetNewPswBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText etPwdConfirm;

    @NonNull
    public final LinearLayout layoutPswNew;

    @NonNull
    public final ImageView ivToggleVisibility;

    @NonNull
    public final ImageView ivPswNewClear;

    @NonNull
    public final ImageView ivPswConfirmClear;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ClearEditText etPwdNew;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView submitView;

    @NonNull
    public final TextView hintText;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected ModifyPswViewModel viewModel;

    /**
     * Fields are assigned by position, and several parameters share a type (two ClearEditText,
     * three ImageView), so swapped arguments still compile but bind the wrong views; the subclass
     * passes bindings[3] as etPwdConfirm and bindings[1] as etPwdNew.
     */
    protected ActivityModifySetNewPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ClearEditText etPwdConfirm, LinearLayout layoutPswNew, ImageView ivToggleVisibility, ImageView ivPswNewClear,
            ImageView ivPswConfirmClear, ProgressBar loadingBar, ClearEditText etPwdNew, CommonTitleBar titleBar,
            TextView submitView, TextView hintText) {
        // The subclass passes 3, one for each observable it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPwdConfirm = etPwdConfirm;
        this.layoutPswNew = layoutPswNew;
        this.ivToggleVisibility = ivToggleVisibility;
        this.ivPswNewClear = ivPswNewClear;
        this.ivPswConfirmClear = ivPswConfirmClear;
        this.loadingBar = loadingBar;
        this.etPwdNew = etPwdNew;
        this.titleBar = titleBar;
        this.submitView = submitView;
        this.hintText = hintText;
    }

    /**
     * The subclass implementation also sets dirty bit 0x8 and requests a rebind, so a new model is
     * pushed to the views on the next pass.
     */
    public abstract void setViewModel(@Nullable ModifyPswViewModel viewModel);

    @Nullable
    public ModifyPswViewModel getViewModel() {
        // Returns the stored reference as is, with no copy and no rebind.
        return viewModel;
    }
}
