/*
 * Declares typed fields for every view of a vote detail screen, plus a nested binding for an
 * included layout and a VoteViewModel slot. The screen is built around a collapsing app bar, a
 * scroll area and several grid and progress views. The constructor copies each view into its field
 * and registers the included binding as contained by this one. The static inflate and bind methods
 * reach ViewDataBinding with one fixed layout id and cast the result to this type. A concrete
 * subclass supplies setViewModel and passes the views positionally to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalvitro.pi.ui.vote.VoteViewModel;
import com.zalvitro.pi.views.ExpandGridView;
import com.zalvitro.pi.views.MatchSupportProgressBar;
import com.zalvitro.pi.views.PkProgressView;
import com.zalvitro.pi.views.VoteGridView;

public abstract class ActivityVoteDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageButton backButton;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  public final TextView label10;

  public final TextView label11;

  public final TextView label12;

  public final TextView label13;

  public final TextView label14;

  public final TextView label15;

  public final TextView label16;

  public final TextView label17;

  public final FrameLayout optionFrame1;

  public final FrameLayout optionFrame2;

  public final FrameLayout optionFrame3;

  public final FrameLayout optionFrame4;

  public final MatchSupportProgressBar matchProgress;

  /**
   * Holds the binding of an included layout rather than a plain view. The constructor registers it
   * with setContainedBinding.
   */
  public final LayoutBaseRefreshLayoutBinding includeToolbar;

  public final ConstraintLayout rootLayout;

  public final FrameLayout topFrame;

  public final RelativeLayout sectionLayout1;

  public final RelativeLayout sectionLayout2;

  public final RelativeLayout sectionLayout3;

  public final RelativeLayout sectionLayout4;

  public final NestedScrollView contentScroll;

  public final VoteGridView voteGrid;

  public final FrameLayout bottomFrame;

  public final ExpandGridView expandGrid;

  public final PkProgressView pkProgress;

  public final Toolbar toolbar;

  public final RelativeLayout headerLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TextView titleText;

  /**
   * Returned by getViewModel; no code in this class assigns it.
   */
  protected VoteViewModel mViewModel;

  /**
   * Parameters are positional and ordered differently from the field declarations. A subclass must
   * pass each view in this parameter order, or views land in the wrong fields. Each view argument
   * is stored unchanged.
   */
  protected ActivityVoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LayoutBaseRefreshLayoutBinding includeToolbar, ConstraintLayout rootLayout,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText, FrameLayout topFrame,
      FrameLayout bottomFrame, RelativeLayout headerLayout, FrameLayout optionFrame1,
      FrameLayout optionFrame2, FrameLayout optionFrame3, FrameLayout optionFrame4,
      ImageButton backButton, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      MatchSupportProgressBar matchProgress, NestedScrollView contentScroll,
      PkProgressView pkProgress, RelativeLayout sectionLayout1, RelativeLayout sectionLayout2,
      RelativeLayout sectionLayout3, RelativeLayout sectionLayout4, Toolbar toolbar, TextView label1,
      TextView label2, TextView label3, TextView label4, TextView label5, TextView label6,
      TextView label7, TextView label8, TextView label9, TextView label10, TextView label11,
      TextView label12, TextView label13, TextView label14, TextView label15, TextView label16,
      TextView label17, View divider1, View divider2, View divider3, VoteGridView voteGrid,
      ExpandGridView expandGrid) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includeToolbar = includeToolbar;
    // Registers the included binding as contained by this one. It follows the assignment above
    // because it reads that field.
    setContainedBinding(this.includeToolbar);
    this.rootLayout = rootLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.headerLayout = headerLayout;
    this.optionFrame1 = optionFrame1;
    this.optionFrame2 = optionFrame2;
    this.optionFrame3 = optionFrame3;
    this.optionFrame4 = optionFrame4;
    this.backButton = backButton;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.matchProgress = matchProgress;
    this.contentScroll = contentScroll;
    this.pkProgress = pkProgress;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.sectionLayout4 = sectionLayout4;
    this.toolbar = toolbar;
    // label1 to label17 match their parameter positions one to one, so renumbering either side
    // shifts every later label.
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.voteGrid = voteGrid;
    this.expandGrid = expandGrid;
  }

  /**
   * Uses the default component from DataBindingUtil and defers to the four-argument overload.
   */
  public static ActivityVoteDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the views without a parent and without attaching them, leaving placement to the
   * caller.
   */
  public static ActivityVoteDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoteDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Every inflate path ends here or in the two-argument version with the same layout id. The
    // cast relies on that layout producing this binding type.
    return (ActivityVoteDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493012, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityVoteDetailBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityVoteDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493012, null, false, component);
  }

  /**
   * Binds an existing view hierarchy with the default component.
   */
  public static ActivityVoteDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoteDetailBinding bind(View view, Object component) {
    // The returned binding is cast to this type without a check.
    return (ActivityVoteDetailBinding) ViewDataBinding.bind(component, view, 2131493012);
  }

  /**
   * Implemented by the concrete subclass, which decides how the model reaches mViewModel.
   */
  public abstract void setViewModel(VoteViewModel viewModel);

  public VoteViewModel getViewModel() {
    return mViewModel;
  }
}
