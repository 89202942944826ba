/*
 * Holds the views of the after-sale bank input layout, a title bar, four edit fields and a submit
 * button, as public final fields, along with a view model slot that the concrete subclass writes.
 * No included binding exists here, so none is registered as contained.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;

/**
 * Views of layout/activity_after_sale_input_bank that the code reads: one final field per view,
 * set once by the concrete subclass ActivityAfterSaleInputBankBindingImpl.
 */
public abstract class ActivityAfterSaleInputBankBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final EditText payeeNameEdit;

    @NonNull
    public final EditText payeePhoneEdit;

    @NonNull
    public final EditText bankCardEdit;

    @NonNull
    public final EditText bankAccountEdit;

    @NonNull
    public final TextView submitButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AfterSaleViewModel viewModel;

    /**
     * The parameter order fixes which view lands in which field. The four EditTexts share a type,
     * so a caller that mixes them up still compiles but swaps the fields.
     */
    protected ActivityAfterSaleInputBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, EditText payeeNameEdit, EditText payeePhoneEdit, EditText bankCardEdit,
            EditText bankAccountEdit, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.payeeNameEdit = payeeNameEdit;
        this.payeePhoneEdit = payeePhoneEdit;
        this.bankCardEdit = bankCardEdit;
        this.bankAccountEdit = bankAccountEdit;
        this.submitButton = submitButton;
    }

    /**
     * Implementations must store the model in viewModel, because getViewModel returns that field
     * unchanged.
     */
    public abstract void setViewModel(@Nullable AfterSaleViewModel viewModel);

    @Nullable
    public AfterSaleViewModel getViewModel() {
        return viewModel;
    }
}
