/*
 * Binds the settings screen to a SettingViewModel. The label text follows the model's observable
 * cacheSize, and the five item rows and the second label forward clicks to the model's commands.
 * setViewModel and onFieldChange mark bits in dirtyFlags under the instance lock and request a
 * rebind. executeBindings takes and clears those bits, re-registers cacheSize in slot 0 and
 * updates only what the bits cover. Bit 0x1 means the cache size changed; 0x2 means the model was
 * replaced or everything was invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.setting.SettingViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding of layout/activity_setting: finds the views by id, tag and include, and hands
 * them to ActivitySettingBinding.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 11 are located by view id; the other non-root slots come from binding tags.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title_bar, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All ones until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 and the fourteen views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for cacheSize.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (CommonTitleBar) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.thirdDivider.setTag(null);
        this.fourthDivider.setTag(null);
        this.firstItemLayout.setTag(null);
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout.setTag(null);
        this.fourthItemLayout.setTag(null);
        this.fifthItemLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 covers both the label text and the click commands, so a full invalidation
            // refreshes everything.
            dirtyFlags = 0x2L;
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
        // A non-null value of another type throws at the cast; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORed in so a pending 0x1 from a cache-size change is kept.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a binding pass rather than updating the views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the view model's cache size
        if (localFieldId == 0 && fieldId == BR._all) {
            // Any BR._all notification from slot 0 sets 0x1; other field ids return false and are
            // ignored.
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving during the pass schedules a
            // fresh one.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        ObservableField<String> cacheSize = viewModel != null ? viewModel.cacheSize : null;
        // 0x3 = 0x1 | 0x2. For example, flags 0x1 from a cache-size update reload only this label
        // and skip the click wiring below.
        if ((flags & 0x3L) != 0) {
            // Moves slot 0 to the current model's field, or unregisters it when the model or field
            // is null.
            updateRegistration(0, cacheSize);
            // With no field, the label text is set to null.
            TextViewBindingAdapter.setText(firstLabel, cacheSize != null ? cacheSize.get() : null);
        }
        // Commands change only with the model, so 0x1 alone never rewires them; with no model,
        // null commands are passed.
        if ((flags & 0x2L) != 0) {
            // the rows in the order of the view model: address, account security, feedback, about, clear cache; logout
            ViewAdapter.onClickCommand(firstItemLayout, viewModel != null ? viewModel.addressCommand : null, false);
            ViewAdapter.onClickCommand(secondItemLayout, viewModel != null ? viewModel.secureCommand : null, false);
            ViewAdapter.onClickCommand(thirdItemLayout, viewModel != null ? viewModel.feedbackCommand : null, false);
            ViewAdapter.onClickCommand(fourthItemLayout, viewModel != null ? viewModel.aboutCommand : null, false);
            ViewAdapter.onClickCommand(fifthItemLayout, viewModel != null ? viewModel.clearCacheCommand : null, false);
            ViewAdapter.onClickCommand(secondLabel, viewModel != null ? viewModel.logoutCommand : null, false);
        }
    }
}
