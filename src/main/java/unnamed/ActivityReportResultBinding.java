package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.MyInfoViewModel;

/**
 * Views of layout/activity_report_result that the code reads: one final field per view, set once
 * by the concrete subclass ActivityReportResultBindingImpl.
 */
public abstract class ActivityReportResultBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MyInfoViewModel viewModel;

    protected ActivityReportResultBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable MyInfoViewModel viewModel);

    @Nullable
    public MyInfoViewModel getViewModel() {
        return viewModel;
    }
}
