/*
 * Binding base for the activity_rich_text_detail layout. Its views include an AppBarLayout holding
 * a CollapsingToolbarLayout and two Toolbars, a SmartRefreshLayout and a RecyclerView. Instances
 * come from the inflate overloads or from bind on an existing root. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass the
 * fixed layout id to ViewDataBinding. A RichTextViewModel is attached through the abstract
 * setViewModel and read back through getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.richtext.RichTextViewModel;

/**
 * Abstract base for the activity_rich_text_detail layout. Every view field is set once in the
 * constructor; only viewModel is written later, by the subclass's setViewModel.
 */
public abstract class ActivityRichTextDetailBinding extends ViewDataBinding {
   @NonNull
   public final ImageButton backButton;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final TextView countText;

   @NonNull
   public final LinearLayout commentBar;

   @NonNull
   public final ImageView coverImage;

   @NonNull
   public final LinearLayout bottomBar;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final View divider;

   @NonNull
   public final FrameLayout contentFrame;

   public abstract void setViewModel(@Nullable RichTextViewModel viewModel);

   @Nullable
   public RichTextViewModel getViewModel() {
      return viewModel;
   }

   /**
    * Declared below getViewModel; this still compiles because a method body may use a field
    * declared further down the class.
    */
   protected RichTextViewModel viewModel;

   @NonNull
   public final CommonTitleBar titleBarView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView descriptionText;

   @NonNull
   public final ImageButton moreButton;

   @NonNull
   public final CollapsingToolbarLayout collapsingToolbar;

   @NonNull
   public final ImageView emptyIcon;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final TextView authorText;

   @NonNull
   public final ImageButton shareButton;

   @NonNull
   public final ImageView favoriteIcon;

   @NonNull
   public final ImageView playIcon;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   @NonNull
   public final Toolbar secondaryToolbar;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   /**
    * A subclass passes views by position in this parameter order, which differs from the field
    * order. Neighbours of the same type can be swapped without a compile error: the three
    * ImageButtons, the two Toolbars or the six TextViews. Several parameters are stored under
    * other names, noted where they are assigned.
    */
   protected ActivityRichTextDetailBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, @NonNull android.widget.ImageView coverImage, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subTitleText, @NonNull android.widget.ImageButton backButton, @NonNull android.widget.ImageButton shareButton, @NonNull android.widget.ImageView favoriteImage, @NonNull android.widget.ImageView playButton, @NonNull android.widget.ImageButton moreButton, @NonNull android.widget.ImageView emptyImage, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.LinearLayout bottomBar, @NonNull android.widget.FrameLayout contentFrame, @NonNull android.widget.LinearLayout commentBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar, @NonNull androidx.appcompat.widget.Toolbar secondToolbar, @NonNull android.widget.TextView authorText, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView countText, @NonNull android.view.View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.contentLayout = contentLayout;
      this.collapsingToolbar = collapsingToolbar;
      this.coverImage = coverImage;
      this.titleText = titleText;
      // The parameter subTitleText is stored as subtitleText.
      this.subtitleText = subTitleText;
      this.backButton = backButton;
      this.shareButton = shareButton;
      // favoriteImage and playButton are stored as favoriteIcon and playIcon; playButton is typed
      // as an ImageView.
      this.favoriteIcon = favoriteImage;
      this.playIcon = playButton;
      this.moreButton = moreButton;
      // The parameter emptyImage is stored as emptyIcon.
      this.emptyIcon = emptyImage;
      this.descriptionText = descriptionText;
      this.bottomBar = bottomBar;
      this.contentFrame = contentFrame;
      this.commentBar = commentBar;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
      // titleBar is stored as titleBarView, and on the next line secondToolbar becomes
      // secondaryToolbar, kept apart from the first Toolbar.
      this.titleBarView = titleBar;
      this.secondaryToolbar = secondToolbar;
      this.authorText = authorText;
      this.dateText = dateText;
      this.countText = countText;
      this.divider = divider;
   }

   @NonNull
   public static ActivityRichTextDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot) {
    // root may be null, in which case LayoutInflater ignores attachToRoot and gives the inflated
    // root no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityRichTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add binding.getRoot() to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityRichTextDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
  public static ActivityRichTextDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id appears only in
    // these two calls and in bind.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rich_text_detail, root, attachToRoot, component);
   }

   @NonNull
  @Deprecated
  public static ActivityRichTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rich_text_detail, null, false, component);
   }

  @Deprecated
  public static ActivityRichTextDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_rich_text_detail layout.
    return (ActivityRichTextDetailBinding)bind(component, view, R.layout.activity_rich_text_detail);
  }
}
