package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.information.UserSearchViewModel;

/**
 * Views of layout/activity_user_search that the code reads: one final field per view, set once by
 * the concrete subclass ActivityUserSearchBindingImpl.
 */
public abstract class ActivityUserSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView backButton;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final LayoutBaseRefreshLayoutBinding listLayout;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected UserSearchViewModel viewModel;

    protected ActivityUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backButton,
            EditText searchEdit, LayoutBaseRefreshLayoutBinding listLayout, LinearLayout emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.searchEdit = searchEdit;
        this.listLayout = listLayout;
        setContainedBinding(this.listLayout);
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable UserSearchViewModel viewModel);

    @Nullable
    public UserSearchViewModel getViewModel() {
        return viewModel;
    }
}
