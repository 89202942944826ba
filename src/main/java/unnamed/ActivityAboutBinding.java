package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.about.AboutViewModel;

/**
 * Views of layout/activity_about that the code reads: one final field per view, set once by the
 * concrete subclass ActivityAboutBindingImpl.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AboutViewModel viewModel;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable AboutViewModel viewModel);

    @Nullable
    public AboutViewModel getViewModel() {
        return viewModel;
    }
}
