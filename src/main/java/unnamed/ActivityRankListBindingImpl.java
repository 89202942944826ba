/*
 * Binds the rank list layout and wires one click handler from the view model. mapBindings fills a
 * 55-slot array. The private constructor passes 54 views to the superclass and clears the tags on
 * the root and textView8. setViewModel stores the model, sets dirty bit 0x1, notifies property 2
 * and requests a rebind. executeBindings then runs whenever bit 0x1 or 0x2 is set: it reads
 * loginCommand from the model, or uses null if there is no model, and attaches it to textView8
 * through ViewAdapter.onClickCommand. invalidateAll sets bit 0x2, so the first pass binds the
 * click even before a model exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.rank.RankViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityRankListBindingImpl extends ActivityRankListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot. The entries fill slots 2 to 54; slot 1 has no id entry, so it is filled
     * from a tagged view rather than from an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296709, 2);
        sViewsWithIds.put(2131296866, 3);
        sViewsWithIds.put(2131298141, 4);
        sViewsWithIds.put(2131298070, 5);
        sViewsWithIds.put(com.wuhenzhizao.titlebar.R.id.scrollView, 6);
        sViewsWithIds.put(2131297471, 7);
        sViewsWithIds.put(2131297491, 8);
        sViewsWithIds.put(2131298136, 9);
        sViewsWithIds.put(2131297492, 10);
        sViewsWithIds.put(2131296863, 11);
        sViewsWithIds.put(2131296875, 12);
        sViewsWithIds.put(2131296911, 13);
        sViewsWithIds.put(2131297958, 14);
        sViewsWithIds.put(2131298064, 15);
        sViewsWithIds.put(2131297913, 16);
        sViewsWithIds.put(2131297797, 17);
        sViewsWithIds.put(2131297493, 18);
        sViewsWithIds.put(2131296864, 19);
        sViewsWithIds.put(2131296876, 20);
        sViewsWithIds.put(2131296912, 21);
        sViewsWithIds.put(2131297959, 22);
        sViewsWithIds.put(2131298065, 23);
        sViewsWithIds.put(2131297914, 24);
        sViewsWithIds.put(2131297798, 25);
        sViewsWithIds.put(2131297494, 26);
        sViewsWithIds.put(2131296865, 27);
        sViewsWithIds.put(2131296877, 28);
        sViewsWithIds.put(2131296913, 29);
        sViewsWithIds.put(2131297960, 30);
        sViewsWithIds.put(2131298066, 31);
        sViewsWithIds.put(2131297915, 32);
        sViewsWithIds.put(2131297799, 33);
        sViewsWithIds.put(2131297820, 34);
        sViewsWithIds.put(2131298030, 35);
        sViewsWithIds.put(2131297954, 36);
        sViewsWithIds.put(2131298000, 37);
        sViewsWithIds.put(2131297444, 38);
        sViewsWithIds.put(2131297931, 39);
        sViewsWithIds.put(2131297450, 40);
        sViewsWithIds.put(2131296968, 41);
        sViewsWithIds.put(2131297952, 42);
        sViewsWithIds.put(2131296969, 43);
        sViewsWithIds.put(2131296966, 44);
        sViewsWithIds.put(2131296970, 45);
        sViewsWithIds.put(2131297953, 46);
        sViewsWithIds.put(2131297409, 47);
        sViewsWithIds.put(2131296978, 48);
        sViewsWithIds.put(2131296979, 49);
        sViewsWithIds.put(2131297951, 50);
        sViewsWithIds.put(2131297950, 51);
        sViewsWithIds.put(2131297372, 52);
        sViewsWithIds.put(2131297367, 53);
        sViewsWithIds.put(2131297678, 54);
    }
    // views
    private final FrameLayout mRoot;

    public ActivityRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 55 slots: the root, the tagged view in slot 1, and the 53 id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private ActivityRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The superclass parameter order does not follow slot order, so every cast must be paired
        // with the right slot when the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ScrollView) bindings[6]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[54]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // textView8 is the only child this binding writes to, and its tag is cleared here once
        // mapBindings has located it.
        this.textView8.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the null flag in the mapping below. executeBindings tests 0x3, so
                // this alone is enough to rebind the click handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so that any pending 0x2 survives. For example, after invalidateAll
            // the flags are 0x2, and this call makes them 0x3; either bit passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 2 changed, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset inside the lock; changes that arrive later set fresh bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot change the model mid-pass.
        com.zalvitro.pi.ui.rank.RankViewModel viewModel = this.viewModel;
        BindingCommand loginCommand = null;

        // Runs when the model or the null flag changed. Example: 0x1 & 0x3 = 0x1, which is
        // nonzero, so the handler is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, loginCommand stays null and null is what gets attached to
                // textView8.
                if (viewModel != null) {
                    // read viewModel.loginCommand
                    loginCommand = viewModel.loginCommand;
                }


                // read ViewAdapter.onClickCommand(textView8, loginCommand, false)
                ViewAdapter.onClickCommand(this.textView8, loginCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
