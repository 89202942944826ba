package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/item_header_points that the code reads: one final field per view, set once by
 * the concrete subclass ItemHeaderPointsBindingImpl.
 */
public abstract class ItemHeaderPointsBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected ItemHeaderPointsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
