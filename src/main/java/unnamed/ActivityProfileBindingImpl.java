/*
 * Binds the profile screen: a 42-slot view array plus an included layout_profile binding, and
 * loads the view model's avatar URL into two image views. Calls flow from setViewModel, or from a
 * change in a watched field, which ORs bits into mDirtyFlags and requests a rebind. They end in
 * executeBindings, which snapshots and clears the flags, re-registers the avatar field, loads the
 * images and then runs the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the included binding, so the two stay in step. The flag
 * mapping at the end lists what each dirty bit stands for.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * The view in slot 1 hosts an include of layout_profile, whose binding goes into slot 4; 42 is
     * the total slot count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(1
            , new String[] {"layout_profile"}
            , new int[] {4}
            , new int[] {2131493231});
        // Maps resource ids to slots for the views located by id, which are slots 5 to 41; slot 38
        // is keyed by the title bar library's scrollView id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296631, 5);
        sViewsWithIds.put(2131297677, 6);
        sViewsWithIds.put(2131296808, 7);
        sViewsWithIds.put(2131298135, 8);
        sViewsWithIds.put(2131296369, 9);
        sViewsWithIds.put(2131296520, 10);
        sViewsWithIds.put(2131296548, 11);
        sViewsWithIds.put(2131297004, 12);
        sViewsWithIds.put(2131297904, 13);
        sViewsWithIds.put(2131297397, 14);
        sViewsWithIds.put(2131298210, 15);
        sViewsWithIds.put(2131297037, 16);
        sViewsWithIds.put(2131298169, 17);
        sViewsWithIds.put(2131298167, 18);
        sViewsWithIds.put(2131296916, 19);
        sViewsWithIds.put(2131297120, 20);
        sViewsWithIds.put(2131297862, 21);
        sViewsWithIds.put(2131297119, 22);
        sViewsWithIds.put(2131297853, 23);
        sViewsWithIds.put(2131297131, 24);
        sViewsWithIds.put(2131297916, 25);
        sViewsWithIds.put(2131296550, 26);
        sViewsWithIds.put(2131297425, 27);
        sViewsWithIds.put(2131296908, 28);
        sViewsWithIds.put(2131297848, 29);
        sViewsWithIds.put(2131296790, 30);
        sViewsWithIds.put(2131297416, 31);
        sViewsWithIds.put(2131296893, 32);
        sViewsWithIds.put(2131297793, 33);
        sViewsWithIds.put(2131297792, 34);
        sViewsWithIds.put(2131296789, 35);
        sViewsWithIds.put(2131296549, 36);
        sViewsWithIds.put(2131297837, 37);
        sViewsWithIds.put(com.wuhenzhizao.titlebar.R.id.scrollView, 38);
        sViewsWithIds.put(2131298233, 39);
        sViewsWithIds.put(2131297428, 40);
        sViewsWithIds.put(2131297861, 41);
    }
    /**
     * All bits are set at the start, so the first executeBindings runs every branch even before
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registrations: slot 0 for the included contentBinding binding
        // and slot 1 for viewModel.avatar. onFieldChange relies on those slot numbers.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (LayoutProfileBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[38]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (com.zalvitro.pi.ui.my.WrapContentHeightViewPager) bindings[39]
            );
        // Clears the binding tags that mapBindings read from these views, before setRootTag
        // records this binding on the root.
        this.avatarImage.setTag(null);
        this.avatarCircleImage.setTag(null);
        this.rootLayout.setTag(null);
        this.profileLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
        // Returning true tells the library to schedule a rebind; an unknown slot returns false and
        // is ignored.
        switch (fieldId) {
            case 0 :
                return onChangeProfile((LayoutProfileBinding) object, fieldChangeId);
            case 1 :
                return onChangeViewModelMUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldChangeId);
        }
        return false;
    }
    private boolean onChangeProfile(LayoutProfileBinding Profile, int fieldId) {
        // A change id of 0 is the whole-object change; other property ids fall through and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelMUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The avatar value changed, so bit 0x2 makes the next pass reload both images.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMUrlGet = null;
        com.zalvitro.pi.ui.my.MyInfoViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMUrl = null;

        // 0xe is bits 0x2|0x4|0x8: avatar changed, view model replaced, or full invalidate. Bit
        // 0x1 on its own is excluded. For example, flags 0x1 & 0xe = 0 skips the image reload and
        // goes straight to the included binding, while setViewModel's 0x4 & 0xe = 4 runs this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelMUrl = viewModel.avatar;
                }
                // Re-registers slot 1 on the current avatar field so that later set calls reach
                // onChangeViewModelMUrl. When there is no view model or field, null is passed,
                // which drops the old listener.
                updateRegistration(1, viewModelMUrl);

                if (viewModelMUrl != null) {
                    viewModelMUrlGet = viewModelMUrl.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both views get the same value, which is null when the view model or its field is
            // null.
            com.zalvitro.pi.ui.my.MyViewModel.loadImage(this.avatarImage, viewModelMUrlGet);
            com.zalvitro.pi.ui.my.MyViewModel.loadImage(this.avatarCircleImage, viewModelMUrlGet);
        }
        // Runs outside the mask check, so the included layout's own pending bindings execute on
        // every pass.
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout counts as pending here too.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask, so the next pass reloads the images; the included
                // binding is invalidated separately.
                mDirtyFlags = 0x8L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observables in the included layout follow the same lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setViewModel reports through notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.my.MyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalvitro.pi.ui.my.MyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 forces the avatar block to re-read viewModel.avatar and move the registration to
            // the new field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): contentBinding
        flag 1 (0x2L): viewModel.avatar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
