/*
 * Declares the views of an edit screen as final public fields plus a nullable view model slot, all
 * filled in by a concrete subclass. The subclass resolves the views into a slot array and passes
 * them positionally to the constructor, then implements setViewModel to store the model and
 * schedule a rebind; getViewModel only reads back that field.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.information.recommend.DynamicEditViewModel;
import com.zalvitro.pi.views.TopicEditText;

/**
 * Views of layout/activity_dynamic_edit that the code reads: one final field per view, set once by
 * the concrete subclass ActivityDynamicEditBindingImpl.
 */
public abstract class ActivityDynamicEditBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The subclass sets this view's text and maximum length from the view model and attaches a
     * watcher that carries edits back.
     */
    @NonNull
    public final TopicEditText topicEditText;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ProgressBar loadingProgressBar;

    /**
     * Receives slot 0 in the subclass, so it is the layout's root view.
     */
    @NonNull
    public final RelativeLayout containerRelative;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * The subclass shows the view model's contentLengthText here.
     */
    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView locationTextView;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected DynamicEditViewModel viewModel;

    /**
     * Arguments are matched by position only, and many share a type (four ImageViews, five
     * TextViews), so reordering either this list or the subclass's call still compiles but
     * attaches the wrong views.
     */
    protected ActivityDynamicEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar,
            TopicEditText topicEditText, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ConstraintLayout containerLayout, ProgressBar loadingProgressBar,
            RelativeLayout containerRelative, RecyclerView recyclerView, HorizontalScrollView scrollView,
            CommonTitleBar titleBar, RelativeLayout toolBar, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView locationTextView) {
        // The subclass passes 3 here, one per observable it registers from the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.topicEditText = topicEditText;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.containerLayout = containerLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.containerRelative = containerRelative;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.toolBar = toolBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.locationTextView = locationTextView;
    }

    /**
     * In the subclass this also marks the view model dirty, notifies property 2 and requests a
     * rebind, so all three observed values are read again.
     */
    public abstract void setViewModel(@Nullable DynamicEditViewModel viewModel);

    @Nullable
    public DynamicEditViewModel getViewModel() {
        return viewModel;
    }
}
