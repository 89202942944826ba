/*
 * Declares the enclosure screen's binding type: nine view references fixed at construction, plus a
 * nullable view model slot. A concrete subclass finds the views in the inflated tree and passes
 * them to the protected constructor in parameter order. The subclass also decides in setViewModel
 * how the model reaches the protected field that getViewModel returns.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.zalvitro.pi.ui.enclosure.EnclosureModle;

/**
 * Views of layout/activity_enclosure that the code reads: one final field per view, set once by
 * the concrete subclass ActivityEnclosureBindingImpl.
 */
public abstract class ActivityEnclosureBinding extends ViewDataBinding {
    @NonNull
    public final MapView map;

    @NonNull
    public final TextView carStatus;

    @NonNull
    public final TextView carAddress;

    @NonNull
    public final LinearLayout enclosureConfig;

    @NonNull
    public final TextView switchEnclosure;

    @NonNull
    public final TextView addressEnclosure;

    @NonNull
    public final TextView gestureRestEnclosure;

    @NonNull
    public final TextView deploySettingEnclosure;

    @NonNull
    public final TextView navigationEnclosure;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected EnclosureModle viewModel;

    /**
     * The parameters are positional, and seven of them are TextView. A subclass that swaps two of
     * them still compiles but wires a field to the wrong view.
     */
    protected ActivityEnclosureBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView map,
            TextView carStatus, TextView carAddress, LinearLayout enclosureConfig, TextView switchEnclosure,
            TextView addressEnclosure, TextView gestureRestEnclosure, TextView deploySettingEnclosure,
            TextView navigationEnclosure) {
        // ActivityEnclosureBindingImpl passes 0 observed local fields, so the base class watches
        // nothing for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.map = map;
        this.carStatus = carStatus;
        this.carAddress = carAddress;
        this.enclosureConfig = enclosureConfig;
        this.switchEnclosure = switchEnclosure;
        this.addressEnclosure = addressEnclosure;
        this.gestureRestEnclosure = gestureRestEnclosure;
        this.deploySettingEnclosure = deploySettingEnclosure;
        this.navigationEnclosure = navigationEnclosure;
    }

    public abstract void setViewModel(@Nullable EnclosureModle viewModel);

    @Nullable
    public EnclosureModle getViewModel() {
        // Returns whatever the subclass last stored. Nothing here checks or copies it.
        return viewModel;
    }
}
