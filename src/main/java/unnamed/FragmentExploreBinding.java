/*
 * Abstract binding that stores ten resolved views and a WeatherDetailViewModel reference. The bind
 * and inflate overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass the view or inflater, the constant
 * 2131493064 and the component to ViewDataBinding, then cast the result to this type. The concrete
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvitro.pi.ui.weather.WeatherDetailViewModel;

public abstract class FragmentExploreBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final ImageView icon1;
    public final RelativeLayout header;
    public final ImageView icon2;
    public final TabLayout tabLayout;
    public final TextView label1;
    public final TextView label2;
    public final ViewPager viewPager;
    public final LinearLayout bottomLayout;
    /**
     * Null until the subclass's setViewModel writes it; getViewModel returns it as is.
     */
    protected WeatherDetailViewModel viewModel;

    /**
     * Arguments are stored by position. icon1 and icon2, and label1 and label2, share types, so a
     * swap in the subclass would compile and bind the wrong view.
     */
    protected FragmentExploreBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout collapsingToolbarLayout, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2, TabLayout xTabLayout, TextView textView, TextView textView2, ViewPager viewPager, LinearLayout linearLayout) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.contentLayout = collapsingToolbarLayout;
        this.icon1 = imageView;
        this.header = relativeLayout;
        this.icon2 = imageView2;
        this.tabLayout = xTabLayout;
        this.label1 = textView;
        this.label2 = textView2;
        this.viewPager = viewPager;
        this.bottomLayout = linearLayout;
    }

    public static FragmentExploreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentExploreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExploreBinding bind(View view, Object obj) {
        // Every bind and inflate overload here passes the same constant 2131493064, so all four
        // must change together.
        return (FragmentExploreBinding) ViewDataBinding.bind(obj, view, 2131493064);
    }

    @Deprecated
    public static FragmentExploreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The z flag and viewGroup go through unchanged, and viewGroup may be null.
        return (FragmentExploreBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493064, viewGroup, z, obj);
    }

    public static FragmentExploreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExploreBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes no parent and does not attach, so the caller adds the returned root view itself.
        return (FragmentExploreBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493064, null, false, obj);
    }

    /**
     * FragmentExploreBindingImpl implements this by only storing the model.
     */
    public abstract void setViewModel(WeatherDetailViewModel weatherDetailViewModel);

    public WeatherDetailViewModel getViewModel() {
        return this.viewModel;
    }
}
