/*
 * Concrete data binding for a fragment layout. It looks up the layout's views once through
 * ViewDataBinding.mapBindings, casts each array slot to the type FragmentCarBinding expects, and
 * keeps the root RelativeLayout itself. Binding state is one dirtyFlags word guarded by
 * synchronized(this). invalidateAll sets it and requests a rebind, executeBindings takes and
 * clears it, and hasPendingBindings reports whether it is nonzero. The only variable this binding
 * accepts is the CarViewModel, reached by id 2 through setVariable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.zalvitro.pi.ui.pi.CarViewModel;
import com.zalvitro.pi.views.MyListView;

public class FragmentCarBindingImpl extends FragmentCarBinding {

    /**
     * Null because the layout has no included binding layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 45; slot 0 is left
     * for the root view.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131297677, 1);
        viewsWithIds.put(2131296399, 2);
        viewsWithIds.put(2131297778, 3);
        viewsWithIds.put(2131296997, 4);
        viewsWithIds.put(2131296881, 5);
        viewsWithIds.put(2131297966, 6);
        viewsWithIds.put(2131297439, 7);
        viewsWithIds.put(2131298256, 8);
        viewsWithIds.put(2131297972, 9);
        viewsWithIds.put(2131297483, 10);
        viewsWithIds.put(2131296869, 11);
        viewsWithIds.put(2131298011, 12);
        viewsWithIds.put(2131297817, 13);
        viewsWithIds.put(2131297788, 14);
        viewsWithIds.put(2131297411, 15);
        viewsWithIds.put(2131296886, 16);
        viewsWithIds.put(2131297784, 17);
        viewsWithIds.put(2131297783, 18);
        viewsWithIds.put(2131297918, 19);
        viewsWithIds.put(2131297138, 20);
        viewsWithIds.put(2131296950, 21);
        viewsWithIds.put(2131296856, 22);
        viewsWithIds.put(2131296940, 23);
        viewsWithIds.put(2131297111, 24);
        viewsWithIds.put(2131297771, 25);
        viewsWithIds.put(2131297836, 26);
        viewsWithIds.put(2131297419, 27);
        viewsWithIds.put(2131297108, 28);
        viewsWithIds.put(2131297814, 29);
        viewsWithIds.put(2131297810, 30);
        viewsWithIds.put(2131298235, 31);
        viewsWithIds.put(2131297474, 32);
        viewsWithIds.put(2131297473, 33);
        viewsWithIds.put(2131297146, 34);
        viewsWithIds.put(2131297145, 35);
        viewsWithIds.put(2131297144, 36);
        viewsWithIds.put(2131297448, 37);
        viewsWithIds.put(2131297946, 38);
        viewsWithIds.put(2131297192, 39);
        viewsWithIds.put(2131297287, 40);
        viewsWithIds.put(2131297288, 41);
        viewsWithIds.put(2131296387, 42);
        viewsWithIds.put(2131297496, 43);
        viewsWithIds.put(2131297742, 44);
        viewsWithIds.put(2131298153, 45);
    }
    public FragmentCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 is the array size: the root at slot 0 plus the 45 mapped views. It must stay one more
        // than the highest slot in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, includedLayouts, viewsWithIds));
    }
    private FragmentCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is cast to the type FragmentCarBinding's constructor expects at that position.
        // Reordering either side gives a wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (Banner) bindings[42]
            , (ScrollView) bindings[2]
            , (ImageView) bindings[22]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[16]
            , (ImageView) bindings[23]
            , (ImageView) bindings[21]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[24]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[34]
            , (MyListView) bindings[39]
            , (ScrollView) bindings[40]
            , (LinearLayout) bindings[41]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[37]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[43]
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[44]
            , (TextView) bindings[25]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[38]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[45]
            , (View) bindings[31]
            , (ProgressBar) bindings[8]
            );
        // The root is not listed in viewsWithIds; mapBindings places it at slot 0.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then links this binding to root so a later
        // lookup on that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and schedules the first executeBindings, so a fresh binding
        // reports pending work until that pass runs.
        invalidateAll();
    }
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x2 before
     * any rebind; 0 means nothing is pending.
     */
    private long dirtyFlags = -1l;
    private final RelativeLayout rootLayout;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to the superclass, so no observable field is
        // registered and no change is reported.
        return false;
    }

    @Override
    public void setViewModel(CarViewModel  ViewModel) {

        // Only stores the reference; it neither sets dirtyFlags nor requests a rebind.
        this.viewModel = ViewModel;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the same lock as invalidateAll, so a flag set after the copy
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed, for example 0x2 right after
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value that is not a CarViewModel throws ClassCastException at the cast, while null
        // clears the view model.
        if (2 == variableId) {

            setViewModel((CarViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id; nothing is
            // changed.
            variableSet = false;
        }
        return variableSet;
    }

}
