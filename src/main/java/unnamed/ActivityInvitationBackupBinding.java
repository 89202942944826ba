/*
 * Declares the typed binding for a layout with a frame container, image and text views, a title
 * bar and four included ActivityInvitationExtBinding sections. The class is abstract: a subclass
 * supplies setViewModel and writes the protected viewModel field that getViewModel returns. The
 * constructor stores each view and registers each of the four includes as contained bindings.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource id; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.invite.InviteViewModel;

public abstract class ActivityInvitationBackupBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public final AppCompatImageView imageLeft;

    public final AppCompatImageView imageRight;

    public final ActivityInvitationExtBinding invRound01;

    public final AppCompatTextView textFirst;

    public final AppCompatTextView textSecond;

    public final ActivityInvitationExtBinding invRound03;

    public final AppCompatTextView textThird;

    public final ActivityInvitationExtBinding invRound05;

    public final AppCompatTextView textFourth;

    public final ActivityInvitationExtBinding invRound07;

    public final AppCompatImageView imageFifth;

    public final CommonTitleBar titleBar;

    /**
     * Stays null until a subclass's setViewModel assigns it.
     */
    protected InviteViewModel viewModel;

    /**
     * _localFieldCount is passed to the superclass unchanged; each include argument is registered
     * right after it is stored.
     */
    protected ActivityInvitationBackupBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, AppCompatImageView imageLeft, AppCompatImageView imageRight, ActivityInvitationExtBinding invRound01, AppCompatTextView textFirst, AppCompatTextView textSecond, ActivityInvitationExtBinding invRound03, AppCompatTextView textThird, ActivityInvitationExtBinding invRound05, AppCompatTextView textFourth, ActivityInvitationExtBinding invRound07, AppCompatImageView imageFifth, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.invRound01 = invRound01;
        // Registers the include with this binding as its container; the same step repeats for
        // rounds 03, 05 and 07.
        setContainedBinding(this.invRound01);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.invRound03 = invRound03;
        setContainedBinding(this.invRound03);
        this.textThird = textThird;
        this.invRound05 = invRound05;
        setContainedBinding(this.invRound05);
        this.textFourth = textFourth;
        this.invRound07 = invRound07;
        setContainedBinding(this.invRound07);
        this.imageFifth = imageFifth;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(InviteViewModel viewModel);

    public InviteViewModel getViewModel() {
        return viewModel;
    }

    public static ActivityInvitationBackupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitationBackupBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the inflated view is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitationBackupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvitationBackupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails if the inflated layout yields a different binding class.
        return (ActivityInvitationBackupBinding) ViewDataBinding.inflateInternal(inflater, 2131492936, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityInvitationBackupBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the overload above with a null parent and no attachment.
        return (ActivityInvitationBackupBinding) ViewDataBinding.inflateInternal(inflater, 2131492936, null, false, component);
    }

    @Deprecated
    public static ActivityInvitationBackupBinding bind(View view, Object component) {
        // Binds an already inflated view instead of inflating a new one.
        return (ActivityInvitationBackupBinding) ViewDataBinding.bind(component, view, 2131492936);
    }
}
