/*
 * Binds a screen showing a user's login name, nickname, gender, birthday, area, industry,
 * signature and avatar to a MyInfoViewModel. The constructor maps the layout's views into a
 * bindings array, hands some of them to the base class, clears the tags on the bound views and
 * calls invalidateAll, so the first pass sets everything. Eight ObservableField<String> values
 * from the view model are watched through onFieldChange, which only sets a bit in mDirtyFlags;
 * executeBindings later reads and clears those bits and updates just the views whose bits are set.
 * Replacing the view model sets one bit that makes every field be re-read and every click command
 * be re-attached.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.my.MyInfoViewModel;
import com.zalvitro.pi.ui.my.MyViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout id of each view that has an id but no binding expression to its slot in the
     * bindings array; slots 15 to 23 are filled this way, while slots 0 to 14 hold the views
     * tagged for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297677, 15);
        sViewsWithIds.put(2131297498, 16);
        sViewsWithIds.put(2131297499, 17);
        sViewsWithIds.put(2131296784, 18);
        sViewsWithIds.put(2131297433, 19);
        sViewsWithIds.put(2131297701, 20);
        sViewsWithIds.put(2131296718, 21);
        sViewsWithIds.put(2131298098, 22);
        sViewsWithIds.put(2131297681, 23);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * These view fields carry binding expressions but are not exposed by the base class; each is
     * taken from a fixed bindings slot (0 and 2 to 13) in the constructor.
     */
    private final TextView birthdayText;
    private final RelativeLayout tradeLayout;
    private final TextView tradeText;
    private final RelativeLayout signatureLayout;
    private final TextView loginNameText;
    private final RelativeLayout nickNameLayout;
    private final TextView nickNameText;
    private final RelativeLayout sexLayout;
    private final TextView sexText;
    private final RelativeLayout addressLayout;
    private final TextView addressText;
    private final RelativeLayout birthdayLayout;
    // dirty flag: bits 0x1-0x80 track the observable fields, 0x100 the view model, 0x200 a full rebind
    private long mDirtyFlags = -1L;
    public ActivityMyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the size of the bindings array: one slot for every tagged view (0 to 14) and every
        // id view (15 to 23). mapBindings fills the slots before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the local field ids 0 to 7 used by
        // updateRegistration and onFieldChange. The casts pick views by slot, so each slot number
        // here must agree with the layout's tags and with sViewsWithIds.
        super(bindingComponent, root, 8
            , (com.zalvitro.pi.views.MyFlowLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[15]
            , (android.widget.ToggleButton) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            );
        // Each bound view's mapping tag is cleared once its slot has been read.
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthdayText = (android.widget.TextView) bindings[10];
        this.birthdayText.setTag(null);
        this.tradeLayout = (android.widget.RelativeLayout) bindings[11];
        this.tradeLayout.setTag(null);
        this.tradeText = (android.widget.TextView) bindings[12];
        this.tradeText.setTag(null);
        this.signatureLayout = (android.widget.RelativeLayout) bindings[13];
        this.signatureLayout.setTag(null);
        this.loginNameText = (android.widget.TextView) bindings[2];
        this.loginNameText.setTag(null);
        this.nickNameLayout = (android.widget.RelativeLayout) bindings[3];
        this.nickNameLayout.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[4];
        this.nickNameText.setTag(null);
        this.sexLayout = (android.widget.RelativeLayout) bindings[5];
        this.sexLayout.setTag(null);
        this.sexText = (android.widget.TextView) bindings[6];
        this.sexText.setTag(null);
        this.addressLayout = (android.widget.RelativeLayout) bindings[7];
        this.addressLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[8];
        this.addressText.setTag(null);
        this.birthdayLayout = (android.widget.RelativeLayout) bindings[9];
        this.birthdayLayout.setTag(null);
        this.signatureText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings reads every field and attaches
        // every command.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x200 alone makes every block in
                // executeBindings run, because every mask there includes it, so any other pending
                // bit would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1. Only executeBindings puts
            // the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same variable id that setViewModel reports through notifyPropertyChanged;
        // any other id is rejected by returning false.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.my.MyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(com.zalvitro.pi.ui.my.MyInfoViewModel viewModel) {
        // The view model is stored before the bit is set, so the rebind requested below sees the
        // new instance. Bit 0x100 makes executeBindings re-read all eight fields and move the
        // listeners to the new instance's observables.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids here are the first arguments of the updateRegistration calls in
        // executeBindings. For example, case 3 is the avatar field, registered under slot 3.
        // Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMLoginName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTrade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMBirthday((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMSex((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMSignature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMLoginName(ObservableField<String> viewModelMLoginName, int fieldId) {
        // ObservableField reports a new value with field id 0; any other id is ignored and no
        // rebind is requested. The handlers below follow the same rule, each with its own bit from
        // 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMTrade(ObservableField<String> viewModelMTrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMBirthday(ObservableField<String> viewModelMBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMUrl(ObservableField<String> viewModelMUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMNickName(ObservableField<String> viewModelMNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMSex(ObservableField<String> viewModelMSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMAddress(ObservableField<String> viewModelMAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMSignature(ObservableField<String> viewModelMSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A field change that arrives while views
        // are being updated then sets a fresh bit and gets its own later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so one pass works with a single instance even
        // if setViewModel runs meanwhile.
        MyInfoViewModel viewModel = mViewModel;
        // Every value starts as null. With no view model, every text setter and command adapter
        // therefore receives null, and updateRegistration with null drops the previous listeners.
        BindingCommand viewModelBirthdayCommand = null;
        BindingCommand viewModelAddressCommand = null;
        BindingCommand viewModelSignatureCommand = null;
        BindingCommand viewModelTradeCommand = null;
        BindingCommand viewModelSexCommand = null;
        BindingCommand viewModelNickNameCommand = null;
        ObservableField<String> viewModelLoginName = null;
        ObservableField<String> viewModelTrade = null;
        ObservableField<String> viewModelBirthday = null;
        ObservableField<String> viewModelUrl = null;
        ObservableField<String> viewModelNickName = null;
        ObservableField<String> viewModelSex = null;
        ObservableField<String> viewModelAddress = null;
        ObservableField<String> viewModelSignature = null;
        String viewModelLoginNameGet = null;
        String viewModelTradeGet = null;
        String viewModelBirthdayGet = null;
        String viewModelUrlGet = null;
        String viewModelNickNameGet = null;
        String viewModelSexGet = null;
        String viewModelAddressGet = null;
        String viewModelSignatureGet = null;

        // 0x3ff covers all ten bits; if none is set, no value is read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Commands are plain fields, not observables. They are re-read only when the view
            // model is replaced (0x100) or the whole binding is invalidated (0x200).
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelBirthdayCommand = viewModel.birthdayCommand;
                    viewModelAddressCommand = viewModel.areaCommand;
                    viewModelSignatureCommand = viewModel.signatureCommand;
                    viewModelTradeCommand = viewModel.industryCommand;
                    viewModelSexCommand = viewModel.sexCommand;
                    viewModelNickNameCommand = viewModel.nicknameCommand;
                }
            }
            // Each field block tests its own bit together with 0x300. Example: after only the
            // nickname changes, dirtyFlags is 0x10, so only the 0x310 block reads a value and only
            // nickNameText is set. After setViewModel it is 0x100, so all eight blocks run.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelLoginName = viewModel.name;
                }
                // Registering under slot 0 moves the change listener to the current field
                // instance, so later changes to a replaced view model's field no longer mark this
                // binding dirty.
                updateRegistration(0, viewModelLoginName);
                if (viewModelLoginName != null) {
                    viewModelLoginNameGet = viewModelLoginName.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelTrade = viewModel.industryName;
                }
                updateRegistration(1, viewModelTrade);
                if (viewModelTrade != null) {
                    viewModelTradeGet = viewModelTrade.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelBirthday = viewModel.birthday;
                }
                updateRegistration(2, viewModelBirthday);
                if (viewModelBirthday != null) {
                    viewModelBirthdayGet = viewModelBirthday.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelUrl = viewModel.avatar;
                }
                updateRegistration(3, viewModelUrl);
                if (viewModelUrl != null) {
                    viewModelUrlGet = viewModelUrl.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelNickName = viewModel.nickName;
                }
                updateRegistration(4, viewModelNickName);
                if (viewModelNickName != null) {
                    viewModelNickNameGet = viewModelNickName.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelSex = viewModel.genderText;
                }
                updateRegistration(5, viewModelSex);
                if (viewModelSex != null) {
                    viewModelSexGet = viewModelSex.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelAddress = viewModel.area;
                }
                updateRegistration(6, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelSignature = viewModel.signature;
                }
                updateRegistration(7, viewModelSignature);
                if (viewModelSignature != null) {
                    viewModelSignatureGet = viewModelSignature.get();
                }
            }
        }
        // The view writes below use the same masks as the reads, so a view is written only when
        // its value was just read. Views whose bits are clear keep what the last pass set.
        if ((dirtyFlags & 0x308L) != 0) {
            // The avatar string goes, together with avatarImage, to the static
            // MyViewModel.loadImage rather than to a text setter.
            com.zalvitro.pi.ui.my.MyViewModel.loadImage(this.avatarImage, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.birthdayText, viewModelBirthdayGet);
        }
        // All six row layouts get their click commands together, and only on a new view model or a
        // full rebind.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(this.tradeLayout, viewModelTradeCommand, false);
            ViewAdapter.onClickCommand(this.signatureLayout, viewModelSignatureCommand, false);
            ViewAdapter.onClickCommand(this.nickNameLayout, viewModelNickNameCommand, false);
            ViewAdapter.onClickCommand(this.sexLayout, viewModelSexCommand, false);
            ViewAdapter.onClickCommand(this.addressLayout, viewModelAddressCommand, false);
            ViewAdapter.onClickCommand(this.birthdayLayout, viewModelBirthdayCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // tradeText shows the view model's industryName field.
            TextViewBindingAdapter.setText(this.tradeText, viewModelTradeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.loginNameText, viewModelLoginNameGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.sexText, viewModelSexGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.signatureText, viewModelSignatureGet);
        }
    }
}
