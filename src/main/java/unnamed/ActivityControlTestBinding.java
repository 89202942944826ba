package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_control_test that the code reads: one final field per view, set once by
 * the concrete subclass ActivityControlTestBindingImpl.
 */
public abstract class ActivityControlTestBinding extends ViewDataBinding {
    protected ActivityControlTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
