/*
 * Holds the views of the topic search layout as final fields, assigned once in the constructor,
 * plus the view model slot that the subclass's setViewModel writes and getViewModel reads. The
 * included refresh-layout binding goes through setContainedBinding, so data binding treats it as a
 * child of this binding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.topic.TopicViewModel;

/**
 * Views of layout/activity_topic_search that the code reads: one final field per view, set once by
 * the concrete subclass ActivityTopicSearchBindingImpl.
 */
public abstract class ActivityTopicSearchBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBaseRefreshLayoutBinding listLayout;

    @NonNull
    public final View backButton;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView emptyView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected TopicViewModel mViewModel;

    protected ActivityTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutBaseRefreshLayoutBinding listLayout, View backButton, EditText searchEdit, CommonTitleBar titleBar,
            TextView emptyView) {
        // The subclass passes 1 here, because the included refresh binding is its one observed
        // local field.
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        // Registered right after assignment, so the included binding is linked to this parent
        // before the constructor returns.
        setContainedBinding(this.listLayout);
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.titleBar = titleBar;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable TopicViewModel viewModel);

    @Nullable
    public TopicViewModel getViewModel() {
        return mViewModel;
    }
}
