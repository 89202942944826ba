package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.topic.TopicViewModel;

/**
 * Views of layout/activity_joined_topic that the code reads: one final field per view, set once by
 * the concrete subclass ActivityJoinedTopicBindingImpl.
 */
public abstract class ActivityJoinedTopicBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LayoutBaseRefreshLayoutBinding listLayout;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected TopicViewModel viewModel;

    protected ActivityJoinedTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            LayoutBaseRefreshLayoutBinding listLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.listLayout = listLayout;
        setContainedBinding(this.listLayout);
    }

    public abstract void setViewModel(@Nullable TopicViewModel viewModel);

    @Nullable
    public TopicViewModel getViewModel() {
        return viewModel;
    }
}
