package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.blacklist.BlackListViewModel;

/**
 * Views of layout/activity_black_list that the code reads: one final field per view, set once by
 * the concrete subclass ActivityBlackListBindingImpl.
 */
public abstract class ActivityBlackListBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBaseRefreshLayoutBinding content;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BlackListViewModel viewModel;

    protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutBaseRefreshLayoutBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        setContainedBinding(this.content);
    }

    public abstract void setViewModel(@Nullable BlackListViewModel viewModel);

    @Nullable
    public BlackListViewModel getViewModel() {
        return viewModel;
    }
}
