/*
 * Concrete binding for the message screen. It spreads a 26-slot view array over its superclass's
 * fields and its own root and five clickable rows, then wires five click commands from a
 * MessageViewModel onto those rows. setViewModel sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings takes and clears the bits, and if either of them is set
 * it reads the five commands and passes each one to ViewAdapter.onClickCommand. The constructor
 * ends with invalidateAll, so a first pass runs even with no model and binds null commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.message.MessageViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings puts the view matching each key into the array slot given by its value.
        // These slots run 6 to 25, leaving 0 to 5 for the root and the five rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 6);
        sViewsWithIds.put(2131297457, 7);
        sViewsWithIds.put(2131298097, 8);
        sViewsWithIds.put(2131296891, 9);
        sViewsWithIds.put(2131296881, 10);
        sViewsWithIds.put(2131296472, 11);
        sViewsWithIds.put(2131297777, 12);
        sViewsWithIds.put(2131297774, 13);
        sViewsWithIds.put(2131297017, 14);
        sViewsWithIds.put(2131297631, 15);
        sViewsWithIds.put(2131298121, 16);
        sViewsWithIds.put(2131298120, 17);
        sViewsWithIds.put(2131296895, 18);
        sViewsWithIds.put(2131296542, 19);
        sViewsWithIds.put(2131297804, 20);
        sViewsWithIds.put(2131297803, 21);
        sViewsWithIds.put(2131296853, 22);
        sViewsWithIds.put(2131296347, 23);
        sViewsWithIds.put(2131297706, 24);
        sViewsWithIds.put(2131297705, 25);
    }

    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView3;
    private final RelativeLayout mboundView4;
    private final RelativeLayout mboundView5;
    /**
     * Bit 0x1 means a new view model and bit 0x2 means everything. The initial -1 is overwritten
     * with 0x2 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 26 is the array length, slots 0 to 25: one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentMessageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts pick slots in the superclass parameter order, not slot order. Any change to
        // that constructor means re-matching every index here.
        super(bindingComponent, root, 0, (TextView) bindings[23], (TextView) bindings[11],
                (TextView) bindings[19], (ImageView) bindings[22],
                (ImageView) bindings[10], (ImageView) bindings[9],
                (ImageView) bindings[18], (ImageView) bindings[14],
                (RelativeLayout) bindings[7], (TextView) bindings[15],
                (CommonTitleBar) bindings[6], (TextView) bindings[25],
                (TextView) bindings[24], (TextView) bindings[13],
                (TextView) bindings[12], (TextView) bindings[21],
                (TextView) bindings[20], (TextView) bindings[8],
                (TextView) bindings[17], (TextView) bindings[16]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view back to this binding so the data-binding library can find it from
        // the view.
        setRootTag(root);
        // Makes the first pass wire the rows even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. Because executeBindings
            // tests 0x3, either bit leads to the same full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the only variable id accepted, the same id setViewModel reports to
        // notifyPropertyChanged. Other ids return false. A value that is not a MessageViewModel
        // fails the cast.
        if (2 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MessageViewModel ViewModel) {
        // The field is written outside the lock; the 0x1 bit set next is what makes the following
        // pass read it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so no observables are registered and there
        // is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setViewModel arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so all five commands come from the same instance.
        MessageViewModel viewModel = this.viewModel;
        BindingCommand imToService = null;
        BindingCommand activityClick = null;
        BindingCommand secondEntryClick = null;
        BindingCommand webLinkClick = null;
        BindingCommand officialClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model every command stays null, and those nulls are still passed to the rows
            // below.
            if (viewModel != null) {
                activityClick = viewModel.activityMessageClick;
                officialClick = viewModel.officialMessageClick;
                imToService = viewModel.replyMessageClick;
                webLinkClick = viewModel.webLinkClick;
                secondEntryClick = viewModel.noticeMessageClick;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Row mapping: mboundView1 gets replyMessageClick, mboundView2 gets
            // noticeMessageClick, mboundView3 gets activityMessageClick, mboundView4 gets
            // officialMessageClick, mboundView5 gets webLinkClick. The locals imToService and
            // secondEntryClick hold the reply and notice commands.
            ViewAdapter.onClickCommand(this.mboundView1, imToService, false);
            ViewAdapter.onClickCommand(this.mboundView2, secondEntryClick, false);
            ViewAdapter.onClickCommand(this.mboundView3, activityClick, false);
            ViewAdapter.onClickCommand(this.mboundView4, officialClick, false);
            ViewAdapter.onClickCommand(this.mboundView5, webLinkClick, false);
        }
    }
}
