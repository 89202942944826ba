package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Views of layout/activity_road_save that the code reads: one final field per view, set once by
 * the concrete subclass ActivityRoadSaveBindingImpl.
 */
public abstract class ActivityRoadSaveBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView callButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BaseViewModel viewModel;

    protected ActivityRoadSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            TextView callButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.callButton = callButton;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
