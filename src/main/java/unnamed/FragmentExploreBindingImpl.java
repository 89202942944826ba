/*
 * Concrete explore binding. mapBindings collects eleven views into slots 0 to 10, two by resource
 * id and the rest by binding tag. The private constructor casts slots 1 to 10 into the superclass
 * fields in order and keeps slot 0 as the CoordinatorLayout root, then invalidateAll schedules a
 * first pass. With no bound expressions and no observed fields, executeBindings only resets
 * dirtyFlags, and setVariable accepts only the viewModel id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.weather.WeatherDetailViewModel;

/**
 * Concrete binding of layout/fragment_explore: finds the views by id, tag and include, and hands
 * them to FragmentExploreBinding.
 */
public class FragmentExploreBindingImpl extends FragmentExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor: slot 6 is cast
        // to TabLayout and slot 9 to ViewPager.
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TabLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ViewPager) bindings[9]
            , (LinearLayout) bindings[10]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Only the tag-found views, which are every slot except 6 and 9, have their tags cleared,
        // so tabLayout and viewPager are skipped.
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        this.icon1.setTag(null);
        this.header.setTag(null);
        this.icon2.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((WeatherDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeatherDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
