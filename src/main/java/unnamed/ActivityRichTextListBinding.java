package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.richtext.RichTextViewModel;

/**
 * Views of layout/activity_rich_text_list that the code reads: one final field per view, set once
 * by the concrete subclass ActivityRichTextListBindingImpl.
 */
public abstract class ActivityRichTextListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected RichTextViewModel viewModel;

    protected ActivityRichTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable RichTextViewModel viewModel);

    @Nullable
    public RichTextViewModel getViewModel() {
        return viewModel;
    }
}
