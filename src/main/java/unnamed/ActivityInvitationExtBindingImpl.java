/*
 * Binds one gate item layout: it maps four tagged views, keeps a view model and a gate handed over
 * by the including screen, and sends clicks on the root to the view model. The constructor's
 * invalidateAll sets the full-pass bit, so the first executeBindings installs this object as the
 * root's click listener. onClick reads both fields when the click happens, so later setter calls
 * take effect without installing the listener again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.databinding.BR;
import com.zalvitro.pi.model.invite.InviteGateResponse;
import com.zalvitro.pi.ui.invite.InviteViewModel;

/**
 * Concrete binding of layout/activity_invitation_ext: finds the gate's views by tag and hands a
 * click on the gate to the view model's onGateClick with the gate's data.
 */
public class ActivityInvitationExtBindingImpl extends ActivityInvitationExtBinding implements View.OnClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityInvitationExtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, 1 the gate text, 2 the head image and 3 the head
        // layout. With no include or id tables, views are found only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityInvitationExtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gateText.setTag(null);
        this.headImage.setTag(null);
        this.headLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-pass bit, while 0x1 and 0x2 come from setViewModel and setData.
            // Plain assignment replaces any earlier bits.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are compared with BR constants. Any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((InviteViewModel) variable);
        } else if (BR.data == variableId) {
            setData((InviteGateResponse.GateBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InviteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // When this binding is contained in a parent screen binding, the rebind request goes
        // through that parent.
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable InviteGateResponse.GateBean data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full pass installs the listener. For example, setData alone leaves flags at 0x2,
        // and 0x2 & 0x4 is 0, so nothing runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this);
        }
    }

    /**
     * A click on the gate goes to the view model with the gate it shows; without a view model it
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        InviteViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // data is null if no gate was set, and it is passed on as is.
            viewModel.onGateClick(view, this.data);
        }
    }
}
