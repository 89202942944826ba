/*
 * Abstract binding for the try-drive screen. It holds the layout's inputs, text views and
 * containers as public final fields, and keeps a TryDriveViewModel that a subclass stores through
 * setViewModel. Callers get an instance from inflate or bind. The non-deprecated overloads pass
 * the default DataBindingComponent on to the deprecated ones, which inflate or bind
 * R.layout.activity_try_drive and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.trydrive.TryDriveViewModel;
import com.zalvitro.pi.views.FloatOnKeyboardLayout;

public abstract class ActivityTryDriveBinding extends ViewDataBinding {
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final FloatOnKeyboardLayout keyboardLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout submitLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sendCodeText;
    /**
     * firstLayout and titleBar are marked nullable, so code using them has to check for null
     * first.
     */
    @Nullable
    public final RelativeLayout firstLayout;
    @Nullable
    public final CommonTitleBar titleBar;
    @NonNull
    public final View divider;
    /**
     * Written by the concrete setViewModel and returned by getViewModel; it is null until a model
     * is set.
     */
    protected TryDriveViewModel viewModel;

    /**
     * The view arguments arrive in a different order from the field declarations, so a subclass
     * must follow this parameter list, not the field order. _localFieldCount goes straight to the
     * base class.
     */
    protected ActivityTryDriveBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText phoneInput, EditText codeInput, EditText nameInput, FloatOnKeyboardLayout keyboardLayout, LinearLayout submitLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, CommonTitleBar titleBar, TextView titleText, TextView sendCodeText, TextView actionText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.keyboardLayout = keyboardLayout;
        this.submitLayout = submitLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.sendCodeText = sendCodeText;
        this.actionText = actionText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable TryDriveViewModel viewModel);

    @Nullable
    public TryDriveViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityTryDriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean isAttachedToRoot) {
        // With isAttachedToRoot true, the inflated layout is added to root as well as bound.
        return inflate(inflater, root, isAttachedToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTryDriveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTryDriveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTryDriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean isAttachedToRoot, @Nullable Object component) {
        // The cast relies on this layout id producing an ActivityTryDriveBinding.
        return (ActivityTryDriveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_try_drive, root, isAttachedToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTryDriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root is not attached anywhere.
        return (ActivityTryDriveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_try_drive, null, false, component);
    }

    @Deprecated
    public static ActivityTryDriveBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityTryDriveBinding) ViewDataBinding.bind(component, view, R.layout.activity_try_drive);
    }
}
