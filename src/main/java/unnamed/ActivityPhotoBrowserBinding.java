package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.pi.ui.account.bindcar.BindCarViewModel;

/**
 * Views of layout/activity_photo_browser that the code reads: one final field per view, set once
 * by the concrete subclass ActivityPhotoBrowserBindingImpl.
 */
public abstract class ActivityPhotoBrowserBinding extends ViewDataBinding {
    @NonNull
    public final View background;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView indicator;

    @NonNull
    public final TextView saveButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BindCarViewModel viewModel;

    protected ActivityPhotoBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, View background,
            ViewPager viewPager, TextView indicator, TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

    @Nullable
    public BindCarViewModel getViewModel() {
        return viewModel;
    }
}
