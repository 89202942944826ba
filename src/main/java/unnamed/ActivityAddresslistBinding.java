package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.address.AddressViewModel;

/**
 * Views of layout/activity_addresslist that the code reads: one final field per view, set once by
 * the concrete subclass ActivityAddresslistBindingImpl.
 */
public abstract class ActivityAddresslistBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LayoutBaseRefreshLayoutBinding content;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView addButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AddressViewModel viewModel;

    protected ActivityAddresslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, LayoutBaseRefreshLayoutBinding content, LinearLayout emptyView, TextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.content = content;
        setContainedBinding(this.content);
        this.emptyView = emptyView;
        this.addButton = addButton;
    }

    public abstract void setViewModel(@Nullable AddressViewModel viewModel);

    @Nullable
    public AddressViewModel getViewModel() {
        return viewModel;
    }
}
