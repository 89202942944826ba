/*
 * Declares the view fields and factory methods for activity_enclosure_new and leaves variable
 * handling to a concrete subclass. The one-argument bind and the inflate overloads without a
 * component fetch DataBindingUtil's default component. They then delegate to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.bind or inflateInternal and cast the
 * result to this type. The constructor stores every view once, so the fields never change after
 * construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.enclosure.EnclosureViewModel;
import com.zalvitro.pi.views.SwitchButton;

/**
 * Base binding for activity_enclosure_new. It exposes the layout's views as fields and holds the view
 * model variable, which a subclass fills in through setViewModel.
 */
public abstract class ActivityEnclosureNewBinding extends ViewDataBinding {
    /**
     * The views below are final and are set only by the constructor.
     */
    @NonNull
    public final RelativeLayout bottomBarCar;
    @NonNull
    public final RelativeLayout bottomBarEnclosure;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView carSearchButton;
    @NonNull
    public final TextView configCancelButton;
    @NonNull
    public final TextView configSaveButton;
    @NonNull
    public final TextView enclosureConfigButton;
    @NonNull
    public final ImageView enclosureSearchButton;
    @NonNull
    public final ImageView pathFindingButton;
    @NonNull
    public final ImageView radioLessButton;
    @NonNull
    public final ImageView radioPlusButton;
    @NonNull
    public final ImageView refreshPositionButton;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView carLocationText;
    @NonNull
    public final TextView carStatusText;
    @NonNull
    public final TextView enclosureCenterText;
    @NonNull
    public final TextView enclosureRadiusText;
    /**
     * Null until a subclass assigns it; getViewModel returns it as-is.
     */
    protected EnclosureViewModel viewModel;

    /**
     * Arguments must come in the declared order: many share a type, so swapping two TextViews or
     * ImageViews still compiles but wires the wrong views to the fields.
     */
    protected ActivityEnclosureNewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RelativeLayout bottomBarCar,
            RelativeLayout bottomBarEnclosure,
            ImageButton backButton,
            ImageView carSearchButton,
            TextView configCancelButton,
            TextView configSaveButton,
            TextView enclosureConfigButton,
            ImageView enclosureSearchButton,
            ImageView pathFindingButton,
            ImageView radioLessButton,
            ImageView radioPlusButton,
            ImageView refreshPositionButton,
            MapView mapView,
            SwitchButton switchButton,
            AppCompatSeekBar seekBar,
            CommonTitleBar titleBar,
            TextView carLocationText,
            TextView carStatusText,
            TextView enclosureCenterText,
            TextView enclosureRadiusText
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarCar = bottomBarCar;
        this.bottomBarEnclosure = bottomBarEnclosure;
        this.backButton = backButton;
        this.carSearchButton = carSearchButton;
        this.configCancelButton = configCancelButton;
        this.configSaveButton = configSaveButton;
        this.enclosureConfigButton = enclosureConfigButton;
        this.enclosureSearchButton = enclosureSearchButton;
        this.pathFindingButton = pathFindingButton;
        this.radioLessButton = radioLessButton;
        this.radioPlusButton = radioPlusButton;
        this.refreshPositionButton = refreshPositionButton;
        this.mapView = mapView;
        this.switchButton = switchButton;
        this.seekBar = seekBar;
        this.titleBar = titleBar;
        this.carLocationText = carLocationText;
        this.carStatusText = carStatusText;
        this.enclosureCenterText = enclosureCenterText;
        this.enclosureRadiusText = enclosureRadiusText;
    }

    @NonNull
    public static ActivityEnclosureNewBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil holds as default at the time of the call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnclosureNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // With attachToRoot true the inflated view is added to root; with root null there is
        // nothing to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnclosureNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public EnclosureViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    @Deprecated
    public static ActivityEnclosureNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.activity_enclosure_new and casts it to this type.
        return (ActivityEnclosureNewBinding)
                ViewDataBinding.bind(component, view, R.layout.activity_enclosure_new);
    }

    @NonNull
    @Deprecated
    public static ActivityEnclosureNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for this layout id is not an
        // ActivityEnclosureNewBinding.
        return (ActivityEnclosureNewBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_enclosure_new,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    @Deprecated
    public static ActivityEnclosureNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new view is detached, and the layout's root layout
        // params are not applied since there is no parent to read them.
        return (ActivityEnclosureNewBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_enclosure_new,
                null,
                false,
                component
        );
    }

    /**
     * Implemented by the concrete binding, which decides whether assigning the model triggers a
     * rebind.
     */
    public abstract void setViewModel(@Nullable EnclosureViewModel viewModel);
}
