/*
 * Holds typed references to the views of a goods detail screen through Android data binding. The
 * views include a banner, the name, price, original price and points texts, an app bar with a
 * collapsing toolbar, a refresh layout with a scroll view and a list, and further texts, images
 * and a button. Callers get an instance only through the static bind and inflate factories, which
 * pass one layout id to ViewDataBinding and cast the result. A subclass supplies the views to the
 * protected constructor. The class declares no bindable variables, so it only exposes views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View backgroundView6;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView specificationLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOriginalPrice;

  @NonNull
  public final TextView goodsPoints;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView specificationText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOrderOk;

  /**
   * The binding component, root view and observed-field count go to ViewDataBinding first. Each
   * view reference is then stored unchanged in its final field and never reassigned.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View backgroundView, View backgroundView6, Banner banner,
      TextView specificationLabel, ConstraintLayout contentLayout, CollapsingToolbarLayout collapsingToolbar,
      TextView goodsName, TextView goodsOriginalPrice, TextView goodsPoints,
      TextView goodsPrice, ImageButton imageButton, ImageView imageView, ImageView imageView5,
      NestedScrollView nestedScrollView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView specificationText, Toolbar toolbar, TextView tvOrderOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backgroundView = backgroundView;
    this.backgroundView6 = backgroundView6;
    this.banner = banner;
    this.specificationLabel = specificationLabel;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.goodsName = goodsName;
    this.goodsOriginalPrice = goodsOriginalPrice;
    this.goodsPoints = goodsPoints;
    this.goodsPrice = goodsPrice;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.imageView5 = imageView5;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.specificationText = specificationText;
    this.toolbar = toolbar;
    this.tvOrderOk = tvOrderOk;
  }

  /**
   * Use this when the layout was already inflated elsewhere. The view must come from this layout,
   * because the base class resolves bindings by the layout id used below.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This follows LayoutInflater rules. With attachToRoot true the new root is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The literal is the layout resource id. Every factory in this class uses the same value, so
    // binding and inflating always target one layout, and the result is cast to this type.
    return (ActivityGoodsDetailBinding)ViewDataBinding.bind(component, view, 2131492933);
  }

  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGoodsDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492933, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag make this the detached form that the one-argument
    // inflate relies on.
    return (ActivityGoodsDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492933, null, false, component);
  }
}
