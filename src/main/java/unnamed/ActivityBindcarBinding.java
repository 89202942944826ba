/*
 * Holds typed references to the views of a car-binding screen, plus the current BindCarViewModel,
 * for a data-binding subclass to fill. The subclass locates each view and passes it to the
 * constructor, which hands the binding component, root and local field count to ViewDataBinding
 * before storing the views. The subclass also implements setViewModel, which writes the protected
 * viewModel field that getViewModel reads.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.bindcar.BindCarViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

/**
 * Views of layout/activity_bindcar that the code reads: one final field per view, set once by the
 * concrete subclass ActivityBindcarBindingImpl.
 */
public abstract class ActivityBindcarBinding extends ViewDataBinding {
    @NonNull
    public final TextView carNum;

    @NonNull
    public final TextView carVin;

    @NonNull
    public final ClearEditText carNumEdit;

    @NonNull
    public final ClearEditText vinEdit;

    @NonNull
    public final ImageView imageSelectorView;

    @NonNull
    public final ImageView ivDrivingLicense;

    @NonNull
    public final ImageView ivAddLicense;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ImageView open;

    @NonNull
    public final TextView province;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final TextView upload;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BindCarViewModel viewModel;

    /**
     * Arguments are positional and several share a type, so swapping two TextViews or ImageViews
     * still compiles but stores the wrong view in a field; callers must keep this order.
     */
    protected ActivityBindcarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView carNum,
            TextView carVin, ClearEditText carNumEdit, ClearEditText vinEdit, ImageView imageSelectorView,
            ImageView ivDrivingLicense, ImageView ivAddLicense, LinearLayout inputLayout, ProgressBar loadingView,
            ImageView open, TextView province, CommonTitleBar titleBar, TextView btnCommit, TextView upload) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 4
        // for the registration ids 0 to 3 it uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.carNum = carNum;
        this.carVin = carVin;
        this.carNumEdit = carNumEdit;
        this.vinEdit = vinEdit;
        this.imageSelectorView = imageSelectorView;
        this.ivDrivingLicense = ivDrivingLicense;
        this.ivAddLicense = ivAddLicense;
        this.inputLayout = inputLayout;
        this.loadingView = loadingView;
        this.open = open;
        this.province = province;
        this.titleBar = titleBar;
        this.btnCommit = btnCommit;
        this.upload = upload;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        // Returns the last value passed to setViewModel, which may be null.
        return viewModel;
    }
}
