package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_video that the code reads: one final field per view, set once by the
 * concrete subclass ActivityVideoBindingImpl.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
