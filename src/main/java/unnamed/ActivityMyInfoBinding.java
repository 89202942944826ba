/*
 * Holds typed references to the profile screen's views and its current MyInfoViewModel, so screen
 * code reads views through fields rather than lookups. ActivityMyInfoBindingImpl finds each view
 * in its bindings array, hands them up by position through this constructor, and later fills them
 * from the model in executeBindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.MyInfoViewModel;
import com.zalvitro.pi.views.MyFlowLayout;

/**
 * Views of layout/activity_my_info that the code reads: one final field per view, set once by the
 * concrete subclass ActivityMyInfoBindingImpl.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {
    @NonNull
    public final MyFlowLayout hobbyContainer;

    @NonNull
    public final TextView identityText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RelativeLayout hobbyRow;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final RelativeLayout verifiedLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ToggleButton likeSwitch;

    @NonNull
    public final TextView realNameButton;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView signatureText;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MyInfoViewModel mViewModel;

    /**
     * Views arrive by position, so this order must match the subclass's super call. Four TextView
     * and three RelativeLayout parameters share a type, so a swap still compiles and wires the
     * wrong view. _localFieldCount is the number of observable fields the subclass watches, which
     * is 8 for this layout.
     */
    protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyFlowLayout hobbyContainer, TextView identityText, ImageView avatarImage, RelativeLayout hobbyRow,
            RelativeLayout avatarLayout, RelativeLayout verifiedLayout, CommonTitleBar titleBar, ToggleButton likeSwitch,
            TextView realNameButton, TextView tvSign, TextView signatureText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hobbyContainer = hobbyContainer;
        this.identityText = identityText;
        this.avatarImage = avatarImage;
        this.hobbyRow = hobbyRow;
        this.avatarLayout = avatarLayout;
        this.verifiedLayout = verifiedLayout;
        this.titleBar = titleBar;
        this.likeSwitch = likeSwitch;
        this.realNameButton = realNameButton;
        this.tvSign = tvSign;
        this.signatureText = signatureText;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind. Passing null
     * blanks every text, the avatar URL and every click command.
     */
    public abstract void setViewModel(@Nullable MyInfoViewModel viewModel);

    @Nullable
    public MyInfoViewModel getViewModel() {
        return mViewModel;
    }
}
