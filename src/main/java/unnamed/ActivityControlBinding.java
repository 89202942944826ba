/*
 * Base binding for the car-control screen. It holds eleven public final views and a nullable
 * CarViewModel, which the subclass's setViewModel writes and getViewModel reads.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.pi.CarViewModel;

/**
 * Views of layout/activity_control that the code reads: one final field per view, set once by the
 * concrete subclass ActivityControlBindingImpl.
 */
public abstract class ActivityControlBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final LinearLayout controlPanel;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final ImageView lightImage;

    @NonNull
    public final ImageView beepImage;

    /**
     * The only TextView among the controls; the other eight controls are ImageViews.
     */
    @NonNull
    public final TextView beepText;

    @NonNull
    public final ImageView airColdImage;

    @NonNull
    public final ImageView airHotImage;

    @NonNull
    public final ImageView defrostImage;

    @NonNull
    public final ImageView spareImage;

    @NonNull
    public final ImageView carImage;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected CarViewModel viewModel;

    /**
     * Assigns the views by position, so callers must pass them in exactly this order; eight are
     * ImageViews, so a swap among them compiles yet fills the wrong fields.
     */
    protected ActivityControlBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout,
            LinearLayout controlPanel, ImageView lockImage, ImageView lightImage, ImageView beepImage, TextView beepText,
            ImageView airColdImage, ImageView airHotImage, ImageView defrostImage, ImageView spareImage, ImageView carImage) {
        // Must run first, as Java requires; the local field count goes straight to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.controlPanel = controlPanel;
        this.lockImage = lockImage;
        this.lightImage = lightImage;
        this.beepImage = beepImage;
        this.beepText = beepText;
        this.airColdImage = airColdImage;
        this.airHotImage = airHotImage;
        this.defrostImage = defrostImage;
        this.spareImage = spareImage;
        this.carImage = carImage;
    }

    public abstract void setViewModel(@Nullable CarViewModel viewModel);

    /**
     * Returns the field directly with no check, so the result is null before any model is set.
     */
    @Nullable
    public CarViewModel getViewModel() {
        return viewModel;
    }
}
