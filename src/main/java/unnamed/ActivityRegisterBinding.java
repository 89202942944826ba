/*
 * Holds the register screen's views as final fields and creates or attaches a binding for one
 * layout id. The static inflate and bind methods pass that id to ViewDataBinding, which builds
 * ActivityRegisterBindingImpl. That subclass's constructor hands each view from its bindings array
 * to the constructor here, in a fixed parameter order. The view model field stays null until the
 * subclass's setViewModel stores one, and the subclass then pushes the model's values into the
 * three inputs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.register.RegisterViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * In ActivityRegisterBindingImpl, input1 takes the phone number, input2 the password and
     * input3 the confirmation, and each gets text, a maximum length and an inverse text watcher
     * from that class.
     */
    public final ClearEditText input1;
    public final ClearEditText input2;
    public final ClearEditText input3;
    /**
     * icon1 is the only image given a click command, which is the view model's password visibility
     * toggle.
     */
    public final ImageView icon1;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ProgressBar progress;
    public final ConstraintLayout container1;
    public final ConstraintLayout container2;
    public final CommonTitleBar titleBar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    /**
     * Null until setViewModel runs; getViewModel returns whatever was last stored here.
     */
    protected RegisterViewModel viewModel;

    /**
     * Arguments are assigned strictly by position, so the subclass's argument order must match
     * this list. i is the count of observed local fields, which ActivityRegisterBindingImpl passes
     * as 5, one per registration slot.
     */
    protected ActivityRegisterBinding(Object obj, View view, int i, ClearEditText clearEditText, ClearEditText clearEditText2, ClearEditText clearEditText3, ImageView imageView, View view2, View view3, View view4, View view5, ImageView imageView2, ImageView imageView3, ImageView imageView4, ProgressBar progressBar, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CommonTitleBar commonTitleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.input1 = clearEditText;
        this.input2 = clearEditText2;
        this.input3 = clearEditText3;
        this.icon1 = imageView;
        this.divider1 = view2;
        this.divider2 = view3;
        this.divider3 = view4;
        this.divider4 = view5;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.progress = progressBar;
        this.container1 = constraintLayout;
        this.container2 = constraintLayout2;
        this.titleBar = commonTitleBar;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(View view, Object obj) {
        // Wraps an already inflated root of this layout; the layout id must equal the one used by
        // both inflate methods, or bind and inflate disagree.
        return (ActivityRegisterBinding) ViewDataBinding.bind(obj, view, 2131492979);
    }

    @Deprecated
    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492979, viewGroup, z, obj);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attachToRoot false gives a detached root without parent layout
        // params.
        return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131492979, null, false, obj);
    }

    public abstract void setViewModel(RegisterViewModel registerViewModel);

    public RegisterViewModel getViewModel() {
        return this.viewModel;
    }
}
