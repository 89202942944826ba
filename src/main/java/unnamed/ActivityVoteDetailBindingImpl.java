/*
 * Data binding implementation for a vote detail layout. Static tables tell mapBindings where to
 * put each view and the one included refresh layout in a 51-slot array, and the constructor hands
 * those slots to the base class. The dirty-flag methods push invalidation, pending checks and
 * lifecycle down to the included binding. The view model is stored but drives no expressions here,
 * so executeBindings only runs the included binding. All flag state is one long guarded by
 * synchronizing on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalvitro.pi.ui.vote.VoteViewModel;
import com.zalvitro.pi.views.ExpandGridView;
import com.zalvitro.pi.views.MatchSupportProgressBar;
import com.zalvitro.pi.views.PkProgressView;
import com.zalvitro.pi.views.VoteGridView;

public class ActivityVoteDetailBindingImpl extends ActivityVoteDetailBinding {

	 /**
	  * The size 51 must match the count passed to mapBindings; setIncludes says the view at slot 1
	  * (topFrame) contains layout_base_refresh_layout, whose binding is stored in slot 2.
	  */
	 private static final ViewDataBinding.IncludedLayouts INCLUDES =
	            new ViewDataBinding.IncludedLayouts(51);
	    static {
	    	INCLUDES.setIncludes(1, 
	        new String[] {"layout_base_refresh_layout"},
	        new int[] {2},
	        new int[] {R.layout.layout_base_refresh_layout});
	    }
	    /**
	     * Maps layout ids to array slots 3 through 50 for views that have no binding expressions;
	     * slots 0, 1 and 2 are taken by the root, the include container and the included binding,
	     * so an index changed here must be matched by the cast that reads it in the constructor.
	     */
	    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
	    static {
	        VIEW_IDS.put(R.id.appbar, 3);
	        VIEW_IDS.put(R.id.collapsing_toolbar_layout, 4);
	        VIEW_IDS.put(R.id.im_vote_banner_back, 5);
	        VIEW_IDS.put(R.id.toolbar, 6);
	        VIEW_IDS.put(R.id.fl_back, 7);
	        VIEW_IDS.put(R.id.tv_vote_title, 8);
	        VIEW_IDS.put(R.id.im_vote_banner_back_btn_back, 9);
	        VIEW_IDS.put(R.id.nsv_content, 10);
	        VIEW_IDS.put(R.id.cl_top, 11);
	        VIEW_IDS.put(R.id.fl_star, 12);
	        VIEW_IDS.put(R.id.fl_add_favorite, 13);
	        VIEW_IDS.put(R.id.fl_share, 14);
	        VIEW_IDS.put(R.id.fl_main_report, 15);
	        VIEW_IDS.put(R.id.fl_report, 16);
	        VIEW_IDS.put(R.id.im_add_favorite, 17);
	        VIEW_IDS.put(R.id.vs_report, 18);
	        VIEW_IDS.put(R.id.im_main_report, 19);
	        VIEW_IDS.put(R.id.iv_share, 20);
	        VIEW_IDS.put(R.id.im_report, 21);
	        VIEW_IDS.put(R.id.cl_vote_top, 22);
	        VIEW_IDS.put(R.id.cl_vote_description, 23);
	        VIEW_IDS.put(R.id.im_author_icon, 24);
	        VIEW_IDS.put(R.id.tv_author_description, 25);
	        VIEW_IDS.put(R.id.im_cover_image, 26);
	        VIEW_IDS.put(R.id.tv_vote_title_no_print, 27);
	        VIEW_IDS.put(R.id.im_cover_image_icon_with_no_print, 28);
	        VIEW_IDS.put(R.id.vs_cover_image_video, 29);
	        VIEW_IDS.put(R.id.nsv_vote_content, 30);
	        VIEW_IDS.put(R.id.cl_poll, 31);
	        VIEW_IDS.put(R.id.cl_vote_progress_bar, 32);
	        VIEW_IDS.put(R.id.rl_result_share_top, 33);
	        VIEW_IDS.put(R.id.rl_vote_select, 34);
	        VIEW_IDS.put(R.id.tv_vote_list_label, 35);
	        VIEW_IDS.put(R.id.fl_label, 36);
	        VIEW_IDS.put(R.id.vp_vote_item, 37);
	        VIEW_IDS.put(R.id.fl_description, 38);
	        VIEW_IDS.put(R.id.rel_deadline, 39);
	        VIEW_IDS.put(R.id.stub_progress_bar, 40);
	        VIEW_IDS.put(R.id.fl_vote_description, 41);
	        VIEW_IDS.put(R.id.fl_bottom_vote_author, 42);
	        VIEW_IDS.put(R.id.tv_short_description, 43);
	        VIEW_IDS.put(R.id.fl_vote_description_vertical, 44);
	        VIEW_IDS.put(R.id.fl_view_all, 45);
	        VIEW_IDS.put(R.id.cl_vote_author, 46);
	        VIEW_IDS.put(R.id.fl_bottom_operator, 47);
	        VIEW_IDS.put(R.id.search_result_views_text, 48);
	        VIEW_IDS.put(R.id.fl_operator, 49);
	        VIEW_IDS.put(R.id.fl_add_comment, 50);
	    }
    /**
     * Starts with every bit set; invalidateAll replaces it with 0x4, and a change in the included
     * binding ORs in 0x1.
     */
    private long mDirtyFlags = -1L;
