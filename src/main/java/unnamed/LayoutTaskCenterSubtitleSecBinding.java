package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_task_center_subtitle_sec that the code reads: one final field per view,
 * set once by the concrete subclass LayoutTaskCenterSubtitleSecBindingImpl.
 */
public abstract class LayoutTaskCenterSubtitleSecBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTaskTips;

    protected LayoutTaskCenterSubtitleSecBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTaskTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTaskTips = tvTaskTips;
    }
}
