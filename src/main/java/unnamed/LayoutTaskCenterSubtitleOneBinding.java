package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_task_center_subtitle_one that the code reads: one final field per view,
 * set once by the concrete subclass LayoutTaskCenterSubtitleOneBindingImpl.
 */
public abstract class LayoutTaskCenterSubtitleOneBinding extends ViewDataBinding {
    @NonNull
    public final View lineEnd;

    @NonNull
    public final View lineStart;

    @NonNull
    public final TextView tvContent;

    protected LayoutTaskCenterSubtitleOneBinding(Object _bindingComponent, View _root, int _localFieldCount, View lineEnd,
            View lineStart, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineEnd = lineEnd;
        this.lineStart = lineStart;
        this.tvContent = tvContent;
    }
}
