/*
 * Holds the task-center screen's view references and a TaskCenterViewModel for a data-binding
 * layout. A subclass resolves each view from the inflated tree and passes them all to the
 * constructor in its positional order. The constructor stores them in public final fields and
 * registers the included subtitle layout as a contained binding. After construction the view
 * fields never change. Only viewModel is written later, through the subclass's setViewModel, and
 * read back through getViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.taskcenter.TaskCenterViewModel;

/**
 * Views of layout/activity_taskcenter that the code reads: one final field per view, set once by
 * the concrete subclass ActivityTaskcenterBindingImpl.
 */
public abstract class ActivityTaskcenterBinding extends ViewDataBinding {
    /**
     * By name, the fields ending in 1 to 4 form four parallel groups: a description, status,
     * image, layout and progress bar share each number. Code that updates one group should use the
     * same number across all five field kinds.
     */
    @NonNull
    public final TextView tvGiftDesc1;

    @NonNull
    public final TextView tvGiftDesc2;

    @NonNull
    public final TextView tvGiftDesc3;

    @NonNull
    public final TextView tvGiftDesc4;

    @NonNull
    public final TextView tvGiftStatus1;

    @NonNull
    public final TextView tvGiftStatus2;

    @NonNull
    public final TextView tvGiftStatus3;

    @NonNull
    public final TextView tvGiftStatus4;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvSignDays;

    @NonNull
    public final TextView tvTodayPoint;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivGift1;

    @NonNull
    public final ImageView ivGift2;

    @NonNull
    public final ImageView ivGift3;

    @NonNull
    public final ImageView ivGift4;

    @NonNull
    public final LinearLayout layoutGift1;

    @NonNull
    public final LinearLayout layoutGift2;

    @NonNull
    public final LinearLayout layoutGift3;

    @NonNull
    public final LinearLayout layoutGift4;

    @NonNull
    public final LinearLayout layoutMyPoints;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final ProgressBar pbGift1;

    @NonNull
    public final ProgressBar pbGift2;

    @NonNull
    public final ProgressBar pbGift3;

    @NonNull
    public final ProgressBar pbGift4;

    /**
     * Each row layout from here to layoutPublish has a matching text pair further down, such as
     * tvBindCar with tvBindCarScore. The constructor takes all the layouts before the text pairs.
     */
    @NonNull
    public final RelativeLayout layoutBindCar;

    @NonNull
    public final RelativeLayout layoutComment;

    @NonNull
    public final RelativeLayout layoutLike;

    @NonNull
    public final RelativeLayout layoutPersonalInfo;

    @NonNull
    public final RelativeLayout layoutRealName;

    @NonNull
    public final RelativeLayout layoutRegister;

    @NonNull
    public final RelativeLayout layoutShare;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final RelativeLayout layoutInvite;

    @NonNull
    public final RelativeLayout layoutPublish;

    /**
     * A binding of an included layout rather than a view; the constructor registers it as
     * contained.
     */
    @NonNull
    public final LayoutTaskCenterSubtitleSecBinding includeTodayTask;

    @NonNull
    public final ImageView ivSignBg;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvBindCar;

    @NonNull
    public final TextView tvBindCarScore;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentScore;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvInviteScore;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvLikeScore;

    @NonNull
    public final TextView tvPersonalInfo;

    @NonNull
    public final TextView tvPersonalInfoScore;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvPublishScore;

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final TextView tvRealNameScore;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvRegisterScore;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvShareScore;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvTopScore;

    @NonNull
    public final TextView tvTotalPoints;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLevelTitle;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvDay;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected TaskCenterViewModel viewModel;

