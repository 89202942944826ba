/*
 * Keeps typed handles on six views of the main screen and on the screen's model. The subclass
 * casts entries of its mapped view array into the constructor. Its setViewModel stores the model
 * that getViewModel returns, and in ActivityMainBindingImpl that store schedules no rebind.
 */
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
 * concrete subclass ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ControlScrollViewPage scrollPage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView popupImage;

    @NonNull
    public final PageNavigationView navigationView;

    @NonNull
    public final RelativeLayout activityLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MainViewModel viewModel;

    /**
     * Parameter order must match the casts in the subclass. There closeImage comes from slot 6 and
     * popupImage from slot 5, so reordering either side swaps the two images without any error.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ControlScrollViewPage scrollPage,
            ImageView closeImage, ImageView popupImage, PageNavigationView navigationView, RelativeLayout activityLayout,
            CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollPage = scrollPage;
        this.closeImage = closeImage;
        this.popupImage = popupImage;
        this.navigationView = navigationView;
        this.activityLayout = activityLayout;
        this.titleBar = titleBar;
    }

    /**
     * Implementations choose whether storing a model schedules a rebind, and
     * ActivityMainBindingImpl does not.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
