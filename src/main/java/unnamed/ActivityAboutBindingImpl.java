/*
 * Binds an AboutViewModel to the about screen's views with data binding. Two observable strings
 * fill the version and update texts, and four commands become click handlers on the rows. Each
 * change sets bits in dirtyFlags, requestRebind schedules executeBindings, and executeBindings
 * takes and clears the flags under the lock. It then redraws only the parts whose bits are set:
 * bit 0 for versionName, bit 1 for updateText and bit 2 for the view model itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.my.about.AboutViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding of layout/activity_about: the version, the update check with its result text, and the rows of
 * the three agreement pages, bound to AboutViewModel.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, into slot 1; mapBindings fills the other slots as it
        // scans the layout.
        sViewsWithIds.put(R.id.title_bar, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView versionText;
    @NonNull
    private final RelativeLayout updateLayout;
    @NonNull
    private final TextView updateText;
    @NonNull
    private final RelativeLayout termsLayout;
    @NonNull
    private final RelativeLayout privacyLayout;
    @NonNull
    private final RelativeLayout agreementLayout;
    /**
     * invalidateAll in the constructor narrows this to 0x4, so the first executeBindings runs all
     * three blocks, as each mask includes bit 2.
     */
    private long dirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the title bar, and 2-7 the bound views in the order the
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields, tracked through updateRegistration slots 0 and 1.
        super(bindingComponent, root, 2
            , (CommonTitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) bindings[2];
        this.versionText.setTag(null);
        this.updateLayout = (RelativeLayout) bindings[3];
        this.updateLayout.setTag(null);
        this.updateText = (TextView) bindings[4];
        this.updateText.setTag(null);
        this.termsLayout = (RelativeLayout) bindings[5];
        this.termsLayout.setTag(null);
        this.privacyLayout = (RelativeLayout) bindings[6];
        this.privacyLayout.setTag(null);
        this.agreementLayout = (RelativeLayout) bindings[7];
        this.agreementLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone is enough for a full rebind, because every block in executeBindings
            // tests it.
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
        if (BR.viewModel == variableId) {
            setViewModel((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new model sets bit 2. This reruns every block and registers the new model's fields
            // in place of the old ones.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: versionName, slot 1: updateText
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                // Slot n maps to bit n; e.g. updateText.set on slot 1 sets 1 << 1 = 0x2.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during the
            // rebind set fresh bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AboutViewModel viewModel = this.viewModel;
        // 0x5 means bit 0 or bit 2: the version changed or a new model arrived. The text gets a
        // "V" prefix, e.g. "2.1" shows as "V2.1", and null stays null.
        if ((flags & 0x5L) != 0) {
            ObservableField<String> versionName = viewModel != null ? viewModel.versionName : null;
            // updateRegistration moves the change listener to the current field, so a field of a
            // replaced model stops reporting to this binding.
            updateRegistration(0, versionName);
            String name = versionName != null ? versionName.get() : null;
            TextViewBindingAdapter.setText(versionText, name == null ? null : "V" + name);
        }
        // 0x6 means bit 1 or bit 2: the update text changed or a new model arrived.
        if ((flags & 0x6L) != 0) {
            ObservableField<String> text = viewModel != null ? viewModel.updateText : null;
            updateRegistration(1, text);
            TextViewBindingAdapter.setText(updateText, text != null ? text.get() : null);
        }
        if ((flags & 0x4L) != 0) {
            // The click commands are plain fields and are not observed, so they are rebound only
            // when the model itself changes.
            ViewAdapter.onClickCommand(updateLayout, viewModel != null ? viewModel.checkUpdateCommand : null, false);
            ViewAdapter.onClickCommand(termsLayout, viewModel != null ? viewModel.serviceTermsCommand : null, false);
            ViewAdapter.onClickCommand(privacyLayout, viewModel != null ? viewModel.privacyCommand : null, false);
            ViewAdapter.onClickCommand(agreementLayout, viewModel != null ? viewModel.aboutCommand : null, false);
        }
    }
}
