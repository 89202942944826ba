package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.home.MainViewModel;
import com.zalvitro.pi.views.ControlScrollViewPage;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Views of layout/activity_main that the code reads: one final field per view, set once by the
 * concrete subclass MainBinding2.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final ControlScrollViewPage A;

    @NonNull
    public final ImageView B;

    @NonNull
    public final ImageView C;

    @NonNull
    public final PageNavigationView D;

    @NonNull
    public final RelativeLayout E;

    @NonNull
    public final CommonTitleBar F;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MainViewModel viewModel;

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, ControlScrollViewPage A,
            ImageView B, ImageView C, PageNavigationView D, RelativeLayout E, CommonTitleBar F) {
        super(_bindingComponent, _root, _localFieldCount);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
