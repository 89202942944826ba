package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.question.DiscoverQuestionViewModel;

/**
 * Views of layout/fragment_question that the code reads: one final field per view, set once by the
 * concrete subclass FragmentQuestionBindingImpl.
 */
public abstract class FragmentQuestionBinding extends ViewDataBinding {
    @NonNull
    public final LayoutRefreshLayoutWithoutHeaderBinding listLayout;

    @NonNull
    public final View visitorEmptyView;

    @NonNull
    public final View publishEmptyView;

    @NonNull
    public final ImageView placeholderView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected DiscoverQuestionViewModel viewModel;

    protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutRefreshLayoutWithoutHeaderBinding listLayout, View visitorEmptyView, View publishEmptyView, ImageView placeholderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        setContainedBinding(this.listLayout);
        this.visitorEmptyView = visitorEmptyView;
        this.publishEmptyView = publishEmptyView;
        this.placeholderView = placeholderView;
    }

    public abstract void setViewModel(@Nullable DiscoverQuestionViewModel viewModel);

    @Nullable
    public DiscoverQuestionViewModel getViewModel() {
        return viewModel;
    }
}
