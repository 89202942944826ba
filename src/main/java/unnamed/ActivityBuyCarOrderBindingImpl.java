/*
 * Binds the buy-car order screen's views to a BuyCarOrderViewModel. Twelve ObservableField<String>
 * values fill seven EditTexts and five TextViews, three BindingCommands handle taps on the city
 * and card-type rows, and seven InverseBindingListeners are attached as text watchers. All pending
 * work lives in one bit mask, mDirtyFlags: bits 0x1 to 0x800 stand for the twelve observed fields,
 * 0x1000 for a new view model and 0x2000 for a full refresh. Field callbacks and setViewModel only
 * set bits and request a rebind. executeBindings later takes and clears the mask, then updates
 * just the views whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Every view reference comes from one array built by mapBindings. Views 0 to 15 are the ones the
 * binding writes to, and 16 to 47 are located by resource id through viewsWithIds.
 */
public class ActivityBuyCarOrderBindingImpl extends ActivityBuyCarOrderBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each resource id to its slot in the bindings array; slots 16 to 47 are filled from
     * these ids.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title_bar, 16);
        viewsWithIds.put(R.id.content_layout, 17);
        viewsWithIds.put(R.id.group_info_layout, 18);
        viewsWithIds.put(R.id.group_des_down_icon, 19);
        viewsWithIds.put(R.id.group_des_up_icon, 20);
        viewsWithIds.put(R.id.group_info_title, 21);
        viewsWithIds.put(R.id.group_info_content_layout, 22);
        viewsWithIds.put(R.id.group_name_label, 23);
        viewsWithIds.put(R.id.group_listed_layout, 24);
        viewsWithIds.put(R.id.group_city_label, 25);
        viewsWithIds.put(R.id.group_code_layout, 26);
        viewsWithIds.put(R.id.group_code_label, 27);
        viewsWithIds.put(R.id.group_delivery_store_text, 28);
        viewsWithIds.put(R.id.group_delivery_store_edit, 29);
        viewsWithIds.put(R.id.group_card_type_text, 30);
        viewsWithIds.put(R.id.group_card_layout, 31);
        viewsWithIds.put(R.id.group_card_label, 32);
        viewsWithIds.put(R.id.group_linkman_layout, 33);
        viewsWithIds.put(R.id.group_linkman_label, 34);
        viewsWithIds.put(R.id.group_phone_layout, 35);
        viewsWithIds.put(R.id.group_phone_label, 36);
        viewsWithIds.put(R.id.person_info_layout, 37);
        viewsWithIds.put(R.id.person_des_their, 38);
        viewsWithIds.put(R.id.person_des_up_icon, 39);
        viewsWithIds.put(R.id.person_des_down_icon, 40);
        viewsWithIds.put(R.id.person_info_title, 41);
        viewsWithIds.put(R.id.person_info_content_layout, 42);
        viewsWithIds.put(R.id.person_listed_city_text, 43);
        viewsWithIds.put(R.id.person_listed_city_edit, 44);
        viewsWithIds.put(R.id.person_city_label, 45);
        viewsWithIds.put(R.id.person_card_type_text, 46);
        viewsWithIds.put(R.id.person_card_type_label, 47);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout groupCityLayout;
    @NonNull
    private final TextView groupCityText;
    @NonNull
    private final TextView groupStoreText;
    @NonNull
    private final RelativeLayout personCardTypeLayout;
    @NonNull
    private final TextView personCardTypeText;
    @NonNull
    private final RelativeLayout personCityLayout;
    @NonNull
    private final TextView personCityText;
    @NonNull
    private final TextView personStoreText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000
     * before any binding pass. Every other read or write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns a 48-slot array, which the private
     * constructor unpacks into fields.
     */
    public ActivityBuyCarOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, includes, viewsWithIds));
    }

    private ActivityBuyCarOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed as local field count sizes the listener slots the base class keeps, so it
        // has to cover slots 0 to 11 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 12
                , (EditText) bindings[5]
                , (EditText) bindings[9]
                , (EditText) bindings[12]
                , (EditText) bindings[11]
                , (EditText) bindings[10]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (ImageView) bindings[45]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[39]
                , (ImageView) bindings[41]
                , (ImageView) bindings[33]
                , (ImageView) bindings[35]
                , (LinearLayout) bindings[37]
                , (RelativeLayout) bindings[28]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[31]
                , (RelativeLayout) bindings[25]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[34]
                , (ScrollView) bindings[17]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[36]
                , (CommonTitleBar) bindings[16]
                , (TextView) bindings[24]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[46]
                , (TextView) bindings[29]
                , (TextView) bindings[43]
                , (TextView) bindings[47]
                , (TextView) bindings[26]
                , (View) bindings[30]
                , (View) bindings[27]);
        // Clears the tag that mapBindings used to find each bound view, now that the view is held
        // in a field; the same is done for every bound view below.
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.editText5.setTag(null);
        this.editText6.setTag(null);
        this.editText7.setTag(null);

        // Slot 0 is always the layout root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.groupCityLayout = (RelativeLayout) bindings[13];
        this.groupCityLayout.setTag(null);

        this.groupCityText = (TextView) bindings[14];
        this.groupCityText.setTag(null);

        this.groupStoreText = (TextView) bindings[15];
        this.groupStoreText.setTag(null);

        this.personCardTypeLayout = (RelativeLayout) bindings[3];
        this.personCardTypeLayout.setTag(null);

        this.personCardTypeText = (TextView) bindings[4];
        this.personCardTypeText.setTag(null);

        this.personCityLayout = (RelativeLayout) bindings[6];
        this.personCityLayout.setTag(null);

        this.personCityText = (TextView) bindings[7];
        this.personCityText.setTag(null);

        this.personStoreText = (TextView) bindings[8];
        this.personStoreText.setTag(null);

        // Stores this binding as the root's tag, which lets DataBindingUtil.getBinding(root)
        // return it later.
        setRootTag(root);
        // Sets the 0x2000 bit so the first pass reads every field and attaches the text watchers.
        // The listener fields at the end of the class already exist by now, because instance
        // initialisers run right after the super constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x2000, so this bit
            // alone makes every block run, and other pending bits would add nothing.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again whenever a change
            // bit is set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this layout declares; any other id is reported back as not
        // set.
        if (2 == variableId) {
            setViewModel((BuyCarOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyCarOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1000 is in every read mask, so the next pass rereads all twelve fields and the
            // three commands from the new model and moves each field registration onto it. The
            // text watchers, which hang on 0x2000 only, are left as they are.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding's property id 2, then schedules a rebind instead of
        // binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so case
        // n here and slot n there must refer to the same view model field.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMPersonName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMGroupName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMPersonPhoneNum((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelMGroupCity((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelMPersonCity((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelMPersonStore((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMGroupStore((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelMPersonCardType((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelMPersonCardNumber((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelMGroupPhoneNum((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelMGroupCardNumber((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelMCompanyName((ObservableField<String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }

    /**
     * Slot 0, bit 0x1: personOwnerName, shown in editText7.
     */
    private boolean onChangeViewModelMPersonName(ObservableField<String> viewModelMPersonName, int fieldId) {
        // ObservableField.set reports fieldId 0 for a whole-value change, and any other id is
        // ignored. Returning true makes the base class request a rebind. That pass updates only
        // editText7, because 0x1 is the only bit set.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1, bit 0x2: groupOwnerName, shown in editText2.
     */
    private boolean onChangeViewModelMGroupName(ObservableField<String> viewModelMGroupName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2, bit 0x4: personPhone, shown in editText6.
     */
    private boolean onChangeViewModelMPersonPhoneNum(ObservableField<String> viewModelMPersonPhoneNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, bit 0x8: groupListedCity, shown in groupCityText.
     */
    private boolean onChangeViewModelMGroupCity(ObservableField<String> viewModelMGroupCity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4, bit 0x10: personListedCity, shown in personCityText.
     */
    private boolean onChangeViewModelMPersonCity(ObservableField<String> viewModelMPersonCity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5, bit 0x20: personDeliveryStore, shown in personStoreText.
     */
    private boolean onChangeViewModelMPersonStore(ObservableField<String> viewModelMPersonStore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6, bit 0x40: groupDeliveryStore, shown in groupStoreText.
     */
    private boolean onChangeViewModelMGroupStore(ObservableField<String> viewModelMGroupStore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7, bit 0x80: cardType, shown in personCardTypeText.
     */
    private boolean onChangeViewModelMPersonCardType(ObservableField<String> viewModelMPersonCardType, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8, bit 0x100: certificateNo, shown in editText1.
     */
    private boolean onChangeViewModelMPersonCardNumber(ObservableField<String> viewModelMPersonCardNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 9, bit 0x200: groupPhone, shown in editText5.
     */
    private boolean onChangeViewModelMGroupPhoneNum(ObservableField<String> viewModelMGroupPhoneNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10, bit 0x400: companyCode, shown in editText3.
     */
    private boolean onChangeViewModelMGroupCardNumber(ObservableField<String> viewModelMGroupCardNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 11, bit 0x800: companyName, shown in editText4.
     */
    private boolean onChangeViewModelMCompanyName(ObservableField<String> viewModelMCompanyName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and clears them under the lock. A change that arrives while
            // the views are being updated then sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        ObservableField<java.lang.String> viewModelMPersonName = null;
        java.lang.String viewModelMPersonNameGet = null;
        ObservableField<java.lang.String> viewModelMGroupName = null;
        java.lang.String viewModelMGroupNameGet = null;
        ObservableField<java.lang.String> viewModelMPersonPhoneNum = null;
        java.lang.String viewModelMPersonPhoneNumGet = null;
        ObservableField<java.lang.String> viewModelMGroupCity = null;
        java.lang.String viewModelMGroupCityGet = null;
        ObservableField<java.lang.String> viewModelMPersonCity = null;
        java.lang.String viewModelMPersonCityGet = null;
        ObservableField<java.lang.String> viewModelMPersonStore = null;
        java.lang.String viewModelMPersonStoreGet = null;
        ObservableField<java.lang.String> viewModelMGroupStore = null;
        java.lang.String viewModelMGroupStoreGet = null;
        ObservableField<java.lang.String> viewModelMPersonCardType = null;
        java.lang.String viewModelMPersonCardTypeGet = null;
        BindingCommand viewModelCardTypeSelector = null;
        ObservableField<java.lang.String> viewModelMPersonCardNumber = null;
        java.lang.String viewModelMPersonCardNumberGet = null;
        BindingCommand viewModelPersonCitySelector = null;
        BindingCommand viewModelGroupCitySelector = null;
        ObservableField<java.lang.String> viewModelMGroupPhoneNum = null;
        java.lang.String viewModelMGroupPhoneNumGet = null;
        ObservableField<java.lang.String> viewModelMGroupCardNumber = null;
        java.lang.String viewModelMGroupCardNumberGet = null;
        // Reads the view model once into a local, so the whole pass works on one object even if
        // setViewModel runs meanwhile.
        BuyCarOrderViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelMCompanyName = null;
        java.lang.String viewModelMCompanyNameGet = null;

        // 0x3fff covers all fourteen bits. Worked example: after only personListedCity changes,
        // the mask is 0x10. Only the 0x3010 read block and its matching write run, so
        // personCityText is the single view touched.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each read mask is one field bit plus 0x1000 and 0x2000, so a field is reread when it
            // changed itself, when the view model changed, or on a full refresh.
            if ((dirtyFlags & 0x3001L) != 0) {

                    // With a null view model the field reference stays null, and editText7 is
                    // later given null text.
                    if (viewModel != null) {
                        // read viewModel.personOwnerName
                        viewModelMPersonName = viewModel.personOwnerName;
                    }
                    // Points slot 0 at the current field object, so later set() calls on it reach
                    // onFieldChange case 0. When the argument is null, the previous registration
                    // for the slot is dropped.
                    updateRegistration(0, viewModelMPersonName);

                    if (viewModelMPersonName != null) {
                        // get() may itself return null, which is passed on to the view unchanged.
                        viewModelMPersonNameGet = viewModelMPersonName.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupOwnerName
                        viewModelMGroupName = viewModel.groupOwnerName;
                    }
                    updateRegistration(1, viewModelMGroupName);

                    if (viewModelMGroupName != null) {
                        viewModelMGroupNameGet = viewModelMGroupName.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personPhone
                        viewModelMPersonPhoneNum = viewModel.personPhone;
                    }
                    updateRegistration(2, viewModelMPersonPhoneNum);

                    if (viewModelMPersonPhoneNum != null) {
                        viewModelMPersonPhoneNumGet = viewModelMPersonPhoneNum.get();
                    }
            }
            // The three commands are plain fields, not observables. They are therefore read only
            // when the view model changes or on a full refresh, and a null view model leaves all
            // three null.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardTypeSelector
                        viewModelCardTypeSelector = viewModel.cardTypeSelector;
                        // read viewModel.groupCitySelector
                        viewModelGroupCitySelector = viewModel.groupCitySelector;
                        // read viewModel.personCitySelector
                        viewModelPersonCitySelector = viewModel.personCitySelector;
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupListedCity
                        viewModelMGroupCity = viewModel.groupListedCity;
                    }
                    updateRegistration(3, viewModelMGroupCity);

                    if (viewModelMGroupCity != null) {
                        viewModelMGroupCityGet = viewModelMGroupCity.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personListedCity
                        viewModelMPersonCity = viewModel.personListedCity;
                    }
                    updateRegistration(4, viewModelMPersonCity);

                    if (viewModelMPersonCity != null) {
                        viewModelMPersonCityGet = viewModelMPersonCity.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personDeliveryStore
                        viewModelMPersonStore = viewModel.personDeliveryStore;
                    }
                    updateRegistration(5, viewModelMPersonStore);

                    if (viewModelMPersonStore != null) {
                        viewModelMPersonStoreGet = viewModelMPersonStore.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupDeliveryStore
                        viewModelMGroupStore = viewModel.groupDeliveryStore;
                    }
                    updateRegistration(6, viewModelMGroupStore);

                    if (viewModelMGroupStore != null) {
                        viewModelMGroupStoreGet = viewModelMGroupStore.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardType
                        viewModelMPersonCardType = viewModel.cardType;
                    }
                    updateRegistration(7, viewModelMPersonCardType);

                    if (viewModelMPersonCardType != null) {
                        viewModelMPersonCardTypeGet = viewModelMPersonCardType.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.certificateNo
                        viewModelMPersonCardNumber = viewModel.certificateNo;
                    }
                    updateRegistration(8, viewModelMPersonCardNumber);

                    if (viewModelMPersonCardNumber != null) {
                        viewModelMPersonCardNumberGet = viewModelMPersonCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupPhone
                        viewModelMGroupPhoneNum = viewModel.groupPhone;
                    }
                    updateRegistration(9, viewModelMGroupPhoneNum);

                    if (viewModelMGroupPhoneNum != null) {
                        viewModelMGroupPhoneNumGet = viewModelMGroupPhoneNum.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyCode
                        viewModelMGroupCardNumber = viewModel.companyCode;
                    }
                    updateRegistration(10, viewModelMGroupCardNumber);

                    if (viewModelMGroupCardNumber != null) {
                        viewModelMGroupCardNumberGet = viewModelMGroupCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyName
                        viewModelMCompanyName = viewModel.companyName;
                    }
                    updateRegistration(11, viewModelMCompanyName);

                    if (viewModelMCompanyName != null) {
                        viewModelMCompanyNameGet = viewModelMCompanyName.get();
                    }
            }
        }
        // Writes to the views under the same masks as the reads above, so each view is set only in
        // a pass that also read its value.
        if ((dirtyFlags & 0x3100L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // When typed text is written into the field and comes back here, the EditText is
            // therefore not reset.
            TextViewBindingAdapter.setText(this.editText1, viewModelMPersonCardNumberGet);
        }
        // Text watchers are attached only on the 0x2000 pass, not on a view model change.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Each EditText gets the listener for the field its own setText reads: editText1 with
            // certificateNo, editText2 with groupOwnerName, editText3 with companyCode, editText4
            // with companyName, editText5 with groupPhone, editText6 with personPhone and
            // editText7 with personOwnerName. The three nulls leave the before, on and after
            // callbacks unset, so only the listener is called.
            TextViewBindingAdapter.setTextWatcher(this.editText1, null, null, null, personCardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.editText2, null, null, null, groupNameListener);
            TextViewBindingAdapter.setTextWatcher(this.editText3, null, null, null, groupCardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.editText4, null, null, null, companyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.editText5, null, null, null, groupPhoneNumListener);
            TextViewBindingAdapter.setTextWatcher(this.editText6, null, null, null, personPhoneNumListener);
            TextViewBindingAdapter.setTextWatcher(this.editText7, null, null, null, personNameListener);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.editText2, viewModelMGroupNameGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.editText3, viewModelMGroupCardNumberGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            TextViewBindingAdapter.setText(this.editText4, viewModelMCompanyNameGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            TextViewBindingAdapter.setText(this.editText5, viewModelMGroupPhoneNumGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            TextViewBindingAdapter.setText(this.editText6, viewModelMPersonPhoneNumGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.editText7, viewModelMPersonNameGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // Tap handlers for the group city, person card type and person city rows; a null
            // command is passed through when there is no view model.
            ViewAdapter.onClickCommand(this.groupCityLayout, viewModelGroupCitySelector, false);
            ViewAdapter.onClickCommand(this.personCardTypeLayout, viewModelCardTypeSelector, false);
            ViewAdapter.onClickCommand(this.personCityLayout, viewModelPersonCitySelector, false);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(this.groupCityText, viewModelMGroupCityGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            TextViewBindingAdapter.setText(this.groupStoreText, viewModelMGroupStoreGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(this.personCardTypeText, viewModelMPersonCardTypeGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewBindingAdapter.setText(this.personCityText, viewModelMPersonCityGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            TextViewBindingAdapter.setText(this.personStoreText, viewModelMPersonStoreGet);
        }
    }
    // listeners that write the edited texts back to the view model
    private InverseBindingListener personCardNumberListener = new TextBindingListener(this);
    private InverseBindingListener groupNameListener = new OrderRemarkBinder(this);
    private InverseBindingListener groupCardNumberListener = new BuyCarOrderCompanyCodeListener(this);
    private InverseBindingListener companyNameListener = new BuyCarOrderCompanyNameListener(this);
    private InverseBindingListener groupPhoneNumListener = new BuyCarOrderTextListener(this);
    private InverseBindingListener personPhoneNumListener = new BuyCarOrderTextSync(this);
    private InverseBindingListener personNameListener = new TextSyncListener(this);
}