// views
    private final FrameLayout mboundView0;

    public ActivityVoteDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills the array using INCLUDES and
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, INCLUDES, VIEW_IDS));
    }
    private ActivityVoteDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included refresh binding, local field 0. The argument
        // order must match ActivityVoteDetailBinding's constructor parameters.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (LayoutBaseRefreshLayoutBinding) bindings[2]
            , (ConstraintLayout) bindings[47]
            , (CollapsingToolbarLayout) bindings[4]
            , (TextView) bindings[50]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[37]
            , (RelativeLayout) bindings[38]
            , (FrameLayout) bindings[45]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[16]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[49]
            , (ImageView) bindings[19]
            , (ImageView) bindings[40]
            , (ImageView) bindings[26]
            , (ImageView) bindings[9]
            , (ImageView) bindings[29]
            , (ImageView) bindings[5]
            , (MatchSupportProgressBar) bindings[32]
            , (NestedScrollView) bindings[10]
            , (PkProgressView) bindings[30]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[34]
            , (Toolbar) bindings[6]
            , (TextView) bindings[43]
            , (TextView) bindings[46]
            , (TextView) bindings[13]
            , (TextView) bindings[42]
            , (TextView) bindings[41]
            , (TextView) bindings[44]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[33]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (View) bindings[39]
            , (View) bindings[36]
            , (View) bindings[48]
            , (VoteGridView) bindings[35]
            , (ExpandGridView) bindings[18]
            );
        // Clears the tag that mapBindings read to find this view.
        this.topFrame.setTag(null);
        // Slot 0 is the root FrameLayout, which is kept here rather than passed to the base class.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup by view returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared together under the lock, so an invalidation that arrives
        // while views are being updated sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(this.includeToolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced by the single
                // full-invalidate bit.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well so its views rebind in the same pass.
        includeToolbar.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or if the included binding reports
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted and routed to setViewModel; any other id returns false so the
        // caller knows the variable was not applied.
        if (2 == variableId) {
            setViewModel((VoteViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
        }

    @Override
    public void setViewModel(@Nullable VoteViewModel ViewModel) {
        // Sets no dirty bit and calls no requestRebind, so assigning a view model does not trigger
        // a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included refresh binding, the only field, given the count of 1
        // passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseRefresh((LayoutBaseRefreshLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseRefresh(LayoutBaseRefreshLayoutBinding BaseRefresh, int fieldId) {
        // Only field id 0 marks this binding dirty; returning true tells the base class the change
        // matters, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
