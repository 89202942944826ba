/*
 * Holds a public final reference to each view of the rank list layout plus the current
 * RankViewModel, and leaves setViewModel abstract for the subclass. A subclass locates the views
 * itself and hands them to the protected constructor, which stores each one by position. The
 * static factories come in pairs: the short forms fetch the default component from DataBindingUtil
 * and delegate to the deprecated forms. The deprecated forms call ViewDataBinding with one fixed
 * layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.rank.RankViewModel;

/**
 * Abstract binding. The subclass implements setViewModel and passes every view through the
 * constructor.
 */
public abstract class ActivityRankListBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor from its argument. Nothing here
     * checks them for null.
     */
    public final FrameLayout flTitle;
    /**
     * ivAvator, ivBox, ivFollowTop, rlTop, tvNickName, tvLikeCount, tvCommentCount and tvReward
     * each come as three separate fields suffixed 1 to 3, not arrays. Code that handles all three
     * entries must name each field.
     */
    public final ImageView ivAvator1;
    public final ImageView ivAvator2;
    public final ImageView ivAvator3;
    public final ImageView ivBack;
    public final ImageView ivBox1;
    public final ImageView ivBox2;
    public final ImageView ivBox3;
    public final ImageView ivFollowTop1;
    public final ImageView ivFollowTop2;
    public final ImageView ivFollowTop3;
    public final ImageView ivMyAvatarBox;
    public final ImageView ivMyRankNumber;
    public final ImageView ivMyUserAvatar;
    public final ImageView ivMyUserSign;
    /**
     * There is no ivP2 field between ivP1 and ivP3.
     */
    public final ImageView ivP1;
    public final ImageView ivP3;
    public final RecyclerView recyclerView;
    /**
     * refreshLayout and titleBar take their types from the SmartRefreshLayout and CommonTitleBar
     * imports rather than android.widget.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlCars;
    public final RelativeLayout rlLogin;
    public final RelativeLayout rlMyPerfomance;
    public final RelativeLayout rlRootView;
    public final RelativeLayout rlTop;
    public final RelativeLayout rlTop1;
    public final RelativeLayout rlTop2;
    public final RelativeLayout rlTop3;
    public final ScrollView scrollView;
    public final CommonTitleBar titleBar;
    public final TextView tvCommentCount1;
    public final TextView tvCommentCount2;
    public final TextView tvCommentCount3;
    public final TextView tvDateTip;
    public final TextView tvLikeCount1;
    public final TextView tvLikeCount2;
    public final TextView tvLikeCount3;
    /**
     * textView8 keeps its plain name among the tv-prefixed TextViews. In the constructor it sits
     * between tvLikeCount3 and tvLoginTip, and callers must pass it in that position.
     */
    public final TextView textView8;
    public final TextView tvLoginTip;
    public final TextView tvMyCommentCount;
    public final TextView tvMyLikeCount;
    public final TextView tvMyRankNumber;
    public final TextView tvMyUserName;
    public final TextView tvName;
    public final TextView tvNickName1;
    public final TextView tvNickName2;
    public final TextView tvNickName3;
    public final TextView tvPerfomance;
    public final TextView tvRank;
    public final TextView tvReward1;
    public final TextView tvReward2;
    public final TextView tvReward3;
    public final TextView tvRule;
    public final TextView tvTips;
    public final TextView tvTitle;
    /**
     * Protected and not final: it starts null and changes whenever the subclass's setViewModel
     * stores a model. No lock guards it here.
     */
    protected RankViewModel viewModel;

    /**
     * Sixteen ImageViews, eight RelativeLayouts and twenty-five TextViews are passed by position.
     * Swapping two of one type compiles but binds the wrong view, so the argument order must stay
     * aligned with the field assignments.
     */
    protected ActivityRankListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTitle, ImageView ivAvator1, ImageView ivAvator2, ImageView ivAvator3, ImageView ivBack, ImageView ivBox1, ImageView ivBox2, ImageView ivBox3, ImageView ivFollowTop1, ImageView ivFollowTop2, ImageView ivFollowTop3, ImageView ivMyAvatarBox, ImageView ivMyRankNumber, ImageView ivMyUserAvatar, ImageView ivMyUserSign, ImageView ivP1, ImageView ivP3, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rlCars, RelativeLayout rlLogin, RelativeLayout rlMyPerfomance, RelativeLayout rlRootView, RelativeLayout rlTop, RelativeLayout rlTop1, RelativeLayout rlTop2, RelativeLayout rlTop3, ScrollView scrollView, CommonTitleBar titleBar, TextView tvCommentCount1, TextView tvCommentCount2, TextView tvCommentCount3, TextView tvDateTip, TextView tvLikeCount1, TextView tvLikeCount2, TextView tvLikeCount3, TextView textView8, TextView tvLoginTip, TextView tvMyCommentCount, TextView tvMyLikeCount, TextView tvMyRankNumber, TextView tvMyUserName, TextView tvName, TextView tvNickName1, TextView tvNickName2, TextView tvNickName3, TextView tvPerfomance, TextView tvRank, TextView tvReward1, TextView tvReward2, TextView tvReward3, TextView tvRule, TextView tvTips, TextView tvTitle) {
        // The base class uses _localFieldCount to size its set of observable fields the binding
        // can register, so the count is fixed at construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTitle = flTitle;
        this.ivAvator1 = ivAvator1;
        this.ivAvator2 = ivAvator2;
        this.ivAvator3 = ivAvator3;
        this.ivBack = ivBack;
        this.ivBox1 = ivBox1;
        this.ivBox2 = ivBox2;
        this.ivBox3 = ivBox3;
        this.ivFollowTop1 = ivFollowTop1;
        this.ivFollowTop2 = ivFollowTop2;
        this.ivFollowTop3 = ivFollowTop3;
        this.ivMyAvatarBox = ivMyAvatarBox;
        this.ivMyRankNumber = ivMyRankNumber;
        this.ivMyUserAvatar = ivMyUserAvatar;
        this.ivMyUserSign = ivMyUserSign;
        this.ivP1 = ivP1;
        this.ivP3 = ivP3;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlCars = rlCars;
        this.rlLogin = rlLogin;
        this.rlMyPerfomance = rlMyPerfomance;
        this.rlRootView = rlRootView;
        this.rlTop = rlTop;
        this.rlTop1 = rlTop1;
        this.rlTop2 = rlTop2;
        this.rlTop3 = rlTop3;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvCommentCount1 = tvCommentCount1;
        this.tvCommentCount2 = tvCommentCount2;
        this.tvCommentCount3 = tvCommentCount3;
        this.tvDateTip = tvDateTip;
        this.tvLikeCount1 = tvLikeCount1;
        this.tvLikeCount2 = tvLikeCount2;
        this.tvLikeCount3 = tvLikeCount3;
        this.textView8 = textView8;
        this.tvLoginTip = tvLoginTip;
        this.tvMyCommentCount = tvMyCommentCount;
        this.tvMyLikeCount = tvMyLikeCount;
        this.tvMyRankNumber = tvMyRankNumber;
        this.tvMyUserName = tvMyUserName;
        this.tvName = tvName;
        this.tvNickName1 = tvNickName1;
        this.tvNickName2 = tvNickName2;
        this.tvNickName3 = tvNickName3;
        this.tvPerfomance = tvPerfomance;
        this.tvRank = tvRank;
        this.tvReward1 = tvReward1;
        this.tvReward2 = tvReward2;
        this.tvReward3 = tvReward3;
        this.tvRule = tvRule;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Until this is called, viewModel is null and getViewModel returns null.
     */
    public abstract void setViewModel(RankViewModel viewModel);


    /**
     * Both short factories fill in the default component from DataBindingUtil.
     */
    public static ActivityRankListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot pass through unchanged.
     */
    public static ActivityRankListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the field as it stands: null before any setViewModel call, otherwise the model from
     * the latest call.
     */
    public RankViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static ActivityRankListBinding bind(View view, Object bindingComponent) {
        // ViewDataBinding.bind returns the base type. The cast throws ClassCastException when the
        // view was bound with another binding class.
        return (ActivityRankListBinding) ViewDataBinding.bind(bindingComponent, view, 2131492977);
    }

    @Deprecated
    public static ActivityRankListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Must use the same id as bind. When attachToRoot is false the view is returned detached.
        return (ActivityRankListBinding) ViewDataBinding.inflateInternal(inflater, 2131492977, root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload, which passes a null parent.
     */
    public static ActivityRankListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankListBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the layout's root layout params are not applied by a parent, and the
        // view is never attached.
        return (ActivityRankListBinding) ViewDataBinding.inflateInternal(inflater, 2131492977, null, false, component);
    }
}
