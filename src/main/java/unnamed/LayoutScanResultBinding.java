/*
 * Declares the scan-result screen's binding: eight view fields fixed at construction, plus a
 * ScanViewModel reference that the generated subclass stores through setVm. The view fields are
 * public for direct access. vm is protected, so subclasses write it and getVm reads it back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.scan.ScanViewModel;

/**
 * Views of layout/layout_scan_result that the code reads: one final field per view, set once by
 * the concrete subclass LayoutScanResultBindingImpl.
 */
public abstract class LayoutScanResultBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ImageView ivResultIcon;

    @NonNull
    public final TextView tvResultTitle;

    @NonNull
    public final TextView tvResultMessage;

    @NonNull
    public final LinearLayout layoutLoginConfirm;

    @NonNull
    public final TextView btnConfirmLogin;

    @NonNull
    public final LinearLayout layoutResultFailure;

    @NonNull
    public final TextView btnRescan;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected ScanViewModel vm;

    /**
     * The eight views arrive in the order of the subclass's bindings slots 1 to 8. Swapping two
     * arguments of the same type, such as two of the TextViews, would compile but attach the wrong
     * views.
     */
    protected LayoutScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, ImageView ivResultIcon, TextView tvResultTitle, TextView tvResultMessage,
            LinearLayout layoutLoginConfirm, TextView btnConfirmLogin, LinearLayout layoutResultFailure,
            TextView btnRescan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ivResultIcon = ivResultIcon;
        this.tvResultTitle = tvResultTitle;
        this.tvResultMessage = tvResultMessage;
        this.layoutLoginConfirm = layoutLoginConfirm;
        this.btnConfirmLogin = btnConfirmLogin;
        this.layoutResultFailure = layoutResultFailure;
        this.btnRescan = btnRescan;
    }

    /**
     * Each subclass decides what a new model does to the views; the subclass shown only stores it.
     */
    public abstract void setVm(@Nullable ScanViewModel vm);

    @Nullable
    public ScanViewModel getVm() {
        // Returns whatever setVm last stored, or null before any call.
        return vm;
    }
}
