/*
 * Binding base for activity_yudo_day that exposes thirty-six views of a collapsing-toolbar page
 * and a YudoDayViewModel slot whose setter is left abstract. A concrete subclass supplies the
 * views through the protected constructor, which stores each one once. The static bind and inflate
 * methods fill in DataBindingUtil's default component where none is passed and delegate to the
 * deprecated overloads. Those go through ViewDataBinding with R.layout.activity_yudo_day and cast
 * the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalvitro.pi.ui.information.YudoDayViewModel;
import com.zalvitro.pi.views.ExpandGridView;

public abstract class ActivityYudoDayBinding extends ViewDataBinding {
    /**
     * The views are final and are assigned only by the constructor, in the order of its
     * parameters.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final RelativeLayout rootRelative;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final ImageView imageHeader;
    @NonNull
    public final ImageButton backImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView favoriteImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView weekText;
    @NonNull
    public final TextView lunarText;
    @NonNull
    public final TextView solarText;
    @NonNull
    public final TextView yiText;
    @NonNull
    public final TextView jiText;
    @NonNull
    public final TextView festivalText;
    @NonNull
    public final TextView zodiacText;
    @NonNull
    public final TextView stemText;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView weatherText;
    @NonNull
    public final TextView tempText;
    @NonNull
    public final TextView windText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final TextView airText;
    @NonNull
    public final TextView luckText;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ExpandGridView eventGrid;
    /**
     * Model slot read by getViewModel; only a subclass writes it.
     */
    protected YudoDayViewModel viewModel;

    /**
     * Nineteen TextView parameters run back to back and several ImageViews sit together, so the
     * compiler cannot catch two swapped arguments; a subclass must pass them in exactly this
     * order.
     */
    protected ActivityYudoDayBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            FrameLayout frameTop,
            RelativeLayout rootRelative,
            FrameLayout frameBottom,
            LinearLayout linearContainer,
            ImageView imageHeader,
            ImageButton backImage,
            ImageView shareImage,
            ImageView favoriteImage,
            ImageView editImage,
            ImageView moreImage,
            FrameLayout frameContent,
            NestedScrollView scrollView,
            Toolbar toolbar,
            TextView titleText,
            TextView dateText,
            TextView weekText,
            TextView lunarText,
            TextView solarText,
            TextView yiText,
            TextView jiText,
            TextView festivalText,
            TextView zodiacText,
            TextView stemText,
            TextView hourText,
            TextView tipText,
            TextView timeText,
            TextView weatherText,
            TextView tempText,
            TextView windText,
            TextView humidityText,
            TextView airText,
            TextView luckText,
            View dividerView,
            ExpandGridView eventGrid
    ) {
        // The local field count comes from the subclass and sizes the base class's observer
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.frameTop = frameTop;
        this.rootRelative = rootRelative;
        this.frameBottom = frameBottom;
        this.linearContainer = linearContainer;
        this.imageHeader = imageHeader;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.favoriteImage = favoriteImage;
        this.editImage = editImage;
        this.moreImage = moreImage;
        this.frameContent = frameContent;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.dateText = dateText;
        this.weekText = weekText;
        this.lunarText = lunarText;
        this.solarText = solarText;
        this.yiText = yiText;
        this.jiText = jiText;
        this.festivalText = festivalText;
        this.zodiacText = zodiacText;
        this.stemText = stemText;
        this.hourText = hourText;
        this.tipText = tipText;
        this.timeText = timeText;
        this.weatherText = weatherText;
        this.tempText = tempText;
        this.windText = windText;
        this.humidityText = humidityText;
        this.airText = airText;
        this.luckText = luckText;
        this.dividerView = dividerView;
        this.eventGrid = eventGrid;
    }

    @NonNull
    public static ActivityYudoDayBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYudoDayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Forwards with the default component; with root null, attachToRoot has no parent to
        // attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityYudoDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public YudoDayViewModel getViewModel() {
        // Returns null until a subclass stores a model.
        return viewModel;
    }

    @NonNull
    @Deprecated
    public static ActivityYudoDayBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding registered for R.layout.activity_yudo_day and casts it to this
        // type.
        return (ActivityYudoDayBinding)
                ViewDataBinding.bind(component, view, R.layout.activity_yudo_day);
    }

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate, and the cast assumes this
     * layout's binding is an ActivityYudoDayBinding subclass.
     */
    @NonNull
    @Deprecated
    public static ActivityYudoDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_yudo_day with the given component instead of the default one.
        return (ActivityYudoDayBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_yudo_day,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    @Deprecated
    public static ActivityYudoDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout's own root layout params are not applied
        // to the new view.
        return (ActivityYudoDayBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_yudo_day,
                null,
                false,
                component
        );
    }

    /**
     * Left to the concrete binding, which decides whether a new model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable YudoDayViewModel viewModel);
}
