/*
 * Binding base for the fragment_topic layout, holding a RecyclerView, a SmartRefreshLayout, an
 * ImageView and a TopicViewModel slot in mViewModel. Instances come from the inflate overloads or
 * from bind on an existing root. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.topic.TopicViewModel;

public abstract class FragmentTopicBinding extends ViewDataBinding {
   @NonNull
   public final ImageView emptyImage;

   /**
    * Unlike the view fields this one is not final; it stays null until a subclass's setViewModel
    * writes it.
    */
   protected TopicViewModel mViewModel;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * Views arrive by position as RecyclerView, SmartRefreshLayout, ImageView, which is not the
    * field declaration order.
    */
   protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView emptyImage) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.emptyImage = emptyImage;
   }

  public abstract void setViewModel(@Nullable TopicViewModel viewModel);

   @Nullable
  public TopicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
   public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentTopicBinding bind(@NonNull View view) {
    // Wraps an existing fragment_topic view rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
   }

   @NonNull
  @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
   }

  @Deprecated
  public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