    /**
     * Parameters are positional and many share a type, so a caller that shifts or swaps two of
     * them still compiles but puts the wrong view behind a field. The subclass must pass them in
     * exactly this order. _localFieldCount goes to ViewDataBinding and sizes its observable slots.
     */
    protected ActivityTaskcenterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGiftDesc1,
            TextView tvGiftDesc2, TextView tvGiftDesc3, TextView tvGiftDesc4, TextView tvGiftStatus1,
            TextView tvGiftStatus2, TextView tvGiftStatus3, TextView tvGiftStatus4, TextView tvSign, TextView tvSignDays,
            TextView tvTodayPoint, CardView cardView, ImageView ivGift1, ImageView ivGift2, ImageView ivGift3,
            ImageView ivGift4, LinearLayout layoutGift1, LinearLayout layoutGift2, LinearLayout layoutGift3,
            LinearLayout layoutGift4, LinearLayout layoutMyPoints, RelativeLayout layoutRoot, ProgressBar pbGift1,
            ProgressBar pbGift2, ProgressBar pbGift3, ProgressBar pbGift4, RelativeLayout layoutBindCar,
            RelativeLayout layoutComment, RelativeLayout layoutLike, RelativeLayout layoutPersonalInfo,
            RelativeLayout layoutRealName, RelativeLayout layoutRegister, RelativeLayout layoutShare,
            RelativeLayout layoutTop, RelativeLayout layoutInvite, RelativeLayout layoutPublish,
            LayoutTaskCenterSubtitleSecBinding includeTodayTask, ImageView ivSignBg, CommonTitleBar titleBar, TextView tvBindCar,
            TextView tvBindCarScore, TextView tvComment, TextView tvCommentScore, TextView tvInvite,
            TextView tvInviteScore, TextView tvLike, TextView tvLikeScore, TextView tvPersonalInfo,
            TextView tvPersonalInfoScore, TextView tvPublish, TextView tvPublishScore, TextView tvRealName,
            TextView tvRealNameScore, TextView tvRegister, TextView tvRegisterScore, TextView tvShare,
            TextView tvShareScore, TextView tvTop, TextView tvTopScore, TextView tvTotalPoints, TextView tvLevel,
            TextView tvLevelTitle, TextView tvMonth, TextView tvDay) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here; the compiler enforces that none is
        // skipped.
        this.tvGiftDesc1 = tvGiftDesc1;
        this.tvGiftDesc2 = tvGiftDesc2;
        this.tvGiftDesc3 = tvGiftDesc3;
        this.tvGiftDesc4 = tvGiftDesc4;
        this.tvGiftStatus1 = tvGiftStatus1;
        this.tvGiftStatus2 = tvGiftStatus2;
        this.tvGiftStatus3 = tvGiftStatus3;
        this.tvGiftStatus4 = tvGiftStatus4;
        this.tvSign = tvSign;
        this.tvSignDays = tvSignDays;
        this.tvTodayPoint = tvTodayPoint;
        this.cardView = cardView;
        this.ivGift1 = ivGift1;
        this.ivGift2 = ivGift2;
        this.ivGift3 = ivGift3;
        this.ivGift4 = ivGift4;
        this.layoutGift1 = layoutGift1;
        this.layoutGift2 = layoutGift2;
        this.layoutGift3 = layoutGift3;
        this.layoutGift4 = layoutGift4;
        this.layoutMyPoints = layoutMyPoints;
        this.layoutRoot = layoutRoot;
        this.pbGift1 = pbGift1;
        this.pbGift2 = pbGift2;
        this.pbGift3 = pbGift3;
        this.pbGift4 = pbGift4;
        this.layoutBindCar = layoutBindCar;
        this.layoutComment = layoutComment;
        this.layoutLike = layoutLike;
        this.layoutPersonalInfo = layoutPersonalInfo;
        this.layoutRealName = layoutRealName;
        this.layoutRegister = layoutRegister;
        this.layoutShare = layoutShare;
        this.layoutTop = layoutTop;
        this.layoutInvite = layoutInvite;
        this.layoutPublish = layoutPublish;
        this.includeTodayTask = includeTodayTask;
        // Makes this binding the container of the included one, so the child's rebind requests
        // route through this binding instead of running on their own.
        setContainedBinding(this.includeTodayTask);
        this.ivSignBg = ivSignBg;
        this.titleBar = titleBar;
        this.tvBindCar = tvBindCar;
        this.tvBindCarScore = tvBindCarScore;
        this.tvComment = tvComment;
        this.tvCommentScore = tvCommentScore;
        this.tvInvite = tvInvite;
        this.tvInviteScore = tvInviteScore;
        this.tvLike = tvLike;
        this.tvLikeScore = tvLikeScore;
        this.tvPersonalInfo = tvPersonalInfo;
        this.tvPersonalInfoScore = tvPersonalInfoScore;
        this.tvPublish = tvPublish;
        this.tvPublishScore = tvPublishScore;
        this.tvRealName = tvRealName;
        this.tvRealNameScore = tvRealNameScore;
        this.tvRegister = tvRegister;
        this.tvRegisterScore = tvRegisterScore;
        this.tvShare = tvShare;
        this.tvShareScore = tvShareScore;
        this.tvTop = tvTop;
        this.tvTopScore = tvTopScore;
        this.tvTotalPoints = tvTotalPoints;
        this.tvLevel = tvLevel;
        this.tvLevelTitle = tvLevelTitle;
        this.tvMonth = tvMonth;
        this.tvDay = tvDay;
    }

    /**
     * Implementations must store the argument in viewModel, because getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable TaskCenterViewModel viewModel);

    @Nullable
    public TaskCenterViewModel getViewModel() {
        // Null until a setViewModel call has stored a model.
        return viewModel;
    }
}
