package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/item_vehicle that the code reads: one final field per view, set once by the
 * concrete subclass ItemVehicleBindingImpl.
 */
public abstract class ItemVehicleBinding extends ViewDataBinding {
    protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
