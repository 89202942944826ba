/*
 * Binds one screen layout to a MyViewModel: the constructor maps the inflated views into 31 slots,
 * and executeBindings copies the model's observable fields and click commands onto those views.
 * All pending work lives in one dirtyFlags bitmask guarded by the object's lock. Bits 0x1 to 0x40
 * mark the seven observable fields, 0x80 marks a new view model and 0x100 marks a full
 * invalidation. setViewModel and onFieldChange only set bits and request a rebind. executeBindings
 * later takes and clears the mask and refreshes just the views whose section masks it hits.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.my.MyViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, placed at slots 22 to 30 after the bound
     * views; mapBindings stores each view it finds at its slot here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTwo, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.labelFour, 24);
        sViewsWithIds.put(R.id.labelTwo, 25);
        sViewsWithIds.put(R.id.layoutThree, 26);
        sViewsWithIds.put(R.id.labelThree, 27);
        sViewsWithIds.put(R.id.valueThree, 28);
        sViewsWithIds.put(R.id.labelOne, 29);
        sViewsWithIds.put(R.id.valueOne, 30);
    }

    /**
     * Holds one bit per pending change. It starts with every bit set, and the constructor's
     * invalidateAll narrows it to 0x100 before the first bind.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView verifyIcon;
    @NonNull
    private final TextView nickNameView;
    @NonNull
    private final LinearLayout nameContainer;
    @NonNull
    private final LinearLayout statsContainer;
    @NonNull
    private final LinearLayout likeLayout;
    @NonNull
    private final LinearLayout fansLayout;
    @NonNull
    private final RelativeLayout followsLayout;
    @NonNull
    private final RelativeLayout nickNameLayout;
    @NonNull
    private final RelativeLayout newFansLayout;
    @NonNull
    private final RelativeLayout urlLayout;
    @NonNull
    private final RelativeLayout verifyLayout;

    public FragmentMyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, one past the highest index 30 in sViewsWithIds; the returned array
        // is indexed by those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the FragmentMyBinding constructor's parameters. 7 is the number of
        // observable slots handled in onFieldChange.
        super(bindingComponent, root, 7, (ImageView) bindings[3], (ImageView) bindings[23], (ImageView) bindings[29], (ImageView) bindings[25], (RelativeLayout) bindings[27], (RelativeLayout) bindings[7], (View) bindings[12], (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[30], (TextView) bindings[11], (RelativeLayout) bindings[21], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[28], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[22], (ImageView) bindings[4]);

        // Each bound view has its layout tag cleared, the tag that mapBindings used to locate it.
        this.avatarOne.setTag(null);

        // Views bound by this class but not exposed by FragmentMyBinding are kept as private
        // fields taken from fixed slots. A slot whose view has another type fails with
        // ClassCastException here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.likeLayout = (LinearLayout) bindings[10];
        this.likeLayout.setTag(null);

        this.fansLayout = (LinearLayout) bindings[13];
        this.fansLayout.setTag(null);

        this.followsLayout = (RelativeLayout) bindings[15];
        this.followsLayout.setTag(null);

        this.nickNameLayout = (RelativeLayout) bindings[16];
        this.nickNameLayout.setTag(null);

        this.newFansLayout = (RelativeLayout) bindings[17];
        this.newFansLayout.setTag(null);

        this.verifyIcon = (ImageView) bindings[18];
        this.verifyIcon.setTag(null);

        this.urlLayout = (RelativeLayout) bindings[19];
        this.urlLayout.setTag(null);

        this.verifyLayout = (RelativeLayout) bindings[20];
        this.verifyLayout.setTag(null);

        this.nickNameView = (TextView) bindings[5];
        this.nickNameView.setTag(null);

        this.nameContainer = (LinearLayout) bindings[6];
        this.nameContainer.setTag(null);

        this.statsContainer = (LinearLayout) bindings[8];
        this.statsContainer.setTag(null);

        this.layoutTwo.setTag(null);
        this.divider.setTag(null);
        this.labelFour.setTag(null);
        this.layoutThree.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconFour.setTag(null);
        // Attaches this binding to the root view, then marks everything dirty so the first
        // executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x100 instead of OR-ing into it. 0x100 lies inside every mask
     * executeBindings tests, so this one bit forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings sets the mask back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the same id setViewModel announces. Any other id returns false
     * and changes nothing. A value that is not a MyViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((MyViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is part of every section mask. A new model, or null, therefore refreshes all text,
     * visibility, image and click bindings and re-registers all seven field listeners.
     */
    @Override
    public void setViewModel(@Nullable MyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 pointText, 1
     * userStatus, 2 levelText, 3 statusText, 4 isEnabled, 5 carName, 6 isVisible. Any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMLike((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMFollows((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelMNickName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelMNewFans((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelMFans((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMVerify((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks slot 0 dirty only for fieldId 0, the notification that the whole field changed.
     * Returning true tells the base class a rebind is needed; other field ids are ignored.
     */
    private boolean onChangeViewModelMUrl(ObservableField<String> viewModelMUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as slot 0: slot n sets bit 1 << n, so slots 0 to 6 use 0x1 up to 0x40, all
     * below the model bit 0x80.
     */
    private boolean onChangeViewModelMLike(ObservableField<String> viewModelMLike, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMFollows(ObservableField<String> viewModelMFollows, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMNickName(ObservableField<String> viewModelMNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMNewFans(ObservableField<Boolean> viewModelMNewFans, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMFans(ObservableField<String> viewModelMFans, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMVerify(ObservableField<Boolean> viewModelMVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock. A field change that arrives while views are
        // being updated then sets a fresh bit and schedules another pass, instead of being wiped
        // by a late reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String mUrlViewModel = null;
        BindingCommand pointSignCommand = null;
        BindingCommand onCarManuCommand = null;
        BindingCommand onMyRoadSaveCommand = null;
        BindingCommand onMyOrdersCommand = null;
        int viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONE = 0;
        BindingCommand onMyProfileCommand = null;
        ObservableField<String> viewModelMUrl = null;
        BindingCommand onScanQrCodeCommand = null;
        BindingCommand onAddCarCommand = null;
        BindingCommand onUrlOfRulesCommand = null;
        ObservableField<String> viewModelMLike = null;
        String viewModelStatus = null;
        ObservableField<String> viewModelMFollows = null;
        ObservableField<String> viewModelMFans = null;
        String viewModelNickName2 = null;
        String viewModelLevel = null;
        BindingCommand onRechargeCommand = null;
        MyViewModel viewModel = this.viewModel;
        BindingCommand onMyFollowsCommand = null;
        BindingCommand onUnverifyCommand = null;
        BindingCommand onMyLikeCommand = null;
        BindingCommand onViewModel = null;
        String carcarNamebalance = null;
        ObservableField<Boolean> viewModelMNickName = null;
        ObservableField<Boolean> viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLE = null;
        ObservableField<String> viewModelCarName = null;
        int viewModelIsEnabledGetViewVISIBLEViewVISIBLEGONE = 0;
        int viewModelGetViewVISIBLEViewVISIBLEGONEViewGONEViewVISIBLE = 0;
        BindingCommand onSignCommand = null;

        // 0x1ff covers every field bit plus 0x80 and 0x100. Each section tests its own field bit
        // together with 0x180. For example, a statusText change (0x8) hits 0x188 but not 0x180, so
        // it updates the nickname text and nameContainer without rebinding click commands.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x180L) != 0L) {
                // With a null view model every command stays null, so the click bindings below
                // receive null commands.
                if (viewModel != null) {
                    pointSignCommand = viewModel.pointSignCommand;
                    onCarManuCommand = viewModel.maintenanceCommand;
                    onMyRoadSaveCommand = viewModel.roadSaveCommand;
                    onMyOrdersCommand = viewModel.orderCommand;
                    onMyProfileCommand = viewModel.profileCommand;
                    onScanQrCodeCommand = viewModel.scanCommand;
                    onAddCarCommand = viewModel.addressCommand;
                    onUrlOfRulesCommand = viewModel.faqCommand;
                    onRechargeCommand = viewModel.inviteCommand;
                    onMyFollowsCommand = viewModel.followingCommand;
                    onUnverifyCommand = viewModel.statusCommand;
                    onMyLikeCommand = viewModel.likeCommand;
                    onViewModel = viewModel.webCommand;
                    onSignCommand = viewModel.taskCenterCommand;
                }
            }
            if ((dirtyFlags & 0x181L) != 0L) {
                if (viewModel != null) {
                    viewModelMUrl = viewModel.pointText;
                }
                // Registers the field object that is current now under slot 0, so its later
                // changes call onFieldChange(0). Setting a new view model swaps which field object
                // is watched.
                updateRegistration(0, viewModelMUrl);
                if (viewModelMUrl != null) {
                    mUrlViewModel = viewModelMUrl.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                if (viewModel != null) {
                    viewModelMLike = viewModel.userStatus;
                }
                updateRegistration(1, viewModelMLike);
                if (viewModelMLike != null) {
                    viewModelStatus = viewModelMLike.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                if (viewModel != null) {
                    viewModelMFollows = viewModel.levelText;
                }
                updateRegistration(2, viewModelMFollows);
                if (viewModelMFollows != null) {
                    viewModelLevel = viewModelMFollows.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                if (viewModel != null) {
                    viewModelMFans = viewModel.statusText;
                }
                updateRegistration(3, viewModelMFans);
                if (viewModelMFans != null) {
                    viewModelNickName2 = viewModelMFans.get();
                }
                // nameContainer is hidden when statusText equals a fixed string resource. It is
                // shown otherwise, including when statusText or the model is null.
                boolean viewModelNickNameGetViewGoneView = viewModelNickName2 != null && viewModelNickName2.equals(nameContainer.getResources().getString(2131689578));
                if ((dirtyFlags & 0x188L) != 0L) {
                    if (viewModelNickNameGetViewGoneView) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONE = viewModelNickNameGetViewGoneView ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                if (viewModel != null) {
                    viewModelMNickName = viewModel.isEnabled;
                }
                updateRegistration(4, viewModelMNickName);
                // safeUnbox turns a null field or a null value into false, so the divider stays
                // GONE until isEnabled holds true.
                boolean viewModelIsEnabledGetViewVISIBLEViewVISIBLEGONEJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelMNickName != null ? viewModelMNickName.get() : null);
                if ((dirtyFlags & 0x190L) != 0L) {
                    if (viewModelIsEnabledGetViewVISIBLEViewVISIBLEGONEJavaLangBooleanTrue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                viewModelIsEnabledGetViewVISIBLEViewVISIBLEGONE = viewModelIsEnabledGetViewVISIBLEViewVISIBLEGONEJavaLangBooleanTrue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (viewModel != null) {
                    viewModelCarName = viewModel.carName;
                }
                updateRegistration(5, viewModelCarName);
                if (viewModelCarName != null) {
                    carcarNamebalance = viewModelCarName.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                if (viewModel != null) {
                    viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLE = viewModel.isVisible;
                }
                updateRegistration(6, viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLE);
                // isVisible follows the same rule: true shows iconFour, while false or null hides
                // it.
                boolean viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLEJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLE != null ? viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLE.get() : null);
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    if (viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLEJavaLangBooleanTrue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                viewModelGetViewVISIBLEViewVISIBLEGONEViewGONEViewVISIBLE = viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONEViewVISIBLEGONEViewVISIBLEJavaLangBooleanTrue ? View.VISIBLE : View.GONE;
            }
        }

        // The image reloads only when pointText changes or the model is set or invalidated.
        // mUrlViewModel is null if either the model or the field is missing.
        if ((dirtyFlags & 0x181L) != 0L) {
            MyViewModel.loadImage(this.avatarOne, mUrlViewModel);
        }
        // Click commands depend only on the view model reference, not on field values, so they are
        // rebound only for 0x80 or 0x100. avatarOne and nickNameView share roadSaveCommand.
        if ((dirtyFlags & 0x180L) != 0L) {
            ViewAdapter.onClickCommand(this.avatarOne, onMyRoadSaveCommand, false);
            ViewAdapter.onClickCommand(this.likeLayout, onUnverifyCommand, false);
            ViewAdapter.onClickCommand(this.fansLayout, onMyFollowsCommand, false);
            ViewAdapter.onClickCommand(this.followsLayout, onCarManuCommand, false);
            ViewAdapter.onClickCommand(this.nickNameLayout, onAddCarCommand, false);
            ViewAdapter.onClickCommand(this.newFansLayout, onMyProfileCommand, false);
            ViewAdapter.onClickCommand(this.verifyIcon, onUrlOfRulesCommand, false);
            ViewAdapter.onClickCommand(this.urlLayout, onViewModel, false);
            ViewAdapter.onClickCommand(this.verifyLayout, onMyOrdersCommand, false);
            ViewAdapter.onClickCommand(this.nickNameView, onMyRoadSaveCommand, false);
            ViewAdapter.onClickCommand(this.statsContainer, onSignCommand, false);
            ViewAdapter.onClickCommand(this.layoutTwo, pointSignCommand, false);
            ViewAdapter.onClickCommand(this.layoutThree, onScanQrCodeCommand, false);
            ViewAdapter.onClickCommand(this.iconOne, onRechargeCommand, false);

            ViewAdapter.onClickCommand(this.iconTwo, onMyLikeCommand, false);
            // These three commands are read from viewModel inline rather than in the preparation
            // block, with the same null check giving null commands when there is no model.
            ViewAdapter.onClickCommand(this.iconThree, viewModel != null ? viewModel.settingCommand : null, false);
            ViewAdapter.onClickCommand(this.layoutOne, viewModel != null ? viewModel.publishCommand : null, false);
            ViewAdapter.onClickCommand(this.labelFour, viewModel != null ? viewModel.followerCommand : null, false);
        }
        // statusText drives both the nickname text and the nameContainer visibility computed
        // above.
        if ((dirtyFlags & 0x188L) != 0L) {

            TextViewBindingAdapter.setText(this.nickNameView, viewModelNickName2);

            this.nameContainer.setVisibility(viewModelIsVerifiedGetViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x190L) != 0L) {

            this.divider.setVisibility(viewModelIsEnabledGetViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {

            // labelFour shows carName and also carries followerCommand as its click handler.
            TextViewBindingAdapter.setText(this.labelFour, carcarNamebalance);
        }
        if ((dirtyFlags & 0x184L) != 0L) {

            TextViewBindingAdapter.setText(this.valueOne, viewModelLevel);
        }
        if ((dirtyFlags & 0x182L) != 0L) {

            TextViewBindingAdapter.setText(this.valueTwo, viewModelStatus);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {

            this.iconFour.setVisibility(viewModelGetViewVISIBLEViewVISIBLEGONEViewGONEViewVISIBLE);
        }
    }
}
