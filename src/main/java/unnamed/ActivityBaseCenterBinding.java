/*
 * Holds the content area, the title bar and three lazily inflated stubs of the base center screen.
 * A subclass sets each one once through the protected constructor. Each stub is a ViewStubProxy,
 * so once it is inflated, its view and any binding made from it are reached through the proxy.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Views of layout/activity_base_center that the code reads: one final field per view, set once by
 * the concrete subclass ActivityBaseCenterBindingImpl.
 */
public abstract class ActivityBaseCenterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ViewStubProxy stubPhoto;

    @NonNull
    public final ViewStubProxy stubVideo;

    @NonNull
    public final ViewStubProxy stubEdit;

    /**
     * Fields are assigned in parameter order; the subclass decides which bindings slot feeds each
     * parameter.
     */
    protected ActivityBaseCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout content,
            CommonTitleBar titleBar, ViewStubProxy stubPhoto, ViewStubProxy stubVideo, ViewStubProxy stubEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.titleBar = titleBar;
        this.stubPhoto = stubPhoto;
        this.stubVideo = stubVideo;
        this.stubEdit = stubEdit;
    }
}
