package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_task_center_subtitle_one that the code reads: one final field per view,
 * set once by the concrete subclass SectionBinding.
 */
public abstract class SectionBindingBase extends ViewDataBinding {
    @NonNull
    public final View lineEnd;

    @NonNull
    public final View lineStart;

    @NonNull
    public final TextView tvContent;

    protected SectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View lineEnd,
            View lineStart, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineEnd = lineEnd;
        this.lineStart = lineStart;
        this.tvContent = tvContent;
    }
}
