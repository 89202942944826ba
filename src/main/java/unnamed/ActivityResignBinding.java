package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.pi.ui.account.taskcenter.TaskCenterViewModel;

/**
 * Views of layout/activity_resign that the code reads: one final field per view, set once by the
 * concrete subclass ActivityResignBindingImpl.
 */
public abstract class ActivityResignBinding extends ViewDataBinding {
    @NonNull
    public final TextView monthText;

    @NonNull
    public final ViewPager signPager;

    @NonNull
    public final TextView signDaysText;

    @NonNull
    public final TextView reissueCardText;

    @NonNull
    public final TextView signButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected TaskCenterViewModel viewModel;

    protected ActivityResignBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView monthText,
            ViewPager signPager, TextView signDaysText, TextView reissueCardText, TextView signButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthText = monthText;
        this.signPager = signPager;
        this.signDaysText = signDaysText;
        this.reissueCardText = reissueCardText;
        this.signButton = signButton;
    }

    public abstract void setViewModel(@Nullable TaskCenterViewModel viewModel);

    @Nullable
    public TaskCenterViewModel getViewModel() {
        return viewModel;
    }
}
