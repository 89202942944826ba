/*
 * Abstract data-binding class for one activity layout. It holds final references to the layout's
 * fourteen views, which the protected constructor sets once, plus a TopicViewModel variable that a
 * concrete subclass applies through setViewModel. Every static bind and inflate overload ends in a
 * ViewDataBinding call with the same layout constant. The non-deprecated overloads only supply
 * DataBindingUtil's default component and delegate to the deprecated ones that take a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.topic.TopicViewModel;

public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
    
    public final AppBarLayout appBar;
    
    public final CollapsingToolbarLayout collapsingToolbar;
    
    public final ImageView backgroundImage;
    
    public final ImageButton backButton;
    
    public final ImageView shareImage;
    
    public final RelativeLayout joinDiscussLayout;
    
    public final TabLayout tabLayout;
    
    public final CommonTitleBar titleBar;
    
    public final Toolbar toolbar;
    
    public final TextView titleText;
    
    public final TextView joinDiscussText;
    
    public final TextView topicDescText;
    
    public final TextView topicNameText;
    
    public final ViewPager viewPager;
    
    /**
     * Protected so the concrete subclass's setViewModel can store it; it stays null until a view
     * model is set.
     */
    protected TopicViewModel viewModel;

    /**
     * The subclass must pass views in exactly this parameter order; neighbouring parameters share
     * types such as ImageView and TextView, so a swapped pair would still compile but bind the
     * wrong views.
     */
    protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageView backgroundImage, ImageButton backButton, ImageView shareImage, RelativeLayout joinDiscussLayout, TabLayout tabLayout, CommonTitleBar titleBar, Toolbar toolbar, TextView titleText, TextView joinDiscussText, TextView topicDescText, TextView topicNameText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.backgroundImage = backgroundImage;
        this.backButton = backButton;
        this.shareImage = shareImage;
        this.joinDiscussLayout = joinDiscussLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.joinDiscussText = joinDiscussText;
        this.topicDescText = topicDescText;
        this.topicNameText = topicNameText;
        this.viewPager = viewPager;
    }

    
    public static ActivityTopicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * attachToRoot follows LayoutInflater's meaning: true adds the inflated layout to root, while
     * false uses root only for layout parameters.
     */
    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Uses the same constant as the other overloads; changing it in only one place makes that
        // path inflate a different layout.
        return (ActivityTopicDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492998, root, attachToRoot, _bindingComponent);
    }
    
    public TopicViewModel getViewModel() {
        return viewModel;
    }

    
    public abstract void setViewModel(TopicViewModel viewModel);

    @Deprecated
    public static ActivityTopicDetailBinding bind(View view, Object bindingComponent) {
        // Must use the same layout constant as the inflate overloads, or views inflated by them
        // would not match this bind.
        return (ActivityTopicDetailBinding)ViewDataBinding.bind(bindingComponent, view, 2131492998);
    }

    
    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root gets no layout
        // parameters from a container.
        return (ActivityTopicDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492998, null, false, _bindingComponent);
    }


}
