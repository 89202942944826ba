package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.welcome.WelcomeViewModel;

/**
 * Views of layout/activity_welcome that the code reads: one final field per view, set once by the
 * concrete subclass ActivityWelcomeBindingImpl.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGif;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected WelcomeViewModel viewModel;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGif) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGif = ivGif;
    }

    public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

    @Nullable
    public WelcomeViewModel getViewModel() {
        return viewModel;
    }
}
