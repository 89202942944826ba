package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.question.DiscoverQuestionViewModel;

/**
 * Views of layout/fragment_discover_question that the code reads: one final field per view, set
 * once by the concrete subclass FragmentDiscoverQuestionBindingImpl.
 */
public abstract class FragmentDiscoverQuestionBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBaseRefreshLayoutBinding listLayout;

    @NonNull
    public final ImageView scrollTopButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected DiscoverQuestionViewModel viewModel;

    protected FragmentDiscoverQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutBaseRefreshLayoutBinding listLayout, ImageView scrollTopButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        setContainedBinding(this.listLayout);
        this.scrollTopButton = scrollTopButton;
    }

    public abstract void setViewModel(@Nullable DiscoverQuestionViewModel viewModel);

    @Nullable
    public DiscoverQuestionViewModel getViewModel() {
        return viewModel;
    }
}
