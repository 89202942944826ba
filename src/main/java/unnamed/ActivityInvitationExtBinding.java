package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.model.invite.InviteGateResponse;
import com.zalvitro.pi.ui.invite.InviteViewModel;

/**
 * Views of layout/activity_invitation_ext, one gate of the invitation screens: one final field per
 * view the code reads, set once by the concrete subclass ActivityInvitationExtBindingImpl. The gate's
 * data and the view model are set by the screen that includes it.
 */
public abstract class ActivityInvitationExtBinding extends ViewDataBinding {
    @NonNull
    public final TextView gateText;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final FrameLayout headLayout;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected InviteViewModel viewModel;

    /**
     * Written by the subclass's setData; null until the including screen hands a gate over.
     */
    protected InviteGateResponse.GateBean data;

    protected ActivityInvitationExtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView gateText, ImageView headImage, FrameLayout headLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gateText = gateText;
        this.headImage = headImage;
        this.headLayout = headLayout;
    }

    public abstract void setViewModel(@Nullable InviteViewModel viewModel);

    @Nullable
    public InviteViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setData(@Nullable InviteGateResponse.GateBean data);

    @Nullable
    public InviteGateResponse.GateBean getData() {
        return data;
    }
}
