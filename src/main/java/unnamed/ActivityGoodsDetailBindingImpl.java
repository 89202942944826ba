/*
 * Binds the goods detail layout to typed view fields without any bound variables. The static id
 * table and mapBindings gather the root and twenty views with ids into one array, and the private
 * constructor hands those slots to the base class by position. With no observable fields tracked,
 * mDirtyFlags only marks whether a pass is pending, and executeBindings simply clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityGoodsDetailBindingImpl  extends ActivityGoodsDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All bits are set at first, so a pass is reported as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mRoot;
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    /**
     * Pairs each view id with its slot in the mapBindings array; slot 0 is the root, so the ids
     * take slots 1 to 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297372, 1);
        sViewsWithIds.put(2131296369, 2);
        sViewsWithIds.put(2131296519, 3);
        sViewsWithIds.put(2131296387, 4);
        sViewsWithIds.put(2131297683, 5);
        sViewsWithIds.put(2131296866, 6);
        sViewsWithIds.put(2131297281, 7);
        sViewsWithIds.put(2131296744, 8);
        sViewsWithIds.put(2131296749, 9);
        sViewsWithIds.put(2131296992, 10);
        sViewsWithIds.put(2131296748, 11);
        sViewsWithIds.put(2131296746, 12);
        sViewsWithIds.put(2131296380, 13);
        sViewsWithIds.put(2131296507, 14);
        sViewsWithIds.put(2131296496, 15);
        sViewsWithIds.put(2131297585, 16);
        sViewsWithIds.put(2131296889, 17);
        sViewsWithIds.put(2131296381, 18);
        sViewsWithIds.put(2131297367, 19);
        sViewsWithIds.put(2131297809, 20);

    }

    public ActivityGoodsDetailBindingImpl(DataBindingComponent component,  View view) {
        // 21 slots: the root plus the twenty ids in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending until executeBindings zeroes it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    private ActivityGoodsDetailBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // 0 observable fields are tracked, matching onFieldChange, which never reports a change;
        // each cast reads the slot assigned in sViewsWithIds, so the table and these casts must
        // change together.
        super(component, view, 0,
                (AppBarLayout) objects[2],
                (View) objects[13],
                (View) objects[18],
                (Banner) objects[4],
                (TextView) objects[15],
                (ConstraintLayout) objects[14],
                (CollapsingToolbarLayout) objects[3],
                (TextView) objects[8],
                (TextView) objects[12],
                (TextView) objects[11],
                (TextView) objects[9],
                (ImageButton) objects[6],
                (ImageView) objects[17],
                (ImageView) objects[10],
                (NestedScrollView) objects[7],
                (RecyclerView) objects[19],
                (SmartRefreshLayout) objects[1],
                (TextView) objects[16],
                (Toolbar) objects[5],
                (TextView) objects[20]);
        this.mRoot = (FrameLayout) objects[0];
        // Clears the tag mapBindings used to find the root, then tags the root with this binding
        // so the binding can be looked up from the view.
        this.mRoot.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass.
        invalidateAll();
    }

}
