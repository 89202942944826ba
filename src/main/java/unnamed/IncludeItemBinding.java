package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_invitation_ext that the code reads: one final field per view, set once
 * by the concrete subclass ActivityInvitationExtBinding.
 */
public abstract class IncludeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView C;

    @NonNull
    public final ImageView D;

    @NonNull
    public final FrameLayout E;

    protected IncludeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView C, ImageView D,
            FrameLayout E) {
        super(_bindingComponent, _root, _localFieldCount);
        this.C = C;
        this.D = D;
        this.E = E;
    }
}
