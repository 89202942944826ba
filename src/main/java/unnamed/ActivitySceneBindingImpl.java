/*
 * Binds a SceneViewModel to a settings layout: nine ObservableField<PickerItem<String>> members of
 * the view model each feed a TextView with the selected item's name, and ten BindingCommand
 * members become click handlers on rows and layouts. Work flows in two steps. First, a field
 * notification reaches onFieldChange under the local id given to updateRegistration, which sets
 * one bit in mDirtyFlags, and setViewModel or invalidateAll set the two wider bits. Then
 * executeBindings takes a snapshot of the flags, clears them, and refreshes only the sections
 * whose mask hits the snapshot. Every read or write of mDirtyFlags happens under
 * synchronized(this), because notifications and rebinds may run on different threads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.scene.SceneViewModel;
import com.zalvitro.pi.views.wheelpick.PickerItem;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * The local names in this class do not match the view model members they hold (for example
 * viewModelUpCarTime holds airDuration), so trace data by the right-hand side of each assignment.
 */
public class ActivitySceneBindingImpl extends ActivitySceneBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are placed at the fixed slots 20 to 23 of
     * the bindings array; slots 0 to 19 are the views that mapBindings finds by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indexes read from _bindings in the private
        // constructor, where slots 20 to 23 go to the base class.
        sViewsWithIds.put(R.id.sochLayout, 20);
        sViewsWithIds.put(R.id.cuxiao, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.right_layout, 23);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // status bit map: bits 0x1-0x100 the observable fields, 0x200 the view model, 0x400 invalidate all
    private long mDirtyFlags = -1L;

    public ActivitySceneBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 covers slots 0 to 23; any new slot at 24 or above would need this
        // number raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivitySceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // The 9 is the number of observable fields tracked, matching local ids 0 to 8 in
        // onFieldChange and updateRegistration. The remaining arguments pass the base class views
        // out of slots 21, 22, 13, 23, 3, 20 and 4, in the order its constructor expects.
        super(bindingComponent, root, 9
                , (android.view.View) _bindings[21]
                , (android.view.View) _bindings[22]
                , (android.widget.RelativeLayout) _bindings[13]
                , (android.view.View) _bindings[23]
                , (android.widget.RelativeLayout) _bindings[3]
                , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) _bindings[20]
                , (android.widget.TextView) _bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag does not remain on
        // the view after binding; each bound view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) _bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) _bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) _bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) _bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) _bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) _bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) _bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) _bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) _bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) _bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) _bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) _bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) _bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) _bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) _bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) _bindings[9];
        this.mboundView9.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Sets the full-refresh bit and schedules a rebind, so the first executeBindings fills
        // every text and click handler.
        invalidateAll();
    }

    /**
     * Routes a notification to its handler by the local id that updateRegistration gave the field;
     * each handler sets the bit 1 shifted left by that id, for example id 4 gives 0x10. A true
     * return asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUpCarTime((ObservableField<PickerItem<String>>) object, fieldId);
            case 1:
                return onChangeViewModelLockCarControl((ObservableField<PickerItem<String>>) object, fieldId);
            case 2:
                return onChangeViewModelFindCarAlarm((ObservableField<PickerItem<String>>) object, fieldId);
            case 3:
                return onChangeViewModelLockCarNearLight((ObservableField<PickerItem<String>>) object, fieldId);
            case 4:
                return onChangeViewModelFindCarLight((ObservableField<PickerItem<String>>) object, fieldId);
            case 5:
                return onChangeViewModelFindCarHorn((ObservableField<PickerItem<String>>) object, fieldId);
            case 6:
                return onChangeViewModelUpCarAir((ObservableField<PickerItem<String>>) object, fieldId);
            case 7:
                return onChangeViewModelLockCarSkyWindowControl((ObservableField<PickerItem<String>>) object, fieldId);
            case 8:
                return onChangeViewModelLockCarAlarmLight((ObservableField<PickerItem<String>>) object, fieldId);
        }
        // Ids outside 0 to 8 are not registered by this class, so they cause no rebind.
        return false;
    }

    /**
     * A fieldId of 0 is the whole-value notification that ObservableField.set sends; any other id
     * returns false and leaves the flags alone. The lock keeps this OR from racing the
     * read-and-clear in executeBindings.
     */
    private boolean onChangeViewModelUpCarTime(ObservableField<PickerItem<String>> ViewModelUpCarTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local id 1 (viewModel.allLock), bit 0x2.
     */
    private boolean onChangeViewModelLockCarControl(ObservableField<PickerItem<String>> ViewModelLockCarControl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 (viewModel.burglar), bit 0x4.
     */
    private boolean onChangeViewModelFindCarAlarm(ObservableField<PickerItem<String>> ViewModelFindCarAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 (viewModel.closeLamp), bit 0x8.
     */
    private boolean onChangeViewModelLockCarNearLight(ObservableField<PickerItem<String>> ViewModelLockCarNearLight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4 (viewModel.alarmLampDelay), bit 0x10.
     */
    private boolean onChangeViewModelFindCarLight(ObservableField<PickerItem<String>> ViewModelFindCarLight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 (viewModel.closeLampDelay), bit 0x20.
     */
    private boolean onChangeViewModelFindCarHorn(ObservableField<PickerItem<String>> ViewModelFindCarHorn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 (viewModel.airMode), bit 0x40.
     */
    private boolean onChangeViewModelUpCarAir(ObservableField<PickerItem<String>> ViewModelUpCarAir, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7 (viewModel.lock), bit 0x80.
     */
    private boolean onChangeViewModelLockCarSkyWindowControl(ObservableField<PickerItem<String>> ViewModelLockCarSkyWindowControl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8 (viewModel.alarmLamp), bit 0x100; this is the highest field bit, just below the
     * view model bit 0x200.
     */
    private boolean onChangeViewModelLockCarAlarmLight(ObservableField<PickerItem<String>> ViewModelLockCarAlarmLight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model may be null; every local then stays null, so click handlers are set with
        // null commands and every text is set to null.
        SceneViewModel viewModel = this.viewModel;
        BindingCommand viewModelSaveCommand = null;
        BindingCommand viewModelUpCarAirCommand = null;
        BindingCommand viewModelUpCarTimeCommand = null;
        BindingCommand viewModelFindCarHornCommand = null;
        BindingCommand viewModelFindCarAlarmCommand = null;
        BindingCommand viewModelFindCarLightCommand = null;
        BindingCommand viewModelLockCarControlCommand = null;
        BindingCommand viewModelLockCarSkyWindowControlCommand = null;
        BindingCommand viewModelLockCarAlarmLightCommand = null;
        BindingCommand viewModelLockCarNearLightCommand = null;
        ObservableField<PickerItem<String>> viewModelUpCarTime = null;
        PickerItem<String> viewModelUpCarTimeGet = null;
        String viewModelUpCarTimeName = null;
        ObservableField<PickerItem<String>> viewModelLockCarControl = null;
        PickerItem<String> viewModelLockCarControlGet = null;
        String viewModelLockCarControlName = null;
        ObservableField<PickerItem<String>> viewModelFindCarAlarm = null;
        PickerItem<String> viewModelFindCarAlarmGet = null;
        String viewModelFindCarAlarmName = null;
        ObservableField<PickerItem<String>> viewModelLockCarNearLight = null;
        PickerItem<String> viewModelLockCarNearLightGet = null;
        String viewModelLockCarNearLightName = null;
        ObservableField<PickerItem<String>> viewModelFindCarLight = null;
        PickerItem<String> viewModelFindCarLightGet = null;
        String viewModelFindCarLightName = null;
        ObservableField<PickerItem<String>> viewModelFindCarHorn = null;
        PickerItem<String> viewModelFindCarHornGet = null;
        String viewModelFindCarHornName = null;
        ObservableField<PickerItem<String>> viewModelUpCarAir = null;
        PickerItem<String> viewModelUpCarAirGet = null;
        String viewModelUpCarAirName = null;
        ObservableField<PickerItem<String>> viewModelLockCarSkyWindowControl = null;
        PickerItem<String> viewModelLockCarSkyWindowControlGet = null;
        String viewModelLockCarSkyWindowControlName = null;
        ObservableField<PickerItem<String>> viewModelLockCarAlarmLight = null;
        PickerItem<String> viewModelLockCarAlarmLightGet = null;
        String viewModelLockCarAlarmLightName = null;

        // 0x7ff is the union of all eleven bits from 0x1 to 0x400; when none is set, every read is
        // skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // The commands are plain members, not observable fields, so they have no bit of
                // their own and are re-read only when the view model changes (0x200) or everything
                // is invalidated (0x400).
                if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                    // read the click commands of viewModel
                    viewModelSaveCommand = viewModel.airSaveCommand;
                    viewModelFindCarAlarmCommand = viewModel.burglarCommand;
                    viewModelLockCarControlCommand = viewModel.allLockCommand;
                    viewModelUpCarAirCommand = viewModel.airModeCommand;
                    viewModelLockCarAlarmLightCommand = viewModel.alarmLampCommand;
                    viewModelFindCarHornCommand = viewModel.closeLampDelayCommand;
                    viewModelUpCarTimeCommand = viewModel.airDurationCommand;
                    viewModelLockCarSkyWindowControlCommand = viewModel.lockCommand;
                    viewModelFindCarLightCommand = viewModel.alarmLampDelayCommand;
                    viewModelLockCarNearLightCommand = viewModel.closeLampCommand;
                }
                // Each field is reloaded on its own bit or on 0x600. Example: a set on upCarTime
                // marks 0x1, so this block and the titleText update run. Because 0x1 & 0x600 is 0,
                // the click handlers are left alone.
                if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.airDuration
                    if (viewModel != null) {
                        viewModelUpCarTime = viewModel.airDuration;
                    }
                    // Runs even when the field is null: updateRegistration then drops the listener
                    // held under local id 0, so replacing or clearing the view model stops
                    // notifications from the old field. Each block below repeats this for its own
                    // id.
                    updateRegistration(0, viewModelUpCarTime);

                    // read viewModel.airDuration.get()
                    if (viewModelUpCarTime != null) {
                        // A field whose value is null leaves the name null, and the matching
                        // TextView is then cleared.
                        viewModelUpCarTimeGet = viewModelUpCarTime.get();
                    }

                    // read viewModel.airDuration.get().getName()
                    if (viewModelUpCarTimeGet != null) {
                        viewModelUpCarTimeName = viewModelUpCarTimeGet.getName();
                    }
                }
                // 0x602 is 0x2 plus 0x600, so a set on allLock (local id 1) reloads only this
                // section and mboundView12.
                if ((dirtyFlags & 0x602L) != 0) {
                    // read viewModel.allLock
                    if (viewModel != null) {
                        viewModelLockCarControl = viewModel.allLock;
                    }
                    updateRegistration(1, viewModelLockCarControl);

                    // read viewModel.allLock.get()
                    if (viewModelLockCarControl != null) {
                        viewModelLockCarControlGet = viewModelLockCarControl.get();
                    }

                    // read viewModel.allLock.get().getName()
                    if (viewModelLockCarControlGet != null) {
                        viewModelLockCarControlName = viewModelLockCarControlGet.getName();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    // read viewModel.burglar
                    if (viewModel != null) {
                        viewModelFindCarAlarm = viewModel.burglar;
                    }
                    updateRegistration(2, viewModelFindCarAlarm);

                    // read viewModel.burglar.get()
                    if (viewModelFindCarAlarm != null) {
                        viewModelFindCarAlarmGet = viewModelFindCarAlarm.get();
                    }

                    // read viewModel.burglar.get().getName()
                    if (viewModelFindCarAlarmGet != null) {
                        viewModelFindCarAlarmName = viewModelFindCarAlarmGet.getName();
                    }
                }
                // Example: closeLamp.set(...) marks 0x8; 0x608 & 0x8 is nonzero, so this block
                // re-reads the name and the write to mboundView18 runs, while the 0x600 click
                // block is skipped.
                if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel.closeLamp
                    if (viewModel != null) {
                        viewModelLockCarNearLight = viewModel.closeLamp;
                    }
                    updateRegistration(3, viewModelLockCarNearLight);

                    // read viewModel.closeLamp.get()
                    if (viewModelLockCarNearLight != null) {
                        viewModelLockCarNearLightGet = viewModelLockCarNearLight.get();
                    }

                    // read viewModel.closeLamp.get().getName()
                    if (viewModelLockCarNearLightGet != null) {
                        viewModelLockCarNearLightName = viewModelLockCarNearLightGet.getName();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel.alarmLampDelay
                    if (viewModel != null) {
                        viewModelFindCarLight = viewModel.alarmLampDelay;
                    }
                    updateRegistration(4, viewModelFindCarLight);

                    // read viewModel.alarmLampDelay.get()
                    if (viewModelFindCarLight != null) {
                        viewModelFindCarLightGet = viewModelFindCarLight.get();
                    }

                    // read viewModel.alarmLampDelay.get().getName()
                    if (viewModelFindCarLightGet != null) {
                        viewModelFindCarLightName = viewModelFindCarLightGet.getName();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    // read viewModel.closeLampDelay
                    if (viewModel != null) {
                        viewModelFindCarHorn = viewModel.closeLampDelay;
                    }
                    updateRegistration(5, viewModelFindCarHorn);

                    // read viewModel.closeLampDelay.get()
                    if (viewModelFindCarHorn != null) {
                        viewModelFindCarHornGet = viewModelFindCarHorn.get();
                    }

                    // read viewModel.closeLampDelay.get().getName()
                    if (viewModelFindCarHornGet != null) {
                        viewModelFindCarHornName = viewModelFindCarHornGet.getName();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    // read viewModel.airMode
                    if (viewModel != null) {
                        viewModelUpCarAir = viewModel.airMode;
                    }
                    updateRegistration(6, viewModelUpCarAir);

                    // read viewModel.airMode.get()
                    if (viewModelUpCarAir != null) {
                        viewModelUpCarAirGet = viewModelUpCarAir.get();
                    }

                    // read viewModel.airMode.get().getName()
                    if (viewModelUpCarAirGet != null) {
                        viewModelUpCarAirName = viewModelUpCarAirGet.getName();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    // read viewModel.lock
                    if (viewModel != null) {
                        viewModelLockCarSkyWindowControl = viewModel.lock;
                    }
                    updateRegistration(7, viewModelLockCarSkyWindowControl);

                    // read viewModel.lock.get()
                    if (viewModelLockCarSkyWindowControl != null) {
                        viewModelLockCarSkyWindowControlGet = viewModelLockCarSkyWindowControl.get();
                    }

                    // read viewModel.lock.get().getName()
                    if (viewModelLockCarSkyWindowControlGet != null) {
                        viewModelLockCarSkyWindowControlName = viewModelLockCarSkyWindowControlGet.getName();
                    }
                }
                // 0x700 is 0x100 plus 0x600, the section for local id 8.
                if ((dirtyFlags & 0x700L) != 0) {
                    // read viewModel.alarmLamp
                    if (viewModel != null) {
                        viewModelLockCarAlarmLight = viewModel.alarmLamp;
                    }
                    updateRegistration(8, viewModelLockCarAlarmLight);

                    // read viewModel.alarmLamp.get()
                    if (viewModelLockCarAlarmLight != null) {
                        viewModelLockCarAlarmLightGet = viewModelLockCarAlarmLight.get();
                    }

                    // read viewModel.alarmLamp.get().getName()
                    if (viewModelLockCarAlarmLightGet != null) {
                        viewModelLockCarAlarmLightName = viewModelLockCarAlarmLightGet.getName();
                    }
                }
        }

        // Click handlers are replaced only on the 0x600 bits; a field change never touches them.
        // Several pairings cross names, for example rightLayout receives airDurationCommand and
        // leftLayout receives lockCommand.
        if ((dirtyFlags & 0x600L) != 0) {
            ViewAdapter.onClickCommand(mboundView1, viewModelUpCarAirCommand, false);
            ViewAdapter.onClickCommand(mboundView11, viewModelLockCarControlCommand, false);
            ViewAdapter.onClickCommand(mboundView15, viewModelLockCarAlarmLightCommand, false);
            ViewAdapter.onClickCommand(mboundView17, viewModelLockCarNearLightCommand, false);
            ViewAdapter.onClickCommand(mboundView19, viewModelSaveCommand, false);
            ViewAdapter.onClickCommand(mboundView5, viewModelFindCarHornCommand, false);
            ViewAdapter.onClickCommand(mboundView7, viewModelFindCarAlarmCommand, false);
            ViewAdapter.onClickCommand(mboundView9, viewModelFindCarLightCommand, false);
            ViewAdapter.onClickCommand(leftLayout, viewModelLockCarSkyWindowControlCommand, false);
            ViewAdapter.onClickCommand(rightLayout, viewModelUpCarTimeCommand, false);
        }
        // Each text write uses the same mask as the read block above it, so the name it uses was
        // computed in that same pass. For example, mboundView10 shows alarmLampDelay's name.
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelFindCarLightName);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelLockCarControlName);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelLockCarSkyWindowControlName);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelLockCarAlarmLightName);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelLockCarNearLightName);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUpCarAirName);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelFindCarHornName);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelFindCarAlarmName);
        }
        // titleText shows the name of viewModel.airDuration, driven by bit 0x1.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelUpCarTimeName);
        }
    }

    /**
     * True while any bit is set, whether from a field change, a new view model or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, because 0x400 alone already makes every mask in executeBindings
     * match.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * The field is stored before the bit is set, so the rebind that follows reads the new model.
     * notifyPropertyChanged uses the same id 2 that setVariable checks.
     */
    @Override
    public void setViewModel(@Nullable SceneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings; the 0x200 bit makes it re-register all nine fields against
        // the new model.
        super.requestRebind();
    }

    /**
     * Generic entry used by name-agnostic callers. Only id 2 is consumed and the method returns
     * true for it; any other id returns false. Passing a value that is not a SceneViewModel under
     * id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SceneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
